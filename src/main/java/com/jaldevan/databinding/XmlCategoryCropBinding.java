/*
 * Gives typed access to the views of the xml_category_crop layout: a FrameLayout root, the
 * imgShare ImageView and the rv_category RecyclerView. The inflate overloads inflate the layout
 * and pass its root to bind, which resolves both children and throws if either is absent.
 */
package com.jaldevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldevan.R;

public final class XmlCategoryCropBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final RecyclerView rvCategory;

  private XmlCategoryCropBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgShare,
      @NonNull RecyclerView rvCategory) {
    this.rootView = rootView;
    this.imgShare = imgShare;
    this.rvCategory = rvCategory;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlCategoryCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlCategoryCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done by hand below so that bind
    // gets the inflated root itself.
    View root = inflater.inflate(R.layout.xml_category_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlCategoryCropBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // imgShare is looked up before rv_category, so when both are missing the exception names
    // imgShare.
    missingId: {
      id = R.id.imgShare;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.rv_category;
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the view given to bind is not a FrameLayout,
      // even if both children were found.
      return new XmlCategoryCropBinding((FrameLayout) rootView, imgShare, rvCategory);
    }
    // The numeric id is turned into its resource name so the message says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
