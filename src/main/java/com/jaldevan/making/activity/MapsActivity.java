/*
 * Shows a Google map from the R.id.map support fragment. When the map is ready, it centres on a
 * fixed coordinate at zoom 12 with an untitled marker and installs a tap handler. Each tap clears
 * all markers, moves the camera to the tapped point and drops a marker titled with its
 * coordinates. It then reverse-geocodes that point and logs the first address line. mMap is only
 * assigned in onMapReady, and setMarker depends on it being set.
 */
package com.jaldevan.making.activity;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.jaldevan.R;
import com.jaldevan.databinding.ActivityMapsBinding;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class MapsActivity extends FragmentActivity implements OnMapReadyCallback {

    private GoogleMap mMap;
    private ActivityMapsBinding binding;
    private Location location;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityMapsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // onMapReady is called back later, so mMap stays null until then.
        mapFragment.getMapAsync(this);
    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        if (mMap == null) {
            Log.e("MapsActivity", "Map is null - Map not available");
        } else {
            setMarker();
            LatLng latLng = new LatLng(19.997454,73.789803);
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(latLng);
            // Zoom level 12 frames the fixed point. This first marker has no title, unlike the
            // markers placed on tap.
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(19.997454,73.789803), 12));
            mMap.addMarker(markerOptions);
        }
    }

    private void setMarker() {
        mMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                MarkerOptions markerOptions = new MarkerOptions();

                markerOptions.position(latLng);
                // The title is the raw doubles, for example "19.997454 : 73.789803".
                markerOptions.title(latLng.latitude + " : "+latLng.longitude);
                // Clearing removes every marker, including the initial one, so at most one tapped
                // marker is shown.
                mMap.clear();

                mMap.animateCamera(CameraUpdateFactory.newLatLng(latLng));
                mMap.addMarker(markerOptions);

                Geocoder geocoder = new Geocoder(MapsActivity.this, Locale.getDefault());

                try {

                     // This overload of getFromLocation blocks, so the lookup runs on the main
                     // thread inside the click. It asks for at most one result.
                     List<Address> addresses = geocoder.getFromLocation(latLng.latitude,latLng.longitude,1);

                    if(addresses != null && addresses.size() > 0) {

                        String address = addresses.get(0).getAddressLine(0);
                        Log.e("Address",address);

                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
