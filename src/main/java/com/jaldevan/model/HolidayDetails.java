/*
 * Gson model of one holiday entry: id, description and date, all strings bound to the
 * fld_holiday_id, fld_holy_desc and fld_hdate keys.
 */
package com.jaldevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HolidayDetails {

    @SerializedName("fld_holiday_id")
    @Expose
    private String fld_holiday_id;
    @SerializedName("fld_holy_desc")
    @Expose
    private String fld_holy_desc;
    /**
     * The date stays as the server's text, since nothing here parses it, and a missing key leaves
     * it null.
     */
    @SerializedName("fld_hdate")
    @Expose
    private String fld_hdate;

    public String getFld_holiday_id() {
        return fld_holiday_id;
    }

    public void setFld_holiday_id(String fld_holiday_id) {
        this.fld_holiday_id = fld_holiday_id;
    }

    public String getFld_holy_desc() {
        return fld_holy_desc;
    }

    public void setFld_holy_desc(String fld_holy_desc) {
        this.fld_holy_desc = fld_holy_desc;
    }

    public String getFld_hdate() {
        return fld_hdate;
    }

    public void setFld_hdate(String fld_hdate) {
        this.fld_hdate = fld_hdate;
    }

}
