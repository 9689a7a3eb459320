/*
 * Holds a crop id and name fixed by the constructor, plus a mutable acer string. toString returns
 * the crop name, so text renderings list crops by name.
 */
package com.jaldevan.model;

public class CropDetails {
    String fld_crop_id,fld_crop_name,acer;

    public String getAcer() {
        return acer;
    }

    public void setAcer(String acer) {
        this.acer = acer;
    }

    public CropDetails(String fld_crop_id,String fld_crop_name){
        this.fld_crop_id=fld_crop_id;
        this.fld_crop_name=fld_crop_name;
    }

    public String getFld_crop_id() {
        return fld_crop_id;
    }

    public String getFld_crop_name() {
        return fld_crop_name;
    }

    @Override
    public String toString() {
        return fld_crop_name;
    }
}
