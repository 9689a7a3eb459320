/*
 * Gives the profile screen's form inputs, round picture and two action texts to code as public
 * final fields, set once in the constructor and fixed for the binding's life.
 */
package com.jaldevan.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract holder for the nine views of fragment_profile. FragmentProfileBindingImpl supplies each
 * view from the array the library maps from the layout.
 */
public abstract class FragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText etEmployeeCode;

  @NonNull
  public final TextInputEditText etEmployeeDesignation;

  @NonNull
  public final TextInputEditText etEmployeeJoiningDate;

  @NonNull
  public final TextInputEditText etEmployeeMobNo;

  @NonNull
  public final TextInputEditText etEmployeeName;

  @NonNull
  public final TextInputEditText etEmployeeReportingPerson;

  /**
   * CircleImageView from the hdodenhof library, an ImageView drawn as a circle.
   */
  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSubmit;

  /**
   * The six TextInputEditText parameters share a type, so passing two in the wrong order compiles
   * but wires the wrong field; the subclass must follow this order.
   */
  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText etEmployeeCode, TextInputEditText etEmployeeDesignation,
      TextInputEditText etEmployeeJoiningDate, TextInputEditText etEmployeeMobNo,
      TextInputEditText etEmployeeName, TextInputEditText etEmployeeReportingPerson,
      CircleImageView imgProfile, TextView tvCancel, TextView tvSubmit) {
    // _localFieldCount tells the base class how many observable fields the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.etEmployeeCode = etEmployeeCode;
    this.etEmployeeDesignation = etEmployeeDesignation;
    this.etEmployeeJoiningDate = etEmployeeJoiningDate;
    this.etEmployeeMobNo = etEmployeeMobNo;
    this.etEmployeeName = etEmployeeName;
    this.etEmployeeReportingPerson = etEmployeeReportingPerson;
    this.imgProfile = imgProfile;
    this.tvCancel = tvCancel;
    this.tvSubmit = tvSubmit;
  }
}
