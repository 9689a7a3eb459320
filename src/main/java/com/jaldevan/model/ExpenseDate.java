/*
 * Carries an expense status code and an allowed-day count as plain ints, each with a getter and a
 * setter.
 */
package com.jaldevan.model;

public class ExpenseDate {
    int exp_status;
    public int getExp_status() {
        return exp_status;
    }

    public void setExp_status(int exp_status) {
        this.exp_status = exp_status;
    }
    public int getAllow_day() {
        return allow_day;
    }

    public void setAllow_day(int allow_day) {
        this.allow_day = allow_day;
    }

    int allow_day;
}
