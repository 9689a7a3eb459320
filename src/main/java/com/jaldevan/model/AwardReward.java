/*
 * Gson model for one award or reward entry. It has five private fields bound to snake_case JSON
 * keys through @SerializedName, each with a getter and setter. Gson fills private fields by
 * reflection, so the setters serve code that builds or edits an entry itself.
 */
package com.jaldevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AwardReward {

    /**
     * Because this is a primitive int, a missing or JSON-null value leaves it at 0 rather than
     * null.
     */
    @SerializedName("fld_award_reward_id")
    @Expose
    private int fldAwardRewardId;
    @SerializedName("fld_award_reward_path")
    @Expose
    private String fldAwardRewardPath;
    @SerializedName("fld_award_reward_title")
    @Expose
    private String fldAwardRewardTitle;
    @SerializedName("fld_description")
    @Expose
    private String fldDescription;
    @SerializedName("fld_award_reward_type")
    @Expose
    private String fldAwardRewardType;

    public int getFldAwardRewardId() {
        return fldAwardRewardId;
    }

    public void setFldAwardRewardId(int fldAwardRewardId) {
        this.fldAwardRewardId = fldAwardRewardId;
    }

    public String getFldAwardRewardPath() {
        return fldAwardRewardPath;
    }

    public void setFldAwardRewardPath(String fldAwardRewardPath) {
        this.fldAwardRewardPath = fldAwardRewardPath;
    }

    public String getFldAwardRewardTitle() {
        return fldAwardRewardTitle;
    }

    public void setFldAwardRewardTitle(String fldAwardRewardTitle) {
        this.fldAwardRewardTitle = fldAwardRewardTitle;
    }

    public String getFldDescription() {
        return fldDescription;
    }

    public void setFldDescription(String fldDescription) {
        this.fldDescription = fldDescription;
    }

    public String getFldAwardRewardType() {
        return fldAwardRewardType;
    }

    public void setFldAwardRewardType(String fldAwardRewardType) {
        this.fldAwardRewardType = fldAwardRewardType;
    }

}
