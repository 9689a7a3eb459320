/*
 * Holds one bank name; toString returns that name, or null when it is unset.
 */
package com.jaldevan.model;

public class Bank {


    String fld_bank_name;

    public String getFld_bank_name() {
        return fld_bank_name;
    }


    @Override
    public String toString() {
        return fld_bank_name;
    }
}
