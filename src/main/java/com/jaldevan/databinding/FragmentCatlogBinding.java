/*
 * Inflates or wraps the fragment_catlog layout and exposes its upload button and its RecyclerView
 * as typed, non-null fields. Inflate builds the tree and passes the root to bind. Bind checks
 * btnUploadDocument and then rvCatalog, and constructs the binding only after both are found;
 * otherwise it throws, naming the first id that is missing.
 */
package com.jaldevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldevan.R;

public final class FragmentCatlogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnUploadDocument;

  @NonNull
  public final RecyclerView rvCatalog;

  private FragmentCatlogBinding(@NonNull FrameLayout rootView, @NonNull Button btnUploadDocument,
      @NonNull RecyclerView rvCatalog) {
    this.rootView = rootView;
    this.btnUploadDocument = btnUploadDocument;
    this.rvCatalog = rvCatalog;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCatlogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCatlogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here, so the parent only supplies layout params; the view is added
    // below only on request.
    View root = inflater.inflate(R.layout.fragment_catlog, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCatlogBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.btnUploadDocument;
      Button btnUploadDocument = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadDocument == null) {
        break missingId;
      }

      id = R.id.rvCatalog;
      RecyclerView rvCatalog = ViewBindings.findChildViewById(rootView, id);
      if (rvCatalog == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentCatlogBinding((FrameLayout) rootView, btnUploadDocument, rvCatalog);
    }
    // If only rvCatalog is missing, id still holds R.id.rvCatalog, and its resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
