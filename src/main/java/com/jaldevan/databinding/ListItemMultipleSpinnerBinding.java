/*
 * Wraps the list_item_multiple_spinner layout in a binding. The inflate overloads build the tree
 * and hand the root to bind, which fetches a checkbox, a text view, an edit field and a table row
 * by id and fails on the first one missing. The root RelativeLayout is stored twice, once as the
 * private root and once as the public rlSelectRow field.
 */
package com.jaldevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldevan.R;

public final class ListItemMultipleSpinnerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox alertCheckbox;

  @NonNull
  public final TextView alertTextView;

  @NonNull
  public final EditText etAcer;

  /**
   * Holds the same object that getRoot returns, so a change made through either one shows through
   * the other.
   */
  @NonNull
  public final RelativeLayout rlSelectRow;

  @NonNull
  public final TableRow trItem;

  private ListItemMultipleSpinnerBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox alertCheckbox, @NonNull TextView alertTextView, @NonNull EditText etAcer,
      @NonNull RelativeLayout rlSelectRow, @NonNull TableRow trItem) {
    this.rootView = rootView;
    this.alertCheckbox = alertCheckbox;
    this.alertTextView = alertTextView;
    this.etAcer = etAcer;
    this.rlSelectRow = rlSelectRow;
    this.trItem = trItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMultipleSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMultipleSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards means the result always
    // wraps the layout's root, whichever way attachToParent is set.
    View root = inflater.inflate(R.layout.list_item_multiple_spinner, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMultipleSpinnerBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.alertCheckbox;
      CheckBox alertCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (alertCheckbox == null) {
        break missingId;
      }

      id = R.id.alertTextView;
      TextView alertTextView = ViewBindings.findChildViewById(rootView, id);
      if (alertTextView == null) {
        break missingId;
      }

      id = R.id.etAcer;
      EditText etAcer = ViewBindings.findChildViewById(rootView, id);
      if (etAcer == null) {
        break missingId;
      }

      // No lookup happens here, because this view is the root itself. Since id is not set for it,
      // it can never be the id named in the error below.
      RelativeLayout rlSelectRow = (RelativeLayout) rootView;

      id = R.id.trItem;
      TableRow trItem = ViewBindings.findChildViewById(rootView, id);
      if (trItem == null) {
        break missingId;
      }

      return new ListItemMultipleSpinnerBinding((RelativeLayout) rootView, alertCheckbox,
          alertTextView, etAcer, rlSelectRow, trItem);
    }
    // getResourceName turns the failed id into its full name. For example, a missing trItem gives
    // a message ending in package:id/trItem.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
