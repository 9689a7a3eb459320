/*
 * Stand-in for Google Maps' MarkerOptions (com.google.android.gms.maps needs Google Play services,
 * which this host does not have): a marker's point and title. The map draws nothing, so neither is kept.
 */
package com.google.android.gms.maps.model;

public final class MarkerOptions {

    public MarkerOptions position(LatLng position) {
        return this;
    }

    public MarkerOptions title(String title) {
        return this;
    }
}
