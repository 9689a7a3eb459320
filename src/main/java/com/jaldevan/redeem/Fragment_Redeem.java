/*
 * Shows a farmer's points screen. On creation it reads the farmer id from private preferences and,
 * when online, loads the total and balance points and the scanned product list. A toggle swaps the
 * product list for a digital voucher list. Redeeming runs in a fixed order: the redeem dialog
 * loads slab details, and its button sets a flag and starts a location request. The location
 * broadcast then fills the coordinates and address and sends the entered points to a slab lookup,
 * whose amounts each trigger an insert call; a successful insert reloads points, vouchers and
 * products. Every network call shows a non-cancelable progress dialog that its response or failure
 * callback dismisses.
 */
package com.jaldevan.redeem;

import static android.content.ContentValues.TAG;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldevan.ClassGlobal;
import com.jaldevan.R;
import com.jaldevan.making.activity.Act_Home;
import com.jaldevan.model.BaseResponseProductList;
import com.jaldevan.model.BaseResponseRespVoucher;
import com.jaldevan.model.BaseRetroResponse;
import com.jaldevan.model.BaseRetrofitRespSlabpoint;
import com.jaldevan.model.BaseRetrofitRespTotalpoint;
import com.jaldevan.model.FarmerTotalPointModel;
import com.jaldevan.model.ProductListModel;
import com.jaldevan.model.SlabModel;
import com.jaldevan.model.VoucherModel;
import com.jaldevan.utils.ClassConnectionDetector;
import com.jaldevan.utils.GetLocationUsingGoogleApi;
import com.jaldevan.utils.MyRetrofit;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the click handler for ReedemAdapter, which this fragment builds for the voucher list, so
 * voucher taps arrive in clickRedeem.
 */
public class Fragment_Redeem extends Fragment implements ReedemAdapter.ClickRedeemNow {

