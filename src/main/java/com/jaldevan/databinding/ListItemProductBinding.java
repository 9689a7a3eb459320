/*
 * Exposes the image, the progress bar and the two text views of the list_item_product layout
 * through final fields, with a LinearLayout as root. Callers either inflate through this class or
 * pass an existing tree to bind. Both paths end in the same four lookups, which either produce a
 * complete instance or throw.
 */
package com.jaldevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldevan.R;

public final class ListItemProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvShortDetails;

  /**
   * Private, so instances come only from bind, after every reference has been checked for null.
   */
  private ListItemProductBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivProduct,
      @NonNull ProgressBar progressView, @NonNull TextView tvProductName,
      @NonNull TextView tvShortDetails) {
    this.rootView = rootView;
    this.ivProduct = ivProduct;
    this.progressView = progressView;
    this.tvProductName = tvProductName;
    this.tvShortDetails = tvShortDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation ignores attachToParent; the flag only decides the addView call below, so the
    // returned binding's root is the inflated view in both cases.
    View root = inflater.inflate(R.layout.list_item_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemProductBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order, and the first one returning null ends the block early with id
    // left pointing at that view.
    missingId: {
      id = R.id.iv_product;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_short_details;
      TextView tvShortDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvShortDetails == null) {
        break missingId;
      }

      // Throws ClassCastException if the tree's root is not a LinearLayout, even when all four
      // children were found.
      return new ListItemProductBinding((LinearLayout) rootView, ivProduct, progressView,
          tvProductName, tvShortDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
