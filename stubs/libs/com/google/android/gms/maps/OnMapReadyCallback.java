/*
 * Stand-in for Google Maps' OnMapReadyCallback (com.google.android.gms.maps needs Google Play
 * services, which this host does not have): told when a map fragment's map can be used.
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
