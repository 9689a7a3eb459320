/*
 * Wraps R.layout.xml_order_history, whose root is a LinearLayout, giving typed access to its
 * RecyclerView and SwipeRefreshLayout. Callers get an instance through either inflate overload or
 * by calling bind directly. bind looks up recyclerView, then srlOrderList, and throws a
 * NullPointerException naming the first ID it does not find.
 */
package com.jaldevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldevan.R;

public final class XmlOrderHistoryBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final RecyclerView recyclerView;

   @NonNull
   public final SwipeRefreshLayout srlOrderList;

   private XmlOrderHistoryBinding(@NonNull LinearLayout rootView,
       @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout srlOrderList) {
     this.rootView = rootView;
     this.recyclerView = recyclerView;
     this.srlOrderList = srlOrderList;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static XmlOrderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   /**
    * Attach is passed to the inflater as false. The root is added to parent by hand only when
    * attachToParent is true, so parent must be non-null in that case.
    */
   @NonNull
   public static XmlOrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     View root = inflater.inflate(R.layout.xml_order_history, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static XmlOrderHistoryBinding bind(@NonNull View rootView) {
     // Records the ID being searched, so the error below can name it; if recyclerView is missing,
     // srlOrderList is never looked up.
     int id;
     missingId: {
       id = R.id.recyclerView;
       RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
       if (recyclerView == null) {
         break missingId;
       }

       id = R.id.srlOrderList;
       SwipeRefreshLayout srlOrderList = ViewBindings.findChildViewById(rootView, id);
       if (srlOrderList == null) {
         break missingId;
       }

       // The cast requires the layout root to be a LinearLayout.
       return new XmlOrderHistoryBinding((LinearLayout) rootView, recyclerView, srlOrderList);
     }
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
 }
