/*
 * Wraps the R.layout.xml_notifications layout, whose root is a FrameLayout, and exposes four child
 * views as typed fields. The inflate overloads inflate the layout and call bind. bind finds
 * imgShare, recyclerView, srlNotificationList and tvNoRecords in that order and builds the binding
 * only if every one is present. Otherwise it throws a NullPointerException naming the first
 * missing ID.
 */
package com.jaldevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldevan.R;

public final class XmlNotificationsBinding implements ViewBinding {
   /**
    * bind casts the root to FrameLayout, so a layout with a different root class throws a
    * ClassCastException.
    */
   @NonNull
   private final FrameLayout rootView;

   @NonNull
   public final ImageView imgShare;

   @NonNull
   public final RecyclerView recyclerView;

   @NonNull
   public final SwipeRefreshLayout srlNotificationList;

   @NonNull
   public final TextView tvNoRecords;

   private XmlNotificationsBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgShare,
       @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout srlNotificationList,
       @NonNull TextView tvNoRecords) {
     this.rootView = rootView;
     this.imgShare = imgShare;
     this.recyclerView = recyclerView;
     this.srlNotificationList = srlNotificationList;
     this.tvNoRecords = tvNoRecords;
   }

   @Override
   @NonNull
   public FrameLayout getRoot() {
     return rootView;
   }

   /**
    * Same as inflating with no parent and no attachment.
    */
   @NonNull
   public static XmlNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   /**
    * The inflater never attaches the view itself. The view is added to parent only when
    * attachToParent is true, which then requires a non-null parent.
    */
   @NonNull
   public static XmlNotificationsBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     View root = inflater.inflate(R.layout.xml_notifications, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static XmlNotificationsBinding bind(@NonNull View rootView) {
     // Set before each lookup, so it names the failing view when the block is left early. For
     // example, a missing SwipeRefreshLayout leaves R.id.srlNotificationList here, and the
     // tvNoRecords lookup is skipped.
     int id;
     missingId: {
       id = R.id.imgShare;
       ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
       if (imgShare == null) {
         break missingId;
       }

       id = R.id.recyclerView;
       RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
       if (recyclerView == null) {
         break missingId;
       }

       id = R.id.srlNotificationList;
       SwipeRefreshLayout srlNotificationList = ViewBindings.findChildViewById(rootView, id);
       if (srlNotificationList == null) {
         break missingId;
       }

       id = R.id.tvNoRecords;
       TextView tvNoRecords = ViewBindings.findChildViewById(rootView, id);
       if (tvNoRecords == null) {
         break missingId;
       }

       return new XmlNotificationsBinding((FrameLayout) rootView, imgShare, recyclerView,
           srlNotificationList, tvNoRecords);
     }
     // Converts the numeric ID into its resource name for the exception message.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
 }
