package com.jaldevan.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationSettingsStatusCodes;

/**
 * Location updates for a form that submits once a fix is good enough: each fix goes to the
 * listener and to the app's location source, which counts the fixes and sends the
 * ON_LOCATION_CHANGED broadcast the form waits for.
 */
public class MyLocationHelper implements LocationListener {

    public interface LocationUpdateListener {
        void onStartLoc();

        void onUpdateLoc(Location location);

        void onFailureLoc(Exception e);
    }

    private final LocationUpdateListener listener;
    private final LocationManager locationManager;
    private final GetLocationUsingGoogleApi locationSource;

    public MyLocationHelper(Context context, LocationUpdateListener listener) {
        this.listener = listener;
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        this.locationSource = new GetLocationUsingGoogleApi(context, null);
    }

    public MyLocationHelper(Context context, LocationUpdateListener listener, boolean unused) {
        this(context, listener);
    }

    /**
     * Starts updates; without a location permission or provider the listener gets the settings
     * failure (CommonUtil.handleOnLocationFailure reads its status code).
     */
    @SuppressLint("MissingPermission")
    public void requestLocationUpdate() {
        listener.onStartLoc();
        if (!locationSource.canGetLocation()) {
            listener.onFailureLoc(new ApiException(new Status(LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE)));
            return;
        }
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (locationManager.isProviderEnabled(provider)) {
                locationManager.requestLocationUpdates(provider, 1000, 0, this, Looper.getMainLooper());
            }
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        listener.onUpdateLoc(location);
        locationSource.onLocationChanged(location);
        if (!GetLocationUsingGoogleApi.checkLocationForCount) {
            locationManager.removeUpdates(this);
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
