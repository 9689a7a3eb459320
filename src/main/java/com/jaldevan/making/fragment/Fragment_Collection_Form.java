/*
 * Collects one dealer payment record and posts it to the server as a multipart request, with
 * optional compressed images attached. When the view is built, init wires the form widgets, starts
 * loading collection types and opens a modal dealer search; the user leaves that search by picking
 * a dealer or by closing it, which pops the back stack. Bank names and then bank accounts load
 * from the server as the user types and picks, and each pick writes an id into a string field that
 * submit validates and sends. Images come back from a gallery activity through a static list and
 * are compressed. Their paths wait in mCropResults until submitPaymentdetails uploads them.
 */
package com.jaldevan.making.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.motion.utils.Oscillator;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldevan.ClassGlobal;
import com.jaldevan.R;
import com.jaldevan.making.activity.GallerynewActivity;
import com.jaldevan.making.adapter.GalleryCategorynewAdapter;
import com.jaldevan.model.BankAccountDetails;
import com.jaldevan.model.BankNew;
import com.jaldevan.model.BaseRetroResponse;
import com.jaldevan.model.CollectionType;
import com.jaldevan.model.DealerName;
import com.jaldevan.utils.ClassConnectionDetector;
import com.jaldevan.utils.DateTimeUtils;
import com.jaldevan.utils.MyRetrofit;
import com.jaldevan.utils.Utilities;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Form state lives in plain string fields rather than being read back from the views. Every
 * handler that changes a choice must therefore also reset the fields that depend on it, and
 * submitPaymentdetails sends them exactly as they stand when the submit tap passes validation.
 */
public class Fragment_Collection_Form extends Fragment implements DateTimeUtils.SetDateTime {
    View rootview;
    LinearLayout llCheque, llPayType, llTransactionNo;
    Spinner spinnerPaymentType, spinnerCollectionType;
    ArrayAdapter<String> arrayAdapterPaymentType;
    ArrayAdapter<String> arrayAdapterCollectionType;
    EditText etChequeNo, etCheckBankName, etChequeDate,
            etAmount, etDepositedBankBranch, etTransactionNo, etAccountType;
    Button btnSubmit;
    private AutoCompleteTextView atvBankName, atvBankAccountNo;
    private DateTimeUtils dateUtilsUpdated;
    private ArrayAdapter<BankNew> bankNamesArrayAdapter;
    private ArrayAdapter<CollectionType> collectionArrayAdapter;
    private ArrayAdapter<BankAccountDetails> bankAccountDetailsArrayAdapter;
    /**
     * Stays false from the first accepted submit tap until a validation error, the offline check,
     * or the server call's response or failure sets it back to true.
     */
    private boolean isButtonClickable = true;
    TextView tvDealerName;
    RecyclerView recyclerViewDealerSearch;
    DealerSearchAdapter dealerSearchAdapter;
    private Dialog popup_dialog;
    EditText mSearchBox;
    ClassConnectionDetector classConnectionDetector;

    /**
     * This field and strPaymentSelection get the same spinner label in onItemSelected.
     * strPaymentType picks which panels show, while strPaymentSelection is the value sent as
     * strPaymentMode.
     */
    String strPaymentType;
    String strPaymentSelection;
    String strCollectionType;
    /**
     * Server id of the chosen collection type. This id, not the label, is what gets sent as
     * strCollectionType.
     */
    String strCollectionId;
    String strAmount;
    /**
     * strUserId and strUserType are read from the JALDEVAN preferences in init. strDealerId stays
     * empty until a row in the dealer search dialog is tapped.
     */
    String strUserId = "", strUserType = "", strDealerId = "";

    TableRow trPayType, trAddPhoto;
    ImageView ivChequeImage, ivClose;
    /**
     * Request code for the gallery activity. onActivityResult only handles results that carry this
     * code together with RESULT_OK.
     */
    private int PICK__REQUEST = 21;
    /**
     * Working files for the compression loop in onActivityResult. compressedImageFile is the
     * picked source and file is the compressed output whose path gets queued.
     */
    File compressedImageFile, file;
    /**
     * strBankId, strAccountNo and strAccountType are filled only by picks from the two
     * autocomplete dropdowns, and are emptied whenever the bank name text or the payment mode
     * changes. strChequeDate is filled only by the date picker.
     */
    String imageStoragePath = "",
            strBankName = "",
            strBankId = "",
            strChequeDate = "",
            strAccountNo = "",
            strAccountType = "";
    TextView tvAttachment;

    TextView tvHeaderText;
    ImageView ivFragmentHeader;
    /**
     * Text of the selected collection type as produced by its toString. The submit check compares
     * this text with the placeholder label.
     */
    String strCollectionTypenew = "";

    /**
     * Static lists outlive this fragment instance. mCropResults holds the compressed image paths
     * that submitPaymentdetails uploads, and it is cleared when the form opens, when a gallery
     * pick returns images and when switching to Cash, RTGS or NEFT.
     */
    public static ArrayList<String> mResults = new ArrayList<>();
    public static ArrayList<String> mCropResults = new ArrayList<>();

