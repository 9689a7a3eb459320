/*
 * Shows the logged-in user's farmers in a RecyclerView and opens edit or remark screens for a row.
 * onCreateView reads the user from the "JALDEVAN" preferences, takes a location fix, and calls
 * init, which builds the Retrofit client, wires the listeners and loads the first page. It then
 * asks the server for the last punch so that isAttend can gate actions. getFarmerList is the
 * single loader: the search box, the refresh icon, the scroll listener and init all call it. The
 * startLimit field decides whether a response replaces the list or is appended to it. Row clicks
 * copy a FarmerDetails into a Bundle and push Fragment_Farmer_Registration or
 * Fragment_Add_Remark_Farmer onto content_frame.
 */
package com.jaldevan.making.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.jaldevan.model.FarmerDetails;
import com.jaldevan.model.ModelDailyTrans;
import com.jaldevan.utils.ClassConnectionDetector;
import com.jaldevan.utils.GetLocationUsingGoogleApi;
import com.jaldevan.utils.MyAutoCompleteTextView;
import com.jaldevan.utils.MyRetrofit;
import com.jaldevan.utils.RetrofitAPI;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Timer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Lists the logged-in user's farmers from the server, with name search and paging by scroll, and
 * lets a row be edited or given a remark. Adding, editing and remarking are all gated on isAttend,
 * which refreshPunchStatusQuietly sets from today's last punch.
 */
public class Fragment_Edit_Farmer extends Fragment {
    /**
     * Private "JALDEVAN" preferences: read for user_id, user_name and is_login, and written with
     * starting_km when the last punch is status 0 or 3.
     */
    SharedPreferences prefs;
    RecyclerView.LayoutManager layoutManager;

    private View myview;
    // global initialization
    ClassConnectionDetector cd;
    RecyclerView recyclerView;
    /**
     * List the adapter is bound to. getFarmerList clears it when startLimit is 0 at response time
     * and otherwise appends the new page to it.
     */
    private ArrayList<FarmerDetails> arrayListFarmer = new ArrayList<>();
    /**
     * Holds the name matches built by performSearch; it is cleared at the start of each search.
     */
    ArrayList<FarmerDetails> arrayListFarmerFiltered = new ArrayList<>();
    ProgressDialog progressDialog;
    RecycleFarmerAdapter farmerAdapter;
    Retrofit retrofit;
    Gson gson;
    RetrofitAPI retrofitAPI;
    TextView btnAddFarmer;
    ImageView imgRefresh;
    /**
     * isAttend stays false until refreshPunchStatusQuietly gets a usable reply, so the add, edit
     * and remark actions show the punch prompt until then.
     */
    boolean is_login, isAttend;
    MyAutoCompleteTextView atv_farmer_name;
    SwipeRefreshLayout srlFarmerList;
    /**
     * user_id defaults to "" when absent from preferences. It is sent as "user_id" for the farmer
     * list and as "userId" for the last punch.
     */
    String user_id, user_name, currentDate, attend_date;
    NestedScrollView nvScroll1;
    /**
     * A latitude or longitude of exactly 0 is treated as "no fix" by getLocation and by the remark
     * click guard.
     */
    double latitude;
    boolean callAddInOutFunction = false;

    double longitude;
    /**
     * Request code handed to enableGps when GPS is off.
     */
    public static final int REQUEST_ID = 222;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Offset sent as startLimit. The text watcher, the refresh icon and init reset it to 0. Each
     * bottom-of-scroll hit raises it by 12, so successive pages request 0, 12, 24 and so on.
     */
    private long startLimit = 0; //scroll view bottom limit.

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept in myview because init and the punch callback look up views
        // and the context through it.
        myview = inflater.inflate(R.layout.xml_edti_farmer, container, false);

        prefs = getActivity().getSharedPreferences("JALDEVAN", Context.MODE_PRIVATE);
        user_id = prefs.getString("user_id", "");
        user_name = prefs.getString("user_name", "");
        is_login = prefs.getBoolean("is_login", false);

