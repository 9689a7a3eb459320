/*
 * Product record with catalogue text, price and stock figures, plus a quantity and total amount
 * for the current selection. Only quantity and totalAmount have setters; everything else is
 * read-only here. The text form is the product name.
 */
package com.jaldevan.model;

public class Product {
    String fld_product_description, fld_strength, fld_product_code, fld_product_name,fld_product_path,fld_category_id,
    fld_packing,fld_unit;
    /**
     * Price and stock figures are floats and default to 0 when never assigned, which reads the
     * same as a real zero value.
     */
    float fld_product_mrp, fld_units_per_case,fld_nrv,fld_closing_stock, fld_closing_stock_cases,fld_closing_stock_units;
    int   fld_subcategory_id,fld_product_details_id;
    /**
     * The product id is a long, while fld_subcategory_id and fld_product_details_id are ints.
     */
    long fld_product_id;
    /**
     * Nothing here derives totalAmount from quantity and price. Callers that change quantity must
     * set totalAmount themselves to keep the two consistent.
     */
    int quantity;
    float totalAmount;

    public String getFld_product_path() {
        return fld_product_path;
    }

    public float getFld_product_mrp() {
        return fld_product_mrp;
    }

    public float getFld_units_per_case() {
        return fld_units_per_case;
    }

    public long getFld_product_id() {
        return fld_product_id;
    }

    public String getFld_product_name() {
        return fld_product_name;
    }

    public String getFld_product_code() {
        return fld_product_code;
    }

    public int getFld_subcategory_id() {
        return fld_subcategory_id;
    }

    /**
     * Returns the same field as getFld_product_path, so both names give the same image path.
     */
    public String getFld_product_image() {
        return fld_product_path;
    }

    public String getFld_product_description() {
        return fld_product_description;
    }

    public String getFld_strength() {
        return fld_strength;
    }

    /**
     * Returns the same field as getFld_product_mrp.
     */
    public float getFld_mrp() {
        return fld_product_mrp;
    }

    public float getFld_nrv() {
        return fld_nrv;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public float getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(float totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getFld_category_id() {
        return fld_category_id;
    }

    public float getFld_closing_stock() {
        return fld_closing_stock;
    }

    @Override
    public String toString() {
        return fld_product_name;
    }

    public int getFld_product_details_id() {
        return fld_product_details_id;
    }

    public String getFld_unit() {
        return fld_unit;
    }

    public String getFld_packing() {
        return fld_packing;
    }

    public float getFld_closing_stock_cases() {
        return fld_closing_stock_cases;
    }

    public float getFld_closing_stock_units() {
        return fld_closing_stock_units;
    }
}
