/*
 * Carries the same task fields under the same JSON keys as DailyTask: date, title, description,
 * meeting date and time, employee id, admin name, status and a combined meeting datetime. Its
 * six-argument constructor takes no admin name. A locally built instance therefore keeps
 * fld_adm_name, the detail id, the status and the combined datetime null until their setters run.
 * srNo is a plain int with no key annotation and starts at 0.
 */
package com.jaldevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DailyTaskReceived {

    @SerializedName("fld_daily_task_det_id")
    @Expose
    private String fld_daily_task_det_id;

    @SerializedName("fld_date")
    @Expose
    private String taskDate;

    @SerializedName("fld_task")
    @Expose
    private String taskName;

    @SerializedName("fld_description")
    @Expose
    private String taskDescription;

    @SerializedName("fld_emp_id")
    @Expose
    private String fld_emp_id;

    /**
     * Reaches this object only from JSON or setFld_adm_name, because the constructor has no
     * parameter for it.
     */
    @SerializedName("fld_adm_name")
    @Expose
    private String fld_adm_name;

    public String getFld_emp_id() {
        return fld_emp_id;
    }

    public void setFld_emp_id(String fld_emp_id) {
        this.fld_emp_id = fld_emp_id;
    }

    public String getFld_adm_name() {
        return fld_adm_name;
    }

    public void setFld_adm_name(String fld_adm_name) {
        this.fld_adm_name = fld_adm_name;
    }

    @SerializedName("fld_meeting_date")
    @Expose
    private String taskMeetingDate;

    @SerializedName("fld_meeting_time")
    @Expose
    private String taskMeetingTime;

    @SerializedName("fld_status")
    @Expose
    private String fld_status;

    /**
     * Stored independently of the meeting date and time fields; nothing here keeps the three
     * consistent.
     */
    @SerializedName("fld_meeting_datetime")
    @Expose
    private String fld_meeting_datetime;

    public String getFld_meeting_datetime() {
        return fld_meeting_datetime;
    }

    public void setFld_meeting_datetime(String fld_meeting_datetime) {
        this.fld_meeting_datetime = fld_meeting_datetime;
    }

    /**
     * Arguments go in this order: date, name, description, meeting date, meeting time, employee
     * id. Every parameter is a String, so a swapped pair still compiles. Gson bypasses this
     * constructor because no no-argument one exists.
     */
    public DailyTaskReceived(String taskDate, String taskName, String taskDescription, String taskMeetingDate, String taskMeetingTime, String fld_emp_id) {
        this.taskDate = taskDate;
        this.taskName = taskName;
        this.taskDescription = taskDescription;
        this.taskMeetingDate = taskMeetingDate;
        this.taskMeetingTime = taskMeetingTime;
        this.fld_emp_id= fld_emp_id;
    }

    int srNo;

    public int getSrNo() {
        return srNo;
    }

    public void setSrNo(int srNo) {
        this.srNo = srNo;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getTaskDescription() {
        return taskDescription;
    }

    public void setTaskDescription(String taskDescription) {
        this.taskDescription = taskDescription;
    }

    public String getTaskMeetingDate() {
        return taskMeetingDate;
    }

    public void setTaskMeetingDate(String taskMeetingDate) {
        this.taskMeetingDate = taskMeetingDate;
    }

    public String getTaskMeetingTime() {
        return taskMeetingTime;
    }

    public void setTaskMeetingTime(String taskMeetingTime) {
        this.taskMeetingTime = taskMeetingTime;
    }

    public String getTaskDate() {
        return taskDate;
    }

    public void setTaskDate(String taskDate) {
        this.taskDate = taskDate;
    }

    public String getFld_daily_task_det_id() {
        return fld_daily_task_det_id;
    }

    public void setFld_daily_task_det_id(String fld_daily_task_det_id) {
        this.fld_daily_task_det_id = fld_daily_task_det_id;
    }

    public String getFld_status() {
        return fld_status;
    }

    public void setFld_status(String fld_status) {
        this.fld_status = fld_status;
    }
}
