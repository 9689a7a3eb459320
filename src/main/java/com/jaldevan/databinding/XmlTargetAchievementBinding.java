/*
 * Binds the xml_target_achievement layout, a LinearLayout root with a PieChart and a month
 * Spinner, to typed fields. Callers either inflate through one of the inflate overloads or wrap an
 * existing view with bind. Every path ends in bind, which checks the chart first and then the
 * spinner before constructing the binding.
 */
package com.jaldevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldevan.R;
import com.github.mikephil.charting.charts.PieChart;

public final class XmlTargetAchievementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final Spinner spMonth;

  private XmlTargetAchievementBinding(@NonNull LinearLayout rootView, @NonNull PieChart pieChart,
      @NonNull Spinner spMonth) {
    this.rootView = rootView;
    this.pieChart = pieChart;
    this.spMonth = spMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlTargetAchievementBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlTargetAchievementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xml_target_achievement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlTargetAchievementBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.pieChart;
      // If the chart is absent, the spinner lookup never runs and the exception names pieChart,
      // for example as com.jaldevan:id/pieChart.
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.spMonth;
      Spinner spMonth = ViewBindings.findChildViewById(rootView, id);
      if (spMonth == null) {
        break missingId;
      }

      return new XmlTargetAchievementBinding((LinearLayout) rootView, pieChart, spMonth);
    }
    // Reached only through a break, so id holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
