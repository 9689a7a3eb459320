/*
 * Binds the xml_add_remark_farmer layout, whose root is a FrameLayout, to a submit button, a
 * CheckBox, two EditTexts, two LinearLayouts, a RecyclerView and a TextView. Both inflate
 * overloads end in bind, which resolves eight children by ID in order and builds the object
 * through the private constructor only when all are present. Some IDs, such as btn_submit,
 * et_date, et_remark, llCheckdetails and rv_remark, also appear in the other remark binding, but
 * findChildViewById searches only under the given root. The root is kept both as rootView and as
 * xmlAddRemark.
 */
package com.jaldevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldevan.R;

public final class XmlAddRemarkFarmerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CheckBox cbAppDownload;

  @NonNull
  public final EditText etDate;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final LinearLayout llAppDownload;

  @NonNull
  public final LinearLayout llCheckdetails;

  @NonNull
  public final RecyclerView rvRemark;

  @NonNull
  public final TextView tvAppDownload;

  /**
   * This is the root view itself, assigned in bind without a lookup, so it is the same object as
   * rootView.
   */
  @NonNull
  public final FrameLayout xmlAddRemark;

  private XmlAddRemarkFarmerBinding(@NonNull FrameLayout rootView, @NonNull Button btnSubmit,
      @NonNull CheckBox cbAppDownload, @NonNull EditText etDate, @NonNull EditText etRemark,
      @NonNull LinearLayout llAppDownload, @NonNull LinearLayout llCheckdetails,
      @NonNull RecyclerView rvRemark, @NonNull TextView tvAppDownload,
      @NonNull FrameLayout xmlAddRemark) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.cbAppDownload = cbAppDownload;
    this.etDate = etDate;
    this.etRemark = etRemark;
    this.llAppDownload = llAppDownload;
    this.llCheckdetails = llCheckdetails;
    this.rvRemark = rvRemark;
    this.tvAppDownload = tvAppDownload;
    this.xmlAddRemark = xmlAddRemark;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlAddRemarkFarmerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlAddRemarkFarmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives correct layout params, and the manual
    // add below keeps attaching optional.
    View root = inflater.inflate(R.layout.xml_add_remark_farmer, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlAddRemarkFarmerBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID, which is reported below.
    int id;
    // Each lookup first stores its ID in id, so a break reports the first missing view. For
    // example, if btn_submit is found and cbAppDownload is not, the message names cbAppDownload
    // and the other six lookups never run.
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

      id = R.id.et_date;
      EditText etDate = ViewBindings.findChildViewById(rootView, id);
      if (etDate == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.ll_app_download;
      LinearLayout llAppDownload = ViewBindings.findChildViewById(rootView, id);
      if (llAppDownload == null) {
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

      id = R.id.tv_app_download;
      TextView tvAppDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvAppDownload == null) {
        break missingId;
      }

      // This point is reached only after all eight lookups succeed. The cast throws
      // ClassCastException if the root is not a FrameLayout.
      FrameLayout xmlAddRemark = (FrameLayout) rootView;

      return new XmlAddRemarkFarmerBinding((FrameLayout) rootView, btnSubmit, cbAppDownload, etDate,
          etRemark, llAppDownload, llCheckdetails, rvRemark, tvAppDownload, xmlAddRemark);
    }
    // getResourceName gives the full name of the missing ID for the message, or throws
    // Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
