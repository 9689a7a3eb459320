/*
 * Holds one brochure document record (image id, title and attachment), mapped from JSON keys that
 * match the field names, each with a getter and setter.
 */
package com.jaldevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Documents {

    @SerializedName("fld_brochure_img_id")
    @Expose
    private String fld_brochure_img_id;

    public String getFld_brochure_img_id() {
        return fld_brochure_img_id;
    }

    public void setFld_brochure_img_id(String fld_brochure_img_id) {
        this.fld_brochure_img_id = fld_brochure_img_id;
    }

    public String getFld_title() {
        return fld_title;
    }

    public void setFld_title(String fld_title) {
        this.fld_title = fld_title;
    }

    public String getFld_attachment() {
        return fld_attachment;
    }

    public void setFld_attachment(String fld_attachment) {
        this.fld_attachment = fld_attachment;
    }

    @SerializedName("fld_title")
    @Expose
    private String fld_title;
    /**
     * Uses the same key as the attachment field in CropScheduleDetails, and stays null when the
     * JSON omits it.
     */
    @SerializedName("fld_attachment")
    @Expose
    private String fld_attachment;
}
