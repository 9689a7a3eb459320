/*
 * Binds the list_item_notifications layout, a CardView root holding three Class_MyTextView fields
 * and one plain TextView. inflate builds the tree, and bind looks up the four views by id, then
 * either builds the binding or throws with the missing view's resource name.
 */
package com.jaldevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldevan.R;
import com.jaldevan.utils.Class_MyTextView;

public final class ListItemNotificationsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed as Class_MyTextView, so the layout must use that class for this id, not a plain
   * TextView.
   */
  @NonNull
  public final Class_MyTextView tvNoti;

  @NonNull
  public final Class_MyTextView tvNotiDate;

  @NonNull
  public final Class_MyTextView tvNotiTitle;

  @NonNull
  public final TextView tvSrNo;

  private ListItemNotificationsBinding(@NonNull CardView rootView, @NonNull Class_MyTextView tvNoti,
      @NonNull Class_MyTextView tvNotiDate, @NonNull Class_MyTextView tvNotiTitle,
      @NonNull TextView tvSrNo) {
    this.rootView = rootView;
    this.tvNoti = tvNoti;
    this.tvNotiDate = tvNotiDate;
    this.tvNotiTitle = tvNotiTitle;
    this.tvSrNo = tvSrNo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the card itself even when a parent is
    // given; adding it to the parent is a separate step below.
    View root = inflater.inflate(R.layout.list_item_notifications, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemNotificationsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.tv_noti;
      // The generic result is cast to the variable's type on assignment, so a view with this id
      // that is not a Class_MyTextView throws ClassCastException rather than taking the
      // missing-view path.
      Class_MyTextView tvNoti = ViewBindings.findChildViewById(rootView, id);
      if (tvNoti == null) {
        break missingId;
      }

      id = R.id.tv_noti_date;
      Class_MyTextView tvNotiDate = ViewBindings.findChildViewById(rootView, id);
      if (tvNotiDate == null) {
        break missingId;
      }

      id = R.id.tv_noti_title;
      Class_MyTextView tvNotiTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotiTitle == null) {
        break missingId;
      }

      id = R.id.tv_sr_no;
      TextView tvSrNo = ViewBindings.findChildViewById(rootView, id);
      if (tvSrNo == null) {
        break missingId;
      }

      // Casts the root to CardView; a layout with a different root type fails here with
      // ClassCastException.
      return new ListItemNotificationsBinding((CardView) rootView, tvNoti, tvNotiDate, tvNotiTitle,
          tvSrNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
