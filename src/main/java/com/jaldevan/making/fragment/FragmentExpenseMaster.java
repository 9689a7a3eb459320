/*
 * Collects one day's travel and expense claim for the signed-in user and posts it to the server.
 * init wires the views and then starts three requests: the user's vehicles, the list of expense
 * heads, and the chosen date's status. That status decides whether the form or a notice is shown,
 * and its allow_day sets how far back the date picker reaches. Kilometre edits drive
 * calculate_total_kilometer, which fills the distance and a rate-based travelling amount. That
 * amount, after a half-second pause, and each row edit in the expense dialog drive
 * calculateTotalExpense. The dialog's submit fills finalListExpenseParameters, and the submit
 * button validates the form before add_details_expenses_master sends everything.
 */
package com.jaldevan.making.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.icu.text.NumberFormat;
import android.icu.util.ULocale;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldevan.ClassGlobal;
import com.jaldevan.R;
import com.jaldevan.making.activity.GallerynewActivity;
import com.jaldevan.making.adapter.ExpenseParametersAdapter;
import com.jaldevan.making.adapter.GalleryCategorynewAdapter;
import com.jaldevan.model.BaseRetroResponse;
import com.jaldevan.model.ExpenseDate;
import com.jaldevan.model.ExpenseParameters;
import com.jaldevan.model.Vehicle;
import com.jaldevan.utils.ClassConnectionDetector;
import com.jaldevan.utils.MyRetrofit;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the submit button's click listener and as the expense adapter's listener, so row
 * amount edits reach onExpTextChange on the same instance that holds the totals.
 */
public class FragmentExpenseMaster extends Fragment implements View.OnClickListener, ExpenseParametersAdapter.OnExpenseEventListener {

    /**
     * Static, so code outside this instance can post to it. init installs a new one for each
     * created view, and a message whose what is 0 opens the gallery through addMedia.
     */
    public static Handler handler;
    /**
     * Remembers the handler this instance installed, so onDestroyView clears the static field only
     * while it still points at this instance's handler.
     */
    private Handler galleryHandler;
    public static ArrayList<String> mResults = new ArrayList<>();
    /**
     * Paths gathered in the current gallery round; addMedia empties it before each round and
     * onActivityResult appends each handled path.
     */
    public static ArrayList<String> mCropResults = new ArrayList<>();
    SharedPreferences prefs;
    /**
     * Last image path handled by onActivityResult; it becomes the compressed file's path whenever
     * compression returns a file.
     */
    public static String imageStoragePath = "";
    private static int adapterPosition;
    Button btnSubmit;
    ArrayAdapter<String> arrayAdapterFuelType;
    ArrayAdapter<String> arrayAdapterLodgingType;
    EditText et_journy_from, et_journy_to, et_starting_kilometer, et_closing_kilometer, et_traveling_amount, et_total_kilometer, etRemark;
    TextView tv_expenses_date, tv_total_amount;
    Spinner spinner_traveling_mode, spinnerFuleType;
    File file;
    File compressedImageFile;
    ImageView ivEdit, ivAllReadyRegister, ivEmptyInpunch;
    ImageView ivFragmentHeader;
    TableRow trTravellingAmt;
    TableRow tbFuelType, tbFuelRate, tbOpeningKM, tbClosingKM, tbTotalKM;
    TextView tvTravellingAmt, tvHeaderText, tvVehicleType, tvVehicleNumber, tvAttachment;
    TextView viewFuelExpense;
    TextView tvEmptyInpunch, tvEmptyOutpunch, tvAllReadyRegister;
    View viewOpeningKM, viewClosingKM;
    View viewFuelRate, viewFuelType, viewTotalKM;
    LinearLayout ll_expenses_master, llExpenseDialog;
    /**
     * Every expense head from the server, edited in place by the dialog adapters. On load it is
     * cleared and refilled rather than replaced, so an adapter already holding the reference sees
     * the new rows.
     */
    private ArrayList<ExpenseParameters> listExpenseParameters = new ArrayList<>();
    /**
     * Rows picked by the dialog's submit, each with a nonzero amount and a nonempty image name. It
     * is rebuilt on every dialog submit and is the list the submit button sends.
     */
    private ArrayList<ExpenseParameters> finalListExpenseParameters = new ArrayList<>();
    private ExpenseParametersAdapter expenseParametersAdapter;
    private RecyclerView rvExpenseParameters;
    private View myview;
    /**
     * True when the selected vehicle's opening/closing flag is "0"; submit then skips the
     * zero-kilometre checks.
     */
    private boolean isPublicTransport;
    /**
     * strExpenseDate is kept as yyyy-MM-dd with English digits for requests, separate from the
     * text shown in tv_expenses_date.
     */
    private String userId, strExpenseDate;
    private ProgressDialog progressDialog;
    private ClassConnectionDetector cd;
    private Calendar myCalendar;
    /**
     * Form values captured when submit is pressed; add_details_expenses_master sends these rather
     * than reading the views, except for the travel row amount. getVehicleType and the edit icon
     * also overwrite the two kilometre strings.
     */
    String str_journy_from = "", str_journy_to = "", str_starting_kilometer = "", str_closing_kilometer = "",
            str_traveling_mode = "", str_traveling_amount = "", str_total_kilometer = "",
            str_expenses_date = "", str_total_amount = "", strFuelType = "", strExpenseRate = "", strRemark = "";
    private String attachment_path_OpeningKm = "", attachment_path_ClosingKm = "";
    private String attachment_path = "";
    /**
     * Filled from the last CheckExpenseLimitDate answer; allowedPastDays stays 0 until an answer
     * arrives, which limits the picker to today.
     */
    int expStatus;
    int allowedPastDays;
    /**
     * Holds the admin vehicle type id of the last vehicle that getVehicleType's loop examined.
     */
    String adminVehicleTypeId = "";

    Date expDate;
    ArrayAdapter<Vehicle> vehicleArrayAdapter;
    /**
     * Set by the dialog's submit when a row has an image but no amount, and this keeps the dialog
     * open.
     */
    private boolean isEntered;

