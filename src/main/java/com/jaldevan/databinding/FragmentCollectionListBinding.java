/*
 * Inflates or wraps the fragment__collection__list layout and exposes its collection list, two
 * spinners, swipe-refresh container, total row and total-amount text view as non-null fields.
 * Inflate builds the view tree and passes its root to bind. Bind finds each child by id in field
 * order, and it creates the binding only when all six are present. Otherwise it throws a
 * NullPointerException that carries the resource name of the first id it could not find.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldevan.R;
import com.jaldevan.utils.Class_MyTextView;

public final class FragmentCollectionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCollection;

  @NonNull
  public final Spinner spMonth;

  @NonNull
  public final Spinner spTargetStatus;

  @NonNull
  public final SwipeRefreshLayout srlFarmerList;

  @NonNull
  public final TableRow tblTotal;

  @NonNull
  public final Class_MyTextView tvTotalAmount;

  private FragmentCollectionListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvCollection, @NonNull Spinner spMonth,
      @NonNull Spinner spTargetStatus, @NonNull SwipeRefreshLayout srlFarmerList,
      @NonNull TableRow tblTotal, @NonNull Class_MyTextView tvTotalAmount) {
    this.rootView = rootView;
    this.rvCollection = rvCollection;
    this.spMonth = spMonth;
    this.spTargetStatus = spTargetStatus;
    this.srlFarmerList = srlFarmerList;
    this.tblTotal = tblTotal;
    this.tvTotalAmount = tvTotalAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use the parent only for layout params; attaching is done by
    // the check below.
    View root = inflater.inflate(R.layout.fragment__collection__list, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent makes this throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectionListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.rvCollection;
      RecyclerView rvCollection = ViewBindings.findChildViewById(rootView, id);
      if (rvCollection == null) {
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

      id = R.id.srlFarmerList;
      SwipeRefreshLayout srlFarmerList = ViewBindings.findChildViewById(rootView, id);
      if (srlFarmerList == null) {
        break missingId;
      }

      // The field name tblTotal differs from the layout id tbl_total, so a search for this row in
      // the layout must use tbl_total.
      id = R.id.tbl_total;
      TableRow tblTotal = ViewBindings.findChildViewById(rootView, id);
      if (tblTotal == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      // The layout must use Class_MyTextView for this id, or the assignment throws
      // ClassCastException.
      Class_MyTextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; another root type throws
      // ClassCastException.
      return new FragmentCollectionListBinding((LinearLayout) rootView, rvCollection, spMonth,
          spTargetStatus, srlFarmerList, tblTotal, tvTotalAmount);
    }
    // Example: if rvCollection and spMonth are present but spTargetStatus is missing, id holds
    // R.id.spTargetStatus, and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
