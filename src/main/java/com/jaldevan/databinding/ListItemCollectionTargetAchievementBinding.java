/*
 * Gives typed access to the 14 required child views of the list_item_collection_target_achievement
 * layout under a LinearLayout root. These are text views for amount, date, status, type, payment
 * mode and a name, an image, several inner layouts, a details control and a plain view. inflate
 * creates the layout without attaching it, adds it to the parent only when asked, and passes the
 * root to bind. bind resolves each view by id in field order and throws NullPointerException
 * naming the first one it can't find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldevan.R;

public final class ListItemCollectionTargetAchievementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView, so the view at R.id.btnCollectionDetails must be a TextView or a
   * subclass of it.
   */
  @NonNull
  public final TextView btnCollectionDetails;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llCollection;

  @NonNull
  public final LinearLayout llCollectionDate;

  @NonNull
  public final LinearLayout llCollectionType;

  @NonNull
  public final LinearLayout llPaymentType;

  @NonNull
  public final LinearLayout llTotalAmt;

  @NonNull
  public final TextView tvCollectionAmount;

  @NonNull
  public final TextView tvCollectionDate;

  @NonNull
  public final TextView tvCollectionStatus;

  @NonNull
  public final TextView tvCollectionType;

  @NonNull
  public final TextView tvPaymentMode;

  @NonNull
  public final TextView tvdealerName;

  /**
   * Typed as plain View, so any view class at R.id.view satisfies the lookup.
   */
  @NonNull
  public final View view;

  /**
   * Private, and reached only from bind after all 14 lookups succeed.
   */
  private ListItemCollectionTargetAchievementBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCollectionDetails, @NonNull ImageView ivStatus,
      @NonNull LinearLayout llCollection, @NonNull LinearLayout llCollectionDate,
      @NonNull LinearLayout llCollectionType, @NonNull LinearLayout llPaymentType,
      @NonNull LinearLayout llTotalAmt, @NonNull TextView tvCollectionAmount,
      @NonNull TextView tvCollectionDate, @NonNull TextView tvCollectionStatus,
      @NonNull TextView tvCollectionType, @NonNull TextView tvPaymentMode,
      @NonNull TextView tvdealerName, @NonNull View view) {
    this.rootView = rootView;
    this.btnCollectionDetails = btnCollectionDetails;
    this.ivStatus = ivStatus;
    this.llCollection = llCollection;
    this.llCollectionDate = llCollectionDate;
    this.llCollectionType = llCollectionType;
    this.llPaymentType = llPaymentType;
    this.llTotalAmt = llTotalAmt;
    this.tvCollectionAmount = tvCollectionAmount;
    this.tvCollectionDate = tvCollectionDate;
    this.tvCollectionStatus = tvCollectionStatus;
    this.tvCollectionType = tvCollectionType;
    this.tvPaymentMode = tvPaymentMode;
    this.tvdealerName = tvdealerName;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCollectionTargetAchievementBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent with false, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCollectionTargetAchievementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so that the parent, when given, is used only for layout params;
    // attaching happens just below, and only on request.
    View root = inflater.inflate(R.layout.list_item_collection_target_achievement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCollectionTargetAchievementBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing ends the block.
    int id;
    // The labelled block ends at the first failed lookup, leaving id as that view's id for the
    // error message.
    missingId: {
      id = R.id.btnCollectionDetails;
      TextView btnCollectionDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnCollectionDetails == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.llCollection;
      LinearLayout llCollection = ViewBindings.findChildViewById(rootView, id);
      if (llCollection == null) {
        break missingId;
      }

      id = R.id.llCollectionDate;
      LinearLayout llCollectionDate = ViewBindings.findChildViewById(rootView, id);
      if (llCollectionDate == null) {
        break missingId;
      }

      id = R.id.llCollectionType;
      LinearLayout llCollectionType = ViewBindings.findChildViewById(rootView, id);
      if (llCollectionType == null) {
        break missingId;
      }

      id = R.id.llPaymentType;
      LinearLayout llPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentType == null) {
        break missingId;
      }

      id = R.id.llTotalAmt;
      LinearLayout llTotalAmt = ViewBindings.findChildViewById(rootView, id);
      if (llTotalAmt == null) {
        break missingId;
      }

      id = R.id.tvCollectionAmount;
      TextView tvCollectionAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectionAmount == null) {
        break missingId;
      }

      id = R.id.tvCollectionDate;
      TextView tvCollectionDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectionDate == null) {
        break missingId;
      }

      id = R.id.tvCollectionStatus;
      TextView tvCollectionStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectionStatus == null) {
        break missingId;
      }

      id = R.id.tvCollectionType;
      TextView tvCollectionType = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectionType == null) {
        break missingId;
      }

      id = R.id.tvPaymentMode;
      TextView tvPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMode == null) {
        break missingId;
      }

      id = R.id.tvdealerName;
      TextView tvdealerName = ViewBindings.findChildViewById(rootView, id);
      if (tvdealerName == null) {
        break missingId;
      }

      id = R.id.view;
      // The last lookup; if it fails, id names R.id.view and the other 13 views found so far are
      // discarded.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout comes after all the lookups, so a wrong root type
      // shows up as ClassCastException, not as a missing-view error.
      return new ListItemCollectionTargetAchievementBinding((LinearLayout) rootView,
          btnCollectionDetails, ivStatus, llCollection, llCollectionDate, llCollectionType,
          llPaymentType, llTotalAmt, tvCollectionAmount, tvCollectionDate, tvCollectionStatus,
          tvCollectionType, tvPaymentMode, tvdealerName, view);
    }
    // getResourceName builds the message from the id left by the break; it is reached only when a
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
