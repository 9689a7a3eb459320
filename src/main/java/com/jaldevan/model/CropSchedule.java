/*
 * Crop schedule record that Gson fills from JSON and that Android can pass between components as a
 * Parcelable. writeToParcel writes five strings, and the protected constructor reads them back in
 * the same order. CREATOR is the entry point the framework uses to rebuild single instances and
 * arrays from a Parcel.
 */
package com.jaldevan.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CropSchedule implements Parcelable {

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
    /**
     * Nested list read from the details JSON key; it stays null when the key is absent.
     */
    @SerializedName("details")
    @Expose
    private List<CropScheduleDetails> details = null;

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A Parcel has no keys, so
     * reordering either side shifts every value into the wrong field.
     */
    protected CropSchedule(Parcel in) {
        fldCropScheduleId = in.readString();
        fldCropId = in.readString();
        fldAttachment = in.readString();
        fldDescription = in.readString();
        fldCropName = in.readString();
    }

    /**
     * Must be a static field named CREATOR, because the framework looks it up by reflection to
     * rebuild CropSchedule objects and typed arrays.
     */
    public static final Creator<CropSchedule> CREATOR = new Creator<CropSchedule>() {
        @Override
        public CropSchedule createFromParcel(Parcel in) {
            return new CropSchedule(in);
        }

        @Override
        public CropSchedule[] newArray(int size) {
            return new CropSchedule[size];
        }
    };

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

    public List<CropScheduleDetails> getDetails() {
        return details;
    }

    public void setDetails(List<CropScheduleDetails> details) {
        this.details = details;
    }

    /**
     * Returns 0 because none of the written values carries a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeString accepts null, so unset fields come back as null after the round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fldCropScheduleId);
        dest.writeString(fldCropId);
        dest.writeString(fldAttachment);
        dest.writeString(fldDescription);
        dest.writeString(fldCropName);
    }
}
