/*
 * Gson-mapped record for a spray type, with its id and name as strings. toString returns the name
 * so list displays show it.
 */
package com.jaldevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SprayType {
    @SerializedName("fld_spray_type_id")
    @Expose
    private String fldSprayTypeId;
    @SerializedName("fld_spray_type")
    @Expose
    private String fldSprayType;

    public String getFldSprayTypeId() {
        return fldSprayTypeId;
    }

    public void setFldSprayTypeId(String fldSprayTypeId) {
        this.fldSprayTypeId = fldSprayTypeId;
    }

    public String getFldSprayType() {
        return fldSprayType;
    }

    public void setFldSprayType(String fldSprayType) {
        this.fldSprayType = fldSprayType;
    }

    /**
     * Returns the name as received, which is null when the JSON lacked fld_spray_type.
     */
    @Override
    public String toString() {
        return fldSprayType;
    }
}
