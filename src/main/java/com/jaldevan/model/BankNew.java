/*
 * Pairs a Gson-mapped bank id with a bank name that toString returns. The name has no setter and
 * is filled by matching the field name fld_bank_name.
 */
package com.jaldevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BankNew {


    @SerializedName("fld_bank_id")
    @Expose
    private String fldBankId;

    String fld_bank_name;

    public String getFld_bank_name() {
        return fld_bank_name;
    }


    @Override
    public String toString() {
        return fld_bank_name;
    }

    public String getFldBankId() {
        return fldBankId;
    }

    public void setFldBankId(String fldBankId) {
        this.fldBankId = fldBankId;
    }
}
