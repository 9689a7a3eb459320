/*
 * Shows a delivery summary sheet for one challan, built from the DriverScanBox list passed under
 * "data", and sends the delivery as complete. onCreateView fills the header views from each entry,
 * so with several entries the last one wins, and it gathers the scanned and remaining QR codes
 * into text. The completion button starts a location request through Act_Home's helper, registers
 * a receiver for the location broadcast and shows a waiting dialog. The receiver takes one fix,
 * unregisters itself, reverse-geocodes the position on a background executor, then posts
 * deliveryComplete to the main thread. That method sends the fields gathered across these steps to
 * the DeliveryComplete endpoint.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.jaldevan.ClassGlobal;
import com.jaldevan.R;
import com.jaldevan.making.activity.Act_Home;
import com.jaldevan.model.BaseRetroResponse;
import com.jaldevan.model.DriverScanBox;
import com.jaldevan.model.RemainingBoxQrMarked;
import com.jaldevan.model.RemainingBoxQrNotMarked;
import com.jaldevan.utils.App;
import com.jaldevan.utils.GetLocationUsingGoogleApi;
import com.jaldevan.utils.MyRetrofit;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BottomSheetDialog extends BottomSheetDialogFragment {

    /**
     * Shown while waiting for a location fix, then dismissed by the receiver and again on server
     * success.
     */
    ProgressDialog progressLocationDialog;
    String data;
    ProgressBar pbar;
    Button btnDeliveryComp;
    ImageView imgClose;
    TextView tvDealername;
    TextView tvDeliveryDate;
    TextView tvAddress;
    TextView tvChallanNo;
    TextView tvNoOfBox;
    TextView tvScanBox;
    TextView tvRemainBox;
    String userId;

    /**
     * strGeoAddress starts as empty text, so an empty geoAddress is sent when geocoding finds
     * nothing or throws.
     */
    String strLat,strLong,strGeoAddress = "",strDeliveryChallanQrDetailId,strChallanId;
    /**
     * Each entry appends its QR code and a newline here, and only the builder's length is checked
     * later.
     */
    StringBuilder strScanQr = new StringBuilder();
    StringBuilder strRemainScanQr = new StringBuilder();

    /**
     * Set by the completion button, it adds deliveryButtonClick=1 to the request and enables the
     * success dialog.
     */
    boolean isMarkCompletedClick = false;

    /**
     * Because the sheet is not cancelable, back press and outside taps do not close it, leaving
     * imgClose or the success path to dismiss it.
     */
    public static void showAsDialog(FragmentManager fragmentManager1, Bundle bundle) {
        BottomSheetDialog signatureDialog = new BottomSheetDialog();
        signatureDialog.setCancelable(false);
        signatureDialog.setArguments(bundle);
        signatureDialog.show(fragmentManager1, "BottomSheetDialog");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_FRAME with theme 0 keeps the default theme for that style.
        setStyle(STYLE_NO_FRAME, 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.bottom_sheet_persistent, container, false);
        // The bundle must hold a parcelable ArrayList under "data". Without arguments,
        // getArguments() returns null and this line throws.
        ArrayList<DriverScanBox> qrCodeList = getArguments().getParcelableArrayList("data");

        // Empty when no user_id is stored, and it is then sent as an empty driverId.
        userId = getActivity().getSharedPreferences("JALDEVAN", Context.MODE_PRIVATE).getString("user_id", "");
        pbar = view.findViewById(R.id.pbar);
        btnDeliveryComp = view.findViewById(R.id.btnDeliveryComp);
        tvDealername = view.findViewById(R.id.tvDealername);
        tvDeliveryDate = view.findViewById(R.id.tvDeliveryDate);
        tvAddress = view.findViewById(R.id.tvAddress);
        tvChallanNo = view.findViewById(R.id.tvChallanNo);
        tvNoOfBox = view.findViewById(R.id.tvNoOfBox);
        tvScanBox = view.findViewById(R.id.tvScanBox);
        tvRemainBox = view.findViewById(R.id.tvRemainBox);
        imgClose = view.findViewById(R.id.imgClose);

        // Each entry overwrites the header views and both challan ids, so the last entry's values
        // are shown and sent, while QR codes from all entries accumulate.
        if (qrCodeList.size() > 0) {
            for (DriverScanBox data : qrCodeList) {

                tvDealername.setText(data.getFldOutletName());
                tvAddress.setText(data.getFldOutletAddress());
                tvChallanNo.setText(data.getFldChallanNo());
                tvNoOfBox.setText(data.getFldNoOfBox());
                strDeliveryChallanQrDetailId = data.getFldDeliveryChallanQrDetailId();
                strChallanId = data.getFldDeliveryChallanId();
                // A null QR code is appended as the text "null". The empty-string join changes
                // nothing.
                strScanQr.append(data.getFldQrCode() + "" + "\n");

                String date = data.getFldDate();
                // On a ParseException the date view keeps whatever text it had before.
                SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                try {
                    Date date1 = parser.parse(date);
                    tvDeliveryDate.setText(formatter.format(date1));
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // Each setText replaces the previous one, so only the last marked QR code stays
                // visible.
                if (data.getRemainingBoxQrMarked().size() > 0) {

                    for (RemainingBoxQrMarked scanBox : data.getRemainingBoxQrMarked()) {

                        tvScanBox.setText(scanBox.getFldQrCode());
                    }
                }
                // Every entry appends at least a newline, so the button becomes visible whenever
                // the list has any entry.
                if (strScanQr != null && strScanQr.length() > 0) {
                    btnDeliveryComp.setVisibility(View.VISIBLE);
                }

                if (data.getRemainingBoxQrNotMarked().size() > 0) {
                    for (RemainingBoxQrNotMarked removeBox : data.getRemainingBoxQrNotMarked()) {
                        strRemainScanQr.append(removeBox.getFldQrCode()+"" + "\n");
                    }
                }
                // Shows "0" until some entry contributes a code. After that the text only grows,
                // because the builder is never cleared.
                if (strRemainScanQr != null && strRemainScanQr.length() > 0) {
                    tvRemainBox.setText(strRemainScanQr);
                }else{
                    tvRemainBox.setText("0");
                }
            }
        }

        imgClose.setOnClickListener((v) -> dismiss());
        // Every tap requests a location, registers the receiver and opens a new non-cancelable
        // waiting dialog, and the receiver's response drives the rest.
        btnDeliveryComp.setOnClickListener((v) -> {
            isMarkCompletedClick = true;
            try {

                getLocation();
                try {
                    // Listens only for "com.jaldevan.ON_LOCATION_CHANGED".
                    // RECEIVER_NOT_EXPORTED limits it to broadcasts from this app.
                    ContextCompat.registerReceiver(getActivity(), localBroadcastReceiverUpdate, new IntentFilter("com.jaldevan.ON_LOCATION_CHANGED"), ContextCompat.RECEIVER_NOT_EXPORTED);
                } catch (Exception e) {
                    e.printStackTrace();
                }



                try {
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

        });
        return view;
    }

    BroadcastReceiver localBroadcastReceiverUpdate = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            try {
                // One fix per click: later location broadcasts do not complete the delivery again.
                getActivity().unregisterReceiver(this);
                // A missing extra defaults to 0, so coordinates of 0.0 are sent in that case.
                double gpsLat = intent.getDoubleExtra("latitude", 0);
                double gpsLong = intent.getDoubleExtra("longitude", 0);
                // String.valueOf turns a double such as 0 into "0.0", and from here on both
                // strings are non-null.
                strLat = String.valueOf(gpsLat);
                strLong = String.valueOf(gpsLong);
                imgClose.setVisibility(View.VISIBLE);

                if (progressLocationDialog != null)
                    progressLocationDialog.dismiss();

                // The Geocoder is built on the main thread with the activity context and then used
                // inside the background task.
                Geocoder geocoder = new Geocoder(getActivity(), Locale.getDefault());

                // The lookup goes over the network, so it runs off the main thread, and the
                // delivery is sent from the main thread once it ends.
                App.getExecutorService().execute(() -> {
                    List<Address> addresses  = null;
                    try {
                        // Asks for at most one result. An IOException leaves strGeoAddress
                        // unchanged, which is either empty or the value from an earlier tap.
                        addresses = geocoder.getFromLocation(gpsLat, gpsLong, 1);

                        if (addresses != null && addresses.size()>0){
                            String address = addresses.get(0).getAddressLine(0); // If any additional address line present than only, check with max available address lines by getMaxAddressLineIndex()
                            String city = addresses.get(0).getLocality();
                            // Result has the form "<first address line>,<locality>". A null part is
                            // joined as empty text.
                            strGeoAddress = (address != null ? address : "") + "," + (city != null ? city : "");
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    if (strLat != null && strLong != null) {
                        // post runs deliveryComplete on the main thread, which it needs in order
                        // to create its dialog.
                        imgClose.post(() -> deliveryComplete());
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    //call qr type delivery complete
    private void deliveryComplete() {
        //progress Dialog
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        // The request is covered by a blocking dialog, and both server callbacks dismiss it before
        // doing anything else.
        progressDialog.setTitle(R.string.app_name);
        progressDialog.setMessage("Wait while loading..!!");
        progressDialog.setCancelable(false);
        progressDialog.show();


        //sending data to server
        Map<String, String> param = new HashMap<>();
        // HashMap keeps only the last put per key, so each parameter is sent once.
        param.put("driverId", userId);

        if (strLat != null) {
            param.put("latitude", strLat);
        } else {
            // "00.000" stands in when no coordinate has been captured.
            param.put("latitude", "00.000");
        }
        if (strLong != null) {
            param.put("longitude", strLong);
        } else {
            param.put("longitude", "00.000");
        }
        // These ids come from the last entry read in onCreateView.
        param.put("deliveryChallanqrDetId", strDeliveryChallanQrDetailId);
        param.put("deliveryChallanId", strChallanId);
        if (strGeoAddress != null) {
            param.put("geoAddress", strGeoAddress);
        } else {
            param.put("geoAddress", "");
        }
        // When the flag is false the key is left out entirely rather than sent as "0".
        if (isMarkCompletedClick) {
            param.put("deliveryButtonClick", "1");
        }

 // Retrofit sends the request asynchronously and, on Android, delivers both callbacks on the main
 // thread.
 MyRetrofit.getRetrofitAPI().DeliveryComplete(param).enqueue(new Callback<BaseRetroResponse<String>>() {
     @Override
     public void onResponse(Call<BaseRetroResponse<String>> call, Response<BaseRetroResponse<String>> response) {
         progressDialog.dismiss();

         try {
             String msg = "";
             // Uses the server's message when it is present and non-empty, and the fixed fallback
             // text otherwise.
             if (response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty()) {
                 msg = response.body().getMessage();
             } else {
                 msg = "Something went wrong..!";
             }

             // Success needs a parsed body whose status is true. Retrofit gives a null body for
             // non-2xx replies, so these reach the warning branch with the fallback message.
             if (response.body() != null && response.body().getStatus()) {

                 //close progress Dialog
                 if (progressLocationDialog != null)
                     progressLocationDialog.dismiss();

                 //on success go back to previous screen
                 if (isMarkCompletedClick) {
                     // On success the activity's fragment back stack is popped, returning to the
                     // previous screen, and the sheet closes.
                     ClassGlobal.showTourSuccessDialog(getActivity(), msg, v -> {
                         getActivity().getSupportFragmentManager().popBackStack();
                         dismiss();
                     });
                 }

             } else {
                 // The sheet stays open, so the driver can tap the button again.
                 ClassGlobal.showWarningDialog(getActivity(), msg, null);
             }
         } catch (Exception e) {
             e.printStackTrace();
             // Any exception while handling the reply ends in a generic error dialog.
             ClassGlobal.showErrorDialog(getActivity(), getString(R.string.msg_something_wrong_exclamation), null);
         }
     }

     @Override
     public void onFailure(Call<BaseRetroResponse<String>> call, Throwable t) {
         progressDialog.dismiss();
         // Covers transport and conversion failures, and the sheet stays open.
         ClassGlobal.showResponseError(getActivity(), t, null);
     }
 });


    }

    //get current location
    private void getLocation() {
        // Resets the helper's static counters and sets checkLocationForCount before asking for
        // updates, so each tap starts from zero counts.
        GetLocationUsingGoogleApi.locationCallCount = 0;
        GetLocationUsingGoogleApi.locationRequestCount = 0;
        GetLocationUsingGoogleApi.checkLocationForCount = true;
        // deliveryComplete runs only after localBroadcastReceiverUpdate receives a location
        // broadcast, not when this call returns.
        Act_Home.getLocationUsingGoogleApi.mRequestLocationUpdates();
    }

}
