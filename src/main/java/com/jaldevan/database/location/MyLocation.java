package com.jaldevan.database.location;

import android.location.Location;

/**
 * A fix as the app stores and sends it: a LocationData row taken from an android Location. Gson
 * writes its fields (id, latitude, longitude, time, accuracy, address, distance) as the JSON keys.
 */
public class MyLocation extends LocationData {

    public MyLocation() {
    }

    public MyLocation(Location location) {
        setLatitude(location.getLatitude());
        setLongitude(location.getLongitude());
        setTime(location.getTime());
        setAccuracy(String.valueOf(location.getAccuracy()));
    }
}
