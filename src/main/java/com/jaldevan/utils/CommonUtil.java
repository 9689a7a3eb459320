/*
 * Location storage, handling of location-settings failures, and device root detection.
 * saveLocationInDb(Location) works out the distance from the last stored row, gets an address from
 * ClassGlobal and inserts a MyLocation through LocationRepository. The MyLocation overload
 * rebuilds a Location and delegates, so both paths share the punched-in gate. isDeviceRooted
 * chains three independent checks.
 */
package com.jaldevan.utils;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.jaldevan.ClassGlobal;
import com.jaldevan.database.location.LocationRepository;
import com.jaldevan.database.location.MyLocation;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationSettingsStatusCodes;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

public class CommonUtil {
    private final static String TAG = "CommonUtil";

    public static void saveLocationInDb(Context mContext, Location location) {
        // Skips saving when there is no location or the user is not punched in.
        if (location == null || !ClassGlobal.isInPunched(mContext)) {
            return;
        }
        // Stays 0 when no earlier row exists, so a first location is stored with distance "0.0".
        float distance = 0;
        MyLocation oldLocation = LocationRepository.getInstance(mContext).getLastLocation();
        if (oldLocation != null) {
            Location prev = new Location("old_location");
            prev.setLatitude(oldLocation.getLatitude());
            prev.setLongitude(oldLocation.getLongitude());
            // distanceTo gives metres along the earth's surface, e.g. 12.5f, stored below as
            // "12.5".
            distance = location.distanceTo(prev);
        }
        // The address is looked up before the insert, so the row is written with its address
        // filled in.
        String address = ClassGlobal.getGeoAddress(mContext, location.getLatitude(), location.getLongitude());

        MyLocation myLocation = new MyLocation(location);
        myLocation.setAddress(address);
        myLocation.setDistance(String.valueOf(distance));
        LocationRepository.getInstance(mContext).insertLocation(myLocation);
    }

    public static void handleOnLocationFailure(final Activity mContext, Exception e) {
        // e must be an ApiException; any other type throws ClassCastException to the caller.
        int statusCode = ((ApiException) e).getStatusCode();
        switch (statusCode) {
            // The cast to ResolvableApiException and the launch are both inside the try, so their
            // failures are only logged.
            case CommonStatusCodes.RESOLUTION_REQUIRED: {
                Log.i(TAG, "locationSettingsRequest: dialog positive clicked");
                try {
                    // Show the dialog by calling startResolutionForResult(), and check the
                    // result in onActivityResult().
                    ResolvableApiException rae = (ResolvableApiException) e;
                    rae.startResolutionForResult(mContext, 214);
                } catch (Exception sie) {
                    Log.i(TAG, "Unable to Execute Request" + e);
                }
                break;
            }
            // This case cannot be resolved in-app and is only logged; any other status code does
            // nothing.
            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE: {
                String errorMessage = "Location Settings are Inadequate, and Cannot be fixed here. Fix in Settings";
                Log.i(TAG, errorMessage);
                break;
            }
        }
    }

    /**
     * Returns true when any of three checks succeeds: a test-keys build tag, an su binary at a
     * listed path, or `which su` printing a line.
     */
    public static boolean isDeviceRooted() {
        // Short-circuit order runs the cheap tag check first and starts a process only if both
        // earlier checks fail.
        return hasTestKeysBuild() || hasSuBinary() || whichFindsSu();
    }

    private static boolean hasTestKeysBuild() {
        String buildTags = Build.TAGS;
        // A null tag string counts as not rooted.
        return buildTags != null && buildTags.contains("test-keys");
    }

    private static boolean hasSuBinary() {
        // Finding any one of these paths is enough to return true.
        String[] paths = {"/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su", "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su",
                "/system/bin/failsafe/su", "/data/local/su", "/su/bin/su"};
        for (String path : paths) {
            if (new File(path).exists()) return true;
        }
        return false;
    }

    private static boolean whichFindsSu() {
        Process process = null;
        try {
            // Any output line means which found su; a missing binary or other Throwable gives
            // false, and finally destroys the process either way.
            process = Runtime.getRuntime().exec(new String[]{"/system/xbin/which", "su"});
            BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
            return in.readLine() != null;
        } catch (Throwable t) {
            return false;
        } finally {
            if (process != null) process.destroy();
        }
    }

    /**
     * Rebuilds a Location from a stored row, so it goes through the same punched-in check,
     * distance and address steps.
     */
    public static void saveLocationInDb(Context context, MyLocation myLocation) {
        Location location = new Location("old_location");
        location.setLatitude(myLocation.getLatitude());
        location.setLongitude(myLocation.getLongitude());
        location.setTime(myLocation.getTime());
        // Accuracy is stored as text; a non-numeric value throws NumberFormatException and a null
        // one NullPointerException, both to the caller.
        location.setAccuracy(Float.parseFloat(myLocation.getAccuracy()));
        location.setExtras(new Bundle());
        saveLocationInDb(context, location);
    }
}
