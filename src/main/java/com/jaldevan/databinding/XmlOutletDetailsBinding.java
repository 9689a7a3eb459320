/*
 * Wraps the outlet details layout so callers reach each of its views through typed final fields
 * instead of repeated id lookups. The static inflate methods inflate that layout and pass the root
 * to bind. bind finds each required child by id, stops at the first one that is absent, and either
 * builds the binding or throws naming the missing id. The binding keeps no other state: its fields
 * point into the one view hierarchy that was bound.
 */
package com.jaldevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldevan.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The constructor is private, so instances come only from bind, and every field refers to a view
 * that was found and checked for null at bind time.
 */
public final class XmlOutletDetailsBinding implements ViewBinding {
  /**
   * The top-level view of the bound layout, returned by getRoot; it is the same object as the
   * public xmlOutletDetails field.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AutoCompleteTextView atvDealerName;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final LinearLayout dealerRegDialog;

  @NonNull
  public final TextInputEditText etAadhaarCard;

  @NonNull
  public final TextInputEditText etAccountantEmail;

  @NonNull
  public final TextInputEditText etAccountantName;

  @NonNull
  public final TextInputEditText etAddress;

  @NonNull
  public final TextInputEditText etContactPerson;

  @NonNull
  public final TextInputEditText etDateOfAnniversary;

  @NonNull
  public final TextInputEditText etDateOfBirth;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etEstablishedYear;

  @NonNull
  public final TextInputEditText etGstNo;

  @NonNull
  public final TextInputEditText etLastTurnOver;

  @NonNull
  public final TextInputEditText etMobileNo;

  @NonNull
  public final TextInputEditText etMobileNo2;

  @NonNull
  public final TextInputEditText etOutletName;

  @NonNull
  public final TextInputEditText etPanCard;

  /**
   * Typed as a plain EditText rather than a TextInputEditText, so the view with this id only needs
   * to be an EditText or a subclass of it.
   */
  @NonNull
  public final EditText etPesticidesLicence;

  @NonNull
  public final TextInputEditText etRemark;

  /**
   * Also a plain EditText, unlike the neighbouring text inputs typed as TextInputEditText, so only
   * EditText members are available through this field without a cast.
   */
  @NonNull
  public final EditText etSubdealerName;

  @NonNull
  public final TextInputEditText etTopCompanies;

  @NonNull
  public final ImageView imgAddTest;

  @NonNull
  public final ImageView imgSignature;

  @NonNull
  public final LinearLayout llDealers;

  @NonNull
  public final Spinner spDealerType;

  @NonNull
  public final Spinner spinnerDistName;

  @NonNull
  public final Spinner spinnerFirmType;

  @NonNull
  public final Spinner spinnerStateName;

  @NonNull
  public final Spinner spinnerTalukaName;

  @NonNull
  public final TextInputLayout tilDealerHint;

  @NonNull
  public final TextInputLayout tilPropriter;

  @NonNull
  public final TextInputLayout tilatvDealerHint;

  @NonNull
  public final TextInputLayout tilupdateDealerHint;

  @NonNull
  public final TableRow trAddPhoto;

  @NonNull
  public final TableRow trDealerType;

  @NonNull
  public final TableRow trSignature;

  @NonNull
  public final TextView tvAttachment;

  @NonNull
  public final TextView tvDealerHint;

  /**
   * Not looked up by id: bind fills it by casting the root, so it refers to the same FrameLayout
   * as rootView and getRoot().
   */
  @NonNull
  public final FrameLayout xmlOutletDetails;

