/*
 * Binds the xml_emp_target_achivement layout, whose root is a LinearLayout, to seventeen child
 * views of mixed widget types, from text inputs and radio buttons to a PieChart and a Spinner.
 * Callers get an instance only through inflate or bind. Both inflate overloads end in bind, which
 * resolves each child by id in declaration order and either returns a complete binding or throws.
 * Every field is final and is checked non-null before construction, so code holding a binding can
 * use any field without a null check.
 */
package com.jaldevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldevan.R;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.textfield.TextInputEditText;

public final class XmlEmpTargetAchivementBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(), which returns it typed as LinearLayout rather than
   * plain View.
   */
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
  public final RadioButton rbDealer;

  @NonNull
  public final RadioButton rbDemoPlot;

  @NonNull
  public final RadioButton rbFarmer;

  @NonNull
  public final RadioGroup rgOnRadioButtonClicked;

  @NonNull
  public final Spinner spMonth;

  @NonNull
  public final TextView tvAchievement;

  @NonNull
  public final TextView tvIncentive;

  @NonNull
  public final TextView tvPendingTarget;

  @NonNull
  public final TextView tvSales;

  @NonNull
  public final TextView tvTarget;

  @NonNull
  public final TextView tvTotalAchived;

  @NonNull
  public final TextView tvTotalBlance;

  @NonNull
  public final TextView tvTotalTarget;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private XmlEmpTargetAchivementBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText etAchievement, @NonNull TextInputEditText etPendingTarget,
      @NonNull TextInputEditText etTarget, @NonNull PieChart pieChart,
      @NonNull RadioButton rbDealer, @NonNull RadioButton rbDemoPlot, @NonNull RadioButton rbFarmer,
      @NonNull RadioGroup rgOnRadioButtonClicked, @NonNull Spinner spMonth,
      @NonNull TextView tvAchievement, @NonNull TextView tvIncentive,
      @NonNull TextView tvPendingTarget, @NonNull TextView tvSales, @NonNull TextView tvTarget,
      @NonNull TextView tvTotalAchived, @NonNull TextView tvTotalBlance,
      @NonNull TextView tvTotalTarget) {
    this.rootView = rootView;
    this.etAchievement = etAchievement;
    this.etPendingTarget = etPendingTarget;
    this.etTarget = etTarget;
    this.pieChart = pieChart;
    this.rbDealer = rbDealer;
    this.rbDemoPlot = rbDemoPlot;
    this.rbFarmer = rbFarmer;
    this.rgOnRadioButtonClicked = rgOnRadioButtonClicked;
    this.spMonth = spMonth;
    this.tvAchievement = tvAchievement;
    this.tvIncentive = tvIncentive;
    this.tvPendingTarget = tvPendingTarget;
    this.tvSales = tvSales;
    this.tvTarget = tvTarget;
    this.tvTotalAchived = tvTotalAchived;
    this.tvTotalBlance = tvTotalBlance;
    this.tvTotalTarget = tvTotalTarget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlEmpTargetAchivementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller adds getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlEmpTargetAchivementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only informs the root's LayoutParams, and the
    // returned view stays the layout's own root, which bind expects.
    View root = inflater.inflate(R.layout.xml_emp_target_achivement, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order below and stop at the first miss. When several views are absent, only
   * the earliest in this list, starting with etAchievement, is reported.
   */
  @NonNull
  public static XmlEmpTargetAchivementBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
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

      id = R.id.rbDealer;
      RadioButton rbDealer = ViewBindings.findChildViewById(rootView, id);
      if (rbDealer == null) {
        break missingId;
      }

      id = R.id.rbDemoPlot;
      RadioButton rbDemoPlot = ViewBindings.findChildViewById(rootView, id);
      if (rbDemoPlot == null) {
        break missingId;
      }

      id = R.id.rbFarmer;
      RadioButton rbFarmer = ViewBindings.findChildViewById(rootView, id);
      if (rbFarmer == null) {
        break missingId;
      }

      id = R.id.rgOnRadioButtonClicked;
      RadioGroup rgOnRadioButtonClicked = ViewBindings.findChildViewById(rootView, id);
      if (rgOnRadioButtonClicked == null) {
        break missingId;
      }

      id = R.id.spMonth;
      Spinner spMonth = ViewBindings.findChildViewById(rootView, id);
      if (spMonth == null) {
        break missingId;
      }

      id = R.id.tvAchievement;
      TextView tvAchievement = ViewBindings.findChildViewById(rootView, id);
      if (tvAchievement == null) {
        break missingId;
      }

      id = R.id.tvIncentive;
      TextView tvIncentive = ViewBindings.findChildViewById(rootView, id);
      if (tvIncentive == null) {
        break missingId;
      }

      id = R.id.tvPendingTarget;
      TextView tvPendingTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvPendingTarget == null) {
        break missingId;
      }

      id = R.id.tvSales;
      TextView tvSales = ViewBindings.findChildViewById(rootView, id);
      if (tvSales == null) {
        break missingId;
      }

      id = R.id.tvTarget;
      TextView tvTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvTarget == null) {
        break missingId;
      }

      id = R.id.tvTotalAchived;
      TextView tvTotalAchived = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAchived == null) {
        break missingId;
      }

      id = R.id.tvTotalBlance;
      TextView tvTotalBlance = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalBlance == null) {
        break missingId;
      }

      id = R.id.tvTotalTarget;
      TextView tvTotalTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTarget == null) {
        break missingId;
      }

      // The cast happens only after all seventeen lookups succeed. A root that is not a
      // LinearLayout therefore gives ClassCastException, not the missing-view
      // NullPointerException.
      return new XmlEmpTargetAchivementBinding((LinearLayout) rootView, etAchievement,
          etPendingTarget, etTarget, pieChart, rbDealer, rbDemoPlot, rbFarmer,
          rgOnRadioButtonClicked, spMonth, tvAchievement, tvIncentive, tvPendingTarget, tvSales,
          tvTarget, tvTotalAchived, tvTotalBlance, tvTotalTarget);
    }
    // For example, if only spMonth is absent, the first eight lookups pass and the ninth breaks
    // with id equal to R.id.spMonth. The message then ends with a resource name of the form
    // package:id/spMonth.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
