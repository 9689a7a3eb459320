/*
 * Stand-in for Google Maps' CameraUpdate (com.google.android.gms.maps needs Google Play services,
 * which this host does not have): where a camera move goes, either a point (with a zoom level when
 * one is given) or an area (the padding is not kept: nothing is drawn).
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {

    final LatLng target;
    final Float zoom;
    final LatLngBounds bounds;

    CameraUpdate(LatLng target, Float zoom, LatLngBounds bounds) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
    }
}
