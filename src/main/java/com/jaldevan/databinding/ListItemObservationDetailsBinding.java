/*
 * Binds the list_item_observation_details layout, whose LinearLayout root contains a CardView and
 * four text views. The two inflate overloads differ only in whether a parent is given. bind
 * resolves each view by id in a fixed order and then either builds the binding or throws
 * NullPointerException naming the missing id.
 */
package com.jaldevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldevan.R;

public final class ListItemObservationDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A CardView found inside the root, not the root itself; the root is the LinearLayout returned
   * by getRoot.
   */
  @NonNull
  public final CardView cvExpert;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEmployeeName;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvStage;

  private ListItemObservationDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvExpert, @NonNull TextView tvDate, @NonNull TextView tvEmployeeName,
      @NonNull TextView tvRemark, @NonNull TextView tvStage) {
    this.rootView = rootView;
    this.cvExpert = cvExpert;
    this.tvDate = tvDate;
    this.tvEmployeeName = tvEmployeeName;
    this.tvRemark = tvRemark;
    this.tvStage = tvStage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemObservationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attachment, so the
    // returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemObservationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached here, even when parent is given; parent only supplies layout
    // params while inflating.
    View root = inflater.inflate(R.layout.list_item_observation_details, parent, false);
    if (attachToParent) {
      // A null parent reaching this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemObservationDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.cvExpert;
      // This lookup comes first, so if both cvExpert and tvStage are missing, only cvExpert is
      // reported.
      CardView cvExpert = ViewBindings.findChildViewById(rootView, id);
      if (cvExpert == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvEmployeeName;
      TextView tvEmployeeName = ViewBindings.findChildViewById(rootView, id);
      if (tvEmployeeName == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvStage;
      TextView tvStage = ViewBindings.findChildViewById(rootView, id);
      if (tvStage == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new ListItemObservationDetailsBinding((LinearLayout) rootView, cvExpert, tvDate,
          tvEmployeeName, tvRemark, tvStage);
    }
    // The failing id is kept in id, so a missing tvRemark produces a message ending in
    // package:id/tvRemark.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
