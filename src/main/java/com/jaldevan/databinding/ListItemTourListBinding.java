/*
 * Gives typed access to the views of the list_item_tour_list layout. inflate builds the view tree
 * and passes it to bind, which looks up each required child by ID and stores the root and those
 * children in one holder whose fields are fixed at construction. A holder is created only when all
 * eleven lookups succeed and the root is a LinearLayout. Callers either inflate a new row or bind
 * a view already inflated from this layout, then read the public fields or getRoot.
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

public final class ListItemTourListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout rather
   * than as a plain View.
   */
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

  @NonNull
  public final View view;

  private ListItemTourListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivComplete,
      @NonNull ImageView ivStatus, @NonNull LinearLayout llCollection,
      @NonNull LinearLayout llTourPatch, @NonNull TextView tvDailyTask,
      @NonNull TextView tvDailyTaskDateTime, @NonNull TextView tvDailyTaskName,
      @NonNull TextView tvDate, @NonNull TextView tvDescription, @NonNull TextView tvStatus,
      @NonNull View view) {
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
  public static ListItemTourListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's own layout_* attributes have no parent to build layout
    // params from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTourListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from its
    // layout attributes; attaching is always left to the next step, so root here is the layout's
    // own root, not the parent.
    View root = inflater.inflate(R.layout.list_item_tour_list, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a child is missing the exception is thrown after the
    // row has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ListItemTourListBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID just tried,
    // and returning from the constructor call is the only way to skip the error below. For
    // example, if both ivStatus and tvDate are absent, ivStatus is tried first, so the error names
    // ivStatus.
    missingId: {
      id = R.id.ivComplete;
      // findChildViewById returns null when no view with this ID is found under rootView, which is
      // what triggers the break.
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

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with ClassCastException, even after every child was found.
      return new ListItemTourListBinding((LinearLayout) rootView, ivComplete, ivStatus,
          llCollection, llTourPatch, tvDailyTask, tvDailyTaskDateTime, tvDailyTaskName, tvDate,
          tvDescription, tvStatus, view);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message names the
    // view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