        // getLocation runs before init, which calls it again before the first load, so the
        // coordinates have two chances to be filled before a remark is opened.
        getLocation();

        init();

        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");
        // currentDate must be set before refreshPunchStatusQuietly runs, because its callback parses it
        // with the same dd-MM-yyyy pattern.
        currentDate = simpleDateFormat.format(calendar.getTime());
        System.out.println("current date  :" + currentDate);
        refreshPunchStatusQuietly();
        return myview;
    }

    /**
     * Builds the network client, binds the views and list, and attaches the add, search, refresh
     * and paging listeners. It ends by loading the first page when online. It relies on myview
     * already being inflated.
     */
    public void init() {

        // tv_logo is looked up in the host activity's layout, not in myview, so the host must
        // contain that view.
        TextView tv_logo = getActivity().findViewById(R.id.tv_logo);
        tv_logo.setVisibility(View.VISIBLE);
        tv_logo.setText("FARMER DETAILS");
        cd = new ClassConnectionDetector(getActivity());

        // This lenient Gson and the Retrofit built here serve only getFarmerList.
        // refreshPunchStatusQuietly goes through MyRetrofit.getRetrofitAPI() instead.
        gson = new GsonBuilder().setLenient().create();
        retrofit = new Retrofit.Builder().baseUrl(ClassGlobal.Base_Url).addConverterFactory(GsonConverterFactory.create(gson)).build();
        retrofitAPI = retrofit.create(RetrofitAPI.class);


        btnAddFarmer = myview.findViewById(R.id.btnAddFarmer);
        atv_farmer_name = myview.findViewById(R.id.atv_dealer_name);
        imgRefresh = myview.findViewById(R.id.imgRefresh);
        recyclerView = myview.findViewById(R.id.recycleFarmer);
        nvScroll1 = myview.findViewById(R.id.nvScroll1);


        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter is bound to the empty list now, so the RecyclerView has an adapter before
        // the first response arrives.
        addAdapter(arrayListFarmer);


        btnAddFarmer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adding a farmer opens Fragment_Farmer_Registration with no arguments, so it gets
                // no is_update key. The edit path sets that key to "yes".
                if (isAttend) {
                    callAddInOutFunction = false;
                    openPinLocationFragment(new Fragment_Farmer_Registration(), REQUEST_ID);

                } else {
                    // Choosing IN only sets callAddInOutFunction to true, and "Later" does
                    // nothing. Both buttons then close the dialog.
                    DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            switch (which) {
                                case DialogInterface.BUTTON_POSITIVE:
                                    callAddInOutFunction = true;
                                    break;

                                case DialogInterface.BUTTON_NEGATIVE:
                                    break;
                            }
                        }
                    };
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setMessage("Currently you don't have done IN Punch, Do it Now?").setPositiveButton("IN", dialogClickListener)
                            .setNegativeButton("Later", dialogClickListener).setCancelable(true).setTitle("Exit").show();
                }
            }
        });

        atv_farmer_name.addTextChangedListener(new TextWatcher() {
            private final long DELAY = 50;
            private Timer timer;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    String word = atv_farmer_name.getText().toString().trim();
                    // Searches need at least 3 trimmed characters. For example, "ab" sends no
                    // request, "abc" searches, and clearing the box reloads from offset 0.
                    if (word.length() >= 3) {
                        startLimit=0;
                        // The untrimmed text is sent as farmerName with an empty startLimit.
                        // startLimit is reset to 0 first, so the response replaces the list.
                        getFarmerList(atv_farmer_name.getText().toString(), "");
                    } else if (word.length() == 0) {
                        startLimit=0;
                        // An empty box reloads the unfiltered list with startLimit "0". This also
                        // runs when getFarmerList clears the box after an empty result.
                        getFarmerList("", String.valueOf(startLimit));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

        });
        imgRefresh.setOnClickListener(new View.OnClickListener()

        {
            @Override
            public void onClick(View view) {
                // Refresh does nothing offline. Online, it resets the offset, retakes the location
                // and reloads with an empty startLimit.
                if (cd.isConnectingToInternet()) {
                    startLimit = 0;
                    getLocation();
                    getFarmerList("", "");
                }
            }
        });
        // The initial load runs only when connected. Offline, the list stays empty until refresh
        // or a search.
        if (cd.isConnectingToInternet()) {
            startLimit = 0;
            getLocation();
            getFarmerList("", "");

        }

        nvScroll1.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Fires only when the scroll is exactly at the bottom and no name search is shown.
                // For example, with a content height of 2400 and a view height of 1600, it fires at
                // scrollY 800.
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())
                        && atv_farmer_name.getText().toString().trim().length() < 3) {
                    // The offset is raised before the request, so the response sees a non-zero
                    // startLimit and appends. For example, the second bottom hit sends "24".
                    startLimit = startLimit + 12;
                    recyclerView.setVisibility(View.VISIBLE);
                    getFarmerList("", String.valueOf(startLimit));
                }
            }
        });

    }

    /**
     * Sets isAttend from the user's last transaction without any progress dialog. If the dates
     * match, the status decides: "1", "0" and "3" give true, "2" gives false, and other values
     * leave isAttend unchanged. A different date or a false status gives false. A network failure
     * leaves it as it was.
     */
    private void refreshPunchStatusQuietly() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", user_id);

        Call<BaseRetroResponse<ModelDailyTrans>> call = MyRetrofit.getRetrofitAPI().getLastTransaction(map);
        call.enqueue(new Callback<BaseRetroResponse<ModelDailyTrans>>() {
            @Override
            public void onResponse(Call<BaseRetroResponse<ModelDailyTrans>> call, Response<BaseRetroResponse<ModelDailyTrans>> response) {
                // A non-2xx reply shows a toast only while the fragment is attached to an
                // activity. Its isAttend is left untouched.
                if (response.isSuccessful() && response.body() != null) {
                    boolean status = response.body().getStatus();
                    if (status) {
                        ModelDailyTrans modelDailyTrans = response.body().getResult();
                        try {
                            // currentDate is reparsed from dd-MM-yyyy and formatted as yyyy-MM-dd
                            // so that it can be compared with the server's fldDate string.
                            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                            Date dateObj = sdf.parse(currentDate);
                            SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd");
                            String formattedCurrentDate = outputFormat.format(dateObj);
                            // The value is reparsed and reformatted with Locale.ENGLISH so the
                            // compared string uses the English-locale form. A parse failure yields
                            // null here.
                            formattedCurrentDate = convertMarathiToEnglish(formattedCurrentDate);
                            try {

                                // attend_date holds the server date rewritten as dd-MM-yyyy. A
                                // parse failure here is only logged and does not stop the status
                                // check below.
                                Date dateMarathi = outputFormat.parse(modelDailyTrans.getFldDate());

                                attend_date = sdf.format(dateMarathi);

                            } catch (ParseException parseException) {
                                parseException.printStackTrace();
                            }


                            // The comparison is a plain string match, so fldDate must be exactly
                            // in yyyy-MM-dd form to count as today.
                            if (formattedCurrentDate.equals(modelDailyTrans.getFldDate())) {
                                if (modelDailyTrans.getFldInOutStatus().equals("1")) {
                                    isAttend = true;
                                } else if (modelDailyTrans.getFldInOutStatus().equals("2")) {
                                    isAttend = false;
                                } else if (modelDailyTrans.getFldInOutStatus().equals("0") || modelDailyTrans.getFldInOutStatus().equals("3")) {
                                    isAttend = true;
                                    // Statuses "0" and "3" also store the server's starting_km in
                                    // the shared preferences, using myview's context.
                                    SharedPreferences preferences=myview.getContext().getSharedPreferences("JALDEVAN",Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editor=preferences.edit();
                                    editor.putString("starting_km",modelDailyTrans.getFldStartingKm());
                                    editor.apply();
                                }

                            } else {
                                isAttend = false;


                            }


                        } catch (ParseException parseException) {
                            parseException.printStackTrace();
                        }
                    } else {
                        isAttend = false;
                    }
                } else if (getActivity() != null) {

                    Toast.makeText(getActivity(), "Request fail: " + response.message(), Toast.LENGTH_SHORT).show();
                }


            }

            @Override
            public void onFailure(Call<BaseRetroResponse<ModelDailyTrans>> call, Throwable t) {

            }
        });
    }

    /**
     * Parses a yyyy-MM-dd string with the Marathi locale and formats it back with the English
     * locale, returning null if parsing fails.
     */
    public static String convertMarathiToEnglish(String marathiDate) {
        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.forLanguageTag("mr"));
            SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

            Date date = inputFormat.parse(marathiDate);
            return outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Requests one page of farmers. searchname filters by name, and startlimit is the offset as
     * text: "" on a refresh or search, or a number when paging. A non-cancelable dialog blocks the
     * screen until a callback dismisses it. The page is merged into arrayListFarmer, and the
     * adapter is rebuilt.
     */
    public void getFarmerList(String searchname, String startlimit) {
        // This local dialog shadows the field of the same name. Each call creates its own dialog,
        // and both callbacks dismiss that one.
        ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle(R.string.app_name);
        progressDialog.setMessage("Loading please wait..");
        progressDialog.setCancelable(false);
        progressDialog.show();

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("user_id", user_id);
        params.put("startLimit", startlimit);
        params.put("farmerName", String.valueOf(searchname));
        System.out.println("startlimit--" + startlimit);
        Call<BaseRetroResponse<ArrayList<FarmerDetails>>> getFarmerResponseCall = retrofitAPI.getFarmerDetails(params);
        getFarmerResponseCall.enqueue(new Callback<BaseRetroResponse<ArrayList<FarmerDetails>>>() {
            @Override
            public void onResponse(Call<BaseRetroResponse<ArrayList<FarmerDetails>>> call, Response<BaseRetroResponse<ArrayList<FarmerDetails>>> response) {

                progressDialog.dismiss();
                // Whether to clear is read from the field when the response arrives, not from the
                // startlimit argument. So a search, a refresh or the first page replaces the list,
                // and a scroll page adds to it.
                if (startLimit == 0) {
                    arrayListFarmer.clear();
                }
                try {

                    // A missing body or result throws here. The catch below handles it, showing an
                    // error toast only on an offset-0 load.
                    ArrayList<FarmerDetails> farmerDetailsArrayList = response.body().getResult();
                    boolean status = response.body().getStatus();
                    String message = response.body().getMessage();
                    // An empty page gives a "not available" toast. If the search box has text it
                    // is cleared, and the text watcher then reloads the full list from offset 0.
                    if (farmerDetailsArrayList.size() > 0) {
                        arrayListFarmer.addAll(farmerDetailsArrayList);
                        addAdapter(arrayListFarmer);

                    } else {
                        Toast.makeText(getActivity(), "Farmer Not Available!", Toast.LENGTH_SHORT).show();
                        if (atv_farmer_name.length() > 0) {
                            atv_farmer_name.setText("");
                        }
                    }

                } catch (Exception e) {
                    progressDialog.dismiss();
                    if (startLimit == 0) {
                        Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
                    }
                }

            }

            @Override
            public void onFailure(Call<BaseRetroResponse<ArrayList<FarmerDetails>>> call, Throwable t) {
                progressDialog.dismiss();
                // Failures while paging past 0 are silent. Only offset-0 loads show the server
                // error toast.
                if (startLimit == 0) {
                    Toast.makeText(getActivity(), "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Creates a new adapter each time, bound to the list passed in rather than to a copy. Later
     * changes to that list show only after another notify or rebind.
     */
    public void addAdapter(ArrayList<FarmerDetails> arrayListFarmer) {

        farmerAdapter = new RecycleFarmerAdapter(getActivity(), arrayListFarmer);
        recyclerView.setAdapter(farmerAdapter);
        farmerAdapter.notifyDataSetChanged();
    }

    /**
     * Filters the loaded list locally by substring match on the lowercased farmer name. Names are
     * lowercased but strSearchText is not, so a caller must pass lowercase text to get matches.
     * Null names are treated as "".
     */
    private void performSearch(String strSearchText) {
        if (arrayListFarmer != null) {
            arrayListFarmerFiltered.clear();

            for (int k = 0; k < arrayListFarmer.size(); k++) {
                String strTagName = arrayListFarmer.get(k).getFld_farmer_name() != null ? arrayListFarmer.get(k).getFld_farmer_name().toLowerCase() : "";
                if (strTagName.contains(strSearchText)) {
                    arrayListFarmerFiltered.add(arrayListFarmer.get(k));
                }
            }
        }
        // Both branches bind a new adapter to the filtered list. The empty branch also shows a "No
        // Farmer Found" toast and leaves the list blank.
        if (arrayListFarmerFiltered.size() == 0) {
            Toast.makeText(getActivity(), "No Farmer Found.!", Toast.LENGTH_SHORT).show();
            farmerAdapter = new RecycleFarmerAdapter(getActivity(), arrayListFarmerFiltered);
            recyclerView.setAdapter(farmerAdapter);
        } else {
            farmerAdapter = new RecycleFarmerAdapter(getActivity(), arrayListFarmerFiltered);
            recyclerView.setAdapter(farmerAdapter);
        }


    }


    /**
     * Row adapter over the list it was built with. Its click handlers read isAttend, latitude and
     * longitude from the enclosing fragment at click time.
     */
    public class RecycleFarmerAdapter extends RecyclerView.Adapter<ViewHolder> {

        Context context;
        ArrayList<FarmerDetails> farmerDetailsList;

        public RecycleFarmerAdapter(Context activity, ArrayList<FarmerDetails> farmerDetailsArrayList) {
            this.context = activity;
            this.farmerDetailsList = farmerDetailsArrayList;

        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.xml_edit_farmer_row, parent, false);

            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            // Only the farmer name is shown in the row. The other fields are read from the list
            // when the edit button is clicked.
            final FarmerDetails farmeritem = farmerDetailsList.get(position);
            holder.tvFarmerName.setText(farmeritem.getFld_farmer_name());

            holder.llFarmerEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The bound position is captured in the listener and used to index
                    // farmerDetailsList at click time.
                    String farmerId = farmerDetailsList.get(position).getFarmerId();
                    String farmer_name = farmerDetailsList.get(position).getFld_farmer_name();
                    String farmer_address = farmerDetailsList.get(position).getFld_address();
                    String farmer_mobile = farmerDetailsList.get(position).getFld_mobile_no();
                    String farmer_email = farmerDetailsList.get(position).getFld_email();
                    String farmer_mobile2 = farmerDetailsList.get(position).getFld_mobile_no2();
                    String fld_state = farmerDetailsList.get(position).getState_id();
                    String fld_district = farmerDetailsList.get(position).getDist_id();
                    String fld_taluka = farmerDetailsList.get(position).getTaluka_id();
                    String fld_city = farmerDetailsList.get(position).getVillage();
                    String fld_crop = farmerDetailsList.get(position).getCrop_id();
                    String fld_acre = farmerDetailsList.get(position).getAcre();
                    String fld_product_used = farmerDetailsList.get(position).getCurrent_product_used();
                    String fld_irrigation = farmerDetailsList.get(position).getIrrigation_id();
                    String fld_product_id = farmerDetailsList.get(position).getProduct_id();
                    String fld_category_id = farmerDetailsList.get(position).getFld_category_id();
                    String fld_contact_person_name = farmerDetailsList.get(position).getFld_contact_person_name();
                    String fld_meeting_location = farmerDetailsList.get(position).getFld_meeting_location();
                    Bundle bundle = new Bundle();
                    bundle.putString("fld_farmer_id", farmerId);
                    bundle.putString("fld_farmer_name", farmer_name);
                    bundle.putString("fld_farmer_address", farmer_address);
                    bundle.putString("fld_farmer_mobile", farmer_mobile);
                    bundle.putString("fld_farmer_mobile2", farmer_mobile2);
                    bundle.putString("fld_farmer_email", farmer_email);
                    bundle.putString("fld_farmer_state", fld_state);
                    bundle.putString("fld_farmer_district", fld_district);
                    bundle.putString("fld_farmer_taluka", fld_taluka);
                    bundle.putString("fld_farmer_city", fld_city);
                    bundle.putString("fld_crop_id", fld_crop);
                    bundle.putString("fld_acre", fld_acre);
                    bundle.putString("fld_product_id", fld_product_id);
                    bundle.putString("fld_product_used", fld_product_used);
                    bundle.putString("fld_irrigation_id", fld_irrigation);
                    bundle.putString("fld_category_id", fld_category_id);
                    bundle.putString("fld_contact_person_name", fld_contact_person_name);
                    bundle.putString("fld_meeting_location", fld_meeting_location);
                    bundle.putString("fld_farmer_dob", farmerDetailsList.get(position).getFld_farmer_dob());
                    // is_update "yes" marks the registration screen as an edit of an existing
                    // farmer, and fld_farmer_id identifies which one.
                    bundle.putString("is_update", "yes");
                    // The edit screen replaces this fragment, and a back press returns to it. No
                    // location or permission check is made here, unlike the add path through
                    // openPinLocationFragment.
                    if (isAttend) {
                        Fragment fragment = new Fragment_Farmer_Registration();
                        fragment.setArguments(bundle);
                        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                        ft.replace(R.id.content_frame, fragment);
                        ft.addToBackStack(null);
                        ft.commit();
                    } else {
                        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case DialogInterface.BUTTON_POSITIVE:
                                        callAddInOutFunction = true;
                                        break;

                                    case DialogInterface.BUTTON_NEGATIVE:
                                        break;
                                }
                            }
                        };
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setMessage("Currently You don't have done IN Punch, Do it Now?").setPositiveButton("IN", dialogClickListener)
                                .setNegativeButton("Later", dialogClickListener).setCancelable(false).setTitle("Exit").show();
                    }

                }
            });

            holder.ll_add_remark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isAttend) {
                        // Both coordinates must be non-zero, using the 0 "no fix" sentinel set by
                        // getLocation. Otherwise a GPS toast is shown and no screen opens.
                        if ((latitude != 0) && (longitude != 0)) {
                            String farmerId = farmerDetailsList.get(position).getFarmerId();
                            Bundle bundle = new Bundle();
                            bundle.putString("farmer_id", farmerId);
                            bundle.putDouble("latitude", latitude);
                            bundle.putDouble("longitude", longitude);

                            Fragment_Add_Remark_Farmer frag_add_remark = new Fragment_Add_Remark_Farmer();
                            frag_add_remark.setArguments(bundle);

                            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                            // The remark screen is added on top of this fragment rather than
                            // replacing it, so the list stays underneath while the remark screen
                            // is shown.
                            ft.add(R.id.content_frame, frag_add_remark);
                            ft.addToBackStack(null);
                            ft.commit();
                        } else {
                            Toast.makeText(getActivity(), "Please check your GPS connection and try again..!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case DialogInterface.BUTTON_POSITIVE:
                                        callAddInOutFunction = true;
                                        break;

                                    case DialogInterface.BUTTON_NEGATIVE:
                                        break;
                                }
                            }
                        };
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setMessage("Currently You don't have done IN Punch, Do it Now?").setPositiveButton("IN", dialogClickListener)
                                .setNegativeButton("Later", dialogClickListener).setCancelable(false).setTitle("Exit").show();
                    }
                }
            });

        }


        @Override
        public int getItemCount() {
            return farmerDetailsList.size();
        }
    }

    /**
     * Holds the row views looked up from xml_edit_farmer_row.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvFarmerName;
        ImageView imgPinLocation;
        LinearLayout llFarmerEdit, ll_add_remark;


        public ViewHolder(View itemView) {
            super(itemView);


            imgPinLocation = itemView.findViewById(R.id.imgPinLocation);
            tvFarmerName = itemView.findViewById(R.id.tv_name);
            llFarmerEdit = itemView.findViewById(R.id.ll_edit);
            ll_add_remark = itemView.findViewById(R.id.ll_add_remark);

        }
    }

    /**
     * Opens act in content_frame only when the GPS provider is on and either fine or coarse
     * location permission is granted. It shows a dialog otherwise. Any exception is caught and
     * only logged, so a failure leaves the screen unchanged.
     */
    public void openPinLocationFragment(Fragment act, int reqID) {

        try {
            LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
            if (locationManager.isProviderEnabled((LocationManager.GPS_PROVIDER))) {

                // The dialog appears only when both fine and coarse permissions are denied. Its OK
                // button just closes it.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

                    new AlertDialog.Builder(getActivity()).setMessage("Please allow location permission from setting and try again..!").setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).show();

                } else {
                    FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                    ft.replace(R.id.content_frame, act);
                    ft.addToBackStack(null);
                    ft.commit();
                }

            } else {

                // When GPS is off, enableGps is tried first with reqID. Only if it returns false
                // does this fall back to a dialog offering the system location settings.
                if (!Act_Home.getLocationUsingGoogleApi.enableGps(getActivity(), reqID)) {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setMessage("Your GPS seems to be disabled, do you want to enable it?").setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, final int id) {
                            startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                        }
                    })
                            .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, final int id) {
                                    dialog.cancel();
                                }
                            });
                    final AlertDialog alert = builder.create();
                    alert.show();

                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads latitude and longitude from the shared Act_Home.getLocationUsingGoogleApi. If that
     * helper is missing, cannot locate, or has no fix, a new helper is created and stored in the
     * static field. If either coordinate is still 0 afterwards, the same attempt is made once
     * more.
     */
    public void getLocation() {
        if (Act_Home.getLocationUsingGoogleApi != null && Act_Home.getLocationUsingGoogleApi.canGetLocation() && Act_Home.getLocationUsingGoogleApi.getLocation() != null) {
            //get location from GPS or NETWORK
            latitude = Act_Home.getLocationUsingGoogleApi.getLocation().getLatitude();
            longitude = Act_Home.getLocationUsingGoogleApi.getLocation().getLongitude();
        } else {
            // Replacing the static helper affects every other reader of
            // Act_Home.getLocationUsingGoogleApi, not just this fragment.
            Act_Home.getLocationUsingGoogleApi = new GetLocationUsingGoogleApi(getActivity(), getActivity());
        }
        // A second attempt runs only when the first left a coordinate at 0. Coordinates from
        // earlier calls are kept when a helper has no fix.
        if ((latitude == 0) || (longitude == 0)) {
            if (Act_Home.getLocationUsingGoogleApi != null && Act_Home.getLocationUsingGoogleApi.canGetLocation() && Act_Home.getLocationUsingGoogleApi.getLocation() != null) {
                //get location from GPS or NETWORK
                latitude = Act_Home.getLocationUsingGoogleApi.getLocation().getLatitude();
                longitude = Act_Home.getLocationUsingGoogleApi.getLocation().getLongitude();
            } else {
                Act_Home.getLocationUsingGoogleApi = new GetLocationUsingGoogleApi(getActivity(), getActivity());
            }
        }


    }

    @Override
    public void onResume() {
        // The ClassGlobal resume and pause hooks run before the superclass calls.
        ClassGlobal.getOnResumeBackground(getActivity());
        super.onResume();
    }

    @Override
    public void onPause() {
        ClassGlobal.getOnPauseBackground();
        super.onPause();
    }


}
