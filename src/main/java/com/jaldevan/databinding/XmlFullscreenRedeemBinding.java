/*
 * Binds the full-screen redeem layout, giving typed access to a card view, a TouchImageView, a
 * KonfettiView from the konfetti library and a text view. inflate builds the layout and passes the
 * root to bind. bind looks up the four children in order and either returns the binding or throws
 * a NullPointerException naming the first missing id. The root must be a RelativeLayout for bind
 * to succeed.
 */
package com.jaldevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldevan.R;
import com.jaldevan.utils.TouchImageView;

import nl.dionsegijn.konfetti.xml.KonfettiView;

public final class XmlFullscreenRedeemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvRedeemCard;

  /**
   * If the view found under imgDisplay is not a TouchImageView, the assignment in bind throws
   * ClassCastException rather than returning a binding.
   */
  @NonNull
  public final TouchImageView imgDisplay;

  /**
   * Only located here; bind starts no effect on it, so any particles must be launched by code
   * holding this binding.
   */
  @NonNull
  public final KonfettiView konfettiView;

  @NonNull
  public final TextView tvRedeem;

  private XmlFullscreenRedeemBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvRedeemCard, @NonNull TouchImageView imgDisplay,
      @NonNull KonfettiView konfettiView, @NonNull TextView tvRedeem) {
    this.rootView = rootView;
    this.cvRedeemCard = cvRedeemCard;
    this.imgDisplay = imgDisplay;
    this.konfettiView = konfettiView;
    this.tvRedeem = tvRedeem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlFullscreenRedeemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlFullscreenRedeemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the view passed to bind is the inflated layout root itself;
    // with true the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.xml_fullscreen_redeem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlFullscreenRedeemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.cvRedeemCard;
      CardView cvRedeemCard = ViewBindings.findChildViewById(rootView, id);
      if (cvRedeemCard == null) {
        break missingId;
      }

      id = R.id.imgDisplay;
      TouchImageView imgDisplay = ViewBindings.findChildViewById(rootView, id);
      if (imgDisplay == null) {
        break missingId;
      }

      id = R.id.konfettiView;
      KonfettiView konfettiView = ViewBindings.findChildViewById(rootView, id);
      if (konfettiView == null) {
        break missingId;
      }

      id = R.id.tvRedeem;
      TextView tvRedeem = ViewBindings.findChildViewById(rootView, id);
      if (tvRedeem == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed, so the fields handed to the constructor are
      // never null.
      return new XmlFullscreenRedeemBinding((RelativeLayout) rootView, cvRedeemCard, imgDisplay,
          konfettiView, tvRedeem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
