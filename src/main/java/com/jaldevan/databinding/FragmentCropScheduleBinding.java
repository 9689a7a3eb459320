/*
 * Inflates or wraps the fragment_crop_schedule layout and exposes its crop image list and its crop
 * name text view as typed, non-null fields. Inflate builds the tree and hands the root to bind.
 * Bind checks rvCropImages and then txtCropName, and it constructs the binding only when both are
 * found; otherwise it throws a NullPointerException naming the first id it could not find.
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

public final class FragmentCropScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCropImages;

  @NonNull
  public final TextView txtCropName;

  private FragmentCropScheduleBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvCropImages, @NonNull TextView txtCropName) {
    this.rootView = rootView;
    this.rvCropImages = rvCropImages;
    this.txtCropName = txtCropName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCropScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCropScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent as false means the parent only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_crop_schedule, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCropScheduleBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.rvCropImages;
      RecyclerView rvCropImages = ViewBindings.findChildViewById(rootView, id);
      if (rvCropImages == null) {
        break missingId;
      }

      id = R.id.txtCropName;
      TextView txtCropName = ViewBindings.findChildViewById(rootView, id);
      if (txtCropName == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout, or ClassCastException is thrown.
      return new FragmentCropScheduleBinding((LinearLayout) rootView, rvCropImages, txtCropName);
    }
    // Example: if rvCropImages is found but txtCropName is not, id holds R.id.txtCropName, and
    // that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
