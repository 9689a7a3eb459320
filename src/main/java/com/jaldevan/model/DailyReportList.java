/*
 * Holds one daily report entry (its id, timestamp, report text and review text) as Strings with
 * getters and setters.
 */
package com.jaldevan.model;

public class DailyReportList {

    String fld_datetime;
    String fld_emp_daily_report_id;
    String fld_daily_reporting;
    String fld_review;

    public String getFld_emp_daily_report_id() {
        return fld_emp_daily_report_id;
    }

    public void setFld_emp_daily_report_id(String fld_emp_daily_report_id) {
        this.fld_emp_daily_report_id = fld_emp_daily_report_id;
    }

    public String getFld_datetime() {
        return fld_datetime;
    }

    public void setFld_datetime(String fld_datetime) {
        this.fld_datetime = fld_datetime;
    }

    public String getFld_daily_reporting() {
        return fld_daily_reporting;
    }

    public void setFld_daily_reporting(String fld_daily_reporting) {
        this.fld_daily_reporting = fld_daily_reporting;
    }

    public String getFld_review() {
        return fld_review;
    }

    public void setFld_review(String fld_review) {
        this.fld_review = fld_review;
    }
}
