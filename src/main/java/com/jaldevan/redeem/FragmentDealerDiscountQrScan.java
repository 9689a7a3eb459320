/*
 * Scans a dealer's QR code, waits for a fresh location fix, and then submits a farmer-to-dealer
 * discount request to the server. onCreateView reads the farmer id from preferences and the
 * redemption details from the arguments. It then either asks for camera permission or, when
 * online, starts scanning straight away. A decoded code is kept in strResult, and getloc requests
 * location updates, registers localBroadcastReceiverUpdate1 and shows a progress dialog. The
 * receiver stores the coordinates, reverse-geocodes an address and calls
 * getDiscountFromFarmerToDealer, whose reply dialog pops the back stack. strResult, strLati,
 * strLong and strGeoAddress are the shared state that carries one scan through these asynchronous
 * steps.
 */
package com.jaldevan.redeem;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.jaldevan.ClassGlobal;
import com.jaldevan.R;
import com.jaldevan.making.activity.Act_Home;
import com.jaldevan.model.BaseResponseVoucherDiscount;
import com.jaldevan.model.VoucherDiscountModel;
import com.jaldevan.utils.ClassConnectionDetector;
import com.jaldevan.utils.GetLocationUsingGoogleApi;
import com.jaldevan.utils.MyRetrofit;
import com.budiyev.android.codescanner.CodeScanner;
import com.budiyev.android.codescanner.CodeScannerView;
import com.budiyev.android.codescanner.DecodeCallback;
import com.google.zxing.Result;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentDealerDiscountQrScan extends Fragment {

    View rootview;
    private CodeScanner mCodeScanner;
    /**
     * strAmout, strRedeemDetailsId and strNoOfPoints come from the fragment arguments and are
     * forwarded unchanged as request parameters.
     */
    String strFarmerId, strAmout, strRedeemDetailsId, strNoOfPoints;
    ProgressDialog progressLocationDialog;
    /**
     * strLati and strLong start empty and are set only by the location receiver. strGeoAddress
     * starts as the "geoAddress" argument and may be overwritten by geocoding. strResult holds the
     * most recently decoded QR text.
     */
    String strLati = "", strLong = "", strlat, strlong, strResult = "", strGeoAddress;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.fragment_barcode, container, false);

        // farmer_id comes from the "JALDEVAN" preferences and becomes an empty string if it
        // was never stored.
        SharedPreferences mSharedPreferences = getActivity().getSharedPreferences("JALDEVAN", Context.MODE_PRIVATE);
        strFarmerId = mSharedPreferences.getString("farmer_id", "");

        // getArguments() must be non-null here. Any key missing from the bundle leaves its field
        // null.
        strlat = getArguments().getString("latitude");
        strlong = getArguments().getString("longitude");
        strGeoAddress = getArguments().getString("geoAddress");
        strAmout = getArguments().getString("totAmount");
        strRedeemDetailsId = getArguments().getString("RedeemDetailsId");
        strNoOfPoints = getArguments().getString("NoOfPoints");

        // The request code 123 is the value onRequestPermissionsResult checks before it starts
        // scanning.
        int PERMISSION_ALL = 123;
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, PERMISSION_ALL);
        } else {
            // When offline, no scanner is created, so mCodeScanner stays null and onResume and
            // onPause skip it.
            boolean isOnline = new ClassConnectionDetector(getActivity()).isConnectingToInternet();
            if (isOnline) {
                startScanning();
            }
        }

        return rootview;
    }

    /**
     * Resets the static counters and flag on GetLocationUsingGoogleApi, then asks the shared
     * instance held by Act_Home to request updates. getloc pairs this call with a receiver for the
     * location-changed action.
     */
    private void getLocation() {
        GetLocationUsingGoogleApi.locationCallCount = 0;
        GetLocationUsingGoogleApi.locationRequestCount = 0;
        GetLocationUsingGoogleApi.checkLocationForCount = true;
        Act_Home.getLocationUsingGoogleApi.mRequestLocationUpdates();
    }

    /**
     * Binds a CodeScanner to the layout's scanner_view. The decode handler is posted to the UI
     * thread before it touches fields or shows dialogs. Tapping the view calls startPreview again,
     * which is how another code gets scanned.
     */
    private void startScanning() {
        final Activity activity = getActivity();
        CodeScannerView scannerView = rootview.findViewById(R.id.scanner_view);
        mCodeScanner = new CodeScanner(activity, scannerView);
        mCodeScanner.setDecodeCallback(new DecodeCallback() {
            @Override
            public void onDecoded(@NonNull final Result result) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // strResult is overwritten on every decode, even when offline, but only an
                        // online decode goes on to request a location and submit.
                        strResult = result.getText();
                        boolean check = new ClassConnectionDetector(getActivity()).isConnectingToInternet();
                        if (check) {
                            getloc();
                        }
                    }
                });
            }
        });
        scannerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCodeScanner.startPreview();
            }
        });
    }

    /**
     * Latitude and longitude are the broadcast values in strLati/strLong. strGeoAddress may have
     * been replaced by the geocoded address.
     */
    private void getDiscountFromFarmerToDealer(String scandealerqr) {

        // The dialog cannot be cancelled by the user; it is dismissed by whichever of onResponse
        // or onFailure runs.
        final ProgressDialog dia = new ProgressDialog(getActivity());
        dia.setTitle(R.string.app_name);
        dia.setMessage("Wait while loading..!!");
        dia.setCancelable(false);
        dia.show();

        // The server receives strLati and strLong from the broadcast, not the latitude and
        // longitude arguments read in onCreateView.
        Map<String, String> params = new HashMap<>();
        params.put("farmerId", strFarmerId);
        params.put("scandealerqr", scandealerqr);
        params.put("latitude", strLati);
        params.put("longitude", strLong);
        params.put("geoAddress", strGeoAddress);
        params.put("totAmount", strAmout);
        params.put("redeemDetailsId", strRedeemDetailsId);
        params.put("noOfPoints", strNoOfPoints);

        Call<BaseResponseVoucherDiscount> call = MyRetrofit.getRetrofitAPI().getDiscountFromFarmerToDealer(params);
        call.enqueue(new Callback<BaseResponseVoucherDiscount>() {
            @Override
            public void onResponse(Call<BaseResponseVoucherDiscount> call, Response<BaseResponseVoucherDiscount> response) {
                String strMsg;
                dia.dismiss();
                try {
                    // getMessage is called on the body before any null check, so a null body
                    // throws here and ends in the catch, which shows the generic error dialog. An
                    // empty or null message falls back to "Something went wrong..!".
                    strMsg = (response.body().getMessage() == null || response.body().getMessage().isEmpty()) ? "Something went wrong..!" : response.body().getMessage();
                    if (response.body() != null && response.body().getStatus()) {
                        VoucherDiscountModel values = response.body().getResult();
                        // The success dialog shows the dealer SMS text and the farmer SMS text on
                        // separate lines. Both the success and the warning dialog are given a
                        // callback that pops the back stack, leaving the scan screen.
                        String message = values.getDealerSms() + "\n" + values.getFarmerSms();
                        ClassGlobal.showSuccessDia(getActivity(), message, v -> getActivity().getSupportFragmentManager().popBackStack());
                    } else {
                        ClassGlobal.showWarningDialog(getActivity(), strMsg, v -> getActivity().getSupportFragmentManager().popBackStack());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ClassGlobal.showErrorDialog(getActivity(), getString(R.string.msg_something_wrong_exclamation), null);
                }
            }

            @Override
            public void onFailure(Call<BaseResponseVoucherDiscount> call, Throwable t) {
                dia.dismiss();
                // A network or conversion failure is passed as the Throwable to
                // ClassGlobal.showResponseError.
                ClassGlobal.showResponseError(getActivity(), t, null);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // mCodeScanner is null until startScanning has run, for example while permission is still
        // pending or the device is offline.
        if (mCodeScanner != null) {
            mCodeScanner.startPreview();
        }
    }

    @Override
    public void onPause() {
        // The camera is released before super.onPause, and onResume starts the preview again.
        if (mCodeScanner != null) {
            mCodeScanner.releaseResources();
        }
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 123) {
            // An empty grantResults array counts as denied.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(getActivity(), "Camera permission granted", Toast.LENGTH_LONG).show();
                startScanning();
            } else {
                Toast.makeText(getActivity(), "Camera permission denied", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Runs in this order: request location updates, register the receiver, show the waiting
     * dialog. Each step has its own try, so a failed registration still lets the dialog appear.
     */
    private void getloc() {
        try {
            getLocation();
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // On API O and above, the receiver is registered with RECEIVER_NOT_EXPORTED,
                    // so other apps cannot deliver this action to it.
                    getActivity().registerReceiver(localBroadcastReceiverUpdate1, new IntentFilter("com.jaldevan.ON_LOCATION_CHANGED"), Context.RECEIVER_NOT_EXPORTED);
                } else {
                    getActivity().registerReceiver(localBroadcastReceiverUpdate1, new IntentFilter("com.jaldevan.ON_LOCATION_CHANGED"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // The dialog is kept in a field so the receiver can dismiss it once a location
                // arrives.
                progressLocationDialog = new ProgressDialog(getActivity());
                progressLocationDialog.setTitle(R.string.app_name);
                progressLocationDialog.setMessage("Getting your current location..!");
                progressLocationDialog.setCancelable(false);
                progressLocationDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Receives the current location after a scan, resolves the address and submits the discount request.
    BroadcastReceiver localBroadcastReceiverUpdate1 = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // One fix per scan: later location broadcasts do not submit the code again.
                getActivity().unregisterReceiver(this);
                // A missing extra defaults to 0, which String.valueOf turns into "0.0".
                double latitude1 = intent.getDoubleExtra("latitude", 0);
                double longitude1 = intent.getDoubleExtra("longitude", 0);

                strLati = String.valueOf(latitude1);
                strLong = String.valueOf(longitude1);

                if (progressLocationDialog != null) {
                    progressLocationDialog.dismiss();
                }

                Geocoder g = new Geocoder(getActivity(), Locale.getDefault());
                try {
                    List<Address> addresses = g.getFromLocation(latitude1, longitude1, 1);
                    if (addresses != null && addresses.size() > 0) {
                        String address = addresses.get(0).getAddressLine(0);
                        String address2 = addresses.get(0).getAddressLine(1);
                        String city = addresses.get(0).getLocality();
                        strGeoAddress = (address != null ? address : "") + "," + (address2 != null ? address2 : "") + "," + (city != null ? city : "");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }


                // strLati always comes from String.valueOf, so this passes for the broadcast.
                if (strLati != null) {
                    if (!strLati.equals("")) {
                        getDiscountFromFarmerToDealer(strResult);
                    }
                }
            } catch (Exception e) {
                // Any other failure, such as getActivity() returning null after the fragment is
                // detached, is printed and nothing is submitted.
                e.printStackTrace();
            }

        }
    };
}
