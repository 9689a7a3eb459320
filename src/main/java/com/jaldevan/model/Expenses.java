/*
 * Read-only record of one day's expense claim: travel mode, place visited, per-category amounts,
 * daily totals, approved amount, status and date, all kept as strings. Only on_map_kilometer has a
 * setter, so the other fields are filled by same-package code or by reflection, such as a JSON
 * mapper that matches keys to these exact field names.
 */
package com.jaldevan.model;

public class Expenses {
    /**
     * With no annotations, a name-based mapper depends on the field spelling, so renaming any
     * field here changes the key it expects.
     */
    String fld_travelling_mode;
    String fld_visited_place;

    public String getFld_daily_tot_paid() {
        return fld_daily_tot_paid;
    }

    /**
     * Amounts arrive and stay as text, so a caller that sums or compares them must parse each one
     * and handle null or non-numeric values.
     */
    String fld_daily_tot_paid;

    public String getFld_approve_amount() {
        return fld_approve_amount;
    }

    String fld_approve_amount;

    public String getFld_daily_tot() {
        return fld_daily_tot;
    }

    String fld_daily_tot;

    public String getFld_status() {
        return fld_status;
    }

    String fld_status;

    public String getFld_travelling_expenses() {
        return fld_travelling_expenses;
    }

    String fld_travelling_expenses;

    public String getFld_local_convenience() {
        return fld_local_convenience;
    }

    String fld_local_convenience;

    public String getFld_daily_allowance() {
        return fld_daily_allowance;
    }

    String fld_daily_allowance;

    public String getFld_boarding_expenses() {
        return fld_boarding_expenses;
    }

    String fld_boarding_expenses;

    public String getFld_lodging_expenses() {
        return fld_lodging_expenses;
    }

    String fld_lodging_expenses;

    public String getFld_postage() {
        return fld_postage;
    }

    String fld_postage;

    public String getFld_internet_expenses() {
        return fld_internet_expenses;
    }

    String fld_internet_expenses;

    public String getFld_miscellaneous_expenses() {
        return fld_miscellaneous_expenses;
    }

    String fld_miscellaneous_expenses;

    public String getFld_expense_date() {
        return fld_expense_date;
    }

    String fld_expense_date;


    public String getFld_travelling_mode() {
        return fld_travelling_mode;
    }

    public String getFld_visited_place() {
        return fld_visited_place;
    }

    public String getOn_map_kilometer() {
        return on_map_kilometer;
    }

    public void setOn_map_kilometer(String on_map_kilometer) {
        this.on_map_kilometer = on_map_kilometer;
    }

    /**
     * The only field that can be changed after the object is built, through the setter above.
     */
    String on_map_kilometer;
}
