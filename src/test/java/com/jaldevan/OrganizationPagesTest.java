/*
 * Checks that the drawer rows and the login screen's rules row open a web view showing exactly the
 * texts held in the fake backend's "organization" record. Each test first waits until the rules
 * text has reached the shared preferences, and only then clicks.
 */
package com.jaldevan;

import static org.junit.Assert.assertEquals;


import com.jaldevan.making.activity.Act_Home;
import com.jaldevan.utils.SharedPreferencesGlobal;

import org.junit.Test;


public class OrganizationPagesTest extends AppTest {

    private static String organization(String key) {
        return backend.store().record("organization").get(key).getAsString();
    }

    private Act_Home launchWithPages() {
        Act_Home home = launch();
        // Polls until the stored rules text is non-empty, which is taken as the sign that the
        // organisation's pages have arrived.
        waitUntil(() -> !SharedPreferencesGlobal.getInstance(home).getRulesAndRegulation().isEmpty());
        return home;
    }

    @Test
    public void drawerRowsShowTheOrganisationsPages() {
        Act_Home home = launchWithPages();

        click(home, R.id.tr_about_us);
        assertEquals(organization("organizationAboutUs"), shownPage(home.findViewById(R.id.webview)));
        // Popping the page goes back to the drawer, so the next row can be clicked.
        home.getSupportFragmentManager().popBackStackImmediate();

        click(home, R.id.cvContactUs);
        assertEquals(organization("organizationContactUs"), shownPage(home.findViewById(R.id.webview)));
        home.getSupportFragmentManager().popBackStackImmediate();

        click(home, R.id.tr_createCompanyPleadge);
        assertEquals(organization("organizationPledge"), shownPage(home.findViewById(R.id.webview)));
    }

    @Test
    public void loginScreenOpensTheRules() {
        launchWithPages();
        Act_Home home = openLogin("Employee");

        click(home, R.id.ll_rules_and_regulation);

        assertEquals(organization("organizationRulesAndRegulation"), shownPage(home.findViewById(R.id.webview)));
    }
}
