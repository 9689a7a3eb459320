/*
 * Launches the app with no one signed in and checks that only the visitor dashboard shows. It also
 * checks that the About Us and Contact Us texts saved in SharedPreferencesGlobal match the
 * backend's organization record.
 */
package com.jaldevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.jaldevan.making.activity.Act_Home;
import com.jaldevan.utils.SharedPreferencesGlobal;

import org.junit.Test;

public class StartTest extends AppTest {

    @Test
    public void freshInstallShowsTheVisitorDashboardAndKeepsTheOrganisationPages() {
        Act_Home home = launch();

        assertEquals(View.VISIBLE, home.findViewById(R.id.llDashboardBeforeLogin).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.llDashboardAfterLogin).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.llDashboardFarmerLogin).getVisibility());

        SharedPreferencesGlobal pages = SharedPreferencesGlobal.getInstance(home);
        // The texts arrive after launch, so the test waits until About Us is no longer empty.
        waitUntil(() -> !pages.getAboutUsData().isEmpty());
        assertEquals(backend.store().record("organization").get("organizationAboutUs").getAsString(), pages.getAboutUsData());
        assertEquals(backend.store().record("organization").get("organizationContactUs").getAsString(), pages.getContactUsData());
    }
}
