/*
 * Binds the redeem dialog: a RelativeLayout root with a redeem Button, a TextInputEditText for
 * points, a close ImageView, a LinearLayout, a slab-details RecyclerView and a TableRow header.
 * bind resolves all six views before building the holder, so either every field is set or creation
 * throws. The private constructor leaves inflate and bind as the only ways to obtain an instance.
 */
package com.jaldevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldevan.R;
import com.google.android.material.textfield.TextInputEditText;

public final class DialogRedeemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnRedeem;

  @NonNull
  public final TextInputEditText etEarnPoint;

  @NonNull
  public final ImageView ivCloseDialog;

  @NonNull
  public final LinearLayout llRedeemPoint;

  @NonNull
  public final RecyclerView rvSlabsDetails;

  @NonNull
  public final TableRow trSlabHead;

  private DialogRedeemBinding(@NonNull RelativeLayout rootView, @NonNull Button btnRedeem,
      @NonNull TextInputEditText etEarnPoint, @NonNull ImageView ivCloseDialog,
      @NonNull LinearLayout llRedeemPoint, @NonNull RecyclerView rvSlabsDetails,
      @NonNull TableRow trSlabHead) {
    this.rootView = rootView;
    this.btnRedeem = btnRedeem;
    this.etEarnPoint = etEarnPoint;
    this.ivCloseDialog = ivCloseDialog;
    this.llRedeemPoint = llRedeemPoint;
    this.rvSlabsDetails = rvSlabsDetails;
    this.trSlabHead = trSlabHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRedeemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRedeemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always receives the layout's own RelativeLayout root.
    // With attachToParent true, addView on a null parent throws.
    View root = inflater.inflate(R.layout.dialog_redeem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRedeemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by name.
    int id;
    // Six lookups share one id variable, and a failed check breaks past the constructor with id
    // still holding that view's id. With btnRedeem and etEarnPoint present but ivCloseDialog
    // absent, the message reports ivCloseDialog and the remaining three views are never searched.
    missingId: {
      id = R.id.btnRedeem;
      Button btnRedeem = ViewBindings.findChildViewById(rootView, id);
      if (btnRedeem == null) {
        break missingId;
      }

      id = R.id.etEarnPoint;
      TextInputEditText etEarnPoint = ViewBindings.findChildViewById(rootView, id);
      if (etEarnPoint == null) {
        break missingId;
      }

      id = R.id.ivCloseDialog;
      ImageView ivCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDialog == null) {
        break missingId;
      }

      id = R.id.llRedeemPoint;
      LinearLayout llRedeemPoint = ViewBindings.findChildViewById(rootView, id);
      if (llRedeemPoint == null) {
        break missingId;
      }

      id = R.id.rvSlabsDetails;
      RecyclerView rvSlabsDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvSlabsDetails == null) {
        break missingId;
      }

      id = R.id.trSlabHead;
      TableRow trSlabHead = ViewBindings.findChildViewById(rootView, id);
      if (trSlabHead == null) {
        break missingId;
      }

      // The layout's top element must be a RelativeLayout, or this cast throws ClassCastException.
      return new DialogRedeemBinding((RelativeLayout) rootView, btnRedeem, etEarnPoint,
          ivCloseDialog, llRedeemPoint, rvSlabsDetails, trSlabHead);
    }
    // getResourceName turns the numeric id back into its package-qualified name, so the error
    // identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
