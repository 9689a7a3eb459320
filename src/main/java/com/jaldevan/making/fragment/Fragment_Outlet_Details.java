/*
 * Runs the dealer and sub-dealer registration form, either to create a new record or, when the
 * arguments carry is_update "yes", to edit a stored one with its values filled in. onCreateView
 * wires the views and fetches states plus a list of document rows: the master list for a new
 * dealer, or this dealer's stored documents when editing. The state, district and taluka spinners
 * load in a chain through Volley calls. Pressing submit checks the fields in a fixed order,
 * registers a location broadcast receiver, shows a progress dialog with a timeout and requests a
 * location update. When a location broadcast arrives, the receiver calls submit_new_outlet_details
 * or update_outlet_details, which post a Retrofit multipart request of text fields, document
 * images and gallery images. Fields such as latitude, dialog and callSubmitFunction are shared by
 * the click handler, the receiver and the timeout runnable.
 */
package com.jaldevan.making.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldevan.ClassGlobal;
import com.jaldevan.R;
import com.jaldevan.expandable.Utils;
import com.jaldevan.making.activity.Act_Home;
import com.jaldevan.making.activity.GallerynewActivity;
import com.jaldevan.making.adapter.AdapterDealerRegistration;
import com.jaldevan.making.adapter.GalleryCategorynewAdapter;
import com.jaldevan.model.BaseRetroResponse;
import com.jaldevan.model.BaseRetrofitResponse;
import com.jaldevan.model.DailyTask;
import com.jaldevan.model.DealerNameNew;
import com.jaldevan.model.DealerRegistration;
import com.jaldevan.model.Model_Spinner_District;
import com.jaldevan.model.Model_Spinner_State;
import com.jaldevan.model.Model_Spinner_Taluka;
import com.jaldevan.utils.App;
import com.jaldevan.utils.ClassConnectionDetector;
import com.jaldevan.utils.CommonUtil;
import com.jaldevan.utils.FilePath;
import com.jaldevan.utils.FragmentCallback;
import com.jaldevan.utils.GPSTracker;
import com.jaldevan.utils.GetLocationUsingGoogleApi;
import com.jaldevan.utils.MyLocationHelper;
import com.jaldevan.utils.MyRetrofit;
import com.jaldevan.utils.Utilities;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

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
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * The fragment is its own listener in three roles: document-row clicks from
 * AdapterDealerRegistration (onClick, empty here), the signature screen's return through
 * sendMessageToParent, and MyLocationHelper callbacks (onStartLoc, onUpdateLoc, onFailureLoc, all
 * empty here). Most state is kept in package-private fields that the listeners created in
 * onCreateView read and write long after that method returns, so a field's value at send time
 * depends on what the user did since the view was built.
 */
public class Fragment_Outlet_Details extends Fragment implements AdapterDealerRegistration.OnDealerClickListener, FragmentCallback, MyLocationHelper.LocationUpdateListener {
    /**
     * selectDate writes each chosen date into this one Calendar, so the next picker opens on the
     * date picked last rather than on today.
     */
    Calendar calendar = Calendar.getInstance(); //Create an instance of calendar and initialize as current date
    EditText etDateOfBirth, etDateOfAnniversary, etEstablishedYear;
    TableRow trDealerType;
    Button btn_submit;
    /**
     * These views are read again at send time: several text parts of the request are taken
     * straight from them, not from the str_* snapshots.
     */
    EditText et_outlet_name, et_contact_person, et_pesticides_licence, et_mobile_no, et_email, et_address, et_remark;
    /**
     * Snapshots taken by the submit click just before the location request. The send methods read
     * these later, once a location has arrived.
     */
    String str_outlet_name, str_contact_person, str_gst_no, str_mobile_no, str_mobile_no2, str_address, str_remark;
    View rootview;
    LinearLayout ll_back, ll_logo, ll_menu, dealerRegDialog, llDealers;
    FrameLayout xml_outlet_details;
    TextView tvAttachment;
    public static ImageView img_signature;
    /**
     * attachment_path is overwritten on each pass of the gallery loop in onActivityResult, so
     * afterwards it holds the compressed path of the last image handled.
     */
    String user_name, attachment_path = ""; //to store the selected image path
    TextInputLayout tilDealerHint, tilatvDealerHint, tilupdateDealerHint, tilPropriter;
    File compressedImageFile, file;
    /**
     * Stays "0" when the user isn't logged in. When logged in, it becomes the stored id, or "" if
     * none is stored. It is sent as user_id with every request.
     */
    String user_id = "0";
    /**
     * A value of 0.0 in either coordinate means "no fix": getLocation retries when it sees one,
     * and submit_new_outlet_details refuses to send. The timeout fallback in showDialog broadcasts
     * these two values.
     */
    double latitude = 0.0, longitude = 0.0;
    /**
     * Set by the submit click and cleared by the receiver on the first broadcast it gets. Later
     * broadcasts for the same press therefore send nothing.
     */
    private boolean callSubmitFunction = false;
    ProgressDialog dialog;
    ClassConnectionDetector cd;
    /**
     * Each location spinner's selected item carries an id. The submit checks treat id "0" as "not
     * chosen".
     */
    Spinner spDealerType, spinner_state_name, spinner_dist_name, spinner_taluka_name, spinnerFirmType;
    EditText et_subdealer_name, etTopCompanies, etLastTurnOver;
    EditText etAccountantName, etAccountantEmail, etAadhaarCard, etPanCard, etGstNo;
    /**
     * Becomes 1 on the first touch of the dealer search box. Until then, afterTextChanged ignores
     * edits, so the text that update mode sets from code doesn't start a search.
     */
    int dealerNameTouched = 0;
    int flag = 0;
    AutoCompleteTextView atv_dealer_name;
    /**
     * Replaced as a whole by each successful search, and a new adapter is built around the new
     * list.
     */
    ArrayList<DealerNameNew> dealerNameArrayList = new ArrayList<>();
    private ArrayAdapter<DealerNameNew> dealerNameArrayAdapter;
    /**
     * strDealerId is set by picking a suggestion, or in update mode to the stored main dealer, and
     * is reset when the box is emptied.
     */
    String strDealerType, strDealerId = "", strDealerName = "";
    /**
     * Gate for the debounced search. It is cleared when a suggestion is picked, so the filled-in
     * text doesn't search again, and set back once the trimmed box is empty.
     */
    boolean isAutoCompleteTextSearched = true;
    /**
     * Built from the activity in onCreateView. The send methods use it for the route history, and
     * on success its truncateDatabase is called.
     */
    Utilities utilities;
    /**
     * locationUpdateListener submits only while this is true, and clears it before sending so that
     * one update gives one request.
     */
    boolean submitForm = false;
    private ArrayAdapter<Model_Spinner_District> arrayadapter_district;
    private ArrayAdapter<Model_Spinner_Taluka> arrayadapter_taluka;
    private ArrayAdapter<Model_Spinner_State> arrayadapter_state;
    /**
     * Each district owns its own taluka list. These three lists back the spinner adapters, so
     * clearing them, refilling them and calling notifyDataSetChanged changes the spinners in
     * place. Entry 0 of each is a "Select …" placeholder with id "0".
     */
    private ArrayList<Model_Spinner_District> districtList = new ArrayList<>();
    private ArrayList<Model_Spinner_Taluka> talukaList = new ArrayList<>();
    private ArrayList<Model_Spinner_State> stateList = new ArrayList<>();
    /**
     * Ids chosen in the spinners, sent as state, district and taluka. In update mode they start as
     * the stored ids, so a request sent before the spinners finish loading still carries them.
     */
    String str_district = "", str_taluka = "", str_email = "", str_state = "";
    /**
     * "yes" switches the fragment to update mode. Any other value, including the default "", means
     * a new registration.
     */
    String is_update = "";
    TelephonyManager telephonyManager;
    DatePickerDialog picker;

    /**
     * Labels for the firm type spinner, in display order. The first is a placeholder that is sent
     * as an empty firmType. In update mode, the stored fld_firm_type is matched against these
     * strings by exact equality, so they must equal what the server stores.
     */
    private static class FIRM_TYPE {
        private static String SELECTFIRMTYPE = "Select Firm Type";
        private static String SOlEPROPRIETORSHIP = "Proprietorship";
        private static String PARTNERSHIP = "Partnership";
        private static String CORPORATION = "Limited";
        private static String PVTLTD = "Pvt.Ltd";
    }

    /**
     * Values of the record being edited, read from the fragment arguments. They fill the form, and
     * after each spinner list loads they decide which entry is selected again.
     */
    String fld_outlet_id, fld_outlet_name, fld_outlet_person, fld_outletper_mobile, fld_outlet_mobile, fld_outletper_email, fld_gst_no, fld_outlet_address, fld_outlet_state, fld_outlet_district, fld_outlet_taluka, fld_outlet_city, fld_remark, fld_latitude, fld_longitude, fld_dist_name, fld_name, fld_dob, fld_anniversary_date, fld_company_details, fld_turn_over, fld_established_year, fld_firm_type, fld_accountant_name, fld_accountant_email, fld_adhaar_no, fld_pan_no, fld_outlet_type, fld_main_dealer_name;
    ArrayAdapter<String> firmArrayAdapter;
    ArrayList<String> firmList = new ArrayList<>();
    /**
     * Holds fld_outlet_type while update mode looks it up in the dealer-type adapter.
     */
    String selectedOutletType;
    public static String imageStoragePath = "";

