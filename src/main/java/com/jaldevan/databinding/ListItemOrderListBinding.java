/*
 * Binds the list_item_order_list layout: a CardView root with fifteen required descendants, namely
 * text views, layouts, an image and a plain View. The inflate overloads build the tree from the
 * layout and pass its root to bind. bind resolves the descendants one by one in a fixed order and
 * either returns a binding with all fields set or throws NullPointerException naming the first id
 * it could not find. The binding is immutable, and callers use its fields and getRoot.
 */
package com.jaldevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldevan.R;

public final class ListItemOrderListBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a CardView, the type the cast in bind guarantees.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Declared as TextView, so any TextView subclass with this id in the layout, a Button among
   * them, satisfies the lookup.
   */
  @NonNull
  public final TextView btnOrderDetails;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llOrder;

  @NonNull
  public final LinearLayout llTotalQty;

  @NonNull
  public final LinearLayout llTotalQuantityAmount;

  @NonNull
  public final TextView textViewOptions;

  @NonNull
  public final TextView tvApproved;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOrderBy;

  @NonNull
  public final TextView tvOrderDate;

  @NonNull
  public final TextView tvOrderFor;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvProductQty;

  /**
   * Typed as plain View, so any kind of view carrying this id is accepted, and callers must cast
   * to reach subclass methods.
   */
  @NonNull
  public final View viewStatus;

  /**
   * Private; its sixteen parameters follow the order bind passes them, so adding a view means
   * changing the field, this signature and the call in bind together.
   */
  private ListItemOrderListBinding(@NonNull CardView rootView, @NonNull TextView btnOrderDetails,
      @NonNull ImageView ivStatus, @NonNull LinearLayout llOrder,
      @NonNull LinearLayout llTotalQty, @NonNull LinearLayout llTotalQuantityAmount,
      @NonNull TextView textViewOptions, @NonNull TextView tvApproved, @NonNull TextView tvCancel,
      @NonNull TextView tvOrderBy, @NonNull TextView tvOrderDate, @NonNull TextView tvOrderFor,
      @NonNull TextView tvOrderNo, @NonNull TextView tvOrderStatus, @NonNull TextView tvProductQty,
      @NonNull View viewStatus) {
    this.rootView = rootView;
    this.btnOrderDetails = btnOrderDetails;
    this.ivStatus = ivStatus;
    this.llOrder = llOrder;
    this.llTotalQty = llTotalQty;
    this.llTotalQuantityAmount = llTotalQuantityAmount;
    this.textViewOptions = textViewOptions;
    this.tvApproved = tvApproved;
    this.tvCancel = tvCancel;
    this.tvOrderBy = tvOrderBy;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderFor = tvOrderFor;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderStatus = tvOrderStatus;
    this.tvProductQty = tvProductQty;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so the returned view is the
    // card itself and not parent.
    View root = inflater.inflate(R.layout.list_item_order_list, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemOrderListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      // The checks run in this order, so when several views are missing only the earliest is
      // named. If both ivStatus and tvCancel are absent, the error names ivStatus.
      id = R.id.btnOrderDetails;
      TextView btnOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderDetails == null) {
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

      id = R.id.llTotalQty;
      LinearLayout llTotalQty = ViewBindings.findChildViewById(rootView, id);
      if (llTotalQty == null) {
        break missingId;
      }

      id = R.id.llTotalQuantityAmount;
      LinearLayout llTotalQuantityAmount = ViewBindings.findChildViewById(rootView, id);
      if (llTotalQuantityAmount == null) {
        break missingId;
      }

      id = R.id.textViewOptions;
      TextView textViewOptions = ViewBindings.findChildViewById(rootView, id);
      if (textViewOptions == null) {
        break missingId;
      }

      id = R.id.tvApproved;
      TextView tvApproved = ViewBindings.findChildViewById(rootView, id);
      if (tvApproved == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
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

      id = R.id.tvOrderFor;
      TextView tvOrderFor = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderFor == null) {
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

      // tvProductQty is looked up by id within this layout's tree only, so the same id in other
      // layouts does not clash.
      id = R.id.tvProductQty;
      TextView tvProductQty = ViewBindings.findChildViewById(rootView, id);
      if (tvProductQty == null) {
        break missingId;
      }

      id = R.id.viewStatus;
      // Typed as View, so any view with this id passes this null check.
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // Casts the root to CardView, so a layout whose root is another type throws
      // ClassCastException.
      return new ListItemOrderListBinding((CardView) rootView, btnOrderDetails, ivStatus, llOrder,
          llTotalQty, llTotalQuantityAmount, textViewOptions, tvApproved, tvCancel, tvOrderBy,
          tvOrderDate, tvOrderFor, tvOrderNo, tvOrderStatus, tvProductQty, viewStatus);
    }
    // Reads the name of whichever id the break left in id. A missing viewStatus, for example,
    // yields a message ending in package:id/viewStatus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
