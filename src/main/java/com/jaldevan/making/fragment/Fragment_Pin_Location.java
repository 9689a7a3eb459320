/*
 * Shows a paged list of nearby dealer outlets for the logged-in user, and allows dealer actions
 * only while the user has an open IN punch. On creation it reads the user from the JALDEVAN
 * preferences and takes a location fix from the helpers held statically by Act_Home. It then loads
 * the first page of outlets with a Volley POST that carries that fix, and asks the server through
 * Retrofit for the last punch transaction to set isAttend. Typing three or more characters
 * restarts the list with a name search, and scrolling to the bottom advances the offset by 12 for
 * the next page. Each row offers directions and editing, and a remark when the outlet is within
 * its radius. Actions taken without an IN punch go through checkPunchStatus and an IN-punch
 * prompt. That prompt arms callAddInOutFunction, so localBroadcastReceiver sends the punch through
 * add_in_out_details when it next receives a location.
 */
package com.jaldevan.making.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jaldevan.ClassGlobal;
import com.jaldevan.R;
import com.jaldevan.making.activity.Act_Home;
import com.jaldevan.model.BaseRetroResponse;
import com.jaldevan.model.ModelDailyTrans;
import com.jaldevan.utils.ClassConnectionDetector;
import com.jaldevan.utils.GPSTracker;
import com.jaldevan.utils.GetLocationUsingGoogleApi;
import com.jaldevan.utils.MyAutoCompleteTextView;
import com.jaldevan.utils.MyRetrofit;
import com.jaldevan.utils.Utilities;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.navigation.NavigationView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Fragment_Pin_Location extends Fragment {
    /**
     * Request code passed to enableGps when the GPS provider is off; the tv_pin_location click
     * hands it to openPinLocationFragmentNew.
     */
    public static final int REQUEST_ID = 222;
    MyAutoCompleteTextView atv_dealer_name;
    RecyclerView rv_pin_location;
    RecyclerView.LayoutManager layoutManager;
    /**
     * Replaced by a new adapter each time the list is loaded or filtered; the existing adapter is
     * never notified of changes.
     */
    private Outlet_Details_Adapter mAdapter;
    /**
     * user_id is sent with every outlet, punch and transaction request. currentDate is today as
     * dd-MM-yyyy and is set only once, in onCreateView.
     */
    String user_id, user_name, currentDate;
    SharedPreferences prefs;
    boolean is_login;
    TextView tv_pin_location;
    View myview;
    ProgressDialog dialog;
    /**
     * One map per outlet, keyed by the server's JSON field names and holding the string values. A
     * page at offset 0 replaces the contents; later pages are appended.
     */
    ArrayList<HashMap<String, Object>> arrayListPinLocation;
    /**
     * Filled only by performSearch with the rows whose name or person matches a search text.
     */
    ArrayList<HashMap<String, Object>> arrayListPinLocationFiltered = new ArrayList<>();
    ImageView imgRefresh;
    /**
     * Fix used for the outlet query, directions and remarks. A value of 0.0 in either coordinate
     * is treated as no fix by add_in_out_details and the remark click.
     */
    double latitude, longitude;
    ClassConnectionDetector cd;
    FrameLayout xml_pin_location;
    LinearLayout ll_logo, ll_menu, ll_back;
    /**
     * isAttend is true while the user has an open IN punch and decides whether dealer actions open
     * directly or go through checkPunchStatus. callAddInOutFunction arms localBroadcastReceiver to
     * send a single punch and is cleared by the first broadcast it sees.
     */
    boolean isAttend, callAddInOutFunction = false, goForOutPin = false;
    /**
     * Set by refreshPunchStatusQuietly from the server's transaction date, converted to the
     * dd-MM-yyyy form.
     */
    String attend_date;
    /**
     * Seconds that showDialog waits for a location before its timeout task runs; read from
     * preferences with a default of 30.
     */
    int locationTryTimeout;
    Utilities utilities;
    /**
     * Timeout task posted by showDialog on pdCanceller; localBroadcastReceiver removes it once a
     * broadcast arrives.
     */
    private Runnable progressRunnable;
    private Handler pdCanceller;
    Act_Home actHome;
    /**
     * Offset of the next outlet page, sent as startLimit. 0 means a fresh list, and each scroll to
     * the bottom adds 12.
     */
    private long startLimit = 0;
    NestedScrollView nvScroll;
    SwipeRefreshLayout srlDealerList;
    /**
     * Becomes true when the user touches the search box, and afterTextChanged only searches while
     * it is true. get_outlet_details clears it before emptying the box from code, so that clear
     * does not start another search.
     */
    boolean aBooleanClick = false;
    /**
     * Created lazily by getRequestQueue and stopped and dropped in onDestroy.
     */
    private RequestQueue requestQueue;
    /**
     * Search text that paging continues with. It is fixed whenever a request is made while
     * startLimit is 0.
     */
    private String dealerSearch = "";

    public Fragment_Pin_Location() {
        // Required empty public constructor
    }

    /**
     * Preferences are read before getLocation and init because init starts the first outlet
     * request, which sends user_id and the coordinates. currentDate must be set before
     * refreshPunchStatusQuietly parses it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        myview = inflater.inflate(R.layout.xml_pin_location, container, false);
        Calendar c = Calendar.getInstance();
        // currentDate uses the default locale, which is why refreshPunchStatusQuietly passes it through
        // convertMarathiToEnglish.
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
        currentDate = df.format(c.getTime());

        cd = new ClassConnectionDetector(getActivity());
        prefs = getActivity().getSharedPreferences("JALDEVAN", Context.MODE_PRIVATE);
        user_id = prefs.getString("user_id", "");
        user_name = prefs.getString("user_name", "");
        is_login = prefs.getBoolean("is_login", false);
        // With the default of 30, showDialog posts its timeout after 30 * 1000 = 30 000 ms.
        locationTryTimeout = prefs.getInt("locationTryTimeout", 30);

        // The cast succeeds only when the host activity is an Act_Home, and showInPunchDialog
        // relies on it.
        actHome = (Act_Home) getActivity();

        getLocation();

        init();
        refreshPunchStatusQuietly();
        return myview;
    }

    /**
     * Parses a yyyy-MM-dd string with the Marathi locale and writes the same date back with the
     * English locale. Callers compare the result as a string with server dates in yyyy-MM-dd.
     * Input that does not parse prints the stack trace and returns null.
     */
    public static String convertMarathiToEnglish(String marathiDate) {
        try {
            SimpleDateFormat marathiFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.forLanguageTag("mr"));
            SimpleDateFormat englishFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            Date date = marathiFormat.parse(marathiDate);
            return englishFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Fetches the user's last punch transaction and sets isAttend without showing a progress
     * dialog. The transaction counts only if its fldDate equals today; a transaction from an
     * earlier day, or a reply with status false, means no open punch. Status "1" sets and persists
     * isAttend true and "2" persists false. "0" or "3" set isAttend true in memory and store
     * starting_km, not isAttend. Any other status on today's date leaves isAttend as it was.
     */
    private void refreshPunchStatusQuietly(){
        HashMap<String,String> map=new HashMap<>();
        map.put("userId",user_id);
        MyRetrofit.getRetrofitAPI().getLastTransaction(map).enqueue(new Callback<BaseRetroResponse<ModelDailyTrans>>() {
            @Override
            public void onResponse(Call<BaseRetroResponse<ModelDailyTrans>> call,
                                   Response<BaseRetroResponse<ModelDailyTrans>> response) {
                // The fragment may be detached before the reply arrives. Everything below needs
                // the activity for preferences or a toast.
                if (getActivity() == null) return;
                if ( response.isSuccessful() && response.body() != null) {
                    if (response.body().getStatus()){
                        ModelDailyTrans data=response.body().getResult();
                        try {
                            // Reformats today from dd-MM-yyyy to yyyy-MM-dd so it can be compared
                            // with fldDate as a plain string.
                            SimpleDateFormat formatInput=new SimpleDateFormat("dd-MM-yyyy");
                            Date date = formatInput.parse(currentDate);

                            SimpleDateFormat formatInput1=new SimpleDateFormat("yyyy-MM-dd");
                            String currentDate1 = formatInput1.format(date);
                            currentDate1 =convertMarathiToEnglish (currentDate1);

                            try {
                                // A malformed fldDate only leaves attend_date unchanged, because
                                // this inner catch lets the comparison below still run.
                                Date date2 = formatInput1.parse(data.getFldDate());
                                attend_date = formatInput.format(date2);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                            // Plain string equality, so fldDate must match yyyy-MM-dd exactly,
                            // including the zero padding of day and month.
                            if (currentDate1.equals(data.getFldDate())) {
                                if(data.getFldInOutStatus().equals("1")){
                                    isAttend = true;
                                    SharedPreferences.Editor editor1 = getActivity().getSharedPreferences("JALDEVAN", Context.MODE_PRIVATE).edit();
                                    editor1.putBoolean("isAttend", isAttend);
                                    editor1.commit();
                                }
                                else if(data.getFldInOutStatus().equals("2")){
                                    isAttend = false;
                                    SharedPreferences.Editor editor1 = getActivity().getSharedPreferences("JALDEVAN", Context.MODE_PRIVATE).edit();
                                    editor1.putBoolean("isAttend", isAttend);
                                    editor1.commit();
                                }
                                else if(data.getFldInOutStatus().equals("0")||data.getFldInOutStatus().equals("3")){
                                    isAttend = true;
                                    SharedPreferences.Editor editor1 = getActivity().getSharedPreferences("JALDEVAN", Context.MODE_PRIVATE).edit();
                                    editor1.putString("starting_km", data.getFldStartingKm());
                                    editor1.apply();
                                }
                            }
                            else{
                                // A last transaction from an earlier day means today has no punch
                                // yet.
                                isAttend = false;
                                SharedPreferences.Editor editor1 = getActivity().getSharedPreferences("JALDEVAN", Context.MODE_PRIVATE).edit();
                                editor1.putBoolean("isAttend", isAttend);
                                editor1.commit();
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }else{
                        // The server answered with status false, which is treated the same as
                        // having no punch today.
                        isAttend = false;
                        SharedPreferences.Editor editor1 = getActivity().getSharedPreferences("JALDEVAN", Context.MODE_PRIVATE).edit();
                        editor1.putBoolean("isAttend", isAttend);
                        editor1.commit();
                    }
                }
                else{
                    // On an HTTP error isAttend keeps its current value, which is false until
                    // something sets it.
                    Toast.makeText(getActivity(), "Request fail: "+response.message(), Toast.LENGTH_SHORT).show();
                }
            }
            // On a network failure, isAttend falls back to the last persisted value.
            @Override
            public void onFailure(Call<BaseRetroResponse<ModelDailyTrans>> call, Throwable t) {
                isAttend = prefs.getBoolean("isAttend", false);
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "Request fail: " + t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }// END refreshPunchStatusQuietly

    /**
     * Shows the host activity's app bar and sets up the list, the search box, the refresh and pin
     * buttons and scroll paging, then loads the first page when online. tv_logo, ll_logo and
     * ll_menu are looked up through getActivity because they belong to the activity's layout, not
     * to this fragment's view.
     */
    private void init() {
        TextView tv_logo = getActivity().findViewById(R.id.tv_logo);
        tv_logo.setVisibility(View.VISIBLE);
        tv_logo.setText("DEALER DETAILS");
        ClassGlobal.ll_appbar.setVisibility(View.VISIBLE);
        ll_logo = getActivity().findViewById(R.id.ll_logo);
        ll_menu = getActivity().findViewById(R.id.ll_menu);
        ll_menu.setVisibility(View.VISIBLE);
        ll_logo.setVisibility(View.VISIBLE);

        imgRefresh = myview.findViewById(R.id.imgRefresh);
        arrayListPinLocation = new ArrayList<>();
        rv_pin_location = myview.findViewById(R.id.rv_pin_location);
        xml_pin_location = myview.findViewById(R.id.xml_pin_location);
        atv_dealer_name = myview.findViewById(R.id.atv_dealer_name);
        nvScroll=myview.findViewById(R.id.nvScroll);
        utilities = new Utilities(getActivity());
        // Tells RecyclerView that changes to the items never change its own size, so it can skip
        // relayout of the list itself.
        rv_pin_location.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());
        rv_pin_location.setLayoutManager(layoutManager);
        rv_pin_location.setItemAnimator(new DefaultItemAnimator());

        // Returns false so the touch still reaches the text view for focus and typing; the
        // listener only records that the user has interacted.
        atv_dealer_name.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                aBooleanClick = true;

                return false;
            }
        });

        atv_dealer_name.addTextChangedListener(new TextWatcher() {

            private Timer timer = new Timer();
            private final long DELAY = 50;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                try {


                    // Example: "ab" does nothing, "abc" starts a name search at offset 0, and
                    // emptying the box reloads the unfiltered list. The search branch sends an
                    // empty startLimit string. The empty branch sends "0" with a single space that
                    // getParams trims to an empty name.
                    String charSequence = atv_dealer_name.getText().toString().trim();
                    if (aBooleanClick) {

                        if (charSequence.length() >= 3) {
                            startLimit = 0;
                            // The list is cleared here as well as in the response, because the
                            // response clears it only when startLimit is still 0.
                            arrayListPinLocation.clear();
                            get_outlet_details(atv_dealer_name.getText().toString(), "");
                        } else if (charSequence.length() == 0) {
                            arrayListPinLocation.clear();
                            startLimit = 0;
                            get_outlet_details(" ", String.valueOf(startLimit));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });

        //when click refresh button..
        imgRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With the fix zeroed, a helper that cannot return a location leaves 0.0 instead
                // of the earlier fix, and getLocation makes its second attempt.
                latitude = 0.0;
                longitude = 0.0;
                if (cd.isConnectingToInternet()) {
                    startLimit = 0;
                    getLocation();
                    // The empty name, sent while startLimit is 0, makes dealerSearch empty. Paging
                    // after a refresh is therefore unfiltered even if the search box still holds
                    // text.
                    get_outlet_details("", "");
                }
            }
        });

        tv_pin_location = myview.findViewById(R.id.tv_pin_location);
        tv_pin_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an open punch the outlet screen opens after the GPS and permission checks;
                // without one the user is sent through the punch check.
                if (isAttend) {
                    // Disarmed so that a location broadcast arriving while the next screen opens
                    // cannot send a punch.
                    callAddInOutFunction=false;
                    openPinLocationFragmentNew(new Fragment_Outlet_Details(), REQUEST_ID);
                } else {
                    checkPunchStatus();
                }
            }
        });
        // Initial load at offset 0 with no name filter. getLocation runs again here after the call
        // in onCreateView, so a helper created there has another chance to return a fix.
        if (cd.isConnectingToInternet()) {
            startLimit = 0;
            getLocation();
            get_outlet_details("","");
        }

        nvScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The largest possible scrollY is the child's height minus the viewport height, so
                // this fires at the very end. Example: a 2400 px child in a 1600 px viewport
                // triggers the load at scrollY 800.
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) ) {

                    // Offsets run 0, 12, 24 and so on. Because startLimit is no longer 0, the
                    // response appends instead of replacing, and get_outlet_details keeps the
                    // existing dealerSearch.
                    startLimit = startLimit + 12;
                    rv_pin_location.setVisibility(View.VISIBLE);
                    get_outlet_details(dealerSearch, String.valueOf(startLimit));

                }
            }
        });

    }

    /**
     * Receives the location broadcasts registered by refreshLocation. It first removes the
     * showDialog timeout so that task cannot also run. Only when an IN-punch prompt has armed
     * callAddInOutFunction does it close the progress dialog and send the punch with the
     * broadcast's coordinates. Missing extras read as 0.0, which add_in_out_details reports as no
     * location.
     */
    BroadcastReceiver localBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // These locals shadow the fields, so the broadcast's coordinates are used only for the
            // punch and the fragment's fix stays as it was.
            double latitude;
            double longitude;
            try {
                if (progressRunnable != null && pdCanceller != null) {
                    pdCanceller.removeCallbacks(progressRunnable);
                }

                if (callAddInOutFunction) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }

                    latitude = intent.getDoubleExtra("latitude", 0.0);
                    longitude = intent.getDoubleExtra("longitude", 0.0);
                    add_in_out_details(latitude, longitude);
                    // Disarmed after one use so later broadcasts do not send a second punch.
                    callAddInOutFunction = false;
                } else {
                    callAddInOutFunction = false;
                }
            } catch (Exception E) {
                E.printStackTrace();
            }
        }
    };

    /**
     * Unregisters the receiver and stops the queue's dispatchers. Setting the field to null lets
     * getRequestQueue build a fresh queue if a request is made later.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver();
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
    }

    /**
     * Built lazily with the application context, so the queue does not hold a reference to the
     * activity.
     */
    private RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getActivity().getApplicationContext());
        }
        return requestQueue;
    }

    /**
     * Called from onDestroy and from both punch callbacks, so it can run when the receiver is not
     * registered. Android then throws IllegalArgumentException, which the catch absorbs.
     */
    public void unregisterReceiver() {
        try {
            getActivity().unregisterReceiver(localBroadcastReceiver);
        } catch (Exception E) {
            E.printStackTrace();
        }
    }

    /**
     * Sends an IN or OUT punch for the given fix, with the direction taken from isAttend: not
     * attending sends in_out_status "1" and attending sends "2". On status true it flips isAttend
     * and persists it with today's date and the fix. It also relabels the punch item in the
     * navigation drawer. A fix with either coordinate at 0.0 sends nothing and shows an alert
     * instead.
     */
    private void add_in_out_details(final double latitude, final double longitude) {

        // Stored in the field, so localBroadcastReceiver and both callbacks dismiss this dialog.
        dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Wait while loading..!!");
        dialog.setCancelable(false);
        dialog.show();

        if (latitude != 0.0 && longitude != 0.0) {
            StringRequest strReq = new StringRequest(StringRequest.Method.POST,
                    ClassGlobal.Base_Url + "add_in_out_details",
                    new com.android.volley.Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            dialog.dismiss();
                            // Once the punch request has ended, either way, the fragment stops
                            // receiving location broadcasts.
                            unregisterReceiver();
                            try {
                                JSONObject object = new JSONObject(response);
                                Boolean status = object.getBoolean("status");
                                String message = object.getString("message");
                                if (status) {
                                    // utilities.truncateDatabase runs only after the server
                                    // accepts the punch; a rejected or failed punch never reaches
                                    // it.
                                    utilities.truncateDatabase();
                                    String msg = "";
                                    // The server's message "1" marks an IN punch; any other value
                                    // is reported as OUT.
                                    if (message.equals("1")) {
                                        msg = "You are punched in successfully...!";
                                    } else {
                                        msg = "You are punched out successfully...!";
                                    }

                                    Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();

                                    try {
                                        // Flipping keeps isAttend in step with the status just
                                        // sent: "1" makes it true and "2" makes it false.
                                        isAttend = !isAttend;
                                        Calendar c = Calendar.getInstance();
                                        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
                                        String currentDate = df.format(c.getTime());
                                        SharedPreferences.Editor editor = getActivity().getSharedPreferences("JALDEVAN", Context.MODE_PRIVATE).edit();
                                        editor.putBoolean("isAttend", isAttend);
                                        editor.putString("attend_date", currentDate);
                                        // These coordinates become the point that the next punch's
                                        // differenceByAndroid is measured from.
                                        editor.putFloat("lastLatitude", (float) latitude);
                                        editor.putFloat("lastLongitude", (float) longitude);
                                        editor.commit();
                                        try {
                                            NavigationView navigationView = getActivity().findViewById(R.id.nav_view);
                                            TextView tv_in_out = navigationView.findViewById(R.id.tv_in_out);
                                            // The drawer label names the next action: OUT PUNCH
                                            // while attending, IN PUNCH otherwise.
                                            if (isAttend) {
                                                tv_in_out.setText("OUT PUNCH");
                                            } else {
                                                tv_in_out.setText("IN PUNCH");
                                            }
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    },
                    new com.android.volley.Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            dialog.dismiss();
                            unregisterReceiver();
                            Toast.makeText(getActivity(), "Internal Server Error, \n Please Try Again..!", Toast.LENGTH_SHORT).show();
                        }
                    }) {

                @Override
                protected Map<String, String> getParams() {
                    // locationCurrentLocation holds the last punch's saved coordinates and
                    // locationLastSavedLocation holds the new fix. distanceTo gives the distance
                    // between them in metres. Example: with no saved punch the stored latitude
                    // reads 0.0f, the check below is skipped, and "0.0" is sent.
                    Location locationCurrentLocation = new Location("");
                    Location locationLastSavedLocation = new Location("");
                    locationLastSavedLocation.setLatitude(latitude);
                    locationLastSavedLocation.setLongitude(longitude);
                    SharedPreferences sharedPreferences = getActivity().getSharedPreferences("JALDEVAN", Context.MODE_PRIVATE);
                    locationCurrentLocation.setLatitude(sharedPreferences.getFloat("lastLatitude", 0.0f));
                    locationCurrentLocation.setLongitude(sharedPreferences.getFloat("lastLongitude", 0.0f));

                    double distanceByAndroid = 0;
                    // Only the saved latitude is checked for an unset value.
                    if (locationCurrentLocation.getLatitude() != 0.0) {
                        distanceByAndroid = locationCurrentLocation.distanceTo(locationLastSavedLocation);
                    }

                    String locationHistoryString = utilities.getLocationRouteHistory();
                    Map<String, String> params = new HashMap<>();
                    String inOutStatus = "1";
                    // isAttend is read while Volley builds the body, which happens before
                    // onResponse flips it.
                    if (isAttend) {
                        inOutStatus = "2";
                    }
                    params.put("user_id", user_id);
                    params.put("in_out_status", inOutStatus);
                    params.put("latitude", String.valueOf(latitude));
                    params.put("longitude", String.valueOf(longitude));
                    // Act_Home.gpsTracker is the tracker that getLocation last created. Its
                    // separate network and GPS readings are sent alongside the chosen fix.
                    params.put("networkLatitude", String.valueOf(Act_Home.gpsTracker.getNetworkLatitude()));
                    params.put("networkLongitude", String.valueOf(Act_Home.gpsTracker.getNetworkLongitude()));
                    params.put("gpsLatitude", String.valueOf(Act_Home.gpsTracker.getGPSLatitude()));
                    params.put("gpsLongitude", String.valueOf(Act_Home.gpsTracker.getGPSLongitude()));
                    params.put("differenceByAndroid", String.valueOf(distanceByAndroid));
                    params.put("locationHistoryString", locationHistoryString);
                    params.put("geoAddress", ClassGlobal.getGeoAddress(getActivity(), latitude, longitude, false));

                    return params;
                }
            };

            // Each attempt gets 25 000 ms before Volley retries, using its default retry count and
            // backoff multiplier.
            strReq.setRetryPolicy(new DefaultRetryPolicy(25000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            getRequestQueue().add(strReq);
        } else {
            // Closes the loading dialog before the alert, since no request was made that would
            // close it.
            dialog.dismiss();
            new AlertDialog.Builder(getActivity())
                    .setTitle("Unable to get Current Location.!")
                    .setMessage("Please check your GPS connection, Internet connection or Location Permissions. \nAllow all permissions then restart application and Try Again..!")
                    .setCancelable(false)
                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    })
                    .show();
        }
    }

    /**
     * Filters arrayListPinLocation into arrayListPinLocationFiltered by substring match on the
     * outlet name or person, then shows the result in a new adapter. Row values are trimmed and
     * lowercased, but strSearchText is used as given, so only lowercase text can match. Example:
     * "agro" matches "Shree Agro". An empty result shows a toast and still installs an adapter
     * over the empty list.
     */
    private void performSearch(String strSearchText) {

        if (arrayListPinLocation != null) {
            arrayListPinLocationFiltered.clear();
            for (int i = 0; i < arrayListPinLocation.size(); i++) {
                String strDealerName = "";
                String strDealer = "";
                if (arrayListPinLocation.get(i).get("fld_outlet_name").toString() != null) {

                    strDealerName = arrayListPinLocation.get(i).get("fld_outlet_name").toString().trim().toLowerCase();
                }
                if (arrayListPinLocation.get(i).get("fld_outlet_person").toString() != null) {
                    strDealer = arrayListPinLocation.get(i).get("fld_outlet_person").toString().trim().toLowerCase();
                }
                if (strDealerName.contains(strSearchText) || strDealer.contains(strSearchText)) {
                    arrayListPinLocationFiltered.add(arrayListPinLocation.get(i));
                }
            }
        }
        if (arrayListPinLocationFiltered.size() == 0) {
            Toast.makeText(getActivity(), "No Dealer Found.!", Toast.LENGTH_SHORT).show();
            mAdapter = new Outlet_Details_Adapter(arrayListPinLocationFiltered);
            rv_pin_location.setAdapter(mAdapter);
        } else {
            mAdapter = new Outlet_Details_Adapter(arrayListPinLocationFiltered);
            rv_pin_location.setAdapter(mAdapter);
        }

    }

    /**
     * Posts user_id, the current fix, an offset and a name filter to getNearByOutlets, and turns
     * the JSON array it returns into row maps. The field startLimit, not the startlimit argument,
     * decides whether the reply replaces or extends the list, so callers set the field first. The
     * argument is only what the server receives: an empty string from the search and refresh paths
     * and the decimal offset from paging.
     */
    private void get_outlet_details(final String dealerName, String startlimit) {
        // A first page fixes the search text that the next pages continue.
        if (startLimit == 0)
            dealerSearch = dealerName;
        // This local dialog shadows the field, so a punch dialog held in the field is not
        // overwritten.
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Loading Shop Details..");
        dialog.setCancelable(false);
        dialog.show();
        StringRequest strReq = new StringRequest(StringRequest.Method.POST, ClassGlobal.Base_Url + "getNearByOutlets", new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                dialog.dismiss();
                // A first page replaces the rows; any later page is appended below the current
                // rows.
                if (startLimit == 0) {
                    arrayListPinLocation.clear();
                }

                try {
                    // A reply that is not a JSON array, or a row missing a key read with
                    // getString, throws JSONException. Rows parsed before the failure stay in
                    // arrayListPinLocation, but no adapter is set. fld_main_dealer_id alone uses
                    // optString, which yields an empty string when the key is absent.
                    JSONArray jsonArray = new JSONArray(response);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        HashMap<String, Object> hashMap = new HashMap<>();
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        hashMap.put("fld_outlet_id", jsonObject.getString("fld_outlet_id"));
                        hashMap.put("fld_outlet_name", jsonObject.getString("fld_outlet_name"));
                        hashMap.put("fld_outlet_person", jsonObject.getString("fld_outlet_person"));
                        hashMap.put("fld_fertilizer_licence", jsonObject.getString("fld_fertilizer_licence"));
                        hashMap.put("fld_outletper_mobile", jsonObject.getString("fld_outletper_mobile"));
                        hashMap.put("fld_outlet_mobile", jsonObject.getString("fld_outlet_mobile"));
                        hashMap.put("fld_outletper_email", jsonObject.getString("fld_outletper_email"));
                        hashMap.put("fld_pesticides_licence", jsonObject.getString("fld_pesticides_licence"));
                        hashMap.put("fld_outlet_address", jsonObject.getString("fld_outlet_address"));
                        hashMap.put("fld_outlet_state", jsonObject.getString("fld_outlet_state"));
                        hashMap.put("fld_outlet_district", jsonObject.getString("fld_outlet_district"));
                        hashMap.put("fld_outlet_taluka", jsonObject.getString("fld_outlet_taluka"));
                        hashMap.put("fld_outlet_city", jsonObject.getString("fld_outlet_city"));
                        hashMap.put("fld_remark", jsonObject.getString("fld_remark"));
                        hashMap.put("fld_latitude", jsonObject.getString("fld_latitude"));
                        hashMap.put("fld_longitude", jsonObject.getString("fld_longitude"));
                        hashMap.put("fld_dist_name", jsonObject.getString("fld_dist_name"));
                        hashMap.put("fld_name", jsonObject.getString("fld_name"));
                        hashMap.put("definedRadius", jsonObject.getString("definedRadius"));
                        hashMap.put("outletDistance", jsonObject.getString("outletDistance"));
                        hashMap.put("fld_gst_no", jsonObject.getString("fld_gst_no"));
                        hashMap.put("fld_dob", jsonObject.getString("fld_dob"));
                        hashMap.put("fld_anniversary_date", jsonObject.getString("fld_anniversary_date"));
                        hashMap.put("fld_company_details", jsonObject.getString("fld_company_details"));
                        hashMap.put("fld_turn_over", jsonObject.getString("fld_turn_over"));
                        hashMap.put("fld_established_year", jsonObject.getString("fld_established_year"));
                        hashMap.put("fld_firm_type", jsonObject.getString("fld_firm_type"));
                        hashMap.put("fld_accountant_name", jsonObject.getString("fld_accountant_name"));
                        hashMap.put("fld_accountant_email", jsonObject.getString("fld_accountant_email"));
                        hashMap.put("fld_adhaar_no", jsonObject.getString("fld_adhaar_no"));
                        hashMap.put("fld_pan_no", jsonObject.getString("fld_pan_no"));
                        hashMap.put("fld_outlet_type", jsonObject.getString("fld_outlet_type"));
                        hashMap.put("fld_main_dealer_name", jsonObject.getString("fld_main_dealer_name"));
                        hashMap.put("fld_main_dealer_id", jsonObject.optString("fld_main_dealer_id"));

                        arrayListPinLocation.add(hashMap);
                    }
                    // The size counts every page loaded so far. A later empty page leaves the list
                    // on screen; only an empty first page clears the search.
                    if (arrayListPinLocation.size() > 0) {
                        // A new adapter over the same list is installed for every page.
                        mAdapter = new Outlet_Details_Adapter(arrayListPinLocation);
                        rv_pin_location.setAdapter(mAdapter);
                        dialog.dismiss();
                    } else {
                        dialog.dismiss();
                        // Cleared before setText so that the clear from code fails the
                        // aBooleanClick check in afterTextChanged and does not reload.
                        aBooleanClick = false;
                        Toast.makeText(getActivity(), "No Match Record Found", Toast.LENGTH_SHORT).show();

                        atv_dealer_name.setText("");
                    }
                } catch (JSONException e) {
                    dialog.dismiss();
                    e.printStackTrace();
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dialog.dismiss();
                // Failures on later pages show nothing. startLimit has already advanced, so the
                // next scroll to the bottom asks for the page after the failed one.
                if (startLimit == 0) {
                    Toast.makeText(getActivity(), "Internal server error..\nPlease try again..", Toast.LENGTH_SHORT).show();
                }
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("user_id", user_id);
                // The coordinates are read when Volley builds the body, not when
                // get_outlet_details is called.
                params.put("latitude", String.valueOf(latitude));
                params.put("longitude", String.valueOf(longitude));
                params.put("startLimit", startlimit);
                // Trimming turns the single space sent by an emptied search box into an empty
                // name.
                params.put("dealerName", String.valueOf(dealerName.trim()));
                System.out.println("Limit is :"+startlimit);
                return params;
            }

        };
        // Calls share the fragment's RequestQueue.
        getRequestQueue().add(strReq);
    }


    /**
     * Opens the given fragment in content_frame, on the back stack, only when the GPS provider is
     * on and location permission is granted. With GPS off it asks the shared helper to enable GPS
     * with requestID; only if that returns false does it offer the system location settings. In
     * both of those cases the fragment is not opened on this call. Any exception is printed and
     * ignored.
     */
    public void openPinLocationFragment(Fragment fragment, int requestID) {
        try {
            LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);

            if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {

                boolean IsGpsOn = Act_Home.getLocationUsingGoogleApi.enableGps(getActivity(), requestID);
                if (!IsGpsOn) {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    final String action = Settings.ACTION_LOCATION_SOURCE_SETTINGS;
                    final String message = "Your GPS seems to be disabled, do you want to enable it?";
                    builder.setMessage(message)
                            .setCancelable(false)
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                public void onClick(@SuppressWarnings("unused") final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                                    startActivity(new Intent(action));
                                }
                            })
                            .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                public void onClick(@SuppressWarnings("unused") final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                                    dialog.cancel();
                                }
                            });
                    final AlertDialog alert = builder.create();
                    alert.show();
                }
            } else {
                // The dialog appears only when both fine and coarse permission are denied; either
                // one alone is enough to continue.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    new AlertDialog.Builder(getActivity())
                            .setMessage("Please allow location permission from setting and try again..!")
                            .setCancelable(false)
                            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {

                                }
                            })
                            .show();
                } else {
                    FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                    ft.replace(R.id.content_frame, fragment);
                    ft.addToBackStack(null);
                    ft.commit();
                }

            }
        } catch (Exception E) {
            E.printStackTrace();
        }

    }


    /**
     * Runs the same checks and transaction as openPinLocationFragment. The tv_pin_location click
     * uses it to open Fragment_Outlet_Details without arguments, unlike the edit click, which
     * passes the row and is_update.
     */
    public void openPinLocationFragmentNew(Fragment fragment, int requestID) {
        try {
            LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);

            if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {

                boolean IsGpsOn = Act_Home.getLocationUsingGoogleApi.enableGps(getActivity(), requestID);
                if (!IsGpsOn) {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    final String action = Settings.ACTION_LOCATION_SOURCE_SETTINGS;
                    final String message = "Your GPS seems to be disabled, do you want to enable it?";
                    builder.setMessage(message)
                            .setCancelable(false)
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                public void onClick(@SuppressWarnings("unused") final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                                    startActivity(new Intent(action));
                                }
                            })
                            .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                public void onClick(@SuppressWarnings("unused") final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                                    dialog.cancel();
                                }
                            });
                    final AlertDialog alert = builder.create();
                    alert.show();
                }
            } else {
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    new AlertDialog.Builder(getActivity())
                            .setMessage("Please allow location permission from setting and try again..!")
                            .setCancelable(false)
                            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {

                                }
                            })
                            .show();
                } else {
                    FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                    ft.replace(R.id.content_frame, fragment);
                    ft.addToBackStack(null);
                    ft.commit();
                }

            }
        } catch (Exception E) {
            E.printStackTrace();
        }

    }

    /**
     * Refreshes latitude and longitude from the GetLocationUsingGoogleApi held statically by
     * Act_Home. It also replaces Act_Home.gpsTracker on every call, so add_in_out_details reads
     * its network and GPS values from a fresh tracker. When the helper is missing, cannot locate
     * or has no location, a new helper is created and the fields keep their earlier values. The
     * second check reads again after a first miss, which gives a helper created just above its
     * first chance.
     */
    public void getLocation() {
        Act_Home.gpsTracker = new GPSTracker(getActivity());
        //Get Location using google api from Act_Home class
        if (Act_Home.getLocationUsingGoogleApi != null && Act_Home.getLocationUsingGoogleApi.canGetLocation() && Act_Home.getLocationUsingGoogleApi.getLocation() != null) {
            latitude = Act_Home.getLocationUsingGoogleApi.getLocation().getLatitude();
            longitude = Act_Home.getLocationUsingGoogleApi.getLocation().getLongitude();
        } else {
            Act_Home.getLocationUsingGoogleApi = new GetLocationUsingGoogleApi(getActivity(), getActivity());
        }
        // Retry once if no location was obtained
        if (latitude == 0.0 || longitude == 0.0) {
            if (Act_Home.getLocationUsingGoogleApi != null && Act_Home.getLocationUsingGoogleApi.canGetLocation() && Act_Home.getLocationUsingGoogleApi.getLocation() != null) {
                latitude = Act_Home.getLocationUsingGoogleApi.getLocation().getLatitude();
                longitude = Act_Home.getLocationUsingGoogleApi.getLocation().getLongitude();
            } else {
                Act_Home.getLocationUsingGoogleApi = new GetLocationUsingGoogleApi(getActivity(), getActivity());
            }
        }
    }

    /**
     * Shows a location progress dialog that cannot be cancelled and posts a timeout of
     * locationTryTimeout seconds. If the dialog is still showing when the timeout runs, no armed
     * broadcast has closed it. The timeout then closes it, reads the location again and passes the
     * current fix to utilities.broadcastLocation.
     */
    private void showDialog() {
        final Context mContext = (Context) getActivity();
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
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        };
        pdCanceller = new Handler();
        pdCanceller.postDelayed(progressRunnable, (locationTryTimeout * 1000));
    }

    /**
     * Registers the receiver before asking for updates, so an update that arrives quickly is not
     * missed. It then starts the timeout dialog, resets the helper's static counters and flag, and
     * asks Act_Home's helper for location updates. As a receiver that is not exported, it receives
     * ON_LOCATION_CHANGED broadcasts only from this app.
     */
    private void refreshLocation() {
        try {

            ContextCompat.registerReceiver(getActivity(), localBroadcastReceiver, new IntentFilter("com.jaldevan.ON_LOCATION_CHANGED"), ContextCompat.RECEIVER_NOT_EXPORTED);
        } catch (Exception E) {
            E.printStackTrace();
        }

        showDialog();
        GetLocationUsingGoogleApi.locationCallCount = 0;
        GetLocationUsingGoogleApi.locationRequestCount = 0;
        GetLocationUsingGoogleApi.checkLocationForCount = true;
        Act_Home.getLocationUsingGoogleApi.mRequestLocationUpdates();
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

    /**
     * Binds outlet rows from the list passed to its constructor, keeping a reference to that list
     * rather than a copy. The fragment installs a new adapter after each load or filter instead of
     * notifying this one.
     */
    class Outlet_Details_Adapter extends RecyclerView.Adapter<MyViewHolder> {
        ArrayList<HashMap<String, Object>> MyArrList_pin_location;

        public Outlet_Details_Adapter(ArrayList<HashMap<String, Object>> MyArrList_pin_location) {
            this.MyArrList_pin_location = MyArrList_pin_location;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_pin_location, parent, false);

            return new MyViewHolder(itemView);
        }

        /**
         * Each row shows owner and name, opens directions when the name is tapped and opens the
         * edit screen from ll_edit. Remarks are enabled only when the outlet's defined radius is
         * at least its distance as reported by the server.
         */
        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {

            String strName = MyArrList_pin_location.get(position).get("fld_outlet_name").toString();
            String strOwner = MyArrList_pin_location.get(position).get("fld_outlet_person").toString();
            String strCity = MyArrList_pin_location.get(position).get("fld_outlet_city").toString();
            String strCompanyName = MyArrList_pin_location.get(position).get("fld_name").toString();
            String strRadius = MyArrList_pin_location.get(position).get("definedRadius").toString();
            String strDistance = MyArrList_pin_location.get(position).get("outletDistance").toString();
            // Parsed as final so the directions click below can use them.
            final Double dealerLat = Double.valueOf(MyArrList_pin_location.get(position).get("fld_latitude").toString());
            final Double dealerLong = Double.valueOf(MyArrList_pin_location.get(position).get("fld_longitude").toString());

            // radius is parsed first, so a bad radius skips the distance line, and any parse
            // failure leaves distance at 0. The pin is then shown whenever radius is not negative.
            // Example: radius "100" with distance "250.5" hides the pin, while radius "100" with
            // distance "80" shows it.
            double distance=0, radius=0;
            try{
                radius = Double.parseDouble(strRadius);
                distance = Double.parseDouble(strDistance);
            }catch (NumberFormatException N){
                 N.printStackTrace();
            }

            holder.tv_owner.setText(strOwner);
            holder.tv_name.setText(strName);
            holder.tv_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Builds a Google Maps directions URL from the fragment's current fix to the
                    // dealer's stored coordinates and opens it with ACTION_VIEW.
                    String uri = "http://maps.google.com/maps?saddr=" + latitude + ","  + longitude + "&daddr=" + String.valueOf(dealerLat) + "," + String.valueOf(dealerLong);
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                    startActivity(intent);
                }
            });

            holder.ll_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The row is read again at click time using the position captured at bind
                    // time.
                    String strOutletId = MyArrList_pin_location.get(position).get("fld_outlet_id").toString();
                    String strName = MyArrList_pin_location.get(position).get("fld_outlet_name").toString();
                    String strOwner = MyArrList_pin_location.get(position).get("fld_outlet_person").toString();
                    String strLicence = MyArrList_pin_location.get(position).get("fld_fertilizer_licence").toString();
                    String strOwnerMob = MyArrList_pin_location.get(position).get("fld_outletper_mobile").toString();
                    String strMobile = MyArrList_pin_location.get(position).get("fld_outlet_mobile").toString();
                    String strEmail = MyArrList_pin_location.get(position).get("fld_outletper_email").toString();
                    String strPestLicence = MyArrList_pin_location.get(position).get("fld_pesticides_licence").toString();
                    String strOutletAdd = MyArrList_pin_location.get(position).get("fld_outlet_address").toString();
                    String strState = MyArrList_pin_location.get(position).get("fld_outlet_state").toString();
                    String strDist = MyArrList_pin_location.get(position).get("fld_outlet_district").toString();
                    String strTaluka = MyArrList_pin_location.get(position).get("fld_outlet_taluka").toString();
                    String strOutletCity = MyArrList_pin_location.get(position).get("fld_outlet_city").toString();
                    String strRemark = MyArrList_pin_location.get(position).get("fld_remark").toString();
                    String strLatitude = MyArrList_pin_location.get(position).get("fld_latitude").toString();
                    String strLongitude = MyArrList_pin_location.get(position).get("fld_longitude").toString();
                    String strDistName = MyArrList_pin_location.get(position).get("fld_dist_name").toString();
                    String strTerritory = MyArrList_pin_location.get(position).get("fld_name").toString();

                    String strGstNo = MyArrList_pin_location.get(position).get("fld_gst_no").toString();
                    String strDob = MyArrList_pin_location.get(position).get("fld_dob").toString();
                    String strAnniversary = MyArrList_pin_location.get(position).get("fld_anniversary_date").toString();
                    String strCompanyDetails = MyArrList_pin_location.get(position).get("fld_company_details").toString();
                    String strTurnOver = MyArrList_pin_location.get(position).get("fld_turn_over").toString();
                    String strEstablished = MyArrList_pin_location.get(position).get("fld_established_year").toString();
                    String strFirmType = MyArrList_pin_location.get(position).get("fld_firm_type").toString();
                    String strAccountantName = MyArrList_pin_location.get(position).get("fld_accountant_name").toString();
                    String strAccountantEmail = MyArrList_pin_location.get(position).get("fld_accountant_email").toString();
                    String strAadharNo = MyArrList_pin_location.get(position).get("fld_adhaar_no").toString();
                    String strPanNo = MyArrList_pin_location.get(position).get("fld_pan_no").toString();
                    String strOutletType = MyArrList_pin_location.get(position).get("fld_outlet_type").toString();
                    String strParent = MyArrList_pin_location.get(position).get("fld_main_dealer_name").toString();

                    Bundle bundle = new Bundle();
                    bundle.putString("fld_outlet_id", strOutletId);
                    bundle.putString("fld_outlet_name", strName);
                    bundle.putString("fld_outlet_person", strOwner);
                    bundle.putString("fld_fertilizer_licence", strLicence);
                    bundle.putString("fld_outletper_mobile", strOwnerMob);
                    bundle.putString("fld_outlet_mobile", strMobile);
                    bundle.putString("fld_outletper_email", strEmail);
                    bundle.putString("fld_pesticides_licence", strPestLicence);
                    bundle.putString("fld_outlet_address", strOutletAdd);
                    bundle.putString("fld_outlet_state", strState);
                    bundle.putString("fld_outlet_district", strDist);
                    bundle.putString("fld_outlet_taluka", strTaluka);
                    bundle.putString("fld_outlet_city", strOutletCity);
                    bundle.putString("fld_remark", strRemark);
                    bundle.putString("fld_latitude", strLatitude);
                    bundle.putString("fld_longitude", strLongitude);
                    bundle.putString("fld_dist_name", strDistName);
                    bundle.putString("fld_name", strTerritory);
                    // is_update "yes" is set only on this path; the tv_pin_location path opens the
                    // same fragment without it.
                    bundle.putString("is_update", "yes");

                    bundle.putString("fld_gst_no", strGstNo);
                    bundle.putString("fld_dob", strDob);
                    bundle.putString("fld_anniversary_date", strAnniversary);
                    bundle.putString("fld_company_details", strCompanyDetails);
                    bundle.putString("fld_turn_over", strTurnOver);
                    bundle.putString("fld_established_year", strEstablished);
                    bundle.putString("fld_firm_type", strFirmType);
                    bundle.putString("fld_accountant_name", strAccountantName);
                    bundle.putString("fld_accountant_email", strAccountantEmail);
                    bundle.putString("fld_adhaar_no", strAadharNo);
                    bundle.putString("fld_pan_no", strPanNo);
                    bundle.putString("fld_outlet_type", strOutletType);
                    bundle.putString("fld_main_dealer_name", strParent);
                    bundle.putString("fld_main_dealer_id", MyArrList_pin_location.get(position).get("fld_main_dealer_id").toString());

                    // Without an open punch, editing goes through the punch check instead of
                    // opening the details screen.
                    if (isAttend) {
                        Fragment_Outlet_Details fragment_outlet_details = new Fragment_Outlet_Details();
                        fragment_outlet_details.setArguments(bundle);
                        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                        ft.replace(R.id.content_frame, fragment_outlet_details);
                        ft.addToBackStack(null);
                        ft.commit();
                    } else {
                        checkPunchStatus();
                    }
                }
            });

            // Remarks need the outlet to be within its radius, an open punch and a non-zero fix,
            // in that order of checks.
            if (radius >= distance) {
                holder.imgPinLocation.setVisibility(View.VISIBLE);
                holder.ll_add_remark.setClickable(true);
                holder.ll_add_remark.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isAttend) {
                            if (latitude != 0.0 && longitude != 0.0) {
                                String strOutletId = MyArrList_pin_location.get(position).get("fld_outlet_id").toString();
                                Bundle bundle = new Bundle();
                                bundle.putString("outlet_id", strOutletId);
                                bundle.putDouble("latitude", latitude);
                                bundle.putDouble("longitude", longitude);
                                Fragment fragment_add_remark = new Fragment_Add_Remark();
                                fragment_add_remark.setArguments(bundle);
                                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                                // add keeps this list fragment in content_frame underneath the
                                // remark screen; the back stack entry removes the remark screen
                                // again.
                                ft.add(R.id.content_frame, fragment_add_remark);
                                ft.addToBackStack(null);
                                ft.commit();
                            } else {
                                Toast.makeText(getActivity(), "Please check your GPS connection and try again..!", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            checkPunchStatus();
                        }

                    }
                });
            } else {
                holder.imgPinLocation.setVisibility(View.GONE);
                // The pin is hidden and the remark area is not clickable while the outlet is
                // beyond its radius.
                holder.ll_add_remark.setClickable(false);
            }
        }

        @Override
        public int getItemCount() {
            return MyArrList_pin_location != null ? MyArrList_pin_location.size() : 0;
        }

        @Override
        public int getItemViewType(int position) {
            // Returning the position gives every row its own view type, so RecyclerView never
            // reuses a holder bound at one position for another.
            return position;
        }
    }

    /**
     * Looks up the row's views once when the holder is created, so binding only sets their text
     * and listeners.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name, tv_owner;
        ImageView imgPinLocation;
        LinearLayout ll_add_remark, ll_edit;

        public MyViewHolder(View itemView) {
            super(itemView);
            imgPinLocation = itemView.findViewById(R.id.imgPinLocation);
            tv_owner = itemView.findViewById(R.id.tv_owner);
            tv_name = itemView.findViewById(R.id.tv_name);
            ll_edit = itemView.findViewById(R.id.ll_edit);
            ll_add_remark = itemView.findViewById(R.id.ll_add_remark);
        }
    }

    /**
     * Fetches the last transaction again and shows the IN-punch prompt whenever the server answers
     * with status true, whatever that transaction's date or in/out status. Status false, HTTP
     * errors and network failures show no prompt. isAttend is not changed here.
     */
    public void checkPunchStatus() {
        ProgressDialog progressDialog = ClassGlobal.showProgressDialog(getContext(), "Please wait while loading...");
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", user_id);
        MyRetrofit.getRetrofitAPI().getLastTransaction(map).enqueue(new Callback<BaseRetroResponse<ModelDailyTrans>>() {
            @Override
            public void onResponse(Call<BaseRetroResponse<ModelDailyTrans>> call,
                                   Response<BaseRetroResponse<ModelDailyTrans>> response) {
                progressDialog.dismiss();
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getStatus())
                        showInPunchDialog();
                } else {
                    Toast.makeText(getContext(), "Request fail: " + response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BaseRetroResponse<ModelDailyTrans>> call, Throwable t) {
                progressDialog.dismiss();
            }
        });

    }// END checkPunchStatus

    private void showInPunchDialog() {
        // The positive button arms callAddInOutFunction before asking Act_Home for its selfie
        // dialog, so a location broadcast reaching localBroadcastReceiver afterwards sends the
        // punch. Later, or cancelling the dialog, leaves it unarmed.
        DialogInterface.OnClickListener dialogClickListener = (dialog, which) -> {
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    // The selfie dialog takes the selfie and the location fix and sends the punch;
                    // Act_Home then reopens this screen, which reads the punch again.
                    callAddInOutFunction = true;
                    actHome.showCustomSelfieDialog();
                    break;

                case DialogInterface.BUTTON_NEGATIVE:
                    break;
            }
        };

        // The dialog can be cancelled, and cancelling has the same effect as Later.
        new AlertDialog.Builder(getActivity()).setMessage("Currently you don't have an IN Punch. Do it now?")
                .setPositiveButton("IN", dialogClickListener)
                .setNegativeButton("Later", dialogClickListener)
                .setCancelable(true)
                .setTitle("Exit")
                .show();
    }
}
