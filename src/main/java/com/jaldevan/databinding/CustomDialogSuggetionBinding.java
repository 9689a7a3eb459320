package com.jaldevan.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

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
}
