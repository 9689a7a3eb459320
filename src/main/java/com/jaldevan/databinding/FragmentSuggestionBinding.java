/*
 * Declares the data-binding holder for the fragment_suggestion layout: an abstract ViewDataBinding
 * that exposes the form's text inputs, the suggestion/complaint radio pair, the cancel/submit/list
 * texts and the progress views as final fields. Its static inflate and bind methods defer to the
 * data binding library. The library chooses the concrete subclass for this layout and fills the
 * fields through the protected constructor. No ID lookup or missing-view check happens in this
 * class.
 */
package com.jaldevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldevan.R;
import com.google.android.material.textfield.TextInputEditText;

public abstract class FragmentSuggestionBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText etDescription;

  @NonNull
  public final TextInputEditText etEmployeeName;

  @NonNull
  public final TextInputEditText etTitle;

  @NonNull
  public final LinearLayout llPb;

  @NonNull
  public final LinearLayout llSuggestionForm;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final RadioButton radioComplaint;

  @NonNull
  public final RadioButton radioSuggestion;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvSuggestionList;

  /**
   * _localFieldCount is passed up to ViewDataBinding to size its tracking of observed fields;
   * FragmentSuggestionBindingImpl passes zero.
   */
  protected FragmentSuggestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText etDescription, TextInputEditText etEmployeeName, TextInputEditText etTitle,
      LinearLayout llPb, LinearLayout llSuggestionForm, ProgressBar pb,
      RadioButton radioComplaint, RadioButton radioSuggestion, TextView tvCancel, TextView tvSubmit,
      TextView tvSuggestionList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etDescription = etDescription;
    this.etEmployeeName = etEmployeeName;
    this.etTitle = etTitle;
    this.llPb = llPb;
    this.llSuggestionForm = llSuggestionForm;
    this.pb = pb;
    this.radioComplaint = radioComplaint;
    this.radioSuggestion = radioSuggestion;
    this.tvCancel = tvCancel;
    this.tvSubmit = tvSubmit;
    this.tvSuggestionList = tvSuggestionList;
  }

  @NonNull
  public static FragmentSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which is null unless the app has set
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID selects which concrete binding the library creates. Attachment to root is left
    // to the library call instead of a separate addView as in the ViewBinding classes.
    return ViewDataBinding.<FragmentSuggestionBinding>inflateInternal(inflater, R.layout.fragment_suggestion, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attach: the layout is bound with no parent and the caller places
    // getRoot() itself.
    return ViewDataBinding.<FragmentSuggestionBinding>inflateInternal(inflater, R.layout.fragment_suggestion, null, false, component);
  }

  public static FragmentSuggestionBinding bind(@NonNull View view) {
    // Same default-component rule as the three-argument inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSuggestionBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's ID so the library can map the view to the concrete binding class. The
    // library's ViewDataBinding result is cast down to this type.
    return (FragmentSuggestionBinding)bind(component, view, R.layout.fragment_suggestion);
  }
}
