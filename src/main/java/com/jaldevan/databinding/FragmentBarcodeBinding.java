/*
 * Inflates or wraps the fragment_barcode layout and exposes its confetti view and code scanner
 * view as typed, non-null fields. Callers either use inflate, which builds the view tree and hands
 * its root to bind, or call bind directly on a root they already inflated. Bind looks up each
 * required child by id and calls the private constructor only when every lookup succeeds, so an
 * instance never holds a partial set of views.
 */
package com.jaldevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldevan.R;
import com.budiyev.android.codescanner.CodeScannerView;

import nl.dionsegijn.konfetti.xml.KonfettiView;

public final class FragmentBarcodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final KonfettiView konfettiView;

  @NonNull
  public final CodeScannerView scannerView;

  private FragmentBarcodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull KonfettiView konfettiView, @NonNull CodeScannerView scannerView) {
    this.rootView = rootView;
    this.konfettiView = konfettiView;
    this.scannerView = scannerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent but never attaches, so layout params come from the parent while
    // attaching stays under this method's control.
    View root = inflater.inflate(R.layout.fragment_barcode, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBarcodeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.konfettiView;
      KonfettiView konfettiView = ViewBindings.findChildViewById(rootView, id);
      if (konfettiView == null) {
        break missingId;
      }

      id = R.id.scanner_view;
      CodeScannerView scannerView = ViewBindings.findChildViewById(rootView, id);
      if (scannerView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here instead.
      return new FragmentBarcodeBinding((ConstraintLayout) rootView, konfettiView, scannerView);
    }
    // Example: if konfettiView is found but scanner_view is not, id still holds R.id.scanner_view,
    // so the message names scanner_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
