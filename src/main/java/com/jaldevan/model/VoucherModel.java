/*
 * Holds one redemption record for a farmer (points, amount, date, time and a coupon scan value),
 * all kept as strings bound from snake_case JSON keys through @SerializedName.
 * AdapterRedeemPointList reads the points, date, time and amount for each row, and it expects the
 * date as yyyy-MM-dd. A key missing from the JSON leaves its field null.
 */
package com.jaldevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VoucherModel {

    @SerializedName("fld_farmer_redeem_details_id")
    @Expose
    private String fldFarmerRedeemDetailsId;
    @SerializedName("fld_farmer_id")
    @Expose
    private String fldFarmerId;
    /**
     * Points and amount stay as received text and are shown without number formatting.
     */
    @SerializedName("fld_no_of_points")
    @Expose
    private String fldNoOfPoints;
    @SerializedName("fld_amount")
    @Expose
    private String fldAmount;
    /**
     * The adapter parses this as yyyy-MM-dd and shows it as dd-MM-yyyy, or shows the raw text if
     * parsing fails.
     */
    @SerializedName("fld_date")
    @Expose
    private String fld_date;

    @SerializedName("fld_coupen_scan")
    @Expose
    private String fld_coupen_scan;

    public String getFld_coupen_scan() {
        return fld_coupen_scan;
    }

    public void setFld_coupen_scan(String fld_coupen_scan) {
        this.fld_coupen_scan = fld_coupen_scan;
    }

    public String getFld_date() {
        return fld_date;
    }

    public void setFld_date(String fld_date) {
        this.fld_date = fld_date;
    }

    public String getFld_time() {
        return fld_time;
    }

    public void setFld_time(String fld_time) {
        this.fld_time = fld_time;
    }

    /**
     * This field is declared after its accessors, but field order has no effect on Gson's key
     * mapping.
     */
    @SerializedName("fld_time")
    @Expose
    private String fld_time;
    public String getFldFarmerRedeemDetailsId() {
        return fldFarmerRedeemDetailsId;
    }

    public void setFldFarmerRedeemDetailsId(String fldFarmerRedeemDetailsId) {
        this.fldFarmerRedeemDetailsId = fldFarmerRedeemDetailsId;
    }

    public String getFldFarmerId() {
        return fldFarmerId;
    }

    public void setFldFarmerId(String fldFarmerId) {
        this.fldFarmerId = fldFarmerId;
    }

    public String getFldNoOfPoints() {
        return fldNoOfPoints;
    }

    public void setFldNoOfPoints(String fldNoOfPoints) {
        this.fldNoOfPoints = fldNoOfPoints;
    }

    public String getFldAmount() {
        return fldAmount;
    }

    public void setFldAmount(String fldAmount) {
        this.fldAmount = fldAmount;
    }

}
