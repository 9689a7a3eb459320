/*
 * Shows the authorized dealers for a state, district and taluka picked from three linked spinners,
 * and calls a dealer's mobile number when their row is tapped. When the view is created, the
 * fragment asks the home activity's location helper for a fix and loads states by POST. Choosing a
 * state loads its districts, and each district carries its own talukas. Choosing a taluka fetches
 * dealers through Retrofit, sending the three ids and the last latitude and longitude. A location
 * broadcast stores the coordinates, starts a geocode on a background thread and reloads the
 * states.
 */
package com.jaldevan.redeem;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldevan.ClassGlobal;
import com.jaldevan.R;
import com.jaldevan.databinding.FragmentDealerListBinding;
import com.jaldevan.making.activity.Act_Home;
import com.jaldevan.making.adapter.DealerListAdapter;
import com.jaldevan.model.BaseRetroResponse;
import com.jaldevan.model.ModelDealerlist;
import com.jaldevan.model.Model_Spinner_District;
import com.jaldevan.model.Model_Spinner_State;
import com.jaldevan.model.Model_Spinner_Taluka;
import com.jaldevan.utils.ClassConnectionDetector;
import com.jaldevan.utils.GetLocationUsingGoogleApi;
import com.jaldevan.utils.MyRetrofit;
import com.jaldevan.utils.Utilities;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Acts as the dealer adapter's click listener, so a tapped row arrives back in onItemClick with
 * its position in outletList.
 */
public class DealerList extends Fragment implements DealerListAdapter.ItemClickListener {
    /**
     * Each adapter wraps the matching list field below. Changing the list and calling
     * notifyDataSetChanged, or setting a new adapter over the same list, refreshes the spinner.
     */
    private ArrayAdapter<Model_Spinner_District> arrayadapter_district;
    private ArrayAdapter<Model_Spinner_State> arrayadapter_state;
    private ArrayAdapter<Model_Spinner_Taluka> arrayadapter_taluka;
    /**
     * After init, index 0 of each list is a placeholder whose id is "0". Every listener treats id
     * "0" as "nothing chosen".
     */
    private ArrayList<Model_Spinner_District> districtList = new ArrayList<>();
    private ArrayList<Model_Spinner_Taluka> talukaList = new ArrayList<>();
    private ArrayList<Model_Spinner_State> stateList = new ArrayList<>();

    FragmentDealerListBinding fragmentDealerListBinding;
    String data, user_name;
    private DealerListAdapter mAdapter;

    String user_id = "0";
    /**
     * The current spinner choices, sent as-is by getDealerList. "0" or "" means no real choice has
     * been made yet.
     */
    String districtId = "", talukaId = "", stateId = "";


    /**
     * This is the same list object the dealer adapter holds, so it is cleared and refilled in
     * place, never reassigned.
     */
    private List<ModelDealerlist> outletList = new ArrayList<>();
    /**
     * Stay empty strings until the first location broadcast. Until then getDealerList sends empty
     * latitude and longitude.
     */
    String strLat = "", strLong = "", strGeoAddress = "";
    ProgressDialog progressLocationDialog;

