/*
 * Binds the xml_expense_list layout to its LinearLayout root and five child views found by id.
 * inflate builds the view tree and hands it to bind. bind checks the views in a fixed order and
 * either builds the binding or throws NullPointerException carrying the resource name of the first
 * absent id.
 */
package com.jaldevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldevan.R;

public final class XmlExpenseListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final EditText etFromDate;

  @NonNull
  public final EditText etToDate;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout srlExpenseList;

  private XmlExpenseListBinding(@NonNull LinearLayout rootView, @NonNull Button btnSearch,
      @NonNull EditText etFromDate, @NonNull EditText etToDate, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout srlExpenseList) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.etFromDate = etFromDate;
    this.etToDate = etToDate;
    this.recyclerView = recyclerView;
    this.srlExpenseList = srlExpenseList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlExpenseListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, leaving the inflated root for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlExpenseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root and not parent. The
    // parent only lets the inflater build matching LayoutParams.
    View root = inflater.inflate(R.layout.xml_expense_list, parent, false);
    // Calling with attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches beneath rootView. Each of the five views, including srlExpenseList,
   * must be a descendant of the root, not the root itself.
   */
  @NonNull
  public static XmlExpenseListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.srlExpenseList;
      SwipeRefreshLayout srlExpenseList = ViewBindings.findChildViewById(rootView, id);
      if (srlExpenseList == null) {
        break missingId;
      }

      // The cast runs only after every lookup passes, so a root of another type gives
      // ClassCastException here.
      return new XmlExpenseListBinding((LinearLayout) rootView, btnSearch, etFromDate, etToDate,
          recyclerView, srlExpenseList);
    }
    // For example, with btnSearch present but etFromDate absent, the break leaves id at
    // R.id.etFromDate, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
