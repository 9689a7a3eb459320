/*
 * Binds the gallery image and video layout, a LinearLayout root holding a RecyclerView and a
 * TextView. inflate creates the view tree and defers to bind. bind finds both children by id and
 * returns the holder, or throws a NullPointerException naming the first id it could not find.
 */
package com.jaldevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldevan.R;

public final class FragmentGalleryImgVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvImagesList;

  @NonNull
  public final TextView txtImageName;

  private FragmentGalleryImgVideoBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvImagesList, @NonNull TextView txtImageName) {
    this.rootView = rootView;
    this.rvImagesList = rvImagesList;
    this.txtImageName = txtImageName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGalleryImgVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGalleryImgVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout parameters here. Attaching, when asked, is done by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_gallery_img_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGalleryImgVideoBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    // rvImagesList is checked before txtImageName, so if both are absent the message names
    // rvImagesList.
    missingId: {
      id = R.id.rvImagesList;
      RecyclerView rvImagesList = ViewBindings.findChildViewById(rootView, id);
      if (rvImagesList == null) {
        break missingId;
      }

      id = R.id.txtImageName;
      TextView txtImageName = ViewBindings.findChildViewById(rootView, id);
      if (txtImageName == null) {
        break missingId;
      }

      return new FragmentGalleryImgVideoBinding((LinearLayout) rootView, rvImagesList,
          txtImageName);
    }
    // Turns the stored id into a full resource name of the form package:id/entry for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
