/*
 * Lists every stored stock product so the user can type closing stock as cases and loose units,
 * then sends the whole list to the server in one request. init reads the location and a geocoded
 * address, the employee id from preferences and the dealer, category and date from the fragment
 * arguments, then loads all product rows from the local database into stockProductsList. Each
 * row's two input fields wait 500 ms after typing stops and then call setClosingStockTotal, which
 * writes the computed total back into that row's list entity. The submit button serialises the
 * list with Gson and posts it, and a successful reply pops this screen off the back stack.
 */
package com.jaldevan.making.fragment;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldevan.ClassGlobal;
import com.jaldevan.R;
import com.jaldevan.greendaodb.TblStockProducts;
import com.jaldevan.greendaodb.TblStockProductsDao;
import com.jaldevan.model.BaseRetroResponse;
import com.jaldevan.utils.App;
import com.jaldevan.utils.ClassConnectionDetector;
import com.jaldevan.utils.GPSTracker;
import com.jaldevan.utils.MyRetrofit;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * stockProductsList is shared by the adapter, the text watchers and addStock, and the adapter
 * reads the field directly, so replacing the list changes which rows are bound.
 */
public class Fragment_SubmitStock extends Fragment {
    View rootView;
    RecyclerView recyclerView;
    /**
     * Created with the fragment, before the list is loaded; getItemCount returns 0 while
     * stockProductsList is null.
     */
    StockRecyclerAdapter recyclerAdapter = new StockRecyclerAdapter();
    Button btnSubmitStock;
    TblStockProductsDao tblStockProductsDao;
    List<TblStockProducts> stockProductsList;
    ClassConnectionDetector cd;
    String empId = "";
    /**
     * These three come from the fragment arguments; a missing key makes the field null rather than
     * empty.
     */
    String dealerId = "";
    String categoryId = "";
    String stockDate = "";
    private GPSTracker gpsTracker;
    /**
     * Boxed, so they stay null when no location is read; String.valueOf in addStock then sends the
     * text "null" for both.
     */
    Double latitude, longitude;
    /**
     * First address line from the geocoder; stays empty when geocoding fails or finds nothing.
     */
    String address = "";

