/*
 * Gives typed access to the views of the product_list_item layout, whose root is a CardView.
 * inflate builds the tree and passes it to bind, which looks up five required children by ID in a
 * fixed order and stores them with the root in a holder whose fields are fixed at construction. A
 * missing child ends binding with a NullPointerException naming the first absent ID.
 */
package com.jaldevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldevan.R;

public final class ProductListItemBinding implements ViewBinding {
  /**
   * The root CardView, returned by getRoot. It is a separate object from cvRedeemCard, which is a
   * CardView found inside it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvRedeemCard;

  @NonNull
  public final ImageView ivReedemImg;

  @NonNull
  public final TextView tvProductDate;

  @NonNull
  public final TextView tvProductPoint;

  @NonNull
  public final TextView tvProoductName;

  private ProductListItemBinding(@NonNull CardView rootView, @NonNull CardView cvRedeemCard,
      @NonNull ImageView ivReedemImg, @NonNull TextView tvProductDate,
      @NonNull TextView tvProductPoint, @NonNull TextView tvProoductName) {
    this.rootView = rootView;
    this.cvRedeemCard = cvRedeemCard;
    this.ivReedemImg = ivReedemImg;
    this.tvProductDate = tvProductDate;
    this.tvProductPoint = tvProductPoint;
    this.tvProoductName = tvProoductName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the card is not attached and its layout_* attributes get no
    // parent to produce layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the card's layout attributes produce layout params; attaching is
    // left to the next step, so root is the card itself.
    View root = inflater.inflate(R.layout.product_list_item, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductListItemBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing is reported by its ID.
    int id;
    // Any null lookup exits through this label with id still set to that child's ID. For example,
    // if ivReedemImg and tvProductPoint are both absent, ivReedemImg is checked first and is the
    // one named.
    missingId: {
      id = R.id.cvRedeemCard;
      // Looks for a second CardView under the root; rootView itself is not used to fill this
      // field.
      CardView cvRedeemCard = ViewBindings.findChildViewById(rootView, id);
      if (cvRedeemCard == null) {
        break missingId;
      }

      id = R.id.ivReedemImg;
      ImageView ivReedemImg = ViewBindings.findChildViewById(rootView, id);
      if (ivReedemImg == null) {
        break missingId;
      }

      id = R.id.tvProductDate;
      TextView tvProductDate = ViewBindings.findChildViewById(rootView, id);
      if (tvProductDate == null) {
        break missingId;
      }

      id = R.id.tvProductPoint;
      TextView tvProductPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPoint == null) {
        break missingId;
      }

      id = R.id.tvProoductName;
      TextView tvProoductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProoductName == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a CardView; any other root throws
      // ClassCastException here.
      return new ProductListItemBinding((CardView) rootView, cvRedeemCard, ivReedemImg,
          tvProductDate, tvProductPoint, tvProoductName);
    }
    // Resolves the failed numeric ID to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
