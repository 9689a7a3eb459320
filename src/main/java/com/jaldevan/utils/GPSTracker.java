/*
 * Takes one snapshot in the constructor. If fine or coarse location permission is granted, it
 * reads the last known location of the network provider and of the GPS provider. No updates are
 * requested, so the values never change afterwards, and a fresher reading needs a new tracker.
 * Each getter returns that provider's coordinate, or 0 when the provider had no fix.
 */
package com.jaldevan.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

/**
 * The last fix of the network provider and of the GPS provider, each read when the tracker is
 * made; a provider without a fix gives 0.
 */
public class GPSTracker {

    private final boolean canGetLocation;
    private Location networkLocation;
    private Location gpsLocation;

    @SuppressLint("MissingPermission")
    public GPSTracker(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Either permission is enough; with neither, both lookups are skipped and both locations
        // stay null.
        boolean permitted = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if (permitted) {
            networkLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            gpsLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        }
        // True when at least one provider had a fix; it is computed once here and never
        // recomputed.
        canGetLocation = networkLocation != null || gpsLocation != null;
    }

    public boolean canGetLocation() {
        return canGetLocation;
    }

    public double getNetworkLatitude() {
        // 0 stands for no network fix; canGetLocation separates that from a real 0 coordinate.
        return networkLocation == null ? 0 : networkLocation.getLatitude();
    }

    public double getNetworkLongitude() {
        return networkLocation == null ? 0 : networkLocation.getLongitude();
    }

    public double getGPSLatitude() {
        // Same rule as the network getters: 0 when GPS had no last fix.
        return gpsLocation == null ? 0 : gpsLocation.getLatitude();
    }

    public double getGPSLongitude() {
        return gpsLocation == null ? 0 : gpsLocation.getLongitude();
    }
}
