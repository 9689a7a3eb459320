package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.List;

/** What the map stand-in of a map fragment holds, and a tap on it. */
public final class ShownMap {

    private final GoogleMap map;

    public ShownMap(SupportMapFragment fragment) {
        map = fragment.map;
    }

    public List<MarkerOptions> markers() {
        return map.markers;
    }

    public List<PolylineOptions> lines() {
        return map.polylines;
    }

    /** Where the camera went: its point, or the south-west and north-east corners of its area. */
    public LatLng[] camera() {
        CameraUpdate camera = map.camera;
        return camera.bounds != null ? new LatLng[]{camera.bounds.southwest, camera.bounds.northeast} : new LatLng[]{camera.target};
    }

    public Float zoom() {
        return map.camera.zoom;
    }

    public void tap(LatLng point) {
        map.clickListener.onMapClick(point);
    }
}
