/*
 * Binds a camera-controls layout rooted at a ConstraintLayout holding capture and switch image
 * buttons and a flash icon. Both inflate methods produce the view tree unattached and then call
 * bind. Bind resolves the children in order and throws a NullPointerException naming the first one
 * it cannot find. The root view itself fills both rootView and cameraControlsContainer.
 */
package com.jaldevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldevan.R;

public final class CameraControlsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton cameraCaptureButton;

  /**
   * Same object as rootView; bind assigns the cast root to both.
   */
  @NonNull
  public final ConstraintLayout cameraControlsContainer;

  @NonNull
  public final ImageButton cameraSwitchButton;

  @NonNull
  public final ImageView ivFlash;

  private CameraControlsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton cameraCaptureButton,
      @NonNull ConstraintLayout cameraControlsContainer,
      @NonNull ImageButton cameraSwitchButton, @NonNull ImageView ivFlash) {
    this.rootView = rootView;
    this.cameraCaptureButton = cameraCaptureButton;
    this.cameraControlsContainer = cameraControlsContainer;
    this.cameraSwitchButton = cameraSwitchButton;
    this.ivFlash = ivFlash;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; a requested attach is done by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.camera_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraControlsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The capture button is looked up before the root is cast, so a missing capture button
      // reports a NullPointerException even when the root is also the wrong type.
      id = R.id.camera_capture_button;
      ImageButton cameraCaptureButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraCaptureButton == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout, after the
      // capture-button lookup has passed.
      ConstraintLayout cameraControlsContainer = (ConstraintLayout) rootView;

      id = R.id.camera_switch_button;
      ImageButton cameraSwitchButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraSwitchButton == null) {
        break missingId;
      }

      id = R.id.ivFlash;
      ImageView ivFlash = ViewBindings.findChildViewById(rootView, id);
      if (ivFlash == null) {
        break missingId;
      }

      // Only reached once all three child lookups succeed.
      return new CameraControlsBinding((ConstraintLayout) rootView, cameraCaptureButton,
          cameraControlsContainer, cameraSwitchButton, ivFlash);
    }
    // For example, if ivFlash is absent, id equals R.id.ivFlash and the message carries that id's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
