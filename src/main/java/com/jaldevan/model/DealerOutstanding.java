/*
 * Holds one order's outstanding figures (id, number, date, order amount, total paid, dispatched
 * amount) as Strings with getters only.
 */
package com.jaldevan.model;

public class DealerOutstanding {

    String fld_order_id;
    String fld_order_no;

    public String getDispatchAmount() {
        return dispatchAmount;
    }

    public String getTotalPaid() {
        return totalPaid;
    }

    String fld_order_date;
    /**
     * Amounts are text, so arithmetic such as order amount minus total paid needs parsing first.
     */
    String orderAmount;
    String totalPaid;
    String dispatchAmount;

    public String getFld_order_id() {
        return fld_order_id;
    }

    public String getFld_order_no() {
        return fld_order_no;
    }

    public String getFld_order_date() {
        return fld_order_date;
    }

    public String getOrderAmount() {
        return orderAmount;
    }
}
