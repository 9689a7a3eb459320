/*
 * Runs the selfie-and-location punch flow (IN, or OUT while punched in), from a dialog to a
 * multipart upload. The constructor shows the dialog, takeSelfie opens the camera through
 * Act_Home, and the activity reports the photo back through onSelfie. The punch button then hands
 * off to waitForLocation, which ends in send. Act_Home's static isSelfieTaken and imageStoragePath
 * are shared with the activity. On success, send writes isAttend, attend_date and the punch
 * coordinates to the "JALDEVAN" preferences, and the stored coordinates become the next punch's
 * reference point for differenceByAndroid.
 */
package com.jaldevan.making.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.jaldevan.ClassGlobal;
import com.jaldevan.R;
import com.jaldevan.expandable.Utils;
import com.jaldevan.model.BaseRetroResponse;
import com.jaldevan.utils.GPSTracker;
import com.jaldevan.utils.GetLocationUsingGoogleApi;
import com.jaldevan.utils.MyRetrofit;
import com.jaldevan.utils.Utilities;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The IN punch, or the OUT punch while punched in: the employee takes a selfie, then the punch is
 * sent with it and the location fix that follows (add_in_out_details_new).
 */
class PunchDialog {

    /**
     * Request code passed to home.openCamera so that this camera result can be told apart from the
     * activity's others.
     */
    static final int REQUEST_SELFIE = 3001;

    private final Act_Home home;
    /**
     * Set once from ClassGlobal.isInPunched when the dialog opens and fixed afterwards. It picks
     * the title, the in_out_status value ("2" out, "1" in) and the isAttend value stored on
     * success.
     */
    private final boolean punchOut;
    private final Dialog dialog;

    PunchDialog(Act_Home home) {
        this.home = home;
        punchOut = ClassGlobal.isInPunched(home);
        // Clears the shared static flag so that a selfie from an earlier dialog cannot pass the
        // check in the punch button's listener.
        Act_Home.isSelfieTaken = false;
        dialog = new Dialog(home);
        dialog.setContentView(R.layout.custom_dialog_selfie);
        ((TextView) dialog.findViewById(R.id.tvPunchTitle)).setText(punchOut ? "OUT PUNCH" : "IN PUNCH");
        dialog.findViewById(R.id.btnTakeSelfie).setOnClickListener(v -> takeSelfie());
        dialog.findViewById(R.id.btnPunch).setOnClickListener(v -> {
            if (!Act_Home.isSelfieTaken) {
                Toast.makeText(home, "Please take a selfie first", Toast.LENGTH_SHORT).show();
                return;
            }
            // The selfie dialog closes before the location wait starts, so only the progress
            // dialog stays on screen during the wait.
            dialog.dismiss();
            waitForLocation();
        });
        dialog.show();
    }

