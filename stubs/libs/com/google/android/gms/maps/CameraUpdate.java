/*
 * Stand-in for Google Maps' CameraUpdate (com.google.android.gms.maps needs Google Play services,
 * which this host does not have): a camera move. Nothing is drawn, so it keeps no place.
 */
package com.google.android.gms.maps;

public final class CameraUpdate {

    CameraUpdate() {
    }
}
