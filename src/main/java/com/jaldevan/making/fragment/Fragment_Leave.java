/*
 * Shows a leave request form where the user picks a from and to date with date pickers, chooses a
 * leave type and types a reason, then posts them to the server through Retrofit. onCreateView
 * inflates the layout and calls init, which finds the views and attaches their listeners. Date
 * taps go through selectDate, which bounds the picker range and locks the type to Full Day when
 * the dates are a day or more apart. Submit checks the fields and then calls insertLeaveDetails.
 * The str fields carry the form values from the listeners into the request, and the Calendar c is
 * shared by every picker.
 */
package com.jaldevan.making.fragment;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.jaldevan.ClassGlobal;
import com.jaldevan.R;
import com.jaldevan.model.BaseRetroResponse;
import com.jaldevan.utils.ClassConnectionDetector;
import com.jaldevan.utils.RetrofitAPI;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Fragment_Leave extends Fragment {
    View rootview;
    Spinner spLeaveType;
    EditText etFromDate, etToDate, etReason;
    EditText et_remark;
    Button btnSubmit;
    TableRow trLeaveType;
    /**
     * Parsed copies of the two date fields, refreshed after each pick once both fields hold text,
     * so that diffInDays can be computed.
     */
    Date toDateSelction = null;
    Date fromDateSelection = null;
    ArrayAdapter<String> arrayAdapterLeaveType;
    /**
     * strLeaveType starts empty so that submit rejects it until the spinner listener has stored a
     * selection.
     */
    String strFromDate, strToDate, strReason, strLeaveType = "";
    /**
     * Shared across every picker dialog: selectDate opens on its day and each pick overwrites it,
     * so a dialog opens on the most recently chosen date, or on the fragment's creation time
     * before any pick.
     */
    Calendar c = Calendar.getInstance();
    String userId;
    private ClassConnectionDetector cd;
    List<Calendar> blockedDays = new ArrayList<>();
    private String status;
    private ProgressDialog dialog;
    /**
     * Epoch millis of the chosen from date, set only when the from field is picked; selectDate
     * uses it as the picker's minimum once a from date exists.
     */
    long longFromDate;
    /**
     * Whole days from the from date to the to date, truncated by integer division of the
     * millisecond gap.
     */
    int diffInDays;
    private String user_id;
    String remark;

    /**
     * Lenient parsing lets the converter accept server JSON that strict Gson would reject.
     */
    Gson gson = new GsonBuilder()
            .setLenient()
            .create();
    /**
     * Logs each request and response, bodies included, at warning level under the tag "Retro".
     */
    HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
        @Override
        public void log(String message) {
            Log.w("Retro", message);
        }
    }).setLevel(HttpLoggingInterceptor.Level.BODY);

    /**
     * Connect and read timeouts of five minutes each, so a slow server holds the progress dialog
     * open that long before onFailure fires.
     */
    OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(5, TimeUnit.MINUTES)
            .readTimeout(5, TimeUnit.MINUTES)
            .addInterceptor(interceptor)
            .build();

    //create retrofit object here
    Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(ClassGlobal.Base_Url)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build();

    //Creating object for our interface
    RetrofitAPI apiService = retrofit.create(RetrofitAPI.class);

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        rootview = layoutInflater.inflate(R.layout.xml_leave, viewGroup, false);
        cd = new ClassConnectionDetector(getActivity());
        // Replaces the current thread's StrictMode policy with one that permits every operation,
        // so no thread policy checks flag work done on the main thread.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        init();
        return rootview;
    }

    private void init() {
        TextView tvLogo = getActivity().findViewById(R.id.tv_logo);
        tvLogo.setVisibility(View.VISIBLE);
        tvLogo.setText("LEAVE");
        spLeaveType = rootview.findViewById(R.id.spLeaveType);
        etFromDate = rootview.findViewById(R.id.etFromDate);
        etToDate = rootview.findViewById(R.id.etToDate);
        etReason = rootview.findViewById(R.id.etReason);
        btnSubmit = rootview.findViewById(R.id.btnSubmit);
        trLeaveType = rootview.findViewById(R.id.trLeaveType);

        // The stored user id falls back to an empty string when no value exists, and that empty
        // value is then sent as userId.
        SharedPreferences sp = getActivity().getSharedPreferences("JALDEVAN", Context.MODE_PRIVATE);
        userId = sp.getString("user_id", "");
        // TYPE_NULL keeps the soft keyboard from appearing, so the date fields are filled only
        // through the picker opened on click.
        etFromDate.setInputType(InputType.TYPE_NULL);
        etToDate.setInputType(InputType.TYPE_NULL);

        arrayAdapterLeaveType = new ArrayAdapter<String>(getActivity(), R.layout.spinner_dropdown);
        arrayAdapterLeaveType.setDropDownViewResource(R.layout.spinner_dropdown);
        // Position 0 is a placeholder that submit rejects; positions 1 to 3 are Full Day, First
        // Half Day and Second Half Day, and selectDate relies on position 1 being Full Day.
        arrayAdapterLeaveType.addAll(new String[]{"Select Leave Type *"});
        arrayAdapterLeaveType.addAll(new String[]{"Full Day"});
        arrayAdapterLeaveType.addAll(new String[]{"First Half Day"});
        arrayAdapterLeaveType.addAll(new String[]{"Second Half Day"});
        spLeaveType.setAdapter(arrayAdapterLeaveType);

        etFromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar c = Calendar.getInstance();
                c.add(Calendar.DAY_OF_YEAR, 2);
                selectDate(etFromDate, c.getTimeInMillis());

            }
        });

        etToDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The to date picker needs a from date first; if that text cannot be parsed, the
                // stack trace is printed and no dialog opens.
                if (etFromDate.getText().toString().trim().length() > 0) {
                    try {
                        long l;
                        Date date = new SimpleDateFormat("dd-MMM-yyyy", Locale.US).parse(etFromDate.getText().toString());
                        l = date.getTime();

                        selectDate(etToDate, l);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    Toast.makeText(getActivity(), "Please Enter From Date.!", Toast.LENGTH_SHORT).show();
                }

            }
        });

        spLeaveType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the display text itself, which is what the request later sends as
                // leavetype.
                strLeaveType = spLeaveType.getSelectedItem().toString();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {
                strFromDate = etFromDate.getText().toString().trim();

                strToDate = etToDate.getText().toString().trim();

                strReason = etReason.getText().toString().trim();

                // Uses the same day, short month name and four-digit year pattern, in the US
                // locale, that selectDate writes, so the field text parses back.
                SimpleDateFormat simpleDate = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
                Date strDate = null;
                Date endDate = null;
                try {
                    // strDate holds the to date and endDate holds the from date, so the comparison
                    // below is positive exactly when the from date falls after the to date.
                    strDate = simpleDate.parse(strToDate);
                    endDate = simpleDate.parse(strFromDate);

                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // The checks run in order and only the first that fails shows a toast; the request
                // is sent only when all of them pass and a connection is found.
                if (strFromDate.length() == 0) {
                    Toast.makeText(getActivity(), "Please Enter From Date.!", Toast.LENGTH_SHORT).show();
                } else if (strToDate.length() == 0) {
                    Toast.makeText(getActivity(), "Please Enter To Date.!", Toast.LENGTH_SHORT).show();
                } else if (endDate.compareTo(strDate) > 0) {
                    Toast.makeText(getActivity(), "From Date must be Less than To Date.!", Toast.LENGTH_SHORT).show();
                } else if (strLeaveType.equals("Select Leave Type *") || strLeaveType.equals("")) {
                    Toast.makeText(getActivity(), "Please Select Leave Type..!", Toast.LENGTH_SHORT).show();
                } else if (strReason.length() == 0) {
                    Toast.makeText(getActivity(), "Please Enter Leave Reason..!", Toast.LENGTH_SHORT).show();
                } else {

                    if (cd.isConnectingToInternet()) {
                        insertLeaveDetails();
                    } else {
                        Toast.makeText(getActivity(), "No Internet Connection..!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });


    }

    /**
     * Sends the form values as a string map, with the dates as their displayed text, and shows a
     * modal progress dialog that each callback dismisses.
     */
    public void insertLeaveDetails() {
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Wait while loading..!!");
        dialog.setCancelable(false);
        dialog.show();

        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("userId", userId);
            params.put("fromdate", strFromDate);
            params.put("todate", strToDate);
            params.put("leavetype", strLeaveType);
            params.put("reason", strReason);

            Call<BaseRetroResponse> call = apiService.addLeaveDetails(params);
            // enqueue runs the request off the main thread, and Retrofit on Android delivers these
            // callbacks back on the main thread, so they may touch views and toasts.
            call.enqueue(new Callback<BaseRetroResponse>() {
                @Override
                public void onResponse(Call<BaseRetroResponse> call, Response<BaseRetroResponse> response) {
                    try {
                        // Dismissing before reading the body closes the dialog even if reading it
                        // throws.
                        dialog.dismiss();
                        // A missing body, which includes non-success HTTP codes, is reported the
                        // same way as a false status.
                        if (response.body() != null && response.body().getStatus()) {
                            Toast.makeText(getActivity(), "Leave Details Submitted successfully.!", Toast.LENGTH_SHORT).show();
                            ClassGlobal.hideKeyboard(getActivity());
                            // Popping the back stack closes this form and returns to the previous
                            // screen after a successful submit.
                            getActivity().getSupportFragmentManager().popBackStack();
                        } else {
                            Toast.makeText(getActivity(), "Error Occurred While Submitting Leave Details.!", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse> call, Throwable t) {
                    // Reached on network errors or when the response cannot be converted; the
                    // dialog must be closed here too because it cannot be cancelled by the user.
                    dialog.dismiss();
                    Toast.makeText(getActivity(), "Internal Server Error.! Please Try Later.!", Toast.LENGTH_SHORT).show();

                }
            });
        } catch (Exception ex) {
            // Catches anything thrown while building or enqueuing the call and shows the exception
            // text.
            Toast.makeText(getActivity(), ex.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens a date picker that writes the chosen date into etDate. When a from date exists, every
     * picker, including one for the from field, is limited to the range from longFromDate to four
     * days after the from date; otherwise the earliest choice is tomorrow.
     */
    public void selectDate(final EditText etDate, final long l) {

        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog dpdFrom = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                c.set(Calendar.YEAR, year);
                c.set(Calendar.MONTH, monthOfYear);
                c.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
                etDate.setText(sdf.format(c.getTime()));

                // Reference equality picks out the from field, so only a from pick updates
                // longFromDate.
                if (etDate.equals(etFromDate)) {
                    longFromDate = c.getTimeInMillis();

                }

                try {
                    SimpleDateFormat format = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
                    if (!etToDate.getText().toString().equals("") && !etFromDate.getText().toString().equals("")) {
                        toDateSelction = format.parse(etToDate.getText().toString());
                        fromDateSelection = format.parse(etFromDate.getText().toString());

                        // For example, dates two days apart differ by 2 × 86,400,000 ms, giving 2
                        // and locking Full Day; the same day gives 0 and leaves the spinner free.
                        diffInDays = (int) ((toDateSelction.getTime() - fromDateSelection.getTime()) / (1000 * 60 * 60 * 24));

                        // a leave spanning more than one day is always a full day leave
                        if (diffInDays >= 1) {
                            // Selecting position 1 changes the spinner to Full Day, and the
                            // selection listener then updates strLeaveType.
                            spLeaveType.setSelection(1);
                            spLeaveType.setEnabled(false);
                            trLeaveType.setBackgroundResource(R.drawable.background_colour);
                        } else {
                            spLeaveType.setEnabled(true);
                            trLeaveType.setBackgroundResource(R.drawable.border_edittext);
                        }
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

        }, year, month, day);

        dpdFrom.setTitle("Select Date");
        if (etFromDate.getText().toString().trim().length() > 0) {
            try {

                Date date = new SimpleDateFormat("dd-MMM-yyyy", Locale.US).parse(etFromDate.getText().toString());

                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(date.getTime());
                // Adding four days to the from date sets the latest day either picker may offer.
                calendar.add(Calendar.DAY_OF_MONTH, 4);

                dpdFrom.getDatePicker().setMaxDate(calendar.getTimeInMillis());

                dpdFrom.getDatePicker().setMinDate(longFromDate);

                dpdFrom.show();

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {

                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(System.currentTimeMillis());
                // With no from date yet, the earliest allowed day is one day after now.
                calendar.add(Calendar.DAY_OF_MONTH, 1);

                dpdFrom.getDatePicker().setMinDate(calendar.getTimeInMillis());

                dpdFrom.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onResume() {
        // Runs ClassGlobal's resume hook with the activity before the framework's own onResume.
        ClassGlobal.getOnResumeBackground(getActivity());
        super.onResume();
    }

    @Override
    public void onPause() {
        // Runs ClassGlobal's pause hook before the framework's own onPause.
        ClassGlobal.getOnPauseBackground();
        super.onPause();
    }
}
