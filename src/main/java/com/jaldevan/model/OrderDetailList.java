/*
 * Read-only line item of an order: detail and product ids, packing, unit, image path, product and
 * category names, quantity and amount. All are strings.
 */
package com.jaldevan.model;

public class OrderDetailList {
    /**
     * Quantity and amount are strings, so callers must parse them before doing arithmetic. No
     * constructor or setter here assigns any of these fields.
     */
    String fld_details_id,fld_product_id,fld_packing,fld_unit,
            fld_product_path,fld_product_name,fld_category_name, fld_product_qty,fld_product_amt;

    /**
     * Reads fld_details_id, so the getter name and the field name differ.
     */
    public String getFld_order_details_id() {
        return fld_details_id;
    }

    public String getFld_product_id() {
        return fld_product_id;
    }

    /**
     * Reads fld_product_qty, so the quantity is exposed as getFld_qty.
     */
    public String getFld_qty() {
        return fld_product_qty;
    }

    public String getFld_product_amt() {
        return fld_product_amt;
    }

    public String getFld_product_name() {
        return fld_product_name;
    }

    public String getFld_product_path() {
        return fld_product_path;
    }

    public String getFld_packing() {
        return fld_packing;
    }

    public String getFld_unit() {
        return fld_unit;
    }

    public String getFld_category_name() {
        return fld_category_name;
    }
}
