package com.jaldevan.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * The app's location source. It keeps the latest fix from the device's location providers and,
 * while a screen waits for a fix (checkLocationForCount), sends the
 * "com.jaldevan.ON_LOCATION_CHANGED" broadcast once enough fixes have come in
 * (MIN_LOCATION_CHECK_COUNT) and the latest one is accurate to MIN_LOCATION_RADIUS metres.
 */
public class GetLocationUsingGoogleApi implements LocationListener {

    /** Update requests made since the waiting screen reset the counters. */
    public static int locationRequestCount = 0;
    /** Fixes received since the waiting screen reset the counters. */
    public static int locationCallCount = 0;
    /** True while a screen waits for the broadcast. */
    public static boolean checkLocationForCount = false;
    /** Accuracy in metres a fix needs before it is broadcast; 0 accepts any. Set at sign-in. */
    public static int MIN_LOCATION_RADIUS = 0;
    /** Fixes to receive before one is broadcast. Set at sign-in. */
    public static int MIN_LOCATION_CHECK_COUNT = 1;
    /** Request code of the location permission that mRequestLocationUpdates asks for. */
    public static final int REQUEST_LOCATION_PERMISSION = 1001;

    private final Context context;
    private final Activity activity;
    private final LocationManager locationManager;
    private Location location;

    public GetLocationUsingGoogleApi(Context context, Activity activity) {
        this.context = context.getApplicationContext();
        this.activity = activity;
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        readLastKnownLocation();
    }

    private boolean hasPermission() {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    private boolean isEnabled(String provider) {
        try {
            return locationManager.isProviderEnabled(provider);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @SuppressLint("MissingPermission")
    private void readLastKnownLocation() {
        if (!hasPermission()) {
            return;
        }
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            Location last = locationManager.getLastKnownLocation(provider);
            if (last != null && (location == null || last.getTime() > location.getTime())) {
                location = last;
            }
        }
    }

    /** The latest fix, or null when none has come in yet. */
    public Location getLocation() {
        if (location == null) {
            readLastKnownLocation();
        }
        return location;
    }

    /** True when a location permission is granted and a provider is on. */
    public boolean canGetLocation() {
        return hasPermission() && (isEnabled(LocationManager.GPS_PROVIDER) || isEnabled(LocationManager.NETWORK_PROVIDER));
    }

    /**
     * Starts updates from every provider that is on; each fix goes through onLocationChanged.
     * Without a location permission it asks for one first (as Fragment_Login does).
     */
    @SuppressLint("MissingPermission")
    public void mRequestLocationUpdates() {
        if (!hasPermission()) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_LOCATION_PERMISSION);
            return;
        }
        locationRequestCount++;
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (isEnabled(provider)) {
                locationManager.requestLocationUpdates(provider, 1000, 0, this, Looper.getMainLooper());
            }
        }
    }

    /** Starts the updates once the permission that mRequestLocationUpdates asked for is granted. */
    public void onRequestPermissionsResult(int requestCode) {
        if (requestCode == REQUEST_LOCATION_PERMISSION && hasPermission()) {
            mRequestLocationUpdates();
        }
    }

    /**
     * True when GPS is on. Turning it on takes the system settings here, which the caller offers
     * when this returns false.
     */
    public boolean enableGps(Activity activity, int requestCode) {
        return isEnabled(LocationManager.GPS_PROVIDER);
    }

    @Override
    public void onLocationChanged(Location newLocation) {
        location = newLocation;
        // Stored as route history when the employee is punched in; Room and the geocoder stay off
        // the main thread.
        App.getExecutorService().execute(() -> CommonUtil.saveLocationInDb(context, newLocation));
        locationCallCount++;
        boolean accurate = MIN_LOCATION_RADIUS <= 0 || !newLocation.hasAccuracy() || newLocation.getAccuracy() <= MIN_LOCATION_RADIUS;
        if (checkLocationForCount && locationCallCount >= MIN_LOCATION_CHECK_COUNT && accurate) {
            checkLocationForCount = false;
            locationManager.removeUpdates(this);
            new Utilities(context).broadcastLocation(context, newLocation.getLatitude(), newLocation.getLongitude());
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
