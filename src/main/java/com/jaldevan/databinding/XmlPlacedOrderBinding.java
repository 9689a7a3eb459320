/*
 * Wraps the inflated placed-order layout in typed references to its order button, remark field,
 * signature and selfie images, list and grand total label. Both inflate overloads create the tree
 * from the layout resource and hand it to bind. bind checks the six children in a fixed order and
 * builds the immutable holder only when all of them are present. Otherwise it throws a
 * NullPointerException naming the first absent id. The root itself must be a LinearLayout and is
 * what getRoot returns.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldevan.R;
import com.google.android.material.textfield.TextInputEditText;

public final class XmlPlacedOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPlaceOrder;

  @NonNull
  public final TextInputEditText etRemark;

  @NonNull
  public final ImageView imgSignature;

  @NonNull
  public final ImageView ivSelfieImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvGrandTotal;

  private XmlPlacedOrderBinding(@NonNull LinearLayout rootView, @NonNull Button btnPlaceOrder,
      @NonNull TextInputEditText etRemark, @NonNull ImageView imgSignature,
      @NonNull ImageView ivSelfieImage, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvGrandTotal) {
    this.rootView = rootView;
    this.btnPlaceOrder = btnPlaceOrder;
    this.etRemark = etRemark;
    this.imgSignature = imgSignature;
    this.ivSelfieImage = ivSelfieImage;
    this.recyclerView = recyclerView;
    this.tvGrandTotal = tvGrandTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlPlacedOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching, so the caller
    // must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlPlacedOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag stays false here so that attaching happens only through the explicit addView
    // below. The parent, when given, still lets the root take its layout params.
    View root = inflater.inflate(R.layout.xml_placed_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlPlacedOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each lookup stores its id before searching, so any break leaves id pointing at the view that
    // failed. For example, a layout lacking only the selfie image binds the first three views and
    // then breaks with id set to R.id.ivSelfieImage.
    missingId: {
      id = R.id.btnPlaceOrder;
      Button btnPlaceOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnPlaceOrder == null) {
        break missingId;
      }

      id = R.id.etRemark;
      TextInputEditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.img_signature;
      ImageView imgSignature = ViewBindings.findChildViewById(rootView, id);
      if (imgSignature == null) {
        break missingId;
      }

      id = R.id.ivSelfieImage;
      ImageView ivSelfieImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSelfieImage == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvGrandTotal;
      TextView tvGrandTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvGrandTotal == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The cast throws ClassCastException if the
      // root of the layout is not a LinearLayout.
      return new XmlPlacedOrderBinding((LinearLayout) rootView, btnPlaceOrder, etRemark,
          imgSignature, ivSelfieImage, recyclerView, tvGrandTotal);
    }
    // Turns the numeric id into its resource name for the message. The exception type is
    // NullPointerException even though the cause is a layout without that child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
