/*
 * Gives typed, final references to the LinearLayout root and eighteen children of one
 * list_item_dispatch_qty_wise row: a button, a status image, seven LinearLayout containers, eight
 * text views and one view typed only as View. Both inflate overloads create the tree and pass it
 * to bind. bind checks every child by id in field order and builds the instance only when all
 * eighteen are present. bind also accepts a tree inflated elsewhere, and each instance stays bound
 * to that single tree.
 */
package com.jaldevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldevan.R;

public final class ListItemDispatchQtyWiseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDispatchDetails;

  @NonNull
  public final ImageView ivStatus;

  /**
   * Seven LinearLayout fields start here, and each is as required as the text views, so removing
   * one from the layout makes bind throw.
   */
  @NonNull
  public final LinearLayout llOrder;

  @NonNull
  public final LinearLayout llOrderDate;

  @NonNull
  public final LinearLayout llOrderFor;

  @NonNull
  public final LinearLayout llPendingCaseQty;

  @NonNull
  public final LinearLayout llRemainingDispatchQty;

  @NonNull
  public final LinearLayout llTotalDispatchCaseQty;

  @NonNull
  public final LinearLayout llTotalQty;

  @NonNull
  public final TextView tvDispatchQty;

  @NonNull
  public final TextView tvOrderBy;

  @NonNull
  public final TextView tvOrderDate;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvPendingCaseQty;

  @NonNull
  public final TextView tvProductQty;

  @NonNull
  public final TextView tvRemainingDispatchQty;

  /**
   * Typed as plain View, so the matching layout child may be of any widget class, and callers get
   * only View methods without a cast.
   */
  @NonNull
  public final View view;

  /**
   * Only bind calls this, after all eighteen lookups succeeded, so no argument is null.
   */
  private ListItemDispatchQtyWiseBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDispatchDetails, @NonNull ImageView ivStatus,
      @NonNull LinearLayout llOrder, @NonNull LinearLayout llOrderDate,
      @NonNull LinearLayout llOrderFor, @NonNull LinearLayout llPendingCaseQty,
      @NonNull LinearLayout llRemainingDispatchQty, @NonNull LinearLayout llTotalDispatchCaseQty,
      @NonNull LinearLayout llTotalQty, @NonNull TextView tvDispatchQty,
      @NonNull TextView tvOrderBy, @NonNull TextView tvOrderDate, @NonNull TextView tvOrderNo,
      @NonNull TextView tvOrderStatus, @NonNull TextView tvPendingCaseQty,
      @NonNull TextView tvProductQty, @NonNull TextView tvRemainingDispatchQty,
      @NonNull View view) {
    this.rootView = rootView;
    this.btnDispatchDetails = btnDispatchDetails;
    this.ivStatus = ivStatus;
    this.llOrder = llOrder;
    this.llOrderDate = llOrderDate;
    this.llOrderFor = llOrderFor;
    this.llPendingCaseQty = llPendingCaseQty;
    this.llRemainingDispatchQty = llRemainingDispatchQty;
    this.llTotalDispatchCaseQty = llTotalDispatchCaseQty;
    this.llTotalQty = llTotalQty;
    this.tvDispatchQty = tvDispatchQty;
    this.tvOrderBy = tvOrderBy;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderStatus = tvOrderStatus;
    this.tvPendingCaseQty = tvPendingCaseQty;
    this.tvProductQty = tvProductQty;
    this.tvRemainingDispatchQty = tvRemainingDispatchQty;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDispatchQtyWiseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are dropped and the row stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDispatchQtyWiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root for parent while
    // attachment happens below. If attachToParent is true and parent is null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.list_item_dispatch_qty_wise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDispatchQtyWiseBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Each id is stored before its lookup, so after a break id still holds the view that was not
      // found. Reordering these two lines would report the previous id instead.
      id = R.id.btnDispatchDetails;
      // The assignment casts the found view to Button, so a child with this id but another class
      // throws ClassCastException here rather than taking the missing-id path.
      Button btnDispatchDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnDispatchDetails == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.llOrder;
      LinearLayout llOrder = ViewBindings.findChildViewById(rootView, id);
      if (llOrder == null) {
        break missingId;
      }

      id = R.id.llOrderDate;
      LinearLayout llOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (llOrderDate == null) {
        break missingId;
      }

      id = R.id.llOrderFor;
      LinearLayout llOrderFor = ViewBindings.findChildViewById(rootView, id);
      if (llOrderFor == null) {
        break missingId;
      }

      id = R.id.llPendingCaseQty;
      LinearLayout llPendingCaseQty = ViewBindings.findChildViewById(rootView, id);
      if (llPendingCaseQty == null) {
        break missingId;
      }

      id = R.id.llRemainingDispatchQty;
      LinearLayout llRemainingDispatchQty = ViewBindings.findChildViewById(rootView, id);
      if (llRemainingDispatchQty == null) {
        break missingId;
      }

      id = R.id.llTotalDispatchCaseQty;
      LinearLayout llTotalDispatchCaseQty = ViewBindings.findChildViewById(rootView, id);
      if (llTotalDispatchCaseQty == null) {
        break missingId;
      }

      id = R.id.llTotalQty;
      LinearLayout llTotalQty = ViewBindings.findChildViewById(rootView, id);
      if (llTotalQty == null) {
        break missingId;
      }

      id = R.id.tvDispatchQty;
      TextView tvDispatchQty = ViewBindings.findChildViewById(rootView, id);
      if (tvDispatchQty == null) {
        break missingId;
      }

      id = R.id.tvOrderBy;
      TextView tvOrderBy = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderBy == null) {
        break missingId;
      }

      id = R.id.tvOrderDate;
      TextView tvOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDate == null) {
        break missingId;
      }

      id = R.id.tvOrderNo;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tvOrderStatus;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tvPendingCaseQty;
      TextView tvPendingCaseQty = ViewBindings.findChildViewById(rootView, id);
      if (tvPendingCaseQty == null) {
        break missingId;
      }

      id = R.id.tvProductQty;
      TextView tvProductQty = ViewBindings.findChildViewById(rootView, id);
      if (tvProductQty == null) {
        break missingId;
      }

      id = R.id.tvRemainingDispatchQty;
      TextView tvRemainingDispatchQty = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingDispatchQty == null) {
        break missingId;
      }

      // Because this lookup is typed View, it fails only when the id is absent, never because of
      // the child's class.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise it throws
      // ClassCastException.
      return new ListItemDispatchQtyWiseBinding((LinearLayout) rootView, btnDispatchDetails,
          ivStatus, llOrder, llOrderDate, llOrderFor, llPendingCaseQty, llRemainingDispatchQty,
          llTotalDispatchCaseQty, llTotalQty, tvDispatchQty, tvOrderBy, tvOrderDate, tvOrderNo,
          tvOrderStatus, tvPendingCaseQty, tvProductQty, tvRemainingDispatchQty, view);
    }
    // Only the first missing child in lookup order is reported. If llOrderFor and tvOrderNo are
    // both absent, the break at llOrderFor stops further lookups and the message ends in
    // id/llOrderFor.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
