/*
 * Pairs a product id and a product name, both strings, fixed at construction since there are no
 * setters.
 */
package com.jaldevan.model;

public class ServiceCallProduct {
    String fld_product_id, fld_product_name;

    public ServiceCallProduct(String fld_product_id, String fld_product_name) {
        this.fld_product_id = fld_product_id;
        this.fld_product_name = fld_product_name;
    }

    public String getFld_product_id() {
        return fld_product_id;
    }

    public String getFld_product_name() {
        return fld_product_name;
    }

    /**
     * Returns an empty string instead of null, so a display built from toString shows a blank
     * entry for a missing name.
     */
    @Override
    public String toString() {
        return (fld_product_name == null) ? "" : fld_product_name;
    }
}
