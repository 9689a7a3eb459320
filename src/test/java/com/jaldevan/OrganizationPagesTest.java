package com.jaldevan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.util.Base64;
import android.webkit.WebView;

import com.jaldevan.making.activity.Act_Home;
import com.jaldevan.utils.SharedPreferencesGlobal;

import org.junit.Test;

import java.nio.charset.StandardCharsets;

public class OrganizationPagesTest extends AppTest {

    private static String organization(String key) {
        return backend.store().record("organization").get(key).getAsString();
    }

    /** The HTML the screen's web view was given (the screens send it Base64-encoded). */
    private static String shownPage(Act_Home home) {
        WebView webView = home.findViewById(R.id.webview);
        return new String(Base64.decode(shadowOf(webView).getLastLoadData().data, Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    private Act_Home launchWithPages() {
        Act_Home home = launch();
        waitUntil(() -> !SharedPreferencesGlobal.getInstance(home).getRulesAndRegulation().isEmpty());
        return home;
    }

    @Test
    public void drawerRowsShowTheOrganisationsPages() {
        Act_Home home = launchWithPages();

        click(home, R.id.tr_about_us);
        assertEquals(organization("organizationAboutUs"), shownPage(home));
        home.getSupportFragmentManager().popBackStackImmediate();

        click(home, R.id.cvContactUs);
        assertEquals(organization("organizationContactUs"), shownPage(home));
        home.getSupportFragmentManager().popBackStackImmediate();

        click(home, R.id.tr_createCompanyPleadge);
        assertEquals(organization("organizationPledge"), shownPage(home));
    }

    @Test
    public void loginScreenOpensTheRules() {
        launchWithPages();
        Act_Home home = openLogin("Employee");

        click(home, R.id.ll_rules_and_regulation);

        assertEquals(organization("organizationRulesAndRegulation"), shownPage(home));
    }
}
