/*
 * Binds the xml_camera layout, whose root is a LinearLayout, to a capture Button and a
 * SurfaceView. Both inflate overloads end in bind, which finds the two children by ID and creates
 * the instance only when both exist. Otherwise it throws NullPointerException naming the ID that
 * was missing.
 */
package com.jaldevan.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldevan.R;

public final class XmlCameraBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCaptureImage;

  @NonNull
  public final SurfaceView surfaceView;

  private XmlCameraBinding(@NonNull LinearLayout rootView, @NonNull Button btnCaptureImage,
      @NonNull SurfaceView surfaceView) {
    this.rootView = rootView;
    this.btnCaptureImage = btnCaptureImage;
    this.surfaceView = surfaceView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attaching is done below if requested.
    View root = inflater.inflate(R.layout.xml_camera, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlCameraBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID, which is reported below.
    int id;
    // Lookups run in order with id set first, so if btnCaptureImage is found but surfaceView is
    // not, the exception names surfaceView.
    missingId: {
      id = R.id.btnCaptureImage;
      Button btnCaptureImage = ViewBindings.findChildViewById(rootView, id);
      if (btnCaptureImage == null) {
        break missingId;
      }

      id = R.id.surfaceView;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when both
      // children were found.
      return new XmlCameraBinding((LinearLayout) rootView, btnCaptureImage, surfaceView);
    }
    // The missing ID becomes its resource name for the message, or Resources.NotFoundException is
    // thrown if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