    private final ActivityResultLauncher<String> callPhonePermissionResult =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
            });


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Must run after the binding is inflated, because everything past the location block reads
     * fragmentDealerListBinding.
     */
    private void init() {

        try {
            // If this throws (for example when the home activity's helper is null), the outer
            // catch skips both registering the receiver and showing the location dialog.
            getLocation();
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // The receiver is registered on the activity's context rather than the
                    // fragment's, so it outlives the view unless onDestroyView unregisters it.
                    getActivity().registerReceiver(localBroadcastReceiverUpdate, new IntentFilter("com.jaldevan.ON_LOCATION_CHANGED"), Context.RECEIVER_NOT_EXPORTED);
                } else {
                    getActivity().registerReceiver(localBroadcastReceiverUpdate, new IntentFilter("com.jaldevan.ON_LOCATION_CHANGED"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Dismissed when the first location broadcast arrives. The user can cancel it, so the
            // screen stays usable when no location comes (location off or refused).
            progressLocationDialog = new ProgressDialog(getActivity());
            progressLocationDialog.setTitle(R.string.app_name);
            progressLocationDialog.setMessage("Getting your current location..!");
            progressLocationDialog.setCancelable(true);
            progressLocationDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Without a connection no states are requested, and the state spinner keeps only its
        // placeholder.
        if (new ClassConnectionDetector(getActivity()).isConnectingToInternet()) {
            // The request completes asynchronously, and Volley delivers its response on the main
            // thread after init returns. So the state adapter created just below already exists
            // when the response handler uses the spinner.
            getState();
        }

        arrayadapter_taluka = new ArrayAdapter<>(getActivity(), R.layout.spinner_dropdown, talukaList);
        arrayadapter_district = new ArrayAdapter<>(getActivity(), R.layout.spinner_dropdown, districtList);
        arrayadapter_state = new ArrayAdapter<>(getActivity(), R.layout.spinner_dropdown, stateList);

        talukaList.clear();
        talukaList.add(new Model_Spinner_Taluka("0", "Select Taluka *"));

        districtList.clear();
        // The district placeholder is given talukaList itself as its taluka list, so choosing it
        // copies talukaList onto itself.
        districtList.add(new Model_Spinner_District("0", "Select District *", talukaList));

        stateList.clear();
        stateList.add(new Model_Spinner_State("0", "Select State *"));

        fragmentDealerListBinding.spinnerStateName.setAdapter(arrayadapter_state);
        fragmentDealerListBinding.spinnerDistName.setAdapter(arrayadapter_district);
        fragmentDealerListBinding.spinnerTalukaName.setAdapter(arrayadapter_taluka);

        fragmentDealerListBinding.spinnerStateName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A spinner also reports its first layout as a selection of position 0, so the
                // placeholder branch runs once at startup as well as when the user goes back to
                // "Select State *".
                Model_Spinner_State model = (Model_Spinner_State) fragmentDealerListBinding.spinnerStateName.getSelectedItem();
                if (model != null) {
                    stateId = model.getState_id();
                    if (model.getState_id() != null && !model.getState_id().equals("0")) {
                        // Districts load asynchronously, and the district spinner keeps its old
                        // entries until ParseJSON_District_taluka replaces them.
                        get_district_taluka(stateId);
                    } else {
                        // Resets district to one placeholder, whose own taluka list holds only a
                        // taluka placeholder, and resets taluka to a single placeholder.
                        districtList.clear();
                        talukaList.clear();

                        ArrayList<Model_Spinner_Taluka> subDistrictList = new ArrayList<>();
                        subDistrictList.add(new Model_Spinner_Taluka("0", "Select Taluka *"));

                        districtList.add(new Model_Spinner_District("0", "Select District *", subDistrictList));
                        arrayadapter_district.notifyDataSetChanged();

                        arrayadapter_taluka.notifyDataSetChanged();
                        talukaList.clear();
                        talukaList.add(new Model_Spinner_Taluka("0", "Select Taluka *"));
                        // The new adapter still wraps talukaList. setAdapter puts the spinner back
                        // on position 0.
                        arrayadapter_taluka = new ArrayAdapter<>(getActivity(), R.layout.spinner_dropdown, talukaList);
                        fragmentDealerListBinding.spinnerTalukaName.setAdapter(arrayadapter_taluka);
                        arrayadapter_taluka.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        fragmentDealerListBinding.spinnerDistName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Model_Spinner_District model = (Model_Spinner_District) fragmentDealerListBinding.spinnerDistName.getSelectedItem();
                // A district entry's taluka list already starts with its own placeholder. For
                // talukas [A, B], talukaList becomes [Select Taluka *, A, B].
                districtId = model.getDistrict_id();
                if (!districtId.equals("0")) {

                    talukaList.clear();
                    talukaList.addAll(model.getTalukaList());
                    arrayadapter_taluka.notifyDataSetChanged();
                    // Setting the adapter again puts the selection back on the placeholder, so no
                    // dealer fetch starts until a real taluka is chosen.
                    fragmentDealerListBinding.spinnerTalukaName.setAdapter(arrayadapter_taluka);
                } else {
                    talukaList.clear();
                    talukaList.add(new Model_Spinner_Taluka("0", "Select Taluka *"));
                    arrayadapter_taluka = new ArrayAdapter<>(getActivity(), R.layout.spinner_dropdown, talukaList);
                    fragmentDealerListBinding.spinnerTalukaName.setAdapter(arrayadapter_taluka);
                    arrayadapter_taluka.notifyDataSetChanged();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        fragmentDealerListBinding.spinnerTalukaName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Model_Spinner_Taluka model = (Model_Spinner_Taluka) fragmentDealerListBinding.spinnerTalukaName.getSelectedItem();
                // Choosing the placeholder fetches nothing, so dealers from the previous taluka
                // stay on screen.
                talukaId = model.getTaluka_id();
                if (!talukaId.equals("0")) {

                    if (new ClassConnectionDetector(getActivity()).isConnectingToInternet()) {
                        getDealerList();
                    }


                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Rows have a fixed-size container, and a vertical linear layout shows one dealer per row.
        fragmentDealerListBinding.rvPinLocation.setHasFixedSize(true);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        fragmentDealerListBinding.rvPinLocation.setLayoutManager(mLayoutManager);
        fragmentDealerListBinding.rvPinLocation.setItemAnimator(new DefaultItemAnimator());

        // The adapter keeps the outletList reference, which is why getDealerList mutates that list
        // instead of replacing it.
        mAdapter = new DealerListAdapter(outletList, this::onItemClick);
        fragmentDealerListBinding.rvPinLocation.setAdapter(mAdapter);


    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated before init, because init wires the spinners and recycler view through this
        // binding.
        fragmentDealerListBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_dealer_list, container, false);
        init();
        return fragmentDealerListBinding.getRoot();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            // Catching here covers the case where registration in init never happened, since
            // unregistering an unknown receiver throws.
            getActivity().unregisterReceiver(localBroadcastReceiverUpdate);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Called from init and again on every location broadcast. The dialog can't be cancelled, so
     * the screen is blocked until the response or error callback dismisses it.
     */
    private void getState() {

        ProgressDialog prgDialog = new ProgressDialog(getActivity());
        prgDialog.setTitle(R.string.app_name);
        prgDialog.setMessage("Loading please wait..!!");
        prgDialog.setCancelable(false);
        prgDialog.show();


        StringRequest stringRequest = new StringRequest(Request.Method.POST, ClassGlobal.Base_Url + "get_state", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                prgDialog.dismiss();
                try {
                    // An empty array leaves only the placeholder. A JSONException keeps the states
                    // parsed so far. A reload replaces the states after the placeholder.
                    JSONArray jsonArray = new JSONArray(response);
                    if (jsonArray.length() > 0) {
                        // Removes everything after index 0 so the placeholder survives. For
                        // [placeholder, S1, S2] and a reply of three states, the list becomes
                        // [placeholder, X, Y, Z].
                        stateList.subList(1, stateList.size()).clear();

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            stateList.add(new Model_Spinner_State(jsonObject.getString("fld_state_id"), jsonObject.getString("fld_name")));
                            // The adapter is rebuilt over the same stateList on each iteration.
                            // Each setAdapter moves the spinner back to the placeholder, so a
                            // reload drops the user's state choice.
                            arrayadapter_state = new ArrayAdapter<>(getActivity(), R.layout.spinner_dropdown, stateList);
                            fragmentDealerListBinding.spinnerStateName.setAdapter(arrayadapter_state);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                prgDialog.dismiss();
                ClassGlobal.showResponseError(getActivity(), error, null);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> param = new HashMap<>();
                // States are requested with a fixed user_id of "0", not the user_id field.
                param.put("user_id", "0");
                return param;
            }
        };

        // 25-second timeout with Volley's default retry count. A backoff multiplier of 1.0 keeps
        // every retry at the same 25 seconds.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(25000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, 1.0f));
        // A new request queue is built for each request instead of reusing a shared one.
        Volley.newRequestQueue(getActivity()).add(stringRequest);

    }

    /**
     * Posts the chosen state id and passes the raw reply to ParseJSON_District_taluka. The
     * blocking dialog is dismissed on both success and error.
     */
    private void get_district_taluka(final String str_state) {
        final ProgressDialog prgDialog = new ProgressDialog(getActivity());
        prgDialog.setTitle(R.string.app_name);
        prgDialog.setMessage("Loading please wait..");
        prgDialog.setCancelable(false);
        prgDialog.show();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, ClassGlobal.Base_Url + "get_district_taluka", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                prgDialog.dismiss();
                ParseJSON_District_taluka(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                prgDialog.dismiss();
                ClassGlobal.showResponseError(getActivity(), error, null);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> param = new HashMap<>();
                param.put("user_id", "0");
                param.put("state_id", str_state);
                return param;
            }
        };

        stringRequest.setRetryPolicy(new DefaultRetryPolicy(25000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, 1.0f));
        Volley.newRequestQueue(getActivity()).add(stringRequest);
    }

    /**
     * Expects an array of districts, each with fld_dist_id, fld_dist_name and a "taluka" array of
     * fld_taluka_id and fld_name. An empty array leaves districtList as it was. An exception
     * mid-loop skips the notify and setAdapter below.
     */
    private void ParseJSON_District_taluka(String response) {
        try {

            JSONArray jsonArray = new JSONArray(response);
            if (jsonArray.length() > 0) {

                districtList.clear();

                // The district placeholder gets its own list holding only a taluka placeholder, so
                // choosing it leaves one entry in the taluka spinner.
                ArrayList<Model_Spinner_Taluka> subDistrictList = new ArrayList<>();
                subDistrictList.add(new Model_Spinner_Taluka("0", "Select Taluka *"));

                districtList.add(new Model_Spinner_District("0", "Select District *", subDistrictList));

                for (int i = 0; i < jsonArray.length(); i++) {

                    JSONObject obj = jsonArray.getJSONObject(i);

                    JSONArray jsonArray1 = obj.getJSONArray("taluka");
                    // Each district builds a separate taluka list that starts with a placeholder.
                    // This is the list the district listener later copies into talukaList.
                    ArrayList<Model_Spinner_Taluka> subDistrictLists = new ArrayList<>();
                    subDistrictLists.add(new Model_Spinner_Taluka("0", "Select Taluka *"));
                    for (int k = 0; k < jsonArray1.length(); k++) {
                        subDistrictLists.add(new Model_Spinner_Taluka(jsonArray1.getJSONObject(k).getString("fld_taluka_id"), jsonArray1.getJSONObject(k).getString("fld_name")));
                    }

                    districtList.add(new Model_Spinner_District(obj.getString("fld_dist_id"), obj.getString("fld_dist_name"), subDistrictLists));

                }
            }
            // setAdapter puts the district spinner back on its placeholder, which in turn resets
            // the taluka spinner through the district listener.
            arrayadapter_district.notifyDataSetChanged();
            fragmentDealerListBinding.spinnerDistName.setAdapter(arrayadapter_district);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(int position) {
        // The position indexes outletList, the list the adapter renders. Rows without a mobile
        // number do nothing when tapped.
        ModelDealerlist selectedItem = outletList.get(position);
        if (selectedItem.getFldOutletperMobile() != null)
            startCallIntent(selectedItem.getFldOutletperMobile());
    }

    private void startCallIntent(String fldOutletperMobile) {
        ClassGlobal.startCall(getActivity(), fldOutletperMobile);
    }

    /**
     * Sends stateId, districtId, talukaId and the last known coordinates. The dialog can't be
     * cancelled and is dismissed in every callback path and in the catch.
     */
    private void getDealerList() {

        ProgressDialog prgDialog = new ProgressDialog(getActivity());
        prgDialog.setTitle(R.string.app_name);
        prgDialog.setMessage("Loading please wait..");
        prgDialog.setCancelable(false);
        prgDialog.show();


        try {
            HashMap<String, String> param = new HashMap<>();
            param.put("stateId", stateId);
            param.put("districtId", districtId);
            param.put("talukaId", talukaId);
            param.put("latitude", strLat);
            param.put("longitude", strLong);
            MyRetrofit.getRetrofitAPI().getAuthorizedDealer(param).enqueue(new Callback<BaseRetroResponse<List<ModelDealerlist>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<List<ModelDealerlist>>> call, retrofit2.Response<BaseRetroResponse<List<ModelDealerlist>>> response) {
                    prgDialog.dismiss();
                    // Outcomes are: HTTP 200 with status true and a non-empty result replaces the
                    // dealers; status true with an empty result shows a toast and clears them;
                    // status false or a null body shows the server message, if any, and clears
                    // them; any other HTTP code shows a toast and keeps the current dealers.
                    if (response.code() == 200) {
                        if (response.body() != null && response.body().getStatus()) {
                            if (response.body().getResult() != null && response.body().getResult().size() > 0) {
                                // The keyboard is hidden only when dealers are actually shown.
                                ClassGlobal.hideKeyboard(getActivity());
                                Utilities.dismissProgressDialog();

                                // The taluka's dealers replace those in outletList, the same list
                                // the adapter was built with, so notifyDataSetChanged is enough to
                                // show them.
                                outletList.clear();
                                outletList.addAll(response.body().getResult());
                                mAdapter.notifyDataSetChanged();
                            } else {
                                if (response.body().getMessage() != null)
                                    Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                else
                                    Toast.makeText(getActivity(), "Something Went Wrong", Toast.LENGTH_SHORT).show();
                                outletList.clear();
                                mAdapter.notifyDataSetChanged();
                            }
                        } else {
                            if (response.body() != null && response.body().getMessage() != null)
                                Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            outletList.clear();
                            mAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // The list is left unchanged here, so dealers from the previous taluka
                        // stay visible.
                        Toast.makeText(getActivity(), "Something Went Wrong", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<List<ModelDealerlist>>> call, Throwable t) {
                    if (prgDialog != null) prgDialog.dismiss();
                    Utilities.dismissProgressDialog();
                    // Network or conversion failures keep the current dealers and hand the
                    // throwable to the shared error display.
                    ClassGlobal.showResponseError(getActivity(),t,null);
                }
            });


        } catch (Exception e) {
            // Reached only if building or enqueuing the call throws synchronously. The callbacks
            // above cover every later outcome.
            prgDialog.dismiss();
            Utilities.dismissProgressDialog();
            e.printStackTrace();
        }
    }


    /**
     * Resets the helper's static counters before each request, so every call to this method starts
     * a fresh counted round of updates. The helper itself lives as a static field on Act_Home.
     */
    private void getLocation() {
        GetLocationUsingGoogleApi.locationCallCount = 0;
        GetLocationUsingGoogleApi.locationRequestCount = 0;
        GetLocationUsingGoogleApi.checkLocationForCount = true;
        Act_Home.getLocationUsingGoogleApi.mRequestLocationUpdates();
    }

    /**
     * Each broadcast stores the coordinates, dismisses the location dialog, starts a reverse
     * geocode in the background and reloads the states.
     */
    BroadcastReceiver localBroadcastReceiverUpdate = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // Missing extras default to 0.0, which is stored like any other coordinate.
                double latitude = intent
                        .getDoubleExtra("latitude", 0.0);
                double longitude = intent.getDoubleExtra("longitude",
                        0.0);
                strLat = String.valueOf(latitude);
                strLong = String.valueOf(longitude);

                // Dismissing an already dismissed dialog is harmless, so every broadcast may run
                // this.
                if (progressLocationDialog != null) {
                    progressLocationDialog.dismiss();
                }
                final Geocoder geocoder = new Geocoder(getActivity(), Locale.getDefault());
                // Geocoder.getFromLocation blocks, so it runs on its own thread. strGeoAddress is
                // written from that thread.
                new Thread(() -> {
                try {
                    // Asks for at most one address and uses only the first. An IOException here
                    // leaves strGeoAddress as it was; the states are reloaded regardless.
                    List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);

                    if (addresses != null && addresses.size() > 0) {
                        // getAddressLine returns null when the line is absent. A missing line or
                        // city is turned into the text "null" by the string concatenation below.
                        String address1 = addresses.get(0).getAddressLine(0);
                        String address2 = addresses.get(0).getAddressLine(1);
                        String city = addresses.get(0).getLocality();

                        strGeoAddress = address1 + "," + address2 + "," + city;
                    }

                } catch (IOException | IllegalArgumentException e) {
                    e.printStackTrace();
                }
                }).start();

                // Both values were just produced by String.valueOf, so the states are reloaded on
                // every broadcast.
                if (strLat != null && strLong != null) {
                    getState();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
}
