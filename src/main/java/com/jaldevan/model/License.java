/*
 * Bundles a license's id, name, image reference and state name as text, with plain getters and
 * setters that store each value as given, null included.
 */
package com.jaldevan.model;

public class License {

    String fld_license_id;
    String fld_license_name;
    /**
     * Holds whatever image string is set; nothing here checks whether it is a URL, a path or
     * encoded data.
     */
    String fld_image;
    String fld_state_name;

    public String getFld_license_id() {
        return fld_license_id;
    }

    public void setFld_license_id(String fld_license_id) {
        this.fld_license_id = fld_license_id;
    }

    public String getFld_license_name() {
        return fld_license_name;
    }

    public void setFld_license_name(String fld_license_name) {
        this.fld_license_name = fld_license_name;
    }

    public String getFld_image() {
        return fld_image;
    }

    public void setFld_image(String fld_image) {
        this.fld_image = fld_image;
    }

    public String getFld_state_name() {
        return fld_state_name;
    }

    public void setFld_state_name(String fld_state_name) {
        this.fld_state_name = fld_state_name;
    }
}
