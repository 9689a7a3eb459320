/*
 * Describes a gallery entry: name, type, description, id, path and title strings, plus a list of
 * ImageDetails under the key "gallary_details". Only the list is annotated. The other fields are
 * package-private and, under Gson's default naming, bound to keys equal to their field names.
 */
package com.jaldevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Gallery {
    public String getFld_name() {
        return fld_name;
    }

    public void setFld_name(String fld_name) {
        this.fld_name = fld_name;
    }

    String fld_name;

    public String getFld_gallery_type() {
        return fld_gallery_type;
    }

    public void setFld_gallery_type(String fld_gallery_type) {
        this.fld_gallery_type = fld_gallery_type;
    }

    String fld_gallery_type;

    String fld_gallery_description;

    public String getFld_gallery_description() {
        return fld_gallery_description;
    }

    public void setFld_gallery_description(String fld_gallery_description) {
        this.fld_gallery_description = fld_gallery_description;
    }

    /**
     * Stays null until it is set or until the response carries "gallary_details" spelled exactly
     * as here. An absent key does not yield an empty list, so callers must check for null before
     * iterating.
     */
    @SerializedName("gallary_details")
    @Expose
    private List<ImageDetails> gallary_details = null;

    public void setFld_gallery_id(String fld_gallery_id) {
        this.fld_gallery_id = fld_gallery_id;
    }

    public void setFld_gallery_path(String fld_gallery_path) {
        this.fld_gallery_path = fld_gallery_path;
    }

    public void setFld_gallery_title(String fld_gallery_title) {
        this.fld_gallery_title = fld_gallery_title;
    }

    /**
     * No constructor fills these three fields; they are set only through the separate setters
     * above or by deserialization.
     */
    String fld_gallery_id;
    String fld_gallery_path;
    String fld_gallery_title;

    public String getFld_gallery_id() {
        return fld_gallery_id;
    }

    public String getFld_gallery_path() {
        return fld_gallery_path;
    }

    public String getFld_gallery_title() {
        return fld_gallery_title;
    }

    public List<ImageDetails> getGallary_details() {
        return gallary_details;
    }

    public void setGallary_details(List<ImageDetails> gallary_details) {
        this.gallary_details = gallary_details;
    }
}
