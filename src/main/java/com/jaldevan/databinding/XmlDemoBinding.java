/*
 * Wraps the inflated xml_demo layout, whose root is a FrameLayout, and holds direct references to
 * twenty of its child views so callers can use them without repeated id lookups. Callers get an
 * instance from one of the inflate overloads, which inflate the layout and pass its root to bind.
 * They can also call bind directly on a tree that is already inflated. bind looks up every
 * required id in a fixed order, then either builds the binding or throws a NullPointerException
 * that names the first id it could not find. All fields are final and set once, so a binding stays
 * tied to the tree it was built from.
 */
package com.jaldevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldevan.R;

public final class XmlDemoBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the view returned by getRoot, which a caller adds to a window or
   * container.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public child field is non-null by construction, because bind returns only after every
   * lookup succeeds, so callers need no null checks.
   */
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final AutoCompleteTextView dealerAutocomplete;

  @NonNull
  public final EditText etCropStage;

  @NonNull
  public final EditText etDosage;

  @NonNull
  public final EditText etFarmerName;

  @NonNull
  public final EditText etMobileNo;

  @NonNull
  public final EditText etProductUsed;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final EditText etVillage;

  @NonNull
  public final LinearLayout llProductUsed;

  @NonNull
  public final Spinner meetingTypeSpinner;

  @NonNull
  public final Spinner spinnerDistName;

  @NonNull
  public final Spinner spinnerFa;

  @NonNull
  public final Spinner spinnerIrrigation;

  @NonNull
  public final Spinner spinnerSpicialPersonCate;

  @NonNull
  public final Spinner spinnerStateName;

  @NonNull
  public final Spinner spinnerTalukaName;

  @NonNull
  public final TableRow trfa;

  @NonNull
  public final TextView tvCrop;

  @NonNull
  public final TextView tvProduct;

  /**
   * The constructor is private, so an instance can only come from bind, which has already found
   * every argument under rootView; the constructor itself only stores the references and checks
   * nothing.
   */
  private XmlDemoBinding(@NonNull FrameLayout rootView, @NonNull Button btnSubmit,
      @NonNull AutoCompleteTextView dealerAutocomplete, @NonNull EditText etCropStage,
      @NonNull EditText etDosage, @NonNull EditText etFarmerName, @NonNull EditText etMobileNo,
      @NonNull EditText etProductUsed, @NonNull EditText etRemark, @NonNull EditText etVillage,
      @NonNull LinearLayout llProductUsed, @NonNull Spinner meetingTypeSpinner,
      @NonNull Spinner spinnerDistName, @NonNull Spinner spinnerFa, @NonNull Spinner spinnerIrrigation,
      @NonNull Spinner spinnerSpicialPersonCate, @NonNull Spinner spinnerStateName,
      @NonNull Spinner spinnerTalukaName, @NonNull TableRow trfa, @NonNull TextView tvCrop,
      @NonNull TextView tvProduct) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.dealerAutocomplete = dealerAutocomplete;
    this.etCropStage = etCropStage;
    this.etDosage = etDosage;
    this.etFarmerName = etFarmerName;
    this.etMobileNo = etMobileNo;
    this.etProductUsed = etProductUsed;
    this.etRemark = etRemark;
    this.etVillage = etVillage;
    this.llProductUsed = llProductUsed;
    this.meetingTypeSpinner = meetingTypeSpinner;
    this.spinnerDistName = spinnerDistName;
    this.spinnerFa = spinnerFa;
    this.spinnerIrrigation = spinnerIrrigation;
    this.spinnerSpicialPersonCate = spinnerSpicialPersonCate;
    this.spinnerStateName = spinnerStateName;
    this.spinnerTalukaName = spinnerTalukaName;
    this.trfa = trfa;
    this.tvCrop = tvCrop;
    this.tvProduct = tvProduct;
  }

  /**
   * Returns the same FrameLayout on every call, typed as FrameLayout rather than View so callers
   * need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent, so no container is available to turn the root's layout
   * attributes into layout params.
   */
  @NonNull
  public static XmlDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for it, but attachToRoot stays
    // false because attaching here would make inflate return the parent instead of the new root
    // that bind needs.
    View root = inflater.inflate(R.layout.xml_demo, parent, false);
    // parent is dereferenced only here, so a null parent is allowed only when attachToParent is
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If every id is found but rootView is not a FrameLayout, the cast in the return throws
   * ClassCastException.
   */
  @NonNull
  public static XmlDemoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labeled block: any failed lookup breaks out past the return and lands on the error code,
    // with id still holding the id that failed.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      // Stops at the first missing view, so later ids are not looked up and a call reports only
      // one missing id.
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.dealerAutocomplete;
      AutoCompleteTextView dealerAutocomplete = ViewBindings.findChildViewById(rootView, id);
      if (dealerAutocomplete == null) {
        break missingId;
      }

      id = R.id.etCropStage;
      EditText etCropStage = ViewBindings.findChildViewById(rootView, id);
      if (etCropStage == null) {
        break missingId;
      }

      id = R.id.etDosage;
      EditText etDosage = ViewBindings.findChildViewById(rootView, id);
      if (etDosage == null) {
        break missingId;
      }

      id = R.id.et_farmer_name;
      EditText etFarmerName = ViewBindings.findChildViewById(rootView, id);
      if (etFarmerName == null) {
        break missingId;
      }

      id = R.id.et_mobile_no;
      EditText etMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNo == null) {
        break missingId;
      }

      id = R.id.et_product_used;
      EditText etProductUsed = ViewBindings.findChildViewById(rootView, id);
      if (etProductUsed == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.et_village;
      EditText etVillage = ViewBindings.findChildViewById(rootView, id);
      if (etVillage == null) {
        break missingId;
      }

      id = R.id.llProductUsed;
      LinearLayout llProductUsed = ViewBindings.findChildViewById(rootView, id);
      if (llProductUsed == null) {
        break missingId;
      }

      id = R.id.meetingTypeSpinner;
      Spinner meetingTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (meetingTypeSpinner == null) {
        break missingId;
      }

      id = R.id.spinner_dist_name;
      Spinner spinnerDistName = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDistName == null) {
        break missingId;
      }

      id = R.id.spinnerFa;
      Spinner spinnerFa = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFa == null) {
        break missingId;
      }

      id = R.id.spinner_irrigation;
      Spinner spinnerIrrigation = ViewBindings.findChildViewById(rootView, id);
      if (spinnerIrrigation == null) {
        break missingId;
      }

      id = R.id.spinner_spicial_person_cate;
      Spinner spinnerSpicialPersonCate = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSpicialPersonCate == null) {
        break missingId;
      }

      id = R.id.spinner_state_name;
      Spinner spinnerStateName = ViewBindings.findChildViewById(rootView, id);
      if (spinnerStateName == null) {
        break missingId;
      }

      id = R.id.spinner_taluka_name;
      Spinner spinnerTalukaName = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTalukaName == null) {
        break missingId;
      }

      id = R.id.trfa;
      TableRow trfa = ViewBindings.findChildViewById(rootView, id);
      if (trfa == null) {
        break missingId;
      }

      id = R.id.tvCrop;
      TextView tvCrop = ViewBindings.findChildViewById(rootView, id);
      if (tvCrop == null) {
        break missingId;
      }

      // The order of the lookups decides which id is reported when several are missing; if tvCrop
      // and tvProduct were both absent, id would hold R.id.tvCrop at the break and the message
      // would name tvCrop.
      id = R.id.tvProduct;
      TextView tvProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned views, which is what lets every field carry
      // NonNull.
      return new XmlDemoBinding((FrameLayout) rootView, btnSubmit, dealerAutocomplete, etCropStage,
          etDosage, etFarmerName, etMobileNo, etProductUsed, etRemark, etVillage, llProductUsed,
          meetingTypeSpinner, spinnerDistName, spinnerFa, spinnerIrrigation,
          spinnerSpicialPersonCate, spinnerStateName, spinnerTalukaName, trfa, tvCrop, tvProduct);
    }
    // Turns the numeric id into its resource name, of the form package:id/entry, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a layout that lacks a required view fails when bind
    // runs rather than at the first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
