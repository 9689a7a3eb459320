/*
 * Wraps one private preferences file in string setters and getters, each pair sharing a key
 * constant. Every getInstance call makes a new wrapper, but all of them read and write the same
 * file, so a value saved through one is seen by the others.
 */
package com.jaldevan.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The organisation's pages (home, about us, contact us, pledge, rules, O-form, how to redeem
 * points) and emergency number as fetched at start, kept for the screens that show them.
 */
public class SharedPreferencesGlobal {

    /**
     * Name of the preferences file; renaming it or any key below leaves values saved earlier
     * unreachable.
     */
    private static final String PREFS_NAME = "JALDEVAN_ORGANIZATION";
    private static final String ABOUT_US = "aboutUs";
    private static final String CONTACT_US = "contactUs";
    private static final String HOME = "home";
    private static final String COMPANY_PLEDGE = "companyPledge";
    private static final String O_FORM = "oForm";
    private static final String RULES_AND_REGULATION = "rulesAndRegulation";
    private static final String EMERGENCY_CALL_NO = "emergencyCallNo";
    private static final String HOW_TO_REDEEM = "howToRedeem";

    private final SharedPreferences preferences;

    private SharedPreferencesGlobal(Context context) {
        // The application context keeps the wrapper from holding on to an activity.
        preferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** Android keeps one preferences object per file, so each instance reads the same store. */
    public static SharedPreferencesGlobal getInstance(Context context) {
        return new SharedPreferencesGlobal(context);
    }

    private void save(String key, String value) {
        // apply returns at once: later getters see the value immediately, while the write to disk
        // happens in the background.
        preferences.edit().putString(key, value).apply();
    }

    public void saveAboutUsData(String value) {
        save(ABOUT_US, value);
    }

    public void saveContactUsData(String value) {
        save(CONTACT_US, value);
    }

    public void saveHomeData(String value) {
        save(HOME, value);
    }

    public void saveCompanyPledge(String value) {
        save(COMPANY_PLEDGE, value);
    }

    public void saveOForm(String value) {
        save(O_FORM, value);
    }

    public void saveRulesAndRegulation(String value) {
        save(RULES_AND_REGULATION, value);
    }

    /**
     * Stores the emergency number under the same scheme; it is read back with getEmergencyCallNo.
     */
    public void organizationEmergencyCallNo(String value) {
        save(EMERGENCY_CALL_NO, value);
    }

    public void saveHowToRedeem(String value) {
        save(HOW_TO_REDEEM, value);
    }

    public String getAboutUsData() {
        // Each getter returns an empty string for a key that was never saved.
        return preferences.getString(ABOUT_US, "");
    }

    public String getContactUsData() {
        return preferences.getString(CONTACT_US, "");
    }

    public String getHomeData() {
        return preferences.getString(HOME, "");
    }

    public String getCompanyPledge() {
        return preferences.getString(COMPANY_PLEDGE, "");
    }

    public String getRulesAndRegulation() {
        return preferences.getString(RULES_AND_REGULATION, "");
    }

    public String getEmergencyCallNo() {
        return preferences.getString(EMERGENCY_CALL_NO, "");
    }

    public String getHowToRedeem() {
        return preferences.getString(HOW_TO_REDEEM, "");
    }
}
