/*
 * Gives typed access to the views of the xml_contact_us layout: a RelativeLayout root with a
 * LinearLayout bottom_panel, a tvShareAddress TextView and a WebView. inflate builds the hierarchy
 * and hands its root to bind. bind checks the three children in that order and either returns a
 * binding with all of them set or throws, naming the first one it could not find.
 */
package com.jaldevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldevan.R;

public final class XmlContactUsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomPanel;

  @NonNull
  public final TextView tvShareAddress;

  @NonNull
  public final WebView webview;

  private XmlContactUsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomPanel, @NonNull TextView tvShareAddress,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.bottomPanel = bottomPanel;
    this.tvShareAddress = tvShareAddress;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout_ attributes on the root element are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xml_contact_us, parent, false);
    // Attaching happens after inflation so the returned binding still wraps the layout's root; a
    // null parent with attachToParent true throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlContactUsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.bottom_panel;
      LinearLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.tvShareAddress;
      TextView tvShareAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvShareAddress == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Fails with ClassCastException if the supplied root is not a RelativeLayout, even when
      // every child was found.
      return new XmlContactUsBinding((RelativeLayout) rootView, bottomPanel, tvShareAddress,
          webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
