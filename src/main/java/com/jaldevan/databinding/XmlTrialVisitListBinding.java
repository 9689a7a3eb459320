/*
 * Binds the xml_trial_visit_list layout to typed fields: a LinearLayout root with from and to date
 * EditTexts, a search ImageView and a RecyclerView. inflate produces the view tree, and bind looks
 * up the four children in order. bind either constructs the binding or throws, naming the first id
 * it could not find. getRoot exposes the root for a caller to display.
 */
package com.jaldevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldevan.R;

public final class XmlTrialVisitListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etFromDate;

  @NonNull
  public final EditText etToDate;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RecyclerView recyclerView;

  private XmlTrialVisitListBinding(@NonNull LinearLayout rootView, @NonNull EditText etFromDate,
      @NonNull EditText etToDate, @NonNull ImageView ivSearch,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.etFromDate = etFromDate;
    this.etToDate = etToDate;
    this.ivSearch = ivSearch;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlTrialVisitListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a parentless inflate; the caller attaches getRoot itself if it needs to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlTrialVisitListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xml_trial_visit_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlTrialVisitListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.etFromDate;
      // The search covers descendants of rootView, so a view nested in an inner container is still
      // found.
      EditText etFromDate = ViewBindings.findChildViewById(rootView, id);
      if (etFromDate == null) {
        break missingId;
      }

      id = R.id.etToDate;
      EditText etToDate = ViewBindings.findChildViewById(rootView, id);
      if (etToDate == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, matching the type that getRoot
      // returns.
      return new XmlTrialVisitListBinding((LinearLayout) rootView, etFromDate, etToDate, ivSearch,
          recyclerView);
    }
    // Only breaks reach here, so id is the last one assigned, for example R.id.ivSearch when the
    // two date fields exist but the search icon does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
