/*
 * Shows a farmer profile form and sends it to the server. The form has text fields, linked state,
 * district and taluka spinners, a person-category spinner, and multi-select dialogs for crops
 * (with acres), products and irrigation. Lookup lists come from POST endpoints through one Volley
 * queue. The stored profile is fetched with Retrofit and mirrored into the JALDEVAN
 * SharedPreferences, which updateDetail reads back to fill the form and to choose between SUBMIT
 * and UPDATE modes. A valid submit registers a receiver for the ON_LOCATION_CHANGED broadcast,
 * requests a location and posts the form once coordinates arrive. Selections are kept as list
 * positions in SparseBooleanArrays and flattened into comma-joined id strings before sending.
 */
package com.jaldevan.redeem;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.location.Address;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldevan.ClassGlobal;
import com.jaldevan.R;
import com.jaldevan.making.activity.Act_Home;
import com.jaldevan.model.BaseRetroResponse;
import com.jaldevan.model.CropDetails;
import com.jaldevan.model.FarmerProfileModel;
import com.jaldevan.model.IrrigationDetails;
import com.jaldevan.model.Model_Spinner_District;
import com.jaldevan.model.Model_Spinner_State;
import com.jaldevan.model.Model_Spinner_Taluka;
import com.jaldevan.model.PersonCategory;
import com.jaldevan.model.ProductMaster;
import com.jaldevan.utils.ClassConnectionDetector;
import com.jaldevan.utils.DateTimeUtils;
import com.jaldevan.utils.GetLocationUsingGoogleApi;
import com.jaldevan.utils.MyLocationHelper;
import com.jaldevan.utils.MyRetrofit;
import com.jaldevan.utils.RetrofitAPI;
import com.jaldevan.utils.Utilities;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Implements DateTimeUtils.SetDateTime so the birth-date picker started from etFarmerDob can hand
 * its result back through setDate; setTime has nothing to do here and is empty.
 */
public class FragmentFarmerProfile extends Fragment implements DateTimeUtils.SetDateTime{

    /**
     * When true, the district and irrigation lookups re-apply str_district and strIrrigationId
     * after they load, on top of the UPDATE and SUBMIT mode handling.
     */
    boolean is_autoselected=false;
    /**
     * Backing lists for the crop, irrigation and product pickers, filled by
     * getCropAndIrigationDetails. Their positions are the keys stored in the matching
     * SparseBooleanArrays, so clearing or reordering a list changes what a stored selection points
     * at.
     */
    ArrayList<CropDetails> arrayListCropDetails = new ArrayList<CropDetails>();
    ArrayList<IrrigationDetails> arrayListIrrigationDetails = new ArrayList<IrrigationDetails>();
    ArrayList<ProductMaster> arrayListproductMaster = new ArrayList<ProductMaster>();

    ArrayAdapter<CropDetails> arrayAdapterCropDetails;
    RecyclerViewAdapterCrop recyclerViewAdapterCrop;
    RecyclerViewAdapterProduct recyclerViewAdapterProduct;
    RecyclerViewAdapterCategory recyclerViewAdapterCategory;

    /**
     * Spinner data for the location cascade. Index 0 of each list is a placeholder row with id
     * "0", which the submit checks treat as nothing selected.
     */
    private ArrayList<Model_Spinner_District> districtList = new ArrayList<Model_Spinner_District>();
    private ArrayList<Model_Spinner_Taluka> talukaList = new ArrayList<Model_Spinner_Taluka>();
    private ArrayList<Model_Spinner_State> stateList = new ArrayList<Model_Spinner_State>();
    private ArrayAdapter<Model_Spinner_State> arrayadapter_state;
    private ArrayAdapter<Model_Spinner_District> arrayadapter_district;
    private ArrayAdapter<Model_Spinner_Taluka> arrayadapter_taluka;

    private ArrayAdapter<PersonCategory> categoryArrayAdapter;
    /**
     * The inflated form layout; init and updateDetail find their views through it, so both must
     * run after onCreateView has assigned it.
     */
    View rootview;
    Spinner spinner_dist_name,spinner_taluka_name,spinner_state_name,spinner_irrigation, spinner_spicial_person_cate;
    TextView tvCrop, tvProduct, tvCategory;
    EditText etFarmerDob;
    EditText etmeetingLocation, etContactPersonName, etRemark;

    EditText et_name, et_address, et_mobile_no,et_mobile_no2,et_product_used, et_village,et_email;
    String str_farmer_name, str_address, str_mobile_no, str_mobile_no2, str_village,str_email;
    Button btn_submit;
    ClassConnectionDetector cd;
    /**
     * user_id starts as "0" but init replaces it with the stored value, or an empty string when
     * none is stored. str_district and str_taluka follow the spinner listeners and are sent as
     * they are. The fld_ fields hold the profile that updateDetail reads back from
     * SharedPreferences.
     */
    String str_district="", str_taluka="", user_id="0", is_update, user_name,fld_farmer_id,fld_farmer_name,fld_farmer_address, fld_farmer_mobile, fld_farmer_mobile2,fld_farmer_email,fld_farmer_state,fld_farmer_district,fld_farmer_taluka,fld_farmer_city,fld_crop_id,fld_acre,fld_used_product,fld_product_id, fld_irrigation_id, strFarmerDob="", fld_farmer_dob;
    Utilities utilities;

    String fld_contact_person_name,fld_meeting_location,fld_remark,fld_category_id;
    /**
     * str_state is set by the state spinner and by updateDetail. str_spicial_personcate holds the
     * chosen person-category id, and the submit check rejects both "" and the placeholder "0".
     */
    String str_state="", str_spicial_personcate="";
    private Location location;
    private MyLocationHelper locationHelper;
    private String regEx = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";

    //Category Data
    ArrayList<PersonCategory> categoryArrayList = new ArrayList<PersonCategory>();

    /**
     * Remembered spinner positions. setStateSelected and setTalukaSelected keep the previous value
     * when no id matches, so a failed lookup reselects the last position used.
     */
    int selectedStatePosition=0;
    int selectedTalukaPosition=0;
    double latitude;
    double longitude;

    /**
     * Each array holds only selected positions mapped to true, because unselecting deletes the
     * key. size() therefore equals the number of selected rows, which the submit checks test. Keys
     * stay sorted, so labels and id strings follow list order, not tap order.
     */
    private SparseBooleanArray sparseBooleanArrayCrop = new SparseBooleanArray();
    private SparseBooleanArray sparseBooleanArrayProduct = new SparseBooleanArray();
    private SparseBooleanArray sparseBooleanArrayCategory = new SparseBooleanArray();

    /**
     * Comma-joined results of the pickers, for example selectedCropId "4,7" with selectedAcers
     * "2,3.5". The i-th acre value belongs to the i-th crop id.
     */
    String selectedCropId ="", selectedAcers="";
    String selectedProductId ="";
    String strIrrigationId ="";
    /**
     * Stays "0" until the irrigation spinner reports an item or the irrigation dialog or
     * setCategorySelected writes a comma-joined list; whichever runs last is what gets sent.
     */
    String selectedIrrigationId ="0";
    String currentProductUsed="";
    /**
     * Wait dialog shown by showDialog; the receivers and the timeout runnable close it, each
     * checking isShowing first.
     */
    ProgressDialog dialog;
    /**
     * Seconds to wait for a location after submit; init reads it from preferences with a default
     * of 30, which showDialog turns into 30000 ms.
     */
    int locationTryTimeout;
    /**
     * Timer behind showDialog. Each receiver removes progressRunnable before anything else, so a
     * location that arrives in time cancels the fallback.
     */
    private Handler pdCanceller;
    private Runnable progressRunnable;
    /**
     * Set by the submit button after it requests a location. The receivers send only while it is
     * true and clear it on every broadcast, so one press leads to at most one post even if several
     * location broadcasts follow.
     */
    boolean callSubmitFunction=false;

