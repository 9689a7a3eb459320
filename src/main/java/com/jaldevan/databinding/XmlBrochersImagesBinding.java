/*
 * Binds the xml_brochers_images layout, whose root is a LinearLayout, to two CardViews, two
 * ImageViews, a nested LinearLayout and two TextViews. Both inflate overloads inflate the layout
 * and hand the root to bind. bind looks up the seven children in a fixed order and builds the
 * object through the private constructor only when all are found, so no field of an instance is
 * null. A missing child throws NullPointerException naming the ID that was not found.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldevan.R;

public final class XmlBrochersImagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cView;

  @NonNull
  public final CardView cvImg;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivpdf;

  @NonNull
  public final LinearLayout llPdf;

  @NonNull
  public final TextView tvImageName;

  @NonNull
  public final TextView tvPdfName;

  private XmlBrochersImagesBinding(@NonNull LinearLayout rootView, @NonNull CardView cView,
      @NonNull CardView cvImg, @NonNull ImageView imageView, @NonNull ImageView ivpdf,
      @NonNull LinearLayout llPdf, @NonNull TextView tvImageName, @NonNull TextView tvPdfName) {
    this.rootView = rootView;
    this.cView = cView;
    this.cvImg = cvImg;
    this.imageView = imageView;
    this.ivpdf = ivpdf;
    this.llPdf = llPdf;
    this.tvImageName = tvImageName;
    this.tvPdfName = tvPdfName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlBrochersImagesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned without container layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlBrochersImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params here, and attaching is left to the check
    // below.
    View root = inflater.inflate(R.layout.xml_brochers_images, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlBrochersImagesBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID, which is reported below.
    int id;
    // id is set before each search, so a break leaves it on the first missing view. For example,
    // if cView and cvImg are found but imageView is not, the message names imageView and the last
    // four lookups are skipped.
    missingId: {
      id = R.id.cView;
      CardView cView = ViewBindings.findChildViewById(rootView, id);
      if (cView == null) {
        break missingId;
      }

      id = R.id.cvImg;
      CardView cvImg = ViewBindings.findChildViewById(rootView, id);
      if (cvImg == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ivpdf;
      ImageView ivpdf = ViewBindings.findChildViewById(rootView, id);
      if (ivpdf == null) {
        break missingId;
      }

      // llPdf is a nested LinearLayout separate from the root, found by ID like the other
      // children.
      id = R.id.llPdf;
      LinearLayout llPdf = ViewBindings.findChildViewById(rootView, id);
      if (llPdf == null) {
        break missingId;
      }

      id = R.id.tvImageName;
      TextView tvImageName = ViewBindings.findChildViewById(rootView, id);
      if (tvImageName == null) {
        break missingId;
      }

      id = R.id.tvPdfName;
      TextView tvPdfName = ViewBindings.findChildViewById(rootView, id);
      if (tvPdfName == null) {
        break missingId;
      }

      // Even after all seven children are found, this throws ClassCastException if the root is not
      // a LinearLayout.
      return new XmlBrochersImagesBinding((LinearLayout) rootView, cView, cvImg, imageView, ivpdf,
          llPdf, tvImageName, tvPdfName);
    }
    // Converts the missing ID into its full resource name, or throws Resources.NotFoundException
    // if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
