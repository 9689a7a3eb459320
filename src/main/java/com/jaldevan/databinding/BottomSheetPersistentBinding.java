/*
 * Wraps an inflated persistent bottom-sheet layout whose root is a RelativeLayout, giving typed,
 * non-null access to its button, close icon, detail container, progress bar and text views.
 * Callers either inflate the layout through one of the two inflate methods or hand an existing
 * root view to bind. Both paths end in bind, which looks up each required child by id and throws
 * if any is absent. After that, the fields stay fixed for the life of the object.
 */
package com.jaldevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldevan.R;

public final class BottomSheetPersistentBinding implements ViewBinding {
  /**
   * Holds the same view object as bottomSheet, because bind passes the cast root view for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomSheet;

  @NonNull
  public final Button btnDeliveryComp;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout llDeliverBoxDetail;

  @NonNull
  public final ProgressBar pbar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvChallanNo;

  @NonNull
  public final TextView tvDealername;

  @NonNull
  public final TextView tvDeliveryDate;

  @NonNull
  public final TextView tvNoOfBox;

  @NonNull
  public final TextView tvRemainBox;

  @NonNull
  public final TextView tvScanBox;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind once all twelve children have been found.
   */
  private BottomSheetPersistentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomSheet, @NonNull Button btnDeliveryComp,
      @NonNull ImageView imgClose, @NonNull LinearLayout llDeliverBoxDetail,
      @NonNull ProgressBar pbar, @NonNull TextView tvAddress, @NonNull TextView tvChallanNo,
      @NonNull TextView tvDealername, @NonNull TextView tvDeliveryDate,
      @NonNull TextView tvNoOfBox, @NonNull TextView tvRemainBox, @NonNull TextView tvScanBox,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.btnDeliveryComp = btnDeliveryComp;
    this.imgClose = imgClose;
    this.llDeliverBoxDetail = llDeliverBoxDetail;
    this.pbar = pbar;
    this.tvAddress = tvAddress;
    this.tvChallanNo = tvChallanNo;
    this.tvDealername = tvDealername;
    this.tvDeliveryDate = tvDeliveryDate;
    this.tvNoOfBox = tvNoOfBox;
    this.tvRemainBox = tvRemainBox;
    this.tvScanBox = tvScanBox;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPersistentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPersistentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than the parent, so bind
    // always receives a RelativeLayout; the parent only supplies layout params here.
    View root = inflater.inflate(R.layout.bottom_sheet_persistent, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPersistentBinding bind(@NonNull View rootView) {
    // Holds the id being looked up at each step, so after a break it names the view that was not
    // found.
    int id;
    missingId: {
      // The root doubles as the bottom sheet; a root of any other type fails here with
      // ClassCastException before any lookup runs.
      RelativeLayout bottomSheet = (RelativeLayout) rootView;

      // Lookups run in a fixed order and stop at the first miss, so later ids are never checked
      // once one is absent.
      id = R.id.btnDeliveryComp;
      Button btnDeliveryComp = ViewBindings.findChildViewById(rootView, id);
      if (btnDeliveryComp == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.llDeliverBoxDetail;
      LinearLayout llDeliverBoxDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDeliverBoxDetail == null) {
        break missingId;
      }

      id = R.id.pbar;
      ProgressBar pbar = ViewBindings.findChildViewById(rootView, id);
      if (pbar == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvChallanNo;
      TextView tvChallanNo = ViewBindings.findChildViewById(rootView, id);
      if (tvChallanNo == null) {
        break missingId;
      }

      id = R.id.tvDealername;
      TextView tvDealername = ViewBindings.findChildViewById(rootView, id);
      if (tvDealername == null) {
        break missingId;
      }

      id = R.id.tvDeliveryDate;
      TextView tvDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryDate == null) {
        break missingId;
      }

      id = R.id.tvNoOfBox;
      TextView tvNoOfBox = ViewBindings.findChildViewById(rootView, id);
      if (tvNoOfBox == null) {
        break missingId;
      }

      id = R.id.tvRemainBox;
      TextView tvRemainBox = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainBox == null) {
        break missingId;
      }

      id = R.id.tvScanBox;
      TextView tvScanBox = ViewBindings.findChildViewById(rootView, id);
      if (tvScanBox == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view.
      return new BottomSheetPersistentBinding((RelativeLayout) rootView, bottomSheet,
          btnDeliveryComp, imgClose, llDeliverBoxDetail, pbar, tvAddress, tvChallanNo, tvDealername,
          tvDeliveryDate, tvNoOfBox, tvRemainBox, tvScanBox, tvTitle);
    }
    // For example, if tvAddress is absent, id still equals R.id.tvAddress, and the exception
    // message ends with that id's resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
