/*
 * Stand-in for Google Maps' LatLngBounds (com.google.android.gms.maps needs Google Play services,
 * which this host does not have): the box around the points it was built from. The map draws
 * nothing, so the box is not kept.
 */
package com.google.android.gms.maps.model;

public final class LatLngBounds {

    private LatLngBounds() {
    }

    public static final class Builder {

        public Builder include(LatLng point) {
            return this;
        }

        public LatLngBounds build() {
            return new LatLngBounds();
        }
    }
}
