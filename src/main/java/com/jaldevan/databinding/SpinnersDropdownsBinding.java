/*
 * Maps the spinners_dropdowns layout, whose root is itself a CheckedTextView, so no child lookup
 * happens. bind checks the root for null, casts it, and stores the same object as both rootView
 * and text1. inflate builds the view and adds it to parent only when asked.
 */
package com.jaldevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jaldevan.R;

public final class SpinnersDropdownsBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView text1;

  private SpinnersDropdownsBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnersDropdownsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnersDropdownsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spinners_dropdowns, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnersDropdownsBinding bind(@NonNull View rootView) {
    // With no child lookup, nothing else would reject a null root before the cast, so the check is
    // made here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // text1 and getRoot() return the same view. A root of any other class throws
    // ClassCastException here.
    CheckedTextView text1 = (CheckedTextView) rootView;

    return new SpinnersDropdownsBinding((CheckedTextView) rootView, text1);
  }
}
