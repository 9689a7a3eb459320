/*
 * Covers the temp_design layout under a RelativeLayout root, exposing twenty-one required
 * children: four ImageViews, a RecyclerView, seven TextViews, eight plain Views and a WebView.
 * inflate creates the tree and hands its root to bind, which looks up each id in declaration
 * order. bind breaks to the error path at the first null and otherwise passes all twenty-one views
 * to the private constructor. The resulting object only holds these final references and keeps no
 * other state.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldevan.R;

public final class TempDesignBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ImageView imgShares;

  @NonNull
  public final ImageView imgSocial;

  @NonNull
  public final RecyclerView recycleProductImages;

  @NonNull
  public final TextView tvEnglish;

  @NonNull
  public final TextView tvHindi;

  @NonNull
  public final TextView tvKannada;

  @NonNull
  public final TextView tvMarathi;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvTamil;

  @NonNull
  public final TextView tvTelugu;

  /**
   * Declared as a plain View, so callers get only View methods. The same holds for the viewEnglish
   * through viewTelugu fields below.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View viewEnglish;

  @NonNull
  public final View viewHindi;

  @NonNull
  public final View viewKannada;

  @NonNull
  public final View viewMarathi;

  @NonNull
  public final View viewSeparater;

  @NonNull
  public final View viewTamil;

  @NonNull
  public final View viewTelugu;

  @NonNull
  public final WebView webProductDescription;

  /**
   * Arguments follow the field order exactly, and bind passes them in that order. Several share a
   * type, so swapping two of the same type would still compile but assign views to the wrong
   * fields.
   */
  private TempDesignBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgProduct,
      @NonNull ImageView imgShare, @NonNull ImageView imgShares, @NonNull ImageView imgSocial,
      @NonNull RecyclerView recycleProductImages, @NonNull TextView tvEnglish,
      @NonNull TextView tvHindi, @NonNull TextView tvKannada, @NonNull TextView tvMarathi,
      @NonNull TextView tvProductName, @NonNull TextView tvTamil, @NonNull TextView tvTelugu,
      @NonNull View view, @NonNull View viewEnglish, @NonNull View viewHindi,
      @NonNull View viewKannada, @NonNull View viewMarathi, @NonNull View viewSeparater,
      @NonNull View viewTamil, @NonNull View viewTelugu, @NonNull WebView webProductDescription) {
    this.rootView = rootView;
    this.imgProduct = imgProduct;
    this.imgShare = imgShare;
    this.imgShares = imgShares;
    this.imgSocial = imgSocial;
    this.recycleProductImages = recycleProductImages;
    this.tvEnglish = tvEnglish;
    this.tvHindi = tvHindi;
    this.tvKannada = tvKannada;
    this.tvMarathi = tvMarathi;
    this.tvProductName = tvProductName;
    this.tvTamil = tvTamil;
    this.tvTelugu = tvTelugu;
    this.view = view;
    this.viewEnglish = viewEnglish;
    this.viewHindi = viewHindi;
    this.viewKannada = viewKannada;
    this.viewMarathi = viewMarathi;
    this.viewSeparater = viewSeparater;
    this.viewTamil = viewTamil;
    this.viewTelugu = viewTelugu;
    this.webProductDescription = webProductDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TempDesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TempDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the new RelativeLayout itself rather than the
    // parent, and bind needs that root for its cast to succeed.
    View root = inflater.inflate(R.layout.temp_design, parent, false);
    // A true flag with a null parent ends in a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TempDesignBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // The block ends in a return, so control only passes below it through a break, and each break
    // is preceded by an assignment to id.
    missingId: {
      // Each lookup is typed by the local's declared class. A view with the right id but a
      // different class fails here with ClassCastException rather than being reported as missing.
      ImageView imgProduct = ViewBindings.findChildViewById(rootView, R.id.imgProduct);
      if (imgProduct == null) {
        id = R.id.imgProduct;
        break missingId;
      }

      ImageView imgShare = ViewBindings.findChildViewById(rootView, R.id.imgShare);
      if (imgShare == null) {
        id = R.id.imgShare;
        break missingId;
      }

      ImageView imgShares = ViewBindings.findChildViewById(rootView, R.id.imgShares);
      if (imgShares == null) {
        id = R.id.imgShares;
        break missingId;
      }

      ImageView imgSocial = ViewBindings.findChildViewById(rootView, R.id.imgSocial);
      if (imgSocial == null) {
        id = R.id.imgSocial;
        break missingId;
      }

      // The RecyclerView is matched like any other view. bind sets no adapter or layout manager,
      // so the caller must supply them.
      RecyclerView recycleProductImages = ViewBindings.findChildViewById(rootView, R.id.recycleProductImages);
      if (recycleProductImages == null) {
        id = R.id.recycleProductImages;
        break missingId;
      }

      TextView tvEnglish = ViewBindings.findChildViewById(rootView, R.id.tvEnglish);
      if (tvEnglish == null) {
        id = R.id.tvEnglish;
        break missingId;
      }

      TextView tvHindi = ViewBindings.findChildViewById(rootView, R.id.tvHindi);
      if (tvHindi == null) {
        id = R.id.tvHindi;
        break missingId;
      }

      TextView tvKannada = ViewBindings.findChildViewById(rootView, R.id.tvKannada);
      if (tvKannada == null) {
        id = R.id.tvKannada;
        break missingId;
      }

      TextView tvMarathi = ViewBindings.findChildViewById(rootView, R.id.tvMarathi);
      if (tvMarathi == null) {
        id = R.id.tvMarathi;
        break missingId;
      }

      TextView tvProductName = ViewBindings.findChildViewById(rootView, R.id.tvProductName);
      if (tvProductName == null) {
        id = R.id.tvProductName;
        break missingId;
      }

      TextView tvTamil = ViewBindings.findChildViewById(rootView, R.id.tvTamil);
      if (tvTamil == null) {
        id = R.id.tvTamil;
        break missingId;
      }

      TextView tvTelugu = ViewBindings.findChildViewById(rootView, R.id.tvTelugu);
      if (tvTelugu == null) {
        id = R.id.tvTelugu;
        break missingId;
      }

      // Plain View lookups accept any view class with the id, so these eight checks can only fail
      // on absence, never on type.
      View view = ViewBindings.findChildViewById(rootView, R.id.view);
      if (view == null) {
        id = R.id.view;
        break missingId;
      }

      View viewEnglish = ViewBindings.findChildViewById(rootView, R.id.viewEnglish);
      if (viewEnglish == null) {
        id = R.id.viewEnglish;
        break missingId;
      }

      View viewHindi = ViewBindings.findChildViewById(rootView, R.id.viewHindi);
      if (viewHindi == null) {
        id = R.id.viewHindi;
        break missingId;
      }

      View viewKannada = ViewBindings.findChildViewById(rootView, R.id.viewKannada);
      if (viewKannada == null) {
        id = R.id.viewKannada;
        break missingId;
      }

      View viewMarathi = ViewBindings.findChildViewById(rootView, R.id.viewMarathi);
      if (viewMarathi == null) {
        id = R.id.viewMarathi;
        break missingId;
      }

      // If every view up to viewMarathi is found but viewSeparater is not, the exception names
      // viewSeparater. viewTamil, viewTelugu and webProductDescription are then never searched.
      View viewSeparater = ViewBindings.findChildViewById(rootView, R.id.viewSeparater);
      if (viewSeparater == null) {
        id = R.id.viewSeparater;
        break missingId;
      }

      View viewTamil = ViewBindings.findChildViewById(rootView, R.id.viewTamil);
      if (viewTamil == null) {
        id = R.id.viewTamil;
        break missingId;
      }

      View viewTelugu = ViewBindings.findChildViewById(rootView, R.id.viewTelugu);
      if (viewTelugu == null) {
        id = R.id.viewTelugu;
        break missingId;
      }

      // As the last check, a missing webProductDescription is reported only after all twenty
      // earlier lookups have succeeded.
      WebView webProductDescription = ViewBindings.findChildViewById(rootView, R.id.webProductDescription);
      if (webProductDescription == null) {
        id = R.id.webProductDescription;
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout. A different root class throws
      // ClassCastException even when every child was found.
      return new TempDesignBinding((RelativeLayout) rootView, imgProduct, imgShare, imgShares,
          imgSocial, recycleProductImages, tvEnglish, tvHindi, tvKannada, tvMarathi, tvProductName,
          tvTamil, tvTelugu, view, viewEnglish, viewHindi, viewKannada, viewMarathi, viewSeparater,
          viewTamil, viewTelugu, webProductDescription);
    }
    // Resolves the id into a name such as com.jaldevan:id/imgProduct for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws rather than returning null, keeping the non-null return it declares.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
