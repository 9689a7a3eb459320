/*
 * Product id and name pair whose text form is the name.
 */
package com.jaldevan.model;

public class ProductAutoComplete {
    String fld_product_id, fld_product_name;

    public String getFld_product_id() {
        return fld_product_id;
    }

    public String getFld_product_name() {
        return fld_product_name;
    }

    @Override
    public String toString() {
        return fld_product_name;
    }
}
