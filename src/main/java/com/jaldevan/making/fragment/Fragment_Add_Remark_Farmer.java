/*
 * Shows a farmer's remark history and lets the user post a new remark tagged with a freshly
 * obtained location. When the view is created, it reads the farmer_id argument and the stored user
 * settings, primes a location from the home screen's shared tracker, and POSTs to
 * farmer_remark_list to fill a RecyclerView. Pressing submit starts a location round.
 * refreshLocation registers localBroadcastReceiver, showDialog shows a wait dialog with a timeout
 * fallback, and MyLocationHelper is asked for an update. The first location broadcast, whether
 * real or produced by the timeout, triggers submit_remark_farmer. That method POSTs to
 * add_remark_farmer and, on success, stores the point as the start for the next distance and pops
 * the fragment.
 */
package com.jaldevan.making.fragment;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldevan.ClassGlobal;
import com.jaldevan.R;
import com.jaldevan.making.activity.Act_Home;
import com.jaldevan.utils.App;
import com.jaldevan.utils.ClassConnectionDetector;
import com.jaldevan.utils.CommonUtil;
import com.jaldevan.utils.GPSTracker;
import com.jaldevan.utils.GetLocationUsingGoogleApi;
import com.jaldevan.utils.MyLocationHelper;
import com.jaldevan.utils.Utilities;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Fragment_Add_Remark_Farmer extends Fragment{
    LinearLayout ll_back,ll_logo,ll_menu;
    /**
     * Best known position for this screen, filled by getLocation. It stays 0.0 when no source has
     * a fix, and the timeout fallback broadcasts these values.
     */
    double latitude,longitude;
    private View rootview;
    /**
     * Shared by the list-loading, location-wait and submit progress dialogs. Each step replaces
     * it, so a dismiss acts on whichever dialog was created last.
     */
    private ProgressDialog dialog;
    private FrameLayout xml_add_remark;
    /**
     * checkBox is set only when cbAppDownload is clicked. Until then it stays null, and the submit
     * request omits the appDownload parameter.
     */
    CheckBox checkBox,cbAppDownload;
    RecyclerView rv_pin_location;
    private String status,str_remark,user_id,farmer_id;
    private EditText et_remark,et_date;
    DatePickerDialog picker;
    TextView tv_app_download;
    String checkBoxText;
    private Button btn_submit;
    /**
     * Rows parsed from the remark list response, one map per remark. The list is created fresh in
     * onCreateView and is only appended to afterwards.
     */
    ArrayList<HashMap<String, Object>> MyArrList_Remark;
    ClassConnectionDetector cd;
    Utilities utilities;
    /**
     * Consumed by onUpdateLoc. While it is true, the next helper location update is saved and
     * submitted, then the flag is cleared so one update gives one submission.
     */
    boolean submitForm = false;
    /**
     * Set at the end of refreshLocation and cleared by the receiver after it handles a broadcast.
     * Only a broadcast that arrives during a submit round posts a remark.
     */
    private boolean callSubmitFunction = false;
    /**
     * Handler and runnable for the location timeout. The receiver removes the pending runnable so
     * the fallback does not fire after a real fix has arrived.
     */
    private Handler pdCanceller;
    private Runnable progressRunnable;
    GPSTracker gps;
    private MyLocationHelper locationHelper;
    /**
     * Seconds to wait for a location before falling back, read from preferences with a default of
     * 30.
     */
    int locationTryTimeout;

    LinearLayout llCheckdetails;

    /**
     * Every request goes through the application's Volley queue held by App.
     */
    private static RequestQueue getRemarkQueue(Context context) {
        return ((App) context.getApplicationContext()).getRequestQueue();
    }

    /**
     * Builds the screen in this order: app bar setup, arguments, location priming, preferences,
     * list views, today's date, listeners, then the list fetch.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.xml_add_remark_farmer, container, false);
        utilities = new Utilities(getActivity());
        cd = new ClassConnectionDetector(getActivity());

        // The app bar, logo and menu views belong to the hosting activity, so they are looked up
        // through getActivity() rather than rootview.
        ClassGlobal.ll_appbar.setVisibility(View.VISIBLE);
        ll_logo = getActivity().findViewById(R.id.ll_logo);
        ll_menu = getActivity().findViewById(R.id.ll_menu);
        TextView tv_logo = getActivity().findViewById(R.id.tv_logo);
        tv_logo.setVisibility(View.VISIBLE);
        tv_logo.setText("FARMER REMARK");
        ll_menu.setVisibility(View.VISIBLE);
        ll_logo.setVisibility(View.VISIBLE);

        Bundle bundle = this.getArguments();

        // Without arguments, farmer_id stays null and is still put into both request parameter
        // maps.
        if (bundle != null) {
            farmer_id = bundle.getString("farmer_id");
        }
        getLocation();
        locationHelp();
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("JALDEVAN",Context.MODE_PRIVATE);
        user_id = sharedPreferences.getString("user_id","");
        locationTryTimeout = sharedPreferences.getInt("locationTryTimeout", 30);
        xml_add_remark = rootview.findViewById(R.id.xml_add_remark);
        rv_pin_location  = rootview.findViewById(R.id.rv_remark);
        et_remark = rootview.findViewById(R.id.et_remark);
        et_date = rootview.findViewById(R.id.et_date);
        
        llCheckdetails = rootview.findViewById(R.id.llCheckdetails);
        llCheckdetails.setVisibility(View.GONE);

        MyArrList_Remark = new ArrayList<HashMap<String, Object>>();
        Calendar calendar = Calendar.getInstance();
        // The date field shows today in dd-MMM-yyyy format using the device's default locale. It
        // is disabled, so it is display-only, and the submit request does not send it.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy");
        String date = dateFormat.format(calendar.getTime());
        et_date.setText(date);
        et_date.setEnabled(false);
        
        btn_submit  = rootview.findViewById(R.id.btn_submit);
        cbAppDownload = rootview.findViewById(R.id.cbAppDownload);
        tv_app_download = rootview.findViewById(R.id.tv_app_download);

        cbAppDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Keeps a reference to the clicked box. Submit reads its checked state later to
                // send appDownload as 1 or 0.
                checkBox = (CheckBox) v;
                if(checkBox.isChecked()) {
                    // The label text is only logged; no request parameter uses checkBoxText.
                    checkBoxText = tv_app_download.getText().toString();
                    Log.d("CheckBoxText", checkBoxText);
                } else {
                    checkBoxText.equals("");
                }
            }
        });
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                str_remark =  et_remark.getText().toString().trim();
                // Empty or whitespace-only remarks are rejected before any location work starts.
                if(str_remark.length() < 1) {
                    Toast.makeText(getActivity(),"Please Enter Remark..!",Toast.LENGTH_SHORT).show();
                } else {
                    // Without a connection the click does nothing visible: there is no location
                    // round and no message.
                    if(cd.isConnectingToInternet()) {
                        refreshLocation();
                    }
                }
            }
        });

        // The history is fetched only when online. Offline, the list stays empty and no message is
        // shown.
        if(cd.isConnectingToInternet()) {
            get_farmer_remark_list();
        }
        return rootview;

    }

    /**
     * Starts one submit round. The receiver is registered, and the wait dialog with its timeout is
     * shown, before the location request goes out. callSubmitFunction is set last, synchronously
     * on the main thread, so a broadcast delivered to the receiver on the main thread afterwards
     * already sees it true.
     */
    private void refreshLocation() {
        try {
            // API 26 and later register through the activity with the not-exported flag, and older
            // versions go through ContextCompat with the same flag. In both cases the receiver is
            // not exported to other apps.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                getActivity().registerReceiver(localBroadcastReceiver,
                        new IntentFilter("com.jaldevan.ON_LOCATION_CHANGED"), Context.RECEIVER_NOT_EXPORTED);
            }else {
                ContextCompat.registerReceiver(getActivity(), localBroadcastReceiver,
                        new IntentFilter("com.jaldevan.ON_LOCATION_CHANGED"), ContextCompat.RECEIVER_NOT_EXPORTED);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        showDialog();
        GetLocationUsingGoogleApi.locationCallCount = 0;
        GetLocationUsingGoogleApi.locationRequestCount = 0;
        GetLocationUsingGoogleApi.checkLocationForCount = true;
        locationHelper.requestLocationUpdate();
        callSubmitFunction = true;
    }

    /**
     * Shows a non-cancelable dialog, then POSTs farmer_id to farmer_remark_list. Both the success
     * and failure callbacks dismiss the dialog before doing anything else.
     */
    private void get_farmer_remark_list() {
        dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Loading.. !");
        dialog.setCancelable(false);
        dialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ClassGlobal.Base_Url + "farmer_remark_list", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                dialog.dismiss();
                try {
                    // Parse failures are caught inside parseRemarkListFarmer, so this catch only
                    // logs what escapes it.
                    parseRemarkListFarmer(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                dialog.dismiss();
                Toast.makeText(getActivity(), "Internal Server Error, \n Please Try Again..!", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();

                params.put("farmer_id", farmer_id);

                return params;
            }
        };

        // Uses a 60-second timeout with Volley's default retry count and backoff multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(60000,DefaultRetryPolicy.DEFAULT_MAX_RETRIES,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        getRemarkQueue(getActivity()).add(stringRequest);

    }

    /**
     * Same parsing as parseRemarkListFarmer, but it reads fld_outlet_name where that method reads
     * fld_farmer_name. A missing key raises JSONException, which the catch turns into a toast.
     */
    private void parseRemarkList(String response) {

        try {
            JSONObject obj = new JSONObject(response);
            status = obj.getString("status");
            if(status.equals("success")) {
                JSONArray jsonArray = obj.getJSONArray("data");
                if (jsonArray.length() > 0) {
                    for(int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        HashMap<String, Object> hashmap = new HashMap<String, Object>();
                        hashmap.put("fld_adm_name", jsonObject.getString("fld_adm_name"));
                        hashmap.put("fld_outlet_name", jsonObject.getString("fld_outlet_name"));
                        hashmap.put("fld_date", jsonObject.getString("fld_date"));
                        hashmap.put("fld_time", jsonObject.getString("fld_time"));
                        hashmap.put("fld_remark", jsonObject.getString("fld_remark"));
                        MyArrList_Remark.add(hashmap);
                    }

                    Remark_List_Adapter adapter = new Remark_List_Adapter(MyArrList_Remark);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                    rv_pin_location.setLayoutManager(layoutManager);
                    rv_pin_location.setItemAnimator(new DefaultItemAnimator());
                    rv_pin_location.setAdapter(adapter);
                    adapter.notifyDataSetChanged();

                } else {
                    Toast.makeText(getActivity(), "No records found..!", Toast.LENGTH_SHORT).show();
                }
            } else if (status.equals("no_records")) {
                Toast.makeText(getActivity(), "No record found..!", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(getActivity(), "No internet connection..!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Parses a response with a status and a data array. On success, each item becomes a map with
     * five string fields appended to MyArrList_Remark, and a new adapter and layout manager are
     * attached. A success with an empty array, or a no_records status, shows a toast; any other
     * status does nothing. Any exception, including a missing key in one item, shows the
     * connection toast. Rows appended before the failing item stay in the list, but no adapter is
     * attached.
     */
    private void parseRemarkListFarmer(String response) {

        try {
            JSONObject obj = new JSONObject(response);
            status = obj.getString("status");
            if(status.equals("success")) {
                JSONArray jsonArray = obj.getJSONArray("data");
                if (jsonArray.length() > 0) {
                    for(int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        HashMap<String, Object> hashmap = new HashMap<String, Object>();
                        hashmap.put("fld_adm_name", jsonObject.getString("fld_adm_name"));
                        // fld_farmer_name is stored, but the adapter binds only the name, date,
                        // time and remark keys.
                        hashmap.put("fld_farmer_name", jsonObject.getString("fld_farmer_name"));
                        hashmap.put("fld_date", jsonObject.getString("fld_date"));
                        hashmap.put("fld_time", jsonObject.getString("fld_time"));
                        hashmap.put("fld_remark", jsonObject.getString("fld_remark"));
                        MyArrList_Remark.add(hashmap);
                    }

                    Remark_List_Adapter adapter = new Remark_List_Adapter(MyArrList_Remark);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                    rv_pin_location.setLayoutManager(layoutManager);
                    rv_pin_location.setItemAnimator(new DefaultItemAnimator());
                    rv_pin_location.setAdapter(adapter);
                    adapter.notifyDataSetChanged();

                } else {
                    Toast.makeText(getActivity(), "No records found..!", Toast.LENGTH_SHORT).show();
                }
            } else if (status.equals("no_records")) {
                Toast.makeText(getActivity(), "No record found..!", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(getActivity(), "No internet connection..!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Binds remark maps to list_item_remark rows. It keeps the list instance passed in, so appends
     * to MyArrList_Remark show up after notifyDataSetChanged.
     */
    class Remark_List_Adapter extends RecyclerView.Adapter<Remark_List_Adapter.MyViewHolder> {
        ArrayList<HashMap<String, Object>> MyArrList_pin_location;
        public Remark_List_Adapter(ArrayList<HashMap<String, Object>> MyArrList_pin_location) {
            this.MyArrList_pin_location = MyArrList_pin_location;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_remark, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {

            // get(...).toString() throws if a key is absent. Both parse methods put all four keys
            // that the adapter reads.
            String str_emp_name = MyArrList_pin_location.get(position).get("fld_adm_name").toString();
            String str_date = MyArrList_pin_location.get(position).get("fld_date").toString();
            String str_time = MyArrList_pin_location.get(position).get("fld_time").toString();
            String str_remark = MyArrList_pin_location.get(position).get("fld_remark").toString();
            String newdate = "-";
            // The all-zero date shows as "-". Otherwise the string is split on "-" and its three
            // parts are reversed. A value with fewer than three parts throws inside the try and
            // leaves "-".
            if(!str_date.equals("0000-00-00"))
            {
                // yyyy-MM-dd -> dd-MM-yyyy
                try {
                    String date[] = str_date.split("-");
                    newdate = date[2]+"-" + date[1] + "-"+ date[0];
                } catch (Exception ex) {

                }
            }

            holder.tv_emp_name.setText(str_emp_name);
            // Date and time share one view, on two lines.
            holder.tv_date.setText(newdate+"\n"+str_time);
            holder.tv_remark.setText(str_remark);
        }

        @Override
        public int getItemViewType(int position) {
            // Returning the position gives every row its own view type, so a holder is only reused
            // for the same position.
            return position;
        }

        @Override
        public int getItemCount() {
            return MyArrList_pin_location != null ? MyArrList_pin_location.size() : 0;
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView tv_emp_name,tv_date,tv_remark;

            public MyViewHolder(View itemView) {
                super(itemView);
                tv_date =itemView.findViewById(R.id.tv_date);
                tv_emp_name =itemView.findViewById(R.id.tv_emp_name);
                tv_remark =itemView.findViewById(R.id.tv_remark);
            }
        }
    }

    /**
     * Handles the location broadcast for a submit round. It first cancels the pending timeout.
     * Then, only if a round is active, it dismisses the wait dialog and submits with the extras,
     * which read as 0.0 when absent, so submit shows the location alert. Finally it clears the
     * flag so a later broadcast does not submit again.
     */
    BroadcastReceiver localBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (progressRunnable != null && pdCanceller != null)
                    pdCanceller.removeCallbacks(progressRunnable);
                if (callSubmitFunction) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    double latitude = intent.getDoubleExtra("latitude", 0d);
                    double longitude = intent.getDoubleExtra("longitude", 0d);
                    submit_remark_farmer(latitude, longitude);
                    callSubmitFunction = false;
                } else {
                    callSubmitFunction = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Unregisters on destroy. After a submit response the receiver is already unregistered, and
     * the repeat call's exception is caught inside unregisterReceiver.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (localBroadcastReceiver != null)
                unregisterReceiver();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Called by both submit callbacks and by onDestroy. If getActivity() returns null after
     * detach, the resulting exception is also caught and logged.
     */
    public void unregisterReceiver() {
        try {
            getActivity().unregisterReceiver(localBroadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Posts the remark with the resolved point. A latitude or longitude of exactly 0.0 shows an
     * alert instead of sending a request. The new progress dialog replaces the field before this
     * check, so the alert path dismisses it right away.
     */
    private void submit_remark_farmer(final double latitude, double longitude) {
        dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Loading..!");
        dialog.setCancelable(false);
        dialog.show();

        if (latitude == 0.0 || longitude == 0.0) {
            dialog.dismiss();
            new AlertDialog.Builder(getActivity())
                    .setTitle("Unable to get Current Location.!")
                    .setMessage("Please check your GPS connection, Internet connection or Location Permissions. \nAllow all permissions then restart application and Try Again..!")
                    .setCancelable(false)
                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .show();
        } else {
            final double finalLatitude = latitude;
            final double finalLongitude = longitude;
            StringRequest stringRequest = new StringRequest(Request.Method.POST, ClassGlobal.Base_Url + "add_remark_farmer", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {

                    // Both outcomes dismiss the dialog and unregister the receiver, which ends the
                    // submit round.
                    dialog.dismiss();
                    unregisterReceiver();
                    try {
                        JSONObject obj = new JSONObject(response);
                        String status = obj.getString("status");

                        if (status.equals("success")) {
                            // Only a success status clears the local store through
                            // truncateDatabase and saves this point as lastLatitude and
                            // lastLongitude, the start for the next request's distance. These are
                            // stored as floats, so the saved point is rounded to float precision.
                            utilities.truncateDatabase();
                            SharedPreferences.Editor editor = getActivity().getSharedPreferences("JALDEVAN", Context.MODE_PRIVATE).edit();
                            editor.putFloat("lastLatitude", (float) finalLatitude);
                            editor.putFloat("lastLongitude", (float) finalLongitude);
                            editor.commit();
                            Toast.makeText(getActivity(),"Record Submitted Successfully.!",Toast.LENGTH_SHORT).show();
                            // Popping the back stack returns to the previous screen. The keyboard
                            // hide that follows uses the activity's current focus, and a null
                            // focus is caught.
                            getActivity().getSupportFragmentManager().popBackStack();
                            try {
                                InputMethodManager inputManager = null;
                                inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                inputManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else if (status.equals("error")) {
                            // An error status shows a toast. Any other status gives no message,
                            // and a body without a JSON status only logs the JSONException.
                            Toast.makeText(getActivity(), "Internal Server Error, \n Please Try Again..!", Toast.LENGTH_SHORT).show();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                    dialog.dismiss();
                    unregisterReceiver();
                    Toast.makeText(getActivity(), "Internal Server Error, \n Please Try Again..!", Toast.LENGTH_SHORT).show();

                }
            }) {
                // Volley calls this when it builds the request body. The stored last point read
                // here is therefore still the one from the previous successful submit.
                @Override
                protected Map<String, String> getParams() {

                    Map<String, String> params = new HashMap<>();
                    Location startPoint = new Location("");
                    Location endPoint = new Location("");
                    endPoint.setLatitude(finalLatitude);
                    endPoint.setLongitude(finalLongitude);
                    SharedPreferences prefs = getActivity().getSharedPreferences("JALDEVAN", Context.MODE_PRIVATE);
                    startPoint.setLatitude(prefs.getFloat("lastLatitude", 0.0f));
                    startPoint.setLongitude(prefs.getFloat("lastLongitude", 0.0f));
                    // distance from the last submitted location, 0 if none stored
                    double difference = 0.0d;
                    // Only the stored latitude is checked. When one is present, distanceTo returns
                    // metres; for example, two points 0.001 degree of latitude apart give roughly
                    // 111.
                    if (startPoint.getLatitude() != 0.0) {
                        difference = startPoint.distanceTo(endPoint);
                    }
                    // Also sends the stored route history, the raw network and GPS readings from
                    // the home screen's shared tracker, and a geocoded address for the submitted
                    // point.
                    params.put("locationHistoryString", utilities.getLocationRouteHistory());
                    params.put("differenceByAndroid", String.valueOf(difference));
                    params.put("user_id", user_id);
                    params.put("farmer_id", farmer_id);
                    params.put("remark", str_remark);
                    // appDownload is sent only if the box was clicked at least once during this
                    // view's life.
                    if (checkBox != null) {
                        if (checkBox.isChecked()){
                            params.put("appDownload", "1");
                        } else {
                            params.put("appDownload", "0");
                        }
                    }
                    params.put("latitude", String.valueOf(finalLatitude));
                    params.put("longitude", String.valueOf(finalLongitude));
                    params.put("networkLatitude", String.valueOf(Act_Home.gpsTracker.getNetworkLatitude()));
                    params.put("networkLongitude", String.valueOf(Act_Home.gpsTracker.getNetworkLongitude()));
                    params.put("gpsLatitude", String.valueOf(Act_Home.gpsTracker.getGPSLatitude()));
                    params.put("gpsLongitude", String.valueOf(Act_Home.gpsTracker.getGPSLongitude()));
                    params.put("geoAddress", ClassGlobal.getGeoAddress(getActivity(), finalLatitude, finalLongitude, false));
                    return params;
                }
            };

            stringRequest.setRetryPolicy(new DefaultRetryPolicy(60000,DefaultRetryPolicy.DEFAULT_MAX_RETRIES,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            getRemarkQueue(getActivity()).add(stringRequest);
        }

    }
    /**
     * Tries the home screen's shared GetLocationUsingGoogleApi up to twice, creating a new shared
     * instance whenever it is missing or has no fix, then falls back to stored strings. The first
     * two sources assign the fields only when they succeed, so earlier non-zero values survive. A
     * stored value that is not a number makes parseDouble throw NumberFormatException.
     */
    public void getLocation(){


        if(Act_Home.getLocationUsingGoogleApi!= null && Act_Home.getLocationUsingGoogleApi.canGetLocation() &&
                Act_Home.getLocationUsingGoogleApi.getLocation() != null){

            latitude = Act_Home.getLocationUsingGoogleApi.getLocation().getLatitude();
            longitude = Act_Home.getLocationUsingGoogleApi.getLocation().getLongitude();

        }else {
            // The new instance is stored in Act_Home, so later callers share it. The second
            // attempt below reads it only if the fields are still zero.
            Act_Home.getLocationUsingGoogleApi = new GetLocationUsingGoogleApi(getActivity(), getActivity());

        }

        if(latitude == 0.0 || longitude == 0.0){

            if(Act_Home.getLocationUsingGoogleApi!= null && Act_Home.getLocationUsingGoogleApi.canGetLocation() &&
                    Act_Home.getLocationUsingGoogleApi.getLocation() != null){
                latitude = Act_Home.getLocationUsingGoogleApi.getLocation().getLatitude();
                longitude = Act_Home.getLocationUsingGoogleApi.getLocation().getLongitude();

            }else {
                Act_Home.getLocationUsingGoogleApi =
                        new GetLocationUsingGoogleApi(getActivity(), getActivity());

            }
        }

        // fall back to the last stored location
        if(latitude == 0.0 || longitude == 0.0) {
            SharedPreferences prefs =getActivity(). getSharedPreferences("JALDEVAN", Context.MODE_PRIVATE);

            // The default "0" parses to 0.0, and an empty or blank string is mapped to 0.0 without
            // parsing.
            String prefVal = prefs.getString("currentLatitude", "0");
            String prefVal1 =prefs.getString("currentLongitude", "0");
            latitude =  (prefVal.trim().length() > 0 ? Double.parseDouble(prefVal) : 0.0);
            longitude =  (prefVal1.trim().length() > 0 ? Double.parseDouble(prefVal1) : 0.0);


        }
    }
    /**
     * Shows the location wait dialog and arms the timeout. The runnable acts only while that
     * dialog is still showing, so a receiver that has already dismissed it, or removed the
     * callback, prevents the fallback.
     */
    private void showDialog() {
        // The activity is captured once, so the runnable broadcasts with that same context even if
        // it runs much later.
        final Context mContext = getActivity();
        dialog = new ProgressDialog(mContext);
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Getting your current location..!");
        dialog.setCancelable(false);
        dialog.show();

        progressRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                        getLocation();
                        utilities.broadcastLocation(mContext, latitude, longitude);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }};

        // A Handler created this way binds to the calling thread's looper, here the main thread,
        // so the runnable runs on the UI thread.
        pdCanceller = new Handler();
        // The delay is locationTryTimeout seconds. With the default of 30 the fallback
        // fires after 30 s. If no location broadcast has arrived by then, it dismisses the
        // dialog, reads the best stored fix and broadcasts it itself, so the receiver still
        // submits.
        pdCanceller.postDelayed(progressRunnable, locationTryTimeout * 1000L);
    }
    /**
     * Callbacks from MyLocationHelper. The start and failure callbacks only log; an update submits
     * only while submitForm is set.
     */
    private final MyLocationHelper.LocationUpdateListener locationUpdateListener = new MyLocationHelper.LocationUpdateListener() {
        @Override
        public void onStartLoc() {
            Log.i("onStartLoc", "onStartLoc: ");
        }
        @Override
        public void onUpdateLoc(Location location) {

            if (submitForm) {
                submitForm = false;
                saveLocation(location);
                // The location is saved on a background executor and then submitted directly,
                // without going through the broadcast receiver or callSubmitFunction.
                submit_remark_farmer(location.getLatitude(), location.getLongitude());
            }
        }

        @Override
        public void onFailureLoc(Exception e) {
            Log.i("onCompleteLoc", "onCompleteLoc: ");
        }
    };
    /**
     * Runs saveLocationInDb on App's shared executor so the database write stays off the main
     * thread. getContext() is evaluated when the task runs, not when it is queued.
     */
    private void saveLocation(Location location) {
        Runnable runnable = () -> CommonUtil.saveLocationInDb(getContext(), location);
        App.getExecutorService().execute(runnable);
    }
    /**
     * Must run before any submit click, because refreshLocation calls requestLocationUpdate on
     * this helper. onCreateView creates it right after the first getLocation.
     */
    private void locationHelp() {
        locationHelper = new MyLocationHelper(getContext(),
                locationUpdateListener, false);
    }
    /**
     * Both lifecycle hooks call their ClassGlobal background helper before the superclass method.
     */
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
}
