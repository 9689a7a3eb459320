package com.jaldevan.making.fragment;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.jaldevan.R;
import com.jaldevan.utils.App;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Draws a line from a given point to a fixed second point, frames both points, and places a marker
 * where the user taps.
 */
public class Map_Fragment extends Fragment implements OnMapReadyCallback {

    private View rootView;
    private GoogleMap mMap;

    /**
     * These are boxed so that null can mean no arguments were given. onMapReady then falls back to
     * built-in coordinates.
     */
    Double OldLatittude,OldLongittude;
    Double dealerOldLatittude,dealerOldLongittude;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_map_updated, container, false);
        initMap();
        return rootView;
    }

    private void initMap() {

        Bundle bundle_frag = getArguments();
        if( bundle_frag != null){
            // A missing key reads as 0.0, not null. So once any arguments bundle exists, the
            // fallback in onMapReady never applies.
            OldLatittude = bundle_frag.getDouble("latitude", 0.0);
            OldLongittude = bundle_frag.getDouble("longitude", 0.0);
            dealerOldLatittude = bundle_frag.getDouble("dealerLat", 0.0);
            dealerOldLongittude = bundle_frag.getDouble("dealerLong", 0.0);
        }

        // Obtain the map fragment and get notified when the map is ready to be used.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager()
                .findFragmentById(R.id.map);
        // With no fragment of id map in the layout, getMapAsync is never called and onMapReady
        // never runs.
        if (mapFragment != null) {
            mapFragment.getMapAsync(this);
        }
    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // The tap listener is attached before the initial markers and line are drawn. A later tap
        // clears all of them.
        setMarker();

        // Set latitude and longitude values


        double latittude = OldLatittude!=null? OldLatittude.doubleValue(): 19.997454;
        double longittude = OldLongittude!=null? OldLongittude.doubleValue(): 73.789803;

        LatLng point1 = new LatLng(latittude, longittude);
        // The same fixed numbers are repeated in distanceBetween below, so both places must change
        // together.
        LatLng point2 = new LatLng(19.997440, 73.721283);

        // Set up markers at the specified points
        MarkerOptions marker1 = new MarkerOptions().position(point1).title(String.valueOf(point1));
        MarkerOptions marker2 = new MarkerOptions().position(point2).title(String.valueOf(point2));

        // Add markers to the map
        mMap.addMarker(marker1);
        mMap.addMarker(marker2);

        // Draw a polyline connecting the points
        PolylineOptions polyline = new PolylineOptions()
                .add(point1, point2)
                .width(5) // Optional: Set the width of the polyline
                .color(0xFFFF0000); // Optional: Set the color of the polyline
        mMap.addPolyline(polyline);

        // The bounds hold both endpoints, so the camera frames the whole line.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(point1);
        builder.include(point2);
        LatLngBounds bounds = builder.build();

        // Padding is in pixels and keeps the markers off the map edges.
        int padding = 100; // Padding around the bounds
        CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, padding);

        // Animate the camera to the bounds
        mMap.animateCamera(cu);

        // The Location class provides a helper method for calculating distances
        float[] results = new float[1];
        // results[0] is in metres, so dividing by 1000 gives kilometres; 6200 m logs as 6.2.
        Location.distanceBetween(latittude, longittude, 19.997440, 73.721283, results);

        Log.d("Distance", "Distance between points: " + results[0] / 1000 + " kilometers");
    }

    private void setMarker(){
        mMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // lets place a marker on the map
                MarkerOptions markerOptions = new MarkerOptions();
                // Set marker position
                markerOptions.position(latLng);
                // Set marker title
                markerOptions.title(latLng.latitude + " : " + latLng.longitude);
                // removing all markers from the Google map.
                mMap.clear();
                // animating to the touched position
                mMap. animateCamera(CameraUpdateFactory. newLatLng(latLng));
                // placing a marker on the touched position
                mMap.addMarker(markerOptions);
                // Uses the device's default locale, so address lines come back in that language.
                Geocoder geocoder = new Geocoder(getActivity(), Locale.getDefault());
                // The lookup goes over the network, so it runs off the main thread.
                App.getExecutorService().execute(() -> {
                    try {
                        // At most one result is requested. A null or empty list leaves only the marker
                        // and logs nothing.
                        List<Address> addresses = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1);
                        if (addresses != null && addresses.size() > 0) {
                            Address address = addresses.get(0);
                            String currentAddress = address.getAddressLine(0);
                            Log.e("Address",currentAddress);
                        }
                    } catch (IOException e) {
                        // Thrown when the geocoding service can't be reached. The marker placed above
                        // stays on the map.
                        e.printStackTrace();
                    }
                });
            }
        });
    }

}