    /**
     * Lenient Gson accepts JSON that strict parsing would reject, such as unquoted names, when the
     * Retrofit converter reads responses.
     */
    Gson gson = new GsonBuilder().setLenient().create();
    /**
     * Logs full request and response bodies at warn level under the tag "Retro".
     */
    HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
        @Override
        public void log(String message) {
            Log.w("Retro", message);
        }
    }).setLevel(HttpLoggingInterceptor.Level.BODY);
    /**
     * Allows up to five minutes each for connecting and reading before the call fails.
     */
    OkHttpClient client = new OkHttpClient.Builder().connectTimeout(5L, TimeUnit.MINUTES)
            .readTimeout(5L, TimeUnit.MINUTES).addInterceptor(interceptor).build();
    Retrofit retrofit;
    /**
     * Builds the Retrofit service once, when the fragment is constructed, against
     * ClassGlobal.Base_Url with the client and Gson above. getFarmerDetails uses
     * MyRetrofit.getRetrofitAPI() instead.
     */
    RetrofitAPI apiService = (retrofit = new Retrofit.Builder().baseUrl(ClassGlobal.Base_Url).client(client)
            .addConverterFactory(GsonConverterFactory.create(gson)).build()).create(RetrofitAPI.class);


    /**
     * getFarmerDetails only queues its request and getLocation primes latitude and longitude
     * before init binds the views. The Retrofit callback runs later on the main thread, after
     * init, so the updateDetail it calls can write into bound views. The direct updateDetail at
     * the end fills the form at once from whatever SharedPreferences already holds, and it must
     * follow init because it sets btn_submit and the EditTexts.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.xml_farmer_registration, container, false);
        getArguments();
        getFarmerDetails();
        getLocation();
        init();
        updateDetail();

        return rootview;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The helper reports through locationUpdateListener, whose updates supply the state and
        // locality names used to preselect spinners in SUBMIT mode.
        locationHelper = new MyLocationHelper(getContext(), locationUpdateListener);

    }

    //Bindview
    private void init() {
        // The header and menu views belong to the host activity, so they are found through
        // getActivity() rather than rootview.
        TextView tv_header = getActivity().findViewById(R.id.tv_logo);
        tv_header.setVisibility(View.VISIBLE);
        tv_header.setText("FARMER Profile");
        LinearLayout ll_updatechecklevel = getActivity().findViewById(R.id.ll_logo);
        LinearLayout ll_menu = getActivity().findViewById(R.id.ll_menu);
        ll_menu.setVisibility(View.VISIBLE);
        ll_updatechecklevel.setVisibility(View.VISIBLE);
        // The same JALDEVAN preferences file backs the whole profile flow: the user id and timeout
        // read here, the profile fields read by updateDetail, and the values staged by the send
        // methods.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("JALDEVAN", Context.MODE_PRIVATE);
        user_id = sharedPreferences.getString("user_id", "");
        user_name = sharedPreferences.getString("user_name", "");
        locationTryTimeout = sharedPreferences.getInt("locationTryTimeout", 30);
        utilities = new Utilities(getActivity());

        cd = new ClassConnectionDetector(getActivity());
        arrayadapter_state = new ArrayAdapter<Model_Spinner_State>(getActivity(), R.layout.spinner_dropdown, stateList);
        arrayadapter_district = new ArrayAdapter<Model_Spinner_District>(getActivity(), R.layout.spinner_dropdown, districtList);
        arrayadapter_taluka = new ArrayAdapter<Model_Spinner_Taluka>(getActivity(), R.layout.spinner_dropdown, talukaList);
        categoryArrayAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_dropdown, categoryArrayList);
        // The category placeholder goes in before getPersonCategory appends server rows, so it
        // always stays at position 0.
        categoryArrayList.add(new PersonCategory("0", "Select Person Category"));
        arrayAdapterCropDetails = new ArrayAdapter<CropDetails>(getActivity(), R.layout.spinner_dropdown, arrayListCropDetails);

        et_name = rootview.findViewById(R.id.et_farmer_name);
        et_address = rootview.findViewById(R.id.et_address);
        et_mobile_no = rootview.findViewById(R.id.et_mobile_no);
        et_mobile_no2 = rootview.findViewById(R.id.et_mobile_no2);
        et_village = rootview.findViewById(R.id.et_village);
        et_email = rootview.findViewById(R.id.et_email);
        et_product_used = rootview.findViewById(R.id.et_product_used);
        spinner_spicial_person_cate = rootview.findViewById(R.id.spinner_spicial_person_cate);
        spinner_irrigation = rootview.findViewById(R.id.spinner_irrigation);
        spinner_dist_name = rootview.findViewById(R.id.spinner_dist_name);
        spinner_taluka_name = rootview.findViewById(R.id.spinner_taluka_name);
        spinner_state_name = rootview.findViewById(R.id.spinner_state_name);
        tvCrop = rootview.findViewById(R.id.tvCrop);
        tvProduct = rootview.findViewById(R.id.tvProduct);
        etContactPersonName = rootview.findViewById(R.id.etContactPersonName);
        etmeetingLocation = rootview.findViewById(R.id.etmeetingLocation);
        etRemark = rootview.findViewById(R.id.et_remark);
        etFarmerDob = rootview.findViewById(R.id.etFarmerDob);

        etFarmerDob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateTimeUtils dateTimeUtils = new DateTimeUtils(getActivity(), getActivity(), FragmentFarmerProfile.this);
                dateTimeUtils.setDateOfBirthDate("dd-MM-yyyy");
            }
        });

        btn_submit = rootview.findViewById(R.id.btn_submit);

        arrayadapter_district = new ArrayAdapter<Model_Spinner_District>(getActivity(), R.layout.spinner_dropdown, districtList);
        arrayadapter_district.setDropDownViewResource(R.layout.spinner_dropdown);

        arrayadapter_state = new ArrayAdapter<Model_Spinner_State>(getActivity(), R.layout.spinner_dropdown, stateList);
        arrayadapter_state.setDropDownViewResource(R.layout.spinner_dropdown);

        // The placeholder district carries its own one-row taluka list, so selecting it leaves the
        // taluka spinner showing only "Select Taluka".
        ArrayList<Model_Spinner_Taluka> defaultTalukaList = new ArrayList<Model_Spinner_Taluka>();
        defaultTalukaList.add(new Model_Spinner_Taluka("0", "Select Taluka"));
        districtList.clear();
        districtList.add(new Model_Spinner_District("0", "Select District", defaultTalukaList));

        stateList.clear();
        stateList.add(new Model_Spinner_State("0", "Select State"));


        arrayadapter_taluka = new ArrayAdapter<Model_Spinner_Taluka>(getActivity(), R.layout.spinner_dropdown,talukaList);
        arrayadapter_taluka.setDropDownViewResource(R.layout.spinner_dropdown);

        spinner_state_name.setAdapter(arrayadapter_state);
        spinner_dist_name.setAdapter(arrayadapter_district);
        spinner_taluka_name.setAdapter(arrayadapter_taluka);
        spinner_spicial_person_cate.setAdapter(categoryArrayAdapter);

        // Lookups start only when a connection is reported. Offline, the spinners keep their
        // placeholders and the pickers stay empty. The three requests run side by side, each with
        // its own progress dialog.
        if (cd.isConnectingToInternet()) {
            getCropAndIrigationDetails();
            getPersonCategory();
            getState();

        }

        // The three adapter fields now point at fresh adapters over the same lists. The spinners
        // keep the adapters attached above until a later setAdapter call attaches whatever the
        // field holds at that moment.
        arrayadapter_district = new ArrayAdapter<Model_Spinner_District>(getActivity(), R.layout.spinner_dropdown, districtList);
        arrayadapter_taluka = new ArrayAdapter<Model_Spinner_Taluka>(getActivity(), R.layout.spinner_dropdown, talukaList);
        arrayadapter_state = new ArrayAdapter<Model_Spinner_State>(getActivity(), R.layout.spinner_dropdown, stateList);
        // Any row, including the placeholder, copies its id into str_spicial_personcate; the
        // submit check rejects the placeholder id "0".
        spinner_spicial_person_cate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                PersonCategory personCategory = (PersonCategory) spinner_spicial_person_cate.getSelectedItem();
                str_spicial_personcate = personCategory.getFld_category_id();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // A null item, as with an empty irrigation list, leaves selectedIrrigationId unchanged.
        spinner_irrigation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                IrrigationDetails irrigationDetails = (IrrigationDetails) spinner_irrigation.getSelectedItem();
                if (irrigationDetails!=null){
                    selectedIrrigationId = irrigationDetails.getFld_id();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Both labels open multi-select dialogs. The product label passes true, which picks the
        // product branch of openMultiSelectionDialogProduct.
        tvCrop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openMultiSelectionDialog(tvCrop);
            }
        });
        tvProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openMultiSelectionDialogProduct(tvProduct, true);

            }
        });

        // Trims every text field and takes ids from the three location spinners, using "0" when a
        // spinner has no item. The checks then run in a fixed order, and the first failure shows a
        // toast and stops.
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                str_farmer_name = et_name.getText().toString().trim();
                str_address = et_address.getText().toString().trim();
                str_mobile_no = et_mobile_no.getText().toString().trim();
                str_mobile_no2 = et_mobile_no2.getText().toString().trim();
                str_village = et_village.getText().toString().trim();
                str_email = et_email.getText().toString().trim();
                strFarmerDob = etFarmerDob.getText().toString().trim();

                Model_Spinner_State state;
                String state_id="0";
                state = (Model_Spinner_State) spinner_state_name.getSelectedItem();
                if (state != null) {
                    state_id = state.getState_id();
                }

                String district_id="0";
                Model_Spinner_District dist = (Model_Spinner_District) spinner_dist_name.getSelectedItem();
                if (dist != null) {
                    district_id = dist.getDistrict_id();
                }
                String taluka_id="0";
                Model_Spinner_Taluka taluka = (Model_Spinner_Taluka) spinner_taluka_name.getSelectedItem();
                if (taluka != null) {
                    taluka_id = taluka.getTaluka_id();
                }


                if (str_farmer_name.length() == 0) {
                    Toast.makeText(getActivity(), "Please Enter Farmer Name", Toast.LENGTH_SHORT).show();
                } else if (str_address.length() == 0) {
                    Toast.makeText(getActivity(), "Please Enter Address", Toast.LENGTH_SHORT).show();
                } else if (str_mobile_no.length() < 10) {
                    Toast.makeText(getActivity(), "Please Enter Valid Mobile No.", Toast.LENGTH_SHORT).show();
                }else if (str_mobile_no2.length() > 0 && str_mobile_no2.length() < 10) {
                    Toast.makeText(getActivity(), "Please Enter Valid Alternate Mobile No.", Toast.LENGTH_SHORT).show();
                }else if (str_email.length() > 0 && !str_email.matches(regEx)) {
                    Toast.makeText(getActivity(), "Please Enter Valid Email Id.!", Toast.LENGTH_SHORT).show();
                } else if (str_village.length() == 0) {
                    et_village.requestFocus();
                    Toast.makeText(getActivity(), "Please Enter Village Name", Toast.LENGTH_SHORT).show();
                } else if (state_id != null && state_id.equals("0")) {
                    Toast.makeText(getActivity(), "Please Select State", Toast.LENGTH_SHORT).show();
                } else if (district_id != null && district_id.equals("0")) {
                    Toast.makeText(getActivity(), "Please Select District", Toast.LENGTH_SHORT).show();
                } else if (taluka_id != null && taluka_id.equals("0")) {
                    Toast.makeText(getActivity(), "Please Select Taluka", Toast.LENGTH_SHORT).show();
                } else if (str_spicial_personcate.length() == 0 || str_spicial_personcate.equals("0")) {
                    Toast.makeText(getActivity(), "Please Select Person Category", Toast.LENGTH_SHORT).show();
                } else if (sparseBooleanArrayCrop.size() == 0) {
                    Toast.makeText(getActivity(), "Please Select Crop", Toast.LENGTH_SHORT).show();
                } else if (sparseBooleanArrayProduct.size() == 0) {
                    Toast.makeText(getActivity(), "Please Select Products(उत्पादने)", Toast.LENGTH_SHORT).show();
                } else if (etRemark.length() == 0) {
                    Toast.makeText(getActivity(), "Please Enter Remark", Toast.LENGTH_SHORT).show();
                } else {

                    // The mode comes from the label that updateDetail set. "UPDATE" registers
                    // localBroadcastReceiverUpdate and any other label registers
                    // localBroadcastReceiver. A registration error is only logged, and the
                    // location request still goes ahead.
                    if (btn_submit.getText().equals("UPDATE")) {
                        try {
                            // From API 26 the overload that takes flags is used, passing
                            // RECEIVER_NOT_EXPORTED with the ON_LOCATION_CHANGED filter.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                getActivity().registerReceiver(localBroadcastReceiverUpdate, new IntentFilter("com.jaldevan.ON_LOCATION_CHANGED"), Context.RECEIVER_NOT_EXPORTED);
                            } else {
                                getActivity().registerReceiver(localBroadcastReceiverUpdate, new IntentFilter("com.jaldevan.ON_LOCATION_CHANGED"));
                            }
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                getActivity().registerReceiver(localBroadcastReceiver, new IntentFilter("com.jaldevan.ON_LOCATION_CHANGED"), Context.RECEIVER_NOT_EXPORTED);
                            } else {
                                getActivity().registerReceiver(localBroadcastReceiver, new IntentFilter("com.jaldevan.ON_LOCATION_CHANGED"));
                            }
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                    }

                  // The order matters. The wait dialog and its timeout are set up first, then the
                  // static counters on GetLocationUsingGoogleApi are reset and updates are
                  // requested, and only then is callSubmitFunction set. Broadcasts are delivered
                  // on the main thread after this handler returns, so the flag is already true
                  // when a receiver handles the location.
                  showDialog();
                    GetLocationUsingGoogleApi.locationCallCount = 0;
                    GetLocationUsingGoogleApi.locationRequestCount = 0;
                    GetLocationUsingGoogleApi.checkLocationForCount = true;
                    Act_Home.getLocationUsingGoogleApi.mRequestLocationUpdates();
                    callSubmitFunction=true;
                }
            }
        });


        // Copies the chosen district's own taluka list into talukaList, reattaches the taluka
        // adapter and reselects str_taluka. For the placeholder district that list holds only
        // "Select Taluka".
        spinner_dist_name.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Model_Spinner_District dist = (Model_Spinner_District) spinner_dist_name.getSelectedItem();

                if (dist != null) {
                    str_district = dist.getDistrict_id();
                    talukaList.clear();

                    talukaList.addAll(dist.getTalukaList());

                    arrayadapter_taluka.notifyDataSetChanged();
                    spinner_taluka_name.setAdapter(arrayadapter_taluka);
                    setTalukaSelected(str_taluka);
                }

                // In UPDATE mode the stored fld_farmer_taluka is then selected by id; the getCount
                // guard skips a position the adapter does not have.
                if (is_update != null)
                {
                    if (is_update.equals("yes"))
                    {
                        for (int i = 0; i < talukaList.size(); i++) {

                            String taluka_id = talukaList.get(i).getTaluka_id();
                            if (fld_farmer_taluka.equals(taluka_id)) {
                                if (spinner_taluka_name.getAdapter().getCount() > i) {
                                    spinner_taluka_name.setSelection(i, false);
                                }
                            }
                        }
                    }
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // The chosen taluka id is kept in str_taluka, which is the value both send methods post as
        // "taluka".
        spinner_taluka_name.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                Model_Spinner_Taluka dist = (Model_Spinner_Taluka) spinner_taluka_name.getSelectedItem();
                if (dist != null) {
                    str_taluka = dist.getTaluka_id();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // A real state stores its id and loads that state's districts. The placeholder state
        // resets districtList to the placeholder district alone.
        spinner_state_name.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    Model_Spinner_State state = (Model_Spinner_State) spinner_state_name.getSelectedItem();
                    if (state != null) {
                        if (!state.getState_id().equals("0")) {
                        str_state=state.getState_id();
                        get_district_taluka(str_state);
                    }else {

                        districtList.clear();
                        talukaList.clear();

                        // This local list hides the field of the same name, so the field is only
                        // cleared above. The taluka spinner is refilled when the district
                        // spinner's listener handles its new selection.
                        ArrayList<Model_Spinner_Taluka> talukaList = new ArrayList<Model_Spinner_Taluka>();
                        talukaList.add(new Model_Spinner_Taluka("0", "Select Taluka"));
                        districtList.clear();
                        districtList.add(new Model_Spinner_District("0", "Select District", talukaList));

                        spinner_dist_name.setAdapter(arrayadapter_district);



                        }


                    }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });



    }

    /**
     * SUBMIT-mode receiver. It cancels the pending timeout first. If a submit is waiting, it
     * closes the wait dialog and sends the latitude and longitude extras, which default to 0 when
     * missing, and a 0 makes the sender show the location alert instead of posting. The flag is
     * cleared on both branches.
     */
    BroadcastReceiver localBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            try {
                if(progressRunnable!=null&&pdCanceller!=null)
                    pdCanceller.removeCallbacks(progressRunnable);

                if (callSubmitFunction) {
                    if(dialog!=null&&dialog.isShowing())
                        dialog.dismiss();

                    double latitude = intent.getDoubleExtra("latitude", 0);
                    double longitude = intent.getDoubleExtra("longitude", 0);
                    update_farmer_details(latitude, longitude);
                    callSubmitFunction = false;
                } else {
                    callSubmitFunction = false;
                }
            }catch(Exception e){
                e.printStackTrace();
            }
        }
    };

    /**
     * UPDATE-mode receiver, like localBroadcastReceiver except that it sends only when a
     * connection is reported. Offline, the location is dropped and the flag is still cleared, with
     * no message shown.
     */
    BroadcastReceiver localBroadcastReceiverUpdate = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            try {
                if(progressRunnable!=null&&pdCanceller!=null)
                    pdCanceller.removeCallbacks(progressRunnable);

                if (callSubmitFunction) {
                    if(dialog!=null&&dialog.isShowing())
                        dialog.dismiss();

                    double latitude = intent.getDoubleExtra("latitude", 0);
                    double longitude = intent.getDoubleExtra("longitude", 0);
                    if (cd.isConnectingToInternet()) {
                        update_farmer_details(latitude, longitude);
                    }
                    callSubmitFunction = false;
                } else {
                    callSubmitFunction = false;
                }
            }catch(Exception e){
                e.printStackTrace();
            }
        }
    };

    private RequestQueue volleyQueue;

    /**
     * Returns the one request queue this fragment uses, creating it on first use.
     */
    private RequestQueue getRequestQueue() {
        // Uses the application context so the queue does not hold the activity. onDestroy stops
        // the queue and sets it to null, so a later call builds a new one.
        if (volleyQueue == null) {
            volleyQueue = Volley.newRequestQueue(getActivity().getApplicationContext());
        }
        return volleyQueue;
    }

    /**
     * Both receiver fields are assigned when the fragment is constructed, so both unregister calls
     * always run. Unregistering a receiver that is not registered throws IllegalArgumentException,
     * which the helpers catch and log.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (volleyQueue != null) {
            volleyQueue.stop();
            volleyQueue = null;
        }
        if (localBroadcastReceiver != null){
            unregisterReceiver();
        }
        if (localBroadcastReceiverUpdate != null){
            unregisterReceiverUpdate();
        }
    }

    /**
     * The send responses call this too, so the receiver stops after one post. A second call from
     * onDestroy then ends in the catch.
     */
    public void unregisterReceiver() {
        try{
        getActivity().unregisterReceiver(localBroadcastReceiver);
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    public void unregisterReceiverUpdate() {
        try{
            getActivity().unregisterReceiver(localBroadcastReceiverUpdate);
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    ///////////////////////// Getting State List ////////////////////////////
    private void getState() {
        // Posts user_id to get_state and rebuilds stateList as the placeholder plus one row per
        // JSON object (fld_state_id, fld_name). An empty array leaves the current list unchanged.
        final ProgressDialog pdLoading = new ProgressDialog(getActivity());
        pdLoading.setTitle(R.string.app_name);
        pdLoading.setMessage("Loading please wait..");
        pdLoading.setCancelable(false);
        pdLoading.show();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, ClassGlobal.Base_Url + "get_state",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        pdLoading.dismiss();
                        try {
                            JSONArray jsonArray = new JSONArray(response);

                            // The adapter is rebuilt and attached on every row, so once the loop
                            // ends the spinner shows the full list. A stored str_state is then
                            // reselected, and the state listener goes on to load that state's
                            // districts.
                            if (jsonArray.length() > 0) {
                                stateList.clear();
                                stateList.add(new Model_Spinner_State("0", "Select State"));
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    String fld_state_id = jsonObject.getString("fld_state_id");
                                    String fld_name = jsonObject.getString("fld_name");
                                    stateList.add(new Model_Spinner_State(fld_state_id, fld_name));

                                    arrayadapter_state = new ArrayAdapter<Model_Spinner_State>(getActivity(), R.layout.spinner_dropdown, stateList);
                                    arrayadapter_state.setDropDownViewResource(R.layout.spinner_dropdown);
                                    spinner_state_name.setAdapter(arrayadapter_state);


                                }
                                if (str_state != null && !str_state.equals("")) {
                                    setStateSelected(str_state);
                                }

                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(getActivity(), "Unable to load states..!\nPlease try agin..!", Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        pdLoading.dismiss();
                        Toast.makeText(getActivity(), "Internal server error..!\nPlease try agin..!", Toast.LENGTH_SHORT).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("user_id", user_id);
                return params;
            }
        };
        // 25 s timeout with one retry. Volley's DefaultRetryPolicy adds timeout × multiplier on
        // each retry, so the second attempt waits 50 s, about 75 s in total before the error
        // listener runs. The other requests here use the same policy.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                25000,//time out
                1,
                1.0f));

        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(stringRequest);
    }
    ///////////////////////// Finish Getting State List ////////////////////////////

    ///////////////////////// Getting Person Category List ////////////////////////////
    private void getPersonCategory() {
        // Posts no parameters and appends one PersonCategory per fld_category_id /
        // fld_category_name after the placeholder that init added. An empty array changes nothing.
        // Only JSONException is caught on the success path.
        final ProgressDialog pdLoading = new ProgressDialog(getActivity());
        pdLoading.setTitle(R.string.app_name);
        pdLoading.setMessage("Loading please wait..");
        pdLoading.setCancelable(false);
        pdLoading.show();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, ClassGlobal.Base_Url + "get_person_category", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                pdLoading.dismiss();
                try {

                    JSONArray jsonArray = new JSONArray(response);
                    if (jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            categoryArrayList.add(new PersonCategory(jsonObject.getString("fld_category_id"), jsonObject.getString("fld_category_name")));
                            categoryArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
                            spinner_spicial_person_cate.setAdapter(categoryArrayAdapter);

                        }
                        // In UPDATE mode the stored fld_category_id is selected once all rows are
                        // in, so its position exists in the adapter.
                        if (is_update != null) {
                            if (is_update.equals("yes"))
                            {
                                setSpecialCategorySelected(fld_category_id);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                pdLoading.dismiss();
                Toast.makeText(getActivity(), "Internal Server Error, \n Please Try Again..!", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return new HashMap<String, String>();
            }

        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                25000,//time out
                1,
                1.0f));
// Adding request to request queue
        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(stringRequest);
    }
    ///////////////////////// Finish Getting Person Category List ////////////////////////////


    ///////////////////////// Start Getting Distrcit Taluka List ////////////////////////////
    private void get_district_taluka(final String str_state) {
        // Posts user_id and the given state id, then passes the raw body to
        // ParseJSON_District_taluka. On failure the Volley error text is shown as a toast.
        final ProgressDialog pdLoading = new ProgressDialog(getActivity());
        pdLoading.setTitle(R.string.app_name);
        pdLoading.setMessage("Loading please wait..");
        pdLoading.setCancelable(false);
        pdLoading.show();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, ClassGlobal.Base_Url + "get_district_taluka", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                pdLoading.dismiss();
                ParseJSON_District_taluka(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                pdLoading.dismiss();
                Toast.makeText(getActivity(), error.toString(), Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("user_id", user_id);
                params.put("state_id", str_state);
                return params;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                25000,//time out
                1,
                1.0f));
        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(stringRequest);
    }

    ////////////////////////////// Parsing District Taluka List JSON //////////////////////////////
    private void ParseJSON_District_taluka(String json) {

        try {
            // Expects an array of districts, each with fld_dist_id, fld_dist_name and a taluka
            // array of fld_taluka_id / fld_name. Each district gets its own taluka list headed by
            // "Select Taluka", so taluka position 0 is always the placeholder. Any JSON error
            // skips the rest, including the selection steps below.
            JSONArray jsonArray = new JSONArray(json);

            if (jsonArray.length() > 0) {

                // The list is rebuilt with the "Select District" placeholder at index 0, so list
                // index i equals spinner position i. setDistrictSelected and selectDistrictByName
                // rely on that.
                districtList.clear();

                ArrayList<Model_Spinner_Taluka> talukaList = new ArrayList<Model_Spinner_Taluka>();
                talukaList.add(new Model_Spinner_Taluka("0", "Select Taluka"));
                districtList.add(new Model_Spinner_District("0", "Select District",talukaList));
                for (int i = 0; i < jsonArray.length(); i++) {

                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    JSONArray talukaArray = jsonObject.getJSONArray("taluka");
                    ArrayList<Model_Spinner_Taluka> talukaList2 = new ArrayList<Model_Spinner_Taluka>();
                    talukaList2.add(new Model_Spinner_Taluka("0", "Select Taluka"));
                    for (int j = 0; j < talukaArray.length(); j++) {
                        talukaList2.add(new Model_Spinner_Taluka(talukaArray.getJSONObject(j).getString("fld_taluka_id"), talukaArray.getJSONObject(j).getString("fld_name")));
                    }


                    districtList.add(new Model_Spinner_District(jsonObject.getString("fld_dist_id"),
                            jsonObject.getString("fld_dist_name"), talukaList2));
                }

            }

            // Reattaching makes the spinner use the adapter the field currently holds. The
            // district is then chosen by stored id in UPDATE mode, by GPS locality name when
            // is_update is "No", and by str_district when is_autoselected is set.
            arrayadapter_district.notifyDataSetChanged();
            spinner_dist_name.setAdapter(arrayadapter_district);

            if (is_update != null && is_update.equals("yes"))
                setDistrictSelected(fld_farmer_district);

            if (is_update != null && is_update.equals("No"))
                selectDistrictByName(distByGps);


            if (is_autoselected) {
                setDistrictSelected(str_district);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the form to add_farmer_details with the given coordinates. If either coordinate is
     * exactly 0, it shows a non-cancelable alert and posts nothing. Volley calls getParams when it
     * writes the request body, so the values come from the fields at that moment, not at call
     * time.
     */
    private void submit_farmer_details(final double latitude,final  double longitd) {
        final ProgressDialog pdLoading = new ProgressDialog(getActivity());
        pdLoading.setTitle(R.string.app_name);
        pdLoading.setMessage("Loading please wait..");
        pdLoading.setCancelable(false);
        pdLoading.show();
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("JALDEVAN", Context.MODE_PRIVATE);
        // One editor collects the profile values written in getParams, and it is committed only in
        // the success branch, so a failed post leaves the stored profile as it was.
        SharedPreferences.Editor sp = sharedPreferences.edit();
        if (latitude != 0 && longitd != 0) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ClassGlobal.Base_Url + "add_farmer_details", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                pdLoading.dismiss();
                // Unregistering here keeps later location broadcasts from reaching this receiver
                // once the response is in.
                unregisterReceiver();
                try {
                    JSONObject jsonObject = new JSONObject(response);

                    String status = jsonObject.getString("status");

                    // Only "success" is handled. It marks the profile as existing, commits the
                    // staged values, calls utilities.truncateDatabase, stores these coordinates as
                    // the last location, hides the keyboard and pops this fragment. Any other
                    // status only closes the progress dialog.
                    switch (status) {
                        case "success":
                            sp.putString("is_update", "yes");
                            sp.commit();
                            utilities.truncateDatabase();
                            SharedPreferences sharedPreferences = getActivity().getSharedPreferences("JALDEVAN", Context.MODE_PRIVATE);
                            SharedPreferences.Editor prefsEditor = sharedPreferences.edit();
                            // Floats keep about seven significant digits, so 18.5204303 is stored
                            // as about 18.52043.
                            prefsEditor.putFloat("lastLatitude", (float) latitude);
                            prefsEditor.putFloat("lastLongitude", (float) longitd);
                            prefsEditor.commit();
                            Toast.makeText(getActivity(), "Record Submitted Successfully.!", Toast.LENGTH_SHORT).show();
                            try {
                                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            getActivity().getSupportFragmentManager().popBackStack();
                            break;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                pdLoading.dismiss();
                unregisterReceiver();
                Toast.makeText(getActivity(), "Internal Server Error..\nPlease Try Again..", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {

                // differenceByAndroid is the distance in metres, from Location.distanceTo, between
                // the stored last location and this one. With nothing stored the latitude reads 0
                // and the value stays 0.0. For example, two points 0.001 degrees of latitude apart
                // give about 111 m.
                double distanceFromLastFix=0.0;
                Location currentLocation = new Location("");
                Location lastLocation = new Location("");
                lastLocation.setLatitude(latitude);
                lastLocation.setLongitude(longitd);
                SharedPreferences sharedPreferences = getActivity().getSharedPreferences("JALDEVAN", Context.MODE_PRIVATE);
                currentLocation.setLatitude(sharedPreferences.getFloat("lastLatitude", 0));
                currentLocation.setLongitude(sharedPreferences.getFloat("lastLongitude", 0));
                if (currentLocation.getLatitude() != 0.0) {
                    distanceFromLastFix = currentLocation.distanceTo(lastLocation);
                }

                // Each posted value is also staged into the preferences editor under the key
                // updateDetail reads, so a successful commit lets the form reload what was sent.
                Map<String, String> params = new HashMap<String, String>();
                String locationRouteHistory= utilities.getLocationRouteHistory();
                params.put("locationHistoryString", (locationRouteHistory));
                params.put("fld_farmer_name", str_farmer_name);
                sp.putString("fld_farmer_name", str_farmer_name);
                params.put("fld_address", str_address);
                sp.putString("fld_address", str_address);
                params.put("user_id", user_id);
                sp.putString("user_id", user_id);
                params.put("fld_category_id", str_spicial_personcate);
                sp.putString("fld_category_id", str_spicial_personcate);
                params.put("state", str_state);
                sp.putString("state", str_state);
                params.put("district", str_district);
                sp.putString("district", str_district);
                params.put("taluka", str_taluka);
                sp.putString("taluka", str_taluka);
                params.put("fld_mobile_no", str_mobile_no);
                sp.putString("fld_mobile_no", str_mobile_no);
                params.put("fld_mobile_no2", str_mobile_no2);
                sp.putString("fld_mobile_no2", str_mobile_no2);
                params.put("fld_total_acre", "");
                sp.putString("fld_total_acre", "");
                params.put("fld_email_id", str_email);
                sp.putString("fld_email_id", str_email);
                // The birth date is typed as dd-MM-yyyy and sent as yyyy-MM-dd, so 05-03-1980
                // becomes 1980-03-05. A null result is sent and stored as an empty string.
                String formattedDate = DateTimeUtils.getFormattedDate(DateTimeUtils.getDateFromString("dd-MM-yyyy", etFarmerDob.getText().toString()), "yyyy-MM-dd");
                params.put("farmerDob", formattedDate != null ? formattedDate : "");
                sp.putString("farmerDob", formattedDate != null ? formattedDate : "");
                params.put("fld_village", str_village);
                sp.putString("fld_village", str_village);
                params.put("selectedCropId", selectedCropId);
                sp.putString("selectedCropId", selectedCropId);
                params.put("selectedAcers", selectedAcers);
                sp.putString("selectedAcers", selectedAcers);
                params.put("selectedProductId", selectedProductId);
                sp.putString("selectedProductId", selectedProductId);
                params.put("selectedIrrigationId", selectedIrrigationId);
                sp.putString("selectedIrrigationId", selectedIrrigationId);
                params.put("currentProductUsed", currentProductUsed);
                sp.putString("currentProductUsed", currentProductUsed);

                // The chosen coordinates are sent together with the separate network and GPS
                // readings from Act_Home.gpsTracker.
                params.put("latitude", String.valueOf(latitude));
                params.put("longitude", String.valueOf(longitd));
                params.put("networkLatitude", String.valueOf(Act_Home.gpsTracker.getNetworkLatitude()));
                params.put("networkLongitude", String.valueOf(Act_Home.gpsTracker.getNetworkLongitude()));
                params.put("gpsLatitude", String.valueOf(Act_Home.gpsTracker.getGPSLatitude()));
                params.put("gpsLongitude", String.valueOf(Act_Home.gpsTracker.getGPSLongitude()));
                params.put("differenceByAndroid", String.valueOf(distanceFromLastFix));

                params.put("contactPersonName", etContactPersonName.getText().toString());
                sp.putString("contactPersonName", etContactPersonName.getText().toString());
                params.put("meetingLocation", etmeetingLocation.getText().toString());
                sp.putString("meetingLocation", etmeetingLocation.getText().toString());
                params.put("remark", etRemark.getText().toString());
                sp.putString("remark", etRemark.getText().toString());

                // geoAddress is built by ClassGlobal.getGeoAddress from the same coordinates as
                // latitude and longitude.
                String geoAddress=ClassGlobal.getGeoAddress(getActivity(), latitude, longitd, false);
                params.put("geoAddress", geoAddress);
                return params;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                25000,//time out
                1,
                1.0f));
        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(stringRequest);
        }else {
            // This branch runs when a 0 coordinate arrives, for example from the receivers'
            // getDoubleExtra default. The Ok button only closes the alert.
            pdLoading.dismiss();
            new AlertDialog.Builder(getActivity())
                    .setTitle("Unable to get Current Location.!")
                    .setMessage("Please check your GPS connection, Internet connection or Location Permissions. \nAllow all permissions then restart application and Try Again..!")
                    .setCancelable(false)
                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface arg0, int arg1) {
                    }
                    })
                    .show();
        }

    }

    /**
     * Same flow as submit_farmer_details, against update_farmer_details. It adds farmerID and
     * renames several keys (farmer_name, address, mobile_no, email_id, village, category_id). The
     * staged preferences keep the fld_ keys that updateDetail reads.
     */
    private void update_farmer_details(final double latitudee, final double longitudee) {
        final ProgressDialog pdLoading = new ProgressDialog(getActivity());
        pdLoading.setTitle(R.string.app_name);
        pdLoading.setMessage("Loading please wait..");
        pdLoading.setCancelable(false);
        pdLoading.show();
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("JALDEVAN", Context.MODE_PRIVATE);
        SharedPreferences.Editor sp = sharedPreferences.edit();
        if (latitudee != 0 && longitudee != 0) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ClassGlobal.Base_Url + "update_farmer_details", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                pdLoading.dismiss();
                unregisterReceiverUpdate();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.getString("status");

                    // "success" commits the staged values, stores the location, restarts Act_Home
                    // and finishes this activity. "error" shows "Not Updated", and any other
                    // status or unparsable body shows the unable-to-confirm toast.
                    if (status.equals("success")) {
                        sp.putString("is_update", "yes");
                        sp.commit();
                        utilities.truncateDatabase();
                        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("JALDEVAN", Context.MODE_PRIVATE);
                        SharedPreferences.Editor prefsEditor = sharedPreferences.edit();
                        prefsEditor.putFloat("lastLatitude", (float) latitudee);
                        prefsEditor.putFloat("lastLongitude", (float) longitudee);
                        prefsEditor.commit();
                        Toast.makeText(getActivity(), "Record Updated Successfully.!", Toast.LENGTH_SHORT).show();

                        // The keyboard is hidden after finish(). If there is no focused view by
                        // then, the exception is caught and logged.
                        Intent intent = new Intent(getActivity(), Act_Home.class);
                        startActivity(intent);
                        getActivity().finish();

                        try {
                            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (status.equals("error")) {
                        Toast.makeText(getActivity(), "Not Updated", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getActivity(), "Unable to confirm the update..\nPlease check the record and try again..", Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(getActivity(), "Unable to confirm the update..\nPlease check the record and try again..", Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                pdLoading.dismiss();
                unregisterReceiverUpdate();
                Toast.makeText(getActivity(), "Internal Server Error..\nPlease Try Again..", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {

                double distanceFromLastFix=0.0;
                Location currentLocation = new Location("");
                Location lastLocation = new Location("");
                lastLocation.setLatitude(latitudee);
                lastLocation.setLongitude(longitudee);
                SharedPreferences sharedPreferences = getActivity().getSharedPreferences("JALDEVAN", Context.MODE_PRIVATE);
                currentLocation.setLatitude(sharedPreferences.getFloat("lastLatitude", 0));
                currentLocation.setLongitude(sharedPreferences.getFloat("lastLongitude", 0));
                if (currentLocation.getLatitude() != 0.0) {
                    distanceFromLastFix = currentLocation.distanceTo(lastLocation);
                }

                Map<String, String> params = new HashMap<String, String>();
                String locationRouteHistory= utilities.getLocationRouteHistory();
                // farmerID comes from the farmer_id preference that updateDetail read; the server
                // uses it to find the record to update.
                params.put("farmerID", fld_farmer_id);
                params.put("locationHistoryString", locationRouteHistory);

                params.put("farmer_name", str_farmer_name);
                sp.putString("fld_farmer_name", str_farmer_name);
                params.put("address", str_address);
                sp.putString("fld_address", str_address);
                params.put("user_id", user_id);
                sp.putString("user_id", user_id);
                params.put("category_id", str_spicial_personcate);
                sp.putString("fld_category_id", str_spicial_personcate);
                params.put("state", str_state);
                sp.putString("state", str_state);
                params.put("district", str_district);
                sp.putString("district", str_district);
                params.put("taluka", str_taluka);
                sp.putString("taluka", str_taluka);
                params.put("mobile_no", str_mobile_no);
                sp.putString("fld_mobile_no", str_mobile_no);
                params.put("mobile_no2", str_mobile_no2);
                sp.putString("fld_mobile_no2", str_mobile_no2);
                params.put("fld_total_acre", "");
                sp.putString("fld_total_acre", "");
                params.put("email_id", str_email);
                sp.putString("fld_email_id", str_email);
                String formattedDate = DateTimeUtils.getFormattedDate(DateTimeUtils.getDateFromString("dd-MM-yyyy", etFarmerDob.getText().toString()), "yyyy-MM-dd");
                params.put("farmerDob", formattedDate != null ? formattedDate : "");
                sp.putString("farmerDob", formattedDate != null ? formattedDate : "");
                params.put("village", str_village);
                sp.putString("fld_village", str_village);
                params.put("selectedCropId", selectedCropId);
                sp.putString("selectedCropId", selectedCropId);
                params.put("selectedAcers", selectedAcers);
                sp.putString("selectedAcers", selectedAcers);
                params.put("selectedProductId", selectedProductId);
                sp.putString("selectedProductId", selectedProductId);
                params.put("selectedIrrigationId", selectedIrrigationId);
                sp.putString("selectedIrrigationId", selectedIrrigationId);
                // Unlike submit, currentProductUsed is taken from the et_product_used text at send
                // time.
                params.put("currentProductUsed", et_product_used.getText().toString());
                sp.putString("currentProductUsed", et_product_used.getText().toString());

                params.put("latitude", String.valueOf(latitudee));
                params.put("longitude", String.valueOf(longitudee));
                params.put("networkLatitude", String.valueOf(Act_Home.gpsTracker.getNetworkLatitude()));
                params.put("networkLongitude", String.valueOf(Act_Home.gpsTracker.getNetworkLongitude()));
                params.put("gpsLatitude", String.valueOf(Act_Home.gpsTracker.getGPSLatitude()));
                params.put("gpsLongitude", String.valueOf(Act_Home.gpsTracker.getGPSLongitude()));
                params.put("differenceByAndroid", String.valueOf(distanceFromLastFix));

                params.put("contactPersonName", etContactPersonName.getText().toString());
                sp.putString("contactPersonName", etContactPersonName.getText().toString());
                params.put("meetingLocation", etmeetingLocation.getText().toString());
                sp.putString("meetingLocation", etmeetingLocation.getText().toString());
                params.put("remark", etRemark.getText().toString());
                sp.putString("remark", etRemark.getText().toString());

                String geoAddress=ClassGlobal.getGeoAddress(getActivity(), latitudee, longitudee, false);
                params.put("geoAddress", geoAddress);
                return params;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                25000,//time out
                1,
                1.0f));
        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(stringRequest);
        }else {
            pdLoading.dismiss();
            new AlertDialog.Builder(getActivity())
                    .setTitle("Unable to get Current Location.!")
                    .setMessage("Please check your GPS connection, Internet connection or Location Permissions. \nAllow all permissions then restart application and Try Again..!")
                    .setCancelable(false)
                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface arg0, int arg1) {
                        }
                    })
                    .show();
        }
    }


    /**
     * Loads three lookup arrays from one response object: cropDetailsData, irrigationDetailsData
     * and productDetailsData. Each is parsed in its own try, so a missing or malformed array
     * leaves only that list empty or partly filled while the others still load.
     */
    private void getCropAndIrigationDetails() {
        final ProgressDialog pdLoading = new ProgressDialog(getActivity());
        pdLoading.setTitle(R.string.app_name);
        pdLoading.setMessage("Loading please wait..");
        pdLoading.setCancelable(false);
        pdLoading.show();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, ClassGlobal.Base_Url + "getCropAndIrigationDetails", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                pdLoading.dismiss();
                // The crop list is cleared before parsing, so the positions stored in
                // sparseBooleanArrayCrop now refer to the new rows.
                arrayListCropDetails.clear();

                try {
                    JSONObject mainJsonObject = new JSONObject(response);
                    try {
                        JSONArray jsonArray = mainJsonObject.getJSONArray("cropDetailsData");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            arrayListCropDetails.add(new CropDetails(jsonObject.getString("fld_crop_id"), jsonObject.getString("fld_crop_name")));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    arrayListIrrigationDetails.clear();
                    try {
                        JSONArray jsonArray = mainJsonObject.getJSONArray("irrigationDetailsData");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            arrayListIrrigationDetails.add(new IrrigationDetails(jsonObject.getString("fld_id"), jsonObject.getString("fld_irrigation_name")));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The irrigation spinner gets a new adapter over the freshly loaded list.
                    spinner_irrigation.setAdapter(new ArrayAdapter<>(getActivity(), R.layout.spinner_dropdown, arrayListIrrigationDetails));

                    // In UPDATE mode each picker's adapter is created over the shared
                    // SparseBooleanArray before its set*Selected call, because those methods read
                    // the selection back through the adapter.
                    if (is_update != null)
                    {
                        if (is_update.equals("yes"))
                        {
                            recyclerViewAdapterCategory = new RecyclerViewAdapterCategory(getActivity(), arrayListIrrigationDetails,sparseBooleanArrayCategory);
                            setCategorySelected(fld_irrigation_id);
                        }
                    }
                    if (is_autoselected) {
                        setCategorySelected(strIrrigationId);
                    }

                    arrayListproductMaster.clear();
                    try {
                        JSONArray jsonArray = mainJsonObject.getJSONArray("productDetailsData");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            // Missing, blank or non-numeric product ids fall back to 0
                            long productId;
                            try {
                                String productIdString = jsonObject.getString("fld_product_id");
                                // " 12 " becomes 12. A blank value uses "0". "12a" makes parseLong
                                // throw, and the catch sets 0.
                                String productIdValue = "0";
                                if (productIdString != null && !productIdString.trim().isEmpty()) {
                                    productIdValue = productIdString.trim();
                                }
                                productId = Long.parseLong(productIdValue);
                            } catch (Exception e) {
                                e.printStackTrace();
                                productId = 0L;
                            }
                            arrayListproductMaster.add(new ProductMaster(productId, jsonObject.getString("fld_product_name")));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Products and crops are preselected only when their list has rows, since the id
                // lookups would find nothing otherwise.
                if (arrayListproductMaster.size() > 0) {
                    try {
                        if (is_update != null)
                        {
                            if (is_update.equals("yes"))
                            {
                                recyclerViewAdapterProduct = new RecyclerViewAdapterProduct(getActivity(), arrayListproductMaster,sparseBooleanArrayProduct);
                                setProductSelected(fld_product_id);
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (arrayListCropDetails.size() > 0) {
                    try {
                        if (is_update != null)
                        {
                            if (is_update.equals("yes"))
                            {
                                recyclerViewAdapterCrop = new RecyclerViewAdapterCrop(getActivity(), arrayListCropDetails,sparseBooleanArrayCrop);
                                setCropSelected(fld_crop_id, fld_acre);

                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                pdLoading.dismiss();
                Toast.makeText(getActivity(), "Server Error", Toast.LENGTH_SHORT).show();

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return new HashMap<String, String>();
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                25000,//time out
                1,
                1.0f));
        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(stringRequest);
    }

    /**
     * Fills latitude and longitude in up to three steps. First it uses the location from the
     * shared Act_Home.getLocationUsingGoogleApi. If that has none, a new helper replaces the
     * static one and the check runs again. A coordinate that is exactly 0 counts as missing in
     * each test.
     */
    public void getLocation() {
        if (Act_Home.getLocationUsingGoogleApi != null && Act_Home.getLocationUsingGoogleApi.canGetLocation() && Act_Home.getLocationUsingGoogleApi.getLocation() != null) {
            latitude =  Act_Home.getLocationUsingGoogleApi.getLocation().getLatitude();
            longitude =  Act_Home.getLocationUsingGoogleApi.getLocation().getLongitude();

        } else {
            Act_Home.getLocationUsingGoogleApi = new GetLocationUsingGoogleApi(getActivity(), getActivity());
        }

        if (latitude == 0 || longitude == 0) {
            if (Act_Home.getLocationUsingGoogleApi != null && Act_Home.getLocationUsingGoogleApi.canGetLocation() && Act_Home.getLocationUsingGoogleApi.getLocation() != null) {
                latitude =  Act_Home.getLocationUsingGoogleApi.getLocation().getLatitude();
                longitude =  Act_Home.getLocationUsingGoogleApi.getLocation().getLongitude();

            } else {
                Act_Home.getLocationUsingGoogleApi = new GetLocationUsingGoogleApi(getActivity(), getActivity());
            }

        }

        // The last step reads the strings stored as currentLatitude and currentLongitude, which
        // default to "0". A blank stored string gives 0.0.
        if (latitude == 0 || longitude == 0) {

            SharedPreferences sharedPreferences = getActivity().getSharedPreferences("JALDEVAN", Context.MODE_PRIVATE);
            String latitudeString = sharedPreferences.getString("currentLatitude", "0");
            String longitudeString = sharedPreferences.getString("currentLongitude", "0");

            latitude = latitudeString.trim().length() > 0 ? Double.parseDouble(latitudeString) : 0.0d;
            longitude = longitudeString.trim().length() > 0 ? Double.parseDouble(longitudeString) : 0.0d;
        }
    }

    /**
     * Opens the crop picker with a fresh adapter over sparseBooleanArrayCrop, so earlier ticks and
     * typed acres show again. Row taps write straight into that shared array. Cancel only
     * dismisses, leaving those toggles in place without rebuilding the label or id strings.
     */
    private void openMultiSelectionDialog(TextView textView) {

        try {

        recyclerViewAdapterCrop = new RecyclerViewAdapterCrop(getActivity(), arrayListCropDetails,sparseBooleanArrayCrop);
        final Dialog multiSelectDialog = new Dialog(getActivity());
        multiSelectDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        multiSelectDialog.setContentView(R.layout.xml_popup_spinner_multiselect);
        multiSelectDialog.setCanceledOnTouchOutside(false);

        RecyclerView rv_crop = multiSelectDialog.findViewById(R.id.rv_crop);
        TextView tv_ok = multiSelectDialog.findViewById(R.id.tv_ok);
        TextView tv_cancel = multiSelectDialog.findViewById(R.id.tv_cancel);
        TextView tv_popupTitle = multiSelectDialog.findViewById(R.id.tv_popupTitle);
        tv_popupTitle.setText("SELECT CROP");

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                multiSelectDialog.dismiss();
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    String cropName = "";
                    sparseBooleanArrayCrop = recyclerViewAdapterCrop.getSparseBooleanArrayselectedItems();

                    // Walks the selected positions in ascending order and builds the label, ids
                    // and acres. For example, Wheat (id 4, acre "2") and Rice (id 7, acre "3.5")
                    // give "Wheat (2), Rice (3.5)", selectedCropId "4,7" and selectedAcers
                    // "2,3.5".
                    for ( int i = 0; i < sparseBooleanArrayCrop.size(); i++) {
                        int i1 = sparseBooleanArrayCrop.keyAt(i);
                        if (i1 < 0) {
                            sparseBooleanArrayCrop.delete(i1);
                        } else {
                            String crop_name = arrayListCropDetails.get(i1).getFld_crop_name();
                            String crop_id = arrayListCropDetails.get(i1).getFld_crop_id();
                            String count = arrayListCropDetails.get(i1).getAcer();
                            // A ticked crop whose acre was never typed has a null acre. The toast
                            // appears and the handler returns with the dialog still open. An empty
                            // typed acre is not null and passes.
                            if (count == null) {
                                Toast.makeText(getActivity(), "Please Enter Valid Count ..!", Toast.LENGTH_SHORT).show();
                                return;
                            } else {
                                if (i == 0) {
                                    cropName = crop_name + " (" + count + ")";
                                    selectedCropId = crop_id;
                                    selectedAcers = count;
                                } else {
                                    cropName = cropName + ", " + crop_name + " (" + count + ")";
                                    selectedCropId = selectedCropId + "," + crop_id;
                                    selectedAcers = selectedAcers + "," + count;
                                }
                            }

                        }
                    }

                    try {
                        // With nothing ticked, the label goes back to the required-field prompt.
                        if (sparseBooleanArrayCrop.size() > 0) {
                            textView.setText(cropName);
                        } else {
                            sparseBooleanArrayCrop.clear();
                            textView.setText("Select Crop *");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    multiSelectDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                    multiSelectDialog.dismiss();
                }

            }
        });

        if (arrayListCropDetails.size() > 0) {
            try {
                rv_crop.setLayoutManager(new LinearLayoutManager(getActivity()));
                rv_crop.setItemAnimator(new DefaultItemAnimator());
                rv_crop.setAdapter(recyclerViewAdapterCrop);
                recyclerViewAdapterCrop.notifyDataSetChanged();
                // In UPDATE mode the stored crop ids and acres are applied again each time the
                // dialog opens.
                if (is_update != null)
                {
                    if (is_update.equals("yes"))
                    {
                        setCropSelected(fld_crop_id,fld_acre);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        multiSelectDialog.show();

        }catch (Exception ex){

            ex.printStackTrace();
        }
    }


    /**
     * flagCrop true opens the product picker over arrayListproductMaster. False opens an
     * irrigation picker over arrayListIrrigationDetails with the same dialog layout. Both follow
     * the crop dialog's steps without acres.
     */
    private void openMultiSelectionDialogProduct(final TextView textViewProduct,Boolean flagCrop) {

        if(flagCrop)
        {

            try {
        recyclerViewAdapterProduct = new RecyclerViewAdapterProduct(getActivity(), arrayListproductMaster, sparseBooleanArrayProduct);
        final Dialog multiSelectDialog = new Dialog(getActivity());
        multiSelectDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        multiSelectDialog.setContentView(R.layout.xml_popup_spinner_multiselect);
        multiSelectDialog.setCanceledOnTouchOutside(false);

        RecyclerView rv_crop = multiSelectDialog.findViewById(R.id.rv_crop);
        TextView tv_ok = multiSelectDialog.findViewById(R.id.tv_ok);
        TextView tv_cancel = multiSelectDialog.findViewById(R.id.tv_cancel);
        TextView tv_popupTitle = multiSelectDialog.findViewById(R.id.tv_popupTitle);
        tv_popupTitle.setText("SELECT PRODUCT (उत्पादने)");

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                multiSelectDialog.dismiss();
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    // Product ids are longs turned into text. Products 12 "A" and 15 "B" give the
                    // label "A, B" and selectedProductId "12,15".
                    sparseBooleanArrayProduct = recyclerViewAdapterProduct.getSparseBooleanArrayselectedItems();
                    String productName = "";
                    for ( int i = 0; i < sparseBooleanArrayProduct.size(); i++) {
                        int i1 = sparseBooleanArrayProduct.keyAt(i);
                        if (i1 < 0) {
                            sparseBooleanArrayProduct.delete(i1);
                        } else {
                            String product_name = arrayListproductMaster.get(i1).getFld_product_name();
                            String product_id = arrayListproductMaster.get(i1).getFld_product_id() + "";
                            if (i == 0) {
                                productName = product_name;
                                selectedProductId = product_id;
                            } else {
                                productName = productName + ", " + product_name;
                                selectedProductId = selectedProductId + "," + product_id;
                            }

                        }
                    }
                    try {
                        if (sparseBooleanArrayProduct.size() > 0) {
                            textViewProduct.setText(productName);
                        } else {
                            sparseBooleanArrayProduct.clear();
                            textViewProduct.setText("Select Suggested Product (उत्पादने) *");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    multiSelectDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                    multiSelectDialog.dismiss();
                }

            }
        });

        if (arrayListproductMaster.size() > 0) {
            try {
                rv_crop.setLayoutManager(new LinearLayoutManager(getActivity()));
                rv_crop.setItemAnimator(new DefaultItemAnimator());
                rv_crop.setAdapter(recyclerViewAdapterProduct);
                recyclerViewAdapterProduct.notifyDataSetChanged();
                if (is_update != null)
                {
                    if (is_update.equals("yes"))
                    {
                        setProductSelected(fld_product_id);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        multiSelectDialog.show();

            }catch (Exception ex){
        ex.printStackTrace();
            }

        }
       else
        {

            try {
                recyclerViewAdapterCategory=new RecyclerViewAdapterCategory(getActivity(),arrayListIrrigationDetails,sparseBooleanArrayCategory);
                final Dialog multiSelectDialog = new Dialog(getActivity());
                multiSelectDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                multiSelectDialog.setContentView(R.layout.xml_popup_spinner_multiselect);
                multiSelectDialog.setCanceledOnTouchOutside(false);

                RecyclerView rv_crop = multiSelectDialog.findViewById(R.id.rv_crop);
                TextView tv_ok = multiSelectDialog.findViewById(R.id.tv_ok);
                TextView tv_cancel = multiSelectDialog.findViewById(R.id.tv_cancel);
                TextView tv_popupTitle = multiSelectDialog.findViewById(R.id.tv_popupTitle);
                tv_popupTitle.setText("Current Product (उत्पादने) Used *");

                tv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        multiSelectDialog.dismiss();
                    }
                });
                tv_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {

                            // Writes a comma-joined selectedIrrigationId, replacing the single id
                            // that the irrigation spinner listener sets; whichever runs last is
                            // sent.
                            sparseBooleanArrayCategory =recyclerViewAdapterCategory.getSparseBooleanArrayselectedItems();
                            String productName = "";
                            for ( int i = 0; i < sparseBooleanArrayCategory.size(); i++) {
                                int i1 = sparseBooleanArrayCategory.keyAt(i);
                                if (i1 < 0) {
                                    sparseBooleanArrayCategory.delete(i1);
                                } else {
                                    String product_name = arrayListIrrigationDetails.get(i1).getFld_irrigation_name();
                                    String product_id = arrayListIrrigationDetails.get(i1).getFld_id();
                                    if (i == 0) {
                                        productName = product_name;
                                        selectedIrrigationId = product_id;
                                    } else {
                                        productName = productName + ", " + product_name;
                                        selectedIrrigationId = selectedIrrigationId + "," + product_id;
                                    }

                                }
                            }
                            try {
                                if (sparseBooleanArrayCategory.size() > 0) {
                                    textViewProduct.setText(productName);
                                } else {
                                    sparseBooleanArrayCategory.clear();
                                    textViewProduct.setText("Current Product (उत्पादने) Used *");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                            multiSelectDialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                            multiSelectDialog.dismiss();
                        }

                    }
                });

                if (arrayListIrrigationDetails.size() > 0) {
                    try {
                        rv_crop.setLayoutManager(new LinearLayoutManager(getActivity()));
                        rv_crop.setItemAnimator(new DefaultItemAnimator());
                        rv_crop.setAdapter(recyclerViewAdapterCategory);
                        recyclerViewAdapterCategory.notifyDataSetChanged();
                        if (is_update != null)
                        {
                            if (is_update.equals("yes"))
                            {
                                setCategorySelected(fld_irrigation_id);
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                multiSelectDialog.show();

            }catch (Exception ex){
                ex.printStackTrace();
            }


        }





    }




    /**
     * Receives the picked date as text and shows it as it is. Both send methods later parse this
     * field as dd-MM-yyyy.
     */
    @Override
    public void setDate(String date) {
        etFarmerDob.setText(date);
    }

    @Override
    public void setTime(String time) {

    }

    /**
     * Checkbox list over irrigation entries. It keeps the SparseBooleanArray reference it is
     * given, so taps are seen through the fragment's field as well as through
     * getSparseBooleanArrayselectedItems.
     */
    public static class RecyclerViewAdapterCategory extends RecyclerView.Adapter<RecyclerViewHolderCategory> {

        private SparseBooleanArray sparseBooleanArrayselectedItems;
        ArrayList<IrrigationDetails> arrayListproductMaster;
        private Context context;


        public SparseBooleanArray getSparseBooleanArrayselectedItems() {
            return sparseBooleanArrayselectedItems;
        }

        public RecyclerViewAdapterCategory(Context context,ArrayList<IrrigationDetails> arrayListproductMaster, SparseBooleanArray sparseBooleanArrayselectedItems) {
            this.arrayListproductMaster = arrayListproductMaster;
            this.sparseBooleanArrayselectedItems=sparseBooleanArrayselectedItems;
            this.context=context;
        }

        /**
         * Returning the position gives every row its own view type, so a holder is only ever
         * reused at the same position. The position captured by the row listeners therefore always
         * matches the row shown.
         */
        @Override
        public int getItemViewType(int i) {
            return i;
        }

        @Override
        public RecyclerViewHolderCategory onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_multiple_spinner, viewGroup, false);
            return new RecyclerViewHolderCategory(view);
        }

        @Override
        public void onBindViewHolder(final RecyclerViewHolderCategory holder, final int position) {

            // The shared row layout includes an acre field that this list does not use.
            holder.etAcer.setVisibility(View.GONE);
            holder.alertTextView.setText(arrayListproductMaster.get(position).getFld_irrigation_name());

            // The checkbox is always set from the array on bind, so a reused holder shows the
            // stored state rather than whatever it last showed.
            if(sparseBooleanArrayselectedItems.get(position, false))
                holder.alertCheckbox.setChecked(true);
            else
                holder.alertCheckbox.setChecked(false);

            // Tapping a row toggles it. Selecting puts true and unselecting deletes the key, so
            // size() stays equal to the number of ticked rows.
            holder.rl_select_row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        if (sparseBooleanArrayselectedItems.get(position, false)) {
                            sparseBooleanArrayselectedItems.delete(position);
                            holder.alertCheckbox.setChecked(false);
                        } else {
                            sparseBooleanArrayselectedItems.put(position, true);
                            holder.alertCheckbox.setChecked(true);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });

        }

        @Override
        public int getItemCount() {
            return arrayListproductMaster != null ? arrayListproductMaster.size() : 0;
        }
    }

    /**
     * Same checkbox list as RecyclerViewAdapterCategory, over ProductMaster rows, also sharing the
     * array it is given.
     */
    public static class RecyclerViewAdapterProduct extends RecyclerView.Adapter<RecyclerViewHolderProduct> {

        private SparseBooleanArray sparseBooleanArrayselectedItems;
        ArrayList<ProductMaster> arrayListproductMaster;
        private Context context;


        public SparseBooleanArray getSparseBooleanArrayselectedItems() {
            return sparseBooleanArrayselectedItems;
        }

        public RecyclerViewAdapterProduct(Context context,ArrayList<ProductMaster> arrayListproductMaster, SparseBooleanArray sparseBooleanArrayselectedItems) {
            this.arrayListproductMaster = arrayListproductMaster;
            this.sparseBooleanArrayselectedItems=sparseBooleanArrayselectedItems;
            this.context=context;
        }

        @Override
        public int getItemViewType(int i) {
            return i;
        }

        @Override
        public RecyclerViewHolderProduct onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_multiple_spinner, viewGroup, false);
            return new RecyclerViewHolderProduct(view);
        }

        @Override
        public void onBindViewHolder(final RecyclerViewHolderProduct holder, final int position) {

            // Products have no acre input, so the field is hidden.
            holder.etAcer.setVisibility(View.GONE);
            holder.alertTextView.setText(arrayListproductMaster.get(position).getFld_product_name());

            if(sparseBooleanArrayselectedItems.get(position, false))
                holder.alertCheckbox.setChecked(true);
            else
                holder.alertCheckbox.setChecked(false);

            holder.rl_select_row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        if (sparseBooleanArrayselectedItems.get(position, false)) {
                            sparseBooleanArrayselectedItems.delete(position);
                            holder.alertCheckbox.setChecked(false);
                        } else {
                            sparseBooleanArrayselectedItems.put(position, true);
                            holder.alertCheckbox.setChecked(true);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });

        }

        @Override
        public int getItemCount() {
            return arrayListproductMaster != null ? arrayListproductMaster.size() : 0;
        }
    }

    /**
     * Crop list with a visible acre field per row. Each row writes its typed acres into its
     * CropDetails, and the OK handler and setCropSelected read them back from there.
     */
    public static class RecyclerViewAdapterCrop extends RecyclerView.Adapter<RecyclerViewHolderCrop> {

        private SparseBooleanArray sparseBooleanArrayselectedItems;
        ArrayList<CropDetails> arrayListCropDetails;
        private Context context;


        public SparseBooleanArray getSparseBooleanArrayselectedItems() {
            return sparseBooleanArrayselectedItems;
        }

        public RecyclerViewAdapterCrop(Context context, ArrayList<CropDetails> arrayListCropDetails, SparseBooleanArray sparseBooleanArrayselectedItems) {
            this.arrayListCropDetails = arrayListCropDetails;
            this.sparseBooleanArrayselectedItems=sparseBooleanArrayselectedItems;
            this.context=context;
        }

        @Override
        public int getItemViewType(int i) {
            return i;
        }

        @Override
        public RecyclerViewHolderCrop onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_multiple_spinner, viewGroup, false);
            return new RecyclerViewHolderCrop(view);
        }

        @Override
        public void onBindViewHolder(final RecyclerViewHolderCrop holder, final int position) {
            holder.alertTextView.setText(arrayListCropDetails.get(position).getFld_crop_name());

            // Only a non-null acre is written into the field; otherwise the field keeps the text
            // it already has.
            if(arrayListCropDetails.get(position).getAcer()!=null){
                holder.etAcer.setText(arrayListCropDetails.get(position).getAcer());
            }

            if(sparseBooleanArrayselectedItems.get(position, false))
                holder.alertCheckbox.setChecked(true);
            else
                holder.alertCheckbox.setChecked(false);

            holder.etAcer.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Every edit is copied into the CropDetails at this position, so the value
                    // lives on in the list after the dialog closes.
                    arrayListCropDetails.get(position).setAcer(holder.etAcer.getText().toString());
                }
            });

            holder.rl_select_row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        if (sparseBooleanArrayselectedItems.get(position, false)) {
                            sparseBooleanArrayselectedItems.delete(position);
                            holder.alertCheckbox.setChecked(false);
                        } else {
                            sparseBooleanArrayselectedItems.put(position, true);
                            holder.alertCheckbox.setChecked(true);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });

        }

        @Override
        public int getItemCount() {
            return arrayListCropDetails != null ? arrayListCropDetails.size() : 0;
        }
    }

    /**
     * Finds the four row views of list_item_multiple_spinner once per holder. The category and
     * product adapters hide etAcer.
     */
    public static class RecyclerViewHolderCategory extends RecyclerView.ViewHolder {
        TextView alertTextView;
        CheckBox alertCheckbox;
        RelativeLayout rl_select_row;
        EditText etAcer;

        public RecyclerViewHolderCategory(View view) {
            super(view);
            alertTextView = view.findViewById(R.id.alertTextView);
            alertCheckbox = view.findViewById(R.id.alertCheckbox);
            rl_select_row = view.findViewById(R.id.rl_select_row);
            etAcer = view.findViewById(R.id.etAcer);
        }
    }

    public static class RecyclerViewHolderProduct extends RecyclerView.ViewHolder {
        TextView alertTextView;
        CheckBox alertCheckbox;
        RelativeLayout rl_select_row;
        EditText etAcer;

        public RecyclerViewHolderProduct(View view) {
            super(view);
            alertTextView = view.findViewById(R.id.alertTextView);
            alertCheckbox = view.findViewById(R.id.alertCheckbox);
            rl_select_row = view.findViewById(R.id.rl_select_row);
            etAcer = view.findViewById(R.id.etAcer);
        }
    }

    public static class RecyclerViewHolderCrop extends RecyclerView.ViewHolder {
        TextView alertTextView;
        CheckBox alertCheckbox;
        RelativeLayout rl_select_row;
        EditText etAcer;
        public RecyclerViewHolderCrop(View view) {
            super(view);
            alertTextView = view.findViewById(R.id.alertTextView);
            alertCheckbox = view.findViewById(R.id.alertCheckbox);
            rl_select_row = view.findViewById(R.id.rl_select_row);
            etAcer = view.findViewById(R.id.etAcer);
        }
    }

    /**
     * Applies stored crop ids and acres, then rebuilds the label and id strings the same way the
     * crop dialog's OK does. Ids are compared as exact strings. A null crop_id does nothing, and a
     * null acre makes split throw, which is caught and returns early.
     */
    public void setCropSelected(String crop_id, String acre) {



        if (crop_id != null) {
            try {
                // Ids and acres are paired by position after splitting on commas, ignoring spaces
                // around them. For example, "4,7" with "2,3.5" gives crop 4 two acres and crop 7
                // three and a half. If the acre
                // list is shorter, the index error is caught and the method returns before the
                // label is built.
                String[] dataCrop = crop_id.split("\\s*,\\s*");
                String[] dataAcre = acre.split("\\s*,\\s*");

                for (int i = 0; i < dataCrop.length; i++) {
                    for (int j = 0; j < arrayListCropDetails.size(); j++) {
                        if (arrayListCropDetails.get(j).getFld_crop_id().equals(dataCrop[i])) {
                            sparseBooleanArrayCrop.put(j, true);
                            arrayListCropDetails.get(j).setAcer(dataAcre[i]);
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
                return;
            }



            // The second phase reads the selection through recyclerViewAdapterCrop, so that
            // adapter must already exist and wrap sparseBooleanArrayCrop; otherwise the catch
            // below keeps the label unchanged.
            try {
                String cropName = "";
                sparseBooleanArrayCrop = recyclerViewAdapterCrop.getSparseBooleanArrayselectedItems();

                for ( int i = 0; i < sparseBooleanArrayCrop.size(); i++) {
                    int i1 = sparseBooleanArrayCrop.keyAt(i);
                    if (i1 < 0) {
                        sparseBooleanArrayCrop.delete(i1);
                    } else {
                        String crop_name = arrayListCropDetails.get(i1).getFld_crop_name();
                        String crop_id1 = arrayListCropDetails.get(i1).getFld_crop_id();
                        String count = arrayListCropDetails.get(i1).getAcer();
                        if (count == null) {
                            Toast.makeText(getActivity(), "Please Enter Valid Count ..!", Toast.LENGTH_SHORT).show();
                            return;
                        } else {
                            if (i == 0) {
                                cropName = crop_name + " (" + count + ")";
                                selectedCropId = crop_id1;
                                selectedAcers = count;
                            } else {
                                cropName = cropName + ", " + crop_name + " (" + count + ")";
                                selectedCropId = selectedCropId + "," + crop_id1;
                                selectedAcers = selectedAcers + "," + count;
                            }
                        }

                    }
                }

                try {
                    if (sparseBooleanArrayCrop.size() > 0) {
                        tvCrop.setText(cropName);
                    } else {
                        sparseBooleanArrayCrop.clear();
                        tvCrop.setText("Select Crop *");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Splits on plain commas without trimming, so "12,15" matches both products while "12, 15"
     * matches only 12. Each id is compared with the product's long id written as text. The label
     * and selectedProductId are then rebuilt from the selection.
     */
    public void setProductSelected(String product_id) {

        if (product_id != null) {

            String[] dataProduct = product_id.split(",");

            for (int i = 0; i < dataProduct.length; i++) {
                for (int j = 0; j < arrayListproductMaster.size(); j++) {
                    if ((arrayListproductMaster.get(j).getFld_product_id() + "").equals(dataProduct[i])) {
                        sparseBooleanArrayProduct.put(j, true);
                    }
                }
            }


            try {

                sparseBooleanArrayProduct = recyclerViewAdapterProduct.getSparseBooleanArrayselectedItems();
                String productName = "";
                for ( int i = 0; i < sparseBooleanArrayProduct.size(); i++) {
                    int i1 = sparseBooleanArrayProduct.keyAt(i);
                    if (i1 < 0) {
                        sparseBooleanArrayProduct.delete(i1);
                    } else {
                        String product_name = arrayListproductMaster.get(i1).getFld_product_name();
                        String product_id1 = arrayListproductMaster.get(i1).getFld_product_id() + "";
                        if (i == 0) {
                            productName = product_name;
                            selectedProductId = product_id1;
                        } else {
                            productName = productName + ", " + product_name;
                            selectedProductId = selectedProductId + "," + product_id1;
                        }

                    }
                }
                try {
                    if (sparseBooleanArrayProduct.size() > 0) {
                        tvProduct.setText(productName);
                    } else {
                        sparseBooleanArrayProduct.clear();
                        tvProduct.setText("Select Suggested Product (उत्पादने) *");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    public void setCategorySelected(String category_id) {

        if (category_id != null) {

            // Marks matching irrigation rows and moves the irrigation spinner to each match in
            // turn, so with several ids the last match stays selected. The label and comma-joined
            // selectedIrrigationId are then rebuilt from the selection.
            String[] dataProduct = category_id.split(",");

            for (int i = 0; i < dataProduct.length; i++) {
                for (int j = 0; j < arrayListIrrigationDetails.size(); j++) {
                    if ((arrayListIrrigationDetails.get(j).getFld_id()).equals(dataProduct[i])) {
                        sparseBooleanArrayCategory.put(j, true);
                        spinner_irrigation.setSelection(j, false);
                    }
                }
            }


            try {

                sparseBooleanArrayCategory =recyclerViewAdapterCategory.getSparseBooleanArrayselectedItems();
                String productName = "";
                for ( int i = 0; i < sparseBooleanArrayCategory.size(); i++) {
                    int i1 = sparseBooleanArrayCategory.keyAt(i);
                    if (i1 < 0) {
                        sparseBooleanArrayCategory.delete(i1);
                    } else {
                        String product_name = arrayListIrrigationDetails.get(i1).getFld_irrigation_name();
                        String product_id1 = arrayListIrrigationDetails.get(i1).getFld_id();
                        if (i == 0) {
                            productName = product_name;
                            selectedIrrigationId = product_id1;
                        } else {
                            productName = productName + ", " + product_name;
                            selectedIrrigationId = selectedIrrigationId + "," + product_id1;
                        }

                    }
                }
                try {
                    if (sparseBooleanArrayCategory.size() > 0) {
                        tvCategory.setText(productName);
                    } else {
                        sparseBooleanArrayCategory.clear();
                        tvCategory.setText("Current Product (उत्पादने) Used *");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }


    /**
     * Selects the category whose id matches exactly; the getCount guard skips a position the
     * adapter does not yet hold.
     */
    public void setSpecialCategorySelected(String str_spicial_personcate) {
        for (int i = 0; i < categoryArrayList.size(); i++) {
            if (str_spicial_personcate.equals(categoryArrayList.get(i).getFld_category_id())) {
                if (spinner_spicial_person_cate.getAdapter().getCount() > i) {
                    spinner_spicial_person_cate.setSelection(i, false);
                }
            }
        }
    }

    /**
     * Finds the first state with a matching id. For example, with [placeholder "0", "27", "29"]
     * and "29" it picks position 2. With no match, the previous selectedStatePosition is reused,
     * which is 0 at first.
     */
    public void setStateSelected(String str_state) {
        for (int i = 0; i < spinner_state_name.getAdapter().getCount(); i++) {
            if (((Model_Spinner_State) spinner_state_name.getAdapter().getItem(i)).getState_id().equals(str_state)) {
                selectedStatePosition = i;
                break;
            }
        }
        // The new selection fires the state listener, which loads districts for the chosen state.
        spinner_state_name.setSelection(selectedStatePosition, false);

        arrayadapter_state.notifyDataSetChanged();
    }

    /**
     * Scans districtList, whose positions match the spinner. Every match is applied, so the last
     * matching index wins.
     */
    public void setDistrictSelected(String str_district) {
        for (int i = 0; i < districtList.size(); i++) {

            String district_id = districtList.get(i).getDistrict_id();
            if (str_district.equals(district_id)) {
                if (spinner_dist_name.getAdapter().getCount() > i) {
                    spinner_dist_name.setSelection(i, false);
                }
            }
        }
    }

    /**
     * Same lookup as setStateSelected, over the taluka adapter. Without a match, the previous
     * selectedTalukaPosition is selected again, even if it came from another district.
     */
    public void setTalukaSelected(String str_taluka) {
        for (int i = 0; i < spinner_taluka_name.getAdapter().getCount(); i++) {
            if (((Model_Spinner_Taluka) spinner_taluka_name.getAdapter().getItem(i)).getTaluka_id().equals(str_taluka)) {
                selectedTalukaPosition = i;
                break;
            }
        }
        spinner_taluka_name.setSelection(selectedTalukaPosition, false);
    }


    /**
     * Upper-cases the given name before comparing, so it matches only state names stored in
     * capitals: "Karnataka" is looked up as "KARNATAKA".
     */
    public void selectStateByName(String str_state) {
        for (int i = 0; i < stateList.size(); i++) {
            if (stateList.get(i).getState_name().equals(str_state.toUpperCase())) {
                selectedStatePosition = i;
                // On a match, districts are requested directly here as well as through the state
                // listener that the selection triggers.
                get_district_taluka(stateList.get(i).getState_id());
                break;
            }
        }
        spinner_state_name.setSelection(selectedStatePosition, false);

        arrayadapter_state.notifyDataSetChanged();
    }

    /**
     * Selects by district name, the counterpart of selectStateByName for GPS-derived names.
     */
    public void selectDistrictByName(String str_district) {
        // Matching is exact and case-sensitive, and a null name matches nothing.
        for (int i = 0; i < districtList.size(); i++) {
            if (districtList.get(i).getDistrict_name().equals(str_district)) {
                if (spinner_dist_name.getAdapter().getCount() > i) {
                    spinner_dist_name.setSelection(i, false);
                    arrayadapter_district.notifyDataSetChanged();
                }
            }
        }
    }


    /**
     * Asks the server for the profile of the stored farmer_id and copies it into
     * SharedPreferences, then has updateDetail refresh the form.
     */
    private void getFarmerDetails() {
        final ProgressDialog progress = new ProgressDialog(getActivity());
        progress.setTitle(R.string.app_name);
        progress.setMessage("Wait while loading..!!");
        progress.setCancelable(false);
        progress.show();
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("JALDEVAN", Context.MODE_PRIVATE);
        String farmer_id = sharedPreferences.getString("farmer_id", "");
        Map<String, String> getFarmerDetailsForProfileMap = new HashMap<>();
        getFarmerDetailsForProfileMap.put("farmerId", farmer_id);

        // A null body or false status shows the server message, or a generic one when the message
        // is empty. Exceptions and network failures go to ClassGlobal's error dialogs.
        MyRetrofit.getRetrofitAPI().getFarmerDetailsForProfile(getFarmerDetailsForProfileMap).enqueue(new Callback<BaseRetroResponse<List<FarmerProfileModel>>>() {
            @Override
            public void onResponse(Call<BaseRetroResponse<List<FarmerProfileModel>>> call, retrofit2.Response<BaseRetroResponse<List<FarmerProfileModel>>> response) {
                progress.dismiss();
                try {
                    String message = "";

                    if (response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty()) {
                        message = response.body().getMessage();
                    } else {
                        message = "Something went wrong..!";
                    }

                    if (response.body() != null && response.body().getStatus()) {
                        Log.i("ContentValues", "onResponse: "+ response.body().getResult());
                        // Each profile with a non-empty name overwrites the same keys, so with
                        // several profiles the last one's values remain. Village is taken from
                        // getFldCity.
                        for (FarmerProfileModel farmerProfileModel : response.body().getResult()) {
                            if (farmerProfileModel.getFldFarmerName() != null && !farmerProfileModel.getFldFarmerName().equals("")) {
                                SharedPreferences sharedPreferences = getActivity().getSharedPreferences("JALDEVAN", Context.MODE_PRIVATE);
                                SharedPreferences.Editor sp = sharedPreferences.edit();
                                sp.putString("fld_farmer_name", farmerProfileModel.getFldFarmerName());
                                sp.putString("fld_address", farmerProfileModel.getFldAddress());
                                // user_id is stored as "0" here, and init reads this key on its
                                // next run.
                                sp.putString("user_id", "0");
                                sp.putString("fld_category_id", farmerProfileModel.getFldCategoryId());
                                sp.putString("state", farmerProfileModel.getFldStateId());
                                sp.putString("district", farmerProfileModel.getFldDistId());
                                sp.putString("taluka", farmerProfileModel.getFldTalukaId());
                                sp.putString("fld_mobile_no", farmerProfileModel.getFldMobileNo());
                                sp.putString("fld_mobile_no2", farmerProfileModel.getFldMobileNo2());
                                sp.putString("fld_total_acre", "");
                                sp.putString("fld_email_id", farmerProfileModel.getFldEmailId());
                                sp.putString("farmerDob", farmerProfileModel.getFldFarmerDob());
                                sp.putString("fld_village", farmerProfileModel.getFldCity());
                                sp.putString("selectedCropId", farmerProfileModel.getFldCropId());
                                sp.putString("selectedAcers", farmerProfileModel.getFldAcre());
                                sp.putString("selectedProductId", farmerProfileModel.getFldProductId());
                                sp.putString("selectedIrrigationId", farmerProfileModel.getFldIrrigationId());
                                sp.putString("currentProductUsed", farmerProfileModel.getFldCurrentProductUsed());
                                sp.putString("contactPersonName", farmerProfileModel.getFld_contact_person_name());
                                sp.putString("meetingLocation", farmerProfileModel.getFld_meeting_location());
                                sp.putString("remark", farmerProfileModel.getFld_remark());
                                sp.putString("is_update", "yes");
                                sp.commit();
                            }
                        }
                        // Runs even if no profile had a name, in which case the form is refilled
                        // from the values already stored.
                        updateDetail();
                    } else
                        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();

                } catch (Exception e) {
                    e.printStackTrace();
                    ClassGlobal.showErrorDialog(getActivity(), getString(R.string.msg_something_wrong_exclamation), null);
                }
            }

            @Override
            public void onFailure(Call<BaseRetroResponse<List<FarmerProfileModel>>> call, Throwable t) {
                progress.dismiss();
                ClassGlobal.showResponseError(getActivity(), t, null);
            }
        });
    }

    /**
     * Copies the JALDEVAN preferences into the fld_ fields. It also seeds str_district, str_state,
     * str_taluka and str_spicial_personcate so the spinner lookups and handlers can reselect them.
     */
    private void updateDetail() {
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("JALDEVAN", Context.MODE_PRIVATE);
        if (sharedPreferences != null) {
            fld_farmer_id=sharedPreferences.getString("farmer_id", "");
            fld_farmer_name=sharedPreferences.getString("fld_farmer_name", "");
            fld_farmer_address=sharedPreferences.getString("fld_address", "");
            fld_farmer_mobile=sharedPreferences.getString("farmerMobileNo", "");
            fld_farmer_mobile2=sharedPreferences.getString("fld_mobile_no2", "");
            fld_farmer_email=sharedPreferences.getString("fld_email_id", "");
            fld_farmer_district=str_district=sharedPreferences.getString("district", "");
            fld_farmer_state=str_state=sharedPreferences.getString("state", "");
            fld_farmer_taluka=str_taluka=sharedPreferences.getString("taluka", "");
            fld_farmer_city=sharedPreferences.getString("fld_village", "");
            fld_crop_id=sharedPreferences.getString("selectedCropId", "");
            fld_acre=sharedPreferences.getString("selectedAcers", "");
            fld_used_product=sharedPreferences.getString("currentProductUsed","");
            fld_irrigation_id=sharedPreferences.getString("selectedIrrigationId","");
            fld_product_id=sharedPreferences.getString("selectedProductId", "");
            fld_contact_person_name=sharedPreferences.getString("contactPersonName", "");
            fld_meeting_location=sharedPreferences.getString("meetingLocation", "");
            fld_category_id=str_spicial_personcate = sharedPreferences.getString("fld_category_id", "");
            fld_remark=sharedPreferences.getString("remark", "");
            fld_farmer_dob = sharedPreferences.getString("farmerDob", "");

            // Missing means "No"; only the exact string "yes" switches to UPDATE mode.
            is_update = sharedPreferences.getString("is_update", "No");
        }

        // UPDATE mode fills every text field. In both modes the mobile number comes from the
        // farmerMobileNo key and cannot be edited.
        if (is_update != null && is_update.equals("yes")) {
            btn_submit.setText("UPDATE");
            et_mobile_no.setText(fld_farmer_mobile);
            et_mobile_no.setEnabled(false);
            et_mobile_no2.setText(fld_farmer_mobile2);
            et_address.setText(fld_farmer_address);
            et_product_used.setText(fld_used_product);
            et_village.setText(fld_farmer_city);
            et_email.setText(fld_farmer_email);
            etmeetingLocation.setText(fld_meeting_location);
            etContactPersonName.setText(fld_contact_person_name);
            etRemark.setText(fld_remark);
            et_name.setText(fld_farmer_name);

            // "0000-00-00" is shown as an empty field. Any other value is parsed and shown as
            // dd-MM-yyyy, so 1980-03-05 becomes 05-03-1980.
            if (fld_farmer_dob.equals("0000-00-00"))
                etFarmerDob.setText("");
            else {
                String formattedDate = DateTimeUtils.getFormattedDate(DateTimeUtils.getDateFromString(null, fld_farmer_dob), "dd-MM-yyyy");
                etFarmerDob.setText(formattedDate);
            }
        }
        else {
            et_mobile_no.setText(fld_farmer_mobile);
            et_mobile_no.setEnabled(false);
            btn_submit.setText("SUBMIT");
        }
    }

    /**
     * Refreshes the cached coordinates, registers the UPDATE receiver for location broadcasts and
     * shows progressLocationDialog. The receiver posts only if callSubmitFunction is already true.
     */
    private void  getloc(){

        try {
            getLocation();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                getActivity().registerReceiver(localBroadcastReceiverUpdate, new IntentFilter("com.jaldevan.ON_LOCATION_CHANGED"), Context.RECEIVER_NOT_EXPORTED);
            } else {
                getActivity().registerReceiver(localBroadcastReceiverUpdate, new IntentFilter("com.jaldevan.ON_LOCATION_CHANGED"));
            }
            progressLocationDialog = new ProgressDialog(getActivity());
            progressLocationDialog.setTitle(R.string.app_name);
            progressLocationDialog.setMessage("Getting your current location..!");
            progressLocationDialog.setCancelable(false);
            progressLocationDialog.show();
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Location callbacks from MyLocationHelper. In SUBMIT mode ("No") they preselect the state and
     * prefill the address; in UPDATE mode they only record the location and the GPS names.
     */
    private MyLocationHelper.LocationUpdateListener locationUpdateListener = new MyLocationHelper.LocationUpdateListener() {
        @Override
        public void onStartLoc() {
            // Handle the start of location updates
            Log.i("TAG", "onStartLoc: ");
        }

        @Override
        public void onUpdateLoc(Location location) {
            // Handle the updated location
            FragmentFarmerProfile.this.location = location;
            // If ClassGlobal.getAddress returns no address, the update ends without touching the
            // form.
            Address address = ClassGlobal.getAddress(getContext(), location);
            if (address == null) return;
            String addressString = ClassGlobal.getStringAddress(address);
            Log.i("TAG", "Address: " + addressString);
            // Admin area and locality are kept by name. Locality is matched later against district
            // names, in ParseJSON_District_taluka via selectDistrictByName.
            stateByGps = address.getAdminArea();
            distByGps = address.getLocality();

            // selectStateByName runs right after getState only queues its request. It therefore
            // matches against the states already in stateList, not against the list this call will
            // load.
            if (is_update != null && is_update.equals("No")) {
                getState();
                if (stateByGps != null) {
                    selectStateByName(stateByGps);
                }
                // Each update in SUBMIT mode overwrites et_address with the geocoded address,
                // including any text the user typed.
                et_address.setText(addressString);
            }
        }

        // Failures are only logged, and the spinners and address stay as they were.
        @Override
        public void onFailureLoc(Exception e) {
            Log.i("TAG", "onCompleteLoc: ");
        }
    };


    /**
     * progressLocationDialog is shown by getloc. distByGps and stateByGps are set by the location
     * listener and read by ParseJSON_District_taluka and selectStateByName.
     */
    ProgressDialog progressLocationDialog;
    private String distByGps;
    private String stateByGps;


    /**
     * Shows the wait dialog and schedules the fallback after locationTryTimeout seconds, so the
     * default 30 gives 30000 ms.
     */
    private void showDialog(){
        Context mContext=getActivity();
        dialog = new ProgressDialog(mContext);
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Getting your current location..!");
        dialog.setCancelable(false);
        dialog.show();

        // If the dialog is still showing when this runs, no receiver has handled a location yet.
        // The runnable closes it, fills latitude and longitude through getLocation, and passes
        // them with the context to utilities.broadcastLocation.
        progressRunnable=new Runnable() {
            @Override
            public void run() {

                try {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                        getLocation();
                        utilities.broadcastLocation(mContext,latitude, longitude);
                    }
                }catch(Exception e){
                    e.printStackTrace();
                }

            }
        };
        // new Handler() binds to the looper of the calling thread, the main thread here, because
        // showDialog runs from the submit click.
        pdCanceller = new Handler();
        pdCanceller.postDelayed(progressRunnable, locationTryTimeout * 1000);
    }
}