    /**
     * Called back by the signature screen. It reloads the saved image from the app's
     * Pictures/JALDEVAN folder, or shows the placeholder when no name is set or loading
     * throws.
     */
    @Override
    public void sendMessageToParent(boolean message) {
        if (message) {
            try {
                if (!ClassGlobal.SIGNATURE_IMAGE_NAME.equals("")) {
                    img_signature.setImageBitmap(BitmapFactory.decodeFile(getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/JALDEVAN/" + ClassGlobal.SIGNATURE_IMAGE_NAME));
                    Log.e("TAG", "this Path: " + getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES) + ClassGlobal.SIGNATURE_IMAGE_NAME);
                } else {
                    img_signature.setImageResource(R.mipmap.signature);
                }
            } catch (Exception e) {
                e.printStackTrace();
                img_signature.setImageResource(R.mipmap.signature);
            }
        }
    }

    private String regEx = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@"
            + "[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";

    /**
     * Seconds to wait for a location before the fallback in showDialog fires. It is read from
     * preferences with a default of 30.
     */
    int locationTryTimeout;

    /**
     * Builds and wires the whole form, and the order of steps matters. The dealer-type adapter is
     * filled before update mode selects fld_outlet_type in it. The firm list is filled before the
     * stored firm type is matched. The spinner listeners are attached before any getState reply
     * can arrive, so a state selected from a reply chains on into district and taluka loading.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootview = inflater.inflate(R.layout.xml_outlet_details, container, false);
        // These views belong to the hosting activity's app bar, not to this layout. They are made
        // visible and the title is set for this screen.
        ClassGlobal.ll_appbar.setVisibility(View.VISIBLE);
        ll_logo = getActivity().findViewById(R.id.ll_logo);
        ll_menu = getActivity().findViewById(R.id.ll_menu);
        ll_menu.setVisibility(View.VISIBLE);

        TextView tv_logo = getActivity().findViewById(R.id.tv_logo);
        tv_logo.setVisibility(View.VISIBLE);
        tv_logo.setText("DEALER REGISTRATION");
        ll_logo.setVisibility(View.VISIBLE);

        cd = new ClassConnectionDetector(getActivity());

        Bundle bundle = this.getArguments();

        // Login state, user id and the location timeout come from the "JALDEVAN" preferences file.
        // The send methods use the same file for the last saved coordinates.
        SharedPreferences preferences = getActivity().getSharedPreferences("JALDEVAN", Context.MODE_PRIVATE);
        boolean is_login = preferences.getBoolean("is_login", false);
        locationTryTimeout = preferences.getInt("locationTryTimeout", 30);
        utilities = new Utilities(getActivity());

        if (is_login) {
            user_id = preferences.getString("user_id", "");
            user_name = preferences.getString("user_name", "");
        }
        img_signature = rootview.findViewById(R.id.img_signature);


        // Shows a signature already saved under Pictures/JALDEVAN in the app's external files
        // folder. An empty name, or an exception while decoding, falls back to the placeholder
        // image.
        try {
            if (!ClassGlobal.SIGNATURE_IMAGE_NAME.equals("")) {
                img_signature.setImageBitmap(BitmapFactory.decodeFile(getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/JALDEVAN/" + ClassGlobal.SIGNATURE_IMAGE_NAME));
            } else {
                img_signature.setImageResource(R.mipmap.signature);
            }
        } catch (Exception e) {
            e.printStackTrace();
            img_signature.setImageResource(R.mipmap.signature);
        }

        // Adds FragmentSignature on top of this fragment and registers this fragment as its
        // callback, so sendMessageToParent can refresh the image when it returns. addToBackStack
        // lets Back close it and come back here.
        img_signature.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentSignature newFragment = new FragmentSignature();
                FragmentManager fragmentManager = getFragmentManager();
                newFragment.setFragmentCallback(Fragment_Outlet_Details.this);
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.add(R.id.content_frame, newFragment);
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                transaction.addToBackStack(null);
                transaction.commit();

            }
        });

        // Takes a first location into latitude and longitude, so the timeout fallback has
        // coordinates to broadcast. locationHelp then builds a helper bound to
        // locationUpdateListener.
        getLocation();
        locationHelp();
        // This replaces the helper built by locationHelp. Updates requested through it go to this
        // fragment's own onStartLoc, onUpdateLoc and onFailureLoc. The submit path waits for a
        // location broadcast in localBroadcastReceiver instead.
        locationHelper = new MyLocationHelper(requireActivity(), this);


        xml_outlet_details = rootview.findViewById(R.id.xml_outlet_details);
        et_outlet_name = rootview.findViewById(R.id.et_outlet_name);
        et_contact_person = rootview.findViewById(R.id.et_contact_person);
        et_pesticides_licence = rootview.findViewById(R.id.et_pesticides_licence);
        et_mobile_no = rootview.findViewById(R.id.et_mobile_no);
        et_mobile_no2 = rootview.findViewById(R.id.et_mobile_no2);
        et_email = rootview.findViewById(R.id.et_email);
        etGstNo = rootview.findViewById(R.id.etGstNo);
        et_address = rootview.findViewById(R.id.et_address);
        spinner_dist_name = rootview.findViewById(R.id.spinner_dist_name);
        spinner_taluka_name = rootview.findViewById(R.id.spinner_taluka_name);
        spinner_state_name = rootview.findViewById(R.id.spinner_state_name);
        et_remark = rootview.findViewById(R.id.et_remark);
        etDateOfBirth = rootview.findViewById(R.id.etDateOfBirth);
        etDateOfAnniversary = rootview.findViewById(R.id.etDateOfAnniversary);
        etTopCompanies = rootview.findViewById(R.id.etTopCompanies);
        etLastTurnOver = rootview.findViewById(R.id.etLastTurnOver);
        etEstablishedYear = rootview.findViewById(R.id.etEstablishedYear);
        spinnerFirmType = rootview.findViewById(R.id.spinnerFirmType);
        etAccountantName = rootview.findViewById(R.id.etAccountantName);
        etAccountantEmail = rootview.findViewById(R.id.etAccountantEmail);
        etAadhaarCard = rootview.findViewById(R.id.etAadhaarCard);
        etPanCard = rootview.findViewById(R.id.etPanCard);
        trSignature = rootview.findViewById(R.id.trSignature);
        trAddPhoto = rootview.findViewById(R.id.trAddPhoto);
        tvAttachment = rootview.findViewById(R.id.tvAttachment);
        dealerRegDialog = rootview.findViewById(R.id.dealerRegDialog);
        trDealerType = rootview.findViewById(R.id.trDealerType);

        spDealerType = rootview.findViewById(R.id.spDealerType);
        tilDealerHint = rootview.findViewById(R.id.tilDealerHint);
        tilatvDealerHint = rootview.findViewById(R.id.tilatvDealerHint);
        et_subdealer_name = rootview.findViewById(R.id.et_subdealer_name);
        llDealers = rootview.findViewById(R.id.llDealers);
        tilupdateDealerHint = rootview.findViewById(R.id.tilupdateDealerHint);
        atv_dealer_name = rootview.findViewById(R.id.atv_dealer_name);
        tilPropriter = rootview.findViewById(R.id.tilPropriter);
        telephonyManager = (TelephonyManager) getActivity().getSystemService(getActivity().TELEPHONY_SERVICE);


        // Each list starts with only its placeholder entry, id "0", which the submit checks
        // reject, so the user has to pick real values. The adapters wrap the lists themselves, so
        // entries added after construction still show.
        arrayadapter_district = new ArrayAdapter<Model_Spinner_District>(getActivity(), R.layout.spinner_dropdown, districtList);
        arrayadapter_district.setDropDownViewResource(R.layout.spinner_dropdown);
        arrayadapter_state = new ArrayAdapter<Model_Spinner_State>(getActivity(), R.layout.spinner_dropdown, stateList);
        arrayadapter_state.setDropDownViewResource(R.layout.spinner_dropdown);

        // The placeholder district carries its own one-entry taluka list. Selecting it leaves only
        // "Select Taluka" in the taluka spinner.
        ArrayList<Model_Spinner_Taluka> list = new ArrayList<>();
        list.add(new Model_Spinner_Taluka("0", "Select Taluka"));
        districtList.clear();
        districtList.add(new Model_Spinner_District("0", "Select District", list));
        stateList.clear();
        stateList.add(new Model_Spinner_State("0", "Select State"));

        // talukaList starts empty. The district listener fills it with a copy of the selected
        // district's own list.
        arrayadapter_taluka = new ArrayAdapter<Model_Spinner_Taluka>(getActivity(), R.layout.spinner_dropdown, talukaList);
        arrayadapter_taluka.setDropDownViewResource(R.layout.spinner_dropdown);
        spinner_state_name.setAdapter(arrayadapter_state);
        spinner_dist_name.setAdapter(arrayadapter_district);
        spinner_taluka_name.setAdapter(arrayadapter_taluka);

        // The new adapters wrap the same three lists. The setAdapter calls made later in the state
        // listener, the district listener and ParseJSON_District_taluka therefore show the same
        // data as the adapters attached just above.
        arrayadapter_district = new ArrayAdapter<Model_Spinner_District>(getActivity(), R.layout.spinner_dropdown, districtList);
        arrayadapter_taluka = new ArrayAdapter<Model_Spinner_Taluka>(getActivity(), R.layout.spinner_dropdown, talukaList);
        arrayadapter_state = new ArrayAdapter<Model_Spinner_State>(getActivity(), R.layout.spinner_dropdown, stateList);

        // Returns false so the touch still reaches the text view and opens the keyboard. It only
        // records that the user has touched the box.
        atv_dealer_name.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dealerNameTouched = 1;
                return false;
            }
        });
        // Debounces the dealer search. Each edit cancels the pending Timer and schedules a new one
        // 1000 ms later, so typing "abc" quickly sends one search, one second after the last key.
        atv_dealer_name.addTextChangedListener(new TextWatcher() {
            private final long DELAY = 1000; // in ms
            private Timer timer = new Timer();

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                // Edits made before the user has touched the box, such as the update-mode setText,
                // are ignored here.
                if (dealerNameTouched == 1) {
                    try {
                        // Emptying the box drops the main dealer id picked earlier, so a cleared
                        // name doesn't keep that dealer's id.
                        if (s.toString().equals("")) {
                            strDealerId = "";
                        }
                        // The text is captured now, at edit time, and the delayed task searches
                        // for exactly this. Because of trim, a box holding only spaces counts as
                        // empty.
                        final String strStateName = atv_dealer_name.getText().toString().trim();
                        // A cancelled Timer can't be reused, which is why a new one is created
                        // before scheduling.
                        timer.cancel();
                        timer = new Timer();
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                // The task runs on the Timer's own thread. It returns if the
                                // fragment is no longer attached, and otherwise moves to the UI
                                // thread before touching views or starting the request.
                                Activity activity = getActivity();
                                if (activity == null)
                                    return;
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            // A search runs only with three or more characters,
                                            // and only if the text wasn't just filled in from the
                                            // list. Two characters do nothing. An empty box allows
                                            // searching again.
                                            if (strStateName.length() > 2 && isAutoCompleteTextSearched)
                                                getDealerList(strStateName);
                                            else if (strStateName.length() == 0)
                                                isAutoCompleteTextSearched = true;
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }
                        }, DELAY);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // Picking a suggestion records its outlet id and name as the main dealer, and stops the
        // watcher from searching again for the filled-in text.
        atv_dealer_name.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                isAutoCompleteTextSearched = false;
                strDealerId = dealerNameArrayAdapter.getItem(position).getOutlet_id();
                strDealerName = dealerNameArrayAdapter.getItem(position).getFld_outlet_name();
                atv_dealer_name.dismissDropDown();
                ClassGlobal.hideKeyboard(getActivity());
            }
        });

        // "Sub Dealer" shows the main-dealer search and the sub dealer name field and hides the
        // plain outlet name. Any other value, here "Dealer", does the reverse. The submit checks
        // and the request's type and outlet_name follow the same string.
        spDealerType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                strDealerType = spDealerType.getSelectedItem().toString();
                if (strDealerType.equals("Sub Dealer")) {
                    tilDealerHint.setHint("Sub Dealer Name *");
                    tilDealerHint.setVisibility(View.VISIBLE);
                    tilatvDealerHint.setVisibility(View.VISIBLE);
                    llDealers.setVisibility(View.VISIBLE);
                    et_outlet_name.setVisibility(View.GONE);
                    tilupdateDealerHint.setVisibility(View.GONE);
                } else {
                    tilDealerHint.setVisibility(View.GONE);
                    llDealers.setVisibility(View.GONE);
                    et_outlet_name.setVisibility(View.VISIBLE);
                    tilatvDealerHint.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Fills the dealer-type spinner. This has to run before update mode looks up
        // fld_outlet_type in its adapter.
        DealerType();


        // Arguments mean an existing record is being opened, and the signature row is hidden. Each
        // stored state, district and taluka id is also copied into str_state, str_district and
        // str_taluka. strDealerId defaults to "" when no main dealer id is passed.
        if (bundle != null) {
            trSignature.setVisibility(View.GONE);
            fld_outlet_id = bundle.getString("fld_outlet_id");
            fld_outlet_name = bundle.getString("fld_outlet_name");
            fld_outlet_person = bundle.getString("fld_outlet_person");
            fld_outletper_mobile = bundle.getString("fld_outletper_mobile");
            fld_outlet_mobile = bundle.getString("fld_outlet_mobile");
            fld_outletper_email = bundle.getString("fld_outletper_email");
            fld_gst_no = bundle.getString("fld_gst_no");
            fld_outlet_address = bundle.getString("fld_outlet_address");
            fld_outlet_state = bundle.getString("fld_outlet_state");
            str_state = fld_outlet_state;
            fld_outlet_district = bundle.getString("fld_outlet_district");
            str_district = fld_outlet_district;
            fld_outlet_taluka = bundle.getString("fld_outlet_taluka");
            str_taluka = fld_outlet_taluka;
            fld_outlet_city = bundle.getString("fld_outlet_city");
            fld_remark = bundle.getString("fld_remark");
            fld_latitude = bundle.getString("fld_latitude");
            fld_longitude = bundle.getString("fld_longitude");
            fld_dist_name = bundle.getString("fld_dist_name");
            fld_name = bundle.getString("fld_name");
            is_update = bundle.getString("is_update");

            fld_dob = bundle.getString("fld_dob");
            fld_anniversary_date = bundle.getString("fld_anniversary_date");
            fld_company_details = bundle.getString("fld_company_details");
            fld_turn_over = bundle.getString("fld_turn_over");
            fld_established_year = bundle.getString("fld_established_year");

            fld_firm_type = bundle.getString("fld_firm_type");
            fld_accountant_name = bundle.getString("fld_accountant_name");
            fld_accountant_email = bundle.getString("fld_accountant_email");
            fld_adhaar_no = bundle.getString("fld_adhaar_no");
            fld_pan_no = bundle.getString("fld_pan_no");
            fld_outlet_type = bundle.getString("fld_outlet_type");
            fld_main_dealer_name = bundle.getString("fld_main_dealer_name");
            strDealerId = bundle.getString("fld_main_dealer_id", "");
        }


        // The order here is the spinner order. The placeholder has to stay first, because the send
        // methods compare the selected text with it.
        firmList.add(FIRM_TYPE.SELECTFIRMTYPE);
        firmList.add(FIRM_TYPE.SOlEPROPRIETORSHIP);
        firmList.add(FIRM_TYPE.PARTNERSHIP);
        firmList.add(FIRM_TYPE.CORPORATION);
        firmList.add(FIRM_TYPE.PVTLTD);
        firmArrayAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_dropdown, firmList);
        firmArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
        spinnerFirmType.setAdapter(firmArrayAdapter);

        // Selects the stored firm type by exact string match. Passing false to setSelection skips
        // the animation. When nothing matches, the placeholder stays selected.
        if (is_update.equals("yes")) {
            for (int i = 0; i < firmList.size(); i++) {
                String firType = firmList.get(i);
                if (fld_firm_type.equals(firType)) {
                    if (spinnerFirmType.getAdapter().getCount() > i)
                        spinnerFirmType.setSelection(i, false);
                }
            }
        }

        // A first adapter over the current document list. The fetch callbacks assign a new list
        // object to dealerRegistrationArrayList instead of filling the old one, so the dialog
        // builds a fresh adapter each time it opens. The submit click reads the rows back through
        // whichever adapter this field holds at that moment.
        adapterDealerRegistration = new AdapterDealerRegistration(getActivity(), dealerRegistrationArrayList, this);

        // Opens the document list in a dialog that can't be cancelled. Only the dismiss icon
        // closes it.
        dealerRegDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Dialog dialog = new Dialog(getActivity());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.dealerreg_dialog);

                RecyclerView rvDealerRegistration = dialog.findViewById(R.id.rvDealerRegistration);
                ImageView imgDismiss = dialog.findViewById(R.id.imgDismiss);

                // A new adapter over whatever list the latest fetch assigned, so rows loaded after
                // onCreateView appear here.
                adapterDealerRegistration = new AdapterDealerRegistration(getActivity(), dealerRegistrationArrayList, Fragment_Outlet_Details.this);
                rvDealerRegistration.setLayoutManager(new LinearLayoutManager(getActivity()));
                rvDealerRegistration.setAdapter(adapterDealerRegistration);
                adapterDealerRegistration.notifyDataSetChanged();

                imgDismiss.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

                // The dialog window's attributes are copied, set to full width and wrap-content
                // height, and applied right after show().
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                layoutParams.copyFrom(dialog.getWindow().getAttributes());
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                dialog.show();
                dialog.getWindow().setAttributes(layoutParams);
            }
        });

        // Starts the in-app gallery with IMG_COUNT 6 and request code 101. mCropResults is cleared
        // first, so a new pick replaces the earlier selection instead of adding to it.
        trAddPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCropResults.clear();
                Intent imgintent = new Intent(getActivity(), GallerynewActivity.class);
                imgintent.putExtra("IMG_COUNT", 6);
                imgintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivityForResult(imgintent, 101);
            }
        });

        btn_submit = rootview.findViewById(R.id.btn_submit);
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Snapshots the document rows and the main text fields. The send methods run only
                // after the location arrives, and they read these snapshots.
                finaldealerRegistrationArrayList = adapterDealerRegistration.getList();
                str_outlet_name = et_outlet_name.getText().toString().trim();
                strDealerName = atv_dealer_name.getText().toString().trim();
                str_contact_person = et_contact_person.getText().toString().trim();
                str_gst_no = etGstNo.getText().toString().trim();
                str_mobile_no = et_mobile_no.getText().toString().trim();
                str_mobile_no2 = et_mobile_no2.getText().toString().trim();
                str_email = et_email.getText().toString().trim();
                str_address = et_address.getText().toString().trim();
                str_remark = et_remark.getText().toString().trim();

                // An empty spinner selection counts as id "0", so it fails the same check as the
                // placeholder.
                Model_Spinner_State stateType = (Model_Spinner_State) spinner_state_name.getSelectedItem();
                String stateId = "0";
                if (stateType != null)
                    stateId = stateType.getState_id();

                Model_Spinner_District districtType = (Model_Spinner_District) spinner_dist_name.getSelectedItem();
                String districtId = "0";
                if (districtType != null)
                    districtId = districtType.getDistrict_id();

                Model_Spinner_Taluka talukaType = (Model_Spinner_Taluka) spinner_taluka_name.getSelectedItem();
                String talukaId = "0";
                if (talukaType != null)
                    talukaId = talukaType.getTaluka_id();

                // The checks run in this order and stop at the first failure, which gets focus or
                // a toast. For example, a Dealer with a name, a proprietor and the mobile number
                // "98765" stops at the mobile check, because 5 is less than 10. The dates, GST,
                // PAN and other extra fields have no check here and are sent as typed.
                if (str_outlet_name.isEmpty() && strDealerType.equals("Dealer")) {
                    et_outlet_name.requestFocus();
                    Toast.makeText(getActivity(), "Please Enter Dealer Name", Toast.LENGTH_SHORT).show();
                } else if (atv_dealer_name.length() == 0 && strDealerType.equals("Sub Dealer")) {
                    atv_dealer_name.requestFocus();
                    Toast.makeText(getActivity(), "Please Enter Dealer Name", Toast.LENGTH_SHORT).show();
                } else if (et_subdealer_name.length() == 0 && strDealerType.equals("Sub Dealer")) {
                    et_subdealer_name.requestFocus();
                    Toast.makeText(getActivity(), "Please Enter Sub Dealer Name", Toast.LENGTH_SHORT).show();
                } else if (str_contact_person.length() == 0) {
                    et_contact_person.requestFocus();
                    Toast.makeText(getActivity(), "Please Enter Proprietor Name", Toast.LENGTH_SHORT).show();
                } else if (str_mobile_no.length() < 10) {
                    et_mobile_no.requestFocus();
                    Toast.makeText(getActivity(), "Please Enter Valid Mobile No.", Toast.LENGTH_SHORT).show();
                } else if (str_mobile_no2.length() > 0 && str_mobile_no2.length() < 10) {
                    et_mobile_no2.requestFocus();
                    Toast.makeText(getActivity(), "Please Enter Valid Alternate Mobile No.", Toast.LENGTH_SHORT).show();
                } else if (str_email.length() > 0 && !str_email.matches(regEx)) {
                    et_email.requestFocus();
                    Toast.makeText(getActivity(), "Please Enter Valid Email Id.!", Toast.LENGTH_SHORT).show();
                } else if (str_address.length() == 0) {
                    et_address.requestFocus();
                    Toast.makeText(getActivity(), "Please Enter Address", Toast.LENGTH_SHORT).show();
                } else if (stateId != null && stateId.equals("0")) {
                    Toast.makeText(getActivity(), "Please Select State", Toast.LENGTH_SHORT).show();
                } else if (districtId != null && districtId.equals("0")) {
                    Toast.makeText(getActivity(), "Please Select District", Toast.LENGTH_SHORT).show();
                } else if (talukaId != null && talukaId.equals("0")) {
                    Toast.makeText(getActivity(), "Please Select Taluka", Toast.LENGTH_SHORT).show();
                } else if (et_remark.length() == 0) {
                    Toast.makeText(getActivity(), "Please Enter Remark", Toast.LENGTH_SHORT).show();
                } else if (cd.isConnectingToInternet()) {
                    // The receiver listens for the app's own location-changed action. From API 26
                    // up it is registered through the overload that takes flags, marked
                    // RECEIVER_NOT_EXPORTED. A failed registration is only logged.
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                            getActivity().registerReceiver(localBroadcastReceiver, new IntentFilter("com.jaldevan.ON_LOCATION_CHANGED"), Context.RECEIVER_NOT_EXPORTED);
                        else
                            getActivity().registerReceiver(localBroadcastReceiver, new IntentFilter("com.jaldevan.ON_LOCATION_CHANGED"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The progress dialog also serves as the timeout marker: the fallback in
                    // showDialog acts only if the dialog is still showing.
                    showDialog();
                    //check location
                    GetLocationUsingGoogleApi.locationCallCount = 0;
                    // Resets the counters and the check flag that GetLocationUsingGoogleApi keeps,
                    // before a new request.
                    GetLocationUsingGoogleApi.locationRequestCount = 0;
                    GetLocationUsingGoogleApi.checkLocationForCount = true;
                    locationHelper.requestLocationUpdate();
                    // Set after the request is made, so the receiver sends the form for the next
                    // broadcast it gets.
                    callSubmitFunction = true;

                }
            }
        });

        // Update-mode fill. Stored dates arrive as yyyy-MM-dd. A value of "0000-00-00" is replaced
        // by today's date before parsing, and each date is shown as dd-MM-yyyy, so "2023-07-15"
        // appears as "15-07-2023". A date that doesn't parse throws a RuntimeException out of
        // onCreateView.
        if (is_update.equals("yes")) {
            tilDealerHint.setVisibility(View.GONE);

            selectedOutletType = fld_outlet_type;
            // getPosition compares the stored type with "Dealer" and "Sub Dealer". Selecting it
            // fires the dealer-type listener, which sets which fields are visible.
            int spinnerPosition = ((ArrayAdapter<String>) spDealerType.getAdapter()).getPosition(selectedOutletType);
            spDealerType.setSelection(spinnerPosition);

            String dateFormat = "yyyy-MM-dd";
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormat, Locale.ENGLISH);
            Date newDateForMonth = Calendar.getInstance().getTime();
            String todaysDate = simpleDateFormat.format(newDateForMonth);
            String strAnniversaryDate;
            if (fld_anniversary_date.equals("0000-00-00")) {
                strAnniversaryDate = todaysDate;
                fld_anniversary_date = strAnniversaryDate;
            }
            String strDob;
            if (fld_dob.equals("0000-00-00")) {
                strDob = todaysDate;
                fld_dob = strDob;
            }
            String strEstablishedDate;
            if (fld_established_year.equals("0000-00-00")) {
                strEstablishedDate = todaysDate;
                fld_established_year = strEstablishedDate;
            }

            et_outlet_name.setText(fld_outlet_name);
            et_contact_person.setText(fld_outlet_person);
            etGstNo.setText(fld_gst_no);
            et_mobile_no.setText(fld_outletper_mobile);
            et_mobile_no2.setText(fld_outlet_mobile);
            et_email.setText(fld_outletper_email);
            et_address.setText(fld_outlet_address);
            // The stored outlet name goes into both name boxes, because the dealer type decides
            // which one is visible and sent.
            et_subdealer_name.setText(fld_outlet_name);
            // This setText starts no search, because dealerNameTouched is still 0.
            atv_dealer_name.setText(fld_main_dealer_name);

            Date date = null;
            try {
                date = new SimpleDateFormat("yyyy-MM-dd").parse(fld_dob);
            } catch (ParseException e) {
                throw new RuntimeException(e);
            }
            DateFormat newdateFormat = new SimpleDateFormat("dd-MM-yyyy");
            String str = newdateFormat.format(date);
            etDateOfBirth.setText(str);

            Date dateAnniversary = null;
            try {
                dateAnniversary = new SimpleDateFormat("yyyy-MM-dd").parse(fld_anniversary_date);
            } catch (ParseException e) {
                throw new RuntimeException(e);
            }
            DateFormat newAnniversary = new SimpleDateFormat("dd-MM-yyyy");
            String newAnniversaryStr = newAnniversary.format(dateAnniversary);
            etDateOfAnniversary.setText(newAnniversaryStr);

            etTopCompanies.setText(fld_company_details);
            etLastTurnOver.setText(fld_turn_over);

            Date dateEstablishedYear = null;
            try {
                dateEstablishedYear = new SimpleDateFormat("yyyy-MM-dd").parse(fld_established_year);
            } catch (ParseException e) {
                throw new RuntimeException(e);
            }
            DateFormat newEstablishedYear = new SimpleDateFormat("dd-MM-yyyy");
            String newEstablishedYearStr = newEstablishedYear.format(dateEstablishedYear);
            etEstablishedYear.setText(newEstablishedYearStr);
            etAccountantName.setText(fld_accountant_name);
            etAccountantEmail.setText(fld_accountant_email);
            etAadhaarCard.setText(fld_adhaar_no);
            etPanCard.setText(fld_pan_no);
            et_remark.setText(fld_remark);
            // Gallery photos aren't offered when editing. update_outlet_details sends document
            // images only.
            trAddPhoto.setVisibility(View.GONE);

            // States and this dealer's stored documents are fetched only when a state id other
            // than "0" is stored and a connection is up. Otherwise the state spinner keeps only
            // its placeholder.
            if (fld_outlet_state != null && !fld_outlet_state.equals("0") && cd.isConnectingToInternet()) {
                getState();
                getInsertedDealerDocuments();
            }
        }

        // Picking a district copies its own taluka list, placeholder first, into the shared
        // talukaList and attaches the adapter again. In update mode the stored taluka id is then
        // selected, and the getCount check keeps the index inside the adapter.
        spinner_dist_name.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Model_Spinner_District model_spinner_district = (Model_Spinner_District) spinner_dist_name.getSelectedItem();
                str_district = model_spinner_district.getDistrict_id();
                talukaList.clear();
                talukaList.addAll(model_spinner_district.getTalukaList());
                arrayadapter_taluka.notifyDataSetChanged();
                spinner_taluka_name.setAdapter(arrayadapter_taluka);

                if (is_update.equals("yes")) {

                    for (int i1 = 0; i1 < talukaList.size(); i1++) {
                        String taluka_id = talukaList.get(i1).getTaluka_id();
                        if (fld_outlet_taluka.equals(taluka_id)) {
                            if (spinner_taluka_name.getAdapter().getCount() > i1)
                                spinner_taluka_name.setSelection(i1, false);
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // Records the taluka id and moves focus to the remark field, the next required input.
        spinner_taluka_name.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Model_Spinner_Taluka model_spinner_taluka = (Model_Spinner_Taluka) spinner_taluka_name.getSelectedItem();
                str_taluka = model_spinner_taluka.getTaluka_id();
                et_remark.requestFocus();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // A real state choice, with an id other than "0", loads its districts and talukas. If the
        // spinner reports no selection, the district list goes back to its placeholder. Choosing
        // the placeholder state again leaves the district list as it was.
        spinner_state_name.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Model_Spinner_State model_spinner_state = (Model_Spinner_State) spinner_state_name.getSelectedItem();
                if (model_spinner_state != null) {
                    str_state = model_spinner_state.getState_id();
                    String stateId = model_spinner_state.getState_id();
                    if (stateId != null && !stateId.equals("0")) {
                        get_district_taluka(str_state);
                    }
                } else {
                    districtList.clear();
                    talukaList.clear();
                    ArrayList<Model_Spinner_Taluka> list = new ArrayList<>();
                    list.add(new Model_Spinner_Taluka("0", "Select Taluka"));
                    districtList.clear();
                    districtList.add(new Model_Spinner_District("0", "Select District", list));
                    spinner_dist_name.setAdapter(arrayadapter_district);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        if (!is_update.equals("yes")) {
            if (cd.isConnectingToInternet()) {
                getState();
                getDealerRegistration();
            }

        }

        // Inserts the dashes of dd-MM-yyyy while the date of birth is typed. After two characters
        // a dash is added ("12" becomes "12-"), and after five another ("12-05" becomes "12-05-").
        // setText runs this watcher again, but the longer text matches neither rule, so it stops
        // there.
        etDateOfBirth.addTextChangedListener(new TextWatcher() {
            private static final int MAX_LENGTH = 10;
            private boolean isDeleting = false;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // A change that removes more characters than it adds counts as a deletion. The
                // next afterTextChanged then adds no dash, so backspacing over "12-" doesn't put
                // the dash back.
                isDeleting = count > after;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // unused method
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isDeleting) {
                    // If deleting, don't automatically insert "-"
                    isDeleting = false;
                    return;
                }

                String input = s.toString();

                if (input.length() == 2 && input.charAt(1) != '-') {
                    input = input.substring(0, 2) + "-" + input.substring(2);
                    etDateOfBirth.setText(input);
                    etDateOfBirth.setSelection(input.length());
                } else if (input.length() == 5 && input.charAt(4) != '-') {
                    input = input.substring(0, 5) + "-" + input.substring(5);
                    etDateOfBirth.setText(input);
                    etDateOfBirth.setSelection(input.length());
                }

                // Text longer than ten characters is cut back to ten, for example from a paste.
                if (input.length() > MAX_LENGTH) {
                    s.delete(MAX_LENGTH, input.length());
                }

                // At ten characters, the three parts are checked against ranges: day 1 to 31,
                // month 1 to 12, year 1900 to 2099. "12-05-2024" clears the error, "12-13-2024"
                // shows "Invalid date", and a non-numeric part shows "Invalid format". The day
                // isn't checked against the month, so "31-02-2024" passes.
                if (input.length() == MAX_LENGTH) {
                    String[] parts = input.split("-");
                    if (parts.length == 3) {
                        try {
                            int day = Integer.parseInt(parts[0]);
                            int month = Integer.parseInt(parts[1]);
                            int year = Integer.parseInt(parts[2]);

                            if (month >= 1 && month <= 12 && day >= 1 && day <= 31 && year >= 1900 && year <= 2099) {
                                // Valid date format
                                etDateOfBirth.setError(null); // Clear any previous error
                            } else {
                                // Invalid date
                                etDateOfBirth.setError("Invalid date");
                            }
                        } catch (NumberFormatException e) {
                            // Invalid format
                            etDateOfBirth.setError("Invalid format");
                        }
                    }
                } else {
                    // Clear error when the input is not in the desired format
                    etDateOfBirth.setError(null);
                }
            }
        });

        // The same dash insertion, length limit and range check as the date-of-birth watcher, for
        // the anniversary date.
        etDateOfAnniversary.addTextChangedListener(new TextWatcher() {
            private static final int MAX_LENGTH = 10;
            private boolean isDeleting = false;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                isDeleting = count > after;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // unused method
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isDeleting) {
                    // If deleting, don't automatically insert "-"
                    isDeleting = false;
                    return;
                }

                String input = s.toString();

                if (input.length() == 2 && input.charAt(1) != '-') {
                    input = input.substring(0, 2) + "-" + input.substring(2);
                    etDateOfAnniversary.setText(input);
                    etDateOfAnniversary.setSelection(input.length());
                } else if (input.length() == 5 && input.charAt(4) != '-') {
                    input = input.substring(0, 5) + "-" + input.substring(5);
                    etDateOfAnniversary.setText(input);
                    etDateOfAnniversary.setSelection(input.length());
                }

                if (input.length() > MAX_LENGTH) {
                    s.delete(MAX_LENGTH, input.length());
                }

                if (input.length() == MAX_LENGTH) {
                    String[] parts = input.split("-");
                    if (parts.length == 3) {
                        try {
                            int day = Integer.parseInt(parts[0]);
                            int month = Integer.parseInt(parts[1]);
                            int year = Integer.parseInt(parts[2]);

                            if (month >= 1 && month <= 12 && day >= 1 && day <= 31 && year >= 1900 && year <= 2099) {
                                // Valid date format
                                etDateOfAnniversary.setError(null); // Clear any previous error
                            } else {
                                // Invalid date
                                etDateOfAnniversary.setError("Invalid date");
                            }
                        } catch (NumberFormatException e) {
                            // Invalid format
                            etDateOfAnniversary.setError("Invalid format");
                        }
                    }
                } else {
                    // Clear error when the input is not in the desired format
                    etDateOfAnniversary.setError(null);
                }
            }
        });

        // The same watcher again, for the established date. This field holds a full dd-MM-yyyy
        // date, and update mode fills it that way.
        etEstablishedYear.addTextChangedListener(new TextWatcher() {
            private static final int MAX_LENGTH = 10;
            private boolean isDeleting = false;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                isDeleting = count > after;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // unused method
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isDeleting) {
                    // If deleting, don't automatically insert "-"
                    isDeleting = false;
                    return;
                }

                String input = s.toString();

                if (input.length() == 2 && input.charAt(1) != '-') {
                    input = input.substring(0, 2) + "-" + input.substring(2);
                    etEstablishedYear.setText(input);
                    etEstablishedYear.setSelection(input.length());
                } else if (input.length() == 5 && input.charAt(4) != '-') {
                    input = input.substring(0, 5) + "-" + input.substring(5);
                    etEstablishedYear.setText(input);
                    etEstablishedYear.setSelection(input.length());
                }

                if (input.length() > MAX_LENGTH) {
                    s.delete(MAX_LENGTH, input.length());
                }

                if (input.length() == MAX_LENGTH) {
                    String[] parts = input.split("-");
                    if (parts.length == 3) {
                        try {
                            int day = Integer.parseInt(parts[0]);
                            int month = Integer.parseInt(parts[1]);
                            int year = Integer.parseInt(parts[2]);

                            if (month >= 1 && month <= 12 && day >= 1 && day <= 31 && year >= 1900 && year <= 2099) {
                                // Valid date format
                                etEstablishedYear.setError(null); // Clear any previous error
                            } else {
                                // Invalid date
                                etEstablishedYear.setError("Invalid date");
                            }
                        } catch (NumberFormatException e) {
                            // Invalid format
                            etEstablishedYear.setError("Invalid format");
                        }
                    }
                } else {
                    // Clear error when the input is not in the desired format
                    etEstablishedYear.setError(null);
                }
            }
        });
        return rootview;
    }

    private MyLocationHelper locationHelper;

    /**
     * Three lists: the document rows from the server, shown in the dialog; the rows read back from
     * the adapter at submit; and the subset of those that has an image, which is what gets
     * uploaded and serialized.
     */
    private ArrayList<DealerRegistration> dealerRegistrationArrayList = new ArrayList<>();
    private ArrayList<DealerRegistration> finaldealerRegistrationArrayList = new ArrayList<>();
    private ArrayList<DealerRegistration> sortedWithOnlyImagesDealerRegistrationArrayList = new ArrayList<>();
    private AdapterDealerRegistration adapterDealerRegistration;
    private String jsonStringDetailsGridData;
    TableRow trAddPhoto, trSignature;
    /**
     * mCropResults holds the file paths of the compressed gallery images from request code 101.
     * They are uploaded as multipleImages[].
     */
    private ArrayList<String> mCropResults = new ArrayList<>(), mResults = new ArrayList<>();
    EditText et_mobile_no2;
    private int PICK__REQUEST = 1;

    /**
     * Static, so the static addMedia can record which document row asked for an image.
     * onActivityResult writes the picked path into that row.
     */
    private static int adapterPosition;

    @Override
    public void onClick(int position) {
    }

    /**
     * Opens the system photo picker with a MaxNumber extra of 1. The result goes back to the given
     * activity with mediaType as the request code. When that code is ClassGlobal.DEALER_IMAGES, it
     * is matched to the row stored in adapterPosition.
     */
    public static void addMedia(int mediaType, Activity activity, int position) {
        adapterPosition = position;
        Intent intent = new Intent(MediaStore.ACTION_PICK_IMAGES);
        intent.putExtra("MaxNumber", 1);
        activity.startActivityForResult(intent, mediaType);
    }

    /**
     * Handles both image flows. An exception anywhere inside, such as a null data Intent or a path
     * with too few segments, is caught and shown as the "select another images" toast.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        try {
            if (requestCode == 101) {
                // GalleryCategorynewAdapter.finallist is the static selection the gallery screen
                // leaves behind. An empty list means nothing was picked.
                if (GalleryCategorynewAdapter.finallist.size() > 0) {
                    String strImageIds = "";
                    for (int i = 0; i < GalleryCategorynewAdapter.finallist.size(); i++) {
                        String strImagePaths = GalleryCategorynewAdapter.finallist.get(i).getStrImagepath();
                        String strImageUri = GalleryCategorynewAdapter.finallist.get(i).getStrImageUri();
                        // Entries with an empty path are skipped entirely, so they add nothing to
                        // the label or the upload.
                        if (!strImagePaths.equals("")) {

                            // The label is built from the sixth "/"-separated piece of each path,
                            // each with a comma in front. "/storage/emulated/0/DCIM/Camera/x.jpg"
                            // splits into "", "storage", "emulated", "0", "DCIM", "Camera",
                            // "x.jpg", which adds ",Camera".
                            strImageIds = strImageIds + "," + strImagePaths.split("/")[5];

                            if (i == 0)
                                attachment_path = strImageUri;

                            // Wraps the picked path as a File so Compressor can read it.
                            compressedImageFile = new File(strImagePaths);
                            try {
                                // The compressed copy is what gets uploaded. If compression
                                // throws, the original picked file is used instead.
                                file = new Compressor(getActivity()).compressToFile(compressedImageFile);
                            } catch (IOException e) {
                                e.printStackTrace();
                                file = compressedImageFile;
                            }
                            if (file != null) {
                                attachment_path = file.getAbsolutePath();
                            }
                            // Whichever file was chosen, compressed or original, is queued for
                            // upload.
                            mCropResults.add(attachment_path);
                        }
                    }
                    // The label shows only the collected path pieces, with the leading comma.
                    tvAttachment.setText(strImageIds);
                } else {
                    Toast.makeText(getActivity(), "Image is not select", Toast.LENGTH_SHORT).show();
                }
            } else if (requestCode == ClassGlobal.DEALER_IMAGES) {
                // An image picked through addMedia. Its local path replaces the row's incoming
                // server image, and the row is flagged "1". A row with a null or empty image id
                // gets "0". The adapter is then refreshed.
                String path = FilePath.getPath(getActivity(), data.getData());
                dealerRegistrationArrayList.get(adapterPosition).setFldImageName(path);
                dealerRegistrationArrayList.get(adapterPosition).setFldIncomingImage(null);
                dealerRegistrationArrayList.get(adapterPosition).setFldIsUpdate("1");
                if (dealerRegistrationArrayList.get(adapterPosition).getFld_outlet_img_id() == null || dealerRegistrationArrayList.get(adapterPosition).getFld_outlet_img_id().isEmpty())
                    dealerRegistrationArrayList.get(adapterPosition).setFld_outlet_img_id("0");
                adapterDealerRegistration.notifyDataSetChanged();
            }
        } catch (Exception e) {
            Toast.makeText(getActivity(), "Please select another images...selected images may be corrupted.", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Turns a content Uri into a file path. It first reads the MediaStore DATA column, and if that
     * gives null or "", it falls back to the document-id lookup below.
     */
    public String getPath(Uri uri) {
        String filePath = null;
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = getActivity().getContentResolver().query(uri, projection, null, null, null);

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                filePath = cursor.getString(columnIndex);
            }
            cursor.close();
        }

