/*
 * Holds one product record: numeric id, display name, a path string, contents, dosage, short
 * details, per-language name and content strings, category id, MRP, technical details, a list of
 * ProductDetails and a stored position. It has two constructors: a short one that sets only id and
 * name, and a full one that fills the id, name and every text field except technical details.
 * Category id, MRP, technical details and the details list are set only through their setters.
 * Nothing is validated or derived; every accessor reads or writes one field. Fields are
 * package-private, so code in the same package can also change them without the setters.
 */
package com.jaldevan.model;

import java.util.ArrayList;

public class ProductMaster {
    /**
     * Category id is kept as a String while the product id is a long; neither constructor sets it.
     */
    String fld_category_id;
    /**
     * Stays null until setProductDetails is called, because neither constructor creates a list, so
     * readers must check for null.
     */
    ArrayList<ProductDetails> productDetails;
    /**
     * Set by both constructors, so it is never left at the long default of 0 unless a caller
     * passes 0.
     */
    long fld_product_id;
    /**
     * After the short constructor these text fields are all null; the full constructor assigns
     * each of them from its matching parameter.
     */
    String fld_product_name, fld_product_path, fld_product_contents, fld_product_dosage,
            fld_product_short_details, fld_product_content_hindi,
            fld_product_content_marathi,
            fld_product_content_kannad;
    /**
     * Starts at 0 and changes only through its setter; nothing here checks it against the size of
     * productDetails or any other list.
     */
    int selectedProductPosition = 0;

    public String getFld_product_content_tamil() {
        return fld_product_content_tamil;
    }

    public void setFld_product_content_tamil(String fld_product_content_tamil) {
        this.fld_product_content_tamil = fld_product_content_tamil;
    }

    public String getFld_product_content_telugu() {
        return fld_product_content_telugu;
    }

    public void setFld_product_content_telugu(String fld_product_content_telugu) {
        this.fld_product_content_telugu = fld_product_content_telugu;
    }

    /**
     * Declared after the accessors that use them, which Java allows because field order inside a
     * class does not affect access.
     */
    String fld_product_content_tamil,
            fld_product_content_telugu,
            fld_product_name_marathi,
            fld_product_name_kannad,
            fld_product_name_tamil,
            fld_product_name_telugu;
    /**
     * Hindi name, set by the full constructor or its setter; null after the short constructor.
     */
    String fld_product_name_hindi;
    /**
     * Not set by either constructor, so it is null until setFld_product_technical_details is
     * called.
     */
    String fld_product_technical_details;
    /**
     * Defaults to 0.0f because no constructor sets it, and as a float it cannot hold most decimal
     * prices exactly, e.g. 0.1f is stored as 0.100000001.
     */
    float fld_product_mrp;

    public String getFld_product_name_tamil() {
        return fld_product_name_tamil;
    }

    public void setFld_product_name_tamil(String fld_product_name_tamil) {
        this.fld_product_name_tamil = fld_product_name_tamil;
    }

    public String getFld_product_name_telugu() {
        return fld_product_name_telugu;
    }

    public void setFld_product_name_telugu(String fld_product_name_telugu) {
        this.fld_product_name_telugu = fld_product_name_telugu;
    }

    /**
     * Only id and name are set; all other reference fields stay null, the MRP stays 0.0f and the
     * position stays 0.
     */
    public ProductMaster(long fld_product_id, String fld_product_name) {
        this.fld_product_id = fld_product_id;
        this.fld_product_name = fld_product_name;
    }

    /**
     * Parameters interleave content and name per language (content Hindi, content Marathi, name
     * Marathi, name Hindi, content Kannad, name Kannad, and so on), so positional callers must
     * follow this order and not the order of the field declarations.
     */
    public ProductMaster(long fld_product_id,
                         String fld_product_name,
                         String fld_product_path,
                         String fld_product_contents,
                         String fld_product_dosage,
                         String fld_product_short_details,
                         String fld_product_content_hindi,
                         String fld_product_content_marathi,
                         String fld_product_name_marathi,
                         String fld_product_name_hindi,
                         String fld_product_content_kannad,
                         String fld_product_name_kannad,
                         String fld_product_content_tamil,
                         String fld_product_name_tamil,
                         String fld_product_content_telugu,
                         String fld_product_name_telugu) {
        this.fld_product_id = fld_product_id;
        this.fld_product_name = fld_product_name;
        this.fld_product_path = fld_product_path;
        this.fld_product_contents = fld_product_contents;
        this.fld_product_dosage = fld_product_dosage;
        this.fld_product_short_details = fld_product_short_details;
        this.fld_product_content_hindi = fld_product_content_hindi;
        this.fld_product_content_marathi = fld_product_content_marathi;
        this.fld_product_content_kannad = fld_product_content_kannad;
        this.fld_product_content_tamil = fld_product_content_tamil;
        this.fld_product_content_telugu = fld_product_content_telugu;

        this.fld_product_name_marathi = fld_product_name_marathi;
        this.fld_product_name_kannad = fld_product_name_kannad;
        this.fld_product_name_tamil = fld_product_name_tamil;
        this.fld_product_name_telugu = fld_product_name_telugu;
        this.fld_product_name_hindi = fld_product_name_hindi;
    }

