/*
 * Gives typed access to the 35 child views of the list_item_leave_list layout, whose root must be
 * a LinearLayout. Those children are two Buttons, one ImageView, sixteen LinearLayouts, fifteen
 * TextViews and one plain View. Both inflate overloads create the view tree and pass its root to
 * bind, the only place the private constructor is called. bind resolves each id in the same order
 * as the fields are declared and stops at the first absent one, so every reference is set or no
 * binding exists.
 */
package com.jaldevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldevan.R;

public final class ListItemLeaveListBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnApproved;

  @NonNull
  public final Button btnReject;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llApproveByHr;

  @NonNull
  public final LinearLayout llApproveByName;

  @NonNull
  public final LinearLayout llEmpName;

  @NonNull
  public final LinearLayout llHRReason;

  @NonNull
  public final LinearLayout llOrder;

  @NonNull
  public final LinearLayout llOrderDate;

  @NonNull
  public final LinearLayout llOrderFor;

  @NonNull
  public final LinearLayout llPendingBy;

  @NonNull
  public final LinearLayout llPendingByHr;

  @NonNull
  public final LinearLayout llReason;

  @NonNull
  public final LinearLayout llRejectedBy;

  @NonNull
  public final LinearLayout llRejectedByHr;

  @NonNull
  public final LinearLayout llReportingRemark;

  @NonNull
  public final LinearLayout llStatusBtn;

  @NonNull
  public final LinearLayout llText;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final TextView tvAprroveBy;

  @NonNull
  public final TextView tvAprroveByHr;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEmpName;

  @NonNull
  public final TextView tvFromDate;

  @NonNull
  public final TextView tvHRReason;

  @NonNull
  public final TextView tvPendingBy;

  @NonNull
  public final TextView tvPendingByHr;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvRejectedBy;

  @NonNull
  public final TextView tvRejectedByHr;

  @NonNull
  public final TextView tvReportingReason;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvToDate;

  @NonNull
  public final TextView tvType;

  /**
   * Typed as plain View, so a view of any class carrying R.id.view satisfies its lookup.
   */
  @NonNull
  public final View view;

  /**
   * Receives the root and 35 children in the exact order bind passes them. Because many parameters
   * share a type, swapping two of the same type still compiles but wires the wrong view into a
   * field.
   */
  private ListItemLeaveListBinding(@NonNull LinearLayout rootView, @NonNull Button btnApproved,
      @NonNull Button btnReject, @NonNull ImageView ivStatus,
      @NonNull LinearLayout llApproveByHr, @NonNull LinearLayout llApproveByName,
      @NonNull LinearLayout llEmpName, @NonNull LinearLayout llHRReason,
      @NonNull LinearLayout llOrder, @NonNull LinearLayout llOrderDate,
      @NonNull LinearLayout llOrderFor, @NonNull LinearLayout llPendingBy,
      @NonNull LinearLayout llPendingByHr, @NonNull LinearLayout llReason,
      @NonNull LinearLayout llRejectedBy, @NonNull LinearLayout llRejectedByHr,
      @NonNull LinearLayout llReportingRemark, @NonNull LinearLayout llStatusBtn,
      @NonNull LinearLayout llText, @NonNull LinearLayout llType, @NonNull TextView tvAprroveBy,
      @NonNull TextView tvAprroveByHr, @NonNull TextView tvDate, @NonNull TextView tvEmpName,
      @NonNull TextView tvFromDate, @NonNull TextView tvHRReason, @NonNull TextView tvPendingBy,
      @NonNull TextView tvPendingByHr, @NonNull TextView tvReason, @NonNull TextView tvRejectedBy,
      @NonNull TextView tvRejectedByHr, @NonNull TextView tvReportingReason,
      @NonNull TextView tvStatus, @NonNull TextView tvToDate, @NonNull TextView tvType,
      @NonNull View view) {
    // Only stores references; no view is read or changed during construction.
    this.rootView = rootView;
    this.btnApproved = btnApproved;
    this.btnReject = btnReject;
    this.ivStatus = ivStatus;
    this.llApproveByHr = llApproveByHr;
    this.llApproveByName = llApproveByName;
    this.llEmpName = llEmpName;
    this.llHRReason = llHRReason;
    this.llOrder = llOrder;
    this.llOrderDate = llOrderDate;
    this.llOrderFor = llOrderFor;
    this.llPendingBy = llPendingBy;
    this.llPendingByHr = llPendingByHr;
    this.llReason = llReason;
    this.llRejectedBy = llRejectedBy;
    this.llRejectedByHr = llRejectedByHr;
    this.llReportingRemark = llReportingRemark;
    this.llStatusBtn = llStatusBtn;
    this.llText = llText;
    this.llType = llType;
    this.tvAprroveBy = tvAprroveBy;
    this.tvAprroveByHr = tvAprroveByHr;
    this.tvDate = tvDate;
    this.tvEmpName = tvEmpName;
    this.tvFromDate = tvFromDate;
    this.tvHRReason = tvHRReason;
    this.tvPendingBy = tvPendingBy;
    this.tvPendingByHr = tvPendingByHr;
    this.tvReason = tvReason;
    this.tvRejectedBy = tvRejectedBy;
    this.tvRejectedByHr = tvRejectedByHr;
    this.tvReportingReason = tvReportingReason;
    this.tvStatus = tvStatus;
    this.tvToDate = tvToDate;
    this.tvType = tvType;
    this.view = view;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers get the root without a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLeaveListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no container LayoutParams are generated for the root, and the view stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLeaveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the item's own root, which bind needs. Passing true
    // would return parent instead, and bind would then receive the container.
    View root = inflater.inflate(R.layout.list_item_leave_list, parent, false);
    // Attaching is done here by hand. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLeaveListBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that, after any break, it identifies the lookup that
    // failed.
    int id;
    missingId: {
      // Lookups follow field declaration order, so when several ids are missing, only the first in
      // this order is reported.
      id = R.id.btnApproved;
      // findChildViewById is generic, so the cast to Button happens on assignment. A view of an
      // unrelated class under this id throws ClassCastException instead of reaching the missing-id
      // path.
      Button btnApproved = ViewBindings.findChildViewById(rootView, id);
      if (btnApproved == null) {
        break missingId;
      }

      id = R.id.btnReject;
      Button btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      // The ImageView assignment also accepts subclasses, such as AppCompatImageView, carrying
      // this id.
      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      // Each search runs findViewById over every direct child's subtree. These LinearLayouts may
      // therefore sit at any depth below the root, but the root itself is never matched.
      id = R.id.llApproveByHr;
      LinearLayout llApproveByHr = ViewBindings.findChildViewById(rootView, id);
      if (llApproveByHr == null) {
        break missingId;
      }

      id = R.id.llApproveByName;
      LinearLayout llApproveByName = ViewBindings.findChildViewById(rootView, id);
      if (llApproveByName == null) {
        break missingId;
      }

      id = R.id.llEmpName;
      LinearLayout llEmpName = ViewBindings.findChildViewById(rootView, id);
      if (llEmpName == null) {
        break missingId;
      }

      id = R.id.llHRReason;
      LinearLayout llHRReason = ViewBindings.findChildViewById(rootView, id);
      if (llHRReason == null) {
        break missingId;
      }

      id = R.id.llOrder;
      LinearLayout llOrder = ViewBindings.findChildViewById(rootView, id);
      if (llOrder == null) {
        break missingId;
      }

      id = R.id.llOrderDate;
      LinearLayout llOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (llOrderDate == null) {
        break missingId;
      }

      id = R.id.llOrderFor;
      LinearLayout llOrderFor = ViewBindings.findChildViewById(rootView, id);
      if (llOrderFor == null) {
        break missingId;
      }

      id = R.id.llPendingBy;
      LinearLayout llPendingBy = ViewBindings.findChildViewById(rootView, id);
      if (llPendingBy == null) {
        break missingId;
      }

      id = R.id.llPendingByHr;
      LinearLayout llPendingByHr = ViewBindings.findChildViewById(rootView, id);
      if (llPendingByHr == null) {
        break missingId;
      }

      id = R.id.llReason;
      LinearLayout llReason = ViewBindings.findChildViewById(rootView, id);
      if (llReason == null) {
        break missingId;
      }

      id = R.id.llRejectedBy;
      LinearLayout llRejectedBy = ViewBindings.findChildViewById(rootView, id);
      if (llRejectedBy == null) {
        break missingId;
      }

      id = R.id.llRejectedByHr;
      LinearLayout llRejectedByHr = ViewBindings.findChildViewById(rootView, id);
      if (llRejectedByHr == null) {
        break missingId;
      }

      id = R.id.llReportingRemark;
      LinearLayout llReportingRemark = ViewBindings.findChildViewById(rootView, id);
      if (llReportingRemark == null) {
        break missingId;
      }

      id = R.id.llStatusBtn;
      LinearLayout llStatusBtn = ViewBindings.findChildViewById(rootView, id);
      if (llStatusBtn == null) {
        break missingId;
      }

      id = R.id.llText;
      LinearLayout llText = ViewBindings.findChildViewById(rootView, id);
      if (llText == null) {
        break missingId;
      }

      id = R.id.llType;
      LinearLayout llType = ViewBindings.findChildViewById(rootView, id);
      if (llType == null) {
        break missingId;
      }

      // TextView assignments accept any subclass carrying these ids, including Button, since
      // Button extends TextView.
      id = R.id.tvAprroveBy;
      TextView tvAprroveBy = ViewBindings.findChildViewById(rootView, id);
      if (tvAprroveBy == null) {
        break missingId;
      }

      id = R.id.tvAprroveByHr;
      TextView tvAprroveByHr = ViewBindings.findChildViewById(rootView, id);
      if (tvAprroveByHr == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvEmpName;
      TextView tvEmpName = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpName == null) {
        break missingId;
      }

      id = R.id.tvFromDate;
      TextView tvFromDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFromDate == null) {
        break missingId;
      }

      id = R.id.tvHRReason;
      TextView tvHRReason = ViewBindings.findChildViewById(rootView, id);
      if (tvHRReason == null) {
        break missingId;
      }

      id = R.id.tvPendingBy;
      TextView tvPendingBy = ViewBindings.findChildViewById(rootView, id);
      if (tvPendingBy == null) {
        break missingId;
      }

      id = R.id.tvPendingByHr;
      TextView tvPendingByHr = ViewBindings.findChildViewById(rootView, id);
      if (tvPendingByHr == null) {
        break missingId;
      }

      id = R.id.tvReason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tvRejectedBy;
      TextView tvRejectedBy = ViewBindings.findChildViewById(rootView, id);
      if (tvRejectedBy == null) {
        break missingId;
      }

      id = R.id.tvRejectedByHr;
      TextView tvRejectedByHr = ViewBindings.findChildViewById(rootView, id);
      if (tvRejectedByHr == null) {
        break missingId;
      }

      id = R.id.tvReportingReason;
      TextView tvReportingReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReportingReason == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvToDate;
      TextView tvToDate = ViewBindings.findChildViewById(rootView, id);
      if (tvToDate == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Last lookup; it is reached only after the 34 earlier ones have succeeded.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. The root cast throws
      // ClassCastException if the bound view is not a LinearLayout.
      return new ListItemLeaveListBinding((LinearLayout) rootView, btnApproved, btnReject, ivStatus,
          llApproveByHr, llApproveByName, llEmpName, llHRReason, llOrder, llOrderDate, llOrderFor,
          llPendingBy, llPendingByHr, llReason, llRejectedBy, llRejectedByHr, llReportingRemark,
          llStatusBtn, llText, llType, tvAprroveBy, tvAprroveByHr, tvDate, tvEmpName, tvFromDate,
          tvHRReason, tvPendingBy, tvPendingByHr, tvReason, tvRejectedBy, tvRejectedByHr,
          tvReportingReason, tvStatus, tvToDate, tvType, view);
    }
    // Example: if tvHRReason is absent, the 24 lookups before it succeed and id stays
    // R.id.tvHRReason. The message then ends with its package:id/tvHRReason resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any binding object exists, so nothing partly bound escapes; the message
    // carries only the first missing name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
