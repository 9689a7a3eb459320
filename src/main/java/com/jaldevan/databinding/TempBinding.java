/*
 * Holds the temp layout's views. inflate builds the layout from resources, and bind fetches
 * fourteen required children by id beneath the LinearLayout root, storing each in a public final
 * field. Lookups run in a fixed order and stop at the first absent id, which is turned into a
 * resource name and thrown in a NullPointerException. Only when all fourteen are found is an
 * instance built, and its fields never change after construction.
 */
package com.jaldevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldevan.R;

public final class TempBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Several fields are camel-cased forms of snake_case ids, such as img_thumnail, so search the
   * layout by the id rather than the field name.
   */
  @NonNull
  public final ImageView imgThumnail;

  @NonNull
  public final ImageView ivGalleryImage;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivPlayVideo;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llCertificate;

  @NonNull
  public final LinearLayout llGallery;

  @NonNull
  public final LinearLayout llVideo;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final TableRow trAudio;

  @NonNull
  public final TextView tvAudio;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideoTitle;

  /**
   * Private, so instances come only from bind, which passes a found, non-null view for every
   * argument.
   */
  private TempBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgThumnail,
      @NonNull ImageView ivGalleryImage, @NonNull ImageView ivPlay,
      @NonNull ImageView ivPlayVideo, @NonNull ImageView ivShare,
      @NonNull LinearLayout llCertificate, @NonNull LinearLayout llGallery,
      @NonNull LinearLayout llVideo, @NonNull ProgressBar progressView, @NonNull TableRow trAudio,
      @NonNull TextView tvAudio, @NonNull TextView tvDescription, @NonNull TextView tvTitle,
      @NonNull TextView tvVideoTitle) {
    this.rootView = rootView;
    this.imgThumnail = imgThumnail;
    this.ivGalleryImage = ivGalleryImage;
    this.ivPlay = ivPlay;
    this.ivPlayVideo = ivPlayVideo;
    this.ivShare = ivShare;
    this.llCertificate = llCertificate;
    this.llGallery = llGallery;
    this.llVideo = llVideo;
    this.progressView = progressView;
    this.trAudio = trAudio;
    this.tvAudio = tvAudio;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.tvVideoTitle = tvVideoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TempBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TempBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only to derive layout params. attachToRoot stays false, so the inflater
    // returns the new root rather than the parent, and bind receives that root.
    View root = inflater.inflate(R.layout.temp, parent, false);
    // Requires a non-null parent whenever attachToParent is true. The one-argument inflate passes
    // false, so it never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TempBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // findChildViewById is generic, so the found view is cast to ImageView at this assignment. A
      // view with this id but another class throws ClassCastException instead of taking the
      // missing-id path.
      ImageView imgThumnail = ViewBindings.findChildViewById(rootView, R.id.img_thumnail);
      if (imgThumnail == null) {
        id = R.id.img_thumnail;
        break missingId;
      }

      ImageView ivGalleryImage = ViewBindings.findChildViewById(rootView, R.id.ivGalleryImage);
      if (ivGalleryImage == null) {
        id = R.id.ivGalleryImage;
        break missingId;
      }

      // Order only affects the error. If img_thumnail and ivGalleryImage are found but iv_play is
      // not, the message names iv_play and the remaining eleven ids are never looked up.
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, R.id.iv_play);
      if (ivPlay == null) {
        id = R.id.iv_play;
        break missingId;
      }

      ImageView ivPlayVideo = ViewBindings.findChildViewById(rootView, R.id.iv_play_video);
      if (ivPlayVideo == null) {
        id = R.id.iv_play_video;
        break missingId;
      }

      ImageView ivShare = ViewBindings.findChildViewById(rootView, R.id.ivShare);
      if (ivShare == null) {
        id = R.id.ivShare;
        break missingId;
      }

      LinearLayout llCertificate = ViewBindings.findChildViewById(rootView, R.id.ll_certificate);
      if (llCertificate == null) {
        id = R.id.ll_certificate;
        break missingId;
      }

      LinearLayout llGallery = ViewBindings.findChildViewById(rootView, R.id.ll_gallery);
      if (llGallery == null) {
        id = R.id.ll_gallery;
        break missingId;
      }

      LinearLayout llVideo = ViewBindings.findChildViewById(rootView, R.id.ll_video);
      if (llVideo == null) {
        id = R.id.ll_video;
        break missingId;
      }

      // bind has no optional views, not even this ProgressBar. Removing any of these ids from the
      // layout makes every bind call throw.
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, R.id.progressView);
      if (progressView == null) {
        id = R.id.progressView;
        break missingId;
      }

      TableRow trAudio = ViewBindings.findChildViewById(rootView, R.id.tr_audio);
      if (trAudio == null) {
        id = R.id.tr_audio;
        break missingId;
      }

      TextView tvAudio = ViewBindings.findChildViewById(rootView, R.id.tvAudio);
      if (tvAudio == null) {
        id = R.id.tvAudio;
        break missingId;
      }

      TextView tvDescription = ViewBindings.findChildViewById(rootView, R.id.tvDescription);
      if (tvDescription == null) {
        id = R.id.tvDescription;
        break missingId;
      }

      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
      if (tvTitle == null) {
        id = R.id.tvTitle;
        break missingId;
      }

      TextView tvVideoTitle = ViewBindings.findChildViewById(rootView, R.id.tvVideoTitle);
      if (tvVideoTitle == null) {
        id = R.id.tvVideoTitle;
        break missingId;
      }

      // Reached only when all fourteen lookups succeed. The root cast requires a LinearLayout at
      // the top of the layout.
      return new TempBinding((LinearLayout) rootView, imgThumnail, ivGalleryImage, ivPlay,
          ivPlayVideo, ivShare, llCertificate, llGallery, llVideo, progressView, trAudio, tvAudio,
          tvDescription, tvTitle, tvVideoTitle);
    }
    // getResourceName turns the stored id into its package:type/entry name, so the message shows
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
