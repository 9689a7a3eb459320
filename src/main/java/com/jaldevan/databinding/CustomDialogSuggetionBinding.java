package com.jaldevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldevan.R;

/**
 * Abstract holder for the two views of custom_dialog_suggetion: the list of the user's suggestions
 * and the close button of the dialog that shows it.
 */
public abstract class CustomDialogSuggetionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvSuggestions;

  @NonNull
  public final TextView tvClose;

  protected CustomDialogSuggetionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvSuggestions, TextView tvClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSuggestions = rvSuggestions;
    this.tvClose = tvClose;
  }

  @NonNull
  public static CustomDialogSuggetionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomDialogSuggetionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomDialogSuggetionBinding>inflateInternal(inflater, R.layout.custom_dialog_suggetion, root, attachToRoot, component);
  }

  @NonNull
  public static CustomDialogSuggetionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomDialogSuggetionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomDialogSuggetionBinding>inflateInternal(inflater, R.layout.custom_dialog_suggetion, null, false, component);
  }

  public static CustomDialogSuggetionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomDialogSuggetionBinding bind(@NonNull View view, @Nullable Object component) {
    return (CustomDialogSuggetionBinding)bind(component, view, R.layout.custom_dialog_suggetion);
  }
}
