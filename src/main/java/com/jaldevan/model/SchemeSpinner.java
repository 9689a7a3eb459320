/*
 * Gson-mapped record for a scheme: its id, start date, end date and a combined date-range label.
 * Every value is a String taken from JSON. toString returns the combined label, so any list that
 * shows this object through toString shows that range text.
 */
package com.jaldevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SchemeSpinner {
    @SerializedName("fld_scheme_id")
    @Expose
    private String fldSchemeId;
    @SerializedName("fld_from_date")
    @Expose
    private String fldFromDate;
    @SerializedName("fld_to_date")
    @Expose
    private String fldToDate;
    /**
     * The combined label comes from its own JSON key and is not built here from the from and to
     * dates, so nothing keeps it consistent with them.
     */
    @SerializedName("from_date_to_date")
    @Expose
    private String fromDateToDate;

    public String getFromDateToDate() {
        return fromDateToDate;
    }

    public void setFromDateToDate(String fromDateToDate) {
        this.fromDateToDate = fromDateToDate;
    }

    public String getFldSchemeId() {
        return fldSchemeId;
    }

    public void setFldSchemeId(String fldSchemeId) {
        this.fldSchemeId = fldSchemeId;
    }

    public String getFldFromDate() {
        return fldFromDate;
    }

    public void setFldFromDate(String fldFromDate) {
        this.fldFromDate = fldFromDate;
    }

    public String getFldToDate() {
        return fldToDate;
    }

    public void setFldToDate(String fldToDate) {
        this.fldToDate = fldToDate;
    }

    /**
     * Returns the label as received, which is null when the JSON lacked from_date_to_date.
     */
    @Override
    public String toString() {
        return fromDateToDate;
    }
}
