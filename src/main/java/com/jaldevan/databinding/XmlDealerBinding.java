/*
 * Declares the data-binding base for the xml_dealer layout and exposes fourteen child views as
 * public final fields, each set once in the constructor. The static inflate and bind methods go
 * through ViewDataBinding.inflateInternal and the static bind helper, always with the xml_dealer
 * layout id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). Because the class is abstract, these helpers return an
 * instance of a concrete subclass, and that subclass supplies the views to the constructor.
 */
package com.jaldevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldevan.R;

public abstract class XmlDealerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final ImageView imgpinloc;

  @NonNull
  public final ImageView ivAddress;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivFirm;

  @NonNull
  public final ImageView ivUser;

  /**
   * This field is separate from ivCall above; the two names differ only in case.
   */
  @NonNull
  public final ImageView ivcall;

  @NonNull
  public final LinearLayout llAddCall;

  @NonNull
  public final LinearLayout lldata;

  @NonNull
  public final LinearLayout llmainlay;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOutletloc;

  @NonNull
  public final TextView tvOwner;

  @NonNull
  public final TextView tvOwnerMobile;

  /**
   * _localFieldCount is the number of observable local fields the subclass tracks, and each view
   * argument is stored in the field of the same name, so callers must pass them in this parameter
   * order.
   */
  protected XmlDealerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgEdit, ImageView imgpinloc, ImageView ivAddress, ImageView ivCall,
      ImageView ivFirm, ImageView ivUser, ImageView ivcall, LinearLayout llAddCall,
      LinearLayout lldata, LinearLayout llmainlay, TextView tvName, TextView tvOutletloc,
      TextView tvOwner, TextView tvOwnerMobile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgEdit = imgEdit;
    this.imgpinloc = imgpinloc;
    this.ivAddress = ivAddress;
    this.ivCall = ivCall;
    this.ivFirm = ivFirm;
    this.ivUser = ivUser;
    this.ivcall = ivcall;
    this.llAddCall = llAddCall;
    this.lldata = lldata;
    this.llmainlay = llmainlay;
    this.tvName = tvName;
    this.tvOutletloc = tvOutletloc;
    this.tvOwner = tvOwner;
    this.tvOwnerMobile = tvOwnerMobile;
  }

  @NonNull
  public static XmlDealerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XmlDealerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.xml_dealer into root, attaching it when attachToRoot is
    // true, and returns the binding built for that layout, typed here as XmlDealerBinding.
    return ViewDataBinding.<XmlDealerBinding>inflateInternal(inflater, R.layout.xml_dealer, root, attachToRoot, component);
  }

  @NonNull
  public static XmlDealerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XmlDealerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<XmlDealerBinding>inflateInternal(inflater, R.layout.xml_dealer, null, false, component);
  }

  @NonNull
  public static XmlDealerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XmlDealerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id selecting an XmlDealerBinding, so the view must be the root
    // of an inflated xml_dealer layout.
    return (XmlDealerBinding)bind(component, view, R.layout.xml_dealer);
  }
}
