/*
 * Gives typed access to the views of the list_item_license layout. Both inflate overloads build
 * the view tree and pass its root to bind, which finds seven required descendant views by id. It
 * stores them with the root in a new binding whose fields never change. Callers then read the
 * views from the public final fields and the root from getRoot.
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

public final class ListItemLicenseBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, whose return type is narrowed from View to
   * LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGalleryImage;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llCertificate;

  @NonNull
  public final LinearLayout llGallery;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvLicenseTitle;

  /**
   * Private, so bind is the only way to create a binding, and bind has already checked every
   * argument for null.
   */
  private ListItemLicenseBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGalleryImage,
      @NonNull ImageView ivShare, @NonNull LinearLayout llCertificate,
      @NonNull LinearLayout llGallery, @NonNull ProgressBar progressView,
      @NonNull TextView tvDescription, @NonNull TextView tvLicenseTitle) {
    this.rootView = rootView;
    this.ivGalleryImage = ivGalleryImage;
    this.ivShare = ivShare;
    this.llCertificate = llCertificate;
    this.llGallery = llGallery;
    this.progressView = progressView;
    this.tvDescription = tvDescription;
    this.tvLicenseTitle = tvLicenseTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLicenseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no container to apply them, so list rows
    // should use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply layout params without adding the
    // view, so root is always the layout's own root and never parent.
    View root = inflater.inflate(R.layout.list_item_license, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLicenseBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.ivGalleryImage;
      ImageView ivGalleryImage = ViewBindings.findChildViewById(rootView, id);
      if (ivGalleryImage == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_certificate;
      LinearLayout llCertificate = ViewBindings.findChildViewById(rootView, id);
      if (llCertificate == null) {
        break missingId;
      }

      id = R.id.ll_gallery;
      LinearLayout llGallery = ViewBindings.findChildViewById(rootView, id);
      if (llGallery == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvLicenseTitle;
      TextView tvLicenseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLicenseTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ListItemLicenseBinding((LinearLayout) rootView, ivGalleryImage, ivShare,
          llCertificate, llGallery, progressView, tvDescription, tvLicenseTitle);
    }
    // id still holds the id that failed. If ivShare is absent, the break leaves id at
    // R.id.ivShare, and the message ends with a name in the form package:id/ivShare.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
