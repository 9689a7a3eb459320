/*
 * Binds the xml_dialog_image_select layout, whose LinearLayout root has one required ImageView,
 * imgSelectedImage. The inflate overloads inflate the layout and hand its root to bind, which
 * either returns the binding or throws with the missing id's resource name.
 */
package com.jaldevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldevan.R;

public final class XmlDialogImageSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgSelectedImage;

  private XmlDialogImageSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgSelectedImage) {
    this.rootView = rootView;
    this.imgSelectedImage = imgSelectedImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlDialogImageSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlDialogImageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, so the inflater returns the new
    // LinearLayout rather than the parent; addView below attaches it when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.xml_dialog_image_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlDialogImageSelectBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a failure always reports img_selected_image, and the LinearLayout cast
    // runs only after that view is found.
    missingId: {
      id = R.id.img_selected_image;
      ImageView imgSelectedImage = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectedImage == null) {
        break missingId;
      }

      return new XmlDialogImageSelectBinding((LinearLayout) rootView, imgSelectedImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
