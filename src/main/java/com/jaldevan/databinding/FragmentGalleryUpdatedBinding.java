/*
 * Binds the updated gallery layout, whose root is a FrameLayout holding a LinearLayout, a
 * RecyclerView, four TextViews and three plain Views. The root is used twice, as rootView and as
 * fragGallery, so both fields point at the same object. inflate builds the view tree and hands it
 * to bind. bind fills every field and throws if any of the nine looked-up views is absent, so a
 * returned instance never has a null field.
 */
package com.jaldevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldevan.R;

public final class FragmentGalleryUpdatedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragGallery;

  @NonNull
  public final LinearLayout llTabview;

  @NonNull
  public final RecyclerView rvGallery;

  @NonNull
  public final TextView tvCertificate;

  @NonNull
  public final TextView tvImages;

  @NonNull
  public final TextView tvNoRecordsFound;

  @NonNull
  public final TextView tvVideo;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewCertificate;

  @NonNull
  public final View viewImages;

  @NonNull
  public final View viewVideo;

  private FragmentGalleryUpdatedBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragGallery, @NonNull LinearLayout llTabview,
      @NonNull RecyclerView rvGallery, @NonNull TextView tvCertificate, @NonNull TextView tvImages,
      @NonNull TextView tvNoRecordsFound, @NonNull TextView tvVideo,
      @NonNull View viewCertificate, @NonNull View viewImages, @NonNull View viewVideo) {
    this.rootView = rootView;
    this.fragGallery = fragGallery;
    this.llTabview = llTabview;
    this.rvGallery = rvGallery;
    this.tvCertificate = tvCertificate;
    this.tvImages = tvImages;
    this.tvNoRecordsFound = tvNoRecordsFound;
    this.tvVideo = tvVideo;
    this.viewCertificate = viewCertificate;
    this.viewImages = viewImages;
    this.viewVideo = viewVideo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGalleryUpdatedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGalleryUpdatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout parameters for it. Attaching
    // happens below, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_gallery_updated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGalleryUpdatedBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      // This view is not looked up. The root itself is taken as fragGallery by a cast before any
      // lookup, so a root that is not a FrameLayout throws ClassCastException before id is ever
      // set.
      FrameLayout fragGallery = (FrameLayout) rootView;

      id = R.id.llTabview;
      LinearLayout llTabview = ViewBindings.findChildViewById(rootView, id);
      if (llTabview == null) {
        break missingId;
      }

      id = R.id.rvGallery;
      RecyclerView rvGallery = ViewBindings.findChildViewById(rootView, id);
      if (rvGallery == null) {
        break missingId;
      }

      id = R.id.tvCertificate;
      TextView tvCertificate = ViewBindings.findChildViewById(rootView, id);
      if (tvCertificate == null) {
        break missingId;
      }

      id = R.id.tvImages;
      TextView tvImages = ViewBindings.findChildViewById(rootView, id);
      if (tvImages == null) {
        break missingId;
      }

      id = R.id.tvNoRecordsFound;
      TextView tvNoRecordsFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRecordsFound == null) {
        break missingId;
      }

      id = R.id.tvVideo;
      TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      id = R.id.viewCertificate;
      View viewCertificate = ViewBindings.findChildViewById(rootView, id);
      if (viewCertificate == null) {
        break missingId;
      }

      id = R.id.viewImages;
      View viewImages = ViewBindings.findChildViewById(rootView, id);
      if (viewImages == null) {
        break missingId;
      }

      id = R.id.viewVideo;
      View viewVideo = ViewBindings.findChildViewById(rootView, id);
      if (viewVideo == null) {
        break missingId;
      }

      // rootView is cast again and passed alongside fragGallery, so getRoot() and fragGallery
      // return the same view.
      return new FragmentGalleryUpdatedBinding((FrameLayout) rootView, fragGallery, llTabview,
          rvGallery, tvCertificate, tvImages, tvNoRecordsFound, tvVideo, viewCertificate, viewImages,
          viewVideo);
    }
    // This is reached only by a break, when id names the first of the nine ids that was not found.
    // For example, it holds R.id.rvGallery when llTabview exists but the list does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
