/*
 * Inflates or wraps the fragment__collection__form layout, whose root is a ScrollView, and exposes
 * twenty of its views as public final fields: bank and account inputs, cheque and transaction
 * fields, spinners, table rows and text views. Inflate builds the tree and passes its root to
 * bind. Bind looks up every field's id in turn. Only after all of them are found does it pass
 * them, in the same order, to the private constructor. A failed lookup throws at once, so callers
 * either get a binding with every field non-null or an exception naming one id. Adding a view to
 * this form means adding a field, a constructor parameter, a lookup and an argument in matching
 * positions.
 */
package com.jaldevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldevan.R;
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentCollectionFormBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AutoCompleteTextView atvBankAccountNo;

  @NonNull
  public final AutoCompleteTextView atvBankName;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TextInputEditText eChequeBankName;

  @NonNull
  public final TextInputEditText etAccountType;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final TextInputEditText etChequeDate;

  @NonNull
  public final TextInputEditText etChequeNo;

  @NonNull
  public final TextInputEditText etDepositedBankBranch;

  @NonNull
  public final TextInputEditText etTransactionNo;

  @NonNull
  public final ImageView ivChequeImage;

  @NonNull
  public final LinearLayout llCheque;

  @NonNull
  public final LinearLayout llPayType;

  @NonNull
  public final LinearLayout llTransactionNo;

  @NonNull
  public final Spinner spinnerCollectionType;

  @NonNull
  public final Spinner spinnerPaymentType;

  @NonNull
  public final TableRow trAddPhoto;

  @NonNull
  public final TableRow trPayType;

  @NonNull
  public final TextView tvAttachment;

  @NonNull
  public final TextView tvDealerName;

  /**
   * Parameters are positional and many share a type, such as the TextInputEditText run, so
   * swapping two arguments in bind compiles but binds the wrong views.
   */
  private FragmentCollectionFormBinding(@NonNull ScrollView rootView,
      @NonNull AutoCompleteTextView atvBankAccountNo, @NonNull AutoCompleteTextView atvBankName,
      @NonNull Button btnSubmit, @NonNull TextInputEditText eChequeBankName,
      @NonNull TextInputEditText etAccountType, @NonNull EditText etAmount,
      @NonNull TextInputEditText etChequeDate, @NonNull TextInputEditText etChequeNo,
      @NonNull TextInputEditText etDepositedBankBranch, @NonNull TextInputEditText etTransactionNo,
      @NonNull ImageView ivChequeImage, @NonNull LinearLayout llCheque,
      @NonNull LinearLayout llPayType, @NonNull LinearLayout llTransactionNo,
      @NonNull Spinner spinnerCollectionType, @NonNull Spinner spinnerPaymentType,
      @NonNull TableRow trAddPhoto, @NonNull TableRow trPayType, @NonNull TextView tvAttachment,
      @NonNull TextView tvDealerName) {
    this.rootView = rootView;
    this.atvBankAccountNo = atvBankAccountNo;
    this.atvBankName = atvBankName;
    this.btnSubmit = btnSubmit;
    this.eChequeBankName = eChequeBankName;
    this.etAccountType = etAccountType;
    this.etAmount = etAmount;
    this.etChequeDate = etChequeDate;
    this.etChequeNo = etChequeNo;
    this.etDepositedBankBranch = etDepositedBankBranch;
    this.etTransactionNo = etTransactionNo;
    this.ivChequeImage = ivChequeImage;
    this.llCheque = llCheque;
    this.llPayType = llPayType;
    this.llTransactionNo = llTransactionNo;
    this.spinnerCollectionType = spinnerCollectionType;
    this.spinnerPaymentType = spinnerPaymentType;
    this.trAddPhoto = trAddPhoto;
    this.trPayType = trPayType;
    this.tvAttachment = tvAttachment;
    this.tvDealerName = tvDealerName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView root, which a fragment would hand back from its view-creating
    // callback.
    return rootView;
  }

  @NonNull
  public static FragmentCollectionFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectionFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params, because attachToParent is passed as false
    // here.
    View root = inflater.inflate(R.layout.fragment__collection__form, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectionFormBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Lookups run in field order, and the first null stops the search. Example: if both
      // atvBankName and tvDealerName are absent, only atvBankName is reported.
      id = R.id.atvBankAccountNo;
      AutoCompleteTextView atvBankAccountNo = ViewBindings.findChildViewById(rootView, id);
      if (atvBankAccountNo == null) {
        break missingId;
      }

      id = R.id.atvBankName;
      AutoCompleteTextView atvBankName = ViewBindings.findChildViewById(rootView, id);
      if (atvBankName == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // The local's declared type sets the cast inside findChildViewById; a layout view of another
      // class with this id throws ClassCastException on assignment.
      id = R.id.eChequeBankName;
      TextInputEditText eChequeBankName = ViewBindings.findChildViewById(rootView, id);
      if (eChequeBankName == null) {
        break missingId;
      }

      id = R.id.etAccountType;
      TextInputEditText etAccountType = ViewBindings.findChildViewById(rootView, id);
      if (etAccountType == null) {
        break missingId;
      }

      // etAmount is typed as a plain EditText, unlike the TextInputEditText fields around it, so
      // any EditText subclass in the layout satisfies this lookup.
      id = R.id.etAmount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.etChequeDate;
      TextInputEditText etChequeDate = ViewBindings.findChildViewById(rootView, id);
      if (etChequeDate == null) {
        break missingId;
      }

      id = R.id.etChequeNo;
      TextInputEditText etChequeNo = ViewBindings.findChildViewById(rootView, id);
      if (etChequeNo == null) {
        break missingId;
      }

      id = R.id.etDepositedBankBranch;
      TextInputEditText etDepositedBankBranch = ViewBindings.findChildViewById(rootView, id);
      if (etDepositedBankBranch == null) {
        break missingId;
      }

      id = R.id.etTransactionNo;
      TextInputEditText etTransactionNo = ViewBindings.findChildViewById(rootView, id);
      if (etTransactionNo == null) {
        break missingId;
      }

      id = R.id.ivChequeImage;
      ImageView ivChequeImage = ViewBindings.findChildViewById(rootView, id);
      if (ivChequeImage == null) {
        break missingId;
      }

      id = R.id.llCheque;
      LinearLayout llCheque = ViewBindings.findChildViewById(rootView, id);
      if (llCheque == null) {
        break missingId;
      }

      id = R.id.llPayType;
      LinearLayout llPayType = ViewBindings.findChildViewById(rootView, id);
      if (llPayType == null) {
        break missingId;
      }

      id = R.id.llTransactionNo;
      LinearLayout llTransactionNo = ViewBindings.findChildViewById(rootView, id);
      if (llTransactionNo == null) {
        break missingId;
      }

      id = R.id.spinnerCollectionType;
      Spinner spinnerCollectionType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCollectionType == null) {
        break missingId;
      }

      id = R.id.spinnerPaymentType;
      Spinner spinnerPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPaymentType == null) {
        break missingId;
      }

      id = R.id.trAddPhoto;
      TableRow trAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (trAddPhoto == null) {
        break missingId;
      }

      id = R.id.trPayType;
      TableRow trPayType = ViewBindings.findChildViewById(rootView, id);
      if (trPayType == null) {
        break missingId;
      }

      id = R.id.tvAttachment;
      TextView tvAttachment = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachment == null) {
        break missingId;
      }

      id = R.id.tvDealerName;
      TextView tvDealerName = ViewBindings.findChildViewById(rootView, id);
      if (tvDealerName == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly, and the root must be
      // a ScrollView for the cast to succeed.
      return new FragmentCollectionFormBinding((ScrollView) rootView, atvBankAccountNo, atvBankName,
          btnSubmit, eChequeBankName, etAccountType, etAmount, etChequeDate, etChequeNo,
          etDepositedBankBranch, etTransactionNo, ivChequeImage, llCheque, llPayType,
          llTransactionNo, spinnerCollectionType, spinnerPaymentType, trAddPhoto, trPayType,
          tvAttachment, tvDealerName);
    }
    // Views found before the failing lookup are simply dropped, and the id variable still holds
    // the last id tried, which is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
