/*
 * Binds the xml_leave layout, whose root is a LinearLayout, to typed final fields for its button,
 * text inputs, spinners, list, table row and text view. A binding comes from inflate, which hands
 * the unattached root to bind, or from calling bind directly on an already inflated root. bind
 * checks nine ids in a fixed order and throws on the first one it cannot find, so a returned
 * binding has no null field.
 */
package com.jaldevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldevan.R;

public final class XmlLeaveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etFromDate;

  @NonNull
  public final EditText etReason;

  @NonNull
  public final EditText etToDate;

  @NonNull
  public final RecyclerView recyclerViewLeave;

  @NonNull
  public final Spinner spLeaveDay;

  @NonNull
  public final Spinner spLeaveType;

  @NonNull
  public final TableRow trLeaveType;

  @NonNull
  public final TextView tvLeaveDays;

  /**
   * Only bind calls this constructor, and only after every lookup returned non-null.
   */
  private XmlLeaveBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText etFromDate, @NonNull EditText etReason, @NonNull EditText etToDate,
      @NonNull RecyclerView recyclerViewLeave, @NonNull Spinner spLeaveDay,
      @NonNull Spinner spLeaveType, @NonNull TableRow trLeaveType, @NonNull TextView tvLeaveDays) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etFromDate = etFromDate;
    this.etReason = etReason;
    this.etToDate = etToDate;
    this.recyclerViewLeave = recyclerViewLeave;
    this.spLeaveDay = spLeaveDay;
    this.spLeaveType = spLeaveType;
    this.trLeaveType = trLeaveType;
    this.tvLeaveDays = tvLeaveDays;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlLeaveBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching; the caller adds getRoot() to a container
    // itself if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root; true would return parent, which bind would
    // then search and cast as the root.
    View root = inflater.inflate(R.layout.xml_leave, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlLeaveBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Any break leaves this block and skips the return, so the code after it runs only for a
    // missing view.
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etFromDate;
      EditText etFromDate = ViewBindings.findChildViewById(rootView, id);
      if (etFromDate == null) {
        break missingId;
      }

      id = R.id.etReason;
      EditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.etToDate;
      EditText etToDate = ViewBindings.findChildViewById(rootView, id);
      if (etToDate == null) {
        break missingId;
      }

      id = R.id.recyclerViewLeave;
      RecyclerView recyclerViewLeave = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLeave == null) {
        break missingId;
      }

      id = R.id.spLeaveDay;
      // Spinner lookups are typed like the rest: a view with this id of another class throws
      // ClassCastException on assignment rather than counting as missing.
      Spinner spLeaveDay = ViewBindings.findChildViewById(rootView, id);
      if (spLeaveDay == null) {
        break missingId;
      }

      id = R.id.spLeaveType;
      Spinner spLeaveType = ViewBindings.findChildViewById(rootView, id);
      if (spLeaveType == null) {
        break missingId;
      }

      id = R.id.trLeaveType;
      TableRow trLeaveType = ViewBindings.findChildViewById(rootView, id);
      if (trLeaveType == null) {
        break missingId;
      }

      id = R.id.tvLeaveDays;
      TextView tvLeaveDays = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveDays == null) {
        break missingId;
      }

      // The root is cast without a check, so bind must be given a LinearLayout root even though it
      // accepts any View.
      return new XmlLeaveBinding((LinearLayout) rootView, btnSubmit, etFromDate, etReason, etToDate,
          recyclerViewLeave, spLeaveDay, spLeaveType, trLeaveType, tvLeaveDays);
    }
    // id still holds the id of the lookup that failed, e.g. trLeaveType when every earlier view
    // was found; getResourceName turns it into the resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
