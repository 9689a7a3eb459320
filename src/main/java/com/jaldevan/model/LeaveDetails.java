/*
 * Represents one leave allocation row mapped from JSON by Gson; each field's serialized name gives
 * the key it is read from and written to. Most string getters turn a missing value into an empty
 * string, so callers can display or compare without null checks. The id and status getters return
 * the raw value, and the pending count is a float that stays 0 when absent.
 */
package com.jaldevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LeaveDetails {

    /**
     * Expose only matters when the Gson instance excludes fields lacking it; with a default Gson
     * every field here is handled anyway.
     */
    @SerializedName("fld_leave_allo_detail_id")
    @Expose
    private String fldLeaveAlloDetailId;

    /**
     * Read from the JSON key id, not fld_leave_id, so a payload using the longer name leaves this
     * null.
     */
    @SerializedName("id")
    @Expose
    private String fldLeaveId;

    @SerializedName("fld_no_of_days")
    @Expose
    private String fldNoOfDays;

    @SerializedName("fld_status")
    @Expose
    private String fldStatus;

    @SerializedName("fld_allo_leaves")
    @Expose
    private String fldAlloLeaves;

    /**
     * A JSON number such as 2.5 becomes 2.5f; a missing key keeps the primitive default 0.0, which
     * looks the same as a real zero.
     */
    @SerializedName("fld_pending_leaves")
    @Expose
    private float fldPendingLeaves;

    @SerializedName("fld_leave_type")
    @Expose
    private String fldLeaveType;

    @SerializedName("fld_leave_type_id")
    @Expose
    private String fldLeaveTypeId;


    public String getFldLeaveId() {
        return fldLeaveId;
    }

    public String getFldStatus() {
        return fldStatus;
    }

    public void setFldStatus(String fldStatus) {
        this.fldStatus = fldStatus;
    }

    public String getFldNoOfDays() {
        if (fldNoOfDays == null){
            return "";
        } else{
            return fldNoOfDays;
        }
    }

    public void setFldNoOfDays(String fldNoOfDays) {
        this.fldNoOfDays = fldNoOfDays;
    }

    public String getFldLeaveAlloDetailId() {
        if (fldLeaveAlloDetailId == null){
            return "";
        } else {
            return fldLeaveAlloDetailId;
        }
    }

    public void setFldLeaveAlloDetailId(String fldLeaveAlloDetailId) {
        this.fldLeaveAlloDetailId = fldLeaveAlloDetailId;
    }

    public float getFldPendingLeaves() {
        return fldPendingLeaves;
    }

    public void setFldPendingLeaves(float fldPendingLeaves) {
        this.fldPendingLeaves = fldPendingLeaves;
    }

    public String getFldAlloLeaves() {
        if(fldAlloLeaves == null){
            return "";
        } else {
            return fldAlloLeaves;
        }
    }

    public void setFldAlloLeaves(String fldAlloLeaves) {
        this.fldAlloLeaves = fldAlloLeaves;
    }

    public String getFldLeaveType() {
        if(fldLeaveType == null){
            return "";
        } else {
            return fldLeaveType;
        }
    }

    public void setFldLeaveType(String fldLeaveType) {
        this.fldLeaveType = fldLeaveType;
    }

    public String getFldLeaveTypeId() {
        if (fldLeaveTypeId == null){
            return "";
        } else {
            return fldLeaveTypeId;
        }
    }

    public void setFldLeaveTypeId(String fldLeaveTypeId) {
        this.fldLeaveTypeId = fldLeaveTypeId;
    }

}
