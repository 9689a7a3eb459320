/*
 * Gson-mapped record for one points slab: its id, point count, per-point rate and total amount,
 * all as strings from JSON. Nothing here computes the total from points and rate, so the total is
 * whatever the server sent. @Expose takes effect only when the Gson instance excludes fields
 * without it.
 */
package com.jaldevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SlabModel {
    @SerializedName("fld_slab_id")
    @Expose
    private String fldSlabId;
    @SerializedName("fld_points")
    @Expose
    private String fldPoints;
    /**
     * Rate per point as a String; callers must parse it before doing arithmetic.
     */
    @SerializedName("fld_per_point_rate")
    @Expose
    private String fldPerPointRate;
    /**
     * Uses an underscore name unlike its siblings, but Gson binds it by the annotation value.
     */
    @SerializedName("total_amount")
    @Expose
    private String total_amount;

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public String getFldSlabId() {
        return fldSlabId;
    }

    public void setFldSlabId(String fldSlabId) {
        this.fldSlabId = fldSlabId;
    }

    public String getFldPoints() {
        return fldPoints;
    }

    public void setFldPoints(String fldPoints) {
        this.fldPoints = fldPoints;
    }

    public String getFldPerPointRate() {
        return fldPerPointRate;
    }

    public void setFldPerPointRate(String fldPerPointRate) {
        this.fldPerPointRate = fldPerPointRate;
    }

}
