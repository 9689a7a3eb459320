/*
 * Uses the same four outlet fields and JSON keys as DealerName, but its text form is the outlet
 * name alone.
 */
package com.jaldevan.model;

import com.google.gson.annotations.SerializedName;

public class DealerNameNew {

    @SerializedName("fld_outlet_id")
    String outlet_id;
    @SerializedName("fld_outlet_name")
    String fld_outlet_name;

    @SerializedName("fld_outlet_person")
    String fld_outlet_person;

    @SerializedName("fld_outlet_state")
    String fld_outlet_state;

    /**
     * Returns the field itself, so the result is null when the JSON had no fld_outlet_name.
     */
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
