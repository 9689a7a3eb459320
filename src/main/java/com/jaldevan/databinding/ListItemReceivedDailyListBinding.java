/*
 * Binds the eleven named child views of the list_item_received_daily_list layout, whose root is a
 * LinearLayout, to final fields. inflate builds the tree and calls bind. bind resolves the ids one
 * by one, in the order the fields are declared, and either returns a fully populated instance or
 * throws on the first id it cannot find. Nothing is mutable after construction, so a binding stays
 * tied to the tree it was built from.
 */
package com.jaldevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldevan.R;

public final class ListItemReceivedDailyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivComplete;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llCollection;

  @NonNull
  public final LinearLayout llTourPatch;

  @NonNull
  public final TextView tvDailyTask;

  @NonNull
  public final TextView tvDailyTaskDateTime;

  @NonNull
  public final TextView tvDailyTaskName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvStatus;

  /**
   * Typed as plain View, so whatever widget class carries this id is accepted without a cast.
   */
  @NonNull
  public final View view;

  /**
   * Takes the root and all eleven children. It is reachable only from bind, which has already
   * rejected any null.
   */
  private ListItemReceivedDailyListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivComplete, @NonNull ImageView ivStatus,
      @NonNull LinearLayout llCollection, @NonNull LinearLayout llTourPatch,
      @NonNull TextView tvDailyTask, @NonNull TextView tvDailyTaskDateTime,
      @NonNull TextView tvDailyTaskName, @NonNull TextView tvDate, @NonNull TextView tvDescription,
      @NonNull TextView tvStatus, @NonNull View view) {
    this.rootView = rootView;
    this.ivComplete = ivComplete;
    this.ivStatus = ivStatus;
    this.llCollection = llCollection;
    this.llTourPatch = llTourPatch;
    this.tvDailyTask = tvDailyTask;
    this.tvDailyTaskDateTime = tvDailyTaskDateTime;
    this.tvDailyTaskName = tvDailyTaskName;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
    this.tvStatus = tvStatus;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemReceivedDailyListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemReceivedDailyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here so that attaching stays under this method's control, while a
    // non-null parent still lends its layout params to the root. attachToParent being true
    // therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_received_daily_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemReceivedDailyListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Checks stop at the first null. With ivComplete, ivStatus and llCollection present but
    // llTourPatch absent, the block exits after the fourth lookup and the remaining seven are
    // never searched.
    missingId: {
      id = R.id.ivComplete;
      ImageView ivComplete = ViewBindings.findChildViewById(rootView, id);
      if (ivComplete == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.llCollection;
      LinearLayout llCollection = ViewBindings.findChildViewById(rootView, id);
      if (llCollection == null) {
        break missingId;
      }

      id = R.id.llTourPatch;
      LinearLayout llTourPatch = ViewBindings.findChildViewById(rootView, id);
      if (llTourPatch == null) {
        break missingId;
      }

      id = R.id.tvDailyTask;
      TextView tvDailyTask = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyTask == null) {
        break missingId;
      }

      id = R.id.tvDailyTaskDateTime;
      TextView tvDailyTaskDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyTaskDateTime == null) {
        break missingId;
      }

      id = R.id.tvDailyTaskName;
      TextView tvDailyTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyTaskName == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast, not looked up, so it must be a LinearLayout or a ClassCastException is
      // thrown.
      return new ListItemReceivedDailyListBinding((LinearLayout) rootView, ivComplete, ivStatus,
          llCollection, llTourPatch, tvDailyTask, tvDailyTaskDateTime, tvDailyTaskName, tvDate,
          tvDescription, tvStatus, view);
    }
    // Reached only by a break. The resource name gives a readable id in the NullPointerException
    // message instead of a raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
