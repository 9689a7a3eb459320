/*
 * Gives typed, final references to the LinearLayout root and five children of one inflated
 * list_item_dispatch_details_product_wise row, so callers can fill them without repeated lookups.
 * Both inflate overloads build the view tree and pass it to bind. bind resolves each child by id
 * in a fixed order and calls the private constructor only when all five exist. bind also accepts a
 * tree inflated elsewhere, and each instance stays tied to the one tree it was bound from.
 */
package com.jaldevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldevan.R;
import com.jaldevan.utils.Class_MyTextView;

public final class ListItemDispatchDetailsProductWiseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDispatchQty;

  @NonNull
  public final Class_MyTextView tvProductName;

  @NonNull
  public final TextView tvProductQty;

  @NonNull
  public final TextView tvRemainingQty;

  @NonNull
  public final TextView tvRemark;

  /**
   * Only bind calls this, and only after every lookup succeeded, so no argument is null here.
   */
  private ListItemDispatchDetailsProductWiseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDispatchQty, @NonNull Class_MyTextView tvProductName,
      @NonNull TextView tvProductQty, @NonNull TextView tvRemainingQty,
      @NonNull TextView tvRemark) {
    this.rootView = rootView;
    this.tvDispatchQty = tvDispatchQty;
    this.tvProductName = tvProductName;
    this.tvProductQty = tvProductQty;
    this.tvRemainingQty = tvRemainingQty;
    this.tvRemark = tvRemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDispatchDetailsProductWiseBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root's own layout params are dropped and nothing is attached, so the
    // caller must add the row to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDispatchDetailsProductWiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while attaching is left to the line below. If attachToParent is true and parent is null,
    // addView throws a NullPointerException there.
    View root = inflater.inflate(R.layout.list_item_dispatch_details_product_wise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDispatchDetailsProductWiseBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.tvDispatchQty;
      TextView tvDispatchQty = ViewBindings.findChildViewById(rootView, id);
      if (tvDispatchQty == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      Class_MyTextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvProductQty;
      TextView tvProductQty = ViewBindings.findChildViewById(rootView, id);
      if (tvProductQty == null) {
        break missingId;
      }

      id = R.id.tvRemainingQty;
      TextView tvRemainingQty = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingQty == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout, or it throws ClassCastException.
      return new ListItemDispatchDetailsProductWiseBinding((LinearLayout) rootView, tvDispatchQty,
          tvProductName, tvProductQty, tvRemainingQty, tvRemark);
    }
    // Only a break reaches here, so id names the lookup that failed. For example, if tvProductQty
    // is missing, the first two lookups pass and the message ends in id/tvProductQty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
