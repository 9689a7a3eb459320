/*
 * Binds the xml_dispatch layout, a LinearLayout root, and exposes twelve of its children: a
 * button, five LinearLayout containers, a RecyclerView and five TextViews. inflate creates the
 * tree and passes its root to bind. bind can also be called on a tree inflated elsewhere. bind
 * checks each id in a fixed order, then either constructs the binding or throws a
 * NullPointerException that names the first id not found, so a returned binding never holds a null
 * child.
 */
package com.jaldevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldevan.R;

public final class XmlDispatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDispatchDetails;

  @NonNull
  public final LinearLayout llDispatchMode;

  @NonNull
  public final LinearLayout llLrNo;

  @NonNull
  public final LinearLayout llTransportDate;

  @NonNull
  public final LinearLayout llTransportName;

  @NonNull
  public final LinearLayout llTransportTypeName;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDriverName;

  @NonNull
  public final TextView tvMobileNo;

  @NonNull
  public final TextView tvTransportTypeName;

  @NonNull
  public final TextView tvTransportationName;

  @NonNull
  public final TextView tvVehicleNo;

  /**
   * The constructor is private, so instances come only from bind; it stores the thirteen
   * references without checking them.
   */
  private XmlDispatchBinding(@NonNull LinearLayout rootView, @NonNull Button btnDispatchDetails,
      @NonNull LinearLayout llDispatchMode, @NonNull LinearLayout llLrNo,
      @NonNull LinearLayout llTransportDate, @NonNull LinearLayout llTransportName,
      @NonNull LinearLayout llTransportTypeName, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvDriverName, @NonNull TextView tvMobileNo,
      @NonNull TextView tvTransportTypeName, @NonNull TextView tvTransportationName,
      @NonNull TextView tvVehicleNo) {
    this.rootView = rootView;
    this.btnDispatchDetails = btnDispatchDetails;
    this.llDispatchMode = llDispatchMode;
    this.llLrNo = llLrNo;
    this.llTransportDate = llTransportDate;
    this.llTransportName = llTransportName;
    this.llTransportTypeName = llTransportTypeName;
    this.recyclerView = recyclerView;
    this.tvDriverName = tvDriverName;
    this.tvMobileNo = tvMobileNo;
    this.tvTransportTypeName = tvTransportTypeName;
    this.tvTransportationName = tvTransportationName;
    this.tvVehicleNo = tvVehicleNo;
  }

  /**
   * Returns the root as a LinearLayout, the same object on each call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlDispatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since it is used only by addView.
   */
  @NonNull
  public static XmlDispatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not parent; passing parent
    // still lets the inflater derive the root's layout params.
    View root = inflater.inflate(R.layout.xml_dispatch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If every id is found but rootView is not a LinearLayout, the cast in the return throws
   * ClassCastException.
   */
  @NonNull
  public static XmlDispatchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnDispatchDetails;
      Button btnDispatchDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnDispatchDetails == null) {
        break missingId;
      }

      id = R.id.llDispatchMode;
      LinearLayout llDispatchMode = ViewBindings.findChildViewById(rootView, id);
      if (llDispatchMode == null) {
        break missingId;
      }

      id = R.id.llLrNo;
      LinearLayout llLrNo = ViewBindings.findChildViewById(rootView, id);
      if (llLrNo == null) {
        break missingId;
      }

      id = R.id.llTransportDate;
      LinearLayout llTransportDate = ViewBindings.findChildViewById(rootView, id);
      if (llTransportDate == null) {
        break missingId;
      }

      id = R.id.llTransportName;
      LinearLayout llTransportName = ViewBindings.findChildViewById(rootView, id);
      if (llTransportName == null) {
        break missingId;
      }

      id = R.id.llTransportTypeName;
      LinearLayout llTransportTypeName = ViewBindings.findChildViewById(rootView, id);
      if (llTransportTypeName == null) {
        break missingId;
      }

      // The lookup searches only under this rootView, so the same recyclerView id used in another
      // layout does not interfere.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvDriverName;
      TextView tvDriverName = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverName == null) {
        break missingId;
      }

      id = R.id.tvMobileNo;
      TextView tvMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNo == null) {
        break missingId;
      }

      id = R.id.tvTransportTypeName;
      TextView tvTransportTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTransportTypeName == null) {
        break missingId;
      }

      // tvTransportTypeName and tvTransportationName are separate ids; if only
      // tvTransportationName is missing, the previous lookup succeeds and the break here leaves id
      // set to R.id.tvTransportationName, which is the name reported.
      id = R.id.tvTransportationName;
      TextView tvTransportationName = ViewBindings.findChildViewById(rootView, id);
      if (tvTransportationName == null) {
        break missingId;
      }

      id = R.id.tvVehicleNo;
      TextView tvVehicleNo = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleNo == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The argument order must match the
      // constructor's parameters, because many of them share a type and a swap would still
      // compile.
      return new XmlDispatchBinding((LinearLayout) rootView, btnDispatchDetails, llDispatchMode,
          llLrNo, llTransportDate, llTransportName, llTransportTypeName, recyclerView, tvDriverName,
          tvMobileNo, tvTransportTypeName, tvTransportationName, tvVehicleNo);
    }
    // getResourceName gives package:id/entry for the id of the failed lookup, which makes the
    // exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
