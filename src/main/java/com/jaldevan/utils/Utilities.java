package com.jaldevan.utils;

import android.content.Context;
import android.content.Intent;

/**
 * Location helpers shared by the screens that wait for a fix.
 */
public class Utilities {

    public static final String ACTION_LOCATION_CHANGED = "com.jaldevan.ON_LOCATION_CHANGED";

    private final Context context;

    public Utilities(Context context) {
        this.context = context;
    }

    /** Tells the waiting screens (receivers of ON_LOCATION_CHANGED) where the device is. */
    public void broadcastLocation(Context context, double latitude, double longitude) {
        Intent intent = new Intent(ACTION_LOCATION_CHANGED);
        intent.setPackage(context.getPackageName());
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        context.sendBroadcast(intent);
    }
}
