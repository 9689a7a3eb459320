/*
 * Scans a delivery box QR code and shows the box details returned by the server in a bottom sheet.
 * onCreateView requests location updates first. It then either asks for camera permission or, when
 * online, starts scanning. Each decoded text is handled on the UI thread and passed to
 * getDelieveryBoxDetails, which posts it as "scanboxqr". On success, the result list goes into a
 * Bundle under "data" for BottomSheetDialog.showAsDialog. The scanner exists only after
 * startScanning; onResume restarts its preview and onPause releases it.
 */
package com.jaldevan.redeem;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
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
import com.jaldevan.model.DriverScanBox;
import com.jaldevan.model.GetBoxDetailModel;
import com.jaldevan.utils.ClassConnectionDetector;
import com.jaldevan.utils.GetLocationUsingGoogleApi;
import com.jaldevan.utils.MyRetrofit;
import com.budiyev.android.codescanner.CodeScanner;
import com.budiyev.android.codescanner.CodeScannerView;
import com.budiyev.android.codescanner.DecodeCallback;
import com.google.zxing.Result;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentDriverQrScan extends Fragment {

    View rootview;
    private CodeScanner mCodeScanner;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.fragment_barcode, container, false);

        // Location updates are requested as soon as the view is created, before the camera
        // permission check. The static counters are reset the same way as in the dealer scan
        // screen.
        getLocation();

        // The request code 123 is the value onRequestPermissionsResult compares against.
        int PERMISSION_ALL = 123;
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, PERMISSION_ALL);
        } else {
            boolean isOnline = new ClassConnectionDetector(getActivity()).isConnectingToInternet();
            if (isOnline) {
                startScanning();
            }
        }

        return rootview;
    }

    private void getLocation() {
        GetLocationUsingGoogleApi.locationCallCount = 0;
        GetLocationUsingGoogleApi.locationRequestCount = 0;
        GetLocationUsingGoogleApi.checkLocationForCount = true;
        Act_Home.getLocationUsingGoogleApi.mRequestLocationUpdates();
    }

    /**
     * Creates the scanner on scanner_view. Decode results are posted to the UI thread because they
     * start a dialog and a network call. Tapping the view restarts the preview so another box can
     * be scanned.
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
                        // The connectivity check gates only the debug print. The lookup on the
                        // next line is sent either way, and a failed call reaches onFailure.
                        boolean check = new ClassConnectionDetector(getActivity()).isConnectingToInternet();
                        if (check) {
                            System.out.println("Test :" + result.getText());
                        }
                        getDelieveryBoxDetails(result.getText());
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
     * Sends the scanned text as the only request parameter. A non-cancellable progress dialog
     * stays up until one of the two callbacks dismisses it.
     */
    private void getDelieveryBoxDetails(String code) {

        final ProgressDialog dia = new ProgressDialog(getActivity());
        dia.setTitle(R.string.app_name);
        dia.setMessage("Wait while loading..!!");
        dia.setCancelable(false);
        dia.show();

        Map<String, String> params = new HashMap<>();
        params.put("scanboxqr", code);
        System.out.println("Test :" + code);

        Call<GetBoxDetailModel> call = MyRetrofit.getRetrofitAPI().getDeliveryBoxDetail(params);
        call.enqueue(new Callback<GetBoxDetailModel>() {
            @Override
            public void onResponse(Call<GetBoxDetailModel> call, Response<GetBoxDetailModel> response) {
                String strMsg;
                // Dismissed first so the dialog closes on every path. A reply that comes after
                // the screen was left is not shown.
                dia.dismiss();
                if (getActivity() == null) return;
                try {
                    // A null body throws on this getMessage call, and the catch shows the generic
                    // error dialog. An empty or null message becomes "Something went wrong..!".
                    strMsg = (response.body().getMessage() == null || response.body().getMessage().isEmpty()) ? "Something went wrong..!" : response.body().getMessage();
                    if (response.body() != null && response.body().getStatus() == true) {
                        Log.i("ContentValues", "onResponse: " + response.body().getResult());
                        List<DriverScanBox> values = response.body().getResult();
                        Bundle bundle = new Bundle();
                        // The cast compiles for any List, but it throws ClassCastException at run
                        // time unless the returned list is an ArrayList. That exception also lands
                        // in the catch.
                        bundle.putParcelableArrayList("data", (ArrayList<? extends Parcelable>) values);
                        // The sheet is shown through getFragmentManager(), and the server message
                        // then appears as a short toast.
                        BottomSheetDialog.showAsDialog(getFragmentManager(), bundle);
                        Toast.makeText(getActivity(), strMsg, Toast.LENGTH_SHORT).show();
                    } else {
                        // On a false status, the warning dialog has no callback, so the scanner
                        // screen stays open for another try.
                        ClassGlobal.showWarningDialog(getActivity(), strMsg, null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ClassGlobal.showErrorDialog(getActivity(), getString(R.string.msg_something_wrong_exclamation), null);
                }
            }

            @Override
            public void onFailure(Call<GetBoxDetailModel> call, Throwable t) {
                dia.dismiss();
                // The same detach check as in onResponse applies here, after the dialog is closed.
                if (getActivity() == null) return;
                ClassGlobal.showResponseError(getActivity(), t, null);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mCodeScanner != null) {
            mCodeScanner.startPreview();
        }
    }

    @Override
    public void onPause() {
        if (mCodeScanner != null) {
            mCodeScanner.releaseResources();
        }
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Granted permission starts scanning without the online check used in onCreateView.
        if (requestCode == 123) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(getActivity(), "Camera permission granted", Toast.LENGTH_LONG).show();
                startScanning();
            } else {
                Toast.makeText(getActivity(), "Camera permission denied", Toast.LENGTH_LONG).show();
            }
        }
    }

}
