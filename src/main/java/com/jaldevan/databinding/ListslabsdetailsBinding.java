/*
 * Gives typed access to the views of the listslabsdetails layout: a RelativeLayout root with a
 * TableRow and three text views. inflate creates the tree and passes it to bind, which looks up
 * the four children by ID in order and builds the holder only when every one is found. Otherwise
 * bind throws a NullPointerException naming the first missing ID.
 */
package com.jaldevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldevan.R;

public final class ListslabsdetailsBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, unlike the LinearLayout roots of the other list bindings, and
   * returned unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TableRow trSlabHead;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvMaxPoint;

  @NonNull
  public final TextView tvMinPoint;

  private ListslabsdetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull TableRow trSlabHead, @NonNull TextView tvAmount, @NonNull TextView tvMaxPoint,
      @NonNull TextView tvMinPoint) {
    this.rootView = rootView;
    this.trSlabHead = trSlabHead;
    this.tvAmount = tvAmount;
    this.tvMaxPoint = tvMaxPoint;
    this.tvMinPoint = tvMinPoint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListslabsdetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root's layout_* attributes get no parent
    // to produce layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListslabsdetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens below so root stays the layout's
    // own root.
    View root = inflater.inflate(R.layout.listslabsdetails, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListslabsdetailsBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing is reported by its ID.
    int id;
    // The first null lookup breaks here with id set to that child's ID; with trSlabHead absent,
    // none of the text views are even looked up.
    missingId: {
      id = R.id.trSlabHead;
      TableRow trSlabHead = ViewBindings.findChildViewById(rootView, id);
      if (trSlabHead == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvMaxPoint;
      TextView tvMaxPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxPoint == null) {
        break missingId;
      }

      id = R.id.tvMinPoint;
      TextView tvMinPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvMinPoint == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout for this cast to succeed.
      return new ListslabsdetailsBinding((RelativeLayout) rootView, trSlabHead, tvAmount,
          tvMaxPoint, tvMinPoint);
    }
    // Resolves the numeric ID to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
