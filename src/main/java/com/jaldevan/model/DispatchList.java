/*
 * Describes one dispatch order: ids, order number and date, outlet name, status, transport and
 * driver details, quantity totals and its list of DispatchDetailList lines. Status is the only
 * field with a setter; every other field is read through a getter.
 */
package com.jaldevan.model;

import java.util.ArrayList;

public class DispatchList {

    String fld_dispatch_order_id;
    String fld_order_id;
    String fld_order_no;


    public int getFld_total_qty() {
        return fld_total_qty;
    }

    public int getFld_total_dispatch_qty() {
        return fld_total_dispatch_qty;
    }

    /**
     * These totals are ints while fld_remaining_dispatch_qty is a String, so comparing the
     * remaining quantity with them needs a parse first.
     */
    int fld_total_qty;
    int fld_total_dispatch_qty;

    public ArrayList<DispatchDetailList> getDispatchDetails() {
        return dispatchDetails;
    }

    /**
     * Null when the source has no dispatchDetails key. The getter returns this same list, so
     * changes made through it alter this object.
     */
    ArrayList<DispatchDetailList> dispatchDetails;

    public String getFld_dispatch_order_id() {
        return fld_dispatch_order_id;
    }

    public String getFld_order_id() {
        return fld_order_id;
    }

    public String getFld_order_no() {
        return fld_order_no;
    }

    public String getFld_order_date() {
        return fld_order_date;
    }

    public String getFld_outlet_name() {
        return fld_outlet_name;
    }

    public String getFld_status() {
        return fld_status;
    }

    public void setFld_status(String fld_status) {
        this.fld_status = fld_status;
    }

    String fld_order_date;

    public String getFld_transportation_type() {
        return fld_transportation_type;
    }

    String fld_outlet_name;
    String fld_status;

    public String getFld_driver_name() {
        return fld_driver_name;
    }

    public String getFld_driver_mno() {
        return fld_driver_mno;
    }

    public String getFld_vehicle_no() {
        return fld_vehicle_no;
    }

    public String getFld_remaining_dispatch_qty() {
        return fld_remaining_dispatch_qty;
    }

    String fld_transportation_type;


    String fld_driver_name;
    String fld_driver_mno;
    String fld_vehicle_no;

    public String getFld_transportation_name() {
        return fld_transportation_name;
    }

    String fld_transportation_name;
    String fld_remaining_dispatch_qty;


}
