/*
 * Farmer product points entry mapped from JSON by Gson: points record id, farmer id, points,
 * product details id, date, time, product name, packing and unit. Every field is a string with a
 * plain getter and setter.
 */
package com.jaldevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductListModel {

    @SerializedName("fld_farmer_product_points_id")
    @Expose
    private String fldFarmerProductPointsId;
    @SerializedName("fld_farmer_id")
    @Expose
    private String fldFarmerId;
    /**
     * The points value is a string, so callers must parse it before summing.
     */
    @SerializedName("fld_no_of_points")
    @Expose
    private String fldNoOfPoints;
    @SerializedName("fld_product_details_id")
    @Expose
    private String fldProductDetailsId;
    @SerializedName("fld_date")
    @Expose
    private String fldDate;

    @SerializedName("fld_product_name")
    @Expose
    private String fldProductName;

    /**
     * This accessor appears before its field's declaration, which Java allows. Field order within
     * the class does not affect how Gson maps keys.
     */
    public String getFld_time() {
        return fld_time;
    }

    public void setFld_time(String fld_time) {
        this.fld_time = fld_time;
    }

    /**
     * fld_time keeps the same name as its JSON key, unlike the camelCase fields above, and date
     * and time arrive as separate strings.
     */
    @SerializedName("fld_time")
    @Expose
    private String fld_time;

    @SerializedName("fld_packing")
    @Expose
    private String fld_packing;

    public String getFld_packing() {
        return fld_packing;
    }

    public void setFld_packing(String fld_packing) {
        this.fld_packing = fld_packing;
    }

    public String getFld_unit() {
        return fld_unit;
    }

    public void setFld_unit(String fld_unit) {
        this.fld_unit = fld_unit;
    }

    /**
     * Like fld_packing, this field is declared after its accessors and keeps its JSON key name.
     */
    @SerializedName("fld_unit")
    @Expose
    private String fld_unit;

    public String getFldFarmerProductPointsId() {
        return fldFarmerProductPointsId;
    }

    public void setFldFarmerProductPointsId(String fldFarmerProductPointsId) {
        this.fldFarmerProductPointsId = fldFarmerProductPointsId;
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

    public String getFldProductDetailsId() {
        return fldProductDetailsId;
    }

    public void setFldProductDetailsId(String fldProductDetailsId) {
        this.fldProductDetailsId = fldProductDetailsId;
    }

    public String getFldDate() {
        return fldDate;
    }

    public void setFldDate(String fldDate) {
        this.fldDate = fldDate;
    }

    public String getFldProductName() {
        return fldProductName;
    }

    public void setFldProductName(String fldProductName) {
        this.fldProductName = fldProductName;
    }

}