    public int getSelectedProductPosition() {
        return selectedProductPosition;
    }

    public void setSelectedProductPosition(int selectedProductPosition) {
        this.selectedProductPosition = selectedProductPosition;
    }

    public String getFld_category_id() {
        return fld_category_id;
    }

    public float getFld_product_mrp() {
        return fld_product_mrp;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes entries changes this
     * product's list.
     */
    public ArrayList<ProductDetails> getProductDetails() {
        return productDetails;
    }

    public String getFld_product_content_hindi() {
        return fld_product_content_hindi;
    }

    public void setFld_product_content_hindi(String fld_product_content_hindi) {
        this.fld_product_content_hindi = fld_product_content_hindi;
    }

    public String getFld_product_content_marathi() {
        return fld_product_content_marathi;
    }

    public void setFld_product_content_marathi(String fld_product_content_marathi) {
        this.fld_product_content_marathi = fld_product_content_marathi;
    }

    /**
     * Returns the raw name, so any code that shows this object through toString shows the product
     * name, and gets null when the name was given as null.
     */
    @Override
    public String toString() {
        return fld_product_name;
    }

    public long getFld_product_id() {
        return fld_product_id;
    }

    public String getFld_product_name() {
        return fld_product_name;
    }

    public void setFld_product_id(long fld_product_id) {
        this.fld_product_id = fld_product_id;
    }

    public void setFld_product_name(String fld_product_name) {
        this.fld_product_name = fld_product_name;
    }

    public String getFld_product_path() {
        return fld_product_path;
    }

    public void setFld_product_path(String fld_product_path) {
        this.fld_product_path = fld_product_path;
    }

    public String getFld_product_technical_details() {
        return fld_product_technical_details;
    }

    public void setFld_product_technical_details(String fld_product_technical_details) {
        this.fld_product_technical_details = fld_product_technical_details;
    }

    public String getFld_product_contents() {
        return fld_product_contents;
    }

    public void setFld_product_contents(String fld_product_contents) {
        this.fld_product_contents = fld_product_contents;
    }

    public String getFld_product_dosage() {
        return fld_product_dosage;
    }

    public void setFld_product_dosage(String fld_product_dosage) {
        this.fld_product_dosage = fld_product_dosage;
    }

    public String getFld_product_short_details() {
        return fld_product_short_details;
    }

    public String getFld_product_name_marathi() {
        return fld_product_name_marathi;
    }

    public String getFld_product_name_hindi() {
        return fld_product_name_hindi;
    }

    public void setFld_product_name_marathi(String fld_product_name_marathi) {
        this.fld_product_name_marathi = fld_product_name_marathi;
    }

    public void setFld_product_name_hindi(String fld_product_name_hindi) {
        this.fld_product_name_hindi = fld_product_name_hindi;
    }

    public void setFld_product_short_details(String fld_product_short_details) {
        this.fld_product_short_details = fld_product_short_details;
    }

    public String getFld_product_name_kannad() {
        return fld_product_name_kannad;
    }

    public void setFld_product_name_kannad(String fld_product_name_kannad) {
        this.fld_product_name_kannad = fld_product_name_kannad;
    }

    public String getFld_product_content_kannad() {
        return fld_product_content_kannad;
    }

    public void setFld_product_content_kannad(String fld_product_content_kannad) {
        this.fld_product_content_kannad = fld_product_content_kannad;
    }

    public void setFld_category_id(String fld_category_id) {
        this.fld_category_id = fld_category_id;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show
     * through getProductDetails.
     */
    public void setProductDetails(ArrayList<ProductDetails> productDetails) {
        this.productDetails = productDetails;
    }

    /**
     * Replaces the price; no range check, so negative values are stored as given.
     */
    public void setFld_product_mrp(float fld_product_mrp) {
        this.fld_product_mrp = fld_product_mrp;
    }
}
