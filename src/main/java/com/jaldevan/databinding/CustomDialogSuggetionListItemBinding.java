/*
 * Base binding for one suggestion row: the adapter reads the row views from its public final
 * fields. The three-argument inflate passes the library's default component to the four-argument
 * one, which inflates custom_dialog_suggetion_list_item and returns the binding typed as this
 * class.
 */
package com.jaldevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldevan.R;

/**
 * Abstract holder for the five views of one custom_dialog_suggetion_list_item row: title,
 * description, remark, and the status text with its coloured mark.
 */
public abstract class CustomDialogSuggetionListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the view arguments
   * must come in this order, or two TextViews could be swapped without any compile error.
   */
  protected CustomDialogSuggetionListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivStatus, TextView tvDescription, TextView tvRemark,
      TextView tvStatus, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivStatus = ivStatus;
    this.tvDescription = tvDescription;
    this.tvRemark = tvRemark;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static CustomDialogSuggetionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; passing a parent lets its layout params apply to the inflated row.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomDialogSuggetionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomDialogSuggetionListItemBinding>inflateInternal(inflater, R.layout.custom_dialog_suggetion_list_item, root, attachToRoot, component);
  }
}
