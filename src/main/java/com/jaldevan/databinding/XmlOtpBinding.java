/*
 * Wraps R.layout.xml_otp, whose root is a LinearLayout, and exposes a Button, an EditText, a
 * nested LinearLayout and a TextView as typed fields. inflate inflates the layout and passes its
 * root to bind, which looks up btnVerifyOTP, etOTP, llOTP and tvRequestAgain in that order. The
 * binding is built only if all four are found; otherwise a NullPointerException names the first
 * missing ID.
 */
package com.jaldevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldevan.R;

public final class XmlOtpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnVerifyOTP;

  @NonNull
  public final EditText etOTP;

  /**
   * Non-null like the other fields; bind requires R.id.llOTP to resolve to a LinearLayout.
   */
  @NonNull
  public final LinearLayout llOTP;

  @NonNull
  public final TextView tvRequestAgain;

  private XmlOtpBinding(@NonNull LinearLayout rootView, @NonNull Button btnVerifyOTP,
      @NonNull EditText etOTP, @NonNull LinearLayout llOTP, @NonNull TextView tvRequestAgain) {
    this.rootView = rootView;
    this.btnVerifyOTP = btnVerifyOTP;
    this.etOTP = etOTP;
    this.llOTP = llOTP;
    this.tvRequestAgain = tvRequestAgain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is added to parent only when attachToParent is true, which requires a non-null
   * parent.
   */
  @NonNull
  public static XmlOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.xml_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlOtpBinding bind(@NonNull View rootView) {
    // Updated before each lookup. If etOTP is missing, it holds R.id.etOTP, and llOTP and
    // tvRequestAgain are never searched.
    int id;
    missingId: {
      id = R.id.btnVerifyOTP;
      Button btnVerifyOTP = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyOTP == null) {
        break missingId;
      }

      id = R.id.etOTP;
      EditText etOTP = ViewBindings.findChildViewById(rootView, id);
      if (etOTP == null) {
        break missingId;
      }

      id = R.id.llOTP;
      LinearLayout llOTP = ViewBindings.findChildViewById(rootView, id);
      if (llOTP == null) {
        break missingId;
      }

      id = R.id.tvRequestAgain;
      TextView tvRequestAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestAgain == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the layout root is not a LinearLayout.
      return new XmlOtpBinding((LinearLayout) rootView, btnVerifyOTP, etOTP, llOTP, tvRequestAgain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
