/*
 * Binds the dealer registration dialog layout, whose root is a LinearLayout holding a dismiss
 * ImageView and a RecyclerView. Both inflate overloads end in bind, which resolves each required
 * child by id and wraps them in a holder with final fields. Callers reach the views through those
 * fields and through getRoot.
 */
package com.jaldevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldevan.R;

public final class DealerregDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDismiss;

  @NonNull
  public final RecyclerView rvDealerRegistration;

  private DealerregDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgDismiss,
      @NonNull RecyclerView rvDealerRegistration) {
    this.rootView = rootView;
    this.imgDismiss = imgDismiss;
    this.rvDealerRegistration = rvDealerRegistration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DealerregDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DealerregDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater build layout params for that parent but
    // still return the layout's own root, which is what bind needs. If attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dealerreg_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DealerregDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by name.
    int id;
    // Each lookup sets id before its null test, so a break leaves id naming the first absent view.
    // For example, if imgDismiss is found but rvDealerRegistration is not, the message names
    // rvDealerRegistration.
    missingId: {
      id = R.id.imgDismiss;
      ImageView imgDismiss = ViewBindings.findChildViewById(rootView, id);
      if (imgDismiss == null) {
        break missingId;
      }

      id = R.id.rvDealerRegistration;
      RecyclerView rvDealerRegistration = ViewBindings.findChildViewById(rootView, id);
      if (rvDealerRegistration == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new DealerregDialogBinding((LinearLayout) rootView, imgDismiss, rvDealerRegistration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
