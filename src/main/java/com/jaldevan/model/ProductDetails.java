/*
 * Product packing variant with its id, quantity, unit, GST, rates, MRP and units per case, plus
 * mutable quantity, totalQuantity and totalAmount for a selection.
 */
package com.jaldevan.model;

public class ProductDetails {
    long fld_product_details_id;
    /**
     * These rates and amounts are strings and must be parsed before arithmetic, while the
     * GST-inclusive rate is a float.
     */
    String fld_qty,fld_unit_id,fld_gst_per,fld_basic_rate, fld_mrp, fld_packing,fld_unit;
    int fld_units_per_case;
    float fld_rate_with_gst;
    /**
     * quantity and totalQuantity are separate counters with separate setters, and nothing here
     * links one to the other or to fld_units_per_case.
     */
    int quantity, totalQuantity;
    float totalAmount;

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public float getTotalAmount() {
        return totalAmount;
    }

    /**
     * Stores the value as given; nothing here computes it from quantity and rate.
     */
    public void setTotalAmount(float totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getFld_unit() {
        return fld_unit;
    }

    public long getFld_product_details_id() {
        return fld_product_details_id;
    }

    public String getFld_qty() {
        return fld_qty;
    }

    public String getFld_packing() {
        return fld_packing;
    }

    public String getFld_unit_id() {
        return fld_unit_id;
    }

    public String getFld_gst_per() {
        return fld_gst_per;
    }

    public String getFld_basic_rate() {
        return fld_basic_rate;
    }

    public float getFld_rate_with_gst() {
        return fld_rate_with_gst;
    }

    public String getFld_mrp() {
        return fld_mrp;
    }

    public int getFld_units_per_case() {
        return fld_units_per_case;
    }

    public int getTotalQuantity() {
        return totalQuantity;
    }

    public void setTotalQuantity(int totalQuantity) {
        this.totalQuantity = totalQuantity;
    }
}
