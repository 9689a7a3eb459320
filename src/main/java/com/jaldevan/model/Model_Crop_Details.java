/*
 * Holds one crop entry as strings for crop, field and product ids and acreage, ints for the
 * selected crop, irrigation and product positions, and optional lists of crop and product ids. The
 * constructor fills most fields. The two id lists and the product name stay null until their
 * setters run. Every accessor reads or writes its field directly, with no checks or conversion.
 */
package com.jaldevan.model;

import java.util.ArrayList;

public class Model_Crop_Details {
    /**
     * These fields are package-private, so classes in com.jaldevan.model can read or assign them
     * without the accessors. The acreage is kept as text, and nothing here parses or validates it.
     */
    String fld_crop_id, fld_acre, fld_id,fld_product_used,fld_product_id,newCrop,fld_product_name;
    /**
     * The constructor stores these indices as given, and nothing here compares them with any list
     * size, so a negative or out-of-range position is kept.
     */
    int selectedCropPosition, selectedIrrigationPosition,selectedProductPosition;
    /**
     * The constructor does not set this list. It is null until setCropIds runs, so callers must
     * check it before iterating.
     */
    ArrayList<String> cropIds;
    ArrayList<String> productIds;

    public ArrayList<String> getProductIds() {
        return productIds;
    }

    /**
     * Stores the caller's list by reference, so later changes to that list also show through
     * getProductIds.
     */
    public void setProductIds(ArrayList<String> productIds) {
        this.productIds = productIds;
    }

    public String getFld_crop_id() {
        return fld_crop_id;
    }

    public void setFld_crop_id(String fld_crop_id) {
        this.fld_crop_id = fld_crop_id;
    }

    public ArrayList<String> getCropIds() {
        return cropIds;
    }

    public void setCropIds(ArrayList<String> cropIds) {
        this.cropIds = cropIds;
    }

    public String getNewCrop() {
        return newCrop;
    }

    public void setNewCrop(String newCrop) {
        this.newCrop = newCrop;
    }

    public String getFld_product_name() {
        return fld_product_name;
    }

    public void setFld_product_name(String fld_product_name) {
        this.fld_product_name = fld_product_name;
    }

    public int getSelectedProductPosition() {
        return selectedProductPosition;
    }

    public void setSelectedProductPosition(int selectedProductPosition) {
        this.selectedProductPosition = selectedProductPosition;
    }

    public void setFld_product_used(String fld_product_used) {
        this.fld_product_used = fld_product_used;
    }

    public void setFld_product_id(String fld_product_id) {
        this.fld_product_id = fld_product_id;
    }

    public String getFld_product_used() {
        return fld_product_used;
    }

    public String getFld_product_id() {
        return fld_product_id;
    }

    public String getFld_acre() {
        return fld_acre;
    }

    public void setFld_acre(String fld_acre) {
        this.fld_acre = fld_acre;
    }

    public String getFld_id() {
        return fld_id;
    }

    public void setFld_id(String fld_id) {
        this.fld_id = fld_id;
    }

    public int getSelectedCropPosition() {
        return selectedCropPosition;
    }

    public void setSelectedCropPosition(int selectedCropPosition) {
        this.selectedCropPosition = selectedCropPosition;
    }

    public int getSelectedIrrigationPosition() {
        return selectedIrrigationPosition;
    }

    public void setSelectedIrrigationPosition(int selectedIrrigationPosition) {
        this.selectedIrrigationPosition = selectedIrrigationPosition;
    }
    /**
     * The parameter order differs from the field order: selectedProductPosition comes after
     * fld_product_id, and cropName is stored in newCrop. fld_product_name, cropIds and productIds
     * are left null.
     */
    public Model_Crop_Details(String Fld_crop_id, String acre, String Fld_id, int selectedCropPosition, int selectedIrrigationPosition,String fld_product_used,
                              String fld_product_id,int selectedProductPosition,String cropName)
    {
        this.fld_crop_id=Fld_crop_id;
        this.fld_acre=acre;
        this.fld_id=Fld_id;
        this.selectedCropPosition=selectedCropPosition;
        this.selectedIrrigationPosition=selectedIrrigationPosition;
        this.selectedProductPosition=selectedProductPosition;
        this.fld_product_used=fld_product_used;
        this.fld_product_id=fld_product_id;
        this.newCrop=cropName;
    }

}
