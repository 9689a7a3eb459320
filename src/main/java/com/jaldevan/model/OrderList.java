/*
 * One order with header fields (id, number, date, outlet, employee, totals, admin name, address,
 * status) held as strings, plus its line items as OrderDetailList entries. Only the outlet name
 * can be set here.
 */
package com.jaldevan.model;

import java.util.ArrayList;

public class OrderList {
    String fld_order_id,fld_order_no, fld_order_date, fld_outlet_name, fld_emp_id, fld_total_qty, fld_grand_total,fld_adm_name,
    fld_address,fld_status;
    /**
     * Nothing here creates this list, so it stays null until assigned from elsewhere. The getter
     * returns the stored reference, not a copy.
     */
    ArrayList<OrderDetailList> orderDetails;

    public String getFld_order_no() {
        return fld_order_no;
    }

    public String getFld_order_id() {
        return fld_order_id;
    }

    public String getFld_order_date() {
        return fld_order_date;
    }

    public String getFld_emp_id() {
        return fld_emp_id;
    }

    /**
     * The totals are strings, so callers parse them before summing or comparing.
     */
    public String getFld_total_qty() {
        return fld_total_qty;
    }

    public String getFld_grand_total() {
        return fld_grand_total;
    }

    public String getFld_adm_name() {
        return fld_adm_name;
    }

    public String getFld_address() {
        return fld_address;
    }

    public String getFld_outlet_name() {
        return fld_outlet_name;
    }

    /**
     * This is the only setter in the class; every other field is read-only here.
     */
    public void setFld_outlet_name(String fld_outlet_name) {
        this.fld_outlet_name = fld_outlet_name;
    }

    public ArrayList<OrderDetailList> getOrderDetails() {
        return orderDetails;
    }

    public String getFld_status() {
        return fld_status;
    }
}
