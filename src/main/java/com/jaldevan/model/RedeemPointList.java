/*
 * Gson-mapped record for one paid-amount or redemption entry: its id, outlet name, date, time,
 * amount and number of points. Every value is a String copied as is from the JSON key named in its
 * @SerializedName, and nothing is parsed, checked or derived. @Expose takes effect only when the
 * Gson instance excludes fields without it.
 */
package com.jaldevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RedeemPointList {

    /**
     * Maps JSON key fld_dealer_farmer_paid_amount_id; a key missing from the response leaves the
     * field null.
     */
    @SerializedName("fld_dealer_farmer_paid_amount_id")
    @Expose
    private String fldDealerFarmerPaidAmountId;
    @SerializedName("fld_outlet_name")
    @Expose
    private String fldOutletName;
    /**
     * Date and time arrive as two separate strings, and no date parsing happens here, so their
     * format is whatever the server sends.
     */
    @SerializedName("fld_date")
    @Expose
    private String fldDate;
    @SerializedName("fld_time")
    @Expose
    private String fldTime;
    /**
     * Amount and points stay strings, so callers that do arithmetic must parse them and handle
     * null or non-numeric text.
     */
    @SerializedName("fld_amount")
    @Expose
    private String fldAmount;
    @SerializedName("fld_no_of_points")
    @Expose
    private String fldNoOfPoints;

    public String getFldDealerFarmerPaidAmountId() {
        return fldDealerFarmerPaidAmountId;
    }

    public void setFldDealerFarmerPaidAmountId(String fldDealerFarmerPaidAmountId) {
        this.fldDealerFarmerPaidAmountId = fldDealerFarmerPaidAmountId;
    }

    public String getFldOutletName() {
        return fldOutletName;
    }

    public void setFldOutletName(String fldOutletName) {
        this.fldOutletName = fldOutletName;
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

    public String getFldAmount() {
        return fldAmount;
    }

    public void setFldAmount(String fldAmount) {
        this.fldAmount = fldAmount;
    }

    public String getFldNoOfPoints() {
        return fldNoOfPoints;
    }

    public void setFldNoOfPoints(String fldNoOfPoints) {
        this.fldNoOfPoints = fldNoOfPoints;
    }

}