    /**
     * Latest dealer search result. parseResponseFormData replaces the reference, and a failed
     * search clears the list.
     */
    ArrayList<DealerName> dealerArrayList = new ArrayList<>();
    ArrayList<CollectionType> collectionTypes = new ArrayList<>();
    /**
     * Bank suggestions. getBankDetail clears this list and then replaces it with the server
     * result, and the bank name watcher only fetches while the list is empty.
     */
    List<BankNew> bankNamesArrayList = new ArrayList<>();
    List<BankAccountDetails> bankAccountDetails = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.fragment__collection__form, container, false);
        // Created before init because the submit handler checks connectivity through it.
        classConnectionDetector = new ClassConnectionDetector(getActivity());
        init();
        return rootview;
    }

    private void init() {
        // tv_logo is looked up in the host activity, not in rootview, so the activity's layout
        // must contain that view.
        TextView tv_logo = getActivity().findViewById(R.id.tv_logo);
        tv_logo.setVisibility(View.VISIBLE);
        tv_logo.setText("Collection Wise Form");

        ivChequeImage = rootview.findViewById(R.id.ivChequeImage);
        trAddPhoto = rootview.findViewById(R.id.trAddPhoto);

        tvAttachment = rootview.findViewById(R.id.tvAttachment);
        // mCropResults is static, so without this clear, images picked on an earlier visit to the
        // form would be uploaded with this submission.
        mCropResults.clear();
        /*setOnclick for Adding Cheque Image*/
        trAddPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /*Picture Select Intent for Gallery*/
                Intent intent = new Intent(getActivity(), GallerynewActivity.class);
                // The count travels to GallerynewActivity as the IMG_COUNT extra. The picked
                // images are read back from GalleryCategorynewAdapter.finallist, not from the
                // returned intent.
                int IMG_COUNT = 6;
                intent.putExtra("IMG_COUNT", IMG_COUNT);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // Started from the fragment, so the result is delivered to this fragment's
                // onActivityResult together with PICK__REQUEST.
                startActivityForResult(intent, PICK__REQUEST);
            }
        });

        tvDealerName = rootview.findViewById(R.id.tvDealerName);
        spinnerPaymentType = rootview.findViewById(R.id.spinnerPaymentType);
        spinnerCollectionType = rootview.findViewById(R.id.spinnerCollectionType);
        etAmount = rootview.findViewById(R.id.etAmount);
        etChequeNo = rootview.findViewById(R.id.etChequeNo);
        etChequeDate = rootview.findViewById(R.id.etChequeDate);
        etCheckBankName = rootview.findViewById(R.id.eChequeBankName);
        etDepositedBankBranch = rootview.findViewById(R.id.etDepositedBankBranch);
        etTransactionNo = rootview.findViewById(R.id.etTransactionNo);
        trPayType = rootview.findViewById(R.id.trPayType);
        llCheque = rootview.findViewById(R.id.llCheque);
        llPayType = rootview.findViewById(R.id.llPayType);
        llTransactionNo = rootview.findViewById(R.id.llTransactionNo);
        btnSubmit = rootview.findViewById(R.id.btnSubmit);
        atvBankName = rootview.findViewById(R.id.atvBankName);
        atvBankAccountNo = rootview.findViewById(R.id.atvBankAccountNo);
        etAccountType = rootview.findViewById(R.id.etAccountType);

        //To Select Time and Date
        dateUtilsUpdated = new DateTimeUtils(getActivity(), getActivity(), this);

        // user_type defaults to 0 when absent, and it is forwarded unchanged as userType in every
        // dealer search.
        SharedPreferences sf = getActivity().getSharedPreferences("JALDEVAN", Context.MODE_PRIVATE);
        strUserId = sf.getString("user_id", "");
        strUserType = sf.getString("user_type", "0");

        // The call is asynchronous. The collection spinner stays empty until the response arrives
        // and sets its adapter, which happens after init has returned.
        getCollectionType();

        arrayAdapterPaymentType = new ArrayAdapter<String>(getActivity(), R.layout.spinner_dropdown);
        arrayAdapterPaymentType.setDropDownViewResource(R.layout.spinner_dropdown);

        // The placeholder is at position 0, so the spinner starts on it. Submit rejects this exact
        // label, and the selection listener hides every payment panel while it is chosen.
        arrayAdapterPaymentType.addAll("Select Payment Mode *");
        arrayAdapterPaymentType.addAll("Cheque");
        arrayAdapterPaymentType.addAll("RTGS");
        arrayAdapterPaymentType.addAll("NEFT");

        spinnerPaymentType.setAdapter(arrayAdapterPaymentType);

        // TYPE_NULL keeps the soft keyboard from typing into the date field, so the picker is the
        // only way to fill strChequeDate.
        etChequeDate.setInputType(InputType.TYPE_NULL);

        etChequeDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar newCalendar = Calendar.getInstance();
                DatePickerDialog dialog = new DatePickerDialog(getActivity(), new
                        DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int month,
                                                  int dayOfMonth) {
                                // DatePicker months are zero-based, hence month + 1. For example,
                                // day 5 with month index 2 formats as 05-03 followed by the
                                // four-digit year.
                                String date = String.format(Locale.getDefault(), "%02d-%02d-%04d", dayOfMonth, month + 1, year);
                                etChequeDate.setText(date);
                                // Submit validates and sends this field copy; the EditText text is
                                // only for display.
                                strChequeDate = date;
                            }
                        }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));
                Calendar oldCalendar = Calendar.getInstance();
                // The picker's lower bound is 90 days before today. No upper bound is set, so
                // later dates are accepted.
                int daysInPast = -90;
                oldCalendar.add(Calendar.DAY_OF_MONTH, daysInPast);
                dialog.getDatePicker().setMinDate(oldCalendar.getTimeInMillis());
                dialog.show();
            }
        });

        spinnerPaymentType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                strPaymentType = spinnerPaymentType.getSelectedItem().toString();
                strPaymentSelection = spinnerPaymentType.getSelectedItem().toString();
                // Any change of payment mode empties the amount, so an amount typed under one mode
                // is not carried over to another.
                etAmount.setText("");
                // String.matches takes a regular expression, but these labels contain no special
                // characters, so each branch is an exact whole-string comparison with the selected
                // label.
                if (strPaymentType.matches("Cash")) {
                    llCheque.setVisibility(View.GONE);
                    llPayType.setVisibility(View.GONE);
                    llTransactionNo.setVisibility(View.GONE);
                    trPayType.setVisibility(View.GONE);
                    etTransactionNo.getText().clear();
                    atvBankName.getText().clear();
                    etChequeDate.getText().clear();
                    etChequeNo.getText().clear();
                    etDepositedBankBranch.getText().clear();
                    etCheckBankName.getText().clear();
                    etAccountType.setText("");
                    strAccountType = "";
                    strAccountNo = "";
                    mCropResults.clear();
                } else if (strPaymentType.matches("Cheque")) {
                    llCheque.setVisibility(View.VISIBLE);
                    llPayType.setVisibility(View.VISIBLE);
                    trPayType.setVisibility(View.VISIBLE);
                    llTransactionNo.setVisibility(View.GONE);
                    etTransactionNo.setText("");
                    atvBankName.setText("");
                    etAccountType.setText("");
                    strAccountType = "";
                    strAccountNo = "";
                } else if (strPaymentType.matches("RTGS")) {
                    llCheque.setVisibility(View.GONE);
                    trPayType.setVisibility(View.GONE);
                    llPayType.setVisibility(View.VISIBLE);
                    llTransactionNo.setVisibility(View.VISIBLE);
                    etTransactionNo.setHint("RTGS Transaction No *");
                    etTransactionNo.requestFocus();
                    etTransactionNo.setText("");
                    etChequeDate.getText().clear();
                    etChequeNo.getText().clear();
                    etDepositedBankBranch.getText().clear();
                    etCheckBankName.getText().clear();
                    etAccountType.setText("");
                    atvBankName.setText("");
                    strAccountType = "";
                    strAccountNo = "";
                    mCropResults.clear();
                } else if (strPaymentType.matches("NEFT")) {
                    llCheque.setVisibility(View.GONE);
                    trPayType.setVisibility(View.GONE);
                    llTransactionNo.setVisibility(View.VISIBLE);
                    llPayType.setVisibility(View.VISIBLE);
                    etTransactionNo.setHint("NEFT Transaction No *");
                    etTransactionNo.requestFocus();
                    etTransactionNo.setText("");
                    etChequeDate.getText().clear();
                    etChequeNo.getText().clear();
                    etDepositedBankBranch.getText().clear();
                    etCheckBankName.getText().clear();
                    etAccountType.setText("");
                    atvBankName.setText("");
                    strAccountType = "";
                    strAccountNo = "";
                    mCropResults.clear();
                } else {
                    llCheque.setVisibility(View.GONE);
                    trPayType.setVisibility(View.GONE);
                    llTransactionNo.setVisibility(View.GONE);
                    llPayType.setVisibility(View.GONE);
                    etAccountType.setText("");
                    strAccountType = "";
                    strAccountNo = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Only the exact text 0 is rejected, so 00 or 0.5 pass. Setting the text to empty
                // runs this watcher again with an empty string, which does not match, so the
                // watcher does not loop.
                if (editable.toString().equals("0")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setMessage("Please enter amount greater than 0")
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {

                                }
                            });
                    builder.show();
                    etAmount.setText("");
                }
            }
        });

        spinnerCollectionType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner calls this for position 0 as soon as getCollectionType sets the
                // adapter. These fields therefore hold the first item until the user picks
                // another.
                CollectionType collectionType = (CollectionType) spinnerCollectionType.getSelectedItem();
                strCollectionId = collectionType.getFld_collection_type_id();
                strCollectionType = collectionType.getFld_collection_type();
                strCollectionTypenew = spinnerCollectionType.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        atvBankName.addTextChangedListener(new TextWatcher() {
            // Debounce: each edit cancels the pending timer and starts a new one, so the lookup
            // runs 2000 ms after the last keystroke. A cancelled Timer cannot be scheduled again,
            // hence the new instance each time.
            private Timer timer = new Timer();
            private final long DELAY = 2000; // milliseconds

            @Override
            public void beforeTextChanged(CharSequence cs, int i, int i1,
                                          int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Any edit to the bank name drops the chosen bank, account number and type. This
                // keeps a bank or account from being submitted with a different bank name.
                strBankId = "";
                etAccountType.setText("");
                strAccountType = "";
                strAccountNo = "";
            }

            @Override
            public void afterTextChanged(final Editable editable) {
                try {
                    // Captured on every edit, so the delayed task sees the latest trimmed text.
                    strBankName = atvBankName.getText().toString().trim();
                    timer.cancel();
                    timer = new Timer();
                    timer.schedule(
                            new TimerTask() {
                                @Override
                                public void run() {
                                    // A TimerTask runs on the timer's background thread. The
                                    // activity check skips the lookup once the fragment is
                                    // detached, and the work is posted to the UI thread because
                                    // getBankDetail touches views.
                                    if (getActivity() != null) {
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    // At least three characters are needed: three
                                                    // letters start a request, two do not. The request
                                                    // is also only sent while the list is empty; once a
                                                    // non-empty list is loaded, the AutoCompleteTextView
                                                    // filters the loaded adapter instead of fetching
                                                    // again.
                                                    if (strBankName.length() > 2) {
                                                        if (bankNamesArrayList.size() == 0) {
                                                            getBankDetail(strBankName);
                                                        }
                                                    }

                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        });
                                    }
                                }
                            },
                            DELAY
                    );
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        atvBankName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // strBankId set here is what the deposit-bank checks on submit test, and what is
                // sent as strDepositBankId.
                strBankName = bankNamesArrayAdapter.getItem(i).getFld_bank_name();
                strBankId = bankNamesArrayAdapter.getItem(i).getFldBankId();
                etAccountType.setText("");
                strAccountType="";
                strAccountNo="";
                // The account list for the chosen bank is fetched, and atvBankAccountNo gets a new
                // adapter when the response arrives.
                getBankAccountDetails(strBankId);
                atvBankAccountNo.setClickable(true);
            }
        });

        atvBankAccountNo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Both values come from the tapped row. Typing an account number without picking
                // one leaves strAccountNo empty, and submit sends it that way because it does not
                // check this field.
                strAccountNo = bankAccountDetailsArrayAdapter.getItem(i).getFldAccNo();
                strAccountType = bankAccountDetailsArrayAdapter.getItem(i).getFldAccType();
                etAccountType.setText(strAccountType);
                atvBankAccountNo.setClickable(false);
            }
        });

        /*click submit payment button*/
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This stops a double tap from sending two submissions. Every validation failure,
                // and a submission that does not go through, sets the flag back to true so the
                // user can correct the field and tap again.
                if (isButtonClickable) {
                    isButtonClickable = false;
                    strAmount = etAmount.getText().toString();
                    /*collection type check*/
                    if (strCollectionTypenew.equals("Select Collection Type *")) {
                        ClassGlobal.showErrorDialog(getActivity(), "Please Select Collection Type", null);
                        isButtonClickable = true;
                    }
                    /*payment mode check*/
                    else if (spinnerPaymentType.getSelectedItem().equals("Select Payment Mode *")) {
                        ClassGlobal.showErrorDialog(getActivity(), "Please Select Payment Mode", null);
                        isButtonClickable = true;
                    }
                    /*strAmount check*/
                    else if (strAmount.length() == 0) {
                        ClassGlobal.showErrorDialog(getActivity(), "Please Enter Payment Amount", null);
                        isButtonClickable = true;
                    }
                    else if (spinnerPaymentType.getSelectedItem().equals("Cheque")
                            && etCheckBankName.getText().toString().isEmpty()) {
                        ClassGlobal.showErrorDialog(getActivity(), "Please Enter Cheque Bank Name", null);
                        isButtonClickable = true;
                    }
                    else if (spinnerPaymentType.getSelectedItem().equals("Cheque")
                            && etChequeNo.getText().toString().isEmpty()) {
                        ClassGlobal.showErrorDialog(getActivity(), "Please Enter Cheque Number", null);
                        isButtonClickable = true;
                    }
                    else if (spinnerPaymentType.getSelectedItem().equals("Cheque")
                            && strChequeDate.equals("")) {
                        ClassGlobal.showErrorDialog(getActivity(), "Please Enter Cheque Date", null);
                        isButtonClickable = true;
                    }
                    else if (spinnerPaymentType.getSelectedItem().equals("Cheque")
                            && strBankId.isEmpty()) {
                        ClassGlobal.showErrorDialog(getActivity(), "Please Select Deposit Bank Name", null);
                        isButtonClickable = true;
                    } else if (spinnerPaymentType.getSelectedItem().equals("RTGS")
                            && strBankId.isEmpty()) {
                        ClassGlobal.showErrorDialog(getActivity(), "Please Select Deposit Bank Name", null);
                        isButtonClickable = true;
                    }
                    else if (spinnerPaymentType.getSelectedItem().equals("RTGS")
                            && etTransactionNo.getText().toString().isEmpty()) {
                        ClassGlobal.showErrorDialog(getActivity(), "Please Enter RTGS Transaction No", null);
                        isButtonClickable = true;
                    }
                    else if (spinnerPaymentType.getSelectedItem().equals("NEFT")
                            && strBankId.isEmpty()) {
                        ClassGlobal.showErrorDialog(getActivity(), "Please Select Deposit Bank Name", null);
                        isButtonClickable = true;
                    }
                    else if (spinnerPaymentType.getSelectedItem().equals("NEFT")
                            && etTransactionNo.getText().toString().isEmpty()) {
                        ClassGlobal.showErrorDialog(getActivity(), "Please Enter NEFT Transaction No", null);
                        isButtonClickable = true;
                    } else {
                        // When offline, no request is made and the flag is reset so the user can
                        // tap again.
                        if (classConnectionDetector.isConnectingToInternet()) {
                            submitPaymentdetails();
                        } else {
                            isButtonClickable = true;
                        }
                    }
                }
            }
        });

        showDealerSearchDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        try {

            // The images are read from GalleryCategorynewAdapter.finallist, a static list filled
            // by the gallery screen; the data intent is not used.
            if (resultCode == Activity.RESULT_OK && requestCode == PICK__REQUEST) {

                if (GalleryCategorynewAdapter.finallist.size() > 0) {
                    mCropResults.clear();
                    // Builds the comma-joined file names shown in tvAttachment. For paths /x/a.jpg
                    // and /y/b.jpg it becomes a.jpg,b.jpg.
                    String strSelectedImages = "";

                    for (int i = 0; i < GalleryCategorynewAdapter.finallist.size(); i++) {
                        String strImagepath = GalleryCategorynewAdapter.finallist.get(i).getStrImagepath();

                        // Entries with an empty path are skipped completely: they are not named,
                        // compressed or queued.
                        if (!strImagepath.equals("")) {

                            String arraysplit[] = strImagepath.split("/");
                            strSelectedImages = strSelectedImages + arraysplit[arraysplit.length - 1];

                            // The first entry becomes the preview. If that entry's path is empty,
                            // imageStoragePath keeps its previous value.
                            if (i == 0) {
                                imageStoragePath = strImagepath;
                            }
                            compressedImageFile = new File(strImagepath);
                            /*compress image*/
                            try {
                                // Compressor writes a compressed copy and returns it. The copy's
                                // path, not the original, is what gets uploaded.
                                file = new Compressor(getActivity())
                                        .compressToFile(compressedImageFile);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            String strsend = "";
                            if (file != null) {
                                strsend = file.getAbsolutePath();
                                // Only files that compressed successfully are queued for upload.
                                // mCropResults is cleared when a pick returns images, so a new
                                // pick replaces the previous set rather than adding to it.
                                mCropResults.add(strsend);
                            }
                            if (i < (GalleryCategorynewAdapter.finallist.size() - 1)) {
                                strSelectedImages = strSelectedImages + ",";
                            }
                        }
                    }

                    // The plain file path is parsed into a Uri to show the first image in the
                    // preview.
                    ivChequeImage.setImageURI(Uri.parse(imageStoragePath));
                    tvAttachment.setText(strSelectedImages);
                } else {
                    Toast.makeText(getActivity(), "Image is not selected", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            // Any exception from the loop, such as an unreadable image, lands here. Paths queued
            // before the failure stay in mCropResults.
            Toast.makeText(getActivity(), "Please select another images...selected images may be corrupted.", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    public void submitPaymentdetails() {
        Utilities.showProgressDialog(getActivity());
        // One multipart part is built per queued path, all under the same pictures[] name. With no
        // images the array is empty, and the request still carries the form fields.
        MultipartBody.Part[] surveyImagesParts = new MultipartBody.Part[mCropResults.size()];

        for (int index = 0; index < mCropResults.size(); index++) {
            File file = new File(mCropResults.get(index));
            RequestBody surveyBody = RequestBody.create(MediaType.parse("image/*"), file);
            surveyImagesParts[index] = MultipartBody.Part.createFormData("pictures[]", file.getName(), surveyBody);
        }
        try {
            Map<String, String> params = new HashMap<>();
            params.put("userId", strUserId);
            params.put("dealerId", strDealerId);
            // The spinner label is sent as chosen, for example Cheque or NEFT.
            params.put("strPaymentMode", strPaymentSelection);
            params.put("strCollectionType", strCollectionId);
            params.put("strAmount", strAmount);
            // This is the id picked from the bank dropdown, and the submit checks have already
            // made sure it is not empty.
            params.put("strDepositBankId", strBankId);
            params.put("strAccountNo", strAccountNo);
            params.put("strAccountType", strAccountType);
            params.put("strChequeDate", strChequeDate);
            params.put("strBankName", etCheckBankName.getText().toString());
            // activityId is sent as the same fixed value on every submission.
            params.put("activityId", "8");
            params.put("strDepositBranchName", etDepositedBankBranch.getText().toString());
            // strTransactionNo carries the cheque number when one is typed, and the RTGS or NEFT
            // transaction number otherwise. Example: a cheque numbered 123456 sends 123456 even if
            // older text is still in the hidden transaction field.
            if (etChequeNo.getText().toString().isEmpty()) {
                params.put("strTransactionNo", etTransactionNo.getText().toString());
                params.put("strDepositBankName", strBankName);

            } else {
                params.put("strTransactionNo", etChequeNo.getText().toString());
                params.put("strDepositBankName", strBankName);
            }

            // Every parameter, user and dealer ids included, is written to the log at error level
            // under the Oscillator tag.
            for (Map.Entry<String, String> entry : params.entrySet()) {
                  Log.e(Oscillator.TAG, "Key : " + entry.getKey() + " : " + entry.getValue());
            }

            // The call is asynchronous. Retrofit on Android delivers these callbacks on the main
            // thread, so they can update views directly.
            MyRetrofit.getRetrofitAPI().submitPaymentDetails(params, surveyImagesParts).enqueue(new Callback<BaseRetroResponse>() {
                @Override
                public void onResponse(Call<BaseRetroResponse> call, Response<BaseRetroResponse> response) {
                    // The flag is reset on any server answer, whether it reports success or not.
                    isButtonClickable = true;
                    try {
                        Utilities.dismissProgressDialog();
                        ClassGlobal.hideKeyboard(getActivity());
                        // Success needs both a parsed body and a true status. An HTTP error leaves
                        // the body null and falls through to the default message.
                        if (response.body() != null && response.body().getStatus()) {
                            ClassGlobal.showSuccessDialog(getActivity(), getString(R.string.msg_record_submitted),
                                    view -> {
                                        // This runs from the listener given to the success dialog,
                                        // so the back stack is popped from there rather than right
                                        // away.
                                        getActivity().getSupportFragmentManager().popBackStack();
                                    });
                        } else {
                            String msg = "Something Went Wrong..!";
                            // The server's message replaces the default only when it is non-null
                            // and non-empty.
                            if (response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty())
                                msg = response.body().getMessage();
                            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse> call, Throwable t) {
                    isButtonClickable = true;
                    Utilities.dismissProgressDialog();
                    Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            // Reached if building or enqueuing the request throws. No callback will follow, so the
            // progress dialog shown at the top is closed here.
            isButtonClickable = true;
            Utilities.dismissProgressDialog();
            e.printStackTrace();
            Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
        }
    }

    private void showDealerSearchDialog() {
        // The dialog cannot be cancelled, even by a touch outside it, so the user must pick a
        // dealer or press close.
        popup_dialog = new Dialog(getActivity());
        popup_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        popup_dialog.setContentView(R.layout.dialog_search_dealer);
        popup_dialog.setCanceledOnTouchOutside(false);
        popup_dialog.setCancelable(false);
        ColorDrawable back = new ColorDrawable(Color.TRANSPARENT);
        // A transparent background inset by 40 pixels on each side leaves a margin between the
        // dialog card and the screen edges.
        InsetDrawable inset = new InsetDrawable(back, 40);
        popup_dialog.getWindow().setBackgroundDrawable(inset);
        popup_dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        recyclerViewDealerSearch = popup_dialog.findViewById(R.id.mRecyclerView);
        mSearchBox = popup_dialog.findViewById(R.id.mSearchBox);
        ivClose = popup_dialog.findViewById(R.id.ivClose);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popup_dialog.dismiss();
                // Closing without a pick also pops the back stack, the same call used after a
                // successful submit.
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });

        mSearchBox.addTextChangedListener(new TextWatcher() {
            private Timer timer = new Timer();
            // This debounce is 500 ms, shorter than the bank field's, and each edit cancels and
            // replaces the pending timer.
            private final long DELAY = 500; // milliseconds

            @Override
            public void beforeTextChanged(CharSequence cs, int i, int i1,
                                          int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(final Editable editable) {
                try {
                    // Read once per edit and captured by the task, so the request uses the text as
                    // it stood after the last keystroke.
                    String strSearchText = mSearchBox.getText().toString().trim();
                    timer.cancel();
                    timer = new Timer();
                    timer.schedule(
                            new TimerTask() {
                                @Override
                                public void run() {
                                    try {
                                        // The activity is not checked for null here. Any exception
                                        // while posting, including from a detached fragment, is
                                        // caught and printed.
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Any non-empty text queries the server. Emptying
                                                // the box shows dealerArrayList again, and after a
                                                // failed search that list has already been cleared.
                                                if (strSearchText.length() > 0)
                                                    getDealerDetails(strSearchText, strUserType);
                                                else {
                                                    dealerSearchAdapter = new DealerSearchAdapter(dealerArrayList);
                                                    recyclerViewDealerSearch.setAdapter(dealerSearchAdapter);
                                                }
                                            }
                                        });

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            },
                            DELAY
                    );
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        popup_dialog.show();
    }

    /**
     * Holds the dealer name view and the clickable row container for one search result.
     */
    private static class DealerRecyclerViewHolder extends RecyclerView.ViewHolder {
        TextView tvDealerName;
        LinearLayout llSelectDealer;

        private DealerRecyclerViewHolder(View itemView) {
            super(itemView);
            tvDealerName = itemView.findViewById(R.id.tvDealerName);
            llSelectDealer = itemView.findViewById(R.id.llSelectDealer);
        }
    }

    private void parseResponseFormData(BaseRetroResponse<ArrayList<DealerName>> body) {
        // A body without a result list leaves the current list unchanged.
        if (body == null || body.getResult() == null) {
            return;
        }
        try {
            // The new adapter keeps this same list reference, so a later clear on a failed search
            // also empties what that adapter would show.
            dealerArrayList = body.getResult();

            dealerSearchAdapter = new DealerSearchAdapter(dealerArrayList);
            // A new LinearLayoutManager is set with every result, and this is the only place the
            // RecyclerView gets a layout manager.
            LinearLayoutManager mRecyclerViewLayoutManager = new LinearLayoutManager(getActivity());
            recyclerViewDealerSearch.setLayoutManager(mRecyclerViewLayoutManager);
            recyclerViewDealerSearch.setAdapter(dealerSearchAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * typeName is strUserType from preferences. Each call shows a progress dialog, and every path
     * below dismisses it.
     */
    public void getDealerDetails(final String strSearchText, String typeName) {
        Utilities.showProgressDialog(getActivity());

        try {
            Map<String, String> params = new HashMap<>();
            params.put("user_id", strUserId);
            params.put("userType", typeName);
            params.put("searchText", strSearchText);
            MyRetrofit.getRetrofitAPI().getAllOutletList(params)
                    .enqueue(new Callback<BaseRetroResponse<ArrayList<DealerName>>>() {
                        @Override
                        public void onResponse(Call<BaseRetroResponse<ArrayList<DealerName>>> call,
                                               Response<BaseRetroResponse<ArrayList<DealerName>>> response) {
                            Utilities.dismissProgressDialog();
                            // A false status with a body shows the server's message; a missing
                            // body shows the generic error.
                            if (response.body() != null && response.body().getStatus()) {
                                parseResponseFormData(response.body());
                            } else {
                                if (response.body() != null)
                                    Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                else
                                    Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                                // Emptying the search box runs its watcher again. 500 ms later the
                                // empty text rebuilds the adapter from dealerArrayList, which the
                                // next line has cleared by then, so the list shows no rows.
                                mSearchBox.setText("");
                                dealerArrayList.clear();
                            }
                        }

                        @Override
                        public void onFailure(Call<BaseRetroResponse<ArrayList<DealerName>>> call, Throwable t) {
                            Utilities.dismissProgressDialog();
                            Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                        }
                    });
        } catch (Exception e) {
            Utilities.dismissProgressDialog();
            e.printStackTrace();
            Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Called from the bank name watcher with the trimmed text, after the debounce delay.
     */
    private void getBankDetail(String strSearchText) {
        Utilities.showProgressDialog(getActivity());

        try {
            Map<String, String> params = new HashMap<>();
            params.put("searchText", strSearchText);
            MyRetrofit.getRetrofitAPI().getBankDetailsUpdated(params)
                    .enqueue(new Callback<BaseRetroResponse<ArrayList<BankNew>>>() {
                        @Override
                        public void onResponse(Call<BaseRetroResponse<ArrayList<BankNew>>> call,
                                               Response<BaseRetroResponse<ArrayList<BankNew>>> response) {
                            Utilities.dismissProgressDialog();
                            // The list is cleared before the status check, so an unsuccessful
                            // response also leaves it empty and lets the next edit fetch again.
                            bankNamesArrayList.clear();
                            if (response.body() != null && response.body().getStatus()) {
                                // The reference is replaced with the server's list, and that list
                                // then backs the adapter below.
                                bankNamesArrayList = response.body().getResult();
                                if (bankNamesArrayList != null && bankNamesArrayList.size() > 0) {
                                    bankNamesArrayAdapter = new ArrayAdapter<>(getActivity(),
                                            R.layout.spinner_dropdown, bankNamesArrayList);
                                    bankNamesArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
                                    atvBankName.setAdapter(bankNamesArrayAdapter);
                                    // showDropDown opens the suggestions at once instead of
                                    // waiting for the next keystroke.
                                    atvBankName.showDropDown();
                                    bankNamesArrayAdapter.notifyDataSetChanged();
                                } else {
                                    String msg = "Unable to get bank details";
                                    if (response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty())
                                        msg = response.body().getMessage();
                                    Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                                }
                            } else {

                                String msg = "Unable to get bank details";
                                if (response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty())
                                    msg = response.body().getMessage();
                                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                                // Emptying the field runs its watcher, which drops strBankId and
                                // the account. The empty text is too short to start another
                                // lookup.
                                atvBankName.setText("");
                            }
                        }

                        @Override
                        public void onFailure(Call<BaseRetroResponse<ArrayList<BankNew>>> call, Throwable t) {
                            Utilities.dismissProgressDialog();
                            Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                        }
                    });
        } catch (Exception e) {
            Utilities.dismissProgressDialog();
            e.printStackTrace();
            Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * The parameter shadows the strBankId field. The value passed in is the id just picked from
     * the bank dropdown.
     */
    private void getBankAccountDetails(String strBankId) {
        Utilities.showProgressDialog(getActivity());

        try {
            Map<String, String> params = new HashMap<>();
            params.put("bankId", strBankId);
            MyRetrofit.getRetrofitAPI().getAccountDetails(params)
                    .enqueue(new Callback<BaseRetroResponse<ArrayList<BankAccountDetails>>>() {
                        @Override
                        public void onResponse(Call<BaseRetroResponse<ArrayList<BankAccountDetails>>> call,
                                               Response<BaseRetroResponse<ArrayList<BankAccountDetails>>> response) {
                            Utilities.dismissProgressDialog();
                            // As with the bank list, this list is cleared before the status check
                            // and replaced by the result reference on success.
                            bankAccountDetails.clear();
                            if (response.body() != null && response.body().getStatus()) {
                                ClassGlobal.hideKeyboard(getActivity());
                                bankAccountDetails = response.body().getResult();
                                bankAccountDetailsArrayAdapter = new ArrayAdapter<>(getActivity(),
                                        R.layout.spinner_dropdown, bankAccountDetails);
                                bankAccountDetailsArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
                                atvBankAccountNo.setAdapter(bankAccountDetailsArrayAdapter);
                                atvBankAccountNo.showDropDown();

                            } else {
                                String msg = "Unable to get bank details";
                                if (response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty())
                                    msg = response.body().getMessage();
                                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<BaseRetroResponse<ArrayList<BankAccountDetails>>> call, Throwable t) {
                            Utilities.dismissProgressDialog();
                            Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                        }
                    });
        } catch (Exception e) {
            Utilities.dismissProgressDialog();
            e.printStackTrace();
            Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * A non-static inner class, so its row clicks can write the fragment's tvDealerName and
     * strDealerId and dismiss popup_dialog.
     */
    private class DealerSearchAdapter extends RecyclerView.Adapter<DealerRecyclerViewHolder> {

        ArrayList<DealerName> dealerNameArrayList;

        public DealerSearchAdapter(ArrayList<DealerName> dealerNameArrayList) {
            this.dealerNameArrayList = dealerNameArrayList;
        }

        @Override
        public DealerRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_dealer_search, parent, false);
            return new DealerRecyclerViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final DealerRecyclerViewHolder holder, final int position) {
            // The dealer is read for each position at bind time, and that row's click listener
            // captures it.
            final DealerName dealerName = dealerNameArrayList.get(position);
            holder.tvDealerName.setText(dealerName.getFld_outlet_name());
            holder.llSelectDealer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tvDealerName.setVisibility(View.VISIBLE);
                    tvDealerName.setText(dealerName.getFld_outlet_name());
                    // submitPaymentdetails sends this id as dealerId.
                    strDealerId = dealerName.getOutlet_id();
                    popup_dialog.dismiss();

                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows.
            return dealerNameArrayList != null ? dealerNameArrayList.size() : 0;
        }
    }

    /**
     * Posts an empty parameter map. The response's list of collection types fills the spinner.
     */
    private void getCollectionType() {
        Utilities.showProgressDialog(getActivity());

        try {
            Map<String, String> params = new HashMap<>();
            MyRetrofit.getRetrofitAPI().getCollectionType(params)
                    .enqueue(new Callback<BaseRetroResponse<ArrayList<CollectionType>>>() {
                        @Override
                        public void onResponse(Call<BaseRetroResponse<ArrayList<CollectionType>>> call,
                                               Response<BaseRetroResponse<ArrayList<CollectionType>>> response) {
                            Utilities.dismissProgressDialog();

                            if (response.body() != null && response.body().getStatus()) {
                                collectionTypes = response.body().getResult();
                                if (collectionTypes != null && collectionTypes.size() > 0) {
                                    collectionArrayAdapter = new ArrayAdapter<>(getActivity(),
                                            R.layout.spinner_dropdown, collectionTypes);
                                    collectionArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
                                    // Setting the adapter makes the spinner select position 0,
                                    // which runs the collection listener and fills
                                    // strCollectionId, strCollectionType and strCollectionTypenew.
                                    spinnerCollectionType.setAdapter(collectionArrayAdapter);
                                    collectionArrayAdapter.notifyDataSetChanged();

                                } else {
                                    String msg = "Unable to get bank details";
                                    if (response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty())
                                        msg = response.body().getMessage();
                                    Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                                }
                            } else {

                                String msg = "Unable to get bank details";
                                if (response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty())
                                    msg = response.body().getMessage();
                                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<BaseRetroResponse<ArrayList<CollectionType>>> call, Throwable t) {
                            Utilities.dismissProgressDialog();
                            Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                        }
                    });
        } catch (Exception e) {
            Utilities.dismissProgressDialog();
            e.printStackTrace();
            Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onResume() {
        // Called before the superclass resumes. onPause makes the matching getOnPauseBackground
        // call.
        ClassGlobal.getOnResumeBackground(getActivity());
        super.onResume();
    }

    @Override
    public void onPause() {
        ClassGlobal.getOnPauseBackground();
        super.onPause();
    }

    /**
     * Required by DateTimeUtils.SetDateTime. The cheque date comes from the DatePickerDialog in
     * init, so nothing is done here.
     */
    @Override
    public void setDate(String strdate) {

    }

    /**
     * Required by DateTimeUtils.SetDateTime. This form takes no time value, so the method is
     * empty.
     */
    @Override
    public void setTime(String strtime) {

    }
}
