package com.google.android.gms.maps;

import com.google.android.gms.maps.model.PolylineOptions;

import java.util.List;

/** What the map stand-in of a map fragment holds. */
public final class ShownMap {

    private final GoogleMap map;

    public ShownMap(SupportMapFragment fragment) {
        map = fragment.map;
    }

    public List<PolylineOptions> lines() {
        return map.polylines;
    }
}
