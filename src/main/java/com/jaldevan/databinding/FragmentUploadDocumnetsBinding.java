/*
 * Exposes the views of the fragment_upload_documnets layout under a FrameLayout root: a submit
 * Button, a title TextInputEditText, three ImageViews for approval state, camera capture and file
 * selection, and two TextViews for the attachment and a message. The inflate overloads build the
 * tree and hand it to bind. bind resolves the seven children in a fixed order, and the holder
 * exists only when every lookup succeeds.
 */
package com.jaldevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldevan.R;
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentUploadDocumnetsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TextInputEditText etTitle;

  @NonNull
  public final ImageView imgApproved;

  @NonNull
  public final ImageView imgCaptureAttachment;

  @NonNull
  public final ImageView imgSelectAttachment;

  @NonNull
  public final TextView tvAttachment;

  @NonNull
  public final TextView tvMsg;

  private FragmentUploadDocumnetsBinding(@NonNull FrameLayout rootView, @NonNull Button btnSubmit,
      @NonNull TextInputEditText etTitle, @NonNull ImageView imgApproved,
      @NonNull ImageView imgCaptureAttachment, @NonNull ImageView imgSelectAttachment,
      @NonNull TextView tvAttachment, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etTitle = etTitle;
    this.imgApproved = imgApproved;
    this.imgCaptureAttachment = imgCaptureAttachment;
    this.imgSelectAttachment = imgSelectAttachment;
    this.tvAttachment = tvAttachment;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUploadDocumnetsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUploadDocumnetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. Adding to parent is done separately, so bind gets the
    // FrameLayout root instead of the parent.
    View root = inflater.inflate(R.layout.fragment_upload_documnets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUploadDocumnetsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before searching, so the exit below always names the view
    // that stopped binding. For example, if only tv_attachment is missing, the first five lookups
    // succeed and id equals R.id.tv_attachment.
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etTitle;
      // The field is typed as the Material TextInputEditText, so the layout must use that widget
      // or a subclass under this ID, or the assignment fails with ClassCastException.
      TextInputEditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.imgApproved;
      ImageView imgApproved = ViewBindings.findChildViewById(rootView, id);
      if (imgApproved == null) {
        break missingId;
      }

      // The two attachment icons and tv_attachment use snake_case resource IDs although their
      // fields are camelCase; look them up in the layout by these R.id names.
      id = R.id.img_capture_attachment;
      ImageView imgCaptureAttachment = ViewBindings.findChildViewById(rootView, id);
      if (imgCaptureAttachment == null) {
        break missingId;
      }

      id = R.id.img_select_attachment;
      ImageView imgSelectAttachment = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectAttachment == null) {
        break missingId;
      }

      id = R.id.tv_attachment;
      TextView tvAttachment = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachment == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout. Every argument is non-null at this
      // point, matching the @NonNull fields.
      return new FragmentUploadDocumnetsBinding((FrameLayout) rootView, btnSubmit, etTitle,
          imgApproved, imgCaptureAttachment, imgSelectAttachment, tvAttachment, tvMsg);
    }
    // The resource name comes from the same Resources that inflated the layout, so it reflects
    // this app's package and the entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
