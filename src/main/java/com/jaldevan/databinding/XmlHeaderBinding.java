/*
 * Binds the views of the xml_header layout, whose root is a LinearLayout, to typed final fields.
 * inflate inflates the layout and calls bind. bind finds six required descendants by id, in order,
 * and throws for the first one that is absent; otherwise it builds the binding around the given
 * root.
 */
package com.jaldevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldevan.R;
import com.jaldevan.utils.Class_MyTextView;

public final class XmlHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivNotificationCount;

  @NonNull
  public final LinearLayout llLogo;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final Class_MyTextView tvLogo;

  @NonNull
  public final TextView tvNotificationCount;

  private XmlHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCall,
      @NonNull ImageView ivNotificationCount, @NonNull LinearLayout llLogo,
      @NonNull LinearLayout llMenu, @NonNull Class_MyTextView tvLogo,
      @NonNull TextView tvNotificationCount) {
    this.rootView = rootView;
    this.ivCall = ivCall;
    this.ivNotificationCount = ivNotificationCount;
    this.llLogo = llLogo;
    this.llMenu = llMenu;
    this.tvLogo = tvLogo;
    this.tvNotificationCount = tvNotificationCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root that bind expects;
    // attaching, if asked, happens on the next step.
    View root = inflater.inflate(R.layout.xml_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.ivCall;
      ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      // The id is iv_NotificationCount while the field is ivNotificationCount, so searching for
      // the field name will not find this id.
      id = R.id.iv_NotificationCount;
      ImageView ivNotificationCount = ViewBindings.findChildViewById(rootView, id);
      if (ivNotificationCount == null) {
        break missingId;
      }

      id = R.id.ll_logo;
      LinearLayout llLogo = ViewBindings.findChildViewById(rootView, id);
      if (llLogo == null) {
        break missingId;
      }

      id = R.id.ll_menu;
      LinearLayout llMenu = ViewBindings.findChildViewById(rootView, id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.tv_logo;
      // Class_MyTextView is the declared type, so a view with this id of any other class fails the
      // implicit cast on assignment with ClassCastException instead of giving null.
      Class_MyTextView tvLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvLogo == null) {
        break missingId;
      }

      id = R.id.tv_notificationCount;
      TextView tvNotificationCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationCount == null) {
        break missingId;
      }

      // Casting the root to LinearLayout means a header root of any other type fails here, after
      // all six lookups have succeeded.
      return new XmlHeaderBinding((LinearLayout) rootView, ivCall, ivNotificationCount, llLogo,
          llMenu, tvLogo, tvNotificationCount);
    }
    // Only reached by a break, so id names the first missing view in lookup order, for example
    // ivCall before ll_menu if both are gone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
