/*
 * Turns a camera scan into a points claim: scan a code, wait for one location fix, then send the
 * code and the location to the server. onCreateView either asks for the camera permission (request
 * code 123) or, when online, creates the scanner. Decoded text goes into strBarcode on the UI
 * thread, and getloc then starts location updates through Act_Home's shared helper, registers
 * localBroadcastReceiverUpdate and shows a blocking dialog. The receiver unregisters itself,
 * records latitude and longitude, tries to reverse-geocode an address and calls getEarnPoint,
 * whose success reply shows a success dialog and a confetti burst. The camera preview is started
 * in onResume and released in onPause.
 */
package com.jaldevan.redeem;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.jaldevan.ClassGlobal;
import com.jaldevan.R;
import com.jaldevan.making.activity.Act_Home;
import com.jaldevan.model.BaseRetroResponse;
import com.jaldevan.utils.ClassConnectionDetector;
import com.jaldevan.utils.GetLocationUsingGoogleApi;
import com.jaldevan.utils.MyRetrofit;
import com.budiyev.android.codescanner.CodeScanner;
import com.budiyev.android.codescanner.CodeScannerView;
import com.budiyev.android.codescanner.DecodeCallback;
import com.google.zxing.Result;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.core.models.Shape;
import nl.dionsegijn.konfetti.xml.KonfettiView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentRedeemBarcode extends Fragment {
    View rootview;
    private CodeScanner mCodeScanner;
    /**
     * Created by getloc for each scan and dismissed by the receiver once a location arrives.
     */
    ProgressDialog progressLocationDialog;
    /**
     * Assigned in onCreateView and used by animation(); this field and drawableShape stay null
     * until the view exists.
     */
    private KonfettiView konfettiView = null;
    private Shape.DrawableShape drawableShape = null;
    /**
     * strLat and strLong stay null until the first fix; strGeoAddress starts empty and keeps an
     * earlier scan's address when a later lookup finds none.
     */
    String strFarmerId, strGeoAddress = "", strBarcode = "", strLat, strLong;

    String data;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.fragment_barcode, container, false);
        strFarmerId = getActivity().getSharedPreferences("JALDEVAN", Context.MODE_PRIVATE).getString("farmer_id", "");

        konfettiView = rootview.findViewById(R.id.konfettiView);

        // The heart drawable becomes a third confetti shape, built once here and reused by every
        // animation() call.
        Drawable d = ContextCompat.getDrawable(getContext(), R.drawable.ic_baseline_heart_broken_24);
        drawableShape = new Shape.DrawableShape(d, true);

        // The permission is requested only when it is denied; the answer is handled in
        // onRequestPermissionsResult under code 123.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_DENIED) {
            // Requesting the permission
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, 123);
        } else {
            // Offline, the scanner is never created, so mCodeScanner stays null and onResume and
            // onPause skip it.
            if (new ClassConnectionDetector(getActivity()).isConnectingToInternet()) {
                startScanning();
            }
        }

        return rootview;
    }

    private void startScanning() {

        final Activity activity = getActivity();
        CodeScannerView scannerView = rootview.findViewById(R.id.scanner_view);
        mCodeScanner = new CodeScanner(activity, scannerView);
        // The scanner may call back off the main thread, so the work is posted to the UI thread
        // with runOnUiThread on the captured activity.
        mCodeScanner.setDecodeCallback(new DecodeCallback() {
            @Override
            public void onDecoded(@NonNull final Result result) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Each decode overwrites strBarcode; the receiver reads this field when it
                        // submits.
                        strBarcode = result.getText();
                        getloc();
                    }
                });
            }
        });
        // Tapping the scanner view restarts the preview, for example to scan again after a decode.
        scannerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCodeScanner.startPreview();
            }
        });
    }

    /**
     * Sends the scanned text with the last known location and replaces missing values: a null
     * strLat sends latitude "0.00", and a null address sends an empty geoAddress.
     */
    private void getEarnPoint(String scanproductqr) {
        ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle(R.string.app_name);
        progressDialog.setMessage("Wait while loading..!!");
        progressDialog.setCancelable(false);
        progressDialog.show();
        Map<String, String> map = new HashMap();
        if (strLat != null) {
            map.put("latitude", strLat);
        } else {
            map.put("latitude", "0.00");
        }

        if (strLong != null) {
            map.put("longitude", strLong);
        } else {
            map.put("longitude", "0.00");
        }

        if (strGeoAddress != null) {
            map.put("geoAddress", strGeoAddress);

        } else {
            map.put("geoAddress", "");
        }
        map.put("scanproductqr", scanproductqr);
        map.put("farmerId", strFarmerId);

        Call<BaseRetroResponse<String>> getdeatils = MyRetrofit.getRetrofitAPI().getEarnPoints(map);
        getdeatils.enqueue(new Callback<BaseRetroResponse<String>>() {
            @Override
            public void onResponse(Call<BaseRetroResponse<String>> call, Response<BaseRetroResponse<String>> response) {
                progressDialog.dismiss();
                try {
                    String msg = "Something went wrong..!";
                    if (response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty()) {
                        msg = response.body().getMessage();
                    }
                    // Success needs a non-null body with a true status; msg then holds the
                    // server's text or the fallback.
                    if (response.body() != null && response.body().getStatus()) {
                        // The success dialog's OK handler does nothing extra; the confetti plays
                        // on this fragment's own KonfettiView.
                        ClassGlobal.showSuccessDia(getActivity(), msg, v->{

                        });
                        animation();
                    } else {
                        ClassGlobal.showWarningDialog(getActivity(), msg, null);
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
     * MissingPermission is suppressed because mCodeScanner exists only after startScanning, which
     * runs once the camera permission is held or granted.
     */
    @SuppressLint("MissingPermission")
    @Override
    public void onResume() {
        super.onResume();
        if (mCodeScanner != null) {
            mCodeScanner.startPreview();
        }

    }

    @Override
    public void onPause() {
        // Frees the camera whenever the fragment pauses; onResume restarts the preview.
        if (mCodeScanner != null) {
            mCodeScanner.releaseResources();
        }
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Unlike onCreateView, the granted path starts scanning without checking the connection.
        if (requestCode == 123) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(getActivity(), "Camera permission granted", Toast.LENGTH_LONG).show();
                startScanning();
            } else {
                Toast.makeText(getActivity(), "Camera permission denied", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Resets the helper's static counters and flag before each request, then asks the Act_Home
     * helper instance for location updates.
     */
    private void getLocation() {
        GetLocationUsingGoogleApi.locationCallCount = 0;
        GetLocationUsingGoogleApi.locationRequestCount = 0;
        GetLocationUsingGoogleApi.checkLocationForCount = true;
        Act_Home.getLocationUsingGoogleApi.mRequestLocationUpdates();
    }


    /**
     * Requests updates first, then registers the receiver and shows the waiting dialog; exceptions
     * in either try block are only logged.
     */
    private void getloc() {
        getLocation();
        try {
            // The flag-taking overload exists from API 26; RECEIVER_NOT_EXPORTED limits delivery
            // to broadcasts from this app.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // Build.VERSION_CODES.O = 26
                getActivity().registerReceiver(localBroadcastReceiverUpdate, new IntentFilter("com.jaldevan.ON_LOCATION_CHANGED"), Context.RECEIVER_NOT_EXPORTED);
            } else {
                getActivity().registerReceiver(localBroadcastReceiverUpdate, new IntentFilter("com.jaldevan.ON_LOCATION_CHANGED"));
            }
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
    }

    /**
     * Registered in getloc for each scan; its location extras feed strLat, strLong and
     * strGeoAddress before getEarnPoint is called.
     */
    BroadcastReceiver localBroadcastReceiverUpdate = new BroadcastReceiver() {
        @SuppressLint("NewApi")
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // One fix per scan: later location broadcasts do not submit the code again.
                getActivity().unregisterReceiver(this);
                // A missing extra reads as 0.0, which is then sent as "0.0".
                double lat = intent.getDoubleExtra("latitude", 0.0);
                double lon = intent.getDoubleExtra("longitude", 0.0);
                strLat = String.valueOf(lat);
                strLong = String.valueOf(lon);
                if (progressLocationDialog != null)
                    progressLocationDialog.dismiss();

                Geocoder gcd = new Geocoder(getActivity(), Locale.getDefault());
                List<Address> addresses = null;
                try {
                    // Asks for at most one address; an IOException leaves strGeoAddress unchanged
                    // and the submission still goes ahead.
                    addresses = gcd.getFromLocation(lat, lon, 1);
                    if (addresses != null && addresses.size() > 0) {
                        String address = addresses.get(0).getAddressLine(0);
                        String address1 = addresses.get(0).getAddressLine(1);
                        String city = addresses.get(0).getLocality();
                        // Null parts are joined as empty text: lines "A", null and locality "C"
                        // give "A,,C".
                        strGeoAddress = (address != null ? address : "") + "," + (address1 != null ? address1 : "") + "," + (city != null ? city : "");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // String.valueOf never returns null, so this is always true and the broadcast
                // triggers a submission.
                if (strLat != null && strLong != null) {
                    getEarnPoint(strBarcode);
                }

            } catch (Exception e) {
                // Any other exception is only logged, and the steps after it, possibly including
                // the submission, are skipped.
                e.printStackTrace();
            }
        }
    };

    /**
     * Builds and shows a success dialog with the app name, the given message, an OK button and a
     * confetti burst in its own layout; OK dismisses the dialog and then calls onOkClickListener
     * if it is not null.
     */
    public static void showSuccessDia(Context context, String msg, View.OnClickListener onOkClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogTheme);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_success_dailog, null);
        KonfettiView konfettiView = view.findViewById(R.id.konfettiView);

        // The heart drawable joins squares and circles as confetti shapes; the emitter releases up
        // to 200 pieces over 200 ms, spread 360 degrees from the top centre at speeds from 0 to
        // 30.
        Drawable d = ContextCompat.getDrawable(context, R.drawable.ic_baseline_heart_broken_24);
        Shape.DrawableShape drawableShape = new Shape.DrawableShape(d, true);

        // Create an emitter configuration
        EmitterConfig emitterConfig = new Emitter(200L, TimeUnit.MILLISECONDS).max(200);

        // Start the emitter with the configuration
        konfettiView.start(
                new PartyFactory(emitterConfig)
                        .spread(360)
                        .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, drawableShape))
                        .colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def))
                        .setSpeedBetween(0f, 30f)
                        .position(new Position.Relative(0.5, -0.0))
                        .build()
        );

        builder.setView(view);
        ((TextView) view.findViewById(R.id.textTitle)).setText(context.getString(R.string.app_name));
        ((TextView) view.findViewById(R.id.textMessage)).setText(msg);
        ((Button) view.findViewById(R.id.buttonAction)).setText(context.getString(R.string.okay));
        ((ImageView) view.findViewById(R.id.imageIcon)).setImageResource(R.drawable.done);

        final AlertDialog alertDialog = builder.create();

        // The click handler is attached after create() so it can refer to alertDialog.
        view.findViewById(R.id.buttonAction).setOnClickListener(v -> {
            alertDialog.dismiss();
            if (onOkClickListener != null) {
                onOkClickListener.onClick(v);
            }
        });
        // Without a window, neither the outside-touch rule nor the transparent background is
        // applied; the transparent background leaves only the layout's own drawing visible.
        if (alertDialog.getWindow() != null) {
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        alertDialog.show();

    }

    /**
     * Plays the same burst as the dialog helper on this fragment's KonfettiView, using
     * drawableShape from onCreateView.
     */
    private void animation() {
        EmitterConfig emitterConfig = new Emitter(200L, TimeUnit.MILLISECONDS).max(200);

        konfettiView.start(
                new PartyFactory(emitterConfig)
                        .spread(360)
                        .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, drawableShape))
                        .colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def))
                        .setSpeedBetween(0f, 30f)
                        .position(new Position.Relative(0.5, -0.0))
                        .build()
        );
    }

}
