/*
 * Crop-schedule image entry that is read from JSON through Gson and can be passed through an
 * Android Parcel. writeToParcel and the Parcel constructor handle seven strings in the same fixed
 * order, and CREATOR rebuilds instances from a Parcel. The gallary_details list and the type field
 * are never written to the Parcel, so both come back null on the receiving side.
 */
package com.jaldevan.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ImageCategoryWise implements Parcelable {

    @SerializedName("fld_crop_schedule_id")
    @Expose
    private String fldCropScheduleId;
    @SerializedName("fld_crop_id")
    @Expose
    private String fldCropId;
    @SerializedName("fld_attachment")
    @Expose
    private String fldAttachment;
    @SerializedName("fld_description")
    @Expose
    private String fldDescription;
    @SerializedName("fld_crop_name")
    @Expose
    private String fldCropName;
    @SerializedName("gallary_details")
    @Expose
    private List<ImageDetails> gallary_details = null;
    @SerializedName("fld_gallery_type")
    @Expose
    private String fldGalleryType;

    @SerializedName("fld_gallery_path")
    @Expose
    private String fldgallerypath;

    @Expose(serialize = false, deserialize = false)
    private String type;

    /**
     * Reads in exactly the order writeToParcel writes. Adding, removing or reordering a field in
     * one method without the other shifts every later value into the wrong field.
     */
    protected ImageCategoryWise(Parcel in) {
        fldCropScheduleId = in.readString();
        fldCropId = in.readString();
        fldAttachment = in.readString();
        fldDescription = in.readString();
        fldCropName = in.readString();
        fldGalleryType = in.readString();
        fldgallerypath = in.readString();
    }

    /**
     * Android needs this public static CREATOR to unparcel the type. newArray only allocates an
     * array of nulls of the requested size.
     */
    public static final Creator<ImageCategoryWise> CREATOR = new Creator<ImageCategoryWise>() {
        @Override
        public ImageCategoryWise createFromParcel(Parcel in) {
            return new ImageCategoryWise(in);
        }

        @Override
        public ImageCategoryWise[] newArray(int size) {
            return new ImageCategoryWise[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero, because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and the matching readString returns null for it, so unset
        // fields survive the round trip.
        dest.writeString(fldCropScheduleId);
        dest.writeString(fldCropId);
        dest.writeString(fldAttachment);
        dest.writeString(fldDescription);
        dest.writeString(fldCropName);
        dest.writeString(fldGalleryType);
        dest.writeString(fldgallerypath);
    }

    public String getFldGalleryType() {
        return fldGalleryType;
    }

    public String getFldgallerypath() {
        return fldgallerypath;
    }

    public void setFldgallerypath(String fldgallerypath) {
        this.fldgallerypath = fldgallerypath;
    }

    public void setFldGalleryType(String fldGalleryType) {
        this.fldGalleryType = fldGalleryType;
    }

    public String getFldCropScheduleId() {
        return fldCropScheduleId;
    }

    public void setFldCropScheduleId(String fldCropScheduleId) {
        this.fldCropScheduleId = fldCropScheduleId;
    }

    public String getFldCropId() {
        return fldCropId;
    }

    public void setFldCropId(String fldCropId) {
        this.fldCropId = fldCropId;
    }

    public String getFldAttachment() {
        return fldAttachment;
    }

    public void setFldAttachment(String fldAttachment) {
        this.fldAttachment = fldAttachment;
    }

    public String getFldDescription() {
        return fldDescription;
    }

    public void setFldDescription(String fldDescription) {
        this.fldDescription = fldDescription;
    }

    public String getFldCropName() {
        return fldCropName;
    }

    public void setFldCropName(String fldCropName) {
        this.fldCropName = fldCropName;
    }

    public List<ImageDetails> getGallary_details() {
        return gallary_details;
    }

    public void setGallary_details(List<ImageDetails> gallary_details) {
        this.gallary_details = gallary_details;
    }

    public static Creator<ImageCategoryWise> getCREATOR() {
        return CREATOR;
    }

    /**
     * Set only by code and never parcelled, so it must be set again after unparcelling.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
