package com.jaldevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldevan.R;

/**
 * Base for custom_dialogselectstate. The layout has no views with ids and no variables; only the
 * root is held.
 */
public abstract class CustomDialogselectstateBinding extends ViewDataBinding {
  protected CustomDialogselectstateBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CustomDialogselectstateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomDialogselectstateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomDialogselectstateBinding>inflateInternal(inflater, R.layout.custom_dialogselectstate, root, attachToRoot, component);
  }

  @NonNull
  public static CustomDialogselectstateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomDialogselectstateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomDialogselectstateBinding>inflateInternal(inflater, R.layout.custom_dialogselectstate, null, false, component);
  }

  public static CustomDialogselectstateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomDialogselectstateBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CustomDialogselectstateBinding)bind(component, view, R.layout.custom_dialogselectstate);
  }
}
