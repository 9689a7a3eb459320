/*
 * Maps one license image record from JSON through Gson, binding each field to a key of the same
 * name. Plain accessors expose the fields and return null for any key the payload lacked.
 */
package com.jaldevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LicenseImageDetails {

    @SerializedName("fld_license_id")
    @Expose
    private String fld_license_id;

    /**
     * The path is kept exactly as received; this class neither resolves nor validates it.
     */
    @SerializedName("fld_license_path")
    @Expose
    private String fld_license_path;

    @SerializedName("fld_license_title")
    @Expose
    private String fld_license_title;

    @SerializedName("fld_license_description")
    @Expose
    private String fld_license_description;


    /**
     * The type is free text, so telling license kinds apart means comparing strings in calling
     * code.
     */
    @SerializedName("fld_license_type")
    @Expose
    private String fld_license_type;

    public String getFld_license_id() {
        return fld_license_id;
    }

    public void setFld_license_id(String fld_license_id) {
        this.fld_license_id = fld_license_id;
    }

    public String getFld_license_path() {
        return fld_license_path;
    }

    public void setFld_license_path(String fld_license_path) {
        this.fld_license_path = fld_license_path;
    }

    public String getFld_license_title() {
        return fld_license_title;
    }

    public void setFld_license_title(String fld_license_title) {
        this.fld_license_title = fld_license_title;
    }

    public String getFld_license_description() {
        return fld_license_description;
    }

    public void setFld_license_description(String fld_license_description) {
        this.fld_license_description = fld_license_description;
    }

    public String getFld_license_type() {
        return fld_license_type;
    }

    public void setFld_license_type(String fld_license_type) {
        this.fld_license_type = fld_license_type;
    }

}
