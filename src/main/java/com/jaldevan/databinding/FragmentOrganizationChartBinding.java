/*
 * Binds the organization chart layout, a LinearLayout root holding one RecyclerView. inflate
 * creates the view and hands it to bind. bind finds the list by id and wraps it with the root, or
 * throws a NullPointerException naming the id when it is absent.
 */
package com.jaldevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldevan.R;

public final class FragmentOrganizationChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvOrganizationChart;

  private FragmentOrganizationChartBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvOrganizationChart) {
    this.rootView = rootView;
    this.rvOrganizationChart = rvOrganizationChart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrganizationChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached; the caller adds getRoot where it is
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrganizationChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters. A true attachToParent needs a non-null parent,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.fragment__organization__chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrganizationChartBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.rvOrganizationChart;
      RecyclerView rvOrganizationChart = ViewBindings.findChildViewById(rootView, id);
      if (rvOrganizationChart == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new FragmentOrganizationChartBinding((LinearLayout) rootView, rvOrganizationChart);
    }
    // Reached only through the break, so id is R.id.rvOrganizationChart and its full resource name
    // becomes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
