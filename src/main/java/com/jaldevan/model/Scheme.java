/*
 * Read-only holder for an image, a thumbnail image and a remark; with no setters or constructor,
 * its fields are filled only by package code or by reflection.
 */
package com.jaldevan.model;

public class Scheme {
    String fld_image, fld_thumbnail_image;

    public String getFld_image() {
        return fld_image;
    }

    public String getFld_remark() {
        return fld_remark;
    }

    String fld_remark;

    public String getFld_thumbnail_image() {
        return fld_thumbnail_image;
    }
}
