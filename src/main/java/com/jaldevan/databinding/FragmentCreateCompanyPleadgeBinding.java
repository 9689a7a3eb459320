/*
 * Inflates or wraps the fragment_create_company_pleadge layout and exposes its share image and its
 * WebView as typed, non-null fields. Inflate builds the tree and passes the root to bind. Bind
 * requires imgShare and then webview, and it builds the binding only when both exist; otherwise it
 * throws, naming the first id that is missing.
 */
package com.jaldevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldevan.R;

public final class FragmentCreateCompanyPleadgeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final WebView webview;

  private FragmentCreateCompanyPleadgeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgShare, @NonNull WebView webview) {
    this.rootView = rootView;
    this.imgShare = imgShare;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateCompanyPleadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateCompanyPleadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps parent-based layout params without adding the view
    // yet.
    View root = inflater.inflate(R.layout.fragment_create_company_pleadge, parent, false);
    if (attachToParent) {
      // This requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateCompanyPleadgeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.imgShare;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      // Inflating this layout creates the WebView itself, so inflation can fail before bind runs
      // if the WebView cannot be created.
      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, or ClassCastException is thrown.
      return new FragmentCreateCompanyPleadgeBinding((LinearLayout) rootView, imgShare, webview);
    }
    // If imgShare is missing, webview is never looked up, so the message names only imgShare.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
