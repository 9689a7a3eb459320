/*
 * Gives typed access to the views of the xml_dealer_outstanding_report layout: a LinearLayout
 * root, a RecyclerView and four TextViews. bind resolves those children by id, and the inflate
 * overloads inflate the layout and hand its root to bind. coordinatorLayout is not a separate
 * child, because bind sets it to the root itself, so it and getRoot return the same view.
 */
package com.jaldevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldevan.R;

public final class XmlDealerOutstandingReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView; bind assigns it from the root, not from a child lookup.
   */
  @NonNull
  public final LinearLayout coordinatorLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvDispatcAmount;

  @NonNull
  public final TextView tvOrderAmount;

  @NonNull
  public final TextView tvPaidAmount;

  private XmlDealerOutstandingReportBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout coordinatorLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvBalance, @NonNull TextView tvDispatcAmount,
      @NonNull TextView tvOrderAmount, @NonNull TextView tvPaidAmount) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.recyclerView = recyclerView;
    this.tvBalance = tvBalance;
    this.tvDispatcAmount = tvDispatcAmount;
    this.tvOrderAmount = tvOrderAmount;
    this.tvPaidAmount = tvPaidAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlDealerOutstandingReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlDealerOutstandingReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that bind receives this layout's root; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.xml_dealer_outstanding_report, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root cast runs before any lookup, so a root that is not a LinearLayout fails with
   * ClassCastException rather than with a missing-id error.
   */
  @NonNull
  public static XmlDealerOutstandingReportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    LinearLayout coordinatorLayout = (LinearLayout) rootView;

    int id;
    // id is set before each search, so a failed lookup breaks out with id naming the first missing
    // view, checked in the order recyclerView, tvBalance, tvDispatcAmount, tvOrderAmount,
    // tvPaidAmount.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvDispatcAmount;
      TextView tvDispatcAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDispatcAmount == null) {
        break missingId;
      }

      id = R.id.tvOrderAmount;
      TextView tvOrderAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderAmount == null) {
        break missingId;
      }

      id = R.id.tvPaidAmount;
      TextView tvPaidAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPaidAmount == null) {
        break missingId;
      }

      // rootView is passed twice: once as the root, and once, already cast, as coordinatorLayout.
      return new XmlDealerOutstandingReportBinding((LinearLayout) rootView, coordinatorLayout,
          recyclerView, tvBalance, tvDispatcAmount, tvOrderAmount, tvPaidAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
