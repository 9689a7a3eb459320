/*
 * Static helpers for the location code. They store and read a boolean flag in the default
 * SharedPreferences that records whether location updates are being requested, and they supply
 * fixed notification text.
 */
package com.jaldevan.location;

import android.content.Context;
import android.location.Location;
import android.preference.PreferenceManager;

public class Common {
    public static void setRequestingLocationUpdates(Context context, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putBoolean(KEY_REQUESTING_LOCATION_UPDATES, value)
                .apply();
    }

    public static boolean requestingLocationUpdates(Context context) {
        // Returns false when the flag has never been written.
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean(KEY_REQUESTING_LOCATION_UPDATES, false);
    }

    public static String getLocationText(Location mLocation) {
        // A null location gives the fixed welcome text; otherwise, latitude 12.5 and longitude
        // 77.25 format as "(12.5, 77.25)".
        return mLocation == null ? "Welcome To 2131886115" :
                "(" + mLocation.getLatitude() + ", " + mLocation.getLongitude() + ")";
    }

    public static CharSequence getNotificationTitle() {
        return "2131886115";
    }

    public static final String KEY_REQUESTING_LOCATION_UPDATES = "LocationUpdates";
}
