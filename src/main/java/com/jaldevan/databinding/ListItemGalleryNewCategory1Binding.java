/*
 * Binds the list_item_gallery_new_category1 layout, exposing its CheckBox and AppCompatImageView
 * under a RelativeLayout root. inflate builds the view and delegates to bind, which checks both
 * ids in order and is the only caller of the private constructor.
 */
package com.jaldevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldevan.R;

public final class ListItemGalleryNewCategory1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final AppCompatImageView image;

  private ListItemGalleryNewCategory1Binding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox checkbox, @NonNull AppCompatImageView image) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.image = image;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemGalleryNewCategory1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemGalleryNewCategory1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the call return the layout's own root rather than the parent. Attaching,
    // if requested, happens next and then needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.list_item_gallery_new_category1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemGalleryNewCategory1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Reached only when both lookups found views; the cast requires the bound view to be a
      // RelativeLayout.
      return new ListItemGalleryNewCategory1Binding((RelativeLayout) rootView, checkbox, image);
    }
    // If checkbox is missing, id still equals R.id.checkbox, so the message names that id even
    // when image is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
