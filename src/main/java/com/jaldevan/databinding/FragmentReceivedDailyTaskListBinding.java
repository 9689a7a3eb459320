/*
 * Binds the fragment_received_daily_task_list layout to typed fields: two date EditTexts, a search
 * ImageView, a RecyclerView and a SwipeRefreshLayout, all under a LinearLayout root. Both inflate
 * overloads lead into bind. bind looks up each child by ID in a fixed order and either builds the
 * immutable holder or throws for the first view it cannot find.
 */
package com.jaldevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldevan.R;

public final class FragmentReceivedDailyTaskListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etFromDate;

  @NonNull
  public final EditText etToDate;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout srlTourPlanList;

  private FragmentReceivedDailyTaskListBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etFromDate, @NonNull EditText etToDate, @NonNull ImageView ivSearch,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout srlTourPlanList) {
    this.rootView = rootView;
    this.etFromDate = etFromDate;
    this.etToDate = etToDate;
    this.ivSearch = ivSearch;
    this.recyclerView = recyclerView;
    this.srlTourPlanList = srlTourPlanList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReceivedDailyTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes have no container to be resolved
    // against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReceivedDailyTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters can be resolved against it.
    // Attachment is kept false here and done with addView below, so bind always receives the
    // layout's own root and not the parent.
    View root = inflater.inflate(R.layout.fragment_received_daily_task_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReceivedDailyTaskListBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives every lookup one shared failure exit: each null result breaks out
    // while id still holds the ID that was not found. For example, if both date fields exist but
    // ivSearch is absent, id equals R.id.ivSearch when the exception is built.
    missingId: {
      id = R.id.etFromDate;
      EditText etFromDate = ViewBindings.findChildViewById(rootView, id);
      if (etFromDate == null) {
        break missingId;
      }

      id = R.id.etToDate;
      EditText etToDate = ViewBindings.findChildViewById(rootView, id);
      if (etToDate == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.srlTourPlanList;
      SwipeRefreshLayout srlTourPlanList = ViewBindings.findChildViewById(rootView, id);
      if (srlTourPlanList == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a LinearLayout; any other root type fails with
      // ClassCastException instead of the missing-view error.
      return new FragmentReceivedDailyTaskListBinding((LinearLayout) rootView, etFromDate, etToDate,
          ivSearch, recyclerView, srlTourPlanList);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message names
    // the view, for example ending in id/ivSearch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
