/*
 * Binds the xml_target_achivement layout to seven typed fields under a LinearLayout root: three
 * TextInputEditText inputs, a PieChart, two RadioButtons and a month Spinner. inflate builds the
 * view tree and hands it to bind, which resolves the children in a fixed order. It constructs the
 * binding only when all seven are present. The first missing view stops the remaining lookups and
 * is reported by its resource name, so any later absent views go unreported until that one is
 * added.
 */
package com.jaldevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldevan.R;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.textfield.TextInputEditText;

public final class XmlTargetAchivementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText etAchievement;

  @NonNull
  public final TextInputEditText etPendingTarget;

  @NonNull
  public final TextInputEditText etTarget;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final RadioButton rbCollection;

  @NonNull
  public final RadioButton rbSales;

  @NonNull
  public final Spinner spMonth;

  /**
   * Arguments follow the order of the field declarations, and bind passes them in that order, so a
   * new view must be added to both places.
   */
  private XmlTargetAchivementBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText etAchievement, @NonNull TextInputEditText etPendingTarget,
      @NonNull TextInputEditText etTarget, @NonNull PieChart pieChart,
      @NonNull RadioButton rbCollection, @NonNull RadioButton rbSales, @NonNull Spinner spMonth) {
    this.rootView = rootView;
    this.etAchievement = etAchievement;
    this.etPendingTarget = etPendingTarget;
    this.etTarget = etTarget;
    this.pieChart = pieChart;
    this.rbCollection = rbCollection;
    this.rbSales = rbSales;
    this.spMonth = spMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlTargetAchivementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlTargetAchivementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when a parent is given, so the parent only contributes
    // layout params until addView runs.
    View root = inflater.inflate(R.layout.xml_target_achivement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlTargetAchivementBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.etAchievement;
      TextInputEditText etAchievement = ViewBindings.findChildViewById(rootView, id);
      if (etAchievement == null) {
        break missingId;
      }

      id = R.id.etPendingTarget;
      TextInputEditText etPendingTarget = ViewBindings.findChildViewById(rootView, id);
      if (etPendingTarget == null) {
        break missingId;
      }

      // Example: if etTarget is missing, etAchievement and etPendingTarget have already been found
      // and id is set to R.id.etTarget. The throw then names that id, and pieChart, rbCollection,
      // rbSales and spMonth are never looked up.
      id = R.id.etTarget;
      TextInputEditText etTarget = ViewBindings.findChildViewById(rootView, id);
      if (etTarget == null) {
        break missingId;
      }

      id = R.id.pieChart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.rbCollection;
      RadioButton rbCollection = ViewBindings.findChildViewById(rootView, id);
      if (rbCollection == null) {
        break missingId;
      }

      id = R.id.rbSales;
      RadioButton rbSales = ViewBindings.findChildViewById(rootView, id);
      if (rbSales == null) {
        break missingId;
      }

      id = R.id.spMonth;
      Spinner spMonth = ViewBindings.findChildViewById(rootView, id);
      if (spMonth == null) {
        break missingId;
      }

      // Reaching this line means each of the seven lookups returned non-null, which the @NonNull
      // fields rely on.
      return new XmlTargetAchivementBinding((LinearLayout) rootView, etAchievement, etPendingTarget,
          etTarget, pieChart, rbCollection, rbSales, spMonth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
