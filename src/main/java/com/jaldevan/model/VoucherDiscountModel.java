/*
 * Carries two messages read from the JSON keys "Dealer_sms" and "Farmer_sms". @SerializedName maps
 * those keys onto the camel-case fields, and @Expose keeps them when Gson runs in expose-only
 * mode.
 */
package com.jaldevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VoucherDiscountModel {

    @SerializedName("Dealer_sms")
    @Expose
    private String dealerSms;
    @SerializedName("Farmer_sms")
    @Expose
    private String farmerSms;

    public String getDealerSms() {
        return dealerSms;
    }

    public void setDealerSms(String dealerSms) {
        this.dealerSms = dealerSms;
    }

    public String getFarmerSms() {
        return farmerSms;
    }

    public void setFarmerSms(String farmerSms) {
        this.farmerSms = farmerSms;
    }

}
