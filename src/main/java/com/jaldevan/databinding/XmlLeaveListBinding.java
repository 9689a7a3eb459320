/*
 * Binds the xml_leave_list layout, a LinearLayout root holding a RecyclerView and a
 * SwipeRefreshLayout, to two typed fields. inflate inflates the layout unattached and passes the
 * root to bind. bind looks both views up by id and throws for whichever one is found missing
 * first.
 */
package com.jaldevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldevan.R;

public final class XmlLeaveListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout srlLeaveList;

  private XmlLeaveListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout srlLeaveList) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.srlLeaveList = srlLeaveList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlLeaveListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlLeaveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step so that the view passed to bind is the layout root, not
    // parent.
    View root = inflater.inflate(R.layout.xml_leave_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlLeaveListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      // recyclerView is checked first, so when neither view exists the message names recyclerView
      // only.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.srlLeaveList;
      SwipeRefreshLayout srlLeaveList = ViewBindings.findChildViewById(rootView, id);
      if (srlLeaveList == null) {
        break missingId;
      }

      // The unchecked cast requires the root to be a LinearLayout; another root type fails here
      // even though both children were found.
      return new XmlLeaveListBinding((LinearLayout) rootView, recyclerView, srlLeaveList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the resource name of the missing id, not the raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
