/*
 * Gives typed access to the views of the list_item_trial_visit layout. inflate builds the tree and
 * hands it to bind, which finds the ten required children by ID in a fixed order and wraps them
 * with the LinearLayout root in a holder whose fields are fixed at construction. A missing child
 * stops binding with a NullPointerException that names it. A holder therefore exists only when
 * every field refers to a real view.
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

public final class ListItemTrialVisitBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a LinearLayout, the type the cast in bind requires.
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
  public final LinearLayout llOrderDate;

  @NonNull
  public final LinearLayout llTourPatch;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFarmerName;

  @NonNull
  public final TextView tvPlot;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final View view;

  private ListItemTrialVisitBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivComplete,
      @NonNull ImageView ivStatus, @NonNull LinearLayout llCollection,
      @NonNull LinearLayout llOrderDate, @NonNull LinearLayout llTourPatch, @NonNull TextView tvDate,
      @NonNull TextView tvFarmerName, @NonNull TextView tvPlot, @NonNull TextView tvStatus,
      @NonNull View view) {
    this.rootView = rootView;
    this.ivComplete = ivComplete;
    this.ivStatus = ivStatus;
    this.llCollection = llCollection;
    this.llOrderDate = llOrderDate;
    this.llTourPatch = llTourPatch;
    this.tvDate = tvDate;
    this.tvFarmerName = tvFarmerName;
    this.tvPlot = tvPlot;
    this.tvStatus = tvStatus;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTrialVisitBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so nothing is attached and the root's layout_* attributes get
    // no parent to produce layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTrialVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView yourself keeps root pointing at
    // the layout's own root; passing parent still lets the inflater apply the root's layout
    // attributes.
    View root = inflater.inflate(R.layout.list_item_trial_visit, parent, false);
    // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTrialVisitBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing is reported by its ID.
    int id;
    // A break from any check below lands after this block with id set to the child that was not
    // found; only the successful return avoids the throw. Order decides what is reported: with
    // llOrderDate and tvPlot both absent, llOrderDate is checked first and named.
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

      id = R.id.llOrderDate;
      // llOrderDate sits between llCollection and llTourPatch in the lookup order, so its absence
      // is reported before either of the later checks runs.
      LinearLayout llOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (llOrderDate == null) {
        break missingId;
      }

      id = R.id.llTourPatch;
      LinearLayout llTourPatch = ViewBindings.findChildViewById(rootView, id);
      if (llTourPatch == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvFarmerName;
      TextView tvFarmerName = ViewBindings.findChildViewById(rootView, id);
      if (tvFarmerName == null) {
        break missingId;
      }

      id = R.id.tvPlot;
      TextView tvPlot = ViewBindings.findChildViewById(rootView, id);
      if (tvPlot == null) {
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

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException even though
      // all children were found.
      return new ListItemTrialVisitBinding((LinearLayout) rootView, ivComplete, ivStatus,
          llCollection, llOrderDate, llTourPatch, tvDate, tvFarmerName, tvPlot, tvStatus, view);
    }
    // Converts the numeric ID left from the failed lookup into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
