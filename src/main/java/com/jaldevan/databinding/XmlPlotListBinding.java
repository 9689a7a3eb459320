/*
 * Wraps the views of the xml_plot_list layout in typed, non-null fields so callers need not look
 * each one up by ID. Callers either inflate the layout through one of the two inflate methods,
 * which always end in bind, or pass an already inflated view straight to bind. bind looks up seven
 * child views by ID and fills the fields through the private constructor. It stops at the first
 * view it cannot find and throws a NullPointerException naming that view. The root must be a
 * LinearLayout, and that same object also serves as xmlPinLocation.
 */
package com.jaldevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldevan.R;
import com.jaldevan.utils.MyAutoCompleteTextView;

public final class XmlPlotListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyAutoCompleteTextView autocompleteFarmerName;

  @NonNull
  public final Button btnNewPlot;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final ImageView ivAddFarmer;

  @NonNull
  public final ProgressBar progressBarAjax;

  @NonNull
  public final RecyclerView rvPlot;

  @NonNull
  public final Spinner spCropSelection;

  /**
   * Not a separate child: bind stores the root view itself here, so this field and getRoot()
   * return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout xmlPinLocation;

  private XmlPlotListBinding(@NonNull LinearLayout rootView,
      @NonNull MyAutoCompleteTextView autocompleteFarmerName, @NonNull Button btnNewPlot,
      @NonNull TextView btnSearch, @NonNull ImageView ivAddFarmer,
      @NonNull ProgressBar progressBarAjax, @NonNull RecyclerView rvPlot,
      @NonNull Spinner spCropSelection, @NonNull LinearLayout xmlPinLocation) {
    this.rootView = rootView;
    this.autocompleteFarmerName = autocompleteFarmerName;
    this.btnNewPlot = btnNewPlot;
    this.btnSearch = btnSearch;
    this.ivAddFarmer = ivAddFarmer;
    this.progressBarAjax = progressBarAjax;
    this.rvPlot = rvPlot;
    this.spCropSelection = spCropSelection;
    this.xmlPinLocation = xmlPinLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlPlotListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no parent-based layout params, and the result
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlPlotListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so parent only supplies layout params and the
    // returned view is the layout's own root rather than the parent; attaching, when asked, is
    // done separately by addView.
    View root = inflater.inflate(R.layout.xml_plot_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether or not the view was attached, binding always starts from the inflated root, not the
    // parent.
    return bind(root);
  }

  @NonNull
  public static XmlPlotListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.autocompleteFarmerName;
      MyAutoCompleteTextView autocompleteFarmerName = ViewBindings.findChildViewById(rootView, id);
      if (autocompleteFarmerName == null) {
        break missingId;
      }

      id = R.id.btnNewPlot;
      Button btnNewPlot = ViewBindings.findChildViewById(rootView, id);
      if (btnNewPlot == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      TextView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.ivAddFarmer;
      ImageView ivAddFarmer = ViewBindings.findChildViewById(rootView, id);
      if (ivAddFarmer == null) {
        break missingId;
      }

      // The resource ID keeps the layout's underscore name even though the field is camel case.
      id = R.id.progressBar_ajax;
      ProgressBar progressBarAjax = ViewBindings.findChildViewById(rootView, id);
      if (progressBarAjax == null) {
        break missingId;
      }

      id = R.id.rvPlot;
      RecyclerView rvPlot = ViewBindings.findChildViewById(rootView, id);
      if (rvPlot == null) {
        break missingId;
      }

      id = R.id.spCropSelection;
      Spinner spCropSelection = ViewBindings.findChildViewById(rootView, id);
      if (spCropSelection == null) {
        break missingId;
      }

      // The casts require rootView to be a LinearLayout; any other root type fails here with a
      // ClassCastException, not the missing-view error.
      LinearLayout xmlPinLocation = (LinearLayout) rootView;

      return new XmlPlotListBinding((LinearLayout) rootView, autocompleteFarmerName, btnNewPlot,
          btnSearch, ivAddFarmer, progressBarAjax, rvPlot, spCropSelection, xmlPinLocation);
    }
    // Turns the numeric ID left by the failed lookup into its resource name, so the message shows
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
