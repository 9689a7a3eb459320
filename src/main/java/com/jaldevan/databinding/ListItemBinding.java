/*
 * Holds typed references to the views of the list_item layout, whose root is a CardView. Both
 * inflate overloads inflate the layout without attaching it, add it to the parent if asked, and
 * hand the root to bind. bind looks up each of the seven child views by id and throws
 * NullPointerException naming the first one it can't find. The constructor is private, so
 * instances come only through bind.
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

public final class ListItemBinding implements ViewBinding {
  /**
   * bind casts the view it is given to CardView, so a root of any other type fails with
   * ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvRedeemCard;

  @NonNull
  public final ImageView ivVoucherRedeem;

  @NonNull
  public final LinearLayout llVoucher;

  @NonNull
  public final TextView tvRedeemNow;

  @NonNull
  public final TextView tvReedemPrize;

  @NonNull
  public final TextView tvUsedVoucher;

  @NonNull
  public final TextView tvVoucherDateTime;

  private ListItemBinding(@NonNull CardView rootView, @NonNull CardView cvRedeemCard,
      @NonNull ImageView ivVoucherRedeem, @NonNull LinearLayout llVoucher,
      @NonNull TextView tvRedeemNow, @NonNull TextView tvReedemPrize,
      @NonNull TextView tvUsedVoucher, @NonNull TextView tvVoucherDateTime) {
    this.rootView = rootView;
    this.cvRedeemCard = cvRedeemCard;
    this.ivVoucherRedeem = ivVoucherRedeem;
    this.llVoucher = llVoucher;
    this.tvRedeemNow = tvRedeemNow;
    this.tvReedemPrize = tvReedemPrize;
    this.tvUsedVoucher = tvUsedVoucher;
    this.tvVoucherDateTime = tvVoucherDateTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the view stays detached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView means bind always gets the layout's own root.
    // If attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing ends the block.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the missing
    // view's id. Only the return inside the block skips the throw below.
    missingId: {
      id = R.id.cvRedeemCard;
      CardView cvRedeemCard = ViewBindings.findChildViewById(rootView, id);
      if (cvRedeemCard == null) {
        break missingId;
      }

      id = R.id.ivVoucherRedeem;
      ImageView ivVoucherRedeem = ViewBindings.findChildViewById(rootView, id);
      if (ivVoucherRedeem == null) {
        break missingId;
      }

      id = R.id.llVoucher;
      LinearLayout llVoucher = ViewBindings.findChildViewById(rootView, id);
      if (llVoucher == null) {
        break missingId;
      }

      id = R.id.tvRedeemNow;
      TextView tvRedeemNow = ViewBindings.findChildViewById(rootView, id);
      if (tvRedeemNow == null) {
        break missingId;
      }

      id = R.id.tvReedemPrize;
      TextView tvReedemPrize = ViewBindings.findChildViewById(rootView, id);
      if (tvReedemPrize == null) {
        break missingId;
      }

      id = R.id.tvUsedVoucher;
      TextView tvUsedVoucher = ViewBindings.findChildViewById(rootView, id);
      if (tvUsedVoucher == null) {
        break missingId;
      }

      id = R.id.tvVoucherDateTime;
      TextView tvVoucherDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherDateTime == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded, so every field is non-null as annotated.
      return new ListItemBinding((CardView) rootView, cvRedeemCard, ivVoucherRedeem, llVoucher,
          tvRedeemNow, tvReedemPrize, tvUsedVoucher, tvVoucherDateTime);
    }
    // getResourceName turns the integer id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
