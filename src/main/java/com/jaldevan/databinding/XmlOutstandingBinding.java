/*
 * Binds the xml_outstanding layout. The inflate methods inflate it and hand the root to bind,
 * which finds the company name input, the progress bar and the list by id and throws naming the
 * first one absent. The root LinearLayout is kept only for getRoot and is not exposed as a public
 * field.
 */
package com.jaldevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldevan.R;

/**
 * The constructor is private, so bind is the only way to get an instance, and every public view
 * field has passed its null check.
 */
public final class XmlOutstandingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView autoCompleteCompanyName;

  @NonNull
  public final ProgressBar progressBarAjax;

  @NonNull
  public final RecyclerView rvOustanding;

  private XmlOutstandingBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView autoCompleteCompanyName, @NonNull ProgressBar progressBarAjax,
      @NonNull RecyclerView rvOustanding) {
    this.rootView = rootView;
    this.autoCompleteCompanyName = autoCompleteCompanyName;
    this.progressBarAjax = progressBarAjax;
    this.rvOustanding = rvOustanding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlOutstandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlOutstandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching, so the view joins parent only through addView
    // below; attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.xml_outstanding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlOutstandingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups run autoCompleteCompanyName, then progressBar_ajax, then rvOustanding; the first
    // null one is the id reported after the block.
    missingId: {
      id = R.id.autoCompleteCompanyName;
      AutoCompleteTextView autoCompleteCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteCompanyName == null) {
        break missingId;
      }

      id = R.id.progressBar_ajax;
      ProgressBar progressBarAjax = ViewBindings.findChildViewById(rootView, id);
      if (progressBarAjax == null) {
        break missingId;
      }

      id = R.id.rvOustanding;
      RecyclerView rvOustanding = ViewBindings.findChildViewById(rootView, id);
      if (rvOustanding == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a LinearLayout fails with a
      // ClassCastException after all the lookups succeed.
      return new XmlOutstandingBinding((LinearLayout) rootView, autoCompleteCompanyName,
          progressBarAjax, rvOustanding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
