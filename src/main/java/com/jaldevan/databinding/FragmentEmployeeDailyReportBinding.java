/*
 * Keeps direct references to the views of the employee daily report layout: a LinearLayout root
 * holding a date input, two LinearLayouts, a RecyclerView, a Spinner and a TableRow. A caller gets
 * an instance from one of the inflate overloads or by handing an existing view to bind. Either
 * way, bind looks up all six children by id and builds the holder only if each one is found, so no
 * public field is ever null. getRoot returns the root for the host to display.
 */
package com.jaldevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldevan.R;
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentEmployeeDailyReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText etFromDate;

  @NonNull
  public final LinearLayout llBackgroundImage;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final RecyclerView rvDailyList;

  @NonNull
  public final Spinner spEmpSelect;

  @NonNull
  public final TableRow trEmpSearch;

  /**
   * Private, so an instance can only come from bind, after every argument has been found.
   */
  private FragmentEmployeeDailyReportBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText etFromDate, @NonNull LinearLayout llBackgroundImage,
      @NonNull LinearLayout llFilter, @NonNull RecyclerView rvDailyList,
      @NonNull Spinner spEmpSelect, @NonNull TableRow trEmpSearch) {
    this.rootView = rootView;
    this.etFromDate = etFromDate;
    this.llBackgroundImage = llBackgroundImage;
    this.llFilter = llFilter;
    this.rvDailyList = rvDailyList;
    this.spEmpSelect = spEmpSelect;
    this.trEmpSearch = trEmpSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmployeeDailyReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root's own layout parameters have nothing to resolve against, and
    // the view is left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmployeeDailyReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build matching layout parameters, but the inflater
    // never attaches the view; that is done by hand on the next line. A true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_employee_daily_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmployeeDailyReportBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    // The ids are checked in field order, and the first absent one ends the block. For example, if
    // etFromDate is found but llBackgroundImage is not, id still holds R.id.llBackgroundImage when
    // the block is left.
    missingId: {
      id = R.id.etFromDate;
      TextInputEditText etFromDate = ViewBindings.findChildViewById(rootView, id);
      if (etFromDate == null) {
        break missingId;
      }

      id = R.id.llBackgroundImage;
      LinearLayout llBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (llBackgroundImage == null) {
        break missingId;
      }

      id = R.id.llFilter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.rvDailyList;
      RecyclerView rvDailyList = ViewBindings.findChildViewById(rootView, id);
      if (rvDailyList == null) {
        break missingId;
      }

      id = R.id.spEmpSelect;
      Spinner spEmpSelect = ViewBindings.findChildViewById(rootView, id);
      if (spEmpSelect == null) {
        break missingId;
      }

      id = R.id.trEmpSearch;
      TableRow trEmpSearch = ViewBindings.findChildViewById(rootView, id);
      if (trEmpSearch == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentEmployeeDailyReportBinding((LinearLayout) rootView, etFromDate,
          llBackgroundImage, llFilter, rvDailyList, spEmpSelect, trEmpSearch);
    }
    // This is reached only through a break. getResourceName turns the numeric id into its full
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
