/*
 * Wraps the list_item_gallery_detail layout so callers reach six child views through typed final
 * fields instead of repeated lookups. Both inflate overloads build the view tree and pass its root
 * to bind, which is the only caller of the private constructor. If any one id is absent, bind
 * throws, so a binding is either complete or never made.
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

public final class ListItemGalleryDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPlayVideo;

  @NonNull
  public final ImageView ivVideoThumb;

  @NonNull
  public final LinearLayout llVideo;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final TextView tvVideoTitle;

  private ListItemGalleryDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPlayVideo, @NonNull ImageView ivVideoThumb,
      @NonNull LinearLayout llVideo, @NonNull ProgressBar progressView,
      @NonNull ImageView shareImage, @NonNull TextView tvVideoTitle) {
    this.rootView = rootView;
    this.ivPlayVideo = ivPlayVideo;
    this.ivVideoThumb = ivVideoThumb;
    this.llVideo = llVideo;
    this.progressView = progressView;
    this.shareImage = shareImage;
    this.tvVideoTitle = tvVideoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemGalleryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no container LayoutParams are generated for the root, and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemGalleryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's own root for bind, while parent still
    // supplies LayoutParams. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.list_item_gallery_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemGalleryDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // first lookup that returned null.
    int id;
    missingId: {
      id = R.id.iv_play_video;
      ImageView ivPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayVideo == null) {
        break missingId;
      }

      id = R.id.ivVideoThumb;
      ImageView ivVideoThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoThumb == null) {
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

      id = R.id.shareImage;
      ImageView shareImage = ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.tvVideoTitle;
      TextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a LinearLayout.
      return new ListItemGalleryDetailBinding((LinearLayout) rootView, ivPlayVideo, ivVideoThumb,
          llVideo, progressView, shareImage, tvVideoTitle);
    }
    // Example: if R.id.ll_video is absent, the first two lookups pass, the third breaks out, and
    // getResourceName gives a package:id/ll_video style name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
