/*
 * Gives typed, final references to the LinearLayout root and fourteen children of one
 * list_item_gallery row: five images, three LinearLayout containers, a progress bar, a table row
 * and four text views. Both inflate overloads create the tree and pass it to bind. bind checks
 * each child by id in field order and builds the instance only when all fourteen are present. bind
 * also accepts a tree inflated elsewhere, and each instance stays bound to that one tree.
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

public final class ListItemGalleryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field name is camelCase but its layout id is img_thumnail. Several fields below differ the
   * same way, and error messages show the layout id, not the field name.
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

  /**
   * Typed TableRow, so the layout child with id tr_audio must be that class or the assignment in
   * bind throws ClassCastException.
   */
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
   * Only bind calls this, after all fourteen lookups succeeded, so no argument is null.
   */
  private ListItemGalleryBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgThumnail,
      @NonNull ImageView ivGalleryImage, @NonNull ImageView ivPlay, @NonNull ImageView ivPlayVideo,
      @NonNull ImageView ivShare, @NonNull LinearLayout llCertificate,
      @NonNull LinearLayout llGallery, @NonNull LinearLayout llVideo,
      @NonNull ProgressBar progressView, @NonNull TableRow trAudio, @NonNull TextView tvAudio,
      @NonNull TextView tvDescription, @NonNull TextView tvTitle, @NonNull TextView tvVideoTitle) {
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
  public static ListItemGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent drops the root's layout params and leaves the row detached for the caller to
    // add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params while attachment is done below. If attachToParent is true and
    // parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.list_item_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemGalleryBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it naming the missing child.
      id = R.id.img_thumnail;
      ImageView imgThumnail = ViewBindings.findChildViewById(rootView, id);
      if (imgThumnail == null) {
        break missingId;
      }

      id = R.id.ivGalleryImage;
      ImageView ivGalleryImage = ViewBindings.findChildViewById(rootView, id);
      if (ivGalleryImage == null) {
        break missingId;
      }

      // Snake-case ids like this one come from the layout, while the field keeps the camelCase
      // name ivPlay.
      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_play_video;
      ImageView ivPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayVideo == null) {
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

      id = R.id.ll_video;
      LinearLayout llVideo = ViewBindings.findChildViewById(rootView, id);
      if (llVideo == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.tr_audio;
      TableRow trAudio = ViewBindings.findChildViewById(rootView, id);
      if (trAudio == null) {
        break missingId;
      }

      id = R.id.tvAudio;
      TextView tvAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvAudio == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVideoTitle;
      TextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise it throws
      // ClassCastException.
      return new ListItemGalleryBinding((LinearLayout) rootView, imgThumnail, ivGalleryImage, ivPlay,
          ivPlayVideo, ivShare, llCertificate, llGallery, llVideo, progressView, trAudio, tvAudio,
          tvDescription, tvTitle, tvVideoTitle);
    }
    // id keeps the first failed lookup. If ll_gallery and tvTitle are both absent, the break at
    // ll_gallery ends the search, and the message ends in id/ll_gallery rather than llGallery.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