        // If filePath is still null or empty, try another method
        if (filePath == null || filePath.isEmpty()) {
            filePath = getRealPathFromURI(uri);
        }

        return filePath;
    }

    private String getRealPathFromURI(Uri contentUri) {
        String docId = DocumentsContract.getDocumentId(contentUri);
        // A document id of the form "type:number" is split at ":", and the part after it is used
        // as the MediaStore _ID to query. The method returns "" when no row matches.
        String[] split = docId.split(":");
        String id = split[1];
        String[] column = { MediaStore.Images.Media.DATA };
        String sel = MediaStore.Images.Media._ID + "=?";
        String[] selArg = { id };
        Cursor cursor = getActivity().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, column, sel, selArg, null);
        int columnIndex = cursor.getColumnIndex(column[0]);
        String imagePath = "";
        if (cursor.moveToFirst()) {
            imagePath = cursor.getString(columnIndex);
        }
        cursor.close();
        return imagePath;
    }

    //broadcast receiver intent filter
    BroadcastReceiver localBroadcastReceiver = new BroadcastReceiver() {
        // Called for the location-changed broadcast. It first removes the pending timeout, so the
        // fallback can't broadcast again.
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (progressRunnable != null && pdCanceller != null) {
                    pdCanceller.removeCallbacks(progressRunnable);
                }
                // Only when a submit is waiting: the progress dialog is dismissed and the form is
                // sent with the broadcast coordinates, which are 0 when the extras are missing.
                // The flag is cleared in both branches, so later broadcasts send nothing.
                if (callSubmitFunction) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    double latitude2 = intent.getDoubleExtra("latitude", 0);
                    double longitude2 = intent.getDoubleExtra("longitude", 0);
                    // Update mode calls update_outlet_details. Otherwise submit_new_outlet_details
                    // is called, which refuses a coordinate of 0.
                    if (is_update.equals("yes"))
                        update_outlet_details(latitude2, longitude2);
                    else
                        submit_new_outlet_details(latitude2, longitude2);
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
     * Unregistering a receiver that isn't registered throws. That is caught and logged, so
     * onDestroy and each failed request can call this whether or not registration happened.
     */
    public void unregisterReceiver() {
        try {
            getActivity().unregisterReceiver(localBroadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the receiver, then stops and drops the Volley queue. getVolleyQueue would build a
     * new queue if it were called again.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver();
        if (volleyQueue != null) {
            volleyQueue.stop();
            volleyQueue = null;
        }
    }

    //select date logic using calendar instance
    public void selectDate(final TextView et_lapes_date) {

        // Opens a date picker on the shared calendar's date. The chosen date is written back into
        // calendar and shown in the given view as dd-MM-yyyy, so 5 March 2024 becomes
        // "05-03-2024". monthOfYear is 0-based, as Calendar.MONTH expects.
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
                String months = sdf.format(calendar.getTime());
                et_lapes_date.setText(months);

                SimpleDateFormat mdformat = new SimpleDateFormat("dd/MM/yyyy");
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        datePickerDialog.setTitle("Select Date");
        datePickerDialog.show();
    }

    /* method for getting all the state name in spinner */
    private void getState() {

        // A blocking loader is shown until the reply or the error arrives.
        final ProgressDialog loading = new ProgressDialog(getActivity());
        loading.setTitle(R.string.app_name);
        loading.setMessage("Loading");
        loading.setCancelable(false);
        loading.show();
        // POSTs user_id to get_state. The reply is a JSON array of objects with fld_state_id and
        // fld_name, appended after the placeholder already in stateList.
        StringRequest loginRequest = new StringRequest(Request.Method.POST, ClassGlobal.Base_Url + "get_state",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        loading.dismiss();
                        try {
                            JSONArray jsonArray = new JSONArray(response);
                            int size = jsonArray.length();
                            if (size > 0) {
                                for (int i = 0; i < size; i++) {
                                    JSONObject jsnobject = jsonArray.getJSONObject(i);
                                    stateList.add(new Model_Spinner_State(jsnobject.getString("fld_state_id"), jsnobject.getString("fld_name")));

                                    arrayadapter_state = new ArrayAdapter<Model_Spinner_State>
                                            (getActivity(), R.layout.spinner_dropdown, (ArrayList<Model_Spinner_State>) stateList);
                                    arrayadapter_state.setDropDownViewResource(R.layout.spinner_dropdown);

                                    spinner_state_name.setAdapter(arrayadapter_state);
                                }

                                // In update mode the stored state is selected. That fires the
                                // state listener, which starts the district load, and so on down
                                // the chain.
                                if (is_update.equals("yes")) {
                                    for (int i = 0; i < stateList.size(); i++) {
                                        String state_id = stateList.get(i).getState_id();
                                        if (fld_outlet_state.equals(state_id)) {
                                            if (spinner_state_name.getAdapter().getCount() > i)
                                                spinner_state_name.setSelection(i);
                                        }
                                    }
                                }

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    // A network or server error only dismisses the loader and shows a toast, and
                    // the state spinner keeps its placeholder.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        loading.dismiss();
                        Toast.makeText(getActivity(), "Internal Server Error.!\nPlease Try Again..!!", Toast.LENGTH_SHORT).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("user_id", user_id);
                return params;
            }
        };
        // 25000 ms timeout with one retry. Volley grows the timeout by timeout times the
        // multiplier, so the retry waits 25000 + 25000 × 1.0 = 50000 ms.
        loginRequest.setRetryPolicy(new DefaultRetryPolicy(25000, 1, 1.0f));
        getVolleyQueue().add(loginRequest);
    }
    /* end of state */

    /* method for getting district and taluka when state is selected */
    private void get_district_taluka(final String str_state) {
        // Posts user_id and the chosen state id to get_district_taluka. ParseJSON_District_taluka
        // parses the reply, and the error toast shows the Volley error text.
        final ProgressDialog loading = new ProgressDialog(getActivity());
        loading.setTitle(R.string.app_name);
        loading.setMessage("Loading");
        loading.setCancelable(false);
        loading.show();
        StringRequest registerRequest = new StringRequest(Request.Method.POST, ClassGlobal.Base_Url + "get_district_taluka",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        loading.dismiss();
                        ParseJSON_District_taluka(response);
                    }
                },

                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        loading.dismiss();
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
        registerRequest.setRetryPolicy(new DefaultRetryPolicy(25000, 1, (float) 1.0));
        getVolleyQueue().add(registerRequest);

    }

    private RequestQueue volleyQueue;

    /**
     * Creates one queue per fragment, the first time it is needed, from the application context.
     * Both Volley calls share it, and onDestroy stops and clears it.
     */
    private RequestQueue getVolleyQueue() {
        if (volleyQueue == null)
            volleyQueue = Volley.newRequestQueue(getActivity().getApplicationContext());
        return volleyQueue;
    }

    /**
     * Rebuilds districtList from an array of districts. Each has fld_dist_id, fld_dist_name and a
     * "taluka" array of fld_taluka_id and fld_name, and each district's taluka list starts with
     * its own "Select Taluka" placeholder.
     */
    private void ParseJSON_District_taluka(String response) {
        try {
            JSONArray jsonArray = new JSONArray(response);
            int size = jsonArray.length();

            if (size > 0) {
                // The list is cleared and refilled only for a non-empty reply. An empty array
                // keeps whatever districts were shown.
                districtList.clear();
                ArrayList<Model_Spinner_Taluka> list = new ArrayList<>();
                list.add(new Model_Spinner_Taluka("0", "Select Taluka"));
                districtList.add(new Model_Spinner_District("0", "Select District", list));

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsnobject = jsonArray.getJSONObject(i);
                    // A district without a "taluka" array throws JSONException. The catch below
                    // logs it, and the adapter isn't refreshed.
                    JSONArray jsonArray1 = jsnobject.getJSONArray("taluka");
                    ArrayList<Model_Spinner_Taluka> talukaList1 = new ArrayList<>();
                    talukaList1.add(new Model_Spinner_Taluka("0", "Select Taluka"));
                    for (int j = 0; j < jsonArray1.length(); j++) {
                        talukaList1.add(new Model_Spinner_Taluka(jsonArray1.getJSONObject(j).getString("fld_taluka_id"), jsonArray1.getJSONObject(j).getString("fld_name")));
                    }
                    districtList.add(new Model_Spinner_District(jsnobject.getString("fld_dist_id"), jsnobject.getString("fld_dist_name"), talukaList1));
                }
            }
            arrayadapter_district.notifyDataSetChanged();
            spinner_dist_name.setAdapter(arrayadapter_district);
            // The stored district is selected after the adapter is attached again. That fires the
            // district listener, which fills the talukas and selects the stored taluka.
            if (is_update.equals("yes")) {
                for (int i1 = 0; i1 < districtList.size(); i1++) {
                    String district_id = districtList.get(i1).getDistrict_id();
                    if (fld_outlet_district.equals(district_id)) {
                        if (spinner_dist_name.getAdapter().getCount() > i1)
                            spinner_dist_name.setSelection(i1, false);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sends a new registration. If the latitude or longitude is 0, an alert is shown and nothing
     * is sent, since no usable location was obtained.
     */
    private void submit_new_outlet_details(final double latitude, final double longitude) {
        try {
            dialog = new ProgressDialog(getActivity());
            dialog.setTitle(R.string.app_name);
            dialog.setMessage("Wait while loading..!!");
            dialog.setCancelable(false);
            dialog.show();

            if (latitude == 0 || longitude == 0) {
                dialog.dismiss();
                new AlertDialog.Builder(getActivity())
                        .setTitle("Unable to get Current Location.!")
                        .setMessage("Please check your GPS connection, Internet connection or Location Permissions. \nAllow all permissions then restart application and Try Again..!")
                        .setCancelable(false)
                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {

                            }
                        })
                        .show();
                return;
            }

            Map<String, RequestBody> map = new HashMap<>();

            // differenceByAndroid is the straight-line distance in metres from the coordinates
            // saved after the last successful send to this location. With no saved latitude (0),
            // it stays 0.
            Location oldLoc = new Location("");
            Location newLoc = new Location("");
            newLoc.setLatitude(latitude);
            newLoc.setLongitude(longitude);

            String dateFormat = "dd-MM-yyyy";
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormat, Locale.ENGLISH);
            Date newDateForMonth = Calendar.getInstance().getTime();
            String todaysDate = simpleDateFormat.format(newDateForMonth);

            SharedPreferences preferences = getActivity().getSharedPreferences("JALDEVAN", Context.MODE_PRIVATE);
            oldLoc.setLatitude(preferences.getFloat("lastLatitude", 0));
            oldLoc.setLongitude(preferences.getFloat("lastLongitude", 0));
            double distance = 0;
            if (oldLoc.getLatitude() != 0) {
                distance = oldLoc.distanceTo(newLoc);//in meter
            }

            // The route history kept by Utilities is sent as locationHistoryString.
            String locationRouteHistory = utilities.getLocationRouteHistory();

            // The placeholder firm type is sent as "". A real choice is sent as its label, for
            // example "Partnership".
            String strFirmType = "";
            if (spinnerFirmType.getSelectedItem().toString().equalsIgnoreCase(FIRM_TYPE.SELECTFIRMTYPE))
                strFirmType = "";
            else
                strFirmType = spinnerFirmType.getSelectedItem().toString();

            // Only document rows whose image name isn't null are uploaded and described in
            // jsonStringDetailsGridData. Rows without one are left out of both. The list is a
            // field, which is why it is cleared first.
            sortedWithOnlyImagesDealerRegistrationArrayList.clear();

            ArrayList<MultipartBody.Part> allImagesList = new ArrayList<>();
            if (finaldealerRegistrationArrayList != null && finaldealerRegistrationArrayList.size() > 0) {
                for (int i = 0; i < finaldealerRegistrationArrayList.size(); i++) {
                    if (finaldealerRegistrationArrayList.get(i).getFldImageName() != null) {
                        sortedWithOnlyImagesDealerRegistrationArrayList.add(finaldealerRegistrationArrayList.get(i));
                    }
                }
            }

            // Utils.prepareFilePart builds one pictures[] part per kept row, in the same order as
            // the serialized rows.
            if (sortedWithOnlyImagesDealerRegistrationArrayList != null && sortedWithOnlyImagesDealerRegistrationArrayList.size() > 0) {
                for (int i = 0; i < sortedWithOnlyImagesDealerRegistrationArrayList.size(); i++) {
                    allImagesList.add(Utils.prepareFilePart(getActivity(), "pictures[]", sortedWithOnlyImagesDealerRegistrationArrayList.get(i).getFldImageName()));
                }

            }
            MultipartBody.Part[] multipartBody = new MultipartBody.Part[mCropResults.size()];
            for (int i = 0; i < mCropResults.size(); i++) {
                File file = new File(mCropResults.get(i));

                multipartBody[i] = MultipartBody.Part.createFormData("multipleImages[]", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));

            }

            // Gson turns the kept rows into a JSON array string, which is sent as a plain-text
            // part next to the image parts.
            Gson gson = new GsonBuilder().create();
            JsonArray myDetailsCustomJsonArray = new JsonArray();
            JsonElement myDetailsCustomJsonElement = gson.toJsonTree(sortedWithOnlyImagesDealerRegistrationArrayList);
            myDetailsCustomJsonArray = myDetailsCustomJsonElement.getAsJsonArray();
            jsonStringDetailsGridData = myDetailsCustomJsonArray.toString();

            map.put("jsonStringDetailsGridData", toRequestBody(jsonStringDetailsGridData));
            map.put("locationHistoryString", toRequestBody(locationRouteHistory));
            map.put("user_id", toRequestBody(user_id));
            // A sub dealer is sent with the picked main dealer id and the sub dealer name box. A
            // dealer is sent with the outlet name and no main_dealer_id part.
            if (spDealerType.getSelectedItem().toString().equals("Sub Dealer")) {
                map.put("main_dealer_id", toRequestBody(strDealerId));
                map.put("type", toRequestBody("Sub Dealer"));
                map.put("outlet_name", toRequestBody(et_subdealer_name.getText().toString()));
            } else {
                map.put("outlet_name", toRequestBody(str_outlet_name));
                map.put("type", toRequestBody("Dealer"));
            }
            map.put("contact_person", toRequestBody(str_contact_person));
            map.put("gst_no", toRequestBody(str_gst_no));
            map.put("mobile_no", toRequestBody(str_mobile_no));
            map.put("mobile_no2", toRequestBody(str_mobile_no2));
            map.put("email_id", toRequestBody(str_email));
            map.put("address", toRequestBody(str_address));
            map.put("state", toRequestBody(str_state));
            map.put("district", toRequestBody(str_district));
            map.put("taluka", toRequestBody(str_taluka));
            map.put("remark", toRequestBody(et_remark.getText().toString()));
            // city is sent empty from this method, as are mobile_info and mobile_imei below.
            map.put("city", toRequestBody(""));
            map.put("latitude", toRequestBody(String.valueOf(latitude)));
            map.put("longitude", toRequestBody(String.valueOf(longitude)));
            // The network and GPS coordinates come from the GPSTracker that getLocation last
            // stored in Act_Home.gpsTracker, sent next to the location passed in.
            map.put("networkLatitude", toRequestBody(String.valueOf(Act_Home.gpsTracker.getNetworkLatitude())));
            map.put("networkLongitude", toRequestBody(String.valueOf(Act_Home.gpsTracker.getNetworkLongitude())));
            map.put("gpsLatitude", toRequestBody(String.valueOf(Act_Home.gpsTracker.getGPSLatitude())));
            map.put("gpsLongitude", toRequestBody(String.valueOf(Act_Home.gpsTracker.getGPSLongitude())));
            // geoAddress is looked up from the coordinates being sent, through
            // ClassGlobal.getGeoAddress.
            map.put("geoAddress", toRequestBody(ClassGlobal.getGeoAddress(getActivity(), latitude, longitude, false)));
            map.put("differenceByAndroid", toRequestBody(String.valueOf(distance)));
            map.put("mobile_info", toRequestBody(""));
            map.put("mobile_imei", toRequestBody(""));
            map.put("dateOfBirth", toRequestBody(etDateOfBirth.getText().toString()));
            map.put("dateOfAnniversary", toRequestBody(etDateOfAnniversary.getText().toString()));
            map.put("companyDetails", toRequestBody(etTopCompanies.getText().toString()));
            map.put("turnOver", toRequestBody(etLastTurnOver.getText().toString()));
            map.put("establishedyear", toRequestBody(etEstablishedYear.getText().toString()));
            map.put("firmType", toRequestBody(strFirmType));
            map.put("accountantName", toRequestBody(etAccountantName.getText().toString()));
            map.put("accountantEmail", toRequestBody(etAccountantEmail.getText().toString()));
            map.put("adhaarCardNo", toRequestBody(etAadhaarCard.getText().toString()));
            map.put("panCardNo", toRequestBody(etPanCard.getText().toString()));
            // The signature is sent by name, the same name used to load it from Pictures/JALDEVAN.
            map.put("digitalSignature", toRequestBody(ClassGlobal.SIGNATURE_IMAGE_NAME));

            // Every part is written to the log before the call.
            for (Map.Entry<String, RequestBody> entry : map.entrySet()) {
                Log.e("TAG", "Key : " + entry.getKey() + " : " + entry.getValue());
            }

            // Retrofit runs the call in the background. onResponse or onFailure then dismisses the
            // shared progress dialog first.
            Call<BaseRetrofitResponse> myCall = MyRetrofit.getRetrofitAPI().pin_location(map, allImagesList, multipartBody);
            myCall.enqueue(new Callback<BaseRetrofitResponse>() {
                @Override
                public void onResponse(Call<BaseRetrofitResponse> call, retrofit2.Response<BaseRetrofitResponse> response) {
                    dialog.dismiss();
                    try {
                        if (response.body() != null) {

                            String strStatus = response.body().getStatus();

                            // On "success": the saved signature name is cleared,
                            // utilities.truncateDatabase is called, this location is saved as the
                            // last location for the next distance, and the form is closed by
                            // popping the back stack. The two duplicate statuses only show a toast
                            // and leave the form open for editing. Any other status shows nothing.
                            if (strStatus.equals("success")) {
                                ClassGlobal.SIGNATURE_IMAGE_NAME = "";
                                utilities.truncateDatabase();
                                SharedPreferences preferences = getActivity().getSharedPreferences("JALDEVAN", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = preferences.edit();
                                // Stored as floats in the same "JALDEVAN" preferences file that
                                // the next send reads for its distance.
                                editor.putFloat("lastLatitude", (float) latitude);
                                editor.putFloat("lastLongitude", (float) longitude);
                                editor.commit();
                                Toast.makeText(getActivity(), "Dealer Registered Successfully.!", Toast.LENGTH_SHORT).show();
                                getActivity().getSupportFragmentManager().popBackStack();
                                // hide the keyboard
                                try {
                                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            } else if (strStatus.equals("already_exists_delar")) {
                                Toast.makeText(getActivity(), "Dealer already exits.....!", Toast.LENGTH_SHORT).show();
                            } else if (strStatus.equals("already_exists_mobile_imei")) {
                                Toast.makeText(getActivity(), "Please contact admin.....!", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetrofitResponse> call, Throwable t) {
                    dialog.dismiss();
                    // A failed request also unregisters the receiver, so the next press registers
                    // it again.
                    unregisterReceiver();
                    Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wraps a string as a text/plain body for the request's part map.
     */
    public RequestBody toRequestBody(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    /**
     * Follows submit_new_outlet_details, with these differences: it sends outlet_id, has no
     * zero-coordinate check, leaves out route history, geoAddress, signature and gallery images,
     * and calls update_pin_location with the document parts only.
     */
    private void update_outlet_details(final double latitude, final double longitude) {
        try {
            dialog = new ProgressDialog(getActivity());
            dialog.setTitle(R.string.app_name);
            dialog.setMessage("Wait while loading..!!");
            dialog.setCancelable(false);
            dialog.show();

            Map<String, RequestBody> map = new HashMap<>();

            Location oldLoc = new Location("");
            Location newLoc = new Location("");
            newLoc.setLatitude(latitude);
            newLoc.setLongitude(longitude);

            SharedPreferences preferences = getActivity().getSharedPreferences("JALDEVAN", Context.MODE_PRIVATE);
            oldLoc.setLatitude(preferences.getFloat("lastLatitude", 0));
            oldLoc.setLongitude(preferences.getFloat("lastLongitude", 0));

            // Same distance rule as a new registration: 0 when no latitude has been saved.
            double distance = 0;
            if (oldLoc.getLatitude() != 0) {
                distance = oldLoc.distanceTo(newLoc);//in meter
            }
            String strFirmType = "";
            if (spinnerFirmType.getSelectedItem().toString().equalsIgnoreCase(FIRM_TYPE.SELECTFIRMTYPE))
                strFirmType = "";
            else
                strFirmType = spinnerFirmType.getSelectedItem().toString();

            sortedWithOnlyImagesDealerRegistrationArrayList.clear();

            ArrayList<MultipartBody.Part> allImagesList = new ArrayList<>();
            if (finaldealerRegistrationArrayList != null && finaldealerRegistrationArrayList.size() > 0) {
                for (int i = 0; i < finaldealerRegistrationArrayList.size(); i++) {
                    if (finaldealerRegistrationArrayList.get(i).getFldImageName() != null) {
                        sortedWithOnlyImagesDealerRegistrationArrayList.add(finaldealerRegistrationArrayList.get(i));
                    }
                }
            }

            if (sortedWithOnlyImagesDealerRegistrationArrayList != null && sortedWithOnlyImagesDealerRegistrationArrayList.size() > 0) {
                for (int i = 0; i < sortedWithOnlyImagesDealerRegistrationArrayList.size(); i++) {
                    allImagesList.add(Utils.prepareFilePart(getActivity(), "pictures[]", sortedWithOnlyImagesDealerRegistrationArrayList.get(i).getFldImageName()));
                }

            }
            Gson gson = new GsonBuilder().create();
            JsonArray myDetailsCustomJsonArray = new JsonArray();
            JsonElement myDetailsCustomJsonElement = gson.toJsonTree(sortedWithOnlyImagesDealerRegistrationArrayList);
            myDetailsCustomJsonArray = myDetailsCustomJsonElement.getAsJsonArray();
            jsonStringDetailsGridData = myDetailsCustomJsonArray.toString();

            map.put("jsonStringDetailsGridData", toRequestBody(jsonStringDetailsGridData));
            map.put("differenceByAndroid", toRequestBody(String.valueOf(distance)));
            // Identifies which stored record the server updates. It comes from the fld_outlet_id
            // argument.
            map.put("outlet_id", toRequestBody(fld_outlet_id));
            map.put("user_id", toRequestBody(user_id));
            if (spDealerType.getSelectedItem().toString().equals("Sub Dealer")) {
                map.put("main_dealer_id", toRequestBody(strDealerId));
                map.put("type", toRequestBody("Sub Dealer"));
                map.put("outlet_name", toRequestBody(et_subdealer_name.getText().toString()));
            } else {
                map.put("outlet_name", toRequestBody(str_outlet_name));
                map.put("type", toRequestBody("Dealer"));
            }
            map.put("contact_person", toRequestBody(str_contact_person));
            map.put("gst_no", toRequestBody(str_gst_no));
            map.put("mobile_no", toRequestBody(str_mobile_no));
            map.put("mobile_no2", toRequestBody(str_mobile_no2));
            map.put("email_id", toRequestBody(str_email));
            map.put("address", toRequestBody(str_address));
            map.put("state", toRequestBody(str_state));
            map.put("district", toRequestBody(str_district));
            map.put("taluka", toRequestBody(str_taluka));
            map.put("remark", toRequestBody(et_remark.getText().toString()));
            map.put("city", toRequestBody(""));
            map.put("latitude", toRequestBody(String.valueOf(latitude)));
            map.put("longitude", toRequestBody(String.valueOf(longitude)));
            map.put("networkLatitude", toRequestBody(String.valueOf(Act_Home.gpsTracker.getNetworkLatitude())));
            map.put("networkLongitude", toRequestBody(String.valueOf(Act_Home.gpsTracker.getNetworkLongitude())));
            map.put("gpsLatitude", toRequestBody(String.valueOf(Act_Home.gpsTracker.getGPSLatitude())));
            map.put("gpsLongitude", toRequestBody(String.valueOf(Act_Home.gpsTracker.getGPSLongitude())));
            map.put("dateOfBirth", toRequestBody(etDateOfBirth.getText().toString()));
            map.put("dateOfAnniversary", toRequestBody(etDateOfAnniversary.getText().toString()));
            map.put("companyDetails", toRequestBody(etTopCompanies.getText().toString()));
            map.put("turnOver", toRequestBody(etLastTurnOver.getText().toString()));
            map.put("establishedyear", toRequestBody(etEstablishedYear.getText().toString()));
            map.put("firmType", toRequestBody(strFirmType));
            map.put("accountantName", toRequestBody(etAccountantName.getText().toString()));
            map.put("accountantEmail", toRequestBody(etAccountantEmail.getText().toString()));
            map.put("adhaarCardNo", toRequestBody(etAadhaarCard.getText().toString()));
            map.put("panCardNo", toRequestBody(etPanCard.getText().toString()));

            Call<BaseRetrofitResponse> myCall = MyRetrofit.getRetrofitAPI().update_pin_location(map, allImagesList);
            myCall.enqueue(new Callback<BaseRetrofitResponse>() {
                @Override
                public void onResponse(Call<BaseRetrofitResponse> call, retrofit2.Response<BaseRetrofitResponse> response) {
                    dialog.dismiss();
                    try {
                        if (response.body() != null) {

                            String strStatus = response.body().getStatus();

                            // The status is checked for null here. "success" closes the form and
                            // then truncates the database and saves the location. "gst_exists" and
                            // "mobile_exists" each name the duplicated field. Anything else
                            // reports that the record couldn't be added.
                            if (strStatus != null && strStatus.equals("success")) {
                                Toast.makeText(getActivity(), "Record Updated Successfully..!", Toast.LENGTH_SHORT).show();
                                getActivity().getSupportFragmentManager().popBackStack();
                                utilities.truncateDatabase();
                                SharedPreferences preferences = getActivity().getSharedPreferences("JALDEVAN", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putFloat("lastLatitude", (float) latitude);
                                editor.putFloat("lastLongitude", (float) longitude);
                                editor.commit();
                            } else if (strStatus != null && strStatus.equals("gst_exists")) {
                                Toast.makeText(getActivity(), "Record already exists with entered gst number...!", Toast.LENGTH_SHORT).show();
                            } else if (strStatus != null && strStatus.equals("mobile_exists")) {
                                Toast.makeText(getActivity(), "Record already exists with entered mobile number...!", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getActivity(), "Unable to add record...!", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getActivity(), "Something went wrong..!", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetrofitResponse> call, Throwable t) {
                    // As for a new registration, a failed call unregisters the receiver.
                    dialog.dismiss();
                    unregisterReceiver();
                    Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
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
     * Hold the pending location timeout, so the receiver can remove it when a broadcast arrives
     * first.
     */
    private Handler pdCanceller;
    private Runnable progressRunnable;

    /**
     * Shows the "Getting your current location" dialog, which can't be cancelled, in the shared
     * dialog field, and arms the fallback.
     */
    private void showDialog() {

        Context mContext = getActivity();
        dialog = new ProgressDialog(mContext);
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Getting your current location..!");
        dialog.setCancelable(false);
        dialog.show();

        progressRunnable = new Runnable() {
            @Override
            public void run() {
                // On timeout, fall back to the last known location
                try {
                    // Acts only while the dialog is still showing; the receiver ends that by
                    // dismissing it. It then refreshes latitude and longitude through getLocation
                    // and passes them to utilities.broadcastLocation.
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                        getLocation();
                        utilities.broadcastLocation(mContext, latitude, longitude);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        pdCanceller = new Handler();
        // Timeout is locationTryTimeout seconds. With the stored default of 30 the
        // fallback fires after 30 s.
        pdCanceller.postDelayed(progressRunnable, locationTryTimeout * 1000);
    }

    /**
     * Reads the last location from the shared GetLocationUsingGoogleApi in Act_Home when that
     * object can give one. Otherwise it creates a new one and leaves latitude and longitude as
     * they were. If either is still 0, it tries once more in the same way.
     */
    public void getLocation() {

        // A new GPSTracker is stored in Act_Home each call. The send methods read the network and
        // GPS coordinates from it.
        Act_Home.gpsTracker = new GPSTracker(getActivity());
        if (Act_Home.getLocationUsingGoogleApi != null && Act_Home.getLocationUsingGoogleApi.canGetLocation() && Act_Home.getLocationUsingGoogleApi.getLocation() != null) {
            latitude = Act_Home.getLocationUsingGoogleApi.getLocation().getLatitude();
            longitude = Act_Home.getLocationUsingGoogleApi.getLocation().getLongitude();
        } else {
            Act_Home.getLocationUsingGoogleApi = new GetLocationUsingGoogleApi(getActivity(), getActivity());
        }
        if ((latitude == 0) || (longitude == 0)) {
            if (Act_Home.getLocationUsingGoogleApi != null && Act_Home.getLocationUsingGoogleApi.canGetLocation() && Act_Home.getLocationUsingGoogleApi.getLocation() != null) {
                latitude = Act_Home.getLocationUsingGoogleApi.getLocation().getLatitude();
                longitude = Act_Home.getLocationUsingGoogleApi.getLocation().getLongitude();
            } else {
                Act_Home.getLocationUsingGoogleApi = new GetLocationUsingGoogleApi(getActivity(), getActivity());
            }
        }

    }

    /**
     * These fragment-level callbacks do nothing. They receive updates from the helper created in
     * onCreateView with this fragment as listener.
     */
    @Override
    public void onStartLoc() {

    }

    @Override
    public void onUpdateLoc(Location location) {

    }

    @Override
    public void onFailureLoc(Exception e) {

    }

    // MyLocationHelper.LocationUpdateListener
    private final MyLocationHelper.LocationUpdateListener locationUpdateListener = new MyLocationHelper.LocationUpdateListener() {
        // Listener for the helper built by locationHelp. Its onUpdateLoc saves the location and
        // sends the form only while submitForm is set. Failures go to
        // CommonUtil.handleOnLocationFailure.
        @Override
        public void onStartLoc() {
            Log.i("onStartLoc", "onStartLoc: ");
        }

        @Override
        public void onUpdateLoc(Location location) {
            if (submitForm) {
                submitForm = false;
                saveLocation(location);
                if (is_update.equals("yes"))
                    update_outlet_details(location.getLatitude(), location.getLongitude());
                else
                    submit_new_outlet_details(location.getLatitude(), location.getLongitude());
            }
        }

        @Override
        public void onFailureLoc(Exception e) {
            CommonUtil.handleOnLocationFailure(getActivity(), e);
        }
    };

    /**
     * The database write runs on the app's shared executor, off the main thread.
     */
    private void saveLocation(Location location) {
        Runnable runnable = () -> CommonUtil.saveLocationInDb(getContext(), location);
        App.getExecutorService().execute(runnable);
    }

    private void locationHelp() {
        locationHelper = new MyLocationHelper(getContext(), locationUpdateListener, false);
    }

    /**
     * "Dealer" and "Sub Dealer" are compared as exact strings in the type listener, the submit
     * checks and both send methods. Renaming one here changes all of those.
     */
    private void DealerType() {
        arrayAdapterDealerType = new ArrayAdapter<>(getActivity(), R.layout.spinner_dropdown_updated, R.id.text1, new ArrayList<String>());
        arrayAdapterDealerType.addAll(new String[]{"Dealer"});
        arrayAdapterDealerType.addAll(new String[]{"Sub Dealer"});
        spDealerType.setAdapter(arrayAdapterDealerType);
    }

    ArrayAdapter<String> arrayAdapterDealerType;

    /**
     * Part of FragmentCallback. Left empty here.
     */
    @Override
    public void sendDailyTaskDetails(ArrayList<DailyTask> dailyTaskArrayList) {

    }

    /**
     * Searches main dealers by text, with userType "Dealer", behind a progress dialog that blocks
     * the screen.
     */
    public void getDealerList(final String strSearchText) {
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Wait while loading..!!");
        dialog.setCancelable(false);
        dialog.show();

        try {

            HashMap<String, String> map = new HashMap<>();
            map.put("user_id", user_id);
            map.put("userType", "Dealer");
            map.put("searchText", strSearchText);

            Call<BaseRetroResponse<ArrayList<DealerNameNew>>> call = MyRetrofit.getRetrofitAPI().getTalukaWiseOutletForOrderNewForOutletDetails(map);

            call.enqueue(new Callback<BaseRetroResponse<ArrayList<DealerNameNew>>>() {
                @Override
                public void onResponse(@NonNull Call<BaseRetroResponse<ArrayList<DealerNameNew>>> call, @NonNull retrofit2.Response<BaseRetroResponse<ArrayList<DealerNameNew>>> response) {
                    dialog.dismiss();
                    String Message = "";
                    // A non-empty result becomes the autocomplete adapter and the drop-down opens.
                    // An empty result clears the box, which also clears strDealerId through the
                    // watcher, and shows the server message or the generic error.
                    if (response.body() != null && response.body().getStatus()) {
                        dealerNameArrayList = response.body().getResult();
                        if (dealerNameArrayList != null && dealerNameArrayList.size() > 0) {
                            dealerNameArrayAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_dropdown_updated, R.id.text1, dealerNameArrayList);
                            atv_dealer_name.setAdapter(dealerNameArrayAdapter);
                            atv_dealer_name.showDropDown();
                        } else {
                            if (response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty()) {
                                Message = response.body().getMessage();
                            } else {
                                Message = getResources().getString(R.string.error_message);
                            }
                            atv_dealer_name.setText("");
                            if (getActivity() != null)
                                ClassGlobal.showWarningDialog(getActivity(), Message, null);
                        }
                    } else {
                        // A null body or a false status sets a single space. The watcher trims
                        // that to empty, so searching is allowed again.
                        Toast.makeText(getActivity(), "No Record Found", Toast.LENGTH_SHORT).show();
                        atv_dealer_name.setText(" ");
                    }
                }

                @Override
                public void onFailure(@NonNull Call<BaseRetroResponse<ArrayList<DealerNameNew>>> call, @NonNull Throwable t) {
                    // On failure, the warning dialog is shown only while the fragment is still
                    // attached.
                    dialog.dismiss();
                    if (getActivity() != null)
                        ClassGlobal.showWarningDialog(getActivity(), getString(R.string.error_message), null);
                }
            });
        } catch (Exception e) {
            dialog.dismiss();
            e.printStackTrace();
        }

    }

    /**
     * Loads the master list of documents for a new dealer, with an empty request map. The result
     * replaces dealerRegistrationArrayList, and the dialog's adapter picks it up the next time the
     * dialog opens.
     */
    private void getDealerRegistration() {
        HashMap<String, String> map = new HashMap<>();
        try {
            Call<BaseRetroResponse<ArrayList<DealerRegistration>>> call = MyRetrofit.getRetrofitAPI().getDealerDocuments(map);
            call.enqueue(new Callback<BaseRetroResponse<ArrayList<DealerRegistration>>>() {
                @Override
                public void onResponse(@NonNull Call<BaseRetroResponse<ArrayList<DealerRegistration>>> call, @NonNull retrofit2.Response<BaseRetroResponse<ArrayList<DealerRegistration>>> response) {
                    if (response.code() == 200) {
                        BaseRetroResponse<ArrayList<DealerRegistration>> baseRetrofitResponse = response.body();
                        if (baseRetrofitResponse != null && baseRetrofitResponse.getStatus()) {
                            dealerRegistrationArrayList = baseRetrofitResponse.getResult();
                            // An empty list or a false status closes the form and shows a toast. A
                            // code other than 200 only shows the HTTP message.
                            if (dealerRegistrationArrayList == null || dealerRegistrationArrayList.size() <= 0) {
                                getActivity().getSupportFragmentManager().popBackStack();
                                Toast.makeText(getActivity(), "No Records Found", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            getActivity().getSupportFragmentManager().popBackStack();
                            Toast.makeText(getActivity(), baseRetrofitResponse.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getActivity(), response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<BaseRetroResponse<ArrayList<DealerRegistration>>> call, @NonNull Throwable t) {
                    Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Handled like getDealerRegistration, but it asks for the documents already stored for this
     * dealer, sending the record's outlet id as dealerId. An empty result also closes the form.
     */
    private void getInsertedDealerDocuments() {
        HashMap<String, String> map = new HashMap<>();
        map.put("dealerId", fld_outlet_id);
        try {
            Call<BaseRetroResponse<ArrayList<DealerRegistration>>> call = MyRetrofit.getRetrofitAPI().getInsertedDealerDocuments(map);
            call.enqueue(new Callback<BaseRetroResponse<ArrayList<DealerRegistration>>>() {
                @Override
                public void onResponse(@NonNull Call<BaseRetroResponse<ArrayList<DealerRegistration>>> call, @NonNull retrofit2.Response<BaseRetroResponse<ArrayList<DealerRegistration>>> response) {
                    if (response.code() == 200) {
                        BaseRetroResponse<ArrayList<DealerRegistration>> baseRetrofitResponse = response.body();
                        if (baseRetrofitResponse != null && baseRetrofitResponse.getStatus()) {
                            dealerRegistrationArrayList = baseRetrofitResponse.getResult();
                            if (dealerRegistrationArrayList == null || dealerRegistrationArrayList.size() <= 0) {
                                getActivity().getSupportFragmentManager().popBackStack();
                                Toast.makeText(getActivity(), "No Records Found", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            getActivity().getSupportFragmentManager().popBackStack();
                            Toast.makeText(getActivity(), baseRetrofitResponse.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getActivity(), response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<BaseRetroResponse<ArrayList<DealerRegistration>>> call, @NonNull Throwable t) {
                    Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
        }
    }

}