  /**
   * Parameters arrive in the same order in which bind passes its locals. Many share the
   * TextInputEditText type, so swapping two of them would still compile and silently wire a field
   * to the wrong view.
   */
  private XmlOutletDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull AutoCompleteTextView atvDealerName, @NonNull Button btnSubmit,
      @NonNull LinearLayout dealerRegDialog, @NonNull TextInputEditText etAadhaarCard,
      @NonNull TextInputEditText etAccountantEmail, @NonNull TextInputEditText etAccountantName,
      @NonNull TextInputEditText etAddress, @NonNull TextInputEditText etContactPerson,
      @NonNull TextInputEditText etDateOfAnniversary, @NonNull TextInputEditText etDateOfBirth,
      @NonNull TextInputEditText etEmail, @NonNull TextInputEditText etEstablishedYear,
      @NonNull TextInputEditText etGstNo, @NonNull TextInputEditText etLastTurnOver,
      @NonNull TextInputEditText etMobileNo, @NonNull TextInputEditText etMobileNo2,
      @NonNull TextInputEditText etOutletName, @NonNull TextInputEditText etPanCard,
      @NonNull EditText etPesticidesLicence, @NonNull TextInputEditText etRemark,
      @NonNull EditText etSubdealerName, @NonNull TextInputEditText etTopCompanies,
      @NonNull ImageView imgAddTest, @NonNull ImageView imgSignature, @NonNull LinearLayout llDealers,
      @NonNull Spinner spDealerType, @NonNull Spinner spinnerDistName,
      @NonNull Spinner spinnerFirmType, @NonNull Spinner spinnerStateName,
      @NonNull Spinner spinnerTalukaName, @NonNull TextInputLayout tilDealerHint,
      @NonNull TextInputLayout tilPropriter, @NonNull TextInputLayout tilatvDealerHint,
      @NonNull TextInputLayout tilupdateDealerHint, @NonNull TableRow trAddPhoto,
      @NonNull TableRow trDealerType, @NonNull TableRow trSignature, @NonNull TextView tvAttachment,
      @NonNull TextView tvDealerHint, @NonNull FrameLayout xmlOutletDetails) {
    // Each argument is stored as is; no null check happens here because bind has already stopped
    // at any null lookup before calling.
    this.rootView = rootView;
    this.atvDealerName = atvDealerName;
    this.btnSubmit = btnSubmit;
    this.dealerRegDialog = dealerRegDialog;
    this.etAadhaarCard = etAadhaarCard;
    this.etAccountantEmail = etAccountantEmail;
    this.etAccountantName = etAccountantName;
    this.etAddress = etAddress;
    this.etContactPerson = etContactPerson;
    this.etDateOfAnniversary = etDateOfAnniversary;
    this.etDateOfBirth = etDateOfBirth;
    this.etEmail = etEmail;
    this.etEstablishedYear = etEstablishedYear;
    this.etGstNo = etGstNo;
    this.etLastTurnOver = etLastTurnOver;
    this.etMobileNo = etMobileNo;
    this.etMobileNo2 = etMobileNo2;
    this.etOutletName = etOutletName;
    this.etPanCard = etPanCard;
    this.etPesticidesLicence = etPesticidesLicence;
    this.etRemark = etRemark;
    this.etSubdealerName = etSubdealerName;
    this.etTopCompanies = etTopCompanies;
    this.imgAddTest = imgAddTest;
    this.imgSignature = imgSignature;
    this.llDealers = llDealers;
    this.spDealerType = spDealerType;
    this.spinnerDistName = spinnerDistName;
    this.spinnerFirmType = spinnerFirmType;
    this.spinnerStateName = spinnerStateName;
    this.spinnerTalukaName = spinnerTalukaName;
    this.tilDealerHint = tilDealerHint;
    this.tilPropriter = tilPropriter;
    this.tilatvDealerHint = tilatvDealerHint;
    this.tilupdateDealerHint = tilupdateDealerHint;
    this.trAddPhoto = trAddPhoto;
    this.trDealerType = trDealerType;
    this.trSignature = trSignature;
    this.tvAttachment = tvAttachment;
    this.tvDealerHint = tvDealerHint;
    this.xmlOutletDetails = xmlOutletDetails;
  }

  /**
   * Returns the root with its concrete FrameLayout type, narrowing the View return type of the
   * ViewBinding interface so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a parent
   * and the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static XmlOutletDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the outlet details layout and binds it in one step; attachToParent decides whether
   * the new root is added to parent before binding.
   */
  @NonNull
  public static XmlOutletDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view while a non-null parent still
    // supplies layout parameters, so attachment happens only through the explicit addView below.
    View root = inflater.inflate(R.layout.xml_outlet_details, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, since addView is
    // called on it directly; a null parent with true throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so if a required view is missing, the root has already been
    // added to parent when bind throws.
    return bind(root);
  }

  /**
   * Looks up each required child of rootView in a fixed order and returns a binding that holds
   * them all. rootView must be a FrameLayout whose descendants carry every id checked below,
   * whether it was just inflated or not.
   */
  @NonNull
  public static XmlOutletDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labelled block is the only failure path. Any null lookup breaks out to the code after
    // it, while success returns from inside, so reaching the end of the block means id holds the
    // first missing view's id.
    missingId: {
      // findChildViewById is generic, so its result is cast to the declared local type on
      // assignment. A view with this id but of another type fails with a ClassCastException rather
      // than the missing-view message.
      id = R.id.atv_dealer_name;
      AutoCompleteTextView atvDealerName = ViewBindings.findChildViewById(rootView, id);
      // A null result means no descendant of rootView carries this id. The lookup searches only
      // the root's children and their subtrees, never rootView itself, so the root-level view is
      // instead taken by cast further down.
      if (atvDealerName == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.dealerRegDialog;
      LinearLayout dealerRegDialog = ViewBindings.findChildViewById(rootView, id);
      if (dealerRegDialog == null) {
        break missingId;
      }

      id = R.id.etAadhaarCard;
      TextInputEditText etAadhaarCard = ViewBindings.findChildViewById(rootView, id);
      if (etAadhaarCard == null) {
        break missingId;
      }

      id = R.id.etAccountantEmail;
      TextInputEditText etAccountantEmail = ViewBindings.findChildViewById(rootView, id);
      if (etAccountantEmail == null) {
        break missingId;
      }

      id = R.id.etAccountantName;
      TextInputEditText etAccountantName = ViewBindings.findChildViewById(rootView, id);
      if (etAccountantName == null) {
        break missingId;
      }

      id = R.id.et_address;
      TextInputEditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_contact_person;
      TextInputEditText etContactPerson = ViewBindings.findChildViewById(rootView, id);
      if (etContactPerson == null) {
        break missingId;
      }

      id = R.id.etDateOfAnniversary;
      TextInputEditText etDateOfAnniversary = ViewBindings.findChildViewById(rootView, id);
      if (etDateOfAnniversary == null) {
        break missingId;
      }

      id = R.id.etDateOfBirth;
      TextInputEditText etDateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (etDateOfBirth == null) {
        break missingId;
      }

      // The order of lookups decides which id is reported when several are missing: if both
      // et_email and etGstNo are absent, only et_email is named, because its check comes first.
      id = R.id.et_email;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etEstablishedYear;
      TextInputEditText etEstablishedYear = ViewBindings.findChildViewById(rootView, id);
      if (etEstablishedYear == null) {
        break missingId;
      }

      id = R.id.etGstNo;
      TextInputEditText etGstNo = ViewBindings.findChildViewById(rootView, id);
      if (etGstNo == null) {
        break missingId;
      }

      id = R.id.etLastTurnOver;
      TextInputEditText etLastTurnOver = ViewBindings.findChildViewById(rootView, id);
      if (etLastTurnOver == null) {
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

      id = R.id.et_outlet_name;
      TextInputEditText etOutletName = ViewBindings.findChildViewById(rootView, id);
      if (etOutletName == null) {
        break missingId;
      }

      id = R.id.etPanCard;
      TextInputEditText etPanCard = ViewBindings.findChildViewById(rootView, id);
      if (etPanCard == null) {
        break missingId;
      }

      // Any EditText with this id satisfies this plain EditText lookup, including a
      // TextInputEditText.
      id = R.id.et_pesticides_licence;
      EditText etPesticidesLicence = ViewBindings.findChildViewById(rootView, id);
      if (etPesticidesLicence == null) {
        break missingId;
      }

      id = R.id.et_remark;
      TextInputEditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.et_subdealer_name;
      EditText etSubdealerName = ViewBindings.findChildViewById(rootView, id);
      if (etSubdealerName == null) {
        break missingId;
      }

      id = R.id.etTopCompanies;
      TextInputEditText etTopCompanies = ViewBindings.findChildViewById(rootView, id);
      if (etTopCompanies == null) {
        break missingId;
      }

      id = R.id.imgAddTest;
      ImageView imgAddTest = ViewBindings.findChildViewById(rootView, id);
      if (imgAddTest == null) {
        break missingId;
      }

      id = R.id.img_signature;
      ImageView imgSignature = ViewBindings.findChildViewById(rootView, id);
      if (imgSignature == null) {
        break missingId;
      }

      id = R.id.llDealers;
      LinearLayout llDealers = ViewBindings.findChildViewById(rootView, id);
      if (llDealers == null) {
        break missingId;
      }

      // bind only locates the spinners; it sets no adapter, selection or listener on them.
      id = R.id.spDealerType;
      Spinner spDealerType = ViewBindings.findChildViewById(rootView, id);
      if (spDealerType == null) {
        break missingId;
      }

      id = R.id.spinner_dist_name;
      Spinner spinnerDistName = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDistName == null) {
        break missingId;
      }

      id = R.id.spinnerFirmType;
      Spinner spinnerFirmType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFirmType == null) {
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

      id = R.id.tilDealerHint;
      TextInputLayout tilDealerHint = ViewBindings.findChildViewById(rootView, id);
      if (tilDealerHint == null) {
        break missingId;
      }

      id = R.id.tilPropriter;
      TextInputLayout tilPropriter = ViewBindings.findChildViewById(rootView, id);
      if (tilPropriter == null) {
        break missingId;
      }

      id = R.id.tilatvDealerHint;
      TextInputLayout tilatvDealerHint = ViewBindings.findChildViewById(rootView, id);
      if (tilatvDealerHint == null) {
        break missingId;
      }

      id = R.id.tilupdateDealerHint;
      TextInputLayout tilupdateDealerHint = ViewBindings.findChildViewById(rootView, id);
      if (tilupdateDealerHint == null) {
        break missingId;
      }

      id = R.id.trAddPhoto;
      TableRow trAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (trAddPhoto == null) {
        break missingId;
      }

      id = R.id.trDealerType;
      TableRow trDealerType = ViewBindings.findChildViewById(rootView, id);
      if (trDealerType == null) {
        break missingId;
      }

      id = R.id.trSignature;
      TableRow trSignature = ViewBindings.findChildViewById(rootView, id);
      if (trSignature == null) {
        break missingId;
      }

      id = R.id.tvAttachment;
      TextView tvAttachment = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachment == null) {
        break missingId;
      }

      id = R.id.tvDealerHint;
      TextView tvDealerHint = ViewBindings.findChildViewById(rootView, id);
      if (tvDealerHint == null) {
        break missingId;
      }

      // The root is cast directly instead of looked up. A root that is not a FrameLayout ends bind
      // with a ClassCastException, and only after every child lookup has already succeeded.
      FrameLayout xmlOutletDetails = (FrameLayout) rootView;

      // Arguments follow the constructor's parameter order exactly, with the cast root passed both
      // as rootView and as xmlOutletDetails.
      return new XmlOutletDetailsBinding((FrameLayout) rootView, atvDealerName, btnSubmit,
          dealerRegDialog, etAadhaarCard, etAccountantEmail, etAccountantName, etAddress,
          etContactPerson, etDateOfAnniversary, etDateOfBirth, etEmail, etEstablishedYear, etGstNo,
          etLastTurnOver, etMobileNo, etMobileNo2, etOutletName, etPanCard, etPesticidesLicence,
          etRemark, etSubdealerName, etTopCompanies, imgAddTest, imgSignature, llDealers,
          spDealerType, spinnerDistName, spinnerFirmType, spinnerStateName, spinnerTalukaName,
          tilDealerHint, tilPropriter, tilatvDealerHint, tilupdateDealerHint, trAddPhoto,
          trDealerType, trSignature, tvAttachment, tvDealerHint, xmlOutletDetails);
    }
    // Runs only after a break and turns the recorded id back into its full resource name; for
    // example, a missing etGstNo is reported with a name of the form package:id/etGstNo.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view throws instead of yielding null, which keeps the @NonNull return promise; the
    // message carries the resource name so the absent view can be traced in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
