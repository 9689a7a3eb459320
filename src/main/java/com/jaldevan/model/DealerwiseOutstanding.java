/*
 * Holds per-dealer totals (dealer id, outlet name, total paid and dispatched amount) as Strings
 * read only through getters.
 */
package com.jaldevan.model;

public class DealerwiseOutstanding {

    String fld_dealer_id;

    public String getDispatchAmount() {
        return dispatchAmount;
    }

    public String getTotalPaid() {
        return totalPaid;
    }

    String totalPaid;
    String dispatchAmount;
    String fld_outlet_name;

    public String getFld_dealer_id() {
        return fld_dealer_id;
    }

    public String getFld_outlet_name() {
        return fld_outlet_name;
    }
}
