/*
 * Binds the xml_login layout, whose root is a LinearLayout, to typed final fields: buttons, two
 * chips and their chip group, a check box, three text inputs, image views, nested linear layouts
 * and text views. inflate inflates the layout unattached and passes the root to bind. bind looks
 * up seventeen ids in a fixed order and throws for the first one that is absent. xmlLogin is not
 * looked up; it is the root itself, so it and getRoot() return the same object.
 */
package com.jaldevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldevan.R;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

public final class XmlLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRequestOTP;

  @NonNull
  public final Button btnSignUp;

  @NonNull
  public final Chip cEmp;

  @NonNull
  public final Chip cFarmer;

  @NonNull
  public final CheckBox cbRulesAndRegulation;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final ImageView imgHidePassword;

  @NonNull
  public final ImageView imgVisiblePassword;

  @NonNull
  public final ImageView ivUsername;

  @NonNull
  public final LinearLayout llFarmerLogin;

  @NonNull
  public final LinearLayout llLoginUserPass;

  @NonNull
  public final LinearLayout llRulesAndRegulation;

  @NonNull
  public final ChipGroup loginChipGroup;

  @NonNull
  public final TextView tvLoginType;

  @NonNull
  public final TextView tvTermAndCondition;

  /**
   * Holds the same object as rootView; bind assigns it from the root rather than from a lookup.
   */
  @NonNull
  public final LinearLayout xmlLogin;

  /**
   * Takes the root twice, as rootView and xmlLogin, and bind passes the same object for both.
   */
  private XmlLoginBinding(@NonNull LinearLayout rootView, @NonNull Button btnRequestOTP,
      @NonNull Button btnSignUp, @NonNull Chip cEmp, @NonNull Chip cFarmer,
      @NonNull CheckBox cbRulesAndRegulation, @NonNull EditText etMobile, @NonNull EditText etPassword,
      @NonNull EditText etUsername, @NonNull ImageView imgHidePassword,
      @NonNull ImageView imgVisiblePassword, @NonNull ImageView ivUsername,
      @NonNull LinearLayout llFarmerLogin, @NonNull LinearLayout llLoginUserPass,
      @NonNull LinearLayout llRulesAndRegulation, @NonNull ChipGroup loginChipGroup,
      @NonNull TextView tvLoginType, @NonNull TextView tvTermAndCondition,
      @NonNull LinearLayout xmlLogin) {
    this.rootView = rootView;
    this.btnRequestOTP = btnRequestOTP;
    this.btnSignUp = btnSignUp;
    this.cEmp = cEmp;
    this.cFarmer = cFarmer;
    this.cbRulesAndRegulation = cbRulesAndRegulation;
    this.etMobile = etMobile;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.imgHidePassword = imgHidePassword;
    this.imgVisiblePassword = imgVisiblePassword;
    this.ivUsername = ivUsername;
    this.llFarmerLogin = llFarmerLogin;
    this.llLoginUserPass = llLoginUserPass;
    this.llRulesAndRegulation = llRulesAndRegulation;
    this.loginChipGroup = loginChipGroup;
    this.tvLoginType = tvLoginType;
    this.tvTermAndCondition = tvTermAndCondition;
    this.xmlLogin = xmlLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root; with true it would return parent,
    // and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.xml_login, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      // Lookups follow this order, so with both etMobile and tvLoginType absent the exception
      // names etMobile, the earlier one.
      id = R.id.btnRequestOTP;
      Button btnRequestOTP = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestOTP == null) {
        break missingId;
      }

      // Several ids use underscores while their fields do not, such as btn_sign_up for btnSignUp
      // and et_password for etPassword; the id, not the field name, decides which view is found.
      id = R.id.btn_sign_up;
      Button btnSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp == null) {
        break missingId;
      }

      id = R.id.cEmp;
      // Chip lookups are typed: a view with this id that is not a Chip fails with
      // ClassCastException on assignment instead of being reported as missing.
      Chip cEmp = ViewBindings.findChildViewById(rootView, id);
      if (cEmp == null) {
        break missingId;
      }

      id = R.id.cFarmer;
      Chip cFarmer = ViewBindings.findChildViewById(rootView, id);
      if (cFarmer == null) {
        break missingId;
      }

      id = R.id.cbRulesAndRegulation;
      CheckBox cbRulesAndRegulation = ViewBindings.findChildViewById(rootView, id);
      if (cbRulesAndRegulation == null) {
        break missingId;
      }

      id = R.id.etMobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_username;
      EditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.imgHidePassword;
      ImageView imgHidePassword = ViewBindings.findChildViewById(rootView, id);
      if (imgHidePassword == null) {
        break missingId;
      }

      id = R.id.imgVisiblePassword;
      ImageView imgVisiblePassword = ViewBindings.findChildViewById(rootView, id);
      if (imgVisiblePassword == null) {
        break missingId;
      }

      id = R.id.ivUsername;
      ImageView ivUsername = ViewBindings.findChildViewById(rootView, id);
      if (ivUsername == null) {
        break missingId;
      }

      id = R.id.llFarmerLogin;
      LinearLayout llFarmerLogin = ViewBindings.findChildViewById(rootView, id);
      if (llFarmerLogin == null) {
        break missingId;
      }

      id = R.id.llLoginUserPass;
      LinearLayout llLoginUserPass = ViewBindings.findChildViewById(rootView, id);
      if (llLoginUserPass == null) {
        break missingId;
      }

      id = R.id.ll_rules_and_regulation;
      LinearLayout llRulesAndRegulation = ViewBindings.findChildViewById(rootView, id);
      if (llRulesAndRegulation == null) {
        break missingId;
      }

      id = R.id.loginChipGroup;
      ChipGroup loginChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (loginChipGroup == null) {
        break missingId;
      }

      id = R.id.tvLoginType;
      TextView tvLoginType = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginType == null) {
        break missingId;
      }

      id = R.id.tv_termAndCondition;
      TextView tvTermAndCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvTermAndCondition == null) {
        break missingId;
      }

      // No lookup and no null check here: the root cannot be missing, though a root that is not a
      // LinearLayout throws ClassCastException on this cast.
      LinearLayout xmlLogin = (LinearLayout) rootView;

      // Every argument is non-null at this point because each lookup above breaks out of the block
      // on null.
      return new XmlLoginBinding((LinearLayout) rootView, btnRequestOTP, btnSignUp, cEmp, cFarmer,
          cbRulesAndRegulation, etMobile, etPassword, etUsername, imgHidePassword,
          imgVisiblePassword, ivUsername, llFarmerLogin, llLoginUserPass, llRulesAndRegulation,
          loginChipGroup, tvLoginType, tvTermAndCondition, xmlLogin);
    }
    // Reached only through a break; id is the first missing view in order, and getResourceName
    // gives its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
