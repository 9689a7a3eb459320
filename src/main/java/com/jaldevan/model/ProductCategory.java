/*
 * Product category with an int id, name, image path and the list of ProductMaster entries in it,
 * all set once by the constructor.
 */
package com.jaldevan.model;

import java.util.ArrayList;

public class ProductCategory {
    int fld_category_id;
    String fld_category_name, fld_category_path;
    /**
     * The constructor stores the caller's list by reference and the getter returns it as-is, so
     * changes by any holder are shared.
     */
    private ArrayList<ProductMaster> product;

    public ProductCategory(int fld_category_id, String fld_category_name, String fld_category_path,
                           ArrayList<ProductMaster> product) {
        this.fld_category_id = fld_category_id;
        this.fld_category_name = fld_category_name;
        this.fld_category_path = fld_category_path;
        this.product = product;
    }

    public String getFld_category_name() {
        return fld_category_name;
    }

    public String getFld_category_path() {
        return fld_category_path;
    }

    public int getFld_category_id() {
        return fld_category_id;
    }

    public ArrayList<ProductMaster> getProduct() {
        return product;
    }
}
