/*
 * Binds the full-screen product details layout, which holds two image views named backward and
 * forward, a product image and a product name. It also holds three language labels, each paired
 * with a plain View, and a WebView for the details. inflate builds
 * R.layout.xml_fullscreen_product_details without attaching it, optionally adds it to the parent,
 * and calls bind on the root. bind looks up the eleven required children in declaration order and
 * returns a binding once every lookup succeeds. Otherwise it throws a NullPointerException naming
 * the first id not found.
 */
package com.jaldevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldevan.R;

public final class XmlFullscreenProductDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backward;

  @NonNull
  public final ImageView forward;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView tvEnglish;

  @NonNull
  public final TextView tvHindi;

  @NonNull
  public final TextView tvMarathi;

  @NonNull
  public final TextView tvProductName;

  /**
   * Declared as plain View, so only View methods are available on it without a cast; the same
   * holds for viewHindi and viewMarathi.
   */
  @NonNull
  public final View viewEnglish;

  @NonNull
  public final View viewHindi;

  @NonNull
  public final View viewMarathi;

  /**
   * Found by the same lookup as the other views. bind gives it no content or settings, so loading
   * and configuring it falls to the code holding this binding.
   */
  @NonNull
  public final WebView webViewProductDetails;

  private XmlFullscreenProductDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backward, @NonNull ImageView forward, @NonNull ImageView productImage,
      @NonNull TextView tvEnglish, @NonNull TextView tvHindi, @NonNull TextView tvMarathi,
      @NonNull TextView tvProductName, @NonNull View viewEnglish, @NonNull View viewHindi,
      @NonNull View viewMarathi, @NonNull WebView webViewProductDetails) {
    this.rootView = rootView;
    this.backward = backward;
    this.forward = forward;
    this.productImage = productImage;
    this.tvEnglish = tvEnglish;
    this.tvHindi = tvHindi;
    this.tvMarathi = tvMarathi;
    this.tvProductName = tvProductName;
    this.viewEnglish = viewEnglish;
    this.viewHindi = viewHindi;
    this.viewMarathi = viewMarathi;
    this.webViewProductDetails = webViewProductDetails;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlFullscreenProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlFullscreenProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from that parent;
    // the manual addView below then attaches it only when asked.
    View root = inflater.inflate(R.layout.xml_fullscreen_product_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If the root holds every view but is not a RelativeLayout, all lookups pass and the cast in the
   * return throws ClassCastException.
   */
  @NonNull
  public static XmlFullscreenProductDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.backward;
      ImageView backward = ViewBindings.findChildViewById(rootView, id);
      if (backward == null) {
        break missingId;
      }

      id = R.id.forward;
      ImageView forward = ViewBindings.findChildViewById(rootView, id);
      if (forward == null) {
        break missingId;
      }

      id = R.id.productImage;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.tvEnglish;
      TextView tvEnglish = ViewBindings.findChildViewById(rootView, id);
      if (tvEnglish == null) {
        break missingId;
      }

      id = R.id.tvHindi;
      TextView tvHindi = ViewBindings.findChildViewById(rootView, id);
      if (tvHindi == null) {
        break missingId;
      }

      id = R.id.tvMarathi;
      TextView tvMarathi = ViewBindings.findChildViewById(rootView, id);
      if (tvMarathi == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      // The three language views are checked after the text views, so a layout missing both
      // tvHindi and viewHindi reports tvHindi.
      id = R.id.viewEnglish;
      View viewEnglish = ViewBindings.findChildViewById(rootView, id);
      if (viewEnglish == null) {
        break missingId;
      }

      id = R.id.viewHindi;
      View viewHindi = ViewBindings.findChildViewById(rootView, id);
      if (viewHindi == null) {
        break missingId;
      }

      id = R.id.viewMarathi;
      View viewMarathi = ViewBindings.findChildViewById(rootView, id);
      if (viewMarathi == null) {
        break missingId;
      }

      id = R.id.webViewProductDetails;
      WebView webViewProductDetails = ViewBindings.findChildViewById(rootView, id);
      if (webViewProductDetails == null) {
        break missingId;
      }

      return new XmlFullscreenProductDetailsBinding((RelativeLayout) rootView, backward, forward,
          productImage, tvEnglish, tvHindi, tvMarathi, tvProductName, viewEnglish, viewHindi,
          viewMarathi, webViewProductDetails);
    }
    // id still holds the value set just before the failing lookup, so the name returned here
    // belongs to the view whose absence triggered the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
