/*
 * Gson model for an account number and account type. toString returns only the account number, so
 * text renderings leave out the type and show null when no number was parsed.
 */
package com.jaldevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BankAccountDetails {

    @SerializedName("fld_acc_no")
    @Expose
    private String fldAccNo;
    @SerializedName("fld_acc_type")
    @Expose
    private String fldAccType;

    public String getFldAccNo() {
        return fldAccNo;
    }

    @Override
    public String toString() {
        return fldAccNo;
    }

    public void setFldAccNo(String fldAccNo) {
        this.fldAccNo = fldAccNo;
    }

    public String getFldAccType() {
        return fldAccType;
    }

    public void setFldAccType(String fldAccType) {
        this.fldAccType = fldAccType;
    }


}
