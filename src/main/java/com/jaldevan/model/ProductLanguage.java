/*
 * Holds one description of a product together with the language it is written in, read through two
 * getters.
 */
package com.jaldevan.model;

/**
 * A product's description in one language.
 */
public class ProductLanguage {
    private String productLanguage;
    private String productDescription;

    public String getProductLanguage() {
        return productLanguage;
    }

    public String getProductDescription() {
        return productDescription;
    }
}
