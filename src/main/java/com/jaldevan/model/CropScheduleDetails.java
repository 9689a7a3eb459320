/*
 * Holds one crop schedule detail row read from JSON, with every value kept as a String, including
 * the sequence number. Each field is tied to a server key by its @SerializedName string. Renaming
 * a Java field is harmless, but changing a key string breaks the mapping.
 */
package com.jaldevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CropScheduleDetails {
    /**
     * The only field whose Java name matches its JSON key exactly. It is declared together with
     * its accessors, ahead of the other fields.
     */
    @SerializedName("fld_attachment")
    @Expose
    private String fld_attachment;
    public String getFld_attachment() {
        return fld_attachment;
    }
    public void setFld_attachment(String fld_attachment) {
        this.fld_attachment = fld_attachment;
    }

    @SerializedName("fld_crop_schedule_detail_id")
    @Expose
    private String fldCropScheduleDetailId;
    @SerializedName("fld_crop_schedule_id")
    @Expose
    private String fldCropScheduleId;
    @SerializedName("fld_crop_schedule_detail_image_name")
    @Expose
    private String fldCropScheduleDetailImageName;
    /**
     * Kept as text, so a String comparison would place "10" before "9" unless the value is parsed
     * to a number first.
     */
    @SerializedName("fld_sequence_no")
    @Expose
    private String fldSequenceNo;

    public String getFldCropScheduleDetailId() {
        return fldCropScheduleDetailId;
    }

    public void setFldCropScheduleDetailId(String fldCropScheduleDetailId) {
        this.fldCropScheduleDetailId = fldCropScheduleDetailId;
    }

    public String getFldCropScheduleId() {
        return fldCropScheduleId;
    }

    public void setFldCropScheduleId(String fldCropScheduleId) {
        this.fldCropScheduleId = fldCropScheduleId;
    }

    public String getFldCropScheduleDetailImageName() {
        return fldCropScheduleDetailImageName;
    }

    public void setFldCropScheduleDetailImageName(String fldCropScheduleDetailImageName) {
        this.fldCropScheduleDetailImageName = fldCropScheduleDetailImageName;
    }

    public String getFldSequenceNo() {
        return fldSequenceNo;
    }

    public void setFldSequenceNo(String fldSequenceNo) {
        this.fldSequenceNo = fldSequenceNo;
    }

}
