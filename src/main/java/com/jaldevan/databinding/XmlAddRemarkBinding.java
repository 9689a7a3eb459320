/*
 * Binds the xml_add_remark layout, whose root is a FrameLayout, to typed references: a submit
 * button, six EditTexts, three ImageViews, a LinearLayout, a RecyclerView, a Spinner, a TableRow
 * and two TextViews. Both inflate overloads inflate the layout and hand the root to bind, which
 * looks up sixteen children by ID in a fixed order and calls the private constructor only after
 * all of them are found. A missing child stops bind with a NullPointerException that names its ID,
 * so no instance exists with a null field. The root is stored twice, as rootView and as
 * xmlAddRemark.
 */
package com.jaldevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldevan.R;

public final class XmlAddRemarkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etBankName;

  @NonNull
  public final EditText etChequeAmt;

  @NonNull
  public final EditText etChequeNo;

  @NonNull
  public final EditText etDate;

  @NonNull
  public final EditText etDepositedBankBranch;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final ImageView imgSignature;

  @NonNull
  public final ImageView ivSelectDealerPinImg;

  @NonNull
  public final ImageView ivViewDealerPinImg;

  @NonNull
  public final LinearLayout llCheckdetails;

  @NonNull
  public final RecyclerView rvRemark;

  @NonNull
  public final Spinner spinnerChequeDepositBank;

  @NonNull
  public final TableRow trAddPhoto;

  @NonNull
  public final TextView tvAttachment;

  @NonNull
  public final TextView tvChequeDate;

  /**
   * This view is not looked up as a child. bind assigns the root itself here, so this field refers
   * to the same FrameLayout as rootView.
   */
  @NonNull
  public final FrameLayout xmlAddRemark;

  private XmlAddRemarkBinding(@NonNull FrameLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText etBankName, @NonNull EditText etChequeAmt, @NonNull EditText etChequeNo,
      @NonNull EditText etDate, @NonNull EditText etDepositedBankBranch,
      @NonNull EditText etRemark, @NonNull ImageView imgSignature,
      @NonNull ImageView ivSelectDealerPinImg, @NonNull ImageView ivViewDealerPinImg,
      @NonNull LinearLayout llCheckdetails, @NonNull RecyclerView rvRemark,
      @NonNull Spinner spinnerChequeDepositBank, @NonNull TableRow trAddPhoto,
      @NonNull TextView tvAttachment, @NonNull TextView tvChequeDate,
      @NonNull FrameLayout xmlAddRemark) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etBankName = etBankName;
    this.etChequeAmt = etChequeAmt;
    this.etChequeNo = etChequeNo;
    this.etDate = etDate;
    this.etDepositedBankBranch = etDepositedBankBranch;
    this.etRemark = etRemark;
    this.imgSignature = imgSignature;
    this.ivSelectDealerPinImg = ivSelectDealerPinImg;
    this.ivViewDealerPinImg = ivViewDealerPinImg;
    this.llCheckdetails = llCheckdetails;
    this.rvRemark = rvRemark;
    this.spinnerChequeDepositBank = spinnerChequeDepositBank;
    this.trAddPhoto = trAddPhoto;
    this.tvAttachment = tvAttachment;
    this.tvChequeDate = tvChequeDate;
    this.xmlAddRemark = xmlAddRemark;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlAddRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlAddRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the inflater can build layout params without attaching,
    // and the attach step below stays optional.
    View root = inflater.inflate(R.layout.xml_add_remark, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlAddRemarkBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID, which is reported below.
    int id;
    // id is updated before each lookup, so a break leaves it on the first missing view. For
    // example, if btn_submit and etBankName are found but etChequeAmt is not, the exception names
    // etChequeAmt and the remaining thirteen lookups are skipped.
    missingId: {
      // Field names don't always match their ID spellings. btnSubmit is found through
      // R.id.btn_submit and etDate through R.id.et_date. Renaming a field therefore does not
      // change which ID is searched.
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etBankName;
      EditText etBankName = ViewBindings.findChildViewById(rootView, id);
      if (etBankName == null) {
        break missingId;
      }

      id = R.id.etChequeAmt;
      EditText etChequeAmt = ViewBindings.findChildViewById(rootView, id);
      if (etChequeAmt == null) {
        break missingId;
      }

      id = R.id.etChequeNo;
      EditText etChequeNo = ViewBindings.findChildViewById(rootView, id);
      if (etChequeNo == null) {
        break missingId;
      }

      id = R.id.et_date;
      EditText etDate = ViewBindings.findChildViewById(rootView, id);
      if (etDate == null) {
        break missingId;
      }

      id = R.id.etDepositedBankBranch;
      EditText etDepositedBankBranch = ViewBindings.findChildViewById(rootView, id);
      if (etDepositedBankBranch == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.img_signature;
      ImageView imgSignature = ViewBindings.findChildViewById(rootView, id);
      if (imgSignature == null) {
        break missingId;
      }

      id = R.id.ivSelectDealerPinImg;
      ImageView ivSelectDealerPinImg = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectDealerPinImg == null) {
        break missingId;
      }

      id = R.id.ivViewDealerPinImg;
      ImageView ivViewDealerPinImg = ViewBindings.findChildViewById(rootView, id);
      if (ivViewDealerPinImg == null) {
        break missingId;
      }

      id = R.id.llCheckdetails;
      LinearLayout llCheckdetails = ViewBindings.findChildViewById(rootView, id);
      if (llCheckdetails == null) {
        break missingId;
      }

      id = R.id.rv_remark;
      RecyclerView rvRemark = ViewBindings.findChildViewById(rootView, id);
      if (rvRemark == null) {
        break missingId;
      }

      id = R.id.spinnerChequeDepositBank;
      Spinner spinnerChequeDepositBank = ViewBindings.findChildViewById(rootView, id);
      if (spinnerChequeDepositBank == null) {
        break missingId;
      }

      id = R.id.trAddPhoto;
      TableRow trAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (trAddPhoto == null) {
        break missingId;
      }

      id = R.id.tvAttachment;
      TextView tvAttachment = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachment == null) {
        break missingId;
      }

      id = R.id.tvChequeDate;
      TextView tvChequeDate = ViewBindings.findChildViewById(rootView, id);
      if (tvChequeDate == null) {
        break missingId;
      }

      // This cast runs only after all sixteen children have been found. Like the cast in the
      // constructor call, it throws ClassCastException if the root is not a FrameLayout.
      FrameLayout xmlAddRemark = (FrameLayout) rootView;

      return new XmlAddRemarkBinding((FrameLayout) rootView, btnSubmit, etBankName, etChequeAmt,
          etChequeNo, etDate, etDepositedBankBranch, etRemark, imgSignature, ivSelectDealerPinImg,
          ivViewDealerPinImg, llCheckdetails, rvRemark, spinnerChequeDepositBank, trAddPhoto,
          tvAttachment, tvChequeDate, xmlAddRemark);
    }
    // The numeric ID becomes its full resource name here. An ID unknown to these resources throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown type is NullPointerException even though nothing was dereferenced, so callers
    // that handle a layout missing a view must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
