/*
 * Gson model of a farmer record: identity, contact numbers and email, state, district, taluka and
 * village, category, date of birth, and crop, acreage, irrigation and product fields. Each field
 * is bound to its JSON key by @SerializedName, so the Java name may differ from the key. Only
 * getters are offered apart from the date-of-birth setter, and toString yields the farmer name.
 */
package com.jaldevan.model;

import com.google.gson.annotations.SerializedName;

public class FarmerDetails {

    @SerializedName("fld_dist_name")
    String dist_name;
    @SerializedName("fld_taluka_id")
    String taluka_id;
    /**
     * The key is "talukaName", without the fld_ prefix its id uses, and the same holds for
     * "stateName", so both must match the server's exact mixed spelling.
     */
    @SerializedName("talukaName")
    String taluka_name;
    @SerializedName("fld_farmer_name")
    String fld_farmer_name;
    @SerializedName("fld_category_name")
    String fld_category_name;
    @SerializedName("fld_address")
    String fld_address;
    @SerializedName("fld_state_id")
    String state_id;
    @SerializedName("fld_dist_id")
    String dist_id;
    @SerializedName("fld_farmer_id")
    String farmerId;
    @SerializedName("stateName")
    String state_name;
    @SerializedName("fld_mobile_no2")
    String fld_mobile_no2;
    @SerializedName("fld_mobile_no")
    String fld_mobile_no;
    @SerializedName("fld_farmer_dob")
    String fld_farmer_dob;
    /**
     * The JSON key "fld_city" lands in a field called village, and "fld_farmer_id" in farmerId.
     * Renaming the Java fields leaves the mapping intact, while changing the key strings breaks
     * it.
     */
    @SerializedName("fld_city")
    String village;
    @SerializedName("fld_category_id")
    String fld_category_id;
    @SerializedName("fld_email_id")
    String fld_email_id;

    public String getFld_contact_person_name() {
        return fld_contact_person_name;
    }

    @SerializedName("fld_contact_person_name")
    String fld_contact_person_name;

    public String getFld_meeting_location() {
        return fld_meeting_location;
    }

    @SerializedName("fld_meeting_location")
    String fld_meeting_location;

    public String getCrop_id() {
        return crop_id;
    }

    @SerializedName("fld_crop_id")
    String crop_id;

    public String getAcre() {
        return acre;
    }

    @SerializedName("fld_acre")
    String acre;

    public String getIrrigation_id() {
        return irrigation_id;
    }

    @SerializedName("fld_irrigation_id")
    String irrigation_id;

    public String getCurrent_product_used() {
        return current_product_used;
    }

    @SerializedName("fld_current_product_used")
    String current_product_used;

    public String getProduct_id() {
        return product_id;
    }

    @SerializedName("fld_product_id")
    String product_id;

    public String getFarmerId() {
        return farmerId;
    }

    public String getVillage() {
        return village;
    }

    public String getFld_email_id() {
        return fld_email_id;
    }

    public String getFld_category_id() {
        return fld_category_id;
    }

    public String getState_id() {
        return state_id;
    }

    public String getDist_id() {
        return dist_id;
    }

    public String getTaluka_id() {
        return taluka_id;
    }

    public String getState_name() {
        return state_name;
    }

    public String getDist_name() {
        return dist_name;
    }

    public String getTaluka_name() {
        return taluka_name;
    }

    public String getFld_farmer_name() {
        return fld_farmer_name;
    }

    /**
     * Returns the same field as getFld_email_id, so both names give one value.
     */
    public String getFld_email() {
        return fld_email_id;
    }

    public String getFld_category_name() {
        return fld_category_name;
    }

    public String getFld_address() {
        return fld_address;
    }


    public String getFld_mobile_no2() {
        return fld_mobile_no2;
    }


    public String getFld_mobile_no() {
        return fld_mobile_no;
    }

    public String getFld_farmer_dob() {
        return fld_farmer_dob;
    }

    public void setFld_farmer_dob(String fld_farmer_dob) {
        this.fld_farmer_dob = fld_farmer_dob;
    }

    /**
     * Returns the name itself, which is null when the key was absent, so any list or adapter that
     * displays items through toString shows the farmer's name.
     */
    @Override
    public String toString() {
        return fld_farmer_name;
    }
}