    public Fragment_SubmitStock() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.xml_submit_stock, container,
                false);
        init();
        return rootView;
    }

    /**
     * The DAO is set before getStockProducts uses it, and every value addStock sends is set before
     * the button listener is attached.
     */
    private void init() {
        stockProductsList = new ArrayList<>();

        // The permission request is asynchronous, so the location read just below does not wait
        // for the user's answer.
        checkPermission();
        gpsTracker = new GPSTracker(getActivity());
        // Location is read only when the tracker reports it can; otherwise latitude, longitude and
        // address keep their initial values.
        if (gpsTracker.canGetLocation()) {
            latitude = gpsTracker.getNetworkLatitude();
            longitude = gpsTracker.getNetworkLongitude();
            // Longitude is passed before latitude, matching the parameter order of getGeoAddress.
            getGeoAddress(getActivity(), longitude, latitude);
        }

        recyclerView = rootView.findViewById(R.id.recyclerView);
        btnSubmitStock = rootView.findViewById(R.id.btnSubmitStock);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(recyclerAdapter);

        // The cast requires the application object to be App, which holds the database session.
        tblStockProductsDao = ((App) getActivity().getApplicationContext()).getDaoSession().getTblStockProductsDao();
        cd = new ClassConnectionDetector(getActivity());
        SharedPreferences sharedPreferences = this.getActivity().getSharedPreferences("JALDEVAN", Context.MODE_PRIVATE);
        empId = sharedPreferences.getString("user_id", "");

        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        Bundle bundle = this.getArguments();
        // Without arguments, the three ids keep their empty defaults.
        if (bundle != null) {
            dealerId = bundle.getString("dealerId");
            categoryId = bundle.getString("categoryId");
            stockDate = bundle.getString("stockDate");
        }
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Rows are laid out after onCreateView returns, so the adapter sees the loaded list
        // without a change notification.
        getStockProducts();
        btnSubmitStock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a connection the tap does nothing and shows no message.
                if (cd.isConnectingToInternet()) {
                    addStock();
                }
            }
        });
    }

    /**
     * Replaces the empty list from init with every row of the stock products table; if loading
     * throws, the empty list stays and no rows appear.
     */
    private void getStockProducts() {
        try {
            stockProductsList = tblStockProductsDao.loadAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Geocoder takes latitude first, so the swapped parameters are put back in order here. At most
     * one result is requested, and only its first address line is kept. On IOException the address
     * keeps its previous value.
     */
    private void getGeoAddress(Context context, double longitude, double latitude) {
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        List<Address> addresses;
        try {
            addresses = geocoder.getFromLocation(latitude, longitude, 1);
            if (addresses != null && addresses.size() > 0) {
                address = addresses.get(0).getAddressLine(0);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Requests fine and coarse location together when either one is not yet granted.
     */
    private void checkPermission() {
        if ((ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
                || (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION},
                    123);

        }

    }

    /**
     * Recomputes one row from its two input fields as cases times unitsPerCase plus units. For
     * example, 2 cases at 12 units per case plus 5 units gives 29.0, which is shown in the total
     * field. An empty field counts as 0. Text that is not a number throws inside the try, and the
     * total and the entity are then left unchanged.
     */
    private void setClosingStockTotal(final TblStockProducts tblStockProducts, final List<TblStockProducts> list, final EditText etClosingStockTotal, EditText etClosingStockCases, EditText etClosingStockUnits, int position) {
        try {
            float cases = 0;
            if (!TextUtils.isEmpty(etClosingStockCases.getText())) {
                cases = Float.parseFloat(etClosingStockCases.getText().toString());
            }

            float units = 0;
            if (!TextUtils.isEmpty(etClosingStockUnits.getText())) {
                units = Float.parseFloat(etClosingStockUnits.getText().toString());
            }

            float totalStock = (cases * tblStockProducts.getUnitsPerCase()) + units;
            etClosingStockTotal.setText(String.valueOf(totalStock));
            // The cases and the total are written into the shared list by position, which is what
            // addStock serialises.
            list.get(position).setClosingStockCases(cases);
            // closingStockUnits receives the computed total, not the typed units, and
            // onBindViewHolder reads it back into the total field.
            list.get(position).setClosingStockUnits(totalStock);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the stock. productsJson carries every field of every product entity as a JSON array.
     */
    private void addStock() {
        // The dialog is dismissed only in the two callbacks below.
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading please wait.. !");
        progressDialog.show();
        Gson gson = new Gson();
        // The TypeToken gives Gson the element type, so each entity is written with the cases and
        // totals set by setClosingStockTotal.
        JsonElement element = gson.toJsonTree(stockProductsList, new TypeToken<List<TblStockProducts>>() {
        }.getType());
        JsonArray jsonArray = element.getAsJsonArray();
        System.out.println("Json :" + jsonArray.toString());
        // The whole request is a flat map of strings, so the products array travels as JSON text
        // inside one field.
        Map<String, String> map = new HashMap<>();
        map.put("empId", empId);
        map.put("dealerId", dealerId);
        map.put("categoryId", categoryId);
        map.put("productsJson", jsonArray.toString());
        map.put("stockDate", stockDate);
        map.put("latitude", String.valueOf(latitude));
        map.put("longitude", String.valueOf(longitude));
        map.put("geoAddress", address);
        MyRetrofit.getRetrofitAPI().addStock(map).enqueue(new Callback<BaseRetroResponse<String>>() {
            @Override
            public void onResponse(Call<BaseRetroResponse<String>> call, Response<BaseRetroResponse<String>> response) {
                progressDialog.dismiss();
                // The screen was left before the reply came.
                if (getActivity() == null) return;
                // Success needs both a body and a true status; the server's message is shown and
                // popBackStack returns to the previous screen.
                if (response.body() != null && response.body().getStatus()) {
                    Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    getActivity().getSupportFragmentManager().popBackStack();
                } else {
                    // A false status shows the server's message, and a missing body shows the
                    // generic error string.
                    Toast.makeText(getActivity(), response.body() != null ? response.body().getMessage() : getString(R.string.error_message), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BaseRetroResponse<String>> call, Throwable t) {
                progressDialog.dismiss();
                if (getActivity() == null) return;
                // Network or conversion failures pass the throwable to
                // ClassGlobal.showResponseError.
                ClassGlobal.showResponseError(getActivity(), t, null);
            }
        });
    }

    /**
     * Holds the five views of one row, looked up once when the row is created.
     */
    private class StockViewHolder extends RecyclerView.ViewHolder {
        TextView tvProductName, tvOpeningStock;
        EditText etClosingStockCases, etClosingStockUnits, etClosingStockTotal;

        public StockViewHolder(final View v) {
            super(v);
            tvProductName = v.findViewById(R.id.tvProductName);
            tvOpeningStock = v.findViewById(R.id.tvOpeningStock);
            etClosingStockCases = v.findViewById(R.id.etClosingStockCases);
            etClosingStockUnits = v.findViewById(R.id.etClosingStockUnits);
            etClosingStockTotal = v.findViewById(R.id.etClosingStockTotal);
        }
    }

    /**
     * Binds rows straight from stockProductsList and gives each row two watchers that recompute
     * its total.
     */
    private class StockRecyclerAdapter extends RecyclerView.Adapter<StockViewHolder> {
        @Override
        public StockViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_add_stock, parent, false);
            return new StockViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final StockViewHolder holder, final int position) {
            // The entity, holder and position are captured as finals by both watchers, so later
            // typing in this holder updates this entity.
            final TblStockProducts stockProduct = stockProductsList.get(position);
            holder.tvProductName.setText(stockProduct.getProductName());
            holder.tvOpeningStock.setText(String.valueOf(stockProduct.getOpeningStock()));

            // The total field is filled from closingStockUnits, which holds the computed total; a
            // null value, as on a row never edited, leaves it empty.
            if (stockProduct.getClosingStockUnits() != null) {
                holder.etClosingStockTotal.setText(String.valueOf(stockProduct.getClosingStockUnits()));
            } else {
                holder.etClosingStockTotal.setText("");
            }

            try {

                // Each change cancels the pending timer and schedules a new one, so the total is
                // computed 500 ms after the last keystroke. Typing "12" quickly schedules a task
                // for "1", cancels it on "2", and computes only once.
                holder.etClosingStockCases.addTextChangedListener(new TextWatcher() {
                    // Made at the first change, so a field never typed in holds no timer thread.
                    private Timer timer;
                    private final long DELAY = 500; // milliseconds

                    @Override
                    public void onTextChanged(final CharSequence s, int start, int before, int count) {
                        if (timer != null) {
                            timer.cancel();
                        }
                        timer = new Timer();
                        final Timer scheduledTimer = timer;
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                // Its one task runs now, so the timer's thread ends after it.
                                scheduledTimer.cancel();
                                try {
                                    // Timer tasks run on the timer's own thread, so the view
                                    // update is posted to the UI thread; an exception while
                                    // posting is printed and the total stays as it was.
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            setClosingStockTotal(stockProduct, stockProductsList, holder.etClosingStockTotal, holder.etClosingStockCases, holder.etClosingStockUnits, position);
                                        }
                                    });
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, DELAY);
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }

                });
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // Same delayed recompute as the cases field; a change in either field recomputes
                // the total from both.
                holder.etClosingStockUnits.addTextChangedListener(new TextWatcher() {
                    // Made at the first change, so a field never typed in holds no timer thread.
                    private Timer timer;
                    private final long DELAY = 500; // milliseconds

                    @Override
                    public void onTextChanged(final CharSequence s, int start, int before, int count) {
                        if (timer != null) {
                            timer.cancel();
                        }
                        timer = new Timer();
                        final Timer scheduledTimer = timer;
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                // Its one task runs now, so the timer's thread ends after it.
                                scheduledTimer.cancel();
                                try {
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            setClosingStockTotal(stockProduct, stockProductsList, holder.etClosingStockTotal, holder.etClosingStockCases, holder.etClosingStockUnits, position);
                                        }
                                    });
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, DELAY);
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }

                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Each position is its own view type, so a holder is rebound only to the position it was
         * created for and its watchers belong to that row.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public int getItemCount() {
            return stockProductsList != null ? stockProductsList.size() : 0;
        }

    }

    @Override
    public void onResume() {
        // ClassGlobal's resume hook runs before the superclass call, and onPause calls its pause
        // hook the same way.
        ClassGlobal.getOnResumeBackground(getActivity());
        super.onResume();
    }

    @Override
    public void onPause() {
        ClassGlobal.getOnPauseBackground();
        super.onPause();
    }

}
