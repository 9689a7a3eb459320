/*
 * Wraps the views of the R.layout.xml_new_products layout, whose root is a RelativeLayout, so
 * callers reach twenty-one child views through typed public fields instead of repeated lookups.
 * Both inflate overloads inflate the layout and pass its root to bind. bind looks up every child
 * by ID in a fixed order and calls the private constructor only when all of them are found. A
 * missing view stops the lookups and raises a NullPointerException naming that ID. Fields never
 * change after construction, and getRoot hands back the same root that bind received.
 */
package com.jaldevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldevan.R;

public final class XmlNewProductsBinding implements ViewBinding {
   /**
    * Kept private and typed as RelativeLayout; bind casts the root to this type, so a layout whose
    * root is another class fails there with a ClassCastException.
    */
   @NonNull
   private final RelativeLayout rootView;

   /**
    * Every public field below is final and set once by the constructor, and each is non-null
    * because bind throws before construction if any lookup returns null.
    */
   @NonNull
   public final ImageView imgProduct;

   @NonNull
   public final ImageView imgShare;

   @NonNull
   public final ImageView imgShares;

   @NonNull
   public final ImageView imgSocial;

   @NonNull
   public final RecyclerView recycleProductImages;

   @NonNull
   public final TextView tvEnglish;

   @NonNull
   public final TextView tvHindi;

   @NonNull
   public final TextView tvKannada;

   @NonNull
   public final TextView tvMarathi;

   @NonNull
   public final TextView tvProductName;

   @NonNull
   public final TextView tvTamil;

   @NonNull
   public final TextView tvTelugu;

   @NonNull
   public final View view;

   @NonNull
   public final View viewEnglish;

   @NonNull
   public final View viewHindi;

   @NonNull
   public final View viewKannada;

   @NonNull
   public final View viewMarathi;

   @NonNull
   public final View viewSeparater;

   @NonNull
   public final View viewTamil;

   @NonNull
   public final View viewTelugu;

   @NonNull
   public final WebView webProductDescription;

