/*
 * Carries an outlet image record and a document entry mapped from JSON. Its text form is the
 * document name.
 */
package com.jaldevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DealerRegistration {
    public String getFld_outlet_img_id() {
        return fld_outlet_img_id;
    }

    public void setFld_outlet_img_id(String fld_outlet_img_id) {
        this.fld_outlet_img_id = fld_outlet_img_id;
    }

    public String getFldIncomingImage() {
        return fldIncomingImage;
    }

    public void setFldIncomingImage(String fldIncomingImage) {
        this.fldIncomingImage = fldIncomingImage;
    }

    public String getFldIsUpdate() {
        return fldIsUpdate;
    }

    public void setFldIsUpdate(String fldIsUpdate) {
        this.fldIsUpdate = fldIsUpdate;
    }

    @SerializedName("fld_outlet_img_id")
    @Expose
    private String fld_outlet_img_id;

    /**
     * Unlike the snake_case keys around it, this key and fldImageName are camelCase, so the server
     * must send those exact spellings.
     */
    @SerializedName("fldIncomingImage")
    @Expose
    private String fldIncomingImage;
    /**
     * Held as a String rather than a boolean, so whatever text the server sends is kept unchanged.
     */
    @SerializedName("fld_is_update")
    @Expose
    private String fldIsUpdate;

    @SerializedName("fldImageName")
    @Expose
    private String fldImageName;

    @SerializedName("fld_doc_id")
    @Expose
    private String flddocid;


    @SerializedName("fld_doc_name")
    @Expose
    private String flddocname;

    public String getFldImageName() {
        return fldImageName;
    }

    public void setFldImageName(String fldImageName) {
        this.fldImageName = fldImageName;
    }

    public String getFlddocname() {
        return flddocname;
    }

    /**
     * Returns flddocname directly, which is null when fld_doc_name was absent.
     */
    @Override
    public String toString() {
        return  flddocname;
    }
}
