/*
 * Gives typed access to the views of the xml_canvas layout: a LinearLayout root, the btnReset and
 * btnSave buttons and a DrawingView. Both inflate overloads end in bind, which can also be handed
 * an existing view hierarchy. bind finds every required child by id and builds the binding only
 * when all of them are present, so no field of a returned binding is null.
 */
package com.jaldevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldevan.R;
import com.jaldevan.utils.DrawingView;

public final class XmlCanvasBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final DrawingView drawingView;

  private XmlCanvasBinding(@NonNull LinearLayout rootView, @NonNull Button btnReset,
      @NonNull Button btnSave, @NonNull DrawingView drawingView) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.btnSave = btnSave;
    this.drawingView = drawingView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlCanvasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlCanvasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout's own root rather than
    // the parent; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.xml_canvas, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlCanvasBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the first missing view,
    // checked in the order btn_reset, btn_save, drawingView.
    missingId: {
      id = R.id.btn_reset;
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.drawingView;
      DrawingView drawingView = ViewBindings.findChildViewById(rootView, id);
      if (drawingView == null) {
        break missingId;
      }

      return new XmlCanvasBinding((LinearLayout) rootView, btnReset, btnSave, drawingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
