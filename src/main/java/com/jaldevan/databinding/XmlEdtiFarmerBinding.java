/*
 * Binds the xml_edti_farmer layout to typed, non-null references to its root RelativeLayout and
 * seven views inside it. Both inflate overloads end in bind, which looks up each child by id in a
 * fixed order and builds the object only after every lookup succeeds. If a lookup fails, bind
 * throws NullPointerException naming the first missing id. The fields are final, so a binding
 * always points at the one view tree it was built from.
 */
package com.jaldevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldevan.R;
import com.jaldevan.utils.MyAutoCompleteTextView;

public final class XmlEdtiFarmerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyAutoCompleteTextView atvDealerName;

  @NonNull
  public final TextView btnAddFarmer;

  @NonNull
  public final ImageView imgRefresh;

  @NonNull
  public final LinearLayout lr1;

  @NonNull
  public final LinearLayout lr2;

  @NonNull
  public final NestedScrollView nvScroll1;

  @NonNull
  public final RecyclerView recycleFarmer;

  /**
   * Holds the same object as rootView, because bind passes the root cast twice; xmlPinLocation and
   * getRoot() return one view.
   */
  @NonNull
  public final RelativeLayout xmlPinLocation;

  private XmlEdtiFarmerBinding(@NonNull RelativeLayout rootView,
      @NonNull MyAutoCompleteTextView atvDealerName, @NonNull TextView btnAddFarmer,
      @NonNull ImageView imgRefresh, @NonNull LinearLayout lr1, @NonNull LinearLayout lr2,
      @NonNull NestedScrollView nvScroll1, @NonNull RecyclerView recycleFarmer,
      @NonNull RelativeLayout xmlPinLocation) {
    this.rootView = rootView;
    this.atvDealerName = atvDealerName;
    this.btnAddFarmer = btnAddFarmer;
    this.imgRefresh = imgRefresh;
    this.lr1 = lr1;
    this.lr2 = lr2;
    this.nvScroll1 = nvScroll1;
    this.recycleFarmer = recycleFarmer;
    this.xmlPinLocation = xmlPinLocation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlEdtiFarmerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's LayoutParams from, and the
    // root is left unattached for the caller to add through getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlEdtiFarmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot always false lets the inflater build LayoutParams suited to
    // parent without adding the view. Attaching is done by hand below, so bind receives the
    // inflated root and not the parent.
    View root = inflater.inflate(R.layout.xml_edti_farmer, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlEdtiFarmerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.atv_dealer_name;
      MyAutoCompleteTextView atvDealerName = ViewBindings.findChildViewById(rootView, id);
      if (atvDealerName == null) {
        break missingId;
      }

      id = R.id.btnAddFarmer;
      TextView btnAddFarmer = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFarmer == null) {
        break missingId;
      }

      id = R.id.imgRefresh;
      ImageView imgRefresh = ViewBindings.findChildViewById(rootView, id);
      if (imgRefresh == null) {
        break missingId;
      }

      id = R.id.lr1;
      LinearLayout lr1 = ViewBindings.findChildViewById(rootView, id);
      if (lr1 == null) {
        break missingId;
      }

      id = R.id.lr2;
      LinearLayout lr2 = ViewBindings.findChildViewById(rootView, id);
      if (lr2 == null) {
        break missingId;
      }

      id = R.id.nvScroll1;
      NestedScrollView nvScroll1 = ViewBindings.findChildViewById(rootView, id);
      if (nvScroll1 == null) {
        break missingId;
      }

      id = R.id.recycleFarmer;
      RecyclerView recycleFarmer = ViewBindings.findChildViewById(rootView, id);
      if (recycleFarmer == null) {
        break missingId;
      }

      // The root itself needs no lookup. This cast throws ClassCastException if rootView is not a
      // RelativeLayout.
      RelativeLayout xmlPinLocation = (RelativeLayout) rootView;

      return new XmlEdtiFarmerBinding((RelativeLayout) rootView, atvDealerName, btnAddFarmer,
          imgRefresh, lr1, lr2, nvScroll1, recycleFarmer, xmlPinLocation);
    }
    // Reached only through a break, with id still holding the failed lookup. For example, if
    // imgRefresh is missing, the message ends with a resource name of the form
    // package:id/imgRefresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
