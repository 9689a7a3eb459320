/*
 * Collects a farmer's details in a form and posts them, with the device's location, to the server
 * as a new record or as an update of an existing one. On creation it loads states, person
 * categories and the crop, irrigation and product lists with Volley POST requests, and picking a
 * state fetches that state's districts, each carrying its talukas. Arguments with is_update "yes"
 * prefill the form, and the load callbacks then re-select the stored ids. Crop, product and
 * irrigation choices live in SparseBooleanArrays keyed by list position, which the picker adapters
 * share, and they are joined into comma-separated id strings. Submit validates the form, registers
 * a location receiver, waits for a fix or a timeout, and then sends the request.
 */
package com.jaldevan.making.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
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

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldevan.ClassGlobal;
import com.jaldevan.R;
import com.jaldevan.making.activity.Act_Home;
import com.jaldevan.model.CropDetails;
import com.jaldevan.model.IrrigationDetails;
import com.jaldevan.model.Model_Spinner_District;
import com.jaldevan.model.Model_Spinner_State;
import com.jaldevan.model.Model_Spinner_Taluka;
import com.jaldevan.model.PersonCategory;
import com.jaldevan.model.ProductMaster;
import com.jaldevan.utils.App;
import com.jaldevan.utils.ClassConnectionDetector;
import com.jaldevan.utils.CommonUtil;
import com.jaldevan.utils.DateTimeUtils;
import com.jaldevan.utils.GetLocationUsingGoogleApi;
import com.jaldevan.utils.MyLocationHelper;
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Acts as the DateTimeUtils target, so a picked date lands in the birth-date field. It also acts
 * as a LocationUpdateListener whose own callbacks do nothing, because the helper built in
 * locationHelp reports to the separate locationUpdateListener field instead. The fields below are
 * shared by many callbacks that run later on the main thread: the Volley responses, the spinner
 * listeners, the dialog buttons and the two location receivers all read and write them.
 */
public class Fragment_Farmer_Registration extends Fragment implements DateTimeUtils.SetDateTime, MyLocationHelper.LocationUpdateListener {

    View rootview;
    EditText et_name, et_address, et_mobile_no, et_mobile_no2, et_village, et_email, et_product_used;
    CheckBox checkBox;
    CheckBox cbAppDownload;
    LinearLayout ll_app_download;
    TextView tv_app_download;
    String str_mobile_no, str_mobile_no2, str_village, str_email, str_address, str_farmer_name;
    /**
     * Raw values from the arguments Bundle, set only when arguments exist. The load callbacks use
     * the district, taluka, category, irrigation, product, crop and acre values to re-select an
     * existing farmer's choices. fld_farmer_id is sent as farmerID on update.
     */
    String fld_farmer_state, fld_category_id, fld_meeting_location, fld_remark, fld_contact_person_name, fld_farmer_mobile2, fld_crop_id, fld_acre, fld_used_product, fld_irrigation_id, fld_product_id, fld_farmer_taluka, fld_farmer_district, fld_farmer_name, fld_farmer_email, fld_farmer_mobile, fld_farmer_address, fld_farmer_city, fld_farmer_id;
    ClassConnectionDetector cd;
    String checkBoxText;
    private Handler pdCanceller;
    private Runnable progressRunnable;
    ProgressDialog dialog;
    Button btn_submit;
    Spinner spinner_dist_name, spinner_taluka_name, spinner_state_name;
    private ArrayList<Model_Spinner_District> districtList = new ArrayList<>();
    private ArrayList<Model_Spinner_Taluka> talukaList = new ArrayList<>();
    private ArrayList<Model_Spinner_State> stateList = new ArrayList<>();
    private ArrayAdapter<Model_Spinner_District> arrayadapter_district;
    private ArrayAdapter<Model_Spinner_Taluka> arrayadapter_taluka;
    private ArrayAdapter<Model_Spinner_State> arrayadapter_state;
    /**
     * Ids of the current state, district and taluka choice as sent to the server. The spinner
     * listeners overwrite them on every selection, including the placeholder rows whose id is "0".
     * user_id starts as "0", but init replaces it with the stored value, or "" when none is
     * stored.
     */
    String str_district = "", str_taluka = "", user_id = "0";
    String user_name;
    double latitude, longitude;
    /**
     * Set to true only after a submit click has started a location request. Both location
     * receivers submit only while it is true and clear it afterwards. A location broadcast that
     * arrives with no pending submit, or a second one for the same submit, therefore sends
     * nothing.
     */
    boolean callSubmitFunction = false;
    /**
     * Read by the district and crop/irrigation load callbacks to re-apply str_district and
     * strIrrigationId after their lists arrive; it starts false.
     */
    boolean is_autoselected = false;
    private boolean isFormatting;
    TextView tvProduct;
    String fld_farmer_dob, strFarmerDob = "";
    EditText etFarmerDob;
    String str_state = "";
    String str_spicial_personcate = "";
    EditText etRemark;
    EditText etContactPersonName, etmeetingLocation;
    private String regEx = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
    Spinner spinner_spicial_person_cate, spinner_irrigation;
    /**
     * Seconds to wait for a location broadcast before the fallback in showDialog runs; init reads
     * it from preferences with 30 as the default.
     */
    int locationTryTimeout;
    /**
     * Mode flag from the arguments. Only the exact value "yes" selects update mode; null or any
     * other value leaves the form in create mode. locationUpdateListener calls equals on it
     * directly, so that path needs it to be non-null.
     */
    String is_update;
    private ArrayAdapter<PersonCategory> categoryArrayAdapter;
    ArrayList<PersonCategory> categoryArrayList = new ArrayList<PersonCategory>();
    TextView tvCrop;
    /**
     * Last matched spinner positions. setStateSelected and setTalukaSelected keep the previous
     * value when no item matches, so with no earlier match they fall back to 0, the placeholder
     * row.
     */
    int selectedStatePosition = 0;
    int selectedTalukaPosition = 0;
    Utilities utilities;

    /**
     * Selections keyed by position in arrayListCropDetails and arrayListproductMaster. The same
     * instances are handed to the picker adapters, so a row toggle in a dialog writes straight
     * into these arrays. The adapters delete unticked keys, so size() is the number of ticked
     * rows, which the submit checks rely on.
     */
    private SparseBooleanArray sparseBooleanArrayCrop = new SparseBooleanArray();
    private SparseBooleanArray sparseBooleanArrayProduct = new SparseBooleanArray();
    /**
     * Comma-joined ids, and acre values in the same order, built from the selections when a
     * dialog's OK is pressed or a stored selection is restored. They are sent with the request
     * exactly as built.
     */
    String selectedCropId = "";
    String selectedAcers = "";
    String selectedProductId = "";
    RecyclerViewAdapterCrop recyclerViewAdapterCrop;
    ArrayList<CropDetails> arrayListCropDetails = new ArrayList<>();
    ArrayList<IrrigationDetails> arrayListIrrigationDetails = new ArrayList<>();
    ArrayList<ProductMaster> arrayListproductMaster = new ArrayList<>();
    RecyclerViewAdapterProduct recyclerViewAdapterProduct;
    String strIrrigationId = "";
    /**
     * Irrigation id sent to the server. The irrigation spinner listener sets it to the chosen
     * row's id. It stays "0" if that spinner never reports a selection, and the irrigation picker
     * dialog replaces it with a comma-joined list.
     */
    String selectedIrrigationId = "0", currentProductUsed = "";
    private MyLocationHelper locationHelper;
    ArrayAdapter<CropDetails> arrayAdapterCropDetails;

    /**
     * Selection keyed by position in arrayListIrrigationDetails, shared with
     * RecyclerViewAdapterCategory in the same way as the crop and product arrays.
     */
    private SparseBooleanArray sparseBooleanArrayCategory = new SparseBooleanArray();
    RecyclerViewAdapterCategory recyclerViewAdapterCategory;
    TextView tvCategory;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters here: init() reads rootview and starts the network loads before the
        // arguments are read. This works because Volley delivers its responses on the main thread
        // only after this method returns. By then is_update and the fld_ values are set, and the
        // callbacks can use them.
        rootview = inflater.inflate(R.layout.xml_farmer_registration, container, false);
        Bundle bundle = getArguments();
        // Primes latitude and longitude and, when needed, creates the shared location object on
        // Act_Home. The timeout fallback in showDialog calls getLocation again before it uses the
        // values.
        getLocation();
        // This helper is replaced by locationHelp() at the end of this method. The instance that a
        // submit click asks for an update is therefore the one built with locationUpdateListener.
        locationHelper = new MyLocationHelper(requireActivity(), this);
        init();
        if (bundle != null) {
            fld_farmer_id = bundle.getString("fld_farmer_id");
            fld_farmer_name = bundle.getString("fld_farmer_name");
            fld_farmer_address = bundle.getString("fld_farmer_address");
            fld_farmer_mobile = bundle.getString("fld_farmer_mobile");
            fld_farmer_mobile2 = bundle.getString("fld_farmer_mobile2");
            fld_farmer_email = bundle.getString("fld_farmer_email");
            fld_farmer_state = bundle.getString("fld_farmer_state");
            fld_farmer_district = bundle.getString("fld_farmer_district");
            fld_farmer_taluka = bundle.getString("fld_farmer_taluka");
            fld_farmer_city = bundle.getString("fld_farmer_city");
            fld_crop_id = bundle.getString("fld_crop_id");
            fld_acre = bundle.getString("fld_acre");
            // The argument key is fld_product_used. Its value is stored in fld_used_product and
            // shown in the current-product field.
            fld_used_product = bundle.getString("fld_product_used");
            fld_irrigation_id = bundle.getString("fld_irrigation_id");
            fld_product_id = bundle.getString("fld_product_id");
            fld_contact_person_name = bundle.getString("fld_contact_person_name");
            fld_meeting_location = bundle.getString("fld_meeting_location");
            fld_category_id = bundle.getString("fld_category_id");
            fld_remark = bundle.getString("fld_remark");
            fld_farmer_dob = bundle.getString("fld_farmer_dob");
            is_update = bundle.getString("is_update");
            // The current-selection fields are seeded with the stored ids so the spinners can be
            // restored. getState selects str_state, and the district listener restores str_taluka
            // when that district's talukas load.
            str_spicial_personcate = bundle.getString("fld_category_id");
            str_state = bundle.getString("fld_farmer_state");
            str_district = bundle.getString("fld_farmer_district");
            str_taluka = bundle.getString("fld_farmer_taluka");
        }

