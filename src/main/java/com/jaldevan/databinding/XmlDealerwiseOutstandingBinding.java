/*
 * Gives typed access to the views of the xml_dealerwise_outstanding layout: a LinearLayout root, a
 * RecyclerView and three TextViews, tvBalance, tvDispatcAmount and tvPaidAmount. inflate creates
 * the hierarchy and passes its root to bind, which looks up the four children and returns a
 * binding only if all of them are found. coordinatorLayout refers to the root view itself rather
 * than to a child.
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

public final class XmlDealerwiseOutstandingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the root LinearLayout a second time; bind fills it from the root, not from a child
   * lookup.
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
  public final TextView tvPaidAmount;

  private XmlDealerwiseOutstandingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout coordinatorLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvBalance, @NonNull TextView tvDispatcAmount,
      @NonNull TextView tvPaidAmount) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.recyclerView = recyclerView;
    this.tvBalance = tvBalance;
    this.tvDispatcAmount = tvDispatcAmount;
    this.tvPaidAmount = tvPaidAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlDealerwiseOutstandingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout_ attributes on the root element are not applied as
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlDealerwiseOutstandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xml_dealerwise_outstanding, parent, false);
    // Attaching after inflation keeps the returned root as this layout's view; a null parent here
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Casting the root first means a root of another type fails with ClassCastException before any
   * child is searched.
   */
  @NonNull
  public static XmlDealerwiseOutstandingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    LinearLayout coordinatorLayout = (LinearLayout) rootView;

    int id;
    // The lookups run in the order recyclerView, tvBalance, tvDispatcAmount, tvPaidAmount; id
    // holds the last one tried, so the thrown message names the first one that is missing.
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

      id = R.id.tvPaidAmount;
      TextView tvPaidAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPaidAmount == null) {
        break missingId;
      }

      return new XmlDealerwiseOutstandingBinding((LinearLayout) rootView, coordinatorLayout,
          recyclerView, tvBalance, tvDispatcAmount, tvPaidAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
