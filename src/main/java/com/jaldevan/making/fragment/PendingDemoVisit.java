/*
 * Holds five strings that Gson reads from the snake_case JSON keys named in each @SerializedName.
 * Each value is read back through a plain getter. There are no setters, so values change only
 * through parsing or by writing the public fields directly.
 */
package com.jaldevan.making.fragment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PendingDemoVisit {
    @SerializedName("fld_farmer")
    @Expose
    public String fldFarmer;

    public String getFldFarmer() {
        return fldFarmer;
    }

    @SerializedName("fld_followup_date")
    @Expose
    public String fldFollowupDate;

    public String getFldFollowupDate() {
        return fldFollowupDate;
    }


    @SerializedName("fld_crop_name")
    @Expose
    public String fldCropName;

    public String getFldCropName() {
        return fldCropName;
    }

    @SerializedName("fld_adm_name")
    @Expose
    public String fldAdmName;

    public String getFldAdmName() {
        return fldAdmName;
    }


    @SerializedName("fld_plot_status")
    @Expose
    public String fldPlotStatus;

    public String getFldPlotStatus() {
        return fldPlotStatus;
    }


}
