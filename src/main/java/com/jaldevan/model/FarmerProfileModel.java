/*
 * Gson model of an editable farmer profile with a getter and setter for every field, covering all
 * the keys FarmerDetails reads plus fld_isdownload and fld_remark. Fields are camelCase in Java
 * and are tied to snake_case or mixed-case JSON keys by @SerializedName, so the key strings are
 * what must match the server. Most fields carry @Expose, but contact person, meeting location and
 * remark do not, which matters only when the Gson instance is set to require it.
 */
package com.jaldevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FarmerProfileModel {


    /**
     * Each String stays null when its key is missing, and Gson by default omits null fields when
     * writing, so an unset field is left out of outgoing JSON.
     */
    @SerializedName("fld_farmer_name")
    @Expose
    private String fldFarmerName;
    @SerializedName("fld_farmer_id")
    @Expose
    private String fldFarmerId;
    @SerializedName("fld_address")
    @Expose
    private String fldAddress;
    @SerializedName("fld_mobile_no")
    @Expose
    private String fldMobileNo;
    @SerializedName("fld_mobile_no2")
    @Expose
    private String fldMobileNo2;
    @SerializedName("fld_email_id")
    @Expose
    private String fldEmailId;
    @SerializedName("fld_state_id")
    @Expose
    private String fldStateId;
    /**
     * The keys "stateName" and "talukaName" break the fld_ pattern, and if the server renames
     * either, the field is left null without any error.
     */
    @SerializedName("stateName")
    @Expose
    private String stateName;
    @SerializedName("fld_dist_id")
    @Expose
    private String fldDistId;
    @SerializedName("fld_dist_name")
    @Expose
    private String fldDistName;
    @SerializedName("fld_taluka_id")
    @Expose
    private String fldTalukaId;
    @SerializedName("talukaName")
    @Expose
    private String talukaName;
    @SerializedName("fld_category_name")
    @Expose
    private String fldCategoryName;
    @SerializedName("fld_category_id")
    @Expose
    private String fldCategoryId;
    @SerializedName("fld_farmer_dob")
    @Expose
    private String fldFarmerDob;
    /**
     * The key "fld_city" is reached here through getFldCity/setFldCity, whereas FarmerDetails
     * stores the same key in a field named village.
     */
    @SerializedName("fld_city")
    @Expose
    private String fldCity;
    /**
     * Held as text rather than boolean, so callers compare strings and must allow for null when
     * the key is absent.
     */
    @SerializedName("fld_isdownload")
    @Expose
    private String fldIsdownload;
    @Expose
    @SerializedName("fld_crop_id")
    private String fldCropId;
    @Expose
    @SerializedName("fld_acre")
    private String fldAcre;
    @Expose
    @SerializedName("fld_irrigation_id")
    private String fldIrrigationId;
    @Expose
    @SerializedName("fld_current_product_used")
    private String fldCurrentProductUsed;
    @Expose
    @SerializedName("fld_product_id")
    private String fldProductId;

    @SerializedName("fld_contact_person_name")
    String fld_contact_person_name;

    public String getFld_contact_person_name() {
        return fld_contact_person_name;
    }

    public void setFld_contact_person_name(String fld_contact_person_name) {
        this.fld_contact_person_name = fld_contact_person_name;
    }

    public String getFld_meeting_location() {
        return fld_meeting_location;
    }

    public void setFld_meeting_location(String fld_meeting_location) {
        this.fld_meeting_location = fld_meeting_location;
    }

    @SerializedName("fld_meeting_location")
    String fld_meeting_location;

    public String getFld_remark() {
        return fld_remark;
    }

    public void setFld_remark(String fld_remark) {
        this.fld_remark = fld_remark;
    }

    @SerializedName("fld_remark")
    String fld_remark;

    /**
     * Crop, acreage, irrigation and product values are all strings, so an acreage such as "2.5"
     * must be parsed by the caller before any arithmetic.
     */
    public String getFldCropId() {
        return fldCropId;
    }

    public void setFldCropId(String fldCropId) {
        this.fldCropId = fldCropId;
    }

    public String getFldAcre() {
        return fldAcre;
    }

    public void setFldAcre(String fldAcre) {
        this.fldAcre = fldAcre;
    }

    public String getFldIrrigationId() {
        return fldIrrigationId;
    }

    public void setFldIrrigationId(String fldIrrigationId) {
        this.fldIrrigationId = fldIrrigationId;
    }

    public String getFldCurrentProductUsed() {
        return fldCurrentProductUsed;
    }

    public void setFldCurrentProductUsed(String fldCurrentProductUsed) {
        this.fldCurrentProductUsed = fldCurrentProductUsed;
    }

    public String getFldProductId() {
        return fldProductId;
    }

    public void setFldProductId(String fldProductId) {
        this.fldProductId = fldProductId;
    }

    public String getFldFarmerName() {
        return fldFarmerName;
    }

    public void setFldFarmerName(String fldFarmerName) {
        this.fldFarmerName = fldFarmerName;
    }

    /**
     * Gson's String handling accepts a JSON number here and stores its text, so an id sent as 42
     * reads back as "42".
     */
    public String getFldFarmerId() {
        return fldFarmerId;
    }

    public void setFldFarmerId(String fldFarmerId) {
        this.fldFarmerId = fldFarmerId;
    }

    public String getFldAddress() {
        return fldAddress;
    }

    public void setFldAddress(String fldAddress) {
        this.fldAddress = fldAddress;
    }

    /**
     * Both mobile numbers are kept as text, which preserves leading zeros and a plus sign that a
     * numeric type would lose.
     */
    public String getFldMobileNo() {
        return fldMobileNo;
    }

    public void setFldMobileNo(String fldMobileNo) {
        this.fldMobileNo = fldMobileNo;
    }

    public String getFldMobileNo2() {
        return fldMobileNo2;
    }

    public void setFldMobileNo2(String fldMobileNo2) {
        this.fldMobileNo2 = fldMobileNo2;
    }

    public String getFldEmailId() {
        return fldEmailId;
    }

    public void setFldEmailId(String fldEmailId) {
        this.fldEmailId = fldEmailId;
    }

    public String getFldStateId() {
        return fldStateId;
    }

    public void setFldStateId(String fldStateId) {
        this.fldStateId = fldStateId;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public String getFldDistId() {
        return fldDistId;
    }

    public void setFldDistId(String fldDistId) {
        this.fldDistId = fldDistId;
    }

    public String getFldDistName() {
        return fldDistName;
    }

    public void setFldDistName(String fldDistName) {
        this.fldDistName = fldDistName;
    }

    public String getFldTalukaId() {
        return fldTalukaId;
    }

    public void setFldTalukaId(String fldTalukaId) {
        this.fldTalukaId = fldTalukaId;
    }

    public String getTalukaName() {
        return talukaName;
    }

    public void setTalukaName(String talukaName) {
        this.talukaName = talukaName;
    }

    public String getFldCategoryId() {
        return fldCategoryId;
    }

    public void setFldCategoryId(String fldCategoryId) {
        this.fldCategoryId = fldCategoryId;
    }

    public String getFldCategoryName() {
        return fldCategoryName;
    }

    public void setFldCategoryName(String fldCategoryName) {
        this.fldCategoryName = fldCategoryName;
    }

    /**
     * The date of birth is a raw string that nothing here parses, so its format is whatever the
     * server sends and any date logic lives in the caller.
     */
    public String getFldFarmerDob() {
        return fldFarmerDob;
    }

    public void setFldFarmerDob(String fldFarmerDob) {
        this.fldFarmerDob = fldFarmerDob;
    }

    public String getFldCity() {
        return fldCity;
    }

    public void setFldCity(String fldCity) {
        this.fldCity = fldCity;
    }

    public String getFldIsdownload() {
        return fldIsdownload;
    }

    public void setFldIsdownload(String fldIsdownload) {
        this.fldIsdownload = fldIsdownload;
    }
}
