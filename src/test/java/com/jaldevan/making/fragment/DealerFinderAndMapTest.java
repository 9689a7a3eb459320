/*
 * Robolectric tests drive Act_Home through the authorised dealer finder and the Share Location
 * map. Each finder test opens the dealer list card, answers the location permission request by
 * calling the activity's result callback directly, then picks state, district and taluka in that
 * order with select. Select waits for each entry to be listed, because a lower spinner only fills
 * after the pick above it. The assertions read the dealer list's visible texts, the latest toast,
 * the call intent started from a row and the first polyline drawn on the map.
 */
package com.jaldevan.making.fragment;

import static com.jaldevan.making.fragment.DealerVisitTest.LAT;
import static com.jaldevan.making.fragment.DealerVisitTest.LNG;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.ShownMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.jaldevan.AppTest;
import com.jaldevan.R;
import com.jaldevan.making.activity.Act_Home;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The authorised dealer finder, and Share Location's map. */
public class DealerFinderAndMapTest extends AppTest {

    /** Picks the entry once the spinner lists it (a list comes from the server after the pick above it). */
    private static void select(Act_Home home, int id, String entry) {
        Spinner spinner = home.findViewById(id);
        // A one-element array lets the lambda hand out the found index; -1 means the entry is not
        // listed yet, and on duplicates the last match wins.
        int[] at = {-1};
        waitUntil(() -> {
            for (int i = 0; i < spinner.getCount(); i++) {
                if (spinner.getItemAtPosition(i).toString().equals(entry)) {
                    at[0] = i;
                }
            }
            return at[0] >= 0;
        });
        // The position found while waiting is selected, and the main looper is idled so the
        // selection listener runs before the caller continues.
        spinner.setSelection(at[0]);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void visitorFindsTheDealersOfATalukaAndCallsOne() {
        Act_Home home = launch();
        click(home, R.id.cvAuthDealerList);
        // The visitor is asked for the location permission; the updates start once it is granted.
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        // Both requested permissions are granted, and the grant results {0, 0} are
        // PERMISSION_GRANTED for each of them.
        allowLocation(asked.requestedPermissions);
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0, 0});
        // The fix uses DealerVisitTest's outlet coordinates.
        fix(LAT, LNG);
        // The fix reloads the states: every loading dialog closes once they have come.
        waitUntil(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        Spinner states = home.findViewById(R.id.spinner_state_name);
        // Three entries, among them MAHARASHTRA and KARNATAKA, both of which are picked in this
        // test.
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
        // With exactly one row, child 0 is that dealer's row, and its call button must start a
        // dial intent for 9822100002.
        assertEquals(1, dealers.getAdapter().getItemCount());
        dealers.getChildAt(0).findViewById(R.id.ll_add_call).performClick();
        Intent call = shadowOf(home).getNextStartedActivity();
        assertEquals("tel:9822100002", call.getDataString());

        // Taluka and district go back to their prompt entries before the state changes, then
        // Karnataka's chain ends in a taluka with no dealers.
        select(home, R.id.spinner_taluka_name, "Select Taluka *");
        select(home, R.id.spinner_dist_name, "Select District *");
        select(home, R.id.spinner_state_name, "KARNATAKA");
        select(home, R.id.spinner_dist_name, "Belagavi");
        select(home, R.id.spinner_taluka_name, "Athani");
        waitUntil(() -> "No authorised dealer found in this taluka".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, dealers.getAdapter().getItemCount());
    }

    @Test
    public void aVisitorWhoRefusesLocationCanCloseTheWaitAndStillFindDealers() {
        Act_Home home = launch();
        click(home, R.id.cvAuthDealerList);
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        // Grant results {-1, -1} are PERMISSION_DENIED for both permissions, and no fix is ever
        // given.
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{-1, -1});
        Spinner states = home.findViewById(R.id.spinner_state_name);
        // The state list still arrives without location.
        waitUntil(() -> states.getCount() == 3);
        // The first dialog still showing is taken as the wait; get throws, failing the test, if
        // none is shown.
        Dialog waiting = ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).findFirst().get();
        waiting.onBackPressed();
        assertFalse(waiting.isShowing());
        select(home, R.id.spinner_state_name, "MAHARASHTRA");
        select(home, R.id.spinner_dist_name, "Pune");
        select(home, R.id.spinner_taluka_name, "Haveli");
        waitUntil(() -> visibleTexts(home.findViewById(R.id.rv_pin_location)).contains("Krishi Seva Kendra"));
    }

    @Test
    public void shareLocationMapsTheEmployeesFix() {
        Act_Home home = signIn("Employee", "ravi", "ravi@123");
        // Permissions and the fix are in place before the Share Location screen opens.
        DealerVisitTest.gpsOn();
        click(home, R.id.trShareLocation);
        Fragment map = home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // The first line on the map must start at the fix, to within 1e-9 degrees.
        List<LatLng> line = new ShownMap((SupportMapFragment) map.getChildFragmentManager().findFragmentById(R.id.map)).lines().get(0).getPoints();
        assertEquals(LAT, line.get(0).latitude, 1e-9);
        assertEquals(LNG, line.get(0).longitude, 1e-9);
    }
}
