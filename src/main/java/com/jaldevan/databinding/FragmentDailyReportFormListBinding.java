/*
 * Gives typed access to the views of R.layout.fragment__daily__report__form__list: two buttons,
 * two date fields, a RecyclerView and two spinners under a root LinearLayout. Both inflate methods
 * end in bind. bind looks up each view in a fixed order, and the binding is built only when all
 * seven are found. The first view that is missing stops the lookup and raises a
 * NullPointerException with its resource name, so callers never receive a binding with null
 * fields.
 */
package com.jaldevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldevan.R;

public final class FragmentDailyReportFormListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final EditText etFromDate;

  @NonNull
  public final EditText etToDate;

  @NonNull
  public final RecyclerView rvDailyReportFormList;

  @NonNull
  public final Spinner spMonth;

  @NonNull
  public final Spinner spTargetStatus;

  private FragmentDailyReportFormListBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnReset, @NonNull Button btnSearch, @NonNull EditText etFromDate,
      @NonNull EditText etToDate, @NonNull RecyclerView rvDailyReportFormList,
      @NonNull Spinner spMonth, @NonNull Spinner spTargetStatus) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.btnSearch = btnSearch;
    this.etFromDate = etFromDate;
    this.etToDate = etToDate;
    this.rvDailyReportFormList = rvDailyReportFormList;
    this.spMonth = spMonth;
    this.spTargetStatus = spTargetStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDailyReportFormListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDailyReportFormListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attachToRoot is false; the view is added by
    // hand only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment__daily__report__form__list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDailyReportFormListBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Lookups run in the order listed and stop at the first miss. For example, if btnReset and
    // btnSearch are found but etFromDate is absent, id is left at R.id.etFromDate and the later
    // four views are never searched.
    missingId: {
      id = R.id.btnReset;
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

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

      id = R.id.rvDailyReportFormList;
      // The lookup result is typed by the local variable, so a view with this ID that is not a
      // RecyclerView fails with ClassCastException rather than the missing-view error.
      RecyclerView rvDailyReportFormList = ViewBindings.findChildViewById(rootView, id);
      if (rvDailyReportFormList == null) {
        break missingId;
      }

      id = R.id.spMonth;
      Spinner spMonth = ViewBindings.findChildViewById(rootView, id);
      if (spMonth == null) {
        break missingId;
      }

      id = R.id.spTargetStatus;
      Spinner spTargetStatus = ViewBindings.findChildViewById(rootView, id);
      if (spTargetStatus == null) {
        break missingId;
      }

      // Only reached when all seven lookups succeed; the root must be a LinearLayout or the cast
      // throws.
      return new FragmentDailyReportFormListBinding((LinearLayout) rootView, btnReset, btnSearch,
          etFromDate, etToDate, rvDailyReportFormList, spMonth, spTargetStatus);
    }
    // With the etFromDate example above, the message names the etFromDate resource rather than a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
