/*
 * Gson model of one gallery image: id, path, title, description, type and crop id, each a String
 * bound by @SerializedName and @Expose. Gallery and ImageCategoryWise hold lists of these under
 * the "gallary_details" key, so each element of that array is read into one instance.
 */
package com.jaldevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ImageDetails {

    @SerializedName("fld_gallery_id")
    @Expose
    private String fld_gallery_id;
    @SerializedName("fld_gallery_path")
    @Expose
    private String fld_gallery_path;
    @SerializedName("fld_gallery_title")
    @Expose
    private String fld_gallery_title;
    @SerializedName("fld_gallery_description")
    @Expose
    private String fld_gallery_description;
    @SerializedName("fld_gallery_type")
    @Expose
    private String fld_gallery_type;

    public String getFld_gallery_id() {
        return fld_gallery_id;
    }

    public void setFld_gallery_id(String fld_gallery_id) {
        this.fld_gallery_id = fld_gallery_id;
    }

    /**
     * The path is stored exactly as received, and nothing here combines it with a host or checks
     * that it exists.
     */
    public String getFld_gallery_path() {
        return fld_gallery_path;
    }

    public void setFld_gallery_path(String fld_gallery_path) {
        this.fld_gallery_path = fld_gallery_path;
    }

    public String getFld_gallery_title() {
        return fld_gallery_title;
    }

    public void setFld_gallery_title(String fld_gallery_title) {
        this.fld_gallery_title = fld_gallery_title;
    }

    public String getFld_gallery_description() {
        return fld_gallery_description;
    }

    public void setFld_gallery_description(String fld_gallery_description) {
        this.fld_gallery_description = fld_gallery_description;
    }

    public String getFld_gallery_type() {
        return fld_gallery_type;
    }

    public void setFld_gallery_type(String fld_gallery_type) {
        this.fld_gallery_type = fld_gallery_type;
    }

    /**
     * Declared apart from the other fields but annotated the same way, so it is read from
     * "fld_crop_id" like them and carries the same crop-id key that ImageCategoryWise uses.
     */
    @SerializedName("fld_crop_id")
    @Expose
    private String fld_crop_id;

    public String getFld_crop_id() {
        return fld_crop_id;
    }

    public void setFld_crop_id(String fld_crop_id) {
        this.fld_crop_id = fld_crop_id;
    }

}