    View rootView;
    ClassConnectionDetector cd;
    RecyclerView rvReedem, rvVoucher, rvSlabsDetails;
    TextView tvQrScan, tvPoint, tvSlab, tvRedeemPoint, tvVoucher, tvBalance, tvHowRedeem, tvRedeemPointList, tvTotalRedeemPoint;
    /**
     * Shown by getloc while waiting for a location and dismissed only by
     * localBroadcastReceiverUpdate.
     */
    ProgressDialog progressLocationDialog;
    /**
     * Defaults to an empty string when the preference is missing, and is sent unchanged as
     * farmerId with the total-point, voucher, product and insert requests.
     */
    String strFarmerId;
    /**
     * Bound to the field of the latest redeem dialog; the location receiver reads its text, so it
     * must be set by DialogRedeem before a redeem broadcast is handled.
     */
    EditText etEarnPoint;
    /**
     * Slab adapter, which stays null until getRedeemSlab_List gets a successful response;
     * DialogRedeem attaches whatever value it holds at that moment.
     */
    SlabsDetailsAdapter reedemAdapter;
    RelativeLayout rlHowToRedeem;
    /**
     * The three location strings stay empty until the first location broadcast, and clickRedeem
     * and insertRedeemPoint send them as they are.
     */
    String strGeoAddress = "";
    String strLat = "";
    String strLong = "";
    /**
     * Kept as a field so that insertRedeemPoint's success callback can close the dialog that
     * started the redeem.
     */
    Dialog redeemDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.xml_redeem, container, false);
        cd = new ClassConnectionDetector(getActivity());

        // Must run before any request, because every request body carries this id.
        strFarmerId = getActivity().getSharedPreferences("JALDEVAN", Context.MODE_PRIVATE).getString("farmer_id", "");

        // Views must be bound before the requests below, since their callbacks write into these
        // views.
        init();


        ClassConnectionDetector cd = new ClassConnectionDetector(getActivity());
        if (cd.isConnectingToInternet()) {
            getTotalPoint();
            getProductList();
        }


        return rootView;
    }

    private void init() {

        String title = "Earn Point";

        // The title view belongs to the host activity's layout, so it is looked up through
        // getActivity rather than rootView.
        TextView tvTitle = getActivity().findViewById(R.id.tv_logo);

        tvTitle.setVisibility(View.VISIBLE);

        tvTitle.setText(title);

        rvReedem = rootView.findViewById(R.id.rvReedem);
        rvVoucher = rootView.findViewById(R.id.rvVoucher);
        tvQrScan = rootView.findViewById(R.id.tvQrScan);
        tvPoint = rootView.findViewById(R.id.tvPoint);
        tvSlab = rootView.findViewById(R.id.tvSlab);
        tvRedeemPoint = rootView.findViewById(R.id.tvRedeemPoint);
        tvVoucher = rootView.findViewById(R.id.tvVoucher);
        tvBalance = rootView.findViewById(R.id.tvBalance);
        rlHowToRedeem = rootView.findViewById(R.id.rlHowToRedeem);
        tvHowRedeem = rootView.findViewById(R.id.tvHowRedeem);
        tvRedeemPointList = rootView.findViewById(R.id.tvRedeemPointList);

        tvTotalRedeemPoint = rootView.findViewById(R.id.tvTotalRedeemPoint);

        // Each navigation link opens its screen through replaceFragment, so Back returns to this
        // screen.
        tvQrScan.setOnClickListener(view -> replaceFragment(new FragmentRedeemBarcode()));

        tvRedeemPointList.setOnClickListener(view -> replaceFragment(new FragmentRedeemList()));

        tvSlab.setOnClickListener(view -> {
            BottomSheetSlabsDetailsDialog redeemBottomSheet = new BottomSheetSlabsDetailsDialog();
            redeemBottomSheet.showAsDialog(getActivity().getSupportFragmentManager());
        });

        // The redeem dialog opens only when online and when the balance text, filled by
        // getTotalPoint, parses to a number above zero; a balance of 0 shows the warning instead.
        tvRedeemPoint.setOnClickListener(view -> {
            ClassConnectionDetector cd = new ClassConnectionDetector(getActivity());
            if (cd.isConnectingToInternet()) {
                if(Integer.valueOf(tvBalance.getText().toString())>0){
                    DialogRedeem();
                }else{
                    ClassGlobal.showWarningDialog(getActivity(), "Sorry, Insufficient Balance Point..!", null);
                }
            }
        });

        // The button label doubles as the toggle state: "Voucher" means the product list is
        // showing, so a tap shows the vouchers, relabels the button and fetches them; any other
        // label switches back and reloads the products.
        tvVoucher.setOnClickListener(view -> {
            ClassConnectionDetector cd = new ClassConnectionDetector(getActivity());
            if (cd.isConnectingToInternet()) {
                if (tvVoucher.getText().toString().equals("Voucher")) {
                    tvVoucher.setText("Earn Point List");
                    rvVoucher.setVisibility(View.VISIBLE);
                    rvReedem.setVisibility(View.GONE);
                    getDigitalVoucher();
                } else {
                    tvVoucher.setText("Voucher");
                    rvVoucher.setVisibility(View.GONE);
                    rvReedem.setVisibility(View.VISIBLE);
                    getProductList();
                }
            }
        });

        tvHowRedeem.setOnClickListener(view -> replaceFragment(new FragmentHowToRedeem()));

        tvTotalRedeemPoint.setOnClickListener(view -> replaceFragment(new FragmentListRedeem()));
    }

    /**
     * Swaps content_frame and records the transaction under the name "Fragment_Redeem", so popping
     * the back stack restores this fragment.
     */
    private void replaceFragment(Fragment fragment) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.content_frame, fragment);
        transaction.addToBackStack("Fragment_Redeem");
        transaction.commit();
    }

    /**
     * Posts the farmer id and, on success with a non-empty list, binds a new ReedemAdapter with
     * this fragment as its click target. An empty list only shows a toast and leaves the previous
     * adapter in place.
     */
    private void getDigitalVoucher() {

        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle(R.string.app_name);
        progressDialog.setMessage("Wait while loading..!!");
        progressDialog.setCancelable(false);
        progressDialog.show();

        Map<String, String> params = new HashMap<String, String>();

        params.put("farmerId", strFarmerId);

        Call<BaseResponseRespVoucher> call = MyRetrofit.getRetrofitAPI().getVoucherList(params);

        call.enqueue(new Callback<BaseResponseRespVoucher>() {
            @Override
            public void onResponse(Call<BaseResponseRespVoucher> call, Response<BaseResponseRespVoucher> response) {

                progressDialog.dismiss();

                try {
                    // Uses the server's message when it is present and non-empty, otherwise the
                    // default text; the same message is shown for a false status.
                    String strMsg = "Something went wrong..!";
                    if (response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty()) {
                        strMsg = response.body().getMessage();

                    }
                    if (response.body() != null && response.body().getStatus()) {

                        Log.i(TAG, "onResponse: " + response.body().getResult());
                        List<VoucherModel> reedemModelList = response.body().getResult();
                        if (reedemModelList.size() > 0) {
                            ReedemAdapter reedemAdapter = new ReedemAdapter(reedemModelList, getActivity(), Fragment_Redeem.this);
                            rvVoucher.setHasFixedSize(true);
                            rvVoucher.setAdapter(reedemAdapter);
                        } else {
                            Toast.makeText(getContext(), "No Record Found", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        ClassGlobal.showWarningDialog(getActivity(), strMsg, null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ClassGlobal.showErrorDialog(getActivity(), getString(R.string.msg_something_wrong_exclamation), null);
                }
            }

            @Override
            public void onFailure(Call<BaseResponseRespVoucher> call, Throwable t) {
                progressDialog.dismiss();
                ClassGlobal.showResponseError(getActivity(), t, null);
            }
        });

    }

    /**
     * Fetches the farmer's point summary and writes it into the header views; tvBalance set here
     * is what the redeem gate and insertRedeemPoint later read.
     */
    private void getTotalPoint() {

        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle(R.string.app_name);
        progressDialog.setMessage("Wait while loading..!!");
        progressDialog.setCancelable(false);
        progressDialog.show();

        Map<String, String> params = new HashMap<String, String>();

        params.put("farmerId", strFarmerId);

        Call<BaseRetrofitRespTotalpoint> call = MyRetrofit.getRetrofitAPI().getTotalPointsOfFarmer(params);

        call.enqueue(new Callback<BaseRetrofitRespTotalpoint>() {
            @Override
            public void onResponse(Call<BaseRetrofitRespTotalpoint> call, Response<BaseRetrofitRespTotalpoint> response) {

                progressDialog.dismiss();

                try {
                    String strMsg = "Something went wrong..!";
                    if (response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty()) {
                        strMsg = response.body().getMessage();

                    }
                    if (response.body() != null && response.body().getStatus()) {

                        Log.i(TAG, "onResponse: " + response.body().getResult());
                        List<FarmerTotalPointModel> reedemModelList = response.body().getResult();

                        // Each item overwrites the same views, so when several items come back the
                        // last one decides what is shown.
                        for (FarmerTotalPointModel reedemModel : reedemModelList) {
                            // A null total leaves the previous point text unchanged, while the
                            // balance is written for every item.
                            if (reedemModel.getTotalPoints() != null) {
                                tvPoint.setText(reedemModel.getTotalPoints().toString());
                            }
                            tvBalance.setText(String.valueOf(reedemModel.getBalancePoints()));
                            // The total-redeemed label appears only when the server sends a value,
                            // and is hidden otherwise.
                            if (reedemModel.getRedeem_points() != null) {
                                tvTotalRedeemPoint.setText("Total Redeem Point : "+reedemModel.getRedeem_points());
                                tvTotalRedeemPoint.setVisibility(View.VISIBLE);
                            } else {
                                tvTotalRedeemPoint.setVisibility(View.GONE);
                            }
                        }

                    } else {
                        ClassGlobal.showWarningDialog(getActivity(), strMsg, null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ClassGlobal.showErrorDialog(getActivity(), getString(R.string.msg_something_wrong_exclamation), null);
                }
            }

            @Override
            public void onFailure(Call<BaseRetrofitRespTotalpoint> call, Throwable t) {
                progressDialog.dismiss();
                ClassGlobal.showResponseError(getActivity(), t, null);
            }
        });

    }

    /**
     * Builds a fresh dialog on each call and rebinds etEarnPoint and rvSlabsDetails to its views.
     * The slab list first shows the adapter left from an earlier load, or none, until
     * getRedeemSlab_List replaces it.
     */
    private void DialogRedeem() {

        redeemDialog = new Dialog(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.dialog_redeem, null);
        redeemDialog.setContentView(dialogLayout);
        redeemDialog.setCancelable(false);
        etEarnPoint = dialogLayout.findViewById(R.id.etEarnPoint);
        Button btnRedeem = dialogLayout.findViewById(R.id.btnRedeem);
        ImageView ivCloseDialog = dialogLayout.findViewById(R.id.ivCloseDialog);
        rvSlabsDetails = dialogLayout.findViewById(R.id.rvSlabsDetails);

        LinearLayoutManager mSearchListLayoutManager = new LinearLayoutManager(getActivity());
        rvSlabsDetails.setLayoutManager(mSearchListLayoutManager);
        rvSlabsDetails.setAdapter(reedemAdapter);

        // Slabs load only when online; when offline the list keeps the adapter attached above.
        ClassConnectionDetector cd = new ClassConnectionDetector(getActivity());
        if (cd.isConnectingToInternet()) {
            getRedeemSlab_List();
        }

        ivCloseDialog.setOnClickListener(view -> redeemDialog.dismiss());

        btnRedeem.setOnClickListener(view -> {
            // Checks only that something was typed; the text is sent as-is as the point count.
            if (etEarnPoint.getText().toString().length() == 0) {
                Toast.makeText(getActivity(), "Please Enter Earn Point..!", Toast.LENGTH_LONG).show();
            } else {
                // The redeem request is sent once the location broadcast arrives
                isRedeemButtonClick = true;
                getloc();
            }
        });
        redeemDialog.show();

    }

    /**
     * Raised by the redeem button and cleared by the receiver after one slab request, so later
     * location broadcasts do not resubmit.
     */
    boolean isRedeemButtonClick = false;

    /**
     * Sends the entered points as totalPoints. For each slab returned it calls insertRedeemPoint
     * with the same points and that slab's total_amount, so two slabs lead to two insert calls,
     * each with its own progress dialog. An empty list or a false status shows a warning.
     */
    private void getRedeemSlabList(String points) {

        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle(R.string.app_name);
        progressDialog.setMessage("Wait while loading..!!");
        progressDialog.setCancelable(false);
        progressDialog.show();

        Map<String, String> params = new HashMap<String, String>();

        params.put("totalPoints", points);

        Call<BaseRetrofitRespSlabpoint> call = MyRetrofit.getRetrofitAPI().getRedeemSlabList(params);

        call.enqueue(new Callback<BaseRetrofitRespSlabpoint>() {
            @Override
            public void onResponse(Call<BaseRetrofitRespSlabpoint> call, Response<BaseRetrofitRespSlabpoint> response) {

                progressDialog.dismiss();

                try {
                    String strMsg = "Something went wrong..!";
                    if (response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty()) {
                        strMsg = response.body().getMessage();

                    }
                    if (response.body() != null && response.body().getStatus()) {

                        List<SlabModel> slabPoints = response.body().getResult();
                        if (slabPoints.size() > 0) {
                            for (SlabModel point : slabPoints) {
                                insertRedeemPoint(points, point.getTotal_amount());
                            }
                        } else {
                            ClassGlobal.showWarningDialog(getActivity(), strMsg, null);
                        }
                    } else {
                        ClassGlobal.showWarningDialog(getActivity(), strMsg, null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ClassGlobal.showErrorDialog(getActivity(), getString(R.string.msg_something_wrong_exclamation), null);
                }
            }

            @Override
            public void onFailure(Call<BaseRetrofitRespSlabpoint> call, Throwable t) {
                progressDialog.dismiss();
                ClassGlobal.showResponseError(getActivity(), t, null);
            }
        });

    }

    /**
     * Builds the redeem record from the dialog's points, the slab amount, the stored location
     * strings and the balance text as it stands when the call is made. EarnPointsIds is always
     * sent empty.
     */
    private void insertRedeemPoint(String points, String amount) {

        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle(R.string.app_name);
        progressDialog.setMessage("Wait while loading..!!");
        progressDialog.setCancelable(false);
        progressDialog.show();

        Map<String, String> params = new HashMap<String, String>();

        params.put("redeemButtonClick", "1");
        params.put("farmerId", strFarmerId);
        params.put("noOfPoints", points);
        params.put("totAmount", amount);
        params.put("EarnPointsIds", "");
        params.put("latitude", strLat);
        params.put("longitude", strLong);
        params.put("geoAddress", strGeoAddress);
        params.put("previousBalancePoint", tvBalance.getText().toString());

        Call<BaseRetroResponse<String>> call = MyRetrofit.getRetrofitAPI().insertRedeemDetails(params);

        call.enqueue(new Callback<BaseRetroResponse<String>>() {
            @Override
            public void onResponse(Call<BaseRetroResponse<String>> call, Response<BaseRetroResponse<String>> response) {

                progressDialog.dismiss();

                try {
                    String strMsg = "Something went wrong..!";
                    if (response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty()) {
                        strMsg = response.body().getMessage();

                    }
                    // On success it closes the redeem dialog and reloads points, vouchers and
                    // products so the screen reflects the new balance; each reload shows its own
                    // progress dialog.
                    if (response.body() != null && response.body().getStatus()) {

                        if (redeemDialog != null) {
                            redeemDialog.dismiss();
                        }
                        getTotalPoint();
                        getDigitalVoucher();
                        getProductList();
                        ClassGlobal.showSuccessDialog(getActivity(), strMsg, null);


                    } else {
                        ClassGlobal.showWarningDialog(getActivity(), strMsg, null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ClassGlobal.showErrorDialog(getActivity(), getString(R.string.msg_something_wrong_exclamation), null);
                }
            }

            @Override
            public void onFailure(Call<BaseRetroResponse<String>> call, Throwable t) {
                progressDialog.dismiss();
                ClassGlobal.showResponseError(getActivity(), t, null);
            }
        });
    }

    /**
     * Resets the helper's static counters and check flag before asking the activity's shared
     * location helper for updates; Act_Home.getLocationUsingGoogleApi must already exist, and its
     * results come back through the ON_LOCATION_CHANGED broadcast.
     */
    private void getLocation() {
        GetLocationUsingGoogleApi.locationCallCount = 0;
        GetLocationUsingGoogleApi.locationRequestCount = 0;
        GetLocationUsingGoogleApi.checkLocationForCount = true;
        Act_Home.getLocationUsingGoogleApi.mRequestLocationUpdates();
    }

    /**
     * Opens the dealer discount QR scan with the voucher's amount, points and redeem-details id
     * plus the last known location. The location strings are empty if no location broadcast has
     * arrived yet.
     */
    @Override
    public void clickRedeem(VoucherModel reedemModel) {

        FragmentDealerDiscountQrScan fragmentDealerDiscountQrScan = new FragmentDealerDiscountQrScan();

        Bundle bundle = new Bundle();
        bundle.putString("latitude", strLat);
        bundle.putString("longitude", strLong);
        bundle.putString("geoAddress", strGeoAddress);
        bundle.putString("totAmount", reedemModel.getFldAmount());
        // The receiving fragment reads these bundle keys by name, including the capitalized
        // "NoOfPoints", so renaming any key breaks that hand-off.
        bundle.putString("NoOfPoints", reedemModel.getFldNoOfPoints());
        bundle.putString("RedeemDetailsId", reedemModel.getFldFarmerRedeemDetailsId());

        fragmentDealerDiscountQrScan.setArguments(bundle);

        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.content_frame, fragmentDealerDiscountQrScan);
        transaction.addToBackStack("Fragment_Redeem");
        transaction.commit();
    }

    /**
     * Handles location results registered in getloc: it stores the coordinates, closes the
     * location dialog, resolves a readable address and, when a redeem is pending, starts the slab
     * lookup.
     */
    BroadcastReceiver localBroadcastReceiverUpdate = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // Missing extras fall back to 0, which is still stored as the string "0.0".
                double lat = intent.getDoubleExtra("latitude", 0);
                double lon = intent.getDoubleExtra("longitude", 0);
                strLat = String.valueOf(lat);
                strLong = String.valueOf(lon);

                if (progressLocationDialog != null) {
                    progressLocationDialog.dismiss();
                }
                // Reverse-geocodes only the first match, and the Geocoder call may block while it
                // runs.
                Geocoder geocoder = new Geocoder(getActivity(), Locale.getDefault());
                List<Address> addresses = null;

                try {
                    addresses = geocoder.getFromLocation(lat, lon, 1);

                    if (addresses != null && addresses.size() > 0) {

                        String address = addresses.get(0).getAddressLine(0);
                        String city = addresses.get(0).getAddressLine(1);
                        String country = addresses.get(0).getLocality();
                        // Null parts become empty, for example address line "A", a null second
                        // line and locality "B" give "A,,B".
                        strGeoAddress = (address != null ? address : "") + "," + (city != null ? city : "") + "," + (country != null ? country : "");
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }

                if(strLat!=null && !strLat.equals("")){
                    if(isRedeemButtonClick){
                        // Reads the points from the dialog's field at broadcast time rather than
                        // at click time, then clears the flag so one click yields one slab
                        // request.
                        getRedeemSlabList(etEarnPoint.getText().toString());
                        isRedeemButtonClick = false;
                    }
                }

            } catch (Exception e) {
                // Any other failure in the receiver is only logged, which leaves the flag set and
                // the redeem not sent.
                e.printStackTrace();
            }
        }
    };

    /**
     * Loads the farmer's scanned products into rvReedem; it runs on creation, from the toggle and
     * after a successful redeem. An empty result shows a toast and keeps the old adapter.
     */
    private void getProductList() {
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle(R.string.app_name);
        progressDialog.setMessage("Wait while loading..!!");
        progressDialog.setCancelable(false);
        progressDialog.show();

        Map<String, String> params = new HashMap<String, String>();

        params.put("farmerId", strFarmerId);

        Call<BaseResponseProductList> call = MyRetrofit.getRetrofitAPI().getProductScanList(params);

        call.enqueue(new Callback<BaseResponseProductList>() {
            @Override
            public void onResponse(Call<BaseResponseProductList> call, Response<BaseResponseProductList> response) {

                progressDialog.dismiss();

                try {
                    String strMsg = "Something went wrong..!";
                    if (response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty()) {
                        strMsg = response.body().getMessage();

                    }
                    if (response.body() != null && response.body().getStatus()) {

                        Log.i(TAG, "onResponse: " + response.body().getResult());
                        List<ProductListModel> reedemModelList = response.body().getResult();
                        if (reedemModelList.size() > 0) {

                            ProductListAdapter reedemAdapter = new ProductListAdapter(reedemModelList, getActivity());
                            rvReedem.setHasFixedSize(true);
                            rvReedem.setAdapter(reedemAdapter);

                        } else {
                            Toast.makeText(getContext(), "No Record Found", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        ClassGlobal.showWarningDialog(getActivity(), strMsg, null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ClassGlobal.showErrorDialog(getActivity(), getString(R.string.msg_something_wrong_exclamation), null);
                }
            }

            @Override
            public void onFailure(Call<BaseResponseProductList> call, Throwable t) {
                progressDialog.dismiss();
                ClassGlobal.showResponseError(getActivity(), t, null);
            }
        });
    }

    /**
     * True while localBroadcastReceiverUpdate is registered with the activity.
     */
    private boolean isReceiverRegistered = false;

    /**
     * Unregisters only when getloc registered the receiver, and clears the flag so a later redeem
     * in a new view registers it again.
     */
    @Override
    public void onDestroyView() {
        if (isReceiverRegistered) {
            try {
                getActivity().unregisterReceiver(localBroadcastReceiverUpdate);
            } catch (Exception e) {
                e.printStackTrace();
            }
            isReceiverRegistered = false;
        }
        super.onDestroyView();
    }

    /**
     * Starts the location request, then registers the receiver once per view lifetime and shows a
     * non-cancelable dialog that the receiver closes.
     */
    private void getloc() {
        try {
            getLocation();
            // Listen for the location broadcast sent by the location helper
            try {
                int version = Build.VERSION.SDK_INT;
                // From Android O the receiver is registered with RECEIVER_NOT_EXPORTED; on older
                // versions it is registered without flags.
                if (!isReceiverRegistered && version >= Build.VERSION_CODES.O) {
                    getActivity().registerReceiver(localBroadcastReceiverUpdate, new IntentFilter(
                                    "com.jaldevan.ON_LOCATION_CHANGED"),
                            Context.RECEIVER_NOT_EXPORTED);
                } else if (!isReceiverRegistered)
                    getActivity().registerReceiver(localBroadcastReceiverUpdate, new IntentFilter(
                            "com.jaldevan.ON_LOCATION_CHANGED"));
                // Set after either branch, and after a skipped registration when already
                // registered, so repeated clicks never register twice.
                isReceiverRegistered = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
            progressLocationDialog = new ProgressDialog(getActivity());
            progressLocationDialog.setTitle(R.string.app_name);
            progressLocationDialog.setMessage("Getting your current location..!");
            progressLocationDialog.setCancelable(false);
            progressLocationDialog.show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Requests every slab with an empty body and fills the dialog's list. An empty list also shows
     * the server message but still binds an adapter over it, while a false status only refreshes
     * any existing adapter.
     */
    private void getRedeemSlab_List() {

        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle(R.string.app_name);
        progressDialog.setMessage("Wait while loading..!!");
        progressDialog.setCancelable(false);
        progressDialog.show();

        HashMap<String, String> params = new HashMap<>();

        Call<BaseRetrofitRespSlabpoint> call = MyRetrofit.getRetrofitAPI().getRedeemSlabList(params);

        call.enqueue(new Callback<BaseRetrofitRespSlabpoint>() {
            @Override
            public void onResponse(Call<BaseRetrofitRespSlabpoint> call, Response<BaseRetrofitRespSlabpoint> response) {

                progressDialog.dismiss();

                try {
                    String strMsg = "Something went wrong..!";
                    if (response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty()) {
                        strMsg = response.body().getMessage();

                    }
                    if (response.body() != null && response.body().getStatus()) {

                        List<SlabModel> reedemModelList = response.body().getResult();
                        if (reedemModelList.size() > 0) {

                            reedemAdapter = new SlabsDetailsAdapter(getActivity(), reedemModelList);
                            rvSlabsDetails.setAdapter(reedemAdapter);
                            reedemAdapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(getActivity(), strMsg, Toast.LENGTH_SHORT).show();
                            reedemAdapter = new SlabsDetailsAdapter(getActivity(), reedemModelList);
                            rvSlabsDetails.setAdapter(reedemAdapter);
                            reedemAdapter.notifyDataSetChanged();
                        }
                    } else {
                        ClassGlobal.showWarningDialog(getActivity(), strMsg, null);
                        if (reedemAdapter != null) {
                            reedemAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ClassGlobal.showErrorDialog(getActivity(), getString(R.string.msg_something_wrong_exclamation), null);
                }
            }

            @Override
            public void onFailure(Call<BaseRetrofitRespSlabpoint> call, Throwable t) {
                progressDialog.dismiss();
                ClassGlobal.showResponseError(getActivity(), t, null);
            }
        });
    }
}
