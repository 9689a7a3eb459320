/*
 * Maps the fragment_social_link layout, a RelativeLayout holding a CardView, a TextView and six
 * TableRows, to typed fields. inflate builds and optionally attaches the tree, then bind resolves
 * all eight children by ID in declaration order. A single absent child aborts binding with a
 * NullPointerException that carries that child's resource name.
 */
package com.jaldevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldevan.R;

public final class FragmentSocialLinkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TableRow trFacebook;

  @NonNull
  public final TableRow trLinked;

  @NonNull
  public final TableRow trTwitter;

  @NonNull
  public final TableRow trWhatsApp;

  @NonNull
  public final TableRow trYoutube;

  /**
   * Typed as TableRow like the other rows. The assignment from the generic lookup below checks
   * that type, so changing this view in the layout to another widget makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final TableRow tvInstagram;

  private FragmentSocialLinkBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
      @NonNull TextView textView, @NonNull TableRow trFacebook, @NonNull TableRow trLinked,
      @NonNull TableRow trTwitter, @NonNull TableRow trWhatsApp, @NonNull TableRow trYoutube,
      @NonNull TableRow tvInstagram) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.textView = textView;
    this.trFacebook = trFacebook;
    this.trLinked = trLinked;
    this.trTwitter = trTwitter;
    this.trWhatsApp = trWhatsApp;
    this.trYoutube = trYoutube;
    this.tvInstagram = tvInstagram;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSocialLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSocialLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but never attached by the inflater, so the returned root is this
    // layout's RelativeLayout, which bind casts.
    View root = inflater.inflate(R.layout.fragment_social_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSocialLinkBinding bind(@NonNull View rootView) {
    int id;
    // The eight lookups run in the order written, and the first null stops the chain. For example,
    // a layout missing both trLinked and tr_youtube reports only trLinked, because it is checked
    // first.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Resource IDs mix snake_case (tr_facebook, tr_whatsApp, tr_youtube, tv_instagram) and
      // camelCase, while the fields are all camelCase. When tracing a field back to the layout,
      // search by the R.id name used here, not by the field name.
      id = R.id.tr_facebook;
      TableRow trFacebook = ViewBindings.findChildViewById(rootView, id);
      if (trFacebook == null) {
        break missingId;
      }

      id = R.id.trLinked;
      TableRow trLinked = ViewBindings.findChildViewById(rootView, id);
      if (trLinked == null) {
        break missingId;
      }

      id = R.id.trTwitter;
      TableRow trTwitter = ViewBindings.findChildViewById(rootView, id);
      if (trTwitter == null) {
        break missingId;
      }

      id = R.id.tr_whatsApp;
      TableRow trWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (trWhatsApp == null) {
        break missingId;
      }

      id = R.id.tr_youtube;
      TableRow trYoutube = ViewBindings.findChildViewById(rootView, id);
      if (trYoutube == null) {
        break missingId;
      }

      id = R.id.tv_instagram;
      TableRow tvInstagram = ViewBindings.findChildViewById(rootView, id);
      if (tvInstagram == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; every child reference passed in
      // has already been checked for null.
      return new FragmentSocialLinkBinding((RelativeLayout) rootView, cardView, textView, trFacebook,
          trLinked, trTwitter, trWhatsApp, trYoutube, tvInstagram);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
