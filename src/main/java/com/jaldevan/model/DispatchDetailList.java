/*
 * Holds one product line of a dispatch: order and detail ids, product name, remark, ordered
 * quantity and the quantity actually dispatched.
 */
package com.jaldevan.model;

public class DispatchDetailList {

    String fld_order_id;

    public String getFld_remark() {
        return fld_remark;
    }

    String fld_remark;
    String fld_product_name;
    /**
     * When Gson fills these ints, it accepts JSON numbers or numeric strings and fails on other
     * text. An absent key leaves 0.
     */
    int fld_product_qty;
            int fld_actual_dispatch_qty;
    String fld_details_id;

    public String getFld_details_id() {
        return fld_details_id;
    }

    public String getFld_order_id() {
        return fld_order_id;
    }

    public String getFld_product_name() {
        return fld_product_name;
    }

    public int getFld_product_qty() {
        return fld_product_qty;
    }

    public int getFld_actual_dispatch_qty() {
        return fld_actual_dispatch_qty;
    }
}
