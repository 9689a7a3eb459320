/*
 * Holds the xmhowredeem layout: a LinearLayout root with an ImageView imgShare and a WebView
 * webview. inflate creates the tree and passes it to bind, which checks imgShare first and webview
 * second. The first absent id is resolved to its resource name and thrown. Otherwise both views
 * and the root are stored in final fields.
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

public final class XmhowredeemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final WebView webview;

  private XmhowredeemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgShare,
      @NonNull WebView webview) {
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
  public static XmhowredeemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmhowredeemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's own root. addView below attaches
    // it only when asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.xmhowredeem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmhowredeemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // If both ids are absent, only imgShare is reported, because the break skips the webview
      // lookup.
      ImageView imgShare = ViewBindings.findChildViewById(rootView, R.id.imgShare);
      if (imgShare == null) {
        id = R.id.imgShare;
        break missingId;
      }

      // bind only finds the WebView and applies no settings or content, so loading is left to
      // whoever holds the binding.
      WebView webview = ViewBindings.findChildViewById(rootView, R.id.webview);
      if (webview == null) {
        id = R.id.webview;
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new XmhowredeemBinding((LinearLayout) rootView, imgShare, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
