/*
 * Holds typed references into the list_item_gallery_update layout, whose root is a LinearLayout.
 * inflate creates the view and passes it to bind. bind looks up five children by id in a fixed
 * order, takes mainItem from the root itself, and throws on the first missing id.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldevan.R;

public final class ListItemGalleryUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final LinearLayout llVideo;

  /**
   * Same object as rootView: bind assigns it from the cast root, not from a lookup.
   */
  @NonNull
  public final LinearLayout mainItem;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final AppCompatImageView shareImage;

  @NonNull
  public final TextView tvTitle;

  private ListItemGalleryUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivThumb, @NonNull LinearLayout llVideo,
      @NonNull LinearLayout mainItem, @NonNull ProgressBar progressView,
      @NonNull AppCompatImageView shareImage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivThumb = ivThumb;
    this.llVideo = llVideo;
    this.mainItem = mainItem;
    this.progressView = progressView;
    this.shareImage = shareImage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemGalleryUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemGalleryUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_gallery_update, parent, false);
    // The inflate call above uses false so that bind receives the item's own root. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemGalleryUpdateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivThumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.ll_video;
      LinearLayout llVideo = ViewBindings.findChildViewById(rootView, id);
      if (llVideo == null) {
        break missingId;
      }

      // No lookup is done for mainItem: findChildViewById searches the root's children and their
      // subtrees, never the root, so the root is cast directly. A root that is not a LinearLayout
      // throws ClassCastException here.
      LinearLayout mainItem = (LinearLayout) rootView;

      id = R.id.progressView;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.shareImage;
      AppCompatImageView shareImage = ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ListItemGalleryUpdateBinding((LinearLayout) rootView, ivThumb, llVideo, mainItem,
          progressView, shareImage, tvTitle);
    }
    // Example: if ivThumb and ll_video are found but progressView is absent, id is left at
    // R.id.progressView, and getResourceName yields its full package:id/progressView name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
