/*
 * Holds one daily in/out transaction mapped from JSON by Gson, with date and time kept as separate
 * strings, and joins them into a Date on request. Being Serializable lets instances pass through
 * Java serialization.
 */
package com.jaldevan.model;

import com.jaldevan.utils.DateTimeUtils;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

public class ModelDailyTrans implements Serializable {
    @SerializedName("fld_daily_tran_id")
    private String fldDailyTranId;
    @SerializedName("fld_date")
    private String fldDate;
    @SerializedName("fld_time")
    private String fldTime;
    @SerializedName("fld_in_out_status")
    private String fldInOutStatus;

    public String getFldStartingKm() {
        return fldStartingKm;
    }

    public void setFldStartingKm(String fldStartingKm) {
        this.fldStartingKm = fldStartingKm;
    }

    @SerializedName("fld_starting_km")
    private String fldStartingKm;

    public ModelDailyTrans() {

    }

    public String getFldDailyTranId() {
        return fldDailyTranId;
    }

    public void setFldDailyTranId(String fldDailyTranId) {
        this.fldDailyTranId = fldDailyTranId;
    }

    public String getFldDate() {
        return fldDate;
    }

    public void setFldDate(String fldDate) {
        this.fldDate = fldDate;
    }

    public String getFldTime() {
        return fldTime;
    }

    public void setFldTime(String fldTime) {
        this.fldTime = fldTime;
    }

    public String getFldInOutStatus() {
        return fldInOutStatus;
    }

    public void setFldInOutStatus(String fldInOutStatus) {
        this.fldInOutStatus = fldInOutStatus;
    }

    /**
     * Joins date and time with a space and parses the result with a 12-hour pattern, so fldTime
     * needs an AM/PM marker, as in 09:15:00 AM. A 24-hour value such as 17:15:00 without the
     * marker does not fit the pattern, and what comes back then depends on DateTimeUtils.
     */
    public Date getInPunchTime() {
        return DateTimeUtils.getDateFromStringNew("yyyy-MM-dd hh:mm:ss a", fldDate + " " + fldTime);
    }
}
