/*
 * Gson model of a farmer's points: redeemed and balance counts as Integer, and the total as an
 * untyped Object.
 */
package com.jaldevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FarmerTotalPointModel {

    @SerializedName("Redeem_points")
    @Expose
    private Integer Redeem_points;
    @SerializedName("Balance_points")
    @Expose
    private Integer balancePoints;
    /**
     * Typed Object, so Gson keeps whatever JSON type arrives. By default a number becomes a
     * Double, so 120 reads back as 120.0, and a string stays a String, so callers must check the
     * type before use.
     */
    @SerializedName("total_points")
    @Expose
    private Object totalPoints;

    public Integer getRedeem_points() {
        return Redeem_points;
    }

    public void setRedeem_points(Integer redeem_points) {
        Redeem_points = redeem_points;
    }

    public Integer getBalancePoints() {
        return balancePoints;
    }

    public void setBalancePoints(Integer balancePoints) {
        this.balancePoints = balancePoints;
    }

    public Object getTotalPoints() {
        return totalPoints;
    }

    public void setTotalPoints(Object totalPoints) {
        this.totalPoints = totalPoints;
    }


}
