/*
 * Binds a layout whose root is a LinearLayout and holds one required code-scanner view. The root
 * serves as both the root and the bottomSheet field. The inflate methods produce the view without
 * attaching it directly, then hand it to bind, which throws if the scanner is missing.
 */
package com.jaldevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldevan.R;
import com.budiyev.android.codescanner.CodeScannerView;

public final class BottomSheetProductverifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final CodeScannerView scannerView;

  private BottomSheetProductverifyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull CodeScannerView scannerView) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.scannerView = scannerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetProductverifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetProductverifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root rather than the
    // parent; attaching happens below.
    View root = inflater.inflate(R.layout.bottom_sheet_productverify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetProductverifyBinding bind(@NonNull View rootView) {
    // Fails with ClassCastException if the root is not a LinearLayout.
    LinearLayout bottomSheet = (LinearLayout) rootView;

    int id = R.id.scanner_view;
    // Searches only below the root, so an id placed on the root itself is not found.
    CodeScannerView scannerView = ViewBindings.findChildViewById(rootView, id);
    if (scannerView == null) {
      // Only one id is checked, so the message always names the scanner view's resource.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new BottomSheetProductverifyBinding((LinearLayout) rootView, bottomSheet, scannerView);
  }
}
