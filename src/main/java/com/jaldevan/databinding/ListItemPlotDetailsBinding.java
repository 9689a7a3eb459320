/*
 * Holds typed references to the button, the card and the three text views of the
 * list_item_plot_details layout, rooted in a LinearLayout. The inflate methods create that tree
 * and delegate to bind. bind must find all five child ids, in the order listed, before the private
 * constructor runs; otherwise it throws, naming the first id it could not find.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldevan.R;

public final class ListItemPlotDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnObservationDetails;

  @NonNull
  public final CardView cvExpert;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFarmerName;

  @NonNull
  public final TextView tvPlot;

  private ListItemPlotDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnObservationDetails, @NonNull CardView cvExpert, @NonNull TextView tvDate,
      @NonNull TextView tvFarmerName, @NonNull TextView tvPlot) {
    this.rootView = rootView;
    this.btnObservationDetails = btnObservationDetails;
    this.cvExpert = cvExpert;
    this.tvDate = tvDate;
    this.tvFarmerName = tvFarmerName;
    this.tvPlot = tvPlot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPlotDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's XML layout params are not resolved against any container,
    // and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPlotDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. It happens by hand after inflation and only when
    // asked, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_plot_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPlotDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each null result jumps past the return to the error path, so a binding never holds a null
    // field.
    missingId: {
      id = R.id.btnObservationDetails;
      Button btnObservationDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnObservationDetails == null) {
        break missingId;
      }

      id = R.id.cvExpert;
      CardView cvExpert = ViewBindings.findChildViewById(rootView, id);
      if (cvExpert == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvFarmerName;
      TextView tvFarmerName = ViewBindings.findChildViewById(rootView, id);
      if (tvFarmerName == null) {
        break missingId;
      }

      id = R.id.tvPlot;
      TextView tvPlot = ViewBindings.findChildViewById(rootView, id);
      if (tvPlot == null) {
        break missingId;
      }

      return new ListItemPlotDetailsBinding((LinearLayout) rootView, btnObservationDetails, cvExpert,
          tvDate, tvFarmerName, tvPlot);
    }
    // getResourceName turns the int id into its package:type/entry name. For example, a missing
    // tvDate yields a message ending in that name, with tvFarmerName and tvPlot left unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
