/*
 * Binds one holiday list entry, the holiday_details_item layout, whose root is a CardView holding
 * a LinearLayout and two TextViews for the holiday's date and title. inflate creates the card,
 * optionally adds it to a parent, and delegates to bind. bind finds the three children by ID or
 * throws a NullPointerException naming the first one that is missing.
 */
package com.jaldevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldevan.R;

public final class HolidayDetailsItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout llOrderDate;

  @NonNull
  public final TextView tvHolidayDate;

  @NonNull
  public final TextView tvHolidayTile;

  private HolidayDetailsItemBinding(@NonNull CardView rootView, @NonNull LinearLayout llOrderDate,
      @NonNull TextView tvHolidayDate, @NonNull TextView tvHolidayTile) {
    this.rootView = rootView;
    this.llOrderDate = llOrderDate;
    this.tvHolidayDate = tvHolidayDate;
    this.tvHolidayTile = tvHolidayTile;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolidayDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolidayDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the card's layout parameters can be resolved against it, but
    // attachment is left to the caller's flag. This lets the card be returned alone for a list
    // row.
    View root = inflater.inflate(R.layout.holiday_details_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolidayDetailsItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order llOrderDate, tvHolidayDate, tvHolidayTile. If, say,
    // tvHolidayDate is absent, tvHolidayTile is never searched for.
    missingId: {
      id = R.id.llOrderDate;
      LinearLayout llOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (llOrderDate == null) {
        break missingId;
      }

      id = R.id.tvHolidayDate;
      TextView tvHolidayDate = ViewBindings.findChildViewById(rootView, id);
      if (tvHolidayDate == null) {
        break missingId;
      }

      id = R.id.tvHolidayTile;
      TextView tvHolidayTile = ViewBindings.findChildViewById(rootView, id);
      if (tvHolidayTile == null) {
        break missingId;
      }

      // The cast requires the item layout's root to be a CardView; getRoot returns that same card.
      return new HolidayDetailsItemBinding((CardView) rootView, llOrderDate, tvHolidayDate,
          tvHolidayTile);
    }
    // Reached only by a break, so id names the absent view in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