   /**
    * Private, so bind is the only way to build an instance; it stores each argument in the field
    * of the same name.
    */
   private XmlNewProductsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgProduct,
       @NonNull ImageView imgShare, @NonNull ImageView imgShares, @NonNull ImageView imgSocial,
       @NonNull RecyclerView recycleProductImages, @NonNull TextView tvEnglish,
       @NonNull TextView tvHindi, @NonNull TextView tvKannada, @NonNull TextView tvMarathi,
       @NonNull TextView tvProductName, @NonNull TextView tvTamil, @NonNull TextView tvTelugu,
       @NonNull View view, @NonNull View viewEnglish, @NonNull View viewHindi,
       @NonNull View viewKannada, @NonNull View viewMarathi, @NonNull View viewSeparater,
       @NonNull View viewTamil, @NonNull View viewTelugu, @NonNull WebView webProductDescription) {
     this.rootView = rootView;
     this.imgProduct = imgProduct;
     this.imgShare = imgShare;
     this.imgShares = imgShares;
     this.imgSocial = imgSocial;
     this.recycleProductImages = recycleProductImages;
     this.tvEnglish = tvEnglish;
     this.tvHindi = tvHindi;
     this.tvKannada = tvKannada;
     this.tvMarathi = tvMarathi;
     this.tvProductName = tvProductName;
     this.tvTamil = tvTamil;
     this.tvTelugu = tvTelugu;
     this.view = view;
     this.viewEnglish = viewEnglish;
     this.viewHindi = viewHindi;
     this.viewKannada = viewKannada;
     this.viewMarathi = viewMarathi;
     this.viewSeparater = viewSeparater;
     this.viewTamil = viewTamil;
     this.viewTelugu = viewTelugu;
     this.webProductDescription = webProductDescription;
   }

   /**
    * Returns the root view bind received, typed as RelativeLayout, which narrows the return type
    * declared by ViewBinding.
    */
   @Override
   @NonNull
   public RelativeLayout getRoot() {
     return rootView;
   }

   /**
    * Shorthand for inflating with no parent and no attachment, so the root gets no layout
    * parameters from a container.
    */
   @NonNull
   public static XmlNewProductsBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   /**
    * The parent goes to the inflater only to supply layout parameters, because attach is always
    * passed as false. The root is added to parent afterwards only when attachToParent is true, and
    * then parent must be non-null or addView throws a NullPointerException.
    */
   @NonNull
   public static XmlNewProductsBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     View root = inflater.inflate(R.layout.xml_new_products, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static XmlNewProductsBinding bind(@NonNull View rootView) {
     // Set just before each search, so after a break it holds the ID of the first view that was
     // not found.
     int id;
     // Leaving this block by break skips the return and reaches the exception below. The label
     // shares its name with the String there, which Java allows because labels and variables live
     // in separate namespaces.
     missingId: {
       id = R.id.imgProduct;
       // findChildViewById returns null when no matching child exists. For example, if imgProduct
       // and imgShare are found but imgShares is absent, id equals R.id.imgShares at the break,
       // and no later view is searched.
       ImageView imgProduct = ViewBindings.findChildViewById(rootView, id);
       if (imgProduct == null) {
         break missingId;
       }

       id = R.id.imgShare;
       ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
       if (imgShare == null) {
         break missingId;
       }

       id = R.id.imgShares;
       ImageView imgShares = ViewBindings.findChildViewById(rootView, id);
       if (imgShares == null) {
         break missingId;
       }

       id = R.id.imgSocial;
       ImageView imgSocial = ViewBindings.findChildViewById(rootView, id);
       if (imgSocial == null) {
         break missingId;
       }

       id = R.id.recycleProductImages;
       RecyclerView recycleProductImages = ViewBindings.findChildViewById(rootView, id);
       if (recycleProductImages == null) {
         break missingId;
       }

       id = R.id.tvEnglish;
       TextView tvEnglish = ViewBindings.findChildViewById(rootView, id);
       if (tvEnglish == null) {
         break missingId;
       }

       id = R.id.tvHindi;
       TextView tvHindi = ViewBindings.findChildViewById(rootView, id);
       if (tvHindi == null) {
         break missingId;
       }

       id = R.id.tvKannada;
       TextView tvKannada = ViewBindings.findChildViewById(rootView, id);
       if (tvKannada == null) {
         break missingId;
       }

       id = R.id.tvMarathi;
       TextView tvMarathi = ViewBindings.findChildViewById(rootView, id);
       if (tvMarathi == null) {
         break missingId;
       }

       id = R.id.tvProductName;
       TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
       if (tvProductName == null) {
         break missingId;
       }

       id = R.id.tvTamil;
       TextView tvTamil = ViewBindings.findChildViewById(rootView, id);
       if (tvTamil == null) {
         break missingId;
       }

       id = R.id.tvTelugu;
       TextView tvTelugu = ViewBindings.findChildViewById(rootView, id);
       if (tvTelugu == null) {
         break missingId;
       }

       id = R.id.view;
       View view = ViewBindings.findChildViewById(rootView, id);
       if (view == null) {
         break missingId;
       }

       id = R.id.viewEnglish;
       View viewEnglish = ViewBindings.findChildViewById(rootView, id);
       if (viewEnglish == null) {
         break missingId;
       }

       id = R.id.viewHindi;
       View viewHindi = ViewBindings.findChildViewById(rootView, id);
       if (viewHindi == null) {
         break missingId;
       }

       id = R.id.viewKannada;
       View viewKannada = ViewBindings.findChildViewById(rootView, id);
       if (viewKannada == null) {
         break missingId;
       }

       id = R.id.viewMarathi;
       View viewMarathi = ViewBindings.findChildViewById(rootView, id);
       if (viewMarathi == null) {
         break missingId;
       }

       id = R.id.viewSeparater;
       View viewSeparater = ViewBindings.findChildViewById(rootView, id);
       if (viewSeparater == null) {
         break missingId;
       }

       id = R.id.viewTamil;
       View viewTamil = ViewBindings.findChildViewById(rootView, id);
       if (viewTamil == null) {
         break missingId;
       }

       id = R.id.viewTelugu;
       View viewTelugu = ViewBindings.findChildViewById(rootView, id);
       if (viewTelugu == null) {
         break missingId;
       }

       id = R.id.webProductDescription;
       WebView webProductDescription = ViewBindings.findChildViewById(rootView, id);
       if (webProductDescription == null) {
         break missingId;
       }

       // Reached only when all twenty-one lookups have succeeded.
       return new XmlNewProductsBinding((RelativeLayout) rootView, imgProduct, imgShare, imgShares,
           imgSocial, recycleProductImages, tvEnglish, tvHindi, tvKannada, tvMarathi, tvProductName,
           tvTamil, tvTelugu, view, viewEnglish, viewHindi, viewKannada, viewMarathi, viewSeparater,
           viewTamil, viewTelugu, webProductDescription);
     }
     // getResourceName turns the numeric ID into its package:type/entry name for the message; it
     // throws Resources.NotFoundException if these resources do not know the ID.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
 }
