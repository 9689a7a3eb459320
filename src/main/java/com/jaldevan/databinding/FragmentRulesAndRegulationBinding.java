/*
 * Holds typed references to the share ImageView and the WebView of the
 * fragment_rules_and_regulation layout, rooted in a LinearLayout. inflate creates the view tree,
 * adds it to a parent if asked, and passes it to bind. bind requires both children and throws a
 * NullPointerException naming the first one it cannot find.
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

public final class FragmentRulesAndRegulationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final WebView webview;

  private FragmentRulesAndRegulationBinding(@NonNull LinearLayout rootView,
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
  public static FragmentRulesAndRegulationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment; the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRulesAndRegulationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_rules_and_regulation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRulesAndRegulationBinding bind(@NonNull View rootView) {
    int id;
    // imgShare is checked before webview, so if both are absent the message reports only imgShare.
    missingId: {
      id = R.id.imgShare;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // This line is reached only when both lookups succeed, so the holder never carries a null
      // child.
      return new FragmentRulesAndRegulationBinding((LinearLayout) rootView, imgShare, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
