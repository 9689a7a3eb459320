/*
 * Gives typed access to the views of the list_leave_details layout: a LinearLayout root holding a
 * TableRow and three text views. inflate builds the tree and hands it to bind, which looks up each
 * of the four children by ID and creates the holder only when all are present. A missing child
 * stops with a NullPointerException naming its resource ID.
 */
package com.jaldevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldevan.R;

public final class ListLeaveDetailsBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableRow tblLeaveDetails;

  @NonNull
  public final TextView tvAssignedLeave;

  @NonNull
  public final TextView tvLeaveType;

  @NonNull
  public final TextView tvRemainingLeaves;

  private ListLeaveDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TableRow tblLeaveDetails, @NonNull TextView tvAssignedLeave,
      @NonNull TextView tvLeaveType, @NonNull TextView tvRemainingLeaves) {
    this.rootView = rootView;
    this.tblLeaveDetails = tblLeaveDetails;
    this.tvAssignedLeave = tvAssignedLeave;
    this.tvLeaveType = tvLeaveType;
    this.tvRemainingLeaves = tvRemainingLeaves;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListLeaveDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root's layout_* attributes get no parent to
    // produce layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListLeaveDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, so root is the layout's own root; parent is passed only
    // for layout params.
    View root = inflater.inflate(R.layout.list_leave_details, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListLeaveDetailsBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing is reported by its ID.
    int id;
    // Each null lookup leaves this block through the label with id holding the ID just tried; for
    // example, if tvLeaveType is absent the checks stop there and tvRemainingLeaves is never
    // looked up.
    missingId: {
      id = R.id.tblLeaveDetails;
      TableRow tblLeaveDetails = ViewBindings.findChildViewById(rootView, id);
      if (tblLeaveDetails == null) {
        break missingId;
      }

      id = R.id.tvAssignedLeave;
      TextView tvAssignedLeave = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignedLeave == null) {
        break missingId;
      }

      id = R.id.tvLeaveType;
      TextView tvLeaveType = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveType == null) {
        break missingId;
      }

      id = R.id.tvRemainingLeaves;
      TextView tvRemainingLeaves = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingLeaves == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ListLeaveDetailsBinding((LinearLayout) rootView, tblLeaveDetails, tvAssignedLeave,
          tvLeaveType, tvRemainingLeaves);
    }
    // The failed ID becomes its full resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
