/*
 * Binds the xml_edit_farmer_row layout, a LinearLayout root that holds an ImageView, two
 * LinearLayouts and two TextViews. The inflate overloads create the tree, with or without a
 * parent, and pass its root to bind. bind finds the five children in a fixed order, then either
 * constructs the binding or throws a NullPointerException naming the first missing id. Fields are
 * final, so a binding stays tied to the views it was built from.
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

public final class XmlEditFarmerRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgPinLocation;

  @NonNull
  public final LinearLayout llAddRemark;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOwner;

  /**
   * The constructor is private, so instances come only through bind, which has already found every
   * argument.
   */
  private XmlEditFarmerRowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgPinLocation, @NonNull LinearLayout llAddRemark,
      @NonNull LinearLayout llEdit, @NonNull TextView tvName, @NonNull TextView tvOwner) {
    this.rootView = rootView;
    this.imgPinLocation = imgPinLocation;
    this.llAddRemark = llAddRemark;
    this.llEdit = llEdit;
    this.tvName = tvName;
    this.tvOwner = tvOwner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlEditFarmerRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlEditFarmerRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is this layout rather than parent, while parent still shapes
    // its layout params; addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.xml_edit_farmer_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlEditFarmerRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first failed lookup breaks out with id naming it; if only ll_edit is missing,
    // imgPinLocation and ll_add_remark are found, id is R.id.ll_edit at the break, and tv_name is
    // never searched.
    missingId: {
      id = R.id.imgPinLocation;
      ImageView imgPinLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgPinLocation == null) {
        break missingId;
      }

      id = R.id.ll_add_remark;
      LinearLayout llAddRemark = ViewBindings.findChildViewById(rootView, id);
      if (llAddRemark == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_owner;
      TextView tvOwner = ViewBindings.findChildViewById(rootView, id);
      if (tvOwner == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all five lookups succeed and throws
      // ClassCastException if rootView has another type.
      return new XmlEditFarmerRowBinding((LinearLayout) rootView, imgPinLocation, llAddRemark,
          llEdit, tvName, tvOwner);
    }
    // Converts the failing id into package:id/entry form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
