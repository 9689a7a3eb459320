/*
 * Holds one leave request as strings: dates, type, remarks, statuses, the names tied to approval,
 * rejection or pending states at two levels (one marked HR), and a list of per-type allocation
 * rows. The class has only the implicit constructor, and apart from accessors its only logic is
 * toString. Some fields have setters, while others, such as the dates, status and allocation list,
 * have only getters. This class never assigns those, so they stay null until same-package code or
 * something that writes fields directly fills them.
 */
package com.jaldevan.model;

import java.util.ArrayList;

public class Leave {

    String fld_leave_id;
    String fld_leave_type_id;
    String fld_from_date;
    String fld_to_date;
    String fld_leave_type;
    String fld_remark;
    String fld_remark_hr;
    String fld_status;
    String fld_adm_name;
    String fld_leave_application_date;
    String fld_reporting_to_id;
    /**
     * Per-type allocation rows; the getter returns this same list, not a copy, so a caller's
     * changes show up here.
     */
    ArrayList<LeaveDetails> allocatedLeavesDetails;
    /**
     * The allocation summary is kept as text, so callers must parse it before doing arithmetic on
     * the assigned or remaining counts.
     */
    String fldLeaveType;
    String fldAssignedLeave;
    String fldRemainingLeaves;
    String leaveTakenUserId;
    /**
     * Who approved or rejected, and which option was chosen, are separate strings; nothing here
     * checks that they agree with fld_status.
     */
    String fld_approve_reject_by;
    String approveRejectOption;
    String fld_designation_id;
    String leave_type;
    /**
     * The HR status and who changed it are stored apart from fld_status, so one request carries
     * two independent status values.
     */
    String fld_status_hr;
    String fld_status_change_by_hr;
    /**
     * Outcome names for both levels; several can be non-null at once, because setting one never
     * clears the others.
     */
    String rejected_by_name;
    String rejected_by_hr;
    String approve_by_name;
    String approve_by_hr;
    String pending_by_name;
    String pending_by_name_hr;

    public String getApprove_by_name() {
        return approve_by_name;
    }

    public void setApprove_by_name(String approve_by_name) {
        this.approve_by_name = approve_by_name;
    }

    public String getApprove_by_hr() {
        return approve_by_hr;
    }

    public void setApprove_by_hr(String approve_by_hr) {
        this.approve_by_hr = approve_by_hr;
    }

    public String getRejected_by_name() {
        return rejected_by_name;
    }

    public void setRejected_by_name(String rejected_by_name) {
        this.rejected_by_name = rejected_by_name;
    }

    public String getRejected_by_hr() {
        return rejected_by_hr;
    }

    public void setRejected_by_hr(String rejected_by_hr) {
        this.rejected_by_hr = rejected_by_hr;
    }


    public String getApproveRejectOption() {
        return approveRejectOption;
    }

    public void setApproveRejectOption(String approveRejectOption) {
        this.approveRejectOption = approveRejectOption;
    }

    public String getPending_by_name() {
        return pending_by_name;
    }

    public void setPending_by_name(String pending_by_name) {
        this.pending_by_name = pending_by_name;
    }

    public String getPending_by_name_hr() {
        return pending_by_name_hr;
    }

    public void setPending_by_name_hr(String pending_by_name_hr) {
        this.pending_by_name_hr = pending_by_name_hr;
    }

    public String getFld_status_hr() {
        return fld_status_hr;
    }

    public void setFld_status_hr(String fld_status_hr) {
        this.fld_status_hr = fld_status_hr;
    }

    public String getFld_status_change_by_hr() {
        return fld_status_change_by_hr;
    }

    public void setFld_status_change_by_hr(String fld_status_change_by_hr) {
        this.fld_status_change_by_hr = fld_status_change_by_hr;
    }

    public String getFld_approve_reject_by() {
        return fld_approve_reject_by;
    }

    public void setFld_approve_reject_by(String fld_approve_reject_by) {
        this.fld_approve_reject_by = fld_approve_reject_by;
    }

    public String getFld_designation_id() {
        return fld_designation_id;
    }

    public void setFld_designation_id(String fld_designation_id) {
        this.fld_designation_id = fld_designation_id;
    }

    public String getLeave_type() {
        return leave_type;
    }

    public void setLeave_type(String leave_type) {
        this.leave_type = leave_type;
    }

    public ArrayList<LeaveDetails> getAllocatedLeavesDetails() {
        return allocatedLeavesDetails;
    }

    public String getFld_reporting_to_id() {
        return fld_reporting_to_id;
    }

    public String getFld_adm_name() {
        return fld_adm_name;
    }

    public String getFld_leave_application_date() {
        return fld_leave_application_date;
    }

    public String getFldLeaveType() {
        return fldLeaveType;
    }

    public String getFldAssignedLeave() {
        return fldAssignedLeave;
    }

    public String getFldRemainingLeaves() {
        return fldRemainingLeaves;
    }

    /**
     * The leave type name is the display text; if fld_leave_type is unset this returns null, with
     * no fallback to leave_type or fldLeaveType, which are separate fields.
     */
    @Override
    public String toString() {
        return fld_leave_type;
    }

    public String getFld_leave_type_id() {
        return fld_leave_type_id;
    }

    public void setFld_leave_type_id(String fld_leave_type_id) {
        this.fld_leave_type_id = fld_leave_type_id;
    }

    public String getFld_leave_id() {
        return fld_leave_id;
    }

    public String getFld_from_date() {
        return fld_from_date;
    }

    public String getFld_to_date() {
        return fld_to_date;
    }

    public String getFld_leave_type() {
        return fld_leave_type;
    }

    public String getFld_remark() {
        return fld_remark;
    }

    public String getFld_status() {
        return fld_status;
    }

    public String getLeaveTakenUserId() {
        return leaveTakenUserId;
    }

    /**
     * Accessors for the reporting employee's remark, whose field is declared just after them;
     * unlike many fields here it has a setter.
     */
    public String getFld_remark_reporting_emp() {
        return fld_remark_reporting_emp;
    }

    public void setFld_remark_reporting_emp(String fld_remark_reporting_emp) {
        this.fld_remark_reporting_emp = fld_remark_reporting_emp;
    }

    String fld_remark_reporting_emp;

    public String getFld_remark_hr() {
        return fld_remark_hr;
    }

    public void setFld_remark_hr(String fld_remark_hr) {
        this.fld_remark_hr = fld_remark_hr;
    }
}
