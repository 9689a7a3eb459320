/*
 * Gives typed, final references to one list_item_gallery_category row: a crop image, a CardView, a
 * progress bar, a text view and the LinearLayout root. The root is exposed twice, through
 * getRoot() and through mainItem. Both inflate overloads create the tree and pass it to bind,
 * which checks four children by id and builds the instance when all are present.
 */
package com.jaldevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldevan.R;

public final class ListItemGalleryCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImgCrop;

  /**
   * Typed CardView despite its ll prefix, so the layout child with id llCategory must be a
   * CardView.
   */
  @NonNull
  public final CardView llCategory;

  /**
   * Always the same object as rootView, since bind sets it from the root rather than by lookup, so
   * it can never trigger the missing-id error.
   */
  @NonNull
  public final LinearLayout mainItem;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final TextView txtCropName;

  private ListItemGalleryCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivImgCrop, @NonNull CardView llCategory, @NonNull LinearLayout mainItem,
      @NonNull ProgressBar progressView, @NonNull TextView txtCropName) {
    this.rootView = rootView;
    this.ivImgCrop = ivImgCrop;
    this.llCategory = llCategory;
    this.mainItem = mainItem;
    this.progressView = progressView;
    this.txtCropName = txtCropName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemGalleryCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemGalleryCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only, and attaching is done below. If attachToParent is true
    // and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.list_item_gallery_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemGalleryCategoryBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.ivImgCrop;
      ImageView ivImgCrop = ViewBindings.findChildViewById(rootView, id);
      if (ivImgCrop == null) {
        break missingId;
      }

      id = R.id.llCategory;
      CardView llCategory = ViewBindings.findChildViewById(rootView, id);
      if (llCategory == null) {
        break missingId;
      }

      // The root layout itself is the main item.
      LinearLayout mainItem = (LinearLayout) rootView;

      // The root was already cast for mainItem, so a root that is not a LinearLayout fails with
      // ClassCastException before progressView and txtCropName are checked.
      id = R.id.progressView;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.txtCropName;
      TextView txtCropName = ViewBindings.findChildViewById(rootView, id);
      if (txtCropName == null) {
        break missingId;
      }

      return new ListItemGalleryCategoryBinding((LinearLayout) rootView, ivImgCrop, llCategory,
          mainItem, progressView, txtCropName);
    }
    // id holds the failed lookup, which can be only one of the four looked-up ids. For example, a
    // missing txtCropName after three successes yields a message ending in id/txtCropName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
