/*
 * Maps one dealer outlet from JSON keys to its id, name, contact person and state. Its text form
 * is the name followed by the person in parentheses.
 */
package com.jaldevan.model;

import com.google.gson.annotations.SerializedName;

public class DealerName {

    @SerializedName("fld_outlet_id")
    String outlet_id;
    @SerializedName("fld_outlet_name")
    String fld_outlet_name;

    @SerializedName("fld_outlet_person")
    String fld_outlet_person;

    @SerializedName("fld_outlet_state")
    String fld_outlet_state;

    /**
     * For name "A" and person "B" this yields "A ( B )"; a missing value prints as the text null.
     */
    @Override
    public String toString() {
        return  fld_outlet_name + " ( " + fld_outlet_person+" )";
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