    /**
     * Grand total from the last calculateTotalExpense run, sent as total_amount; it stays 0.0
     * until a total is computed.
     */
    double totalSum = 0.0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        myview = inflater.inflate(R.layout.xml_expense_master_new, container, false);
        cd = new ClassConnectionDetector(getActivity());
        prefs = getActivity().getSharedPreferences("JALDEVAN", Context.MODE_PRIVATE);

        // The user id is read before init because the vehicle and status requests that init starts
        // both send it.
        userId = prefs.getString("user_id", "");
        prefs.getString("user_name", "");

        init();

        // Permits every operation on this thread, so StrictMode raises no penalty for disk or
        // network work done on it.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();

        StrictMode.setThreadPolicy(policy);


        return myview;
    }

    /**
     * Needs myview already inflated, since every view lookup goes through it. The three requests
     * it starts are asynchronous, so their callbacks run after init returns and find the spinner
     * listener and the fuel adapter already set.
     */
    public void init() {
        getActivity().setTitle("EXPENSE");
        tvAllReadyRegister = myview.findViewById(R.id.tvAllreadyRegister);
        rvExpenseParameters = myview.findViewById(R.id.rvExpenseParameters);
        llExpenseDialog = myview.findViewById(R.id.llexpenseDialog);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvExpenseParameters.setLayoutManager(linearLayoutManager);
        rvExpenseParameters.setAdapter(expenseParametersAdapter);

        // Fuel types are a fixed pair; the adapter is bound to spinnerFuleType near the end of
        // init.
        arrayAdapterFuelType = new ArrayAdapter<String>(getActivity(), R.layout.spinner_dropdown);
        arrayAdapterFuelType.setDropDownViewResource(R.layout.spinner_dropdown);
        arrayAdapterFuelType.addAll("Petrol");
        arrayAdapterFuelType.addAll("Diesel");

        arrayAdapterLodgingType = new ArrayAdapter<String>(getActivity(), R.layout.spinner_dropdown);
        arrayAdapterLodgingType.setDropDownViewResource(R.layout.spinner_dropdown);
        arrayAdapterLodgingType.addAll("Plan 1");
        arrayAdapterLodgingType.addAll("Plan 2");
        arrayAdapterLodgingType.addAll("Plan 3");

        tv_expenses_date = myview.findViewById(R.id.tv_expenses_date);
        et_total_kilometer = myview.findViewById(R.id.et_total_kilometer);
        tv_total_amount = myview.findViewById(R.id.tvTotal);
        et_journy_from = myview.findViewById(R.id.et_journy_from);
        et_journy_to = myview.findViewById(R.id.et_journy_to);
        et_starting_kilometer = myview.findViewById(R.id.et_starting_kilometer);
        et_closing_kilometer = myview.findViewById(R.id.et_closing_kilometer);
        et_traveling_amount = myview.findViewById(R.id.et_traveling_amount);
        etRemark = myview.findViewById(R.id.etRemark);
        spinner_traveling_mode = myview.findViewById(R.id.spinner_traveling_mode);
        spinnerFuleType = myview.findViewById(R.id.spinnerFuleType);
        tbFuelType = myview.findViewById(R.id.tbFuelType);
        tbFuelRate = myview.findViewById(R.id.tbFuelRate);
        tbOpeningKM = myview.findViewById(R.id.tbOpeningKM);
        tbClosingKM = myview.findViewById(R.id.tbClosingKM);
        tbTotalKM = myview.findViewById(R.id.tbTotalKM);
        viewOpeningKM = myview.findViewById(R.id.viewOpeningKM);
        viewClosingKM = myview.findViewById(R.id.viewClosingKM);
        viewTotalKM = myview.findViewById(R.id.viewTotalKM);
        viewFuelType = myview.findViewById(R.id.viewFuelType);
        viewFuelRate = myview.findViewById(R.id.viewFuelRate);
        tvVehicleType = myview.findViewById(R.id.tvVehicleType);
        tvVehicleNumber = myview.findViewById(R.id.tvVehicleNumber);
        tvAttachment = myview.findViewById(R.id.tvAttachment);
        ivEdit = myview.findViewById(R.id.ivEdit);
        viewFuelExpense = myview.findViewById(R.id.viewFuelExpense);

        tvTravellingAmt = myview.findViewById(R.id.tvTravellingAmt);
        ivAllReadyRegister = myview.findViewById(R.id.ivAllReadyRegister);

        ll_expenses_master = myview.findViewById(R.id.ll_expenses_master);
        tvEmptyInpunch = myview.findViewById(R.id.tvEmptyInpunch);
        tvEmptyOutpunch = myview.findViewById(R.id.tvEmptyOutpunch);
        ivEmptyInpunch = myview.findViewById(R.id.ivEmptyInpunch);

        // Returning false lets the message go on to the handler's own handleMessage after addMedia
        // has started the gallery.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 0) {

                    addMedia(1016, getActivity(), 0);
                }
                return false;
            }
        });
        galleryHandler = handler;

        // Each opening builds a fresh adapter over the same listExpenseParameters, so amounts and
        // images entered earlier still show. The current travelling amount is passed in, and 0.0
        // is used when the field is empty.
        llExpenseDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog expenseDialog = new Dialog(getActivity());
                expenseDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                expenseDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                expenseDialog.setContentView(R.layout.expense_dialog);
                expenseDialog.setCancelable(false);
                ImageView ivClose = expenseDialog.findViewById(R.id.ivClose);
                TextView tvSubmit = expenseDialog.findViewById(R.id.tvSubmit);
                RecyclerView rvExpenseDialog = expenseDialog.findViewById(R.id.rvExpenseParameters);

                String travellingAmt = et_traveling_amount.getText().toString().trim();

                expenseParametersAdapter = new ExpenseParametersAdapter(
                        getActivity(),
                        listExpenseParameters,
                        FragmentExpenseMaster.this,
                        Double.parseDouble(travellingAmt.isEmpty() ? "0.0" : travellingAmt));

                rvExpenseDialog.setLayoutManager(new LinearLayoutManager(getActivity()));
                rvExpenseDialog.setAdapter(expenseParametersAdapter);
                expenseParametersAdapter.notifyDataSetChanged();
                // Close and submit run the same check, so closing the dialog cannot leave a row
                // that has an image but no amount.
                ivClose.setOnClickListener(view -> onSubmitClick(expenseDialog));
                tvSubmit.setOnClickListener(view -> onSubmitClick(expenseDialog));
                // The dialog is given full width and content height; these attributes are applied
                // after show().
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                lp.copyFrom(expenseDialog.getWindow().getAttributes());
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

                expenseDialog.show();
                expenseDialog.getWindow().setAttributes(lp);
            }

            // Runs two passes over the rows: the first stops at the first row that has an image
            // but a zero amount, and the second rebuilds the final list. The final list is
            // refilled even when the first pass keeps the dialog open.
            private void onSubmitClick(Dialog expenseDialog) {
                isEntered = false;

                finalListExpenseParameters.clear();
                // When the list is empty there are no rows to check, so the dialog is simply
                // dismissed.
                if (listExpenseParameters.size() > 0) {

                    for (ExpenseParameters list : listExpenseParameters) {
                        // A row with image path "/x.jpg" and amount 0 triggers the toast and
                        // blocks dismissal; a row with no image and amount 0 passes.
                        if (list.getFldImageName() != null && list.getAmount() == 0) {
                            Toast.makeText(getActivity(), "Please insert amount for selected image..!", Toast.LENGTH_SHORT).show();
                            isEntered = true;
                            break;
                        }
                    }

                    int i = 0;
                    if (listExpenseParameters.size() > 0) {
                        for (ExpenseParameters expenseList : listExpenseParameters) {
                            // Only rows that have both a nonzero amount and a nonempty image name
                            // are kept. A row with amount 200 but no image is left out of the
                            // upload.
                            if (expenseList.getAmount() != 0 && expenseList.getFldImageName() != null && !expenseList.getFldImageName().isEmpty()) {
                                finalListExpenseParameters.add(listExpenseParameters.get(i));
                            }
                            i++;
                        }
                    }

                    if (!isEntered) {
                        expenseDialog.dismiss();
                        isEntered = false;
                    }
                } else {
                    expenseDialog.dismiss();
                }
            }
        });

        // Works only while online. It clears both kilometre fields and the travelling amount,
        // unlocks the vehicle spinner and hides the edit icon; the recompute that follows gives 0
        // km and an amount of 0.00.
        ivEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (cd.isConnectingToInternet()) {
                    str_starting_kilometer = "";
                    str_closing_kilometer = "";

                    et_starting_kilometer.setText("");
                    et_closing_kilometer.setText("");
                    et_traveling_amount.setText("");
                    spinner_traveling_mode.setEnabled(true);
                    ivEdit.setVisibility(View.GONE);
                    calculate_total_kilometer();
                    if (vehicleArrayAdapter != null) {
                        vehicleArrayAdapter.notifyDataSetChanged();
                    }
                }
            }
        });

        // An edit to either kilometre field recomputes the distance and travelling amount at once,
        // with no delay.
        totalKilometerTextChangeListener(et_starting_kilometer);
        totalKilometerTextChangeListener(et_closing_kilometer);


        // Recomputes the grand total only after typing in the travelling amount pauses for DELAY.
        // The amount also changes when calculate_total_kilometer writes it, so kilometre edits
        // reach the total this way too.
        et_traveling_amount.addTextChangedListener(new TextWatcher() {
            private final long DELAY = 500; // in mills
            private Timer timer = new Timer();

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    final String travellingAmt = et_traveling_amount.getText().toString().trim();

                    // Each edit cancels the pending timer and starts a new one, so only the last
                    // edit in a burst leads to a recompute. Typing 1, 2 and 5 quickly gives a
                    // single recompute, made while the field reads 125.
                    timer.cancel();
                    timer = new Timer();
                    final Timer scheduledTimer = timer;
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // Cancelling from inside its own task lets the timer's background
                            // thread end once this single task finishes.
                            scheduledTimer.cancel();
                            try {
                                // getActivity() is null once the fragment is detached, and in that
                                // case the recompute is dropped.
                                if (getActivity() != null) {
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The text is captured at the time of the edit. An
                                            // emptied field does not recompute, so the shown total
                                            // keeps its previous value.
                                            if (travellingAmt.length() > 0) {
                                                calculateTotalExpense();
                                            }
                                        }
                                    });
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }, DELAY);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // The first shown date is formatted with the device's default locale and then put through
        // the Marathi-to-English conversion. strExpenseDate is formatted directly with
        // Locale.ENGLISH for requests.
        Calendar day = Calendar.getInstance();
        SimpleDateFormat format1 = new SimpleDateFormat("dd-MM-yyyy");
        String date = format1.format(day.getTime());

        String marathiDate = date;
        String englishDate = convertMarathiToEnglishMMDDYY(marathiDate);
        tv_expenses_date.setText(englishDate);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        strExpenseDate = sdf.format(day.getTime());


        btnSubmit = myview.findViewById(R.id.bt_submit);
        btnSubmit.setOnClickListener(this);

        tv_expenses_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                myCalendar = Calendar.getInstance();
                // The local String named date in init shadows the listener field, so the field is
                // named through FragmentExpenseMaster.this.
                DatePickerDialog beginTime = new DatePickerDialog(getActivity(), FragmentExpenseMaster.this.date, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH));


                Calendar maxDate = Calendar.getInstance();
                // Days back come from the server's allow_day. Until CheckExpenseLimitDate answers,
                // allowedPastDays is 0 and only today can be picked. With allow_day 3, today and the
                // three days before are selectable.
                maxDate.add(Calendar.DAY_OF_YEAR, -allowedPastDays);
                beginTime.getDatePicker().setMinDate(maxDate.getTimeInMillis());
                // Dates after now cannot be picked.
                beginTime.getDatePicker().setMaxDate(System.currentTimeMillis());

                beginTime.show();

            }
        });
        // Both loads need a connection; offline, the vehicle spinner and the expense heads stay
        // empty.
        if (cd.isConnectingToInternet()) {
            getVehicleType();
            getExpenseParameters();
        }
        tv_expenses_date.setFocusable(false);
        spinner_traveling_mode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Vehicle value = (Vehicle) spinner_traveling_mode.getSelectedItem();
                if (value != null) {
                    // A flag of "0" marks public transport. The vehicle's admin rate becomes the
                    // per-kilometre rate that calculate_total_kilometer applies.
                    isPublicTransport = value.getFld_opening_closing_km().equals("0");
                    strExpenseRate = value.getFld_vehicle_rate_admin();
                    // The kilometre fields are cleared and then refilled from the vehicle's stored
                    // readings, and each change fires the kilometre watchers.
                    et_starting_kilometer.getText().clear();
                    et_closing_kilometer.getText().clear();
                    // Public transport hides the kilometre and fuel rows, clears the amount and
                    // lets the amount and distance be typed by hand.
                    if (isPublicTransport) {
                        et_starting_kilometer.setText(value.getFld_starting_km());
                        et_closing_kilometer.setText(value.getFld_closing_km());
                        et_traveling_amount.setText("");
                        tbOpeningKM.setVisibility(View.GONE);
                        tbClosingKM.setVisibility(View.GONE);
                        tbFuelType.setVisibility(View.GONE);
                        tbFuelRate.setVisibility(View.GONE);
                        tbTotalKM.setVisibility(View.GONE);
                        viewOpeningKM.setVisibility(View.GONE);
                        viewClosingKM.setVisibility(View.GONE);
                        viewFuelType.setVisibility(View.GONE);
                        viewFuelRate.setVisibility(View.GONE);
                        et_traveling_amount.setEnabled(true);
                        et_total_kilometer.setEnabled(true);
                        calculate_total_kilometer();

                    } else {
                        // A private vehicle shows the kilometre rows and disables the amount and
                        // distance fields, which then get their values from
                        // calculate_total_kilometer.
                        et_starting_kilometer.setText(value.getFld_starting_km());
                        et_closing_kilometer.setText(value.getFld_closing_km());
                        et_traveling_amount.setText("");
                        tbOpeningKM.setVisibility(View.VISIBLE);
                        tbClosingKM.setVisibility(View.VISIBLE);
                        viewOpeningKM.setVisibility(View.VISIBLE);
                        viewClosingKM.setVisibility(View.VISIBLE);
                        tbTotalKM.setVisibility(View.VISIBLE);
                        et_traveling_amount.setEnabled(false);
                        et_total_kilometer.setEnabled(false);
                        calculate_total_kilometer();
                    }
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spinnerFuleType.setAdapter(arrayAdapterFuelType);
        tv_expenses_date.setFocusable(false);

        // Checks the status of today's date; picking another date checks again from onDateSet.
        CheckExpenseLimitDate();
    }

    /**
     * Loads the user's vehicles into the traveling-mode spinner and decides which one is selected
     * and whether the spinner is locked. A progress dialog blocks the screen until the request
     * ends, whichever way it ends.
     */
    private void getVehicleType() {
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Wait while loading..!!");
        dialog.setCancelable(false);
        dialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);

        try {

            MyRetrofit.getRetrofitAPI().getVehicleType(params).enqueue(new Callback<BaseRetroResponse<ArrayList<Vehicle>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<Vehicle>>> call, Response<BaseRetroResponse<ArrayList<Vehicle>>> response) {
                    dialog.dismiss();

                    try {
                        if (response.body() != null && response.body().getStatus()) {
                            ArrayList<Vehicle> list = response.body().getResult();
                            // The selection ends on the first vehicle whose admin type id is
                            // neither null nor "0", with the spinner locked. If there is no such
                            // vehicle, it ends on the last vehicle with the spinner unlocked. For
                            // admin ids "0", "5", "0", index 1 is selected and locked.
                            if (list.size() > 0) {
                                for (int i = 0; i<list.size(); i++) {
                                    adminVehicleTypeId = list.get(i).getFld_vehicle_type_id_admin();

                                    // The adapter is rebuilt and the current index selected on
                                    // every pass through this branch, so a later vehicle replaces
                                    // an earlier choice.
                                    if (adminVehicleTypeId == null || adminVehicleTypeId.equals("0")) {
                                        ivEdit.setVisibility(View.GONE);
                                        vehicleArrayAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_dropdown_item, R.id.text1, list);
                                        spinner_traveling_mode.setAdapter(vehicleArrayAdapter);

                                        vehicleArrayAdapter.notifyDataSetChanged();
                                        spinner_traveling_mode.setEnabled(true);
                                        spinner_traveling_mode.setSelection(i);

                                        continue;
                                    } else {
                                        // For the locked vehicle, a flag of "0" hides the
                                        // kilometre and fuel rows. Any other flag keeps its stored
                                        // readings for the fields set after the loop.
                                        if (list.get(i).getFld_opening_closing_km().equals("0")) {
                                            tbOpeningKM.setVisibility(View.GONE);
                                            tbClosingKM.setVisibility(View.GONE);
                                            tbFuelType.setVisibility(View.GONE);
                                            tbFuelRate.setVisibility(View.GONE);
                                            viewOpeningKM.setVisibility(View.GONE);
                                            viewClosingKM.setVisibility(View.GONE);
                                            viewFuelType.setVisibility(View.GONE);
                                            viewFuelRate.setVisibility(View.GONE);
                                        } else {
                                            str_starting_kilometer = list.get(i).getFld_starting_km();
                                            str_closing_kilometer = list.get(i).getFld_closing_km();
                                            tbOpeningKM.setVisibility(View.VISIBLE);
                                            tbClosingKM.setVisibility(View.VISIBLE);
                                            viewOpeningKM.setVisibility(View.VISIBLE);
                                            viewClosingKM.setVisibility(View.VISIBLE);
                                        }
                                        ivEdit.setVisibility(View.GONE);
                                        vehicleArrayAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_dropdown_item, R.id.text1, list);
                                        spinner_traveling_mode.setAdapter(vehicleArrayAdapter);

                                        vehicleArrayAdapter.notifyDataSetChanged();
                                        spinner_traveling_mode.setSelection(i);
                                        spinner_traveling_mode.setEnabled(false);
                                        break;
                                    }
                                }

                                // A saved travelingMode index overrides the loop's choice, locks
                                // the spinner and makes the edit icon stop taking clicks.
                                if (prefs.contains("travelingMode")) {
                                    spinner_traveling_mode.setSelection(prefs.getInt("travelingMode", 0), true);
                                    spinner_traveling_mode.setEnabled(false);
                                    ivEdit.setClickable(false);
                                }
                                // These keep their earlier values when the loop stopped on a
                                // public-transport vehicle or found none; they start empty.
                                et_starting_kilometer.setText(str_starting_kilometer);
                                et_closing_kilometer.setText(str_closing_kilometer);
                            } else {
                                ClassGlobal.showWarningDialog(getActivity(), "No record found for vehicles", null);
                            }

                        } else {
                            String msg = "Unable to get vehicle details";
                            // A server message is shown when there is one; otherwise the fixed
                            // text is shown.
                            if (response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty())
                                msg = response.body().getMessage();
                            ClassGlobal.showWarningDialog(getActivity(), msg, null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<Vehicle>>> call, Throwable t) {
                    dialog.dismiss();
                    ClassGlobal.showResponseError(getActivity(), t, null);
                }
            });
        } catch (Exception e) {
            // Reached only if building or enqueueing the call throws; the dialog is dismissed here
            // because no callback will come.
            dialog.dismiss();
            e.printStackTrace();
            ClassGlobal.showErrorDialog(getActivity(), e.getMessage(), null);
        }

    }

    /**
     * Loads every expense head with an empty parameter map and refills listExpenseParameters. Any
     * failure, or an empty result, shows a dialog whose action pops the fragment back stack,
     * leaving the screen.
     */
    private void getExpenseParameters() {
        final ProgressDialog progressDialog = ClassGlobal.showProgressDialog(getActivity(), "Wait while loading..!!");
        Map<String, String> params = new HashMap<>();

        try {
            MyRetrofit.getRetrofitAPI().getExpenseParameters(params).enqueue(new Callback<BaseRetroResponse<ArrayList<ExpenseParameters>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<ExpenseParameters>>> call, Response<BaseRetroResponse<ArrayList<ExpenseParameters>>> response) {
                    progressDialog.dismiss();
                    // Only an HTTP 200 body is read; any other code shows the HTTP status message.
                    if (response.code() == 200) {
                        BaseRetroResponse<ArrayList<ExpenseParameters>> responseData = response.body();
                        if (responseData != null && responseData.getStatus()) {
                            if (responseData.getResult() == null || responseData.getResult().isEmpty()) {
                                ClassGlobal.showWarningDialog(getActivity(),
                                        getString(R.string.msg_no_records_exclamation),
                                        view -> getActivity().getSupportFragmentManager().popBackStack());
                            } else {
                                String travellingAmt = et_traveling_amount.getText().toString().trim();

                                // The list is filled in place, so adapters that already hold it
                                // see the loaded rows.
                                listExpenseParameters.clear();
                                listExpenseParameters.addAll(responseData.getResult());
                                expenseParametersAdapter = new ExpenseParametersAdapter(
                                        getActivity(),
                                        listExpenseParameters,
                                        FragmentExpenseMaster.this,
                                        Double.parseDouble(travellingAmt.isEmpty() ? "0.0" : convertMarathiToEnglishNumber(travellingAmt)));

                                expenseParametersAdapter.notifyDataSetChanged();
                            }
                        } else {
                            String message = responseData != null ? responseData.getMessage() : getString(R.string.error_message);
                            ClassGlobal.showWarningDialog(getActivity(), message, view -> getActivity().getSupportFragmentManager().popBackStack());
                            Log.i("ERROR:", message);
                        }
                    } else {
                        ClassGlobal.showWarningDialog(getActivity(), response.message(), view -> getActivity().getSupportFragmentManager().popBackStack());
                        Log.i("ERROR:", response.message());
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<ExpenseParameters>>> call, Throwable t) {
                    progressDialog.dismiss();
                    ClassGlobal.showResponseError(getActivity(), t, view -> getActivity().getSupportFragmentManager().popBackStack());
                }
            });
        } catch (Exception e) {
            progressDialog.dismiss();
            e.printStackTrace();
            ClassGlobal.showErrorDialog(getActivity(), e.getMessage(), view -> getActivity().getSupportFragmentManager().popBackStack());
        }
    }

    /**
     * Parses with Marathi locale rules and reformats with English ones, so the result uses ASCII
     * digits. The English format keeps at most three fraction digits and no grouping separators,
     * so the result parses back as a double. Returns null when the text cannot be parsed.
     */
    public String convertMarathiToEnglishNumber(String marathiNumber) {
        NumberFormat nf = NumberFormat.getInstance(new ULocale.Builder().setLanguage("mr").build());
        try {
            Number number = nf.parse(marathiNumber);
            NumberFormat englishFormat = NumberFormat.getInstance(new ULocale.Builder().setLanguage("en").build());
            englishFormat.setGroupingUsed(false);
            // For 175.0 the output is "175", and for 12.5 it is "12.5"; callers parse this and
            // append "0" for display.
            return englishFormat.format(number);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Converts strExpenseDate before sending; it returns null if the text does not parse as
     * yyyy-MM-dd.
     */
    public static String convertMarathiToEnglish(String date) {
        try {
            // Create a DateFormat for the Marathi locale
            DateFormat marathiDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.forLanguageTag("mr"));

            // Parse the Marathi date
            Date parsedDate = marathiDateFormat.parse(date);

            // Create a DateFormat for the English locale
            DateFormat englishDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

            // Format the parsed date in English
            return englishDateFormat.format(parsedDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The same round trip for dd-MM-yyyy text, used for the first date shown in tv_expenses_date.
     */
    public static String convertMarathiToEnglishMMDDYY(String date) {
        try {
            // Create a DateFormat for the Marathi locale
            DateFormat marathiDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.forLanguageTag("mr"));

            // Parse the Marathi date
            Date parsedDate = marathiDateFormat.parse(date);

            // Create a DateFormat for the English locale
            DateFormat englishDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);

            // Format the parsed date in English
            return englishDateFormat.format(parsedDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    // <summary>
    // Send the expense details to the server
    // </summary>
    // ..................................
    private void add_details_expenses_master(ArrayList<ExpenseParameters> finalListExpenseParameters) {
        // The button stays disabled until a callback re-enables it, which blocks a second submit
        // while one is in flight.
        btnSubmit.setEnabled(false);
        progressDialog = ClassGlobal.showProgressDialog(getContext(), "Loading please wait..");
        String expDate = convertMarathiToEnglish(strExpenseDate);
        Map<String, String> params = new HashMap<>();

        // expenseJson is added only when at least one row was picked in the dialog; otherwise the
        // request carries the form fields alone.
        if (finalListExpenseParameters != null && finalListExpenseParameters.size() > 0) {
            ArrayList<ExpenseParameters> requestList = new ArrayList<>();
            for (int i = 0; i < finalListExpenseParameters.size(); i++) {
                ExpenseParameters list = new Gson().fromJson(new Gson().toJson(finalListExpenseParameters.get(i)), ExpenseParameters.class);
                // This replaces the path with encoded image data in a copy, so the objects the
                // adapter list holds keep their file paths.
                if (list.getFldImageName() != null)
                    list.setFldImageName(ClassGlobal.getBase64FromImgPath(list.getFldImageName()));

                // The row with id "1" is the travel row. Its amount is taken from the
                // travelling-amount field at send time, or 0 when the field is empty, so the
                // kilometre-based amount goes out with the other rows.
                if (list.getFldExpId().equals("1")) {
                    String travellingAmt = et_traveling_amount.getText().toString().trim();
                    list.setAmount(travellingAmt.isEmpty() ? 0 : Double.parseDouble(travellingAmt));
                }

                requestList.add(list);
            }

            // The copies are serialized as a JSON array and sent as a single string parameter.
            JsonArray jsonArray = (JsonArray) new Gson().toJsonTree(requestList, new TypeToken<List<ExpenseParameters>>() {
            }.getType());
            params.put("expenseJson", jsonArray.getAsJsonArray().toString());
        }
        params.put("user_id", String.valueOf(userId));
        params.put("expenses_date", expDate);
        params.put("starting_kilometer", str_starting_kilometer);
        // visited_place and journy_from both carry the value of et_journy_from.
        params.put("visited_place", str_journy_from);
        params.put("closing_kilometer", str_closing_kilometer);
        params.put("travaling_amount", str_traveling_amount);
        params.put("travaling_mode", str_traveling_mode);
        params.put("journy_from", str_journy_from);
        params.put("journy_to", str_journy_to);
        params.put("total_kilometer", str_total_kilometer);
        // Sends the value from the last calculateTotalExpense run, not the text in
        // tv_total_amount.
        params.put("total_amount", String.valueOf(totalSum));
        params.put("remark", strRemark);

        // log the request parameters

        for (Map.Entry<String, String> entry : params.entrySet()) {
            Log.e("TAG", "Key : " + entry.getKey() + " : " + entry.getValue());
        }

        MyRetrofit.getRetrofitAPI().addExpenseDetails(params).enqueue(new Callback<BaseRetroResponse<String>>() {
            @Override
            public void onResponse(Call<BaseRetroResponse<String>> call, Response<BaseRetroResponse<String>> response) {
                progressDialog.dismiss();
                try {
                    String msg = "Something went wrong..!";
                    if (response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty())
                        msg = response.body().getMessage();
                    // On success the dialog's action pops the back stack; otherwise the server
                    // message, or a fallback, is shown and the form stays.
                    if (response.body() != null && response.body().getStatus()) {
                        ClassGlobal.showSuccessDialog(getActivity(),
                                msg,
                                view -> getActivity().getSupportFragmentManager().popBackStack());
                        ClassGlobal.hideKeyboard(getActivity());
                    } else {
                        ClassGlobal.showWarningDialog(getActivity(), msg, null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ClassGlobal.showErrorDialog(getActivity(), getString(R.string.msg_something_wrong_exclamation), null);
                }
                // Re-enabled after either outcome so the user can try again.
                btnSubmit.setEnabled(true);
            }

            @Override
            public void onFailure(Call<BaseRetroResponse<String>> call, Throwable t) {
                progressDialog.dismiss();

                btnSubmit.setEnabled(true);
                ClassGlobal.showResponseError(getActivity(), t, null);
            }
        });
    }


    // <summary>
    // On submit click event
    // </summary>
    // ..................................
    @Override
    public void onClick(View view) {
        // Reads every field into the str_ values, then validates in order: visited place, opening
        // km, closing km, closing not below opening, and total above zero. It sends only when all
        // checks pass and a connection exists.
        if (view.getId() == R.id.bt_submit) {

            str_expenses_date = tv_expenses_date.getText().toString().trim();
            str_total_kilometer = et_total_kilometer.getText().toString().trim();
            str_total_amount = tv_total_amount.getText().toString().trim();
            str_journy_from = et_journy_from.getText().toString().trim();
            str_journy_to = et_journy_to.getText().toString().trim();
            str_starting_kilometer = et_starting_kilometer.getText().toString().trim();
            str_closing_kilometer = et_closing_kilometer.getText().toString().trim();
            str_traveling_mode = spinner_traveling_mode.getSelectedItem() != null ? spinner_traveling_mode.getSelectedItem().toString() : "";
            str_traveling_amount = et_traveling_amount.getText().toString().trim();
            strRemark = etRemark.getText().toString().trim();
            // The fuel spinner's adapter is filled in init with two items, so an item is selected
            // here.
            strFuelType = spinnerFuleType.getSelectedItem().toString();
            double totalExpense = 0;
            double closingKm = 0;
            double startKM = 0;
            // Each empty field counts as 0. If one value fails to parse, it and any value after it
            // stay 0.
            try {
                totalExpense = str_total_amount.isEmpty() ? 0 : Double.parseDouble(str_total_amount);
                closingKm = str_closing_kilometer.isEmpty() ? 0 : Double.parseDouble(str_closing_kilometer);
                startKM = str_starting_kilometer.isEmpty() ? 0 : Double.parseDouble(str_starting_kilometer);

            } catch (Exception e) {
                e.printStackTrace();
            }
            String visitedPlace = et_journy_from.getText().toString().trim();

            // Takes the adapter's current rows so later steps see the latest edits.
            if (expenseParametersAdapter != null)
                listExpenseParameters = expenseParametersAdapter.getList();

            if (visitedPlace.isEmpty()) {
                Toast.makeText(getActivity(), "Please Enter Visited Place!", Toast.LENGTH_SHORT).show();
                et_journy_from.requestFocus();
            } else if (startKM == 0 && !isPublicTransport) {
                Toast.makeText(getActivity(), "Please Enter Opening Kilometer Manually..!", Toast.LENGTH_SHORT).show();
                et_starting_kilometer.requestFocus();
            } else if (closingKm == 0 && !isPublicTransport) {
                Toast.makeText(getActivity(), "Please Enter Closing Kilometer Manually..!!", Toast.LENGTH_SHORT).show();
                et_closing_kilometer.requestFocus();
            } else if (closingKm < startKM) {
                Toast.makeText(getActivity(), "Closing KM cannot be less than Starting KM", Toast.LENGTH_SHORT).show();
            } else if (totalExpense <= 0) {
                Toast.makeText(getActivity(), "Total Amount should be greater than 0 (Zero)", Toast.LENGTH_SHORT).show();
            } else if (cd.isConnectingToInternet()) {
                // Sends only the rows picked by the last dialog submit; if the dialog was never
                // submitted, no rows go out.
                add_details_expenses_master(finalListExpenseParameters);
            }
        }
    }

    /**
     * Wraps a string as a text/plain request body.
     */
    public static RequestBody toRequestBody(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }


    public void totalKilometerTextChangeListener(EditText edit_text) {
        edit_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                calculate_total_kilometer();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Derives the distance from the two kilometre fields and the travelling amount from that
     * distance and strExpenseRate, then writes both back. Writing the amount fires the debounced
     * total recompute.
     */
    private void calculate_total_kilometer() {
        String str_starting_kilometer = et_starting_kilometer.getText().toString().trim();
        String str_closing_kilometer = et_closing_kilometer.getText().toString().trim();
        double tot_distance = 0;
        try {
            if (str_starting_kilometer.length() != 0 && str_closing_kilometer.length() != 0) {
                double starting_kilometer = Double.parseDouble(str_starting_kilometer);
                double closing_kilometer = Double.parseDouble(str_closing_kilometer);
                // A closing reading that is not above the opening one leaves the distance at 0.
                if (starting_kilometer < closing_kilometer) {
                    tot_distance = closing_kilometer - starting_kilometer;
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        try {
            int trv_amt;
            // The distance is rounded to whole kilometres before the rate is applied: 50.4 km
            // becomes 50.
            trv_amt = (int) Math.round(tot_distance);

            float travellingAmt = 0;
            // An empty rate, or one of exactly "0.00", gives an amount of 0.
            if (strExpenseRate != null && !strExpenseRate.isEmpty() && !strExpenseRate.equals("0.00")) {
                travellingAmt = (trv_amt * Float.parseFloat(strExpenseRate));
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The float text is converted, parsed and then has "0" appended. At rate 3.5 over
                // 50 km this gives 175.0f, then "175", then 175.0, shown as "175.00".
                String strTravellingAmt = String.valueOf(convertMarathiToEnglishNumber(String.valueOf(travellingAmt)));
                double dblTravelAmt = Double.parseDouble(strTravellingAmt);
                et_traveling_amount.setText(String.valueOf(dblTravelAmt) + "0");
            } else {
                String strTravellingAmt = String.valueOf(convertMarathiToEnglishNumber(String.valueOf(travellingAmt)));
                double dblTravelAmt = Double.parseDouble(strTravellingAmt);
                et_traveling_amount.setText(String.valueOf(dblTravelAmt) + "0");
            }
            // The distance field shows the rounded whole number, for example 50.
            et_total_kilometer.setText(String.valueOf(trv_amt));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called by the adapter when a row's amount changes.
     */
    @Override
    public void onExpTextChange(int position) {
        calculateTotalExpense();
    }

    /**
     * Adds the amounts of every row except the travel row and then adds the travelling-amount
     * field. The sum is stored in totalSum and shown in tv_total_amount.
     */
    public void calculateTotalExpense() {

        double expAmount = 0;
        double tot_expense = 0;

        double tot_expenseExceptTravelAmt = 0;
        double tot_expenseTravelAmt = 0;

        // With no rows loaded, nothing is computed and the total text keeps its previous value.
        if (listExpenseParameters != null && listExpenseParameters.size() > 0) {

            for (ExpenseParameters list : listExpenseParameters) {
                if (list.getFldExpId().equals("1"))    // travel amount is added separately
                    continue;

                expAmount = list.getAmount();
                tot_expenseExceptTravelAmt += expAmount;
            }

            String str_traveling_amount = et_traveling_amount.getText().toString();

            if (str_traveling_amount.length() > 0) {
                String travelAmt = convertMarathiToEnglishNumber(et_traveling_amount.getText().toString().trim());
                // A field that does not convert counts as 0.
                tot_expenseTravelAmt = travelAmt == null ? 0 : Double.parseDouble(travelAmt);
            } else {
                tot_expenseTravelAmt = 0;
            }
            tot_expense = tot_expenseTravelAmt + tot_expenseExceptTravelAmt;

            totalSum = tot_expense;

            String strTotalAmt = String.valueOf(convertMarathiToEnglishNumber(String.valueOf(tot_expense)));
            double dblTotalAmt = Double.parseDouble(strTotalAmt);
            // Rows 2 and 3 at 100 and 50.5, with a travel amount of 175.00, give 325.5, shown as
            // "325.50".
            tv_total_amount.setText(String.valueOf(dblTotalAmt) + "0");

        }
    }

    /**
     * Opens GallerynewActivity with an IMG_COUNT extra of 2 and request code 101. The result comes
     * back through onActivityResult.
     */
    public void addMedia(int requestCode, Activity activity, int position) {
        mCropResults.clear();
        adapterPosition = position;
        final Intent i = new Intent(activity, GallerynewActivity.class);
        i.putExtra("IMG_COUNT", 2);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivityForResult(i, 101);
    }

    /**
     * Reads the shared GalleryCategorynewAdapter.finallist whatever the request or result code is.
     * Each nonempty path is compressed, and the resulting path is stored on the row at
     * ExpenseParametersAdapter.selectPos.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (GalleryCategorynewAdapter.finallist.size() > 0) {

            for (int i = 0; i < GalleryCategorynewAdapter.finallist.size(); i++) {
                String path = GalleryCategorynewAdapter.finallist.get(i).getStrImagepath();
                adapterPosition = 0;
                // Empty paths are skipped.
                if (!path.equals("")) {
                    if (i == 0) {
                        imageStoragePath = path;
                    }

                    compressedImageFile = new File(path);
                    file = null;
                    try {
                        // If compression throws, file stays null and the compressed path is not
                        // used.
                        file = new Compressor(getActivity()).compressToFile(compressedImageFile);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    if (file != null)
                        imageStoragePath = file.getAbsolutePath();

                    mCropResults.add(imageStoragePath);
                    // Every image is written to the same row, so when several are picked the last
                    // one stays on that row.
                    listExpenseParameters.get(ExpenseParametersAdapter.selectPos).setFldImageName(imageStoragePath);
                    expenseParametersAdapter.notifyDataSetChanged();
                }

            }
        } else {
            // An empty shared list, including after a cancelled pick, only shows a toast.
            Toast.makeText(getActivity(), "Image is not select", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Asks the server for the status of strExpenseDate for this user and the number of past days
     * allowed. A delayed task cancels the call after one minute.
     */
    private void CheckExpenseLimitDate() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", String.valueOf(userId));
        params.put("expenses_date", strExpenseDate);

        final Call call = MyRetrofit.getRetrofitAPI().getExpensesDateStatus(params);
        call.enqueue(new Callback<BaseRetroResponse<ExpenseDate>>() {
            @Override
            public void onResponse(Call<BaseRetroResponse<ExpenseDate>> call, Response<BaseRetroResponse<ExpenseDate>> response) {
                try {
                    if (response.body() != null && response.body().getStatus()) {
                        ExpenseDate model = response.body().getResult();
                        expStatus = model.getExp_status();
                        allowedPastDays = model.getAllow_day();

                        // Status 0 shows the form and hides the notices; 1 shows the
                        // already-registered views; 2 shows tvEmptyOutpunch; 3 shows the in-punch
                        // views. Any other value changes no visibility.
                        if (expStatus == 0) {
                            tvAllReadyRegister.setVisibility(View.GONE);
                            ivAllReadyRegister.setVisibility(View.GONE);
                            tvEmptyInpunch.setVisibility(View.GONE);
                            tvEmptyOutpunch.setVisibility(View.GONE);
                            ivEmptyInpunch.setVisibility(View.GONE);
                            ll_expenses_master.setVisibility(View.VISIBLE);
                        } else if (expStatus == 1) {
                            ll_expenses_master.setVisibility(View.GONE);
                            tvAllReadyRegister.setVisibility(View.VISIBLE);
                            ivAllReadyRegister.setVisibility(View.VISIBLE);
                            tvEmptyInpunch.setVisibility(View.GONE);
                            ivEmptyInpunch.setVisibility(View.GONE);
                            tvEmptyOutpunch.setVisibility(View.GONE);
                        } else if (expStatus == 2) {
                            // Status 2 leaves tvEmptyInpunch and ivEmptyInpunch as they were.
                            tvEmptyOutpunch.setVisibility(View.VISIBLE);
                            tvAllReadyRegister.setVisibility(View.GONE);
                            ivAllReadyRegister.setVisibility(View.GONE);
                            ll_expenses_master.setVisibility(View.GONE);
                        } else if (expStatus == 3) {
                            ll_expenses_master.setVisibility(View.GONE);
                            tvAllReadyRegister.setVisibility(View.GONE);
                            ivAllReadyRegister.setVisibility(View.GONE);
                            tvEmptyInpunch.setVisibility(View.VISIBLE);
                            tvEmptyOutpunch.setVisibility(View.GONE);
                            ivEmptyInpunch.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ClassGlobal.showErrorDialog(getActivity(), getString(R.string.msg_something_wrong_exclamation), null);
                }
            }

            @Override
            public void onFailure(Call<BaseRetroResponse<ExpenseDate>> call, Throwable t) {
                // A call cancelled by the one-minute timer lands here with isCanceled true and
                // shows the connectivity message.
                if (call.isCanceled())
                    ClassGlobal.showErrorDialog(getActivity(), "Poor internet connectivity. Please Try Again..!", null);
                else
                    ClassGlobal.showResponseError(getActivity(), t, null);
            }
        });

        // cancel the request if it is still running after one minute
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (call != null)
                    call.cancel();
            }
        }, 60 * 1000);
    }

    @Override
    public void onResume() {
        ClassGlobal.getOnResumeBackground(getActivity());
        super.onResume();
    }

    @Override
    public void onPause() {
        ClassGlobal.getOnPauseBackground();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // A newer instance of this screen may already have set its own handler.
        if (handler == galleryHandler)
            handler = null;
        super.onDestroyView();
    }

    /**
     * Applies a picked date. myCalendar is created by the date field's click listener before the
     * dialog opens, which this listener relies on.
     */
    private DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            // The shown text adds the weekday, for example 05-03-2024 Tuesday, while
            // strExpenseDate keeps yyyy-MM-dd.
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy EEEE", Locale.ENGLISH);
            tv_expenses_date.setText(sdf.format(myCalendar.getTime()));
            SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            strExpenseDate = sdfDate.format(myCalendar.getTime());
            Log.e("strExpenseDate", strExpenseDate);
            // Rechecks the status for the new date, which can hide or show the form again.
            CheckExpenseLimitDate();

        }
    };

}
