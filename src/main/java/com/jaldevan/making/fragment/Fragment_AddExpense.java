/*
 * Drives a one-day expense claim screen: it lays out the form, loads the user's vehicles into a
 * spinner through Retrofit, keeps running totals as fields change, checks the entries on submit
 * and posts them with Volley. init wires the views and text watchers and starts the vehicle call.
 * The selected vehicle's rate and kilometer flag decide which kilometer fields show and how fuel
 * expense is priced. Edits cascade: kilometers set fuel expense, fuel and fare fields set the
 * traveling amount, and that joins the other expenses in the total label. onClick must copy every
 * field into the string members before add_details_expenses_master runs, because getParams reads
 * those members when Volley builds the request.
 */
package com.jaldevan.making.fragment;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.jaldevan.ClassGlobal;
import com.jaldevan.R;
import com.jaldevan.making.activity.Act_Home;
import com.jaldevan.model.BaseRetroResponse;
import com.jaldevan.model.Vehicle;
import com.jaldevan.utils.ClassConnectionDetector;
import com.jaldevan.utils.MyRetrofit;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Also serves as the click listener for the submit button, and onClick only reacts to that
 * button's id.
 */
public class Fragment_AddExpense extends Fragment implements View.OnClickListener {
    private View myview;
    EditText et_journy_from, et_journy_to, et_traveling_amount, et_da_amount, et_toll_naka, et_mobile_expense, et_miscellaneous_expense,
            et_lodge_expense, et_starting_kilometer, et_closing_kilometer, et_total_kilometer, etFuelExpns, etFuelRate,
            etBusExpense, etTrainExpense, etAutoExpense;
    TextView tv_total_amount, tv_expenses_date;
    /**
     * Snapshot of the form taken in onClick just before submit; getParams reads these, so they
     * hold the last submitted values, not live edits.
     */
    String str_journy_from = "", str_journy_to = "", str_starting_kilometer = "", str_closing_kilometer = "",
            str_traveling_mode = "", str_traveling_amount = "",
            str_fuel_expenses = "", str_da_amount = "", str_toll_naka = "",
            str_mobile_expense = "", str_miscellaneous_expense = "", str_lodge_expense = "", str_total_kilometer = "", str_expenses_date = "", str_total_amount = "";
    /**
     * strExpenseRate is the per-kilometer rate of the selected vehicle, set in onItemSelected and
     * used only when total kilometers are recomputed.
     */
    String strFuelType = "", strFuelRate = "", strLodgingType = "", strTrainExpense = "", strAutoExpense = "",
            strBusExpense = "", adminVehicleTypeId = "", strExpenseRate = "";
    Button bt_submit;
    /**
     * Result of the last submit's "status" key, written by ParseJSON.
     */
    private boolean status;
    /**
     * user_id comes from shared preferences in onCreateView; strExpenseDate is the yyyy-MM-dd date
     * sent with the claim, set by init and by the date listener.
     */
    private String user_id, strExpenseDate;
    /**
     * Created fresh on each tap of the date label and filled in by the date listener, so it must
     * exist before that listener runs.
     */
    private Calendar myCalendar;
    String finalStrVehicleTypeId;
    Spinner spinner_traveling_mode, spinnerFuleType, spinnerLodgingType;
    /**
     * Progress dialog for the submit request; the vehicle load uses its own local dialog instead.
     */
    private ProgressDialog dialog;
    private ClassConnectionDetector cd;
    /**
     * Created lazily on the first submit and stopped in onDestroy.
     */
    private RequestQueue requestQueue;
    ImageView ivEdit;
    TableRow tbOpeningKM, tbClosingKM, tbFuelType, tbFuelRate;
    View viewClosingKM, viewOpeningKM, viewFuelRate, viewFuelType, viewTotalKM;
    LinearLayout llTravelExp;
    ArrayAdapter<String> arrayAdapterFuleType, arrayAdapterLodgingType;
    /**
     * Stays null until the vehicle call succeeds; the edit icon and the spinner setup both allow
     * for that.
     */
    ArrayAdapter<Vehicle> arrayAdapterTravalingMode;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        myview = inflater.inflate(R.layout.xml_expense_master, container, false);
        cd = new ClassConnectionDetector(getActivity());
        // An empty user id is sent as is when no "user_id" is stored.
        SharedPreferences user_id_pref = getActivity().getSharedPreferences("JALDEVAN", getActivity().MODE_PRIVATE);
        user_id = user_id_pref.getString("user_id", "");
        // init needs myview and cd, so both are set first.
        init();
        // Replaces this thread's StrictMode policy with one that permits every operation, so
        // StrictMode raises no warnings or penalties here.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        return myview;
    }

    public void init() {
        // The app bar, logo and menu belong to the host activity, so they are found through
        // getActivity rather than myview.
        ClassGlobal.ll_appbar.setVisibility(View.VISIBLE);
        LinearLayout ll_logo = getActivity().findViewById(R.id.ll_logo);
        LinearLayout ll_menu = getActivity().findViewById(R.id.ll_menu);
        ll_menu.setVisibility(View.VISIBLE);
        ll_logo.setVisibility(View.VISIBLE);
        // Fuel and lodging choices are fixed lists, so these spinners always have a selected item,
        // which onClick relies on when it reads them.
        arrayAdapterFuleType = new ArrayAdapter<String>(getActivity(), R.layout.spinner_dropdown);
        arrayAdapterFuleType.setDropDownViewResource(R.layout.spinner_dropdown);
        arrayAdapterFuleType.addAll("Petrol");
        arrayAdapterFuleType.addAll("Diesel");
        arrayAdapterLodgingType = new ArrayAdapter<String>(getActivity(), R.layout.spinner_dropdown);
        arrayAdapterLodgingType.setDropDownViewResource(R.layout.spinner_dropdown);
        arrayAdapterLodgingType.addAll("Plan 1");
        arrayAdapterLodgingType.addAll("Plan 2");
        arrayAdapterLodgingType.addAll("Plan 3");
        tv_expenses_date = myview.findViewById(R.id.tv_expenses_date);
        et_total_kilometer = myview.findViewById(R.id.et_total_kilometer);
        tv_total_amount = myview.findViewById(R.id.tvTotal);

        TextView tv_logo = getActivity().findViewById(R.id.tv_logo);
        tv_logo.setVisibility(View.VISIBLE);

        tv_logo.setText("ADD EXPENSES");

        et_journy_from = myview.findViewById(R.id.et_journy_from);
        etFuelRate = myview.findViewById(R.id.etFuelRate);
        et_journy_to = myview.findViewById(R.id.et_journy_to);
        et_starting_kilometer = myview.findViewById(R.id.et_starting_kilometer);
        et_closing_kilometer = myview.findViewById(R.id.et_closing_kilometer);
        et_traveling_amount = myview.findViewById(R.id.et_traveling_amount);
        etFuelExpns = myview.findViewById(R.id.et_fuel_expns);
        et_da_amount = myview.findViewById(R.id.et_da_amount);
        et_toll_naka = myview.findViewById(R.id.et_toll_naka);
        et_mobile_expense = myview.findViewById(R.id.et_mobile_expense);
        et_miscellaneous_expense = myview.findViewById(R.id.et_miscellaneous_expense);
        et_lodge_expense = myview.findViewById(R.id.et_lodge_expense);
        etTrainExpense = myview.findViewById(R.id.et_train_expense);
        etAutoExpense = myview.findViewById(R.id.et_auto_expense);
        etBusExpense = myview.findViewById(R.id.et_bus_expense);
        ivEdit = myview.findViewById(R.id.ivEdit);
        spinner_traveling_mode = myview.findViewById(R.id.spinner_traveling_mode);
        spinnerFuleType = myview.findViewById(R.id.spinnerFuleType);
        spinnerLodgingType = myview.findViewById(R.id.spinnerLodgingType);
        tbFuelType = myview.findViewById(R.id.tbFuelType);
        tbFuelRate = myview.findViewById(R.id.tbFuelRate);
        tbOpeningKM = myview.findViewById(R.id.tbOpeningKM);
        tbClosingKM = myview.findViewById(R.id.tbClosingKM);
        viewOpeningKM = myview.findViewById(R.id.viewOpeningKM);
        viewClosingKM = myview.findViewById(R.id.viewClosingKM);
        llTravelExp = myview.findViewById(R.id.llTravelExp);
        viewTotalKM = myview.findViewById(R.id.viewTotalKM);
        viewFuelType = myview.findViewById(R.id.viewFuelType);
        viewFuelRate = myview.findViewById(R.id.viewFuelRate);

        // Both kilometer fields share one watcher type, so editing either one recomputes total
        // kilometers and fuel expense.
        totalKilometerTextChangeListener(et_starting_kilometer);
        totalKilometerTextChangeListener(et_closing_kilometer);

        // Lets the user drop the preset vehicle and pick another one, but only while online.
        ivEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cd.isConnectingToInternet()) {
                    // Clearing the opening field fires its watcher, which writes "0" to total
                    // kilometers and a zero fuel expense; the next lines then blank total
                    // kilometers again.
                    et_starting_kilometer.setText("");
                    et_closing_kilometer.setText("");
                    et_total_kilometer.setText("");
                    spinner_traveling_mode.setEnabled(true);
                    ivEdit.setVisibility(View.GONE);
                    if (arrayAdapterTravalingMode != null) {
                        arrayAdapterTravalingMode.notifyDataSetChanged();
                    }
                }
            }
        });

        // The traveling amount is part of this sum, so the chain from kilometers through fuel to
        // traveling amount ends in the total label.
        EditText[] mEditTextList = {et_traveling_amount, et_da_amount, et_toll_naka, et_mobile_expense, et_miscellaneous_expense, et_lodge_expense};
        addTextChangeListeners(mEditTextList);

        // Fuel expense is written by calculate_total_kilometer, so kilometer edits reach the
        // traveling amount through this watcher too.
        EditText[] mTravelingEditTextList = {etFuelExpns, etTrainExpense, etBusExpense, etAutoExpense};
        totalTravelingTextChangeListener(mTravelingEditTextList);

        // The screen opens on today's date in two forms: a display string with the weekday for the
        // label, and yyyy-MM-dd for the request. The label follows the device's default locale,
        // while the request form uses Locale.US.
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy EEEE");
        String strDate = sdf.format(calendar.getTime());
        tv_expenses_date.setText(strDate);
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        strExpenseDate = sdf1.format(calendar.getTime());

        bt_submit = myview.findViewById(R.id.bt_submit);
        bt_submit.setOnClickListener(this);
        // Tapping the date label opens a picker that starts on today.
        tv_expenses_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myCalendar = Calendar.getInstance();
                DatePickerDialog ad = new DatePickerDialog(getActivity(), date, myCalendar.get(Calendar.YEAR),
                        myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
                // Allow picking at most two days in the past
                Calendar c = Calendar.getInstance();
                c.add(Calendar.DAY_OF_YEAR, -2);
                // The limit is the current moment minus two days; no maximum date is set.
                ad.getDatePicker().setMinDate(c.getTimeInMillis());
                ad.show();
            }
        });
        // Unfocusable so a tap opens the picker instead of placing a cursor.
        tv_expenses_date.setFocusable(false);

        // When offline no vehicles are loaded, the spinner stays empty and onClick sends an empty
        // traveling mode.
        if (cd.isConnectingToInternet()) {
            getVehicleType();
        }

        // enqueue reports back later, so on a new fragment this adapter is still null here and the
        // Retrofit callback installs the real one.
        spinner_traveling_mode.setAdapter(arrayAdapterTravalingMode);
        spinner_traveling_mode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
                // Vehicles whose kilometer flag is "0" take a typed total; any other flag needs
                // opening and closing readings and computes the total, which is why only that
                // branch disables the total field. The traveling amount is always computed, so it
                // is read-only in both branches.
                Vehicle mVehicle = (Vehicle) spinner_traveling_mode.getSelectedItem();
                if (mVehicle != null) {
                    String strOpeningClosingKM = mVehicle.getFld_opening_closing_km();
                    // The rate is only stored here; fuel expense changes when a kilometer field is
                    // next edited, not on this selection.
                    strExpenseRate = mVehicle.getFld_vehicle_rate_admin();
                    if (strOpeningClosingKM.equals("0")) {
                        et_starting_kilometer.setVisibility(View.GONE);
                        et_closing_kilometer.setVisibility(View.GONE);
                        et_total_kilometer.setVisibility(View.VISIBLE);
                        etFuelExpns.setVisibility(View.VISIBLE);
                        et_traveling_amount.setEnabled(false);
                        et_total_kilometer.setEnabled(true);
                    } else {
                        et_starting_kilometer.setVisibility(View.VISIBLE);
                        et_closing_kilometer.setVisibility(View.VISIBLE);
                        tbOpeningKM.setVisibility(View.VISIBLE);
                        tbClosingKM.setVisibility(View.VISIBLE);
                        viewOpeningKM.setVisibility(View.VISIBLE);
                        viewClosingKM.setVisibility(View.VISIBLE);
                        et_total_kilometer.setVisibility(View.VISIBLE);
                        etFuelExpns.setVisibility(View.VISIBLE);
                        et_traveling_amount.setEnabled(false);
                        et_total_kilometer.setEnabled(false);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spinnerFuleType.setAdapter(arrayAdapterFuleType);
        spinnerLodgingType.setAdapter(arrayAdapterLodgingType);
        tv_expenses_date.setFocusable(false);
    }


    /**
     * Loads the vehicles for user_id, fills the traveling-mode spinner and chooses the preset
     * selection while a blocking progress dialog is shown.
     */
    private void getVehicleType() {
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Wait while loading..!!");
        dialog.setCancelable(false);
        dialog.show();

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("userId", user_id);

        try {
            Call<BaseRetroResponse<ArrayList<Vehicle>>> call = MyRetrofit.getRetrofitAPI().getVehicleType(map);
            call.enqueue(new Callback<BaseRetroResponse<ArrayList<Vehicle>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<Vehicle>>> call, Response<BaseRetroResponse<ArrayList<Vehicle>>> response) {
                    dialog.dismiss();
                    try {
                        // A null body or a false status falls through to the message toast below.
                        if (response.body() != null && response.body().getStatus()) {
                            ArrayList<Vehicle> arrayList = response.body().getResult();
                            if (arrayList.size() > 0) {
                                // Each pass installs the full list and selects index i until an
                                // admin-assigned vehicle is found. Example: with three vehicles
                                // where only the second has admin id "4", pass 0 selects index 0
                                // and pass 1 configures index 1, selects it and returns. If none
                                // matches, the last pass leaves the last vehicle selected.
                                for (int i = 0; i < arrayList.size(); i++) {
                                    adminVehicleTypeId = arrayList.get(i).getFld_vehicle_type_id_admin();
                                    // The first vehicle assigned by the admin becomes the selection
                                    if (adminVehicleTypeId != null && !adminVehicleTypeId.equals("0")) {
                                        // Vehicles that take no kilometer readings also hide the
                                        // fuel type and fuel rate rows; the else branch shows the
                                        // kilometer rows only.
                                        if (arrayList.get(i).getFld_opening_closing_km().equals("0")) {
                                            et_starting_kilometer.setText("");
                                            et_closing_kilometer.setText("");
                                            tbOpeningKM.setVisibility(View.GONE);
                                            tbClosingKM.setVisibility(View.GONE);
                                            tbFuelType.setVisibility(View.GONE);
                                            tbFuelRate.setVisibility(View.GONE);
                                            viewOpeningKM.setVisibility(View.GONE);
                                            viewClosingKM.setVisibility(View.GONE);
                                            viewFuelType.setVisibility(View.GONE);
                                            viewFuelRate.setVisibility(View.GONE);
                                        } else {
                                            tbOpeningKM.setVisibility(View.VISIBLE);
                                            tbClosingKM.setVisibility(View.VISIBLE);
                                            viewOpeningKM.setVisibility(View.VISIBLE);
                                            viewClosingKM.setVisibility(View.VISIBLE);
                                        }
                                        ivEdit.setVisibility(View.GONE);
                                        arrayAdapterTravalingMode = new ArrayAdapter<Vehicle>(getActivity(),
                                                R.layout.spinner_dropdown, arrayList);
                                        arrayAdapterTravalingMode.setDropDownViewResource(R.layout.spinner_dropdown);
                                        spinner_traveling_mode.setAdapter(arrayAdapterTravalingMode);
                                        arrayAdapterTravalingMode.notifyDataSetChanged();
                                        spinner_traveling_mode.setSelection(i);
                                        spinner_traveling_mode.setEnabled(true);
                                        // Return ends onResponse, so no later vehicle can replace
                                        // this selection.
                                        return;
                                    }
                                    // Reached for each vehicle without an admin id.
                                    ivEdit.setVisibility(View.GONE);
                                    arrayAdapterTravalingMode = new ArrayAdapter<Vehicle>(getActivity(),
                                            R.layout.spinner_dropdown, arrayList);
                                    arrayAdapterTravalingMode.setDropDownViewResource(R.layout.spinner_dropdown);
                                    spinner_traveling_mode.setAdapter(arrayAdapterTravalingMode);
                                    arrayAdapterTravalingMode.notifyDataSetChanged();
                                    spinner_traveling_mode.setEnabled(true);
                                    spinner_traveling_mode.setSelection(i);
                                }

                            } else {
                                Toast.makeText(getActivity(), "No Record Found..!", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // The server's message is shown when present; otherwise a fixed
                            // fallback is used.
                            String strMessage = (response.body() == null || response.body().getMessage() == null || response.body().getMessage().isEmpty()) ? "Unable to get vehicle details" : response.body().getMessage();
                            Toast.makeText(getActivity(), strMessage, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        // The dialog is already dismissed, so an error while filling the spinner
                        // only leaves the form partly set up.
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<Vehicle>>> call, Throwable t) {
                    dialog.dismiss();
                    Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            dialog.dismiss();
            e.printStackTrace();
            Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Posts the claim as form fields to the add_expense_details endpoint and hands the reply to
     * ParseJSON. Callers must fill the string members first, as onClick does, since getParams
     * reads them only when Volley builds the body.
     */
    public void add_details_expenses_master() {

        dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Wait while loading..!!");
        dialog.setCancelable(false);
        dialog.show();
        String url = ClassGlobal.Base_Url + "add_expense_details";
        final StringRequest stringRequest_location_post = new StringRequest(Request.Method.POST, url,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The dialog is dismissed on both success and error, so a submit never
                        // leaves the screen blocked.
                        dialog.dismiss();
                        ParseJSON(response);
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        dialog.dismiss();
                        Toast.makeText(getActivity(), error.toString(), Toast.LENGTH_SHORT).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();

                // The date sent is strExpenseDate in yyyy-MM-dd, not the weekday label; the from
                // field goes out under both visited_place and journy_from.
                params.put("user_id", user_id);
                params.put("expenses_date", strExpenseDate);
                params.put("starting_kilometer", str_starting_kilometer);
                params.put("visited_place", str_journy_from);
                params.put("closing_kilometer", str_closing_kilometer);
                params.put("travaling_amount", str_traveling_amount);
                params.put("travaling_mode", str_traveling_mode);
                params.put("da_expense", str_da_amount);
                params.put("mobile_expense", str_mobile_expense);
                params.put("lodge_expense", str_lodge_expense);
                params.put("miscellaneous_expenses", str_miscellaneous_expense);
                params.put("other_expenses", "");
                params.put("petrol_expenses", str_fuel_expenses);
                params.put("journy_from", str_journy_from);
                params.put("journy_to", str_journy_to);
                params.put("toll_naka", str_toll_naka);
                params.put("total_kilometer", str_total_kilometer);
                params.put("total_amount", str_total_amount);
                params.put("busExpense", strBusExpense);
                params.put("trainExpense", strTrainExpense);
                params.put("autoExpense", strAutoExpense);
                return params;
            }
        };
        // 60000 ms initial timeout with Volley's default retry count and backoff multiplier.
        stringRequest_location_post.setRetryPolicy(new DefaultRetryPolicy(60000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Submits share one request queue, created on first use.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getActivity());
        }
        requestQueue.add(stringRequest_location_post);
    }

    /**
     * A true "status" opens the home activity and closes the host activity; false, a missing key
     * or malformed JSON all show the same error toast, because getBoolean throws on a missing key.
     */
    private void ParseJSON(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            status = jsonObject.getBoolean("status");
            if (status) {
                Intent i = new Intent(getActivity(), Act_Home.class);
                startActivity(i);
                getActivity().finish();
                Toast.makeText(getActivity(), "Expenses Added Successfully.!",
                        Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getActivity(), "Internal Server Error\nPlease try again..!", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(getActivity(), "Internal Server Error\nPlease try again..!", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Writes the picked day into myCalendar and refreshes the label and strExpenseDate together,
     * so the date shown always matches the date sent. monthOfYear is zero-based, as Calendar.MONTH
     * expects.
     */
    private DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy EEEE");
            String strDate = sdf.format(myCalendar.getTime());
            tv_expenses_date.setText(strDate);
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            strExpenseDate = sdf1.format(myCalendar.getTime());
        }

    };

    /**
     * Reads the whole form, parses the numbers, then checks in order: visited place, opening km,
     * closing km, km order, and a total above zero. It submits only if all pass and the device is
     * online.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_submit) {

            str_expenses_date = tv_expenses_date.getText().toString().trim();
            str_total_kilometer = et_total_kilometer.getText().toString().trim();
            str_total_amount = tv_total_amount.getText().toString().trim();
            str_journy_from = et_journy_from.getText().toString().trim();
            str_journy_to = et_journy_to.getText().toString().trim();
            str_starting_kilometer = et_starting_kilometer.getText().toString().trim();
            str_closing_kilometer = et_closing_kilometer.getText().toString().trim();
            // The vehicle's toString is sent as the traveling mode; with no vehicles loaded an
            // empty string is sent.
            str_traveling_mode = spinner_traveling_mode.getSelectedItem() != null ? spinner_traveling_mode.getSelectedItem().toString() : "";
            str_traveling_amount = et_traveling_amount.getText().toString().trim();
            str_fuel_expenses = etFuelExpns.getText().toString().trim();
            str_da_amount = et_da_amount.getText().toString().trim();
            str_toll_naka = et_toll_naka.getText().toString().trim();
            str_mobile_expense = et_mobile_expense.getText().toString().trim();
            str_miscellaneous_expense = et_miscellaneous_expense.getText().toString().trim();
            str_lodge_expense = et_lodge_expense.getText().toString().trim();
            strFuelType = spinnerFuleType.getSelectedItem().toString();
            strFuelRate = etFuelRate.getText().toString().trim();
            strLodgingType = spinnerLodgingType.getSelectedItem().toString();
            strBusExpense = etBusExpense.getText().toString();
            strTrainExpense = etTrainExpense.getText().toString();
            strAutoExpense = etAutoExpense.getText().toString();

            // All three parses share one try, so the first failure leaves the rest at 0. Example:
            // a vehicle with no kilometer readings has an empty closing field; that parse throws,
            // both values stay 0, and the order check below passes.
            double numTotal_amount = 0.0, numCloseKM = 0.0, numStartKM = 0.0;
            try {
                numTotal_amount = str_total_amount.length() != 0 ? Double.parseDouble(str_total_amount) : 0;
                numCloseKM = Double.parseDouble(str_closing_kilometer);
                numStartKM = Double.parseDouble(str_starting_kilometer);

            } catch (Exception e) {
                e.printStackTrace();
            }
            String strOpeningKM = "";
            Vehicle mVehicle = null;
            try {
                // With no vehicle selected strOpeningKM stays "", which is not "0", so kilometers
                // are then required.
                if (spinner_traveling_mode != null && spinner_traveling_mode.getSelectedItem() != null) {
                    mVehicle = (Vehicle) spinner_traveling_mode.getSelectedItem();

                    if (mVehicle != null) {
                        mVehicle.getFld_vehicle_type_id();
                        strOpeningKM = mVehicle.getFld_opening_closing_km();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (mVehicle != null) {
                strOpeningKM = mVehicle.getFld_opening_closing_km();
            }

            // Opening/closing KM are only required when the vehicle tracks them
            if (str_journy_from.length() == 0) {
                Toast.makeText(getActivity(), "Please Enter Visited Places..!", Toast.LENGTH_SHORT).show();
                et_journy_from.requestFocus();
            } else if ((str_starting_kilometer.length() == 0 || str_starting_kilometer.equals("0")) && !strOpeningKM.equals("0")) {
                Toast.makeText(getActivity(), "Please Enter Opening Kilometer..!", Toast.LENGTH_SHORT).show();
                et_starting_kilometer.requestFocus();
            } else if ((str_closing_kilometer.length() == 0 || str_closing_kilometer.equals("0")) && !strOpeningKM.equals("0")) {
                Toast.makeText(getActivity(), "Please Enter Closing Kilometer..!", Toast.LENGTH_SHORT).show();
                et_closing_kilometer.requestFocus();
            } else if (numCloseKM < numStartKM) {
                Toast.makeText(getActivity(), "Closing KM cannot be less than Starting KM", Toast.LENGTH_SHORT).show();
            } else if (numTotal_amount > 0) {
                if (cd.isConnectingToInternet()) {
                    add_details_expenses_master();
                } else {
                    Toast.makeText(getActivity(), "No Internet Connectivity..!", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(getActivity(), "Total Amount should be greater than 0  ....!", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Sums the given fields, counting empty or unparsable text as 0, and shows Math.round of the
     * sum. Example: traveling 161 plus DA 200.5 gives 361.5, shown as "362".
     */
    public void calculateTotalExpenses(EditText[] mEditText) {
        double mTotal = 0;
        for (int i = 0; i < mEditText.length; i++) {
            String strText = mEditText[i].getText().toString().trim();
            double numText = 0;
            try {
                numText = strText.length() != 0 ? Double.parseDouble(strText) : 0;
            } catch (Exception e) {
                e.printStackTrace();
            }
            mTotal = mTotal + numText;
        }

        try {
            long val = Math.round(mTotal);
            tv_total_amount.setText(String.valueOf(val));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Each watcher gets the whole array, so a change in any field recomputes the full sum.
     * onTextChanged also fires for setText, which is how computed fields pass their changes on.
     */
    public void addTextChangeListeners(final EditText[] mEditText) {
        for (int i = 0; i < mEditText.length; i++) {

            mEditText[i].addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before,
                                          int count) {
                    calculateTotalExpenses(mEditText);
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }

    }

    /**
     * Attaches a watcher that recomputes kilometers and fuel expense on every change to the given
     * field.
     */
    public void totalKilometerTextChangeListener(EditText mEditText) {
        mEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                calculate_total_kilometer();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Total kilometers is closing minus opening, computed only when both fields are non-empty,
     * then rounded. That rounded figure is multiplied by strExpenseRate to give the fuel expense.
     * Example: opening 1200, closing 1245.6 gives 45.6, rounded to 46, and a rate of "3.5" gives
     * fuel "161.0". A closing value below the opening gives a negative total, which onClick later
     * refuses.
     */
    public void calculate_total_kilometer() {
        String starting_KM = et_starting_kilometer.getText().toString().trim();
        String closing_KM = et_closing_kilometer.getText().toString().trim();

        double numStart_KM = 0, numClose_KM = 0;
        double numTotal_KM = 0;
        try {

            if (starting_KM.length() != 0 && closing_KM.length() != 0) {
                numStart_KM = Double.parseDouble(starting_KM);
                numClose_KM = Double.parseDouble(closing_KM);
                numTotal_KM = numClose_KM - numStart_KM;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        try {

            int roundTotal_KM = (int) Math.round(numTotal_KM);
            float fuelRate = 0;
            // An empty, null or "0.00" rate leaves fuel at 0, shown as "0.0".
            if (strExpenseRate != null && !strExpenseRate.isEmpty() && !strExpenseRate.equals("0.00")) {
                fuelRate = roundTotal_KM * Float.parseFloat(strExpenseRate);
            }
            // Setting fuel expense fires the traveling watcher, which then updates the grand
            // total.
            etFuelExpns.setText(String.valueOf(fuelRate));
            et_total_kilometer.setText(String.valueOf(roundTotal_KM));
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Attaches a watcher to each fare field, giving it the whole array so any edit recomputes the
     * traveling amount.
     */
    public void totalTravelingTextChangeListener(final EditText[] mEditText) {
        for (int i = 0; i < mEditText.length; i++) {

            mEditText[i].addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before,
                                          int count) {
                    calculate_total_traveling_expense(mEditText);
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }

    }

    /**
     * Sums fuel, train, bus and auto fares, counting empty or unparsable text as 0, rounds half up
     * and writes the result to the read-only traveling amount. Example: fuel "161.0" plus train
     * "40" gives "201".
     */
    public void calculate_total_traveling_expense(EditText[] mEditText) {
        double mTotal = 0;
        for (int i = 0; i < mEditText.length; i++) {
            String strText = mEditText[i].getText().toString().trim();
            double numText = 0;
            try {
                numText = strText.length() != 0 ? Double.parseDouble(strText) : 0;
            } catch (Exception e) {
                e.printStackTrace();
            }
            mTotal = mTotal + numText;
        }

        try {
            long val = Math.round(mTotal);
            et_traveling_amount.setText(String.valueOf(val));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Stops the queue so no submit is dispatched after the fragment is gone; the queue is null
        // if nothing was ever submitted.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        // The shared ClassGlobal hook runs before the superclass onResume, and its pause
        // counterpart runs before the superclass onPause.
        ClassGlobal.getOnResumeBackground(getActivity());
        super.onResume();
    }

    @Override
    public void onPause() {
        ClassGlobal.getOnPauseBackground();
        super.onPause();
    }


}
