/*
 * Gives typed, final references to the six named child views of the list_item_pin_location layout
 * and to its LinearLayout root. Both inflate overloads create the view tree and pass it to bind.
 * bind looks up each child id in a fixed order and builds an instance only when all of them are
 * found.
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

public final class ListItemPinLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgPinLocation;

  @NonNull
  public final LinearLayout llAddRemark;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOwner;

  private ListItemPinLocationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgPinLocation, @NonNull LinearLayout llAddRemark,
      @NonNull LinearLayout llEdit, @NonNull TextView textView2, @NonNull TextView tvName,
      @NonNull TextView tvOwner) {
    this.rootView = rootView;
    this.imgPinLocation = imgPinLocation;
    this.llAddRemark = llAddRemark;
    this.llEdit = llEdit;
    this.textView2 = textView2;
    this.tvName = tvName;
    this.tvOwner = tvOwner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPinLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPinLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so here parent only supplies layout params. Attaching
    // is done by hand just below, and when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.list_item_pin_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPinLocationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the missing view's
    // id, so the constructor below runs only when all six views exist.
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

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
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

      // The root must itself be a LinearLayout; any other type throws ClassCastException here.
      return new ListItemPinLocationBinding((LinearLayout) rootView, imgPinLocation, llAddRemark,
          llEdit, textView2, tvName, tvOwner);
    }
    // Only the first missing view is reported. If imgPinLocation and ll_add_remark resolve but
    // ll_edit does not, id is R.id.ll_edit, the later ids are never checked, and the message
    // carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
