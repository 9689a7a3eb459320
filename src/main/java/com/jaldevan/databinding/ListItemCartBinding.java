/*
 * Gives typed access to the views of the list_item_cart layout, a LinearLayout root with 16
 * required child views. These include a quantity EditText, add, minus and delete images, two table
 * rows and text views for amounts and quantities. inflate creates the layout without attaching it,
 * adds it to the parent only when asked, and passes the root to bind. bind finds each child by id
 * in a fixed order and either builds the binding or throws NullPointerException naming the first
 * id it can't find.
 */
package com.jaldevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldevan.R;
import com.jaldevan.utils.Class_MyTextView;

public final class ListItemCartBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etQuantity;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgMinus;

  @NonNull
  public final LinearLayout llTotalQuantity;

  @NonNull
  public final LinearLayout llTotalQuantityAmount;

  @NonNull
  public final TableRow trEditQuantity;

  @NonNull
  public final TableRow trManageQuantity;

  @NonNull
  public final TextView tvAmount;

  /**
   * Typed as Class_MyTextView, so the view at this id must be of that class. Otherwise the
   * assignment from findChildViewById in bind fails with ClassCastException rather than returning
   * null.
   */
  @NonNull
  public final Class_MyTextView tvProductName;

  @NonNull
  public final TextView tvProductTotalAmount;

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final TextView tvQtyWise;

  @NonNull
  public final Class_MyTextView tvRatePerProduct;

  @NonNull
  public final TextView tvTotalQty;

  @NonNull
  public final TextView tvUnitCase;

  /**
   * Private: bind is the only caller, and it passes views already checked as non-null.
   */
  private ListItemCartBinding(@NonNull LinearLayout rootView, @NonNull EditText etQuantity,
      @NonNull ImageView imgAdd, @NonNull ImageView imgDelete, @NonNull ImageView imgMinus,
      @NonNull LinearLayout llTotalQuantity, @NonNull LinearLayout llTotalQuantityAmount,
      @NonNull TableRow trEditQuantity, @NonNull TableRow trManageQuantity,
      @NonNull TextView tvAmount, @NonNull Class_MyTextView tvProductName,
      @NonNull TextView tvProductTotalAmount, @NonNull TextView tvQty, @NonNull TextView tvQtyWise,
      @NonNull Class_MyTextView tvRatePerProduct, @NonNull TextView tvTotalQty,
      @NonNull TextView tvUnitCase) {
    this.rootView = rootView;
    this.etQuantity = etQuantity;
    this.imgAdd = imgAdd;
    this.imgDelete = imgDelete;
    this.imgMinus = imgMinus;
    this.llTotalQuantity = llTotalQuantity;
    this.llTotalQuantityAmount = llTotalQuantityAmount;
    this.trEditQuantity = trEditQuantity;
    this.trManageQuantity = trManageQuantity;
    this.tvAmount = tvAmount;
    this.tvProductName = tvProductName;
    this.tvProductTotalAmount = tvProductTotalAmount;
    this.tvQty = tvQty;
    this.tvQtyWise = tvQtyWise;
    this.tvRatePerProduct = tvRatePerProduct;
    this.tvTotalQty = tvTotalQty;
    this.tvUnitCase = tvUnitCase;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCartBinding inflate(@NonNull LayoutInflater inflater) {
    // A convenience form for callers with no parent, for example when the caller attaches the root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but not attached to it, so a null parent is allowed
    // here. Only attachToParent=true needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCartBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing ends the block.
    int id;
    // The lookups run in field order, and the first null breaks out with id naming that view.
    // Example: if imgDelete is absent, etQuantity and imgAdd are found, id is left as
    // R.id.imgDelete, and the later lookups never run.
    missingId: {
      id = R.id.etQuantity;
      // findChildViewById searches the root's descendants, not the root view itself.
      EditText etQuantity = ViewBindings.findChildViewById(rootView, id);
      if (etQuantity == null) {
        break missingId;
      }

      id = R.id.imgAdd;
      ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.imgDelete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.imgMinus;
      ImageView imgMinus = ViewBindings.findChildViewById(rootView, id);
      if (imgMinus == null) {
        break missingId;
      }

      id = R.id.llTotalQuantity;
      LinearLayout llTotalQuantity = ViewBindings.findChildViewById(rootView, id);
      if (llTotalQuantity == null) {
        break missingId;
      }

      id = R.id.llTotalQuantityAmount;
      LinearLayout llTotalQuantityAmount = ViewBindings.findChildViewById(rootView, id);
      if (llTotalQuantityAmount == null) {
        break missingId;
      }

      id = R.id.trEditQuantity;
      TableRow trEditQuantity = ViewBindings.findChildViewById(rootView, id);
      if (trEditQuantity == null) {
        break missingId;
      }

      id = R.id.trManageQuantity;
      TableRow trManageQuantity = ViewBindings.findChildViewById(rootView, id);
      if (trManageQuantity == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      // The same Class_MyTextView rule applies to tvRatePerProduct below.
      Class_MyTextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvProductTotalAmount;
      TextView tvProductTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTotalAmount == null) {
        break missingId;
      }

      id = R.id.tvQty;
      TextView tvQty = ViewBindings.findChildViewById(rootView, id);
      if (tvQty == null) {
        break missingId;
      }

      id = R.id.tvQtyWise;
      TextView tvQtyWise = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyWise == null) {
        break missingId;
      }

      id = R.id.tvRatePerProduct;
      Class_MyTextView tvRatePerProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvRatePerProduct == null) {
        break missingId;
      }

      id = R.id.tvTotalQty;
      TextView tvTotalQty = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalQty == null) {
        break missingId;
      }

      id = R.id.tvUnitCase;
      TextView tvUnitCase = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitCase == null) {
        break missingId;
      }

      // Reached only when all 16 views were found; the argument order must match the constructor's
      // parameter order.
      return new ListItemCartBinding((LinearLayout) rootView, etQuantity, imgAdd, imgDelete,
          imgMinus, llTotalQuantity, llTotalQuantityAmount, trEditQuantity, trManageQuantity,
          tvAmount, tvProductName, tvProductTotalAmount, tvQty, tvQtyWise, tvRatePerProduct,
          tvTotalQty, tvUnitCase);
    }
    // Resolved from the root's resources, so the exception message carries the resource name
    // rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
