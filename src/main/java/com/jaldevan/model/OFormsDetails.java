/*
 * Holds a contact person's name, mobile number and email. Gson maps them to and from JSON keys
 * that match the field names.
 */
package com.jaldevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OFormsDetails {
    @Expose
    @SerializedName("fld_contact_person_name")
    private String fld_contact_person_name;
    @Expose
    @SerializedName("fld_contact_person_mob_no")
    private String fld_contact_person_mob_no;

    @Expose
    @SerializedName("fld_contact_person_email")
    private String fld_contact_person_email;

    public String getFld_contact_person_name() {
        return fld_contact_person_name;
    }

    public void setFld_contact_person_name(String fld_contact_person_name) {
        this.fld_contact_person_name = fld_contact_person_name;
    }

    /**
     * The mobile number is held as a String, so leading zeros or a plus sign survive unchanged,
     * and nothing checks its format.
     */
    public String getFld_contact_person_mob_no() {
        return fld_contact_person_mob_no;
    }

    public void setFld_contact_person_mob_no(String fld_contact_person_mob_no) {
        this.fld_contact_person_mob_no = fld_contact_person_mob_no;
    }

    public String getFld_contact_person_email() {
        return fld_contact_person_email;
    }

    public void setFld_contact_person_email(String fld_contact_person_email) {
        this.fld_contact_person_email = fld_contact_person_email;
    }
}
