/*
 * Pairs a state id with a name, filled by Gson from fld_state_id and fld_name or built through the
 * constructor.
 */
package com.jaldevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModelOFormState {
    @SerializedName("fld_state_id")
    @Expose
    private String fld_state_id;
    @SerializedName("fld_name")
    @Expose
    private String fld_name;


    /**
     * Arguments map by position: the first becomes fld_state_id, the second fld_name.
     */
    public ModelOFormState(String state_id, String state_name) {
        super();
        this.fld_state_id = state_id;
        this.fld_name = state_name;
    }


    public String getFld_state_id() {
        return fld_state_id;
    }

    public void setFld_state_id(String fld_state_id) {
        this.fld_state_id = fld_state_id;
    }

    public String getFld_name() {
        return fld_name;
    }

    public void setFld_name(String fld_name) {
        this.fld_name = fld_name;
    }

    /**
     * Anything rendering this object through toString shows only the name, or null if unset.
     */
    @Override
    public String toString() {

        return fld_name;
    }

}
