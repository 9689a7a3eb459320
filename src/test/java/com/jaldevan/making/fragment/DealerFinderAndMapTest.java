package com.jaldevan.making.fragment;

import static com.jaldevan.making.fragment.DealerVisitTest.LAT;
import static com.jaldevan.making.fragment.DealerVisitTest.LNG;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.ShownMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;
import com.jaldevan.AppTest;
import com.jaldevan.R;
import com.jaldevan.making.activity.Act_Home;
import com.jaldevan.making.activity.MapsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** The authorised dealer finder, and the maps. */
public class DealerFinderAndMapTest extends AppTest {

    /** Picks the entry once the spinner lists it (a list comes from the server after the pick above it). */
    private static void select(Act_Home home, int id, String entry) {
        Spinner spinner = home.findViewById(id);
        int[] at = {-1};
        waitUntil(() -> {
            for (int i = 0; i < spinner.getCount(); i++) {
                if (spinner.getItemAtPosition(i).toString().equals(entry)) {
                    at[0] = i;
                }
            }
            return at[0] >= 0;
        });
        spinner.setSelection(at[0]);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void visitorFindsTheDealersOfATalukaAndCallsOne() {
        DealerVisitTest.gpsOn();
        Act_Home home = launch();
        click(home, R.id.cvAuthDealerList);
        fix(LAT, LNG);
        // The fix reloads the states: every loading dialog closes once they have come.
        waitUntil(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        Spinner states = home.findViewById(R.id.spinner_state_name);
        assertEquals(3, states.getCount());
        select(home, R.id.spinner_state_name, "MAHARASHTRA");
        select(home, R.id.spinner_dist_name, "Pune");
        select(home, R.id.spinner_taluka_name, "Haveli");
        RecyclerView dealers = home.findViewById(R.id.rv_pin_location);
        waitUntil(() -> visibleTexts(dealers).contains("Krishi Seva Kendra"));
        assertTrue(visibleTexts(dealers).contains("9822100001"));

        // Another taluka shows its own dealers only.
        select(home, R.id.spinner_taluka_name, "Baramati");
        waitUntil(() -> visibleTexts(dealers).contains("Shetkari Agro Centre"));
        assertEquals(1, dealers.getAdapter().getItemCount());
        dealers.getChildAt(0).findViewById(R.id.ll_add_call).performClick();
        Intent call = shadowOf(home).getNextStartedActivity();
        assertEquals("tel:9822100002", call.getDataString());

        select(home, R.id.spinner_taluka_name, "Select Taluka *");
        select(home, R.id.spinner_dist_name, "Select District *");
        select(home, R.id.spinner_state_name, "KARNATAKA");
        select(home, R.id.spinner_dist_name, "Belagavi");
        select(home, R.id.spinner_taluka_name, "Athani");
        waitUntil(() -> "No authorised dealer found in this taluka".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, dealers.getAdapter().getItemCount());
    }

    private static ShownMap map(Fragment host) {
        return new ShownMap((SupportMapFragment) host.getChildFragmentManager().findFragmentById(R.id.map));
    }

    private static List<LatLng> points(PolylineOptions line) {
        return line.getPoints();
    }

    private static void assertPoint(double latitude, double longitude, LatLng point) {
        assertEquals(latitude, point.latitude, 1e-9);
        assertEquals(longitude, point.longitude, 1e-9);
    }

    @Test
    public void mapsShowTheRouteOrPointTheyAreGiven() {
        Act_Home home = signIn("Employee", "ravi", "ravi@123");
        click(home, R.id.cvShareLocation);
        ShownMap shown = map(home.getSupportFragmentManager().findFragmentById(R.id.content_frame));
        assertEquals(2, shown.markers().size());
        assertEquals(1, shown.lines().size());

        // Given the employee's and a dealer's point: a red line joins them, the camera frames both.
        Map_Fragment route = new Map_Fragment();
        Bundle points = new Bundle();
        points.putDouble("latitude", LAT);
        points.putDouble("longitude", LNG);
        points.putDouble("dealerLat", 18.1517);
        points.putDouble("dealerLong", 74.5777);
        route.setArguments(points);
        home.openScreen(route);
        shadowOf(Looper.getMainLooper()).idle();
        shown = map(route);
        PolylineOptions line = shown.lines().get(0);
        assertEquals(0xFFFF0000, line.getColor());
        assertPoint(LAT, LNG, points(line).get(0));
        assertPoint(18.1517, 74.5777, points(line).get(1));
        assertPoint(18.1517, LNG, shown.camera()[0]);
        assertPoint(LAT, 74.5777, shown.camera()[1]);

        // A tap leaves one marker there, titled with its point.
        shown.tap(new LatLng(18.52, 73.85));
        assertEquals(1, shown.markers().size());
        assertEquals("18.52 : 73.85", shown.markers().get(0).getTitle());
        assertEquals(0, shown.lines().size());

        // The maps screen starts at its point, zoom 12.
        MapsActivity maps = Robolectric.buildActivity(MapsActivity.class).setup().get();
        ShownMap start = new ShownMap((SupportMapFragment) maps.getSupportFragmentManager().findFragmentById(R.id.map));
        assertPoint(19.997454, 73.789803, start.markers().get(0).getPosition());
        assertEquals(Arrays.asList(12f), Arrays.asList(start.zoom()));
    }
}
