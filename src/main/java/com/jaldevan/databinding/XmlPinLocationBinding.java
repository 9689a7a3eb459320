/*
 * Wraps the inflated pin-location layout in typed references to its child views. Either inflate
 * overload builds the view tree from the layout resource and passes it to bind. bind looks up the
 * dealer name field, refresh image, scroll view, list and label in a fixed order, and builds the
 * immutable holder only when all five are found. When one is missing it throws an exception naming
 * that id, so a caller gets every reference or none. The root FrameLayout is exposed both by
 * getRoot and by xmlPinLocation.
 */
package com.jaldevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldevan.R;
import com.jaldevan.utils.MyAutoCompleteTextView;

public final class XmlPinLocationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MyAutoCompleteTextView atvDealerName;

  @NonNull
  public final ImageView imgRefresh;

  @NonNull
  public final NestedScrollView nvScroll;

  @NonNull
  public final RecyclerView rvPinLocation;

  @NonNull
  public final TextView tvPinLocation;

  /**
   * Holds the same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final FrameLayout xmlPinLocation;

  private XmlPinLocationBinding(@NonNull FrameLayout rootView,
      @NonNull MyAutoCompleteTextView atvDealerName, @NonNull ImageView imgRefresh,
      @NonNull NestedScrollView nvScroll, @NonNull RecyclerView rvPinLocation,
      @NonNull TextView tvPinLocation, @NonNull FrameLayout xmlPinLocation) {
    this.rootView = rootView;
    this.atvDealerName = atvDealerName;
    this.imgRefresh = imgRefresh;
    this.nvScroll = nvScroll;
    this.rvPinLocation = rvPinLocation;
    this.tvPinLocation = tvPinLocation;
    this.xmlPinLocation = xmlPinLocation;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlPinLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlPinLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, so the parent still
    // supplies layout params and the addView below does the one attach. bind then works on the
    // same root either way.
    View root = inflater.inflate(R.layout.xml_pin_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlPinLocationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block to the error path below, with id still holding the
    // id just tried. Only a full set of views reaches the return.
    missingId: {
      id = R.id.atv_dealer_name;
      MyAutoCompleteTextView atvDealerName = ViewBindings.findChildViewById(rootView, id);
      if (atvDealerName == null) {
        break missingId;
      }

      id = R.id.imgRefresh;
      ImageView imgRefresh = ViewBindings.findChildViewById(rootView, id);
      if (imgRefresh == null) {
        break missingId;
      }

      id = R.id.nvScroll;
      NestedScrollView nvScroll = ViewBindings.findChildViewById(rootView, id);
      if (nvScroll == null) {
        break missingId;
      }

      id = R.id.rv_pin_location;
      RecyclerView rvPinLocation = ViewBindings.findChildViewById(rootView, id);
      if (rvPinLocation == null) {
        break missingId;
      }

      id = R.id.tv_pin_location;
      TextView tvPinLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvPinLocation == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout. The same root object
      // becomes both rootView and xmlPinLocation.
      FrameLayout xmlPinLocation = (FrameLayout) rootView;

      return new XmlPinLocationBinding((FrameLayout) rootView, atvDealerName, imgRefresh, nvScroll,
          rvPinLocation, tvPinLocation, xmlPinLocation);
    }
    // Reached only through a break, so id is the first id, in lookup order, whose view was not
    // found under the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
