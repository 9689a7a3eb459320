/*
 * Wraps the xml_add_products layout, whose root is a LinearLayout, and holds typed references to a
 * confirm button, two AutoCompleteTextViews, two RecyclerViews and a grand-total TextView. Both
 * inflate overloads inflate the layout and pass the root to bind, and callers can also call bind
 * on a view they have already inflated. bind finds all six children by ID before it calls the
 * private constructor, so every field of a built instance is non-null and set only once.
 */
package com.jaldevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldevan.R;

public final class XmlAddProductsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirmOrder;

  @NonNull
  public final AutoCompleteTextView dealerAutocomplete;

  @NonNull
  public final AutoCompleteTextView productAutocomplete;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewCategories;

  @NonNull
  public final TextView tvGrandTotal;

  private XmlAddProductsBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirmOrder,
      @NonNull AutoCompleteTextView dealerAutocomplete,
      @NonNull AutoCompleteTextView productAutocomplete, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerViewCategories, @NonNull TextView tvGrandTotal) {
    this.rootView = rootView;
    this.btnConfirmOrder = btnConfirmOrder;
    this.dealerAutocomplete = dealerAutocomplete;
    this.productAutocomplete = productAutocomplete;
    this.recyclerView = recyclerView;
    this.recyclerViewCategories = recyclerViewCategories;
    this.tvGrandTotal = tvGrandTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlAddProductsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlAddProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params that suit the parent
    // without adding the view, so attaching happens below and bind sees the same root either way.
    View root = inflater.inflate(R.layout.xml_add_products, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlAddProductsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID, which is reported below.
    int id;
    // Lookups run in a fixed order and id is set before each one, so on a break it holds the first
    // ID not found. For example, if the button is found but dealerAutocomplete is not, the message
    // names dealerAutocomplete and the later four lookups never run.
    missingId: {
      id = R.id.btnConfirmOrder;
      Button btnConfirmOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmOrder == null) {
        break missingId;
      }

      id = R.id.dealerAutocomplete;
      AutoCompleteTextView dealerAutocomplete = ViewBindings.findChildViewById(rootView, id);
      if (dealerAutocomplete == null) {
        break missingId;
      }

      id = R.id.productAutocomplete;
      AutoCompleteTextView productAutocomplete = ViewBindings.findChildViewById(rootView, id);
      if (productAutocomplete == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerViewCategories;
      RecyclerView recyclerViewCategories = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCategories == null) {
        break missingId;
      }

      id = R.id.tvGrandTotal;
      TextView tvGrandTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvGrandTotal == null) {
        break missingId;
      }

      // Even with all six children found, this cast throws ClassCastException if the passed root
      // is not a LinearLayout.
      return new XmlAddProductsBinding((LinearLayout) rootView, btnConfirmOrder, dealerAutocomplete,
          productAutocomplete, recyclerView, recyclerViewCategories, tvGrandTotal);
    }
    // getResourceName turns the numeric ID into its full resource name so the message is readable,
    // and it throws Resources.NotFoundException if those resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
