/*
 * Adds outlet code, registration type, address and the contact's mobile number to the DealerName
 * key set. All values are read from JSON into Strings with getters only, and the text form is just
 * the outlet name.
 */
package com.jaldevan.model;

import com.google.gson.annotations.SerializedName;

public class DealerNameReport {

    @SerializedName("fld_code")
    String fld_code;

    /**
     * The Java name drops the fld_ prefix that the JSON key has; getOutlet_id returns it.
     */
    @SerializedName("fld_outlet_id")
    String outlet_id;
    @SerializedName("fld_outlet_name")
    String fld_outlet_name;

    @SerializedName("fld_outlet_person")
    String fld_outlet_person;

    @SerializedName("fld_outlet_state")
    String fld_outlet_state;

    @SerializedName("fld_registration_type")
    String fld_registration_type;

    @SerializedName("fld_outlet_address")
    String fld_outlet_address;

    @SerializedName("fld_outletper_mobile")
    String fld_outletper_mobile;


    public String getFld_outletper_mobile() {
        return fld_outletper_mobile;
    }

    public String getFld_code() {
        return fld_code;
    }

    public String getFld_outlet_address() {
        return fld_outlet_address;
    }

    public String getFld_registration_type() {
        return fld_registration_type;
    }

    @Override
    public String toString() {
        return  fld_outlet_name ;
    }

    public String getFld_outlet_state() {
        return fld_outlet_state;
    }

    public String getOutlet_id() {
        return outlet_id;
    }

    public String getFld_outlet_person() {
        return fld_outlet_person;
    }

    public String getFld_outlet_name() {
        return fld_outlet_name;
    }
}