    private void takeSelfie() {
        // The camera opens only when checkPermissions returns true; otherwise the tap does nothing
        // here.
        if (ClassGlobal.checkPermissions(home)) {
            try {
                home.openCamera(REQUEST_SELFIE);
            } catch (IOException e) {
                Toast.makeText(home, R.string.error_message, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /** The camera's answer: the selfie is in Act_Home.imageStoragePath. */
    void onSelfie(boolean taken) {
        File selfie = new File(Act_Home.imageStoragePath);
        // File.length() is 0 for a missing or empty file, so such a result counts as not taken
        // even when taken is true.
        Act_Home.isSelfieTaken = taken && selfie.length() > 0;
        if (Act_Home.isSelfieTaken) {
            ((ImageView) dialog.findViewById(R.id.ivSelfie)).setImageBitmap(BitmapFactory.decodeFile(selfie.getPath()));
        }
    }

    /**
     * Waits for the app's location broadcast; after locationTryTimeout seconds without one, the
     * last known fix (or none) is broadcast instead, as the other screens do.
     */
    private void waitForLocation() {
        ProgressDialog progress = ClassGlobal.showProgressDialog(home, "Getting your current location..!");
        Handler timeout = new Handler(Looper.getMainLooper());
        // Registered before the timeout is posted and before updates are requested, so no
        // broadcast can arrive unheard. RECEIVER_NOT_EXPORTED limits it to broadcasts from this
        // app.
        ContextCompat.registerReceiver(home, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // On the first broadcast the receiver unregisters itself and cancels the pending
                // fallback, so send runs once per punch. Missing extras default to 0, which send
                // treats as no fix.
                home.unregisterReceiver(this);
                timeout.removeCallbacksAndMessages(null);
                progress.dismiss();
                send(intent.getDoubleExtra("latitude", 0), intent.getDoubleExtra("longitude", 0));
            }
        }, new IntentFilter(Utilities.ACTION_LOCATION_CHANGED), ContextCompat.RECEIVER_NOT_EXPORTED);
        // With the default of 30, the fallback fires after 30 * 1000L = 30000 ms; the long literal
        // keeps the multiplication in long arithmetic.
        int seconds = home.getSharedPreferences("JALDEVAN", Context.MODE_PRIVATE).getInt("locationTryTimeout", 30);
        timeout.postDelayed(() -> {
            Location last = Act_Home.getLocationUsingGoogleApi.getLocation();
            // With no last fix both coordinates are 0, and send then shows the location alert
            // instead of uploading.
            new Utilities(home).broadcastLocation(home, last == null ? 0 : last.getLatitude(), last == null ? 0 : last.getLongitude());
        }, seconds * 1000L);
        // These static counters and the flag are reset before each request, so the location
        // request starts fresh for this punch.
        GetLocationUsingGoogleApi.locationCallCount = 0;
        GetLocationUsingGoogleApi.locationRequestCount = 0;
        GetLocationUsingGoogleApi.checkLocationForCount = true;
        Act_Home.getLocationUsingGoogleApi.mRequestLocationUpdates();
    }

    private void send(double latitude, double longitude) {
        // An exact 0 in either coordinate counts as no location: this is the broadcast default and
        // the fallback with no last fix. In that case nothing is uploaded.
        if (latitude == 0 || longitude == 0) {
            new AlertDialog.Builder(home)
                    .setTitle("Unable to get Current Location.!")
                    .setMessage("Please check your GPS connection, Internet connection or Location Permissions. \nAllow all permissions then restart application and Try Again..!")
                    .setPositiveButton("Ok", null)
                    .show();
            return;
        }
        SharedPreferences prefs = home.getSharedPreferences("JALDEVAN", Context.MODE_PRIVATE);
        Location here = new Location("");
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        // The last punch is read from floats stored by an earlier success; 0 means none has been
        // stored yet.
        Location lastPunch = new Location("");
        lastPunch.setLatitude(prefs.getFloat("lastLatitude", 0));
        lastPunch.setLongitude(prefs.getFloat("lastLongitude", 0));
        GPSTracker tracker = new GPSTracker(home);
        Utilities utilities = new Utilities(home);

        Map<String, RequestBody> parts = new HashMap<>();
        parts.put("user_id", text(prefs.getString("user_id", "")));
        parts.put("in_out_status", text(punchOut ? "2" : "1"));
        parts.put("latitude", text(String.valueOf(latitude)));
        parts.put("longitude", text(String.valueOf(longitude)));
        parts.put("networkLatitude", text(String.valueOf(tracker.getNetworkLatitude())));
        parts.put("networkLongitude", text(String.valueOf(tracker.getNetworkLongitude())));
        parts.put("gpsLatitude", text(String.valueOf(tracker.getGPSLatitude())));
        parts.put("gpsLongitude", text(String.valueOf(tracker.getGPSLongitude())));
        // Without a stored point the ternary promotes int 0 to float, so the text sent is "0.0".
        // Otherwise Location.distanceTo gives the distance from the last punch in metres.
        parts.put("differenceByAndroid", text(String.valueOf(lastPunch.getLatitude() == 0 ? 0 : lastPunch.distanceTo(here))));
        parts.put("locationHistoryString", text(utilities.getLocationRouteHistory()));
        parts.put("geoAddress", text(ClassGlobal.getGeoAddress(home, latitude, longitude, false)));

        ProgressDialog progress = ClassGlobal.showProgressDialog(home, "Wait while loading..!!");
        // The selfie at imageStoragePath goes as the "currentImg" file part next to the text
        // parts.
        MyRetrofit.getRetrofitAPI().addInoutDetailsUpdated(parts, Utils.prepareFilePart(home, "currentImg", Act_Home.imageStoragePath))
                .enqueue(new Callback<BaseRetroResponse<String>>() {
                    @Override
                    public void onResponse(Call<BaseRetroResponse<String>> call, Response<BaseRetroResponse<String>> response) {
                        progress.dismiss();
                        // A null body, as Retrofit gives for an error HTTP status, or a false
                        // status shows the server's message or the generic error. Preferences and
                        // punch state stay unchanged.
                        if (response.body() == null || !response.body().getStatus()) {
                            String message = response.body() != null ? response.body().getMessage() : null;
                            ClassGlobal.showWarningDialog(home, message != null ? message : home.getString(R.string.error_message), null);
                            return;
                        }
                        // Runs only after the server accepts the punch.
                        utilities.truncateDatabase();
                        // commit writes synchronously, so the new isAttend, date (dd-MM-yyyy,
                        // English locale) and coordinates are stored before onPunched runs.
                        prefs.edit().putBoolean("isAttend", !punchOut)
                                .putString("attend_date", new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(new Date()))
                                .putFloat("lastLatitude", (float) latitude)
                                .putFloat("lastLongitude", (float) longitude)
                                .commit();
                        Toast.makeText(home, punchOut ? "You are punched out successfully...!" : "You are punched in successfully...!", Toast.LENGTH_SHORT).show();
                        home.onPunched();
                    }

                    @Override
                    public void onFailure(Call<BaseRetroResponse<String>> call, Throwable t) {
                        progress.dismiss();
                        // Network failure leaves preferences untouched, the same as a rejected
                        // punch.
                        ClassGlobal.showResponseError(home, t, null);
                    }
                });
    }

    /**
     * Wraps each form field as a text/plain part for the multipart map.
     */
    private static RequestBody text(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }
}
