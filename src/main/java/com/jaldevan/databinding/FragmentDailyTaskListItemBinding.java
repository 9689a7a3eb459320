/*
 * Declares the typed view fields for R.layout.fragment_daily_task_list_item: edit and close icons,
 * layout containers, a table row and six text views. It also holds one bindable DailyTask, exposed
 * through a getter and an abstract setter. Each inflate and bind overload passes that layout ID to
 * a ViewDataBinding helper, which builds the concrete subclass that fills the fields and
 * implements setDaily. The shorter overloads supply DataBindingUtil's default component.
 */
package com.jaldevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jaldevan.R;
import com.jaldevan.model.DailyTask;
import com.jaldevan.utils.Class_MyTextView;

public abstract class FragmentDailyTaskListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final LinearLayout llHideEditClose;

  @NonNull
  public final LinearLayout llSuspect;

  @NonNull
  public final TableRow trTitle;

  @NonNull
  public final Class_MyTextView tvDailyTask;

  @NonNull
  public final Class_MyTextView tvDailyTaskEmployeeName;

  @NonNull
  public final Class_MyTextView tvDate;

  @NonNull
  public final Class_MyTextView tvDescription;

  @NonNull
  public final Class_MyTextView tvMeetingDate;

  @NonNull
  public final Class_MyTextView tvMeetingTime;

  /**
   * Written only through setDaily, or through setVariable with the daily variable ID, and read by
   * getDaily; it stays null until one of them is called.
   */
  @Bindable
  protected DailyTask mDaily;

  /**
   * The concrete subclass supplies the eleven resolved views in this parameter order, which must
   * line up with the field list.
   */
  protected FragmentDailyTaskListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivClose, ImageView ivEdit, LinearLayout llHideEditClose,
      LinearLayout llSuspect, TableRow trTitle, Class_MyTextView tvDailyTask,
      Class_MyTextView tvDailyTaskEmployeeName, Class_MyTextView tvDate,
      Class_MyTextView tvDescription, Class_MyTextView tvMeetingDate,
      Class_MyTextView tvMeetingTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivEdit = ivEdit;
    this.llHideEditClose = llHideEditClose;
    this.llSuspect = llSuspect;
    this.trTitle = trTitle;
    this.tvDailyTask = tvDailyTask;
    this.tvDailyTaskEmployeeName = tvDailyTaskEmployeeName;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
    this.tvMeetingDate = tvMeetingDate;
    this.tvMeetingTime = tvMeetingTime;
  }

  /**
   * Abstract so the concrete binding decides what storing the item involves; callers set the item
   * through this method rather than the field.
   */
  public abstract void setDaily(@Nullable DailyTask daily);

  @Nullable
  public DailyTask getDaily() {
    return mDaily;
  }

  @NonNull
  public static FragmentDailyTaskListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component with no parent and no attaching; the other short overloads fill
    // in their missing arguments the same way.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDailyTaskListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDailyTaskListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and builds the binding in one step, attaching to root only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentDailyTaskListItemBinding>inflateInternal(inflater, R.layout.fragment_daily_task_list_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentDailyTaskListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDailyTaskListItemBinding>inflateInternal(inflater, R.layout.fragment_daily_task_list_item, null, false, component);
  }

  public static FragmentDailyTaskListItemBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDailyTaskListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view already inflated from this layout; the cast narrows the base return type.
    return (FragmentDailyTaskListItemBinding)bind(component, view, R.layout.fragment_daily_task_list_item);
  }
}
