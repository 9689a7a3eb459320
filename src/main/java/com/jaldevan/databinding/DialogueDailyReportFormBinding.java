/*
 * Binds the daily report form dialog: a RelativeLayout root holding a cancel ImageView, a
 * LinearLayout named llSoclialLink and two TableRows. inflate always ends in bind, which resolves
 * the four views in declaration order. It either returns a fully populated holder or throws,
 * naming the first absent id.
 */
package com.jaldevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldevan.R;

public final class DialogueDailyReportFormBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final LinearLayout llSoclialLink;

  @NonNull
  public final TableRow trFacebook;

  @NonNull
  public final TableRow trSubmit;

  private DialogueDailyReportFormBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCancel, @NonNull LinearLayout llSoclialLink,
      @NonNull TableRow trFacebook, @NonNull TableRow trSubmit) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.llSoclialLink = llSoclialLink;
    this.trFacebook = trFacebook;
    this.trSubmit = trSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogueDailyReportFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogueDailyReportFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only to build layout params; attaching happens afterwards so
    // bind sees the RelativeLayout root. attachToParent true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.dialogue_daily_report_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogueDailyReportFormBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by name.
    int id;
    // If ivCancel and llSoclialLink are found but tr_facebook is not, the break leaves id at
    // R.id.tr_facebook and trSubmit is never looked up.
    missingId: {
      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.llSoclialLink;
      LinearLayout llSoclialLink = ViewBindings.findChildViewById(rootView, id);
      if (llSoclialLink == null) {
        break missingId;
      }

      // This lookup uses R.id.tr_facebook, spelled with an underscore unlike the other ids. The
      // field trFacebook holds that view, so the layout must keep the id tr_facebook or binding
      // fails here.
      id = R.id.tr_facebook;
      TableRow trFacebook = ViewBindings.findChildViewById(rootView, id);
      if (trFacebook == null) {
        break missingId;
      }

      id = R.id.trSubmit;
      TableRow trSubmit = ViewBindings.findChildViewById(rootView, id);
      if (trSubmit == null) {
        break missingId;
      }

      return new DialogueDailyReportFormBinding((RelativeLayout) rootView, ivCancel, llSoclialLink,
          trFacebook, trSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
