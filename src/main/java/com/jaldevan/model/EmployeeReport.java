/*
 * Holds one activity entry from an employee report (activity name, farmer name, outlet name and
 * time), with the activity name as its text form.
 */
package com.jaldevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EmployeeReport {

    @SerializedName("fld_activity_name")
    @Expose
    private String fldActivityName;
    /**
     * Typed Object, so Gson picks the Java type from the JSON value: a string becomes a String, a
     * number a Double, an object a map, and null stays null. Callers must check the type before
     * casting.
     */
    @SerializedName("fld_farmer_name")
    @Expose
    private Object fldFarmerName;
    @SerializedName("fld_outlet_name")
    @Expose
    private String fldOutletName;

    @SerializedName("fld_time")
    @Expose
    private String fld_time;

    public String getFld_time() {
        return fld_time;
    }

    public void setFld_time(String fld_time) {
        this.fld_time = fld_time;
    }

    public String getFldActivityName() {
        return fldActivityName;
    }

    @Override
    public String toString() {
        return  fldActivityName;
    }
    public void setFldActivityName(String fldActivityName) {
        this.fldActivityName = fldActivityName;
    }

    public Object getFldFarmerName() {
        return fldFarmerName;
    }

    public void setFldFarmerName(Object fldFarmerName) {
        this.fldFarmerName = fldFarmerName;
    }

    public String getFldOutletName() {
        return fldOutletName;
    }

    public void setFldOutletName(String fldOutletName) {
        this.fldOutletName = fldOutletName;
    }

}
