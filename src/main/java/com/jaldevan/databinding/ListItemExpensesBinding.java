/*
 * Gives typed, final references to the LinearLayout root and seven children of one
 * list_item_expenses row: a status image and six Class_MyTextView fields. Both inflate overloads
 * create the tree and pass it to bind, which checks each child by id in field order and calls the
 * private constructor only when all seven exist.
 */
package com.jaldevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldevan.R;
import com.jaldevan.utils.Class_MyTextView;

public final class ListItemExpensesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgStatus;

  /**
   * Six Class_MyTextView fields follow. bind takes each one's type from the declared variable, so
   * the layout children with these ids must be of that class or the assignment throws
   * ClassCastException.
   */
  @NonNull
  public final Class_MyTextView tvDailyAmount;

  @NonNull
  public final Class_MyTextView tvDate;

  @NonNull
  public final Class_MyTextView tvMapKM;

  @NonNull
  public final Class_MyTextView tvMode;

  @NonNull
  public final Class_MyTextView tvPlaceVisited;

  @NonNull
  public final Class_MyTextView tvStatus;

  /**
   * Only bind calls this, after every lookup succeeded.
   */
  private ListItemExpensesBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgStatus,
      @NonNull Class_MyTextView tvDailyAmount, @NonNull Class_MyTextView tvDate,
      @NonNull Class_MyTextView tvMapKM, @NonNull Class_MyTextView tvMode,
      @NonNull Class_MyTextView tvPlaceVisited, @NonNull Class_MyTextView tvStatus) {
    this.rootView = rootView;
    this.imgStatus = imgStatus;
    this.tvDailyAmount = tvDailyAmount;
    this.tvDate = tvDate;
    this.tvMapKM = tvMapKM;
    this.tvMode = tvMode;
    this.tvPlaceVisited = tvPlaceVisited;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemExpensesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent drops the root's layout params and leaves the row detached for the caller to
    // add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemExpensesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params while attachment is done below. If attachToParent is true and
    // parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.list_item_expenses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemExpensesBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.imgStatus;
      ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.tvDailyAmount;
      Class_MyTextView tvDailyAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyAmount == null) {
        break missingId;
      }

      id = R.id.tvDate;
      Class_MyTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvMapKM;
      Class_MyTextView tvMapKM = ViewBindings.findChildViewById(rootView, id);
      if (tvMapKM == null) {
        break missingId;
      }

      id = R.id.tvMode;
      Class_MyTextView tvMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMode == null) {
        break missingId;
      }

      id = R.id.tvPlaceVisited;
      Class_MyTextView tvPlaceVisited = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceVisited == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      Class_MyTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise it throws
      // ClassCastException.
      return new ListItemExpensesBinding((LinearLayout) rootView, imgStatus, tvDailyAmount, tvDate,
          tvMapKM, tvMode, tvPlaceVisited, tvStatus);
    }
    // id still holds the failed lookup. For example, with imgStatus and tvDailyAmount present but
    // tvDate missing, lookups stop at the third id and the message ends in id/tvDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