        // Update mode fills the text fields from the arguments. The remark field is left empty, so
        // the remark check in the submit handler asks for a new one.
        if (is_update != null && is_update.equals("yes")) {
            btn_submit.setText("UPDATE");
            et_mobile_no.setText(fld_farmer_mobile);
            et_mobile_no2.setText(fld_farmer_mobile2);
            et_address.setText(fld_farmer_address);
            et_product_used.setText(fld_used_product);
            et_village.setText(fld_farmer_city);
            et_email.setText(fld_farmer_email);
            etmeetingLocation.setText(fld_meeting_location);
            etContactPersonName.setText(fld_contact_person_name);
            et_name.setText(fld_farmer_name);
            // Hidden in update mode, so its checkbox cannot be clicked there; the update request
            // carries no appDownload value.
            ll_app_download.setVisibility(View.GONE);
            // A farmer without a birth date (none, empty or "0000-00-00") keeps the field empty.
            if (fld_farmer_dob != null && !fld_farmer_dob.isEmpty() && !fld_farmer_dob.equals("0000-00-00")) {
                // Converts the stored yyyy-MM-dd date to the dd-MM-yyyy form that the field and
                // its watcher use; for example 1990-04-15 becomes 15-04-1990. A value that does
                // not parse is rethrown as a RuntimeException, which ends view creation.
                Date date = null;
                try {
                    date = new SimpleDateFormat("yyyy-MM-dd").parse(fld_farmer_dob);
                } catch (ParseException e) {
                    throw new RuntimeException(e);
                }
                String farmerBirthDate = new SimpleDateFormat("dd-MM-yyyy").format(date);
                etFarmerDob.setText(farmerBirthDate);
            }
        } else {
            // The button label doubles as the mode switch. The submit handler compares it with
            // "UPDATE" to choose the receiver, so changing these labels changes which request is
            // sent.
            btn_submit.setText("SUBMIT");
        }
        locationHelp();
        return rootview;
    }

    private void init() {
        // The header views belong to the host activity, not to rootview, so they are looked up
        // through getActivity().
        TextView tv_logo = getActivity().findViewById(R.id.tv_logo);
        tv_logo.setVisibility(View.VISIBLE);
        tv_logo.setText("FARMER REGISTRATION");

        LinearLayout ll_logo = getActivity().findViewById(R.id.ll_logo);
        LinearLayout ll_menu = getActivity().findViewById(R.id.ll_menu);

        ll_menu.setVisibility(View.VISIBLE);
        ll_logo.setVisibility(View.VISIBLE);

        // Preferences named "JALDEVAN" are shared with the submit callbacks and getLocation. Those
        // read and write lastLatitude, lastLongitude, currentLatitude and currentLongitude in the
        // same file.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("JALDEVAN", Context.MODE_PRIVATE);
        user_id = sharedPreferences.getString("user_id", "");
        user_name = sharedPreferences.getString("user_name", "");
        locationTryTimeout = sharedPreferences.getInt("locationTryTimeout", 30);
        utilities = new Utilities(getActivity());

        cd = new ClassConnectionDetector(getActivity());
        // These adapters are built again further down. What stays shared is the backing lists, so
        // every version of an adapter shows the same stateList, districtList, talukaList and
        // categoryArrayList contents.
        arrayadapter_state = new ArrayAdapter<>(getActivity(), R.layout.spinner_dropdown, stateList);
        arrayadapter_district = new ArrayAdapter<>(getActivity(), R.layout.spinner_dropdown, districtList);
        arrayadapter_taluka = new ArrayAdapter<>(getActivity(), R.layout.spinner_dropdown, talukaList);
        categoryArrayAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_dropdown, categoryArrayList);
        // Placeholder rows use id "0". The state, district, taluka and category checks in the submit handler
        // treat "0" as nothing chosen.
        categoryArrayList.add(new PersonCategory("0", "Select Person Category"));
        arrayAdapterCropDetails = new ArrayAdapter<>(getActivity(), R.layout.spinner_dropdown, arrayListCropDetails);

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
        cbAppDownload = rootview.findViewById(R.id.cbAppDownload);
        tv_app_download = rootview.findViewById(R.id.tv_app_download);
        ll_app_download = rootview.findViewById(R.id.ll_app_download);
        // The checkbox is stored in checkBox only when it is clicked. The create request reads
        // checkBox and sends appDownload "1" or "0" only when it is non-null, so a box never
        // touched sends no appDownload value at all.
        cbAppDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkBox = (CheckBox) view;
                if (checkBox.isChecked()) {
                    checkBoxText = tv_app_download.getText().toString();
                    Log.d("CheckBoxText", checkBoxText);
                } else {
                    if (checkBoxText.equals("")) {
                    }
                }
            }
        });
        btn_submit = rootview.findViewById(R.id.btn_submit);

        arrayadapter_district = new ArrayAdapter<Model_Spinner_District>(getActivity(), R.layout.spinner_dropdown, districtList);
        arrayadapter_district.setDropDownViewResource(R.layout.spinner_dropdown);
        arrayadapter_state = new ArrayAdapter<Model_Spinner_State>(getActivity(), R.layout.spinner_dropdown, stateList);
        arrayadapter_state.setDropDownViewResource(R.layout.spinner_dropdown);

        // The district placeholder carries a taluka list holding only the taluka placeholder.
        // Selecting it therefore leaves just "Select Taluka" in the taluka spinner.
        ArrayList<Model_Spinner_Taluka> list_model_taluka = new ArrayList<>();

        list_model_taluka.add(new Model_Spinner_Taluka("0", "Select Taluka"));
        districtList.clear();
        districtList.add(new Model_Spinner_District("0", "Select District", list_model_taluka));

        stateList.clear();
        stateList.add(new Model_Spinner_State("0", "Select State"));

        arrayadapter_taluka = new ArrayAdapter<Model_Spinner_Taluka>(getActivity(), R.layout.spinner_dropdown, talukaList);
        arrayadapter_taluka.setDropDownViewResource(R.layout.spinner_dropdown);

        // The spinners are bound before any data arrives. Their lists hold only placeholders until
        // the load callbacks append to them.
        spinner_state_name.setAdapter(arrayadapter_state);
        spinner_dist_name.setAdapter(arrayadapter_district);
        spinner_taluka_name.setAdapter(arrayadapter_taluka);
        spinner_spicial_person_cate.setAdapter(categoryArrayAdapter);

        // The three loads run in parallel, each with its own non-cancelable progress dialog.
        // Offline they are skipped and the spinners keep only their placeholders, so state,
        // district, taluka and category cannot pass validation.
        if (cd.isConnectingToInternet()) {
            getCropAndIrigationDetails();
            getPersonCategory();
            getState();
        }

        // From here on these fields point at adapters not yet attached to any spinner. Later code
        // attaches them with setAdapter: the district one in ParseJSON_District_taluka and the
        // taluka one in the district listener, while getState replaces the state one again. They
        // wrap the same lists, so the data shown does not change.
        arrayadapter_district = new ArrayAdapter<Model_Spinner_District>(getActivity(), R.layout.spinner_dropdown, districtList);
        arrayadapter_taluka = new ArrayAdapter<Model_Spinner_Taluka>(getActivity(), R.layout.spinner_dropdown, talukaList);
        arrayadapter_state = new ArrayAdapter<Model_Spinner_State>(getActivity(), R.layout.spinner_dropdown, stateList);

        // Keeps str_spicial_personcate equal to the selected category id. The placeholder row
        // yields "0", which the submit check rejects.
        spinner_spicial_person_cate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                PersonCategory selectedItem = (PersonCategory) spinner_spicial_person_cate.getSelectedItem();
                str_spicial_personcate = selectedItem.getFld_category_id();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // The irrigation list has no placeholder. Once the list is bound, the spinner normally
        // reports its first row, whose id replaces the initial "0".
        spinner_irrigation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                IrrigationDetails selectedItem = (IrrigationDetails) spinner_irrigation.getSelectedItem();
                if (selectedItem != null) {
                    selectedIrrigationId = selectedItem.getFld_id();

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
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
        // Formats and checks the birth date as it is typed. beforeTextChanged records whether the
        // edit removes characters, that is, replaces more than it inserts. afterTextChanged skips
        // all formatting for such edits, so backspacing over a dash does not put the dash back.
        etFarmerDob.addTextChangedListener(new TextWatcher() {
            private boolean isDeleting = false;
            private static final int MAX_LENGTH = 10;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                isDeleting = count > after;

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (isDeleting) {
                    isDeleting = false;
                    return;
                }

                String input = editable.toString();

                // Insert dashes so the input follows dd-MM-yyyy
                if (input.length() == 2 && input.charAt(1) != '-') {
                    // Adds the dash after the day: typing 1 then 5 gives "15", which becomes
                    // "15-". setText re-enters this watcher, but the new text has length 3 and
                    // nothing further happens. The charAt check skips input that already has a
                    // dash in that place.
                    input = input.substring(0, 2) + "-" + input.substring(2);
                    etFarmerDob.setText(input);
                    etFarmerDob.setSelection(input.length());
                } else if (input.length() == 5 && input.charAt(4) != '-') {
                    // Adds the dash after the month in the same way, so "15-04" becomes "15-04-".
                    input = input.substring(0, 5) + "-" + input.substring(5);
                    etFarmerDob.setText(input);
                    etFarmerDob.setSelection(input.length());
                }

                // Cuts pasted or overlong input back to ten characters, the length of dd-MM-yyyy.
                // The delete re-enters the watcher as a removal and returns early there.
                if (input.length() > MAX_LENGTH) {
                    editable.delete(MAX_LENGTH, input.length());
                }
                // Only a full ten-character value is checked. Each part is compared with fixed
                // ranges: day 1 to 31 whatever the month, month 1 to 12, year 1900 to 2099.
                // 15-04-1990 clears the error, 15-13-1990 shows Invalid date, and 1a-04-1990 shows
                // Invalid format. Shorter input has its error cleared.
                if (input.length() == MAX_LENGTH) {
                    String[] parts = input.split("-");
                    if (parts.length == 3) {
                        try {
                            int day = Integer.parseInt(parts[0]);
                            int month = Integer.parseInt(parts[1]);
                            int year = Integer.parseInt(parts[2]);

                            if (month >= 1 && month <= 12 && day >= 1 && day <= 31 && year >= 1900 && year <= 2099) {
                                etFarmerDob.setError(null);
                            } else {
                                etFarmerDob.setError("Invalid date");
                            }
                        } catch (NumberFormatException e) {
                            etFarmerDob.setError("Invalid format");
                        }
                    }
                } else {
                    etFarmerDob.setError(null);
                }
            }
        });
        // Reads every field when tapped, then validates in a fixed order. The first failing check
        // shows its toast and nothing else happens. A spinner with no selected item counts as id
        // "0", the same as its placeholder.
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                str_farmer_name = et_name.getText().toString().trim();
                str_address = et_address.getText().toString().trim();
                str_mobile_no = et_mobile_no.getText().toString().trim();
                str_mobile_no2 = et_mobile_no2.getText().toString().trim();
                str_village = et_village.getText().toString().trim();
                str_email = et_email.getText().toString().trim();
                strFarmerDob = etFarmerDob.getText().toString().trim();
                currentProductUsed = et_product_used.getText().toString().trim();
                Model_Spinner_State selectedState = (Model_Spinner_State) spinner_state_name.getSelectedItem();
                String state_id = "0";
                if (selectedState != null) {
                    state_id = selectedState.getState_id();
                }
                Model_Spinner_District selectedDistrict = (Model_Spinner_District) spinner_dist_name.getSelectedItem();
                String district_id = "0";
                if (selectedDistrict != null) {
                    district_id = selectedDistrict.getDistrict_id();
                }
                Model_Spinner_Taluka selectedTaluka = (Model_Spinner_Taluka) spinner_taluka_name.getSelectedItem();
                String taluka_id = "0";
                if (selectedTaluka != null) {
                    taluka_id = selectedTaluka.getTaluka_id();
                }
                if (str_farmer_name.length() == 0) {
                    Toast.makeText(getActivity(), "Please Enter Farmer Name", Toast.LENGTH_SHORT).show();
                } else if (str_address.length() == 0) {
                    Toast.makeText(getActivity(), "Please Enter Address", Toast.LENGTH_SHORT).show();
                } else if (str_mobile_no.length() < 10) {
                    Toast.makeText(getActivity(), "Please Enter Valid Mobile No.", Toast.LENGTH_SHORT).show();
                } else if (str_mobile_no2.length() > 0 && str_mobile_no2.length() < 10) {
                    Toast.makeText(getActivity(), "Please Enter Valid Alternate Mobile No.", Toast.LENGTH_SHORT).show();
                } else if (str_email.length() > 0 && !str_email.matches(regEx)) {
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
                } else if (sparseBooleanArrayCrop.size() == 0 || selectedCropId.isEmpty()) {
                    Toast.makeText(getActivity(), "Please Select Crop", Toast.LENGTH_SHORT).show();
                } else if (sparseBooleanArrayProduct.size() == 0 || selectedProductId.isEmpty()) {
                    Toast.makeText(getActivity(), "Please Select Products(उत्पादने)", Toast.LENGTH_SHORT).show();
                } else if (etRemark.length() == 0) {
                    Toast.makeText(getActivity(), "Please Enter Remark", Toast.LENGTH_SHORT).show();
                } else {
                    // The receiver is registered only now, once per submit, for the app's
                    // location-changed action and not exported to other apps. The response and
                    // error callbacks unregister it, so each new submit registers it again.
                    if (btn_submit.getText().equals("UPDATE")) {
                        try {
                            ContextCompat.registerReceiver(getActivity(), localBroadcastReceiverUpdate, new IntentFilter("com.jaldevan.ON_LOCATION_CHANGED"), ContextCompat.RECEIVER_NOT_EXPORTED);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            ContextCompat.registerReceiver(getActivity(), localBroadcastReceiver, new IntentFilter("com.jaldevan.ON_LOCATION_CHANGED"), ContextCompat.RECEIVER_NOT_EXPORTED);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // The steps run in this order: the waiting dialog and its timeout start, the
                    // shared counters on GetLocationUsingGoogleApi are reset, the update is
                    // requested, and callSubmitFunction is set last. Broadcasts reach these
                    // receivers on the main thread, only after this handler returns, so the flag
                    // is already true when the first one arrives.
                    showDialog();
                    GetLocationUsingGoogleApi.locationCallCount = 0;
                    GetLocationUsingGoogleApi.locationRequestCount = 0;
                    GetLocationUsingGoogleApi.checkLocationForCount = true;
                    locationHelper.requestLocationUpdate();
                    callSubmitFunction = true;
                }
            }
        });
        // A district change replaces talukaList with that district's talukas, which start with the
        // placeholder, and then tries to keep the taluka held in str_taluka. In update mode the
        // stored fld_farmer_taluka is selected as well. The loop reuses the listener's position
        // parameter i as its counter.
        spinner_dist_name.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Model_Spinner_District selectedItem = (Model_Spinner_District) spinner_dist_name.getSelectedItem();
                if (selectedItem != null) {
                    str_district = selectedItem.getDistrict_id();
                    talukaList.clear();
                    talukaList.addAll(selectedItem.getTalukaList());
                    arrayadapter_taluka.notifyDataSetChanged();
                    spinner_taluka_name.setAdapter(arrayadapter_taluka);
                    setTalukaSelected(str_taluka);
                }

                if (is_update != null && is_update.equals("yes")) {
                    // fld_farmer_taluka must be non-null here; in update mode it comes from the
                    // arguments.
                    for ( i = 0; i < talukaList.size(); i++) {
                        String talukaId = talukaList.get(i).getTaluka_id();
                        if (fld_farmer_taluka.equals(talukaId)) {
                            if (spinner_taluka_name.getAdapter().getCount() > i) {
                                spinner_taluka_name.setSelection(i, false);
                            }
                        }
                    }
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spinner_taluka_name.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Model_Spinner_Taluka selectedItem = (Model_Spinner_Taluka) spinner_taluka_name.getSelectedItem();
                if (selectedItem != null) {

                    str_taluka = selectedItem.getTaluka_id();

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Choosing a real state stores its id and loads its districts. Choosing the placeholder
        // instead empties the district and taluka lists and rebinds a district list holding only
        // its placeholder. No district or taluka from the earlier state stays selectable.
        spinner_state_name.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                Model_Spinner_State selectedItem = (Model_Spinner_State) spinner_state_name.getSelectedItem();
                if (selectedItem != null) {

                    if (!selectedItem.getState_id().equals("0")) {
                        str_state = selectedItem.getState_id();
                        get_district_taluka(str_state);
                    } else {
                        districtList.clear();
                        talukaList.clear();
                        ArrayList<Model_Spinner_Taluka> newModel_Spinner_TalukaList = new ArrayList<>();
                        newModel_Spinner_TalukaList.add(new Model_Spinner_Taluka("0", "Select Taluka"));
                        districtList.clear();
                        districtList.add(new Model_Spinner_District("0", "Select District", newModel_Spinner_TalukaList));
                        spinner_dist_name.setAdapter(arrayadapter_district);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Both receivers are fields and are never null, so both unregister calls run. A receiver that
     * is not registered at that moment makes unregisterReceiver throw IllegalArgumentException,
     * which the helpers catch and print.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (localBroadcastReceiver != null) {
            unregisterReceiver();
        }

        if (localBroadcastReceiverUpdate != null) {
            unregisterReceiverUpdate();
        }

    }

    /**
     * Also called from the create request's response and error callbacks, so the registration made
     * by a submit click ends once that request finishes.
     */
    public void unregisterReceiver() {
        try {
            getActivity().unregisterReceiver(localBroadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void unregisterReceiverUpdate() {
        try {
            getActivity().unregisterReceiver(localBroadcastReceiverUpdate);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * POSTs user_id to get_state and expects a JSON array of objects with fld_state_id and
     * fld_name, which are appended after the "Select State" placeholder. A new adapter is bound
     * for each row, and the last one holds the full list. Every Volley call here uses a 25-second
     * timeout, the default retry count and a new request queue.
     */
    private void getState() {
        final ProgressDialog pDialog = new ProgressDialog(getActivity());
        pDialog.setTitle(R.string.app_name);
        pDialog.setMessage("Loading please wait..");
        pDialog.setCancelable(false);
        pDialog.show();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, ClassGlobal.Base_Url + "get_state", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                pDialog.dismiss();
                try {
                    JSONArray resObjectArray = new JSONArray(response);
                    if (resObjectArray.length() > 0) {

                        for (int i = 0; i < resObjectArray.length(); i++) {
                            JSONObject jsonObject = resObjectArray.getJSONObject(i);
                            stateList.add(new Model_Spinner_State(jsonObject.getString("fld_state_id"), jsonObject.getString("fld_name")));
                            arrayadapter_state = new ArrayAdapter<>(getActivity(), R.layout.spinner_dropdown, stateList);

                            arrayadapter_state.setDropDownViewResource(R.layout.spinner_dropdown);
                            spinner_state_name.setAdapter(arrayadapter_state);

                        }
                        // Restores a state from the arguments. The selection change lets the state
                        // listener load that state's districts, which in update mode go on to
                        // restore the district and taluka.
                        if (str_state != null && !str_state.equals("")) {
                            setStateSelected(str_state);
                        }
                    }

                } catch (Exception e) {
                    // Any parse failure stops the loop; the rows added so far stay in the list.
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                pDialog.dismiss();

                Toast.makeText(getActivity(), "Internal server error..!" + "\nPlease try agin..!", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("user_id", user_id);
                return params;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(25000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueue requestQueue = Volley.newRequestQueue(getActivity());
        requestQueue.add(stringRequest);

    }

    /**
     * POSTs no parameters to get_person_category and appends each fld_category_id and
     * fld_category_name pair after the placeholder. In update mode the stored category is selected
     * once all rows are in.
     */
    private void getPersonCategory() {
        final ProgressDialog pDialog = new ProgressDialog(getActivity());
        pDialog.setTitle(R.string.app_name);
        pDialog.setMessage("Loading please wait..");
        pDialog.setCancelable(false);
        pDialog.show();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, ClassGlobal.Base_Url + "get_person_category", new Response.Listener<String>() {
            public void onResponse(String response) {
                pDialog.dismiss();
                try {
                    JSONArray resObjectArray = new JSONArray(response);
                    if (resObjectArray.length() > 0) {

                        for (int i = 0; i < resObjectArray.length(); i++) {
                            JSONObject jsonObject = resObjectArray.getJSONObject(i);
                            categoryArrayList.add(new PersonCategory(jsonObject.getString("fld_category_id"), jsonObject.getString("fld_category_name")));
                            categoryArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
                            spinner_spicial_person_cate.setAdapter(categoryArrayAdapter);
                        }
                        if (is_update != null && is_update.equals("yes")) {
                            // setSpecialCategorySelected needs a non-null id, so update-mode
                            // arguments must contain fld_category_id.
                            setSpecialCategorySelected(fld_category_id);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            public void onErrorResponse(VolleyError error) {
                pDialog.dismiss();

                Toast.makeText(getActivity(), "Internal Server Error, \n Please Try Again..!", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return new HashMap<>();
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(25000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueue requestQueue = Volley.newRequestQueue(getActivity());
        requestQueue.add(stringRequest);

    }

    /**
     * POSTs user_id and the chosen state_id to get_district_taluka and passes the body to
     * ParseJSON_District_taluka. Each state change sends a new request, and each response replaces
     * districtList when it arrives.
     */
    private void get_district_taluka(final String state) {
        final ProgressDialog pDialog = new ProgressDialog(getActivity());
        pDialog.setTitle(R.string.app_name);
        pDialog.setMessage("Loading please wait..");
        pDialog.setCancelable(false);
        pDialog.show();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, ClassGlobal.Base_Url + "get_district_taluka", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                pDialog.dismiss();
                ParseJSON_District_taluka(response);


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                pDialog.dismiss();
                // The error toast shows the Volley error's toString text rather than a fixed
                // message.
                Toast.makeText(getActivity(), error.toString(), Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();

                params.put("user_id", user_id);
                params.put("state_id", state);

                return params;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(25000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueue requestQueue = Volley.newRequestQueue(getActivity());
        requestQueue.add(stringRequest);
    }

    /**
     * Expects an array of districts, each with fld_dist_id, fld_dist_name and a taluka array of
     * fld_taluka_id and fld_name objects. For
     * [{"fld_dist_id":"5","fld_dist_name":"A","taluka":[{"fld_taluka_id":"9","fld_name":"B"}]}],
     * districtList becomes the placeholder "0" plus district 5, whose talukas are placeholder "0"
     * and taluka 9. An empty array leaves districtList as it was but still rebinds it. An
     * exception stops parsing and skips the rebind.
     */
    private void ParseJSON_District_taluka(String response) {
        try {
            JSONArray resObjectArray = new JSONArray(response);
            if (resObjectArray.length() > 0) {
                districtList.clear();
                ArrayList<Model_Spinner_Taluka> newModel_Spinner_TalukaList = new ArrayList<>();
                newModel_Spinner_TalukaList.add(new Model_Spinner_Taluka("0", "Select Taluka"));
                districtList.add(new Model_Spinner_District("0", "Select District", newModel_Spinner_TalukaList));
                for (int i = 0; i < resObjectArray.length(); i++) {
                    JSONObject jsonObject = resObjectArray.getJSONObject(i);

                    JSONArray talukas = jsonObject.getJSONArray("taluka");

                    ArrayList<Model_Spinner_Taluka> list_model_taluka = new ArrayList<>();

                    list_model_taluka.add(new Model_Spinner_Taluka("0", "Select Taluka"));

                    for (int j = 0; j < talukas.length(); j++) {
                        list_model_taluka.add(new Model_Spinner_Taluka(talukas.getJSONObject(j).getString("fld_taluka_id"), talukas.getJSONObject(j).getString("fld_name")));
                    }

                    districtList.add(new Model_Spinner_District(jsonObject.getString("fld_dist_id"), jsonObject.getString("fld_dist_name"), list_model_taluka));
                }
            }
            arrayadapter_district.notifyDataSetChanged();
            spinner_dist_name.setAdapter(arrayadapter_district);

            // Update mode re-selects the stored district each time a district list loads.
            // Selecting it triggers the district listener, which fills and restores the taluka.
            if (is_update != null && is_update.equals("yes")) {

                setDistrictSelected(fld_farmer_district);

            }

            if (is_autoselected) {
                setDistrictSelected(str_district);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gate for locationUpdateListener: it submits only while this is true and clears it before
     * sending.
     */
    boolean submitForm = false;

    /**
     * Sends a new farmer record with the given coordinates. The progress dialog is shown first. A
     * latitude or longitude of exactly 0 counts as no fix: the dialog is closed and an alert
     * explains the location problem instead of sending anything.
     */
    private void submit_farmer_details(double lat, double longitude) {

        final double tmpLat = lat;
        final double tmpLong = longitude;

        final ProgressDialog pDialog = new ProgressDialog(getActivity());
        pDialog.setTitle(R.string.app_name);
        pDialog.setMessage("Loading please wait..");
        pDialog.setCancelable(false);
        pDialog.show();

        if (tmpLat != 0 && tmpLong != 0) {

            StringRequest stringRequest = new StringRequest(Request.Method.POST, ClassGlobal.Base_Url + "add_farmer_details", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    pDialog.dismiss();
                    unregisterReceiver();
                    try {
                        JSONObject resObject = new JSONObject(response);
                        String strStatus = resObject.getString("status");
                        // On "success", utilities.truncateDatabase() runs, this fix is saved as
                        // lastLatitude/lastLongitude for the next request's distance, and the
                        // fragment pops itself off the back stack. already_exists_farmer and
                        // already_exists_mobile_no get their own toasts; any other status shows
                        // nothing.
                        if (strStatus.equals("success")) {
                            utilities.truncateDatabase();

                            SharedPreferences sharedPreferences = getActivity().getSharedPreferences("JALDEVAN", Context.MODE_PRIVATE);

                            SharedPreferences.Editor edt_Session = sharedPreferences.edit();

                            edt_Session.putFloat("lastLatitude", (float) tmpLat);
                            edt_Session.putFloat("lastLongitude", (float) tmpLong);
                            // commit() writes synchronously, so the stored point is in place
                            // before any later request reads it.
                            edt_Session.commit();

                            Toast.makeText(getActivity(), "Record Submitted Successfully.!", Toast.LENGTH_SHORT).show();


                            // Hiding the keyboard is wrapped on its own because getCurrentFocus()
                            // can return null when no view has focus. A failure there still lets
                            // the back-stack pop run.
                            try {
                                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                                        Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            getActivity().getSupportFragmentManager().popBackStack();

                        } else {

                            if (strStatus.equals("already_exists_farmer")) {
                                Toast.makeText(getActivity(), "Farmer already exits.....!", Toast.LENGTH_SHORT).show();


                            } else if (strStatus.equals("already_exists_mobile_no")) {
                                Toast.makeText(getActivity(), "Mobile No already exits.....!", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    pDialog.dismiss();
                    unregisterReceiver();
                    Toast.makeText(getActivity(), "Internal Server Error..\nPlease Try Again..", Toast.LENGTH_SHORT).show();
                }
            }) {

                @Override
                protected Map<String, String> getParams() {

                    // Computes differenceByAndroid, the straight-line distance in metres from the
                    // last successful submit's stored point to this fix, using
                    // Location.distanceTo. When nothing is stored, the stored latitude reads 0 and
                    // the distance is sent as 0.0. These params are built when Volley prepares the
                    // request body.
                    Location locationA = new Location("");

                    Location locationB = new Location("");
                    locationB.setLatitude(tmpLat);
                    locationB.setLongitude(tmpLong);

                    SharedPreferences sharedPreferences = getActivity().getSharedPreferences("JALDEVAN", Context.MODE_PRIVATE);
                    locationA.setLatitude(sharedPreferences.getFloat("lastLatitude", 0));
                    locationA.setLongitude(sharedPreferences.getFloat("lastLongitude", 0));
                    double distance = 0.0;
                    if (locationA.getLatitude() != 0) {
                        distance = locationA.distanceTo(locationB);
                    }

                    Map<String, String> params = new HashMap<>();
                    params.put("locationHistoryString", utilities.getLocationRouteHistory());
                    params.put("fld_farmer_name", str_farmer_name);
                    params.put("fld_address", str_address);
                    params.put("user_id", user_id);
                    params.put("fld_category_id", str_spicial_personcate);
                    params.put("state", str_state);
                    params.put("district", str_district);
                    params.put("taluka", str_taluka);
                    params.put("fld_mobile_no", str_mobile_no);
                    params.put("fld_mobile_no2", str_mobile_no2);
                    // fld_total_acre is sent empty; acreage travels per crop in selectedAcers.
                    params.put("fld_total_acre", "");
                    params.put("fld_email_id", str_email);
                    if (checkBox != null) {
                        if (checkBox.isChecked()) {
                            params.put("appDownload", "1");
                        } else {
                            params.put("appDownload", "0");
                        }
                    }

                    // The birth date is sent as typed, in dd-MM-yyyy form, or empty.
                    params.put("farmerDob", etFarmerDob.getText().toString());
                    params.put("fld_village", str_village);
                    params.put("selectedCropId", selectedCropId);
                    params.put("selectedAcers", selectedAcers);
                    params.put("selectedProductId", selectedProductId);
                    params.put("selectedIrrigationId", selectedIrrigationId);
                    params.put("currentProductUsed", currentProductUsed);

                    params.put("latitude", String.valueOf(tmpLat));
                    params.put("longitude", String.valueOf(tmpLong));

                    // The network and GPS coordinates from Act_Home.gpsTracker are sent alongside
                    // the chosen fix.
                    params.put("networkLatitude", String.valueOf(Act_Home.gpsTracker.getNetworkLatitude()));
                    params.put("networkLongitude", String.valueOf(Act_Home.gpsTracker.getNetworkLongitude()));

                    params.put("gpsLatitude", String.valueOf(Act_Home.gpsTracker.getGPSLatitude()));
                    params.put("gpsLongitude", String.valueOf(Act_Home.gpsTracker.getGPSLongitude()));

                    params.put("differenceByAndroid", String.valueOf(distance));

                    params.put("contactPersonName", etContactPersonName.getText().toString());
                    params.put("meetingLocation", etmeetingLocation.getText().toString());
                    params.put("remark", etRemark.getText().toString());
                    params.put("geoAddress", ClassGlobal.getGeoAddress(getActivity(), tmpLat, tmpLong,false));

                    // Logs only the parameter names, not their values.
                    for (Map.Entry<String, String> entry : params.entrySet()) {
                        Log.e("TAG", "Key : " + entry.getKey());
                    }
                    return params;
                }
            };
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(25000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            RequestQueue requestQueue = Volley.newRequestQueue(getActivity());
            requestQueue.add(stringRequest);

        } else {

            pDialog.dismiss();
            // The alert's Ok button only closes it; the user has to tap submit again.
            new AlertDialog.Builder(getActivity()).setTitle("Unable to get Current Location.!").setMessage("Please check your GPS connection, Internet connection or Location Permissions. \nAllow all permissions then restart application and Try Again..!").setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                }
            }).show();

        }
    }

    /**
     * Follows the same flow as submit_farmer_details, against update_farmer_details, and
     * identifies the record by farmerID. The parameter names differ (farmer_name, address,
     * category_id, mobile_no, email_id, village), and neither appDownload nor geoAddress is sent.
     * A status of "error" shows Not Updated; other non-success statuses show nothing.
     */
    private void update_farmer_details(double lat, double longitude) {

        final double tmpLat = lat;
        final double tmpLong = longitude;

        final ProgressDialog pDialog = new ProgressDialog(getActivity());
        pDialog.setTitle(R.string.app_name);
        pDialog.setMessage("Loading please wait..");
        pDialog.setCancelable(false);
        pDialog.show();

        if (tmpLat != 0 && tmpLong != 0) {
            StringRequest stringRequest = new StringRequest(Request.Method.POST, ClassGlobal.Base_Url + "update_farmer_details", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    pDialog.dismiss();
                    unregisterReceiverUpdate();

                    try {
                        JSONObject responseJson = new JSONObject(response);
                        String status = responseJson.getString("status");

                        if (status.equals("success")) {

                            utilities.truncateDatabase();

                            SharedPreferences sharedPreferences = getActivity().getSharedPreferences("JALDEVAN", Context.MODE_PRIVATE);

                            SharedPreferences.Editor edt_Session = sharedPreferences.edit();

                            edt_Session.putFloat("lastLatitude", (float) tmpLat);
                            edt_Session.putFloat("lastLongitude", (float) tmpLong);
                            edt_Session.commit();

                            Toast.makeText(getActivity(), "Record Updated Successfully.!", Toast.LENGTH_SHORT).show();

                            // popBackStack() is asynchronous, so the fragment is still attached
                            // while the keyboard is hidden below.
                            getActivity().getSupportFragmentManager().popBackStack();
                            try {
                                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                                        Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (status.equals("error")) {
                            Toast.makeText(getActivity(), "Not Updated", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    pDialog.dismiss();
                    unregisterReceiverUpdate();
                    Toast.makeText(getActivity(), "Internal Server Error..\nPlease Try Again..", Toast.LENGTH_SHORT).show();
                }
            }) {
                @Override
                protected Map<String, String> getParams() {

                    Location locationA = new Location("");

                    Location locationB = new Location("");
                    locationB.setLatitude(tmpLat);
                    locationB.setLongitude(tmpLong);

                    SharedPreferences sharedPreferences = getActivity().getSharedPreferences("JALDEVAN", Context.MODE_PRIVATE);
                    locationA.setLatitude(sharedPreferences.getFloat("lastLatitude", 0));
                    locationA.setLongitude(sharedPreferences.getFloat("lastLongitude", 0));
                    double distance = 0.0;
                    if (locationA.getLatitude() != 0) {
                        distance = locationA.distanceTo(locationB);
                    }

                    Map<String, String> params = new HashMap<String, String>();
                    String locationString = utilities.getLocationRouteHistory();
                    // farmerID comes from the arguments and names the record being changed.
                    params.put("farmerID", fld_farmer_id);
                    params.put("locationHistoryString", locationString);
                    params.put("farmer_name", str_farmer_name);
                    params.put("address", str_address);
                    params.put("user_id", user_id);
                    params.put("category_id", str_spicial_personcate);
                    params.put("state", str_state);
                    params.put("district", str_district);
                    params.put("taluka", str_taluka);
                    params.put("mobile_no", str_mobile_no);
                    params.put("mobile_no2", str_mobile_no2);
                    params.put("fld_total_acre", "");

                    DateTimeUtils.getDateFromString("dd-MM-yyyy", etFarmerDob.getText().toString());
                    params.put("farmerDob", etFarmerDob.getText().toString());
                    params.put("email_id", str_email);
                    params.put("village", str_village);
                    params.put("selectedCropId", selectedCropId);
                    params.put("selectedAcers", selectedAcers);
                    params.put("selectedProductId", selectedProductId);
                    params.put("selectedIrrigationId", selectedIrrigationId);
                    params.put("currentProductUsed", currentProductUsed);

                    params.put("latitude", String.valueOf(tmpLat));
                    params.put("longitude", String.valueOf(tmpLong));

                    params.put("networkLatitude", String.valueOf(Act_Home.gpsTracker.getNetworkLatitude()));
                    params.put("networkLongitude", String.valueOf(Act_Home.gpsTracker.getNetworkLongitude()));

                    params.put("gpsLatitude", String.valueOf(Act_Home.gpsTracker.getGPSLatitude()));
                    params.put("gpsLongitude", String.valueOf(Act_Home.gpsTracker.getGPSLongitude()));

                    params.put("differenceByAndroid", String.valueOf(distance));

                    params.put("contactPersonName", etContactPersonName.getText().toString());
                    params.put("meetingLocation", etmeetingLocation.getText().toString());
                    params.put("remark", etRemark.getText().toString());

                    return params;
                }
            };
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(25000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            RequestQueue requestQueue = Volley.newRequestQueue(getActivity());
            requestQueue.add(stringRequest);

        } else {
            pDialog.dismiss();
            new AlertDialog.Builder(getActivity()).setTitle("Unable to get Current Location.!").setMessage("Please check your GPS connection, Internet connection or Location Permissions. \nAllow all permissions then restart application and Try Again..!").setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {

                }
            }).show();
        }
    }

    /**
     * POSTs no parameters to getCropAndIrigationDetails and expects one object holding
     * cropDetailsData, irrigationDetailsData and productDetailsData arrays. Each list is cleared
     * and then parsed in its own try, so a missing or malformed array leaves its list empty
     * without blocking the others.
     */
    private void getCropAndIrigationDetails() {

        final ProgressDialog pDialog = new ProgressDialog(getActivity());
        pDialog.setTitle(R.string.app_name);
        pDialog.setMessage("Loading please wait..");
        pDialog.setCancelable(false);
        pDialog.show();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, ClassGlobal.Base_Url + "getCropAndIrigationDetails", new Response.Listener<String>() {
            public void onResponse(String response) {
                pDialog.dismiss();

                arrayListCropDetails.clear();
                try {
                    JSONObject object = new JSONObject(response);
                    try {
                        JSONArray cropDetailsData = object.getJSONArray("cropDetailsData");
                        for (int i = 0; i < cropDetailsData.length(); i++) {
                            JSONObject jsonObject = cropDetailsData.getJSONObject(i);
                            arrayListCropDetails.add(new CropDetails(jsonObject.getString("fld_crop_id"), jsonObject.getString("fld_crop_name")));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    arrayListIrrigationDetails.clear();
                    try {
                        JSONArray irrigationDetailsData = object.getJSONArray("irrigationDetailsData");
                        for (int i = 0; i < irrigationDetailsData.length(); i++) {
                            JSONObject jsonObject = irrigationDetailsData.getJSONObject(i);
                            arrayListIrrigationDetails.add(new IrrigationDetails(jsonObject.getString("fld_id"), jsonObject.getString("fld_irrigation_name")));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The irrigation spinner gets a fresh adapter over the whole list, with no
                    // placeholder row.
                    spinner_irrigation.setAdapter(new ArrayAdapter<>(getActivity(), R.layout.spinner_dropdown, arrayListIrrigationDetails));
                    // In update mode the category adapter is created before setCategorySelected,
                    // which reads its selection array. The same order is kept for products and
                    // crops below, because their setters read recyclerViewAdapterProduct and
                    // recyclerViewAdapterCrop.
                    if (is_update != null && is_update.equals("yes")) {
                        recyclerViewAdapterCategory = new RecyclerViewAdapterCategory(getActivity(), arrayListIrrigationDetails, sparseBooleanArrayCategory);
                        setCategorySelected(fld_irrigation_id);
                    }
                    if (is_autoselected) {
                        setCategorySelected(strIrrigationId);
                    }

                    arrayListproductMaster.clear();
                    try {
                        JSONArray productDetailsData = object.getJSONArray("productDetailsData");
                        for (int i = 0; i < productDetailsData.length(); i++) {
                            JSONObject jsonObject = productDetailsData.getJSONObject(i);
                            long llProductId = 0;
                            // A missing or malformed product id falls back to 0
                            try {
                                String strProductId = jsonObject.getString("fld_product_id");
                                // For fld_product_id "12" the id is 12. Blank or whitespace-only
                                // text becomes 0 through the ternary, and text such as "1a" throws
                                // inside the try and also leaves 0.
                                llProductId = Long.parseLong((strProductId == null || strProductId.trim().isEmpty()) ? "0" : strProductId.trim());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            arrayListproductMaster.add(new ProductMaster(llProductId, jsonObject.getString("fld_product_name")));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Stored selections are restored only when the list is non-empty, and only in
                // update mode.
                if (arrayListproductMaster.size() > 0) {
                    try {
                        if (is_update != null && is_update.equals("yes")) {
                            recyclerViewAdapterProduct = new RecyclerViewAdapterProduct(getActivity(), arrayListproductMaster, sparseBooleanArrayProduct);
                            setProductSelected(fld_product_id);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                if (arrayListCropDetails.size() > 0) {
                    try {
                        if (is_update != null && is_update.equals("yes")) {
                            recyclerViewAdapterCrop = new RecyclerViewAdapterCrop(getActivity(), arrayListCropDetails, sparseBooleanArrayCrop);
                            setCropSelected(fld_crop_id, fld_acre);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            public void onErrorResponse(VolleyError error) {
                pDialog.dismiss();

                Toast.makeText(getActivity(), "Server Error", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return new HashMap<>();
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(25000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueue requestQueue = Volley.newRequestQueue(getActivity());
        requestQueue.add(stringRequest);

    }

    /**
     * Fills latitude and longitude in up to three tries. First it asks the shared location object
     * on Act_Home, creating a new one there when it is missing or has no location. If either value
     * is still 0 it asks that object once more. If still 0, it parses currentLatitude and
     * currentLongitude from preferences, default "0": a stored "12.5" gives 12.5, an empty string
     * gives 0.
     */
    public void getLocation() {

        if (Act_Home.getLocationUsingGoogleApi != null && Act_Home.getLocationUsingGoogleApi.canGetLocation() && Act_Home.getLocationUsingGoogleApi.getLocation() != null) {
            latitude = Act_Home.getLocationUsingGoogleApi.getLocation().getLatitude();
            longitude = Act_Home.getLocationUsingGoogleApi.getLocation().getLongitude();

        } else {
            // The new object replaces the one stored on Act_Home for every user of that field.
            Act_Home.getLocationUsingGoogleApi = new GetLocationUsingGoogleApi(getActivity(), getActivity());

        }

        if (latitude == 0 || longitude == 0) {
            if (Act_Home.getLocationUsingGoogleApi != null && Act_Home.getLocationUsingGoogleApi.canGetLocation() && Act_Home.getLocationUsingGoogleApi.getLocation() != null) {
                latitude = Act_Home.getLocationUsingGoogleApi.getLocation().getLatitude();
                longitude = Act_Home.getLocationUsingGoogleApi.getLocation().getLongitude();

            } else {
                Act_Home.getLocationUsingGoogleApi = new GetLocationUsingGoogleApi(getActivity(), getActivity());

            }

        }

        if (latitude == 0 || longitude == 0) {
            SharedPreferences sharedPreferences = getActivity().getSharedPreferences("JALDEVAN", Context.MODE_PRIVATE);
            String str1 = sharedPreferences.getString("currentLatitude", "0");
            String str2 = sharedPreferences.getString("currentLongitude", "0");

            latitude = str1.trim().length() > 0 ? Double.parseDouble(str1) : 0;
            longitude = str2.trim().length() > 0 ? Double.parseDouble(str2) : 0;

        }
    }

    /**
     * Opens the crop picker. A new adapter wraps the shared crop list and sparseBooleanArrayCrop,
     * so ticks go straight into the fragment's array and acre text goes into the CropDetails
     * items. Cancel only closes the dialog: the ticks and acre values stay, while the label and id
     * strings stay as the last OK left them.
     */
    private void openMultiSelectionDialog(final TextView textView) {
        try {
            recyclerViewAdapterCrop = new RecyclerViewAdapterCrop(getActivity(), arrayListCropDetails, sparseBooleanArrayCrop);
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
                public void onClick(View view) {
                    multiSelectDialog.dismiss();
                }

            });
            // OK walks the ticked positions in ascending order, since SparseBooleanArray keeps its
            // keys sorted, and rebuilds the label and strings. Ticking positions 0 (Wheat, id 3,
            // acres 2) and 2 (Rice, id 7, acres 1.5) gives "Wheat (2), Rice (1.5)", selectedCropId
            // "3,7" and selectedAcers "2,1.5". A ticked crop with no acre value stops with a toast
            // and leaves the dialog open.
            tv_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        String cropName = "";
                        sparseBooleanArrayCrop = recyclerViewAdapterCrop.getSparseBooleanArrayselectedItems();
                        for (int i = 0; i < sparseBooleanArrayCrop.size(); i++) {
                            int keyPos = sparseBooleanArrayCrop.keyAt(i);
                            // A negative key cannot be a list position; it is removed from the
                            // array and skipped.
                            if (keyPos < 0) {
                                sparseBooleanArrayCrop.delete(keyPos);
                            } else {
                                String strCropName = arrayListCropDetails.get(keyPos).getFld_crop_name();
                                String strcropId = arrayListCropDetails.get(keyPos).getFld_crop_id();
                                String strAcer = arrayListCropDetails.get(keyPos).getAcer();
                                if (strAcer == null) {
                                    Toast.makeText(getActivity(), "Please Enter Valid Count ..!", Toast.LENGTH_SHORT).show();
                                    return;


                                }
                                if (i == 0) {
                                    cropName = (strCropName) + " (" + strAcer + ")";
                                    selectedCropId = strcropId;
                                    selectedAcers = strAcer;
                                } else {
                                    cropName = cropName + ", " + (strCropName) + " (" + strAcer + ")";
                                    selectedCropId = selectedCropId + "," + strcropId;
                                    selectedAcers = selectedAcers + "," + strAcer;
                                }
                            }
                        }
                        try {
                            if (sparseBooleanArrayCrop.size() > 0) {

                                textView.setText(cropName);

                            } else {
                                // With nothing ticked, the label returns to its prompt while the
                                // id strings keep their last values.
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
                    // In update mode the crops and acres from the arguments are ticked again each
                    // time the picker opens, on top of any current ticks.
                    if (is_update != null && is_update.equals("yes")) {
                        setCropSelected(fld_crop_id, fld_acre);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            multiSelectDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the product picker when isProduct is true and the irrigation picker otherwise; both
     * work like the crop picker but without acre fields. Product OK joins the names with ", " and
     * the ids, the long values as text, with "," into selectedProductId. Irrigation OK does the
     * same into selectedIrrigationId, replacing the value the irrigation spinner set.
     */
    private void openMultiSelectionDialogProduct(final TextView textView, Boolean isProduct) {
        if (isProduct) {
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
                    public void onClick(View view) {
                        multiSelectDialog.dismiss();
                    }

                });
                tv_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            sparseBooleanArrayProduct = recyclerViewAdapterProduct.getSparseBooleanArrayselectedItems();
                            String productName = "";
                            for (int i = 0; i < sparseBooleanArrayProduct.size(); i++) {
                                int keyPos = sparseBooleanArrayProduct.keyAt(i);
                                if (keyPos < 0) {
                                    sparseBooleanArrayProduct.delete(keyPos);
                                } else {
                                    String strProductName = arrayListproductMaster.get(keyPos).getFld_product_name();
                                    String strProductId = "" + arrayListproductMaster.get(keyPos).getFld_product_id();

                                    if (i == 0) {
                                        productName = strProductName;
                                        selectedProductId = strProductId;
                                    } else {
                                        productName = productName + ", " + strProductName;
                                        selectedProductId = selectedProductId + "," + strProductId;
                                    }
                                }
                            }
                            try {
                                if (sparseBooleanArrayProduct.size() > 0) {
                                    textView.setText(productName);
                                } else {
                                    sparseBooleanArrayProduct.clear();
                                    textView.setText("Select Suggested Product (उत्पादने) *");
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
                        if (is_update != null && is_update.equals("yes")) {
                            setProductSelected(fld_product_id);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                multiSelectDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {

            try {
                recyclerViewAdapterCategory = new RecyclerViewAdapterCategory(getActivity(), arrayListIrrigationDetails, sparseBooleanArrayCategory);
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
                    public void onClick(View view) {
                        multiSelectDialog.dismiss();
                    }

                });
                tv_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            String cropName = "";
                            sparseBooleanArrayCategory = recyclerViewAdapterCategory.getSparseBooleanArrayselectedItems();
                            for (int i = 0; i < sparseBooleanArrayCategory.size(); i++) {
                                int keyPos = sparseBooleanArrayCategory.keyAt(i);
                                if (keyPos < 0) {
                                    sparseBooleanArrayCategory.delete(keyPos);
                                } else {
                                    String strCategory = arrayListIrrigationDetails.get(keyPos).getFld_irrigation_name();
                                    String strCategoryId = arrayListIrrigationDetails.get(keyPos).getFld_id();
                                    if (i == 0) {
                                        cropName = strCategory;
                                        selectedIrrigationId = strCategoryId;
                                    } else {
                                        cropName = cropName + ", " + strCategory;
                                        selectedIrrigationId = selectedIrrigationId + "," + strCategoryId;
                                    }
                                }
                            }
                            try {
                                if (sparseBooleanArrayCategory.size() > 0) {
                                    textView.setText(cropName);
                                } else {
                                    sparseBooleanArrayCategory.clear();
                                    textView.setText("Current Product (उत्पादने) Used *");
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
                        if (is_update != null && is_update.equals("yes")) {
                            setCategorySelected(fld_irrigation_id);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                multiSelectDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Holds one row of list_item_multiple_spinner. etAcer is the acre field; the irrigation and
     * product adapters hide it.
     */
    public static class RecyclerViewHolderCrop extends RecyclerView.ViewHolder {
        TextView alertTextView;
        CheckBox alertCheckbox;
        RelativeLayout rl_select_row;
        EditText etAcer;

        public RecyclerViewHolderCrop(View view) {
            super(view);

            this.alertTextView = view.findViewById(R.id.alertTextView);
            this.alertCheckbox = view.findViewById(R.id.alertCheckbox);
            this.rl_select_row = view.findViewById(R.id.rl_select_row);
            this.etAcer = view.findViewById(R.id.etAcer);
        }
    }

    /**
     * Shows every crop with a tick box and an acre field. It keeps references to the list and
     * selection array it is given, so its edits are visible to the fragment.
     */
    public static class RecyclerViewAdapterCrop extends RecyclerView.Adapter<RecyclerViewHolderCrop> {
        ArrayList<CropDetails> arrayListCropDetails;

        private Context context;
        private SparseBooleanArray sparseBooleanArrayselectedItems;

        public RecyclerViewAdapterCrop(Context context, ArrayList<CropDetails> str, SparseBooleanArray item) {
            arrayListCropDetails = str;
            sparseBooleanArrayselectedItems = item;
            this.context = context;
        }

        public SparseBooleanArray getSparseBooleanArrayselectedItems() {
            return sparseBooleanArrayselectedItems;
        }

        /**
         * Returning the position as the view type gives each row its own type, so RecyclerView
         * never reuses a row's views for another position. That keeps the acre watcher added in
         * onBindViewHolder tied to the crop it was bound for. With a shared type, a reused
         * EditText could write acre text into a different crop.
         */
        public int getItemViewType(int position) {
            return position;
        }

        public int getItemCount() {
            return arrayListCropDetails != null ? arrayListCropDetails.size() : 0;
        }

        public void onBindViewHolder(final RecyclerViewHolderCrop RecyclerViewHolder, final int i) {

            RecyclerViewHolder.alertTextView.setText(arrayListCropDetails.get(i).getFld_crop_name());
            if (arrayListCropDetails.get(i).getAcer() != null) {
                RecyclerViewHolder.etAcer.setText(arrayListCropDetails.get(i).getAcer());
            }
            if (sparseBooleanArrayselectedItems.get(i, false)) {
                RecyclerViewHolder.alertCheckbox.setChecked(true);
            } else {
                RecyclerViewHolder.alertCheckbox.setChecked(false);
            }
            RecyclerViewHolder.etAcer.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Every change to the acre field is stored on that crop item; clearing the
                    // field stores an empty string.
                    arrayListCropDetails.get(i).setAcer(RecyclerViewHolder.etAcer.getText().toString());
                }
            });

            // An untick deletes the key instead of storing false. The array therefore only ever
            // holds true entries, and its size equals the number of ticked rows.
            RecyclerViewHolder.rl_select_row.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {


                    try {
                        if (sparseBooleanArrayselectedItems.get(i, false)) {
                            sparseBooleanArrayselectedItems.delete(i);
                            RecyclerViewHolder.alertCheckbox.setChecked(false);
                        } else {
                            sparseBooleanArrayselectedItems.put(i, true);
                            RecyclerViewHolder.alertCheckbox.setChecked(true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        public RecyclerViewHolderCrop onCreateViewHolder(ViewGroup viewGroup, int i) {
            ViewGroup viewGroup2 = (ViewGroup) LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_multiple_spinner, viewGroup, false);
            return new RecyclerViewHolderCrop(viewGroup2);
        }
    }

    /**
     * Irrigation picker adapter. It uses the same position-keyed toggling and per-position view
     * type as the crop adapter, with the acre field hidden.
     */
    public static class RecyclerViewAdapterCategory extends RecyclerView.Adapter<RecyclerViewHolderCategory> {
        ArrayList<IrrigationDetails> arrayListCropDetails;

        private Context context;
        private SparseBooleanArray sparseBooleanArrayselectedItems;

        public RecyclerViewAdapterCategory(Context context, ArrayList<IrrigationDetails> str, SparseBooleanArray item) {
            arrayListCropDetails = str;
            sparseBooleanArrayselectedItems = item;
            this.context = context;
        }

        public SparseBooleanArray getSparseBooleanArrayselectedItems() {
            return sparseBooleanArrayselectedItems;
        }

        public int getItemViewType(int position) {
            return position;
        }

        public int getItemCount() {
            return arrayListCropDetails != null ? arrayListCropDetails.size() : 0;
        }

        public RecyclerViewHolderCategory onCreateViewHolder(ViewGroup viewGroup, int i) {
            ViewGroup viewGroup2 = (ViewGroup) LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_multiple_spinner, viewGroup, false);
            return new RecyclerViewHolderCategory(viewGroup2);
        }

        public void onBindViewHolder(final RecyclerViewHolderCategory RecyclerViewHolder, final int i) {
            RecyclerViewHolder.etAcer.setVisibility(View.GONE);
            RecyclerViewHolder.alertTextView.setText(arrayListCropDetails.get(i).getFld_irrigation_name());
            if (sparseBooleanArrayselectedItems.get(i, false)) {
                RecyclerViewHolder.alertCheckbox.setChecked(true);
            } else {
                RecyclerViewHolder.alertCheckbox.setChecked(false);
            }

            RecyclerViewHolder.rl_select_row.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    try {

                        if (sparseBooleanArrayselectedItems.get(i, false)) {
                            sparseBooleanArrayselectedItems.delete(i);
                            RecyclerViewHolder.alertCheckbox.setChecked(false);
                        } else {
                            sparseBooleanArrayselectedItems.put(i, true);
                            RecyclerViewHolder.alertCheckbox.setChecked(true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    public static class RecyclerViewHolderCategory extends RecyclerView.ViewHolder {
        TextView alertTextView;
        CheckBox alertCheckbox;
        RelativeLayout rl_select_row;
        EditText etAcer;

        public RecyclerViewHolderCategory(View view) {
            super(view);

            this.alertTextView = view.findViewById(R.id.alertTextView);
            this.alertCheckbox = view.findViewById(R.id.alertCheckbox);
            this.rl_select_row = view.findViewById(R.id.rl_select_row);
            this.etAcer = view.findViewById(R.id.etAcer);
        }
    }

    /**
     * Product picker adapter. It uses the same position-keyed toggling and per-position view type
     * as the crop adapter, with the acre field hidden.
     */
    public static class RecyclerViewAdapterProduct extends RecyclerView.Adapter<RecyclerViewHolderProduct> {
        ArrayList<ProductMaster> arrayListproductMaster;

        private Context context;
        private SparseBooleanArray sparseBooleanArrayselectedItems;

        public RecyclerViewAdapterProduct(Context context, ArrayList<ProductMaster> str, SparseBooleanArray item) {
            arrayListproductMaster = str;
            sparseBooleanArrayselectedItems = item;
            this.context = context;
        }

        public SparseBooleanArray getSparseBooleanArrayselectedItems() {
            return sparseBooleanArrayselectedItems;
        }

        public int getItemViewType(int position) {
            return position;
        }

        public int getItemCount() {
            return arrayListproductMaster != null ? arrayListproductMaster.size() : 0;
        }

        public RecyclerViewHolderProduct onCreateViewHolder(ViewGroup viewGroup, int i) {
            ViewGroup viewGroup2 = (ViewGroup) LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_multiple_spinner, viewGroup, false);
            return new RecyclerViewHolderProduct(viewGroup2);
        }

        public void onBindViewHolder(final RecyclerViewHolderProduct RecyclerViewHolder, final int i) {
            RecyclerViewHolder.etAcer.setVisibility(View.GONE);
            RecyclerViewHolder.alertTextView.setText(arrayListproductMaster.get(i).getFld_product_name());
            if (sparseBooleanArrayselectedItems.get(i, false)) {
                RecyclerViewHolder.alertCheckbox.setChecked(true);
            } else {
                RecyclerViewHolder.alertCheckbox.setChecked(false);
            }
            RecyclerViewHolder.rl_select_row.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    try {

                        if (sparseBooleanArrayselectedItems.get(i, false)) {
                            sparseBooleanArrayselectedItems.delete(i);
                            RecyclerViewHolder.alertCheckbox.setChecked(false);
                        } else {
                            sparseBooleanArrayselectedItems.put(i, true);
                            RecyclerViewHolder.alertCheckbox.setChecked(true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    public static class RecyclerViewHolderProduct extends RecyclerView.ViewHolder {
        TextView alertTextView;
        CheckBox alertCheckbox;
        RelativeLayout rl_select_row;
        EditText etAcer;

        public RecyclerViewHolderProduct(View view) {
            super(view);

            this.alertTextView = view.findViewById(R.id.alertTextView);
            this.alertCheckbox = view.findViewById(R.id.alertCheckbox);
            this.rl_select_row = view.findViewById(R.id.rl_select_row);
            this.etAcer = view.findViewById(R.id.etAcer);
        }
    }

    /**
     * Handles the location broadcast for a new record. It first cancels the pending timeout
     * runnable. If a submit is waiting, it closes the location dialog and sends the latitude and
     * longitude extras; each is 0.0 when absent, which submit_farmer_details turns into the
     * no-location alert. The flag is cleared in both branches.
     */
    BroadcastReceiver localBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {

                if (progressRunnable != null && pdCanceller != null) {
                    pdCanceller.removeCallbacks(progressRunnable);
                }

                if (callSubmitFunction) {

                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }

                    double latitude = intent.getDoubleExtra("latitude", 0.0d);
                    double longitude = intent.getDoubleExtra("longitude", 0.0d);

                    submit_farmer_details(latitude, longitude);

                    callSubmitFunction = false;
                } else {
                    callSubmitFunction = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    Gson gson = new GsonBuilder()
            .setLenient()
            .create();
    HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(message -> Log.w("Retro", message)).setLevel(HttpLoggingInterceptor.Level.BODY);

    OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(5, TimeUnit.MINUTES)
            .readTimeout(5, TimeUnit.MINUTES)
            .addInterceptor(interceptor)
            .build();
    Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(ClassGlobal.Base_Url)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build();
    RetrofitAPI apiService = retrofit.create(RetrofitAPI.class);

    /**
     * Update-mode twin of localBroadcastReceiver that also checks connectivity. Offline, the
     * dialog is closed and the flag cleared, but no request is sent and no message is shown.
     */
    BroadcastReceiver localBroadcastReceiverUpdate = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {

                if (progressRunnable != null && pdCanceller != null) {
                    pdCanceller.removeCallbacks(progressRunnable);
                }

                if (callSubmitFunction) {

                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }

                    double latitude = intent.getDoubleExtra("latitude", 0.0d);
                    double longitude = intent.getDoubleExtra("longitude", 0.0d);

                    if (cd.isConnectingToInternet()) {
                        update_farmer_details(latitude, longitude);
                    }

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
     * Shows the non-cancelable location dialog and schedules the fallback. The runnable acts only
     * while the dialog is still showing. A receiver that got a location dismisses the dialog and
     * removes the runnable, so a real fix and the fallback do not both submit.
     */
    private void showDialog() {
        Context mContext = getActivity();
        dialog = new ProgressDialog(mContext);
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Getting your current location..!");
        dialog.setCancelable(false);
        dialog.show();

        // If no location broadcast arrives in time, broadcast the last known location instead
        progressRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                        // Refreshes the coordinates through getLocation's fallbacks and hands
                        // them, with the captured context, to utilities.broadcastLocation.
                        getLocation();
                        utilities.broadcastLocation(mContext, latitude, longitude);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        // new Handler() binds to the looper of the calling thread, here the main thread, so the
        // fallback runs there.
        pdCanceller = new Handler();
        // The setting is in seconds: with the default locationTryTimeout of 30 the fallback runs
        // after 30 s.
        pdCanceller.postDelayed(progressRunnable, locationTryTimeout * 1000);
    }

    /**
     * Ticks the crops listed in cropId and stores the matching acre value from count on each, then
     * rebuilds tvCrop, selectedCropId and selectedAcers the same way as the crop dialog's OK. Acre
     * values are matched by index, so count needs at least as many entries as cropId. Fewer
     * entries, or a null count, throw, and the outer catch ends the method before the label is
     * rebuilt. Ids "3,7" with acres "2,1.5" and crops named A and B give the label "A (2), B
     * (1.5)".
     */
    public void setCropSelected(String cropId, String count) {
        try {
            if (cropId != null) {
                // Crop ids and acre values are split on commas, ignoring spaces around them, as
                // selectedCropId is joined with a bare comma. fld_crop_id "3, 7" or "3,7" with
                // fld_acre "2, 1.5" marks crop 3 with 2 acres and crop 7 with 1.5.
                String[] strCropId = cropId.split("\\s*,\\s*");
                String[] strCropAcer = count.split("\\s*,\\s*");
                for (int j = 0; j < strCropId.length; j++) {

                    for (int i = 0; i < arrayListCropDetails.size(); i++) {
                        if (arrayListCropDetails.get(i).getFld_crop_id().equals(strCropId[j])) {
                            sparseBooleanArrayCrop.put(i, true);
                            arrayListCropDetails.get(i).setAcer(strCropAcer[j]);
                        }
                    }
                }
                try {
                    String cropName = "";
                    // The array is taken from recyclerViewAdapterCrop, so the adapter must exist
                    // first. Without it the call throws and is caught, leaving the label
                    // unchanged.
                    sparseBooleanArrayCrop = recyclerViewAdapterCrop.getSparseBooleanArrayselectedItems();
                    for (int i = 0; i < sparseBooleanArrayCrop.size(); i++) {
                        int keyPos = sparseBooleanArrayCrop.keyAt(i);
                        if (keyPos < 0) {
                            sparseBooleanArrayCrop.delete(keyPos);
                        } else {
                            String strCropName = arrayListCropDetails.get(keyPos).getFld_crop_name();
                            String strcropId = arrayListCropDetails.get(keyPos).getFld_crop_id();
                            String strAcer = arrayListCropDetails.get(keyPos).getAcer();
                            if (strAcer == null) {
                                Toast.makeText(getActivity(), "Please Enter Valid Count ..!", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            if (i == 0) {
                                cropName = (strCropName) + " (" + strAcer + ")";
                                selectedCropId = strcropId;
                                selectedAcers = strAcer;
                            } else {
                                cropName = cropName + ", " + (strCropName) + " (" + strAcer + ")";
                                selectedCropId = selectedCropId + "," + strcropId;
                                selectedAcers = selectedAcers + "," + strAcer;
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ticks each product whose id as text equals an entry of the comma-split productId, then
     * rebuilds tvProduct and selectedProductId. Entries are not trimmed: "4,9" matches products 4
     * and 9, while "4, 9" matches only 4. "04" matches nothing because the stored long prints as
     * 4.
     */
    public void setProductSelected(String productId) {
        if (productId != null) {
            String[] strProductIds = productId.split(",");
            for (int j = 0; j < strProductIds.length; j++) {

                for (int i = 0; i < arrayListproductMaster.size(); i++) {
                    if ((arrayListproductMaster.get(i).getFld_product_id() + "").equals(strProductIds[j])) {
                        sparseBooleanArrayProduct.put(i, true);
                    }
                }
            }
            try {
                // As in setCropSelected, recyclerViewAdapterProduct must exist; otherwise the
                // caught exception leaves the label unchanged.
                sparseBooleanArrayProduct = recyclerViewAdapterProduct.getSparseBooleanArrayselectedItems();
                String productName = "";
                for (int i = 0; i < sparseBooleanArrayProduct.size(); i++) {
                    int keyPos = sparseBooleanArrayProduct.keyAt(i);
                    if (keyPos < 0) {
                        sparseBooleanArrayProduct.delete(keyPos);
                    } else {
                        String strProductName = arrayListproductMaster.get(keyPos).getFld_product_name();
                        String strProductId = "" + arrayListproductMaster.get(keyPos).getFld_product_id();

                        if (i == 0) {
                            productName = strProductName;
                            selectedProductId = strProductId;
                        } else {
                            productName = productName + ", " + strProductName;
                            selectedProductId = selectedProductId + "," + strProductId;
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

    /**
     * Ticks irrigation rows whose id matches an entry of the comma-split categoryId and moves the
     * irrigation spinner to each match in turn. With several ids the spinner ends on the last id's
     * row, and its listener sets selectedIrrigationId to that row's id. The label rebuild below
     * reads recyclerViewAdapterCategory's array, and any failure there is caught as a whole.
     */
    public void setCategorySelected(String categoryId) {
        if (categoryId != null) {
            String[] strCategoryId = categoryId.split(",");
            for (int j = 0; j < strCategoryId.length; j++) {

                for (int i = 0; i < arrayListIrrigationDetails.size(); i++) {
                    if (arrayListIrrigationDetails.get(i).getFld_id().equals(strCategoryId[j])) {
                        sparseBooleanArrayCategory.put(i, true);
                        spinner_irrigation.setSelection(i, false);
                    }
                }
            }
            try {
                String productName = "";
                sparseBooleanArrayCategory = recyclerViewAdapterCategory.getSparseBooleanArrayselectedItems();
                for (int i = 0; i < sparseBooleanArrayCategory.size(); i++) {
                    int keyPos = sparseBooleanArrayCategory.keyAt(i);
                    if (keyPos < 0) {
                        sparseBooleanArrayCategory.delete(keyPos);
                    } else {
                        String strProductName = arrayListIrrigationDetails.get(keyPos).getFld_irrigation_name();
                        String strProductId = arrayListIrrigationDetails.get(keyPos).getFld_id();

                        if (i == 0) {
                            productName = strProductName;
                            selectedProductId = strProductId;
                        } else {
                            productName = productName + ", " + strProductName;
                            selectedProductId = selectedProductId + "," + strProductId;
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
     * Selects the category whose id equals spclCatId, checking the adapter count before using a
     * position. spclCatId must be non-null.
     */
    public void setSpecialCategorySelected(String spclCatId) {
        for (int i = 0; i < categoryArrayList.size(); i++) {
            if (spclCatId.equals(categoryArrayList.get(i).getFld_category_id())) {
                if (spinner_spicial_person_cate.getAdapter().getCount() > i) {
                    spinner_spicial_person_cate.setSelection(i, false);
                }
            }
        }

    }

    /**
     * Scans the bound adapter for stateId and selects it. When no item matches,
     * selectedStatePosition keeps its earlier value, which is 0 unless a previous call matched. A
     * changed position still fires the state listener, which loads that state's districts.
     */
    public void setStateSelected(String stateId) {
        for (int i = 0; i < spinner_state_name.getAdapter().getCount(); i++) {
            Model_Spinner_State item = (Model_Spinner_State) spinner_state_name.getAdapter().getItem(i);
            if (item.getState_id().equals(stateId)) {
                selectedStatePosition = i;
                break;
            }
        }
        spinner_state_name.setSelection(selectedStatePosition, false);
        arrayadapter_state.notifyDataSetChanged();
    }

    /**
     * Selects the district with districtId from districtList; with no match the spinner stays as
     * it is. districtId must be non-null.
     */
    public void setDistrictSelected(String districtId) {

        for (int i = 0; i < districtList.size(); i++) {
            if (districtId.equals(districtList.get(i).getDistrict_id())) {
                if (spinner_dist_name.getAdapter().getCount() > i) {
                    spinner_dist_name.setSelection(i, false);
                }
            }
        }

    }

    /**
     * Uses the same search as setStateSelected, over the taluka adapter. With no match,
     * selectedTalukaPosition keeps its earlier value from a previous list.
     */
    public void setTalukaSelected(String talukaId) {
        for (int i = 0; i < spinner_taluka_name.getAdapter().getCount(); i++) {
            Model_Spinner_Taluka item = (Model_Spinner_Taluka) spinner_taluka_name.getAdapter().getItem(i);
            if (item.getTaluka_id().equals(talukaId)) {
                selectedTalukaPosition = i;
                break;
            }
        }
        spinner_taluka_name.setSelection(selectedTalukaPosition, false);
    }

    /**
     * Receives a date from DateTimeUtils and puts it in the birth-date field. The field's watcher
     * then formats and checks it like typed text.
     */
    @Override
    public void setDate(String selectedDate) {
        etFarmerDob.setText(selectedDate);
    }

    @Override
    public void setTime(String pTime) {

    }

    /**
     * The fragment's own LocationUpdateListener callbacks do nothing; location results for submits
     * go through locationUpdateListener.
     */
    @Override
    public void onStartLoc() {
    }

    @Override
    public void onFailureLoc(Exception e) {
    }

    @Override
    public void onUpdateLoc(Location currentLocation) {

    }

    /**
     * Stores the fix through CommonUtil.saveLocationInDb on App's executor, off the main thread.
     */
    private void saveLocation(Location currentLocation) {
        Runnable runnable = () -> CommonUtil.saveLocationInDb(getContext(), currentLocation);
        App.getExecutorService().execute(runnable);
    }

    /**
     * Listener given to the helper built in locationHelp. onUpdateLoc acts only while submitForm
     * is true. It clears the flag, saves the fix, and sends the update or create request according
     * to is_update, which must be non-null here.
     */
    private final MyLocationHelper.LocationUpdateListener locationUpdateListener = new MyLocationHelper.LocationUpdateListener() {
        @Override
        public void onStartLoc() {
            Log.i("onStartLoc", "onStartLoc: ");
        }

        @Override
        public void onFailureLoc(Exception e) {
            CommonUtil.handleOnLocationFailure(getActivity(), e);
        }

        @Override
        public void onUpdateLoc(Location currentLocation) {
            if (submitForm) {
                submitForm = false;
                saveLocation(currentLocation);
                if (is_update.equals("yes")) {
                    update_farmer_details(currentLocation.getLatitude(), currentLocation.getLongitude());
                } else {
                    submit_farmer_details(currentLocation.getLatitude(), currentLocation.getLongitude());
                }
            }
        }
    };

    private void locationHelp() {
        locationHelper = new MyLocationHelper(getContext(), locationUpdateListener, false);
    }

    /**
     * ClassGlobal's resume hook runs before super.onResume(), and its pause hook runs before
     * super.onPause().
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
