/*
 * Holds three strings with no setters, so they are written only by reflection or by code in this
 * package.
 */
package com.jaldevan.model;

public class WebviewData {
    String fld_contact_us;
    String fld_about_us;
    String fld_home;

    public String getFld_contact_us() {
        return fld_contact_us;
    }

    public String getFld_about_us() {
        return fld_about_us;
    }

    public String getFld_home() {
        return fld_home;
    }
}
