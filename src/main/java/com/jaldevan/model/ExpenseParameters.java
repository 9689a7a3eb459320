/*
 * Holds one expense entry for Gson: an expense id and name, an amount, and an attached image given
 * as a name plus a Base64 string.
 */
package com.jaldevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExpenseParameters {
    @SerializedName("fld_exp_id")
    @Expose
    private String fldExpId;
    @SerializedName("fld_exp_name")
    @Expose
    private String fldExpName;
    private double Amount;
    private String fldImageBase64;
    @SerializedName("fldImageName")
    @Expose
    private String fldImageName;

    public String getFldImageBase64() {
        return fldImageBase64;
    }

    public void setFldImageBase64(String fldImageBase64) {
        this.fldImageBase64 = fldImageBase64;
    }

    public String getFldImageName() {
        return fldImageName;
    }

    public void setFldImageName(String fldImageName) {
        this.fldImageName = fldImageName;
    }


    public String getFldExpId() {
        return fldExpId;
    }

    public void setFldExpId(String fldExpId) {
        this.fldExpId = fldExpId;
    }

    public String getFldExpName() {
        return fldExpName;
    }

    public void setFldExpName(String fldExpName) {
        this.fldExpName = fldExpName;
    }

    public double getAmount() {
        return Amount;
    }

    public void setAmount(double amount) {
        Amount = amount;
    }
}
