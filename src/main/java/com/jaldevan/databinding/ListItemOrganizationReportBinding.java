/*
 * Binds the list_item_organization_report layout, a LinearLayout root holding two nested linear
 * layouts, a RelativeLayout, two text views and one plain View. The inflate overloads build the
 * tree and pass its root to bind. bind finds the six views by id in a fixed order and returns a
 * binding whose public final fields never change. The first view it cannot find stops the process
 * with NullPointerException naming that id.
 */
package com.jaldevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldevan.R;

/**
 * Binding for list_item_organization_report. relariveLayot and view are named after
 * R.id.relariveLayot and R.id.view.
 */
public final class ListItemOrganizationReportBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout, the type the cast in bind checks.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCollection;

  @NonNull
  public final LinearLayout llCollectionDate;

  @NonNull
  public final RelativeLayout relariveLayot;

  @NonNull
  public final TextView tvDailyReportingDate;

  @NonNull
  public final TextView tvName;

  /**
   * Typed as View, so whatever kind of view holds this id in the layout is accepted.
   */
  @NonNull
  public final View view;

  /**
   * Reached only from bind, after every argument has passed its null check.
   */
  private ListItemOrganizationReportBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCollection, @NonNull LinearLayout llCollectionDate,
      @NonNull RelativeLayout relariveLayot, @NonNull TextView tvDailyReportingDate,
      @NonNull TextView tvName, @NonNull View view) {
    this.rootView = rootView;
    this.llCollection = llCollection;
    this.llCollectionDate = llCollectionDate;
    this.relariveLayot = relariveLayot;
    this.tvDailyReportingDate = tvDailyReportingDate;
    this.tvName = tvName;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemOrganizationReportBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent, and its layout_ attributes have no container to apply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemOrganizationReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when present, only supplies layout params; attachToRoot false keeps the returned
    // view the layout's root.
    View root = inflater.inflate(R.layout.list_item_organization_report, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemOrganizationReportBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.llCollection;
      LinearLayout llCollection = ViewBindings.findChildViewById(rootView, id);
      if (llCollection == null) {
        break missingId;
      }

      id = R.id.llCollectionDate;
      LinearLayout llCollectionDate = ViewBindings.findChildViewById(rootView, id);
      if (llCollectionDate == null) {
        break missingId;
      }

      id = R.id.relariveLayot;
      // The lookup is typed by this variable, so a view with this id that is not a RelativeLayout
      // throws ClassCastException rather than reaching the missing-id path.
      RelativeLayout relariveLayot = ViewBindings.findChildViewById(rootView, id);
      if (relariveLayot == null) {
        break missingId;
      }

      id = R.id.tvDailyReportingDate;
      TextView tvDailyReportingDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyReportingDate == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view;
      // A view of any type with this id passes here, since the variable is a plain View.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // If the layout's root is not a LinearLayout, this cast throws ClassCastException.
      return new ListItemOrganizationReportBinding((LinearLayout) rootView, llCollection,
          llCollectionDate, relariveLayot, tvDailyReportingDate, tvName, view);
    }
    // id holds the id that failed. For example, a missing tvName gives a message ending in
    // package:id/tvName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
