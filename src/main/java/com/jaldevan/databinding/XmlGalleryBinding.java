/*
 * Gives typed access to the views of the xml_gallery layout, whose root is a FrameLayout. Both
 * inflate overloads inflate that layout and hand its root to bind. bind looks up eleven required
 * descendants by id in a fixed order and throws at the first one that is absent, or else builds
 * the binding from them.
 */
package com.jaldevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldevan.R;

public final class XmlGalleryBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot; it is the view passed to bind itself, not one of the
   * children found by id.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final LinearLayout llTabview;

  @NonNull
  public final RecyclerView rvGallery;

  @NonNull
  public final SwipeRefreshLayout srlGalleryList;

  @NonNull
  public final TextView tvCertificate;

  @NonNull
  public final TextView tvImages;

  @NonNull
  public final TextView tvNoRecordsFound;

  @NonNull
  public final TextView tvVideo;

  @NonNull
  public final View viewCertificate;

  @NonNull
  public final View viewImages;

  @NonNull
  public final View viewVideo;

  /**
   * Private so instances come only from bind, which has already checked that no argument is null;
   * it stores the references and does no lookups of its own.
   */
  private XmlGalleryBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgShare,
      @NonNull LinearLayout llTabview, @NonNull RecyclerView rvGallery,
      @NonNull SwipeRefreshLayout srlGalleryList, @NonNull TextView tvCertificate,
      @NonNull TextView tvImages, @NonNull TextView tvNoRecordsFound, @NonNull TextView tvVideo,
      @NonNull View viewCertificate, @NonNull View viewImages, @NonNull View viewVideo) {
    this.rootView = rootView;
    this.imgShare = imgShare;
    this.llTabview = llTabview;
    this.rvGallery = rvGallery;
    this.srlGalleryList = srlGalleryList;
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
  public static XmlGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent, so the root gets no parent layout
    // params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because with true the inflater would return the parent instead of the
    // layout root, and bind would then search the wrong tree; parent still supplies the root's
    // layout params.
    View root = inflater.inflate(R.layout.xml_gallery, parent, false);
    // An attachToParent of true needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlGalleryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      // The order of these lookups decides what is reported: if tvImages and viewVideo are both
      // absent, the break happens at tvImages with its id in id, so only that one appears in the
      // message.
      id = R.id.imgShare;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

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

      id = R.id.srlGalleryList;
      SwipeRefreshLayout srlGalleryList = ViewBindings.findChildViewById(rootView, id);
      if (srlGalleryList == null) {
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

      // The root must itself be a FrameLayout; a root of another type passes every lookup and then
      // fails this cast with ClassCastException.
      return new XmlGalleryBinding((FrameLayout) rootView, imgShare, llTabview, rvGallery,
          srlGalleryList, tvCertificate, tvImages, tvNoRecordsFound, tvVideo, viewCertificate,
          viewImages, viewVideo);
    }
    // Reached only through a break, with id holding the first missing view; getResourceName turns
    // it into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
