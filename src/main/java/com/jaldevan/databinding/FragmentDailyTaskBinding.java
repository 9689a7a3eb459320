/*
 * Declares the typed view fields for R.layout.fragment_daily_task: a submit button, two
 * LinearLayouts, a RecyclerView and a date text view, on top of the data-binding base class. Each
 * inflate and bind overload funnels into a ViewDataBinding helper together with that layout ID.
 * The helper builds the concrete subclass that fills these fields. The shorter overloads supply
 * DataBindingUtil's default component, so callers that do not use a custom binding component can
 * ignore it.
 */
package com.jaldevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldevan.R;
import com.jaldevan.utils.Class_MyTextView;
import com.google.android.material.button.MaterialButton;

public abstract class FragmentDailyTaskBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final LinearLayout llAddTourPlan;

  @NonNull
  public final LinearLayout llrvDailyTask;

  @NonNull
  public final RecyclerView rvDailyTask;

  @NonNull
  public final Class_MyTextView tvDailyTaskDate;

  /**
   * The concrete subclass passes the views it resolved, in this order. _localFieldCount is the
   * number of observable fields the binding watches.
   */
  protected FragmentDailyTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnSubmit, LinearLayout llAddTourPlan, LinearLayout llrvDailyTask,
      RecyclerView rvDailyTask, Class_MyTextView tvDailyTaskDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.llAddTourPlan = llAddTourPlan;
    this.llrvDailyTask = llrvDailyTask;
    this.rvDailyTask = rvDailyTask;
    this.tvDailyTaskDate = tvDailyTaskDate;
  }

  @NonNull
  public static FragmentDailyTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload with a null parent and no attaching.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDailyTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDailyTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and then binds it, so the returned object already has
    // every field set.
    return ViewDataBinding.<FragmentDailyTaskBinding>inflateInternal(inflater, R.layout.fragment_daily_task, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentDailyTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDailyTaskBinding>inflateInternal(inflater, R.layout.fragment_daily_task, null, false, component);
  }

  public static FragmentDailyTaskBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDailyTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind maps an existing view to a binding for this layout ID; the cast fixes the
    // return type.
    return (FragmentDailyTaskBinding)bind(component, view, R.layout.fragment_daily_task);
  }
}
