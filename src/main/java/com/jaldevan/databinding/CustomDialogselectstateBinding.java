package com.jaldevan.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for custom_dialogselectstate. The layout has no views with ids and no variables; only the
 * root is held.
 */
public abstract class CustomDialogselectstateBinding extends ViewDataBinding {
  protected CustomDialogselectstateBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
