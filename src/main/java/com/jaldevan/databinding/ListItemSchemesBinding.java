/*
 * Keeps final, typed references to twelve child views of the list_item_schemes layout under a
 * LinearLayout root: two cards, four images, two linear layouts, two progress bars and two text
 * views. Both inflate overloads build the tree and call bind, which resolves the ids in
 * declaration order. An instance exists only if every lookup succeeded; otherwise bind throws with
 * the first missing id's resource name.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldevan.R;

/**
 * Implements ViewBinding, so code written against that interface can call getRoot without knowing
 * this layout.
 */
public final class ListItemSchemesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvImage;

  @NonNull
  public final CardView cvPdfView;

  @NonNull
  public final ImageView imgSchemes;

  @NonNull
  public final ImageView ivShareImage;

  @NonNull
  public final ImageView ivSharePdf;

  @NonNull
  public final ImageView ivpdf;

  @NonNull
  public final LinearLayout llCertificate;

  @NonNull
  public final LinearLayout llPdf;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final ProgressBar progressViewPdf;

  @NonNull
  public final TextView tvPdfName;

  @NonNull
  public final TextView tvRemark;

  /**
   * Private; bind is the only caller and passes only views it has already checked for null.
   */
  private ListItemSchemesBinding(@NonNull LinearLayout rootView, @NonNull CardView cvImage,
      @NonNull CardView cvPdfView, @NonNull ImageView imgSchemes, @NonNull ImageView ivShareImage,
      @NonNull ImageView ivSharePdf, @NonNull ImageView ivpdf, @NonNull LinearLayout llCertificate,
      @NonNull LinearLayout llPdf, @NonNull ProgressBar progressView,
      @NonNull ProgressBar progressViewPdf, @NonNull TextView tvPdfName,
      @NonNull TextView tvRemark) {
    this.rootView = rootView;
    this.cvImage = cvImage;
    this.cvPdfView = cvPdfView;
    this.imgSchemes = imgSchemes;
    this.ivShareImage = ivShareImage;
    this.ivSharePdf = ivSharePdf;
    this.ivpdf = ivpdf;
    this.llCertificate = llCertificate;
    this.llPdf = llPdf;
    this.progressView = progressView;
    this.progressViewPdf = progressViewPdf;
    this.tvPdfName = tvPdfName;
    this.tvRemark = tvRemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSchemesBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the tree is created detached, and its root's
    // XML layout params are not applied against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSchemesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. addView below does it when requested, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_schemes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSchemesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block makes every null lookup skip the constructor. With both cards and all four
    // ImageViews found but ll_certificate missing, the block exits at the seventh lookup and llPdf
    // onward are never searched.
    missingId: {
      id = R.id.cvImage;
      CardView cvImage = ViewBindings.findChildViewById(rootView, id);
      if (cvImage == null) {
        break missingId;
      }

      id = R.id.cvPdfView;
      CardView cvPdfView = ViewBindings.findChildViewById(rootView, id);
      if (cvPdfView == null) {
        break missingId;
      }

      id = R.id.imgSchemes;
      ImageView imgSchemes = ViewBindings.findChildViewById(rootView, id);
      if (imgSchemes == null) {
        break missingId;
      }

      id = R.id.ivShareImage;
      ImageView ivShareImage = ViewBindings.findChildViewById(rootView, id);
      if (ivShareImage == null) {
        break missingId;
      }

      id = R.id.ivSharePdf;
      ImageView ivSharePdf = ViewBindings.findChildViewById(rootView, id);
      if (ivSharePdf == null) {
        break missingId;
      }

      id = R.id.ivpdf;
      ImageView ivpdf = ViewBindings.findChildViewById(rootView, id);
      if (ivpdf == null) {
        break missingId;
      }

      id = R.id.ll_certificate;
      LinearLayout llCertificate = ViewBindings.findChildViewById(rootView, id);
      if (llCertificate == null) {
        break missingId;
      }

      id = R.id.llPdf;
      LinearLayout llPdf = ViewBindings.findChildViewById(rootView, id);
      if (llPdf == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.progressViewPdf;
      ProgressBar progressViewPdf = ViewBindings.findChildViewById(rootView, id);
      if (progressViewPdf == null) {
        break missingId;
      }

      id = R.id.tvPdfName;
      TextView tvPdfName = ViewBindings.findChildViewById(rootView, id);
      if (tvPdfName == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      // Casting the root rather than finding it by id means a root that is not a LinearLayout
      // throws ClassCastException here.
      return new ListItemSchemesBinding((LinearLayout) rootView, cvImage, cvPdfView, imgSchemes,
          ivShareImage, ivSharePdf, ivpdf, llCertificate, llPdf, progressView, progressViewPdf,
          tvPdfName, tvRemark);
    }
    // Only reachable by break. id still holds the failed lookup's value, and getResourceName
    // converts it to the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
