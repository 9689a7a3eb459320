/*
 * Binds a RelativeLayout-rooted bottom sheet that holds a RecyclerView and a TableRow heading. The
 * inflate methods build the view tree and pass it to bind. Bind casts the root, then looks up both
 * children in order, throwing for the first one that is missing. The root object fills both the
 * rootView and bottomSheet fields.
 */
package com.jaldevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldevan.R;

public final class BottomsheetslabsdetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomSheet;

  @NonNull
  public final RecyclerView rvSlabsDetails;

  @NonNull
  public final TableRow trSlabHead;

  private BottomsheetslabsdetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomSheet, @NonNull RecyclerView rvSlabsDetails,
      @NonNull TableRow trSlabHead) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.rvSlabsDetails = rvSlabsDetails;
    this.trSlabHead = trSlabHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetslabsdetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetslabsdetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the RelativeLayout root and not the parent; with
    // attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.bottomsheetslabsdetails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetslabsdetailsBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labelled block skips the return and falls through to the error below,
    // with id left at the failing lookup.
    missingId: {
      RelativeLayout bottomSheet = (RelativeLayout) rootView;

      // Checked first, so when both children are absent the message names rvSlabsDetails.
      id = R.id.rvSlabsDetails;
      RecyclerView rvSlabsDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvSlabsDetails == null) {
        break missingId;
      }

      id = R.id.trSlabHead;
      TableRow trSlabHead = ViewBindings.findChildViewById(rootView, id);
      if (trSlabHead == null) {
        break missingId;
      }

      // Only reached when both lookups succeeded.
      return new BottomsheetslabsdetailsBinding((RelativeLayout) rootView, bottomSheet,
          rvSlabsDetails, trSlabHead);
    }
    // Converts the numeric id into its resource name so the NullPointerException message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
