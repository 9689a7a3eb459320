/*
 * Holds a category id and name set by the constructor, plus a product list. The list has no setter
 * and stays null unless reflection-based parsing fills it. toString returns the name.
 */
package com.jaldevan.model;

import java.util.ArrayList;

public class Category {
    int fld_category_id;

    public int getFld_category_id() {
        return fld_category_id;
    }

    public String getFld_category_name() {
        return fld_category_name;
    }

    String fld_category_name;
    ArrayList<Product> products;

    public ArrayList<Product> getProducts() {
        return products;
    }

    public Category(int fld_category_id,String categoryName)
    {
        this.fld_category_id=fld_category_id;
        this.fld_category_name=categoryName;
    }

    @Override
    public String toString() {
        return fld_category_name;
    }
}
