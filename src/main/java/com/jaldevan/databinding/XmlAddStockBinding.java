/*
 * Binds the xml_add_stock layout, whose root is a LinearLayout, to a dealer AutoCompleteTextView,
 * a Next button, a Material TextInputEditText for the stock date and a category Spinner. The
 * inflate overloads inflate the layout and defer to bind, which looks up the four children in
 * order and calls the private constructor only when none is missing. A missing child throws
 * NullPointerException with its ID name.
 */
package com.jaldevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldevan.R;
import com.google.android.material.textfield.TextInputEditText;

public final class XmlAddStockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView atvDealerName;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final TextInputEditText etStockDate;

  @NonNull
  public final Spinner spCategory;

  private XmlAddStockBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView atvDealerName, @NonNull Button btnNext,
      @NonNull TextInputEditText etStockDate, @NonNull Spinner spCategory) {
    this.rootView = rootView;
    this.atvDealerName = atvDealerName;
    this.btnNext = btnNext;
    this.etStockDate = etStockDate;
    this.spCategory = spCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlAddStockBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlAddStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching builds matching layout params, and the
    // optional add follows below.
    View root = inflater.inflate(R.layout.xml_add_stock, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, otherwise this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlAddStockBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID, which is reported below.
    int id;
    // id always holds the ID being searched, so a break reports that view. For example, if only
    // spCategory is missing, the three views already found are discarded and the message names
    // spCategory.
    missingId: {
      id = R.id.atvDealerName;
      AutoCompleteTextView atvDealerName = ViewBindings.findChildViewById(rootView, id);
      if (atvDealerName == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.etStockDate;
      // The view with this ID must be a TextInputEditText or a subclass of it. The generic lookup
      // result is cast on assignment, so a plain EditText here throws ClassCastException, not the
      // missing-view exception.
      TextInputEditText etStockDate = ViewBindings.findChildViewById(rootView, id);
      if (etStockDate == null) {
        break missingId;
      }

      id = R.id.spCategory;
      Spinner spCategory = ViewBindings.findChildViewById(rootView, id);
      if (spCategory == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here after all four children
      // are found.
      return new XmlAddStockBinding((LinearLayout) rootView, atvDealerName, btnNext, etStockDate,
          spCategory);
    }
    // Turns the missing numeric ID into its resource name for the message, or throws
    // Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
