/*
 * Exposes the xml_about_us layout: a LinearLayout root with an ImageView imgShareAddress and a
 * WebView webview. inflate builds the tree from resources and delegates to bind, which resolves
 * the two ids in that order. bind stops at the first missing one and throws a
 * NullPointerException. When both exist, it returns a holder whose fields stay fixed for its
 * lifetime.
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

public final class XmlAboutUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgShareAddress;

  @NonNull
  public final WebView webview;

  private XmlAboutUsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgShareAddress,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.imgShareAddress = imgShareAddress;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the LinearLayout itself. addView below
    // attaches it only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.xml_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlAboutUsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      ImageView imgShareAddress = ViewBindings.findChildViewById(rootView, R.id.imgShareAddress);
      if (imgShareAddress == null) {
        id = R.id.imgShareAddress;
        break missingId;
      }

      // Reached only after imgShareAddress was found, so a message naming webview means the first
      // view is present.
      WebView webview = ViewBindings.findChildViewById(rootView, R.id.webview);
      if (webview == null) {
        id = R.id.webview;
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here instead of the
      // missing-view exception.
      return new XmlAboutUsBinding((LinearLayout) rootView, imgShareAddress, webview);
    }
    // Gives a readable name such as com.jaldevan:id/webview for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
