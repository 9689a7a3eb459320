/*
 * Stand-in for Google Maps' GoogleMap (com.google.android.gms.maps needs Google Play services,
 * which this host does not have): keeps the lines it is given; it draws nothing, so markers,
 * camera moves and taps go nowhere.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    final List<PolylineOptions> polylines = new ArrayList<>();

    GoogleMap() {
    }

    public void addMarker(MarkerOptions options) {
    }

    public void addPolyline(PolylineOptions options) {
        polylines.add(options);
    }

    /** Removes every line. */
    public void clear() {
        polylines.clear();
    }

    public void animateCamera(CameraUpdate update) {
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
    }
}
