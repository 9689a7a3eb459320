/*
 * Binds the map layout, a RelativeLayout root holding two EditTexts, two TextViews, a
 * FloatingActionButton, a Button and a LinearLayout. inflate builds the view tree and passes it to
 * bind. bind looks up all seven children by id in field order and returns a holder only when each
 * one is present. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.jaldevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldevan.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentMapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText addressline1;

  @NonNull
  public final EditText addressline2;

  @NonNull
  public final TextView citydetails;

  @NonNull
  public final FloatingActionButton fab;

  /**
   * Declared as a plain Button and found under R.id.fab_select_location, whose spelling differs
   * from the field name.
   */
  @NonNull
  public final Button fabSelectLocation;

  @NonNull
  public final TextView imgSearch;

  @NonNull
  public final LinearLayout inputLayout;

  private FragmentMapBinding(@NonNull RelativeLayout rootView, @NonNull EditText addressline1,
      @NonNull EditText addressline2, @NonNull TextView citydetails,
      @NonNull FloatingActionButton fab, @NonNull Button fabSelectLocation,
      @NonNull TextView imgSearch, @NonNull LinearLayout inputLayout) {
    this.rootView = rootView;
    this.addressline1 = addressline1;
    this.addressline2 = addressline2;
    this.citydetails = citydetails;
    this.fab = fab;
    this.fabSelectLocation = fabSelectLocation;
    this.imgSearch = imgSearch;
    this.inputLayout = inputLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. The inflater never attaches the view, so
    // attaching is done by addView when asked.
    View root = inflater.inflate(R.layout.fragment__map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    // Lookups follow the field order, addressline1 first and input_layout last. The first null
    // ends the block with id set to that view's id.
    missingId: {
      id = R.id.addressline1;
      EditText addressline1 = ViewBindings.findChildViewById(rootView, id);
      if (addressline1 == null) {
        break missingId;
      }

      id = R.id.addressline2;
      EditText addressline2 = ViewBindings.findChildViewById(rootView, id);
      if (addressline2 == null) {
        break missingId;
      }

      id = R.id.citydetails;
      TextView citydetails = ViewBindings.findChildViewById(rootView, id);
      if (citydetails == null) {
        break missingId;
      }

      id = R.id.fab;
      // findChildViewById is generic, so the FloatingActionButton type comes from this assignment.
      // A view with this id of another type would throw ClassCastException here rather than return
      // null.
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.fab_select_location;
      Button fabSelectLocation = ViewBindings.findChildViewById(rootView, id);
      if (fabSelectLocation == null) {
        break missingId;
      }

      id = R.id.imgSearch;
      TextView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.input_layout;
      LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new FragmentMapBinding((RelativeLayout) rootView, addressline1, addressline2,
          citydetails, fab, fabSelectLocation, imgSearch, inputLayout);
    }
    // Builds the message from the full resource name of the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
