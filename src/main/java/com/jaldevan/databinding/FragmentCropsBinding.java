/*
 * Inflates or wraps the fragment_crops layout and exposes its progress bar, its category
 * RecyclerView and its swipe-refresh container as typed, non-null fields. Inflate builds the view
 * tree and passes its root to bind. Bind looks up the three ids in field order and passes the
 * views to the private constructor only when all are found. The first missing id stops the search
 * and is reported in a NullPointerException.
 */
package com.jaldevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldevan.R;

public final class FragmentCropsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar pbCategory;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final SwipeRefreshLayout srlProductList;

  private FragmentCropsBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar pbCategory,
      @NonNull RecyclerView rvCategory, @NonNull SwipeRefreshLayout srlProductList) {
    this.rootView = rootView;
    this.pbCategory = pbCategory;
    this.rvCategory = rvCategory;
    this.srlProductList = srlProductList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCropsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCropsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only, since attachToParent is passed as false.
    View root = inflater.inflate(R.layout.fragment_crops, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCropsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.pbCategory;
      ProgressBar pbCategory = ViewBindings.findChildViewById(rootView, id);
      if (pbCategory == null) {
        break missingId;
      }

      // The field is rvCategory, but the layout id is rv_category; renaming either side breaks
      // this lookup.
      id = R.id.rv_category;
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.srlProductList;
      SwipeRefreshLayout srlProductList = ViewBindings.findChildViewById(rootView, id);
      if (srlProductList == null) {
        break missingId;
      }

      // The layout root must be a FrameLayout for this cast to succeed.
      return new FragmentCropsBinding((FrameLayout) rootView, pbCategory, rvCategory,
          srlProductList);
    }
    // Example: if pbCategory and rv_category exist but srlProductList does not, the message
    // carries srlProductList's resource name, because id was last set to it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
