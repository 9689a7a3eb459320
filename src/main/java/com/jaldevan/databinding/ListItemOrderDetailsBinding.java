/*
 * Binds the list_item_order_details layout, an image and three text views under a LinearLayout
 * root. inflate builds the tree and calls bind, which checks each view by id before creating the
 * binding. A missing view ends in NullPointerException carrying its resource name, not a null
 * field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldevan.R;

public final class ListItemOrderDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivView;

  @NonNull
  public final TextView tvCategoryName;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductQty;

  /**
   * Only bind calls this, after all four lookups succeed, so no field can be null.
   */
  private ListItemOrderDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivView,
      @NonNull TextView tvCategoryName, @NonNull TextView tvProductName,
      @NonNull TextView tvProductQty) {
    this.rootView = rootView;
    this.ivView = ivView;
    this.tvCategoryName = tvCategoryName;
    this.tvProductName = tvProductName;
    this.tvProductQty = tvProductQty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent and its root's layout_ attributes have no container to apply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while not attaching still lets the root's layout_ attributes become layout
    // params fitted to that parent.
    View root = inflater.inflate(R.layout.list_item_order_details, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemOrderDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.ivView;
      ImageView ivView = ViewBindings.findChildViewById(rootView, id);
      if (ivView == null) {
        break missingId;
      }

      id = R.id.tvCategoryName;
      TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvProductQty;
      TextView tvProductQty = ViewBindings.findChildViewById(rootView, id);
      if (tvProductQty == null) {
        break missingId;
      }

      // If the layout's root is not a LinearLayout, this cast throws ClassCastException.
      return new ListItemOrderDetailsBinding((LinearLayout) rootView, ivView, tvCategoryName,
          tvProductName, tvProductQty);
    }
    // For example, a layout without tvProductQty leaves id at R.id.tvProductQty, and the message
    // ends with package:id/tvProductQty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
