/*
 * Holds direct references to the views of the farmer registration form, so callers read its fields
 * without repeated lookups. A caller gets an instance from inflate, which builds
 * R.layout.xml_farmer_registration and hands its root to bind, or calls bind itself on a view it
 * already has. bind resolves each required child by id in a fixed order. It then returns a binding
 * whose fields are all non-null, or throws naming the first id it could not find. Every field is
 * final and set once in the private constructor, so the binding does not change after bind
 * returns.
 */
package com.jaldevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldevan.R;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Instances come only from bind, since the constructor is private; every public field is a view
 * found under the root passed to bind.
 */
public final class XmlFarmerRegistrationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CheckBox cbAppDownload;

  @NonNull
  public final TextInputEditText etAddress;

  @NonNull
  public final TextInputEditText etContactPersonName;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etFarmerDob;

  @NonNull
  public final TextInputEditText etFarmerName;

  @NonNull
  public final TextInputEditText etMobileNo;

  @NonNull
  public final TextInputEditText etMobileNo2;

  @NonNull
  public final TextInputEditText etProductUsed;

  @NonNull
  public final TextInputEditText etRemark;

  @NonNull
  public final TextInputEditText etVillage;

  @NonNull
  public final TextInputEditText etmeetingLocation;

  @NonNull
  public final LinearLayout llAppDownload;

  @NonNull
  public final Spinner spVisitType;

  @NonNull
  public final Spinner spinnerDistName;

  @NonNull
  public final Spinner spinnerIrrigation;

  @NonNull
  public final Spinner spinnerSpicialPersonCate;

  @NonNull
  public final Spinner spinnerStateName;

  @NonNull
  public final Spinner spinnerTalukaName;

  @NonNull
  public final TextView tvAppDownload;

  @NonNull
  public final TextView tvCrop;

  @NonNull
  public final TextView tvProduct;

  /**
   * Stores the views exactly as bind found them. Nothing is checked here, so the non-null
   * guarantee rests on bind rejecting any missing view before this runs.
   */
  private XmlFarmerRegistrationBinding(@NonNull FrameLayout rootView, @NonNull Button btnSubmit,
      @NonNull CheckBox cbAppDownload, @NonNull TextInputEditText etAddress,
      @NonNull TextInputEditText etContactPersonName, @NonNull TextInputEditText etEmail,
      @NonNull TextInputEditText etFarmerDob, @NonNull TextInputEditText etFarmerName,
      @NonNull TextInputEditText etMobileNo, @NonNull TextInputEditText etMobileNo2,
      @NonNull TextInputEditText etProductUsed, @NonNull TextInputEditText etRemark,
      @NonNull TextInputEditText etVillage, @NonNull TextInputEditText etmeetingLocation,
      @NonNull LinearLayout llAppDownload, @NonNull Spinner spVisitType,
      @NonNull Spinner spinnerDistName, @NonNull Spinner spinnerIrrigation,
      @NonNull Spinner spinnerSpicialPersonCate, @NonNull Spinner spinnerStateName,
      @NonNull Spinner spinnerTalukaName, @NonNull TextView tvAppDownload, @NonNull TextView tvCrop,
      @NonNull TextView tvProduct) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.cbAppDownload = cbAppDownload;
    this.etAddress = etAddress;
    this.etContactPersonName = etContactPersonName;
    this.etEmail = etEmail;
    this.etFarmerDob = etFarmerDob;
    this.etFarmerName = etFarmerName;
    this.etMobileNo = etMobileNo;
    this.etMobileNo2 = etMobileNo2;
    this.etProductUsed = etProductUsed;
    this.etRemark = etRemark;
    this.etVillage = etVillage;
    this.etmeetingLocation = etmeetingLocation;
    this.llAppDownload = llAppDownload;
    this.spVisitType = spVisitType;
    this.spinnerDistName = spinnerDistName;
    this.spinnerIrrigation = spinnerIrrigation;
    this.spinnerSpicialPersonCate = spinnerSpicialPersonCate;
    this.spinnerStateName = spinnerStateName;
    this.spinnerTalukaName = spinnerTalukaName;
    this.tvAppDownload = tvAppDownload;
    this.tvCrop = tvCrop;
    this.tvProduct = tvProduct;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlFarmerRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached,
    // so the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlFarmerRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout params for the
    // root from that parent without adding it. As a result, bind always receives the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.xml_farmer_registration, parent, false);
    // Attaching is done here by hand; attachToParent true with a null parent throws a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any lookup failure in bind surfaces here, after the view may already have been added to
    // parent.
    return bind(root);
  }

  /**
   * Checks the ids in field order and stops at the first one absent, so if both et_email and
   * tvCrop are missing the exception names only et_email. A root whose views are all present but
   * which is not a FrameLayout fails at the cast instead.
   */
  @NonNull
  public static XmlFarmerRegistrationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The block cannot complete normally, since its last statement returns; reaching the code
    // after it means a break fired.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cbAppDownload;
      CheckBox cbAppDownload = ViewBindings.findChildViewById(rootView, id);
      if (cbAppDownload == null) {
        break missingId;
      }

      id = R.id.et_address;
      TextInputEditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etContactPersonName;
      TextInputEditText etContactPersonName = ViewBindings.findChildViewById(rootView, id);
      if (etContactPersonName == null) {
        break missingId;
      }

      id = R.id.et_email;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etFarmerDob;
      TextInputEditText etFarmerDob = ViewBindings.findChildViewById(rootView, id);
      if (etFarmerDob == null) {
        break missingId;
      }

      id = R.id.et_farmer_name;
      TextInputEditText etFarmerName = ViewBindings.findChildViewById(rootView, id);
      if (etFarmerName == null) {
        break missingId;
      }

      id = R.id.et_mobile_no;
      TextInputEditText etMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNo == null) {
        break missingId;
      }

      id = R.id.et_mobile_no2;
      TextInputEditText etMobileNo2 = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNo2 == null) {
        break missingId;
      }

      id = R.id.et_product_used;
      TextInputEditText etProductUsed = ViewBindings.findChildViewById(rootView, id);
      if (etProductUsed == null) {
        break missingId;
      }

      id = R.id.et_remark;
      TextInputEditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.et_village;
      TextInputEditText etVillage = ViewBindings.findChildViewById(rootView, id);
      if (etVillage == null) {
        break missingId;
      }

      id = R.id.etmeetingLocation;
      TextInputEditText etmeetingLocation = ViewBindings.findChildViewById(rootView, id);
      if (etmeetingLocation == null) {
        break missingId;
      }

      id = R.id.ll_app_download;
      LinearLayout llAppDownload = ViewBindings.findChildViewById(rootView, id);
      if (llAppDownload == null) {
        break missingId;
      }

      id = R.id.spVisitType;
      Spinner spVisitType = ViewBindings.findChildViewById(rootView, id);
      if (spVisitType == null) {
        break missingId;
      }

      id = R.id.spinner_dist_name;
      Spinner spinnerDistName = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDistName == null) {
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

      id = R.id.tv_app_download;
      TextView tvAppDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvAppDownload == null) {
        break missingId;
      }

      id = R.id.tvCrop;
      TextView tvCrop = ViewBindings.findChildViewById(rootView, id);
      if (tvCrop == null) {
        break missingId;
      }

      id = R.id.tvProduct;
      TextView tvProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups returned views, which is what lets every field
      // be declared NonNull.
      return new XmlFarmerRegistrationBinding((FrameLayout) rootView, btnSubmit, cbAppDownload,
          etAddress, etContactPersonName, etEmail, etFarmerDob, etFarmerName, etMobileNo,
          etMobileNo2, etProductUsed, etRemark, etVillage, etmeetingLocation, llAppDownload,
          spVisitType, spinnerDistName, spinnerIrrigation, spinnerSpicialPersonCate,
          spinnerStateName, spinnerTalukaName, tvAppDownload, tvCrop, tvProduct);
    }
    // getResourceName yields the package:type/entry form, so a missing btn_submit is reported by
    // name rather than by its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned; this throw is the only exit besides the successful
    // return above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
