/*
 * Declares the typed view fields of the add-task dialog layout on top of the data-binding base
 * class, leaving rebinding to a concrete subclass. Each inflate overload funnels into
 * ViewDataBinding.inflateInternal with the dialog's layout id, and each bind overload funnels into
 * the base class bind. The overloads without a component argument use DataBindingUtil's default
 * component. The base class builds the concrete binding and fills these fields through the
 * protected constructor.
 */
package com.jaldevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldevan.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Abstract, so instances come only from the static factories, which return the concrete subclass
 * as this type.
 */
public abstract class CustomDialogAddTaskBinding extends ViewDataBinding {
  @NonNull
  public final AutoCompleteTextView atvEmpName;

  @NonNull
  public final TextInputEditText etDailyTask;

  @NonNull
  public final TextInputEditText etDescription;

  @NonNull
  public final TextInputEditText etMeetingDate;

  @NonNull
  public final TextInputEditText etMeetingTime;

  @NonNull
  public final TextInputLayout tilatvDealerHint;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDealerHint;

  @NonNull
  public final TextView tvSubmit;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the subclass passes
   * 0.
   */
  protected CustomDialogAddTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoCompleteTextView atvEmpName, TextInputEditText etDailyTask,
      TextInputEditText etDescription, TextInputEditText etMeetingDate,
      TextInputEditText etMeetingTime, TextInputLayout tilatvDealerHint, TextView tvCancel,
      TextView tvDealerHint, TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.atvEmpName = atvEmpName;
    this.etDailyTask = etDailyTask;
    this.etDescription = etDescription;
    this.etMeetingDate = etMeetingDate;
    this.etMeetingTime = etMeetingTime;
    this.tilatvDealerHint = tilatvDealerHint;
    this.tvCancel = tvCancel;
    this.tvDealerHint = tvDealerHint;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static CustomDialogAddTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Substitutes the app-wide default binding component, which may be null when none has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as type Object.
   */
  @NonNull
  @Deprecated
  public static CustomDialogAddTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the base class inflates into root, so root must then be non-null.
    return ViewDataBinding.<CustomDialogAddTaskBinding>inflateInternal(inflater, R.layout.custom_dialog_add_task, root, attachToRoot, component);
  }

  @NonNull
  public static CustomDialogAddTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached dialog view with no parent and no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as type Object.
   */
  @NonNull
  @Deprecated
  public static CustomDialogAddTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form, with no parent and no attachment.
    return ViewDataBinding.<CustomDialogAddTaskBinding>inflateInternal(inflater, R.layout.custom_dialog_add_task, null, false, component);
  }

  @NonNull
  public static CustomDialogAddTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as type Object.
   */
  @Deprecated
  public static CustomDialogAddTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from custom_dialog_add_task; the base class looks up
    // the binding by that layout id.
    return (CustomDialogAddTaskBinding)bind(component, view, R.layout.custom_dialog_add_task);
  }
}
