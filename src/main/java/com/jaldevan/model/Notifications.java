/*
 * Mutable notification record of id, title, attachment, message, date and time. It has no declared
 * constructor, so the default one creates an empty record that the setters fill.
 */
package com.jaldevan.model;

public class Notifications {
    /**
     * All six fields start null. Date and time are kept as separate strings, and nothing here
     * parses, validates or combines them.
     */
    private String fld_notification_id,fld_title,fld_attach,fld_message,notificationDate,notificationTime;

    public void setFld_notification_id(String fld_notification_id) {
        this.fld_notification_id = fld_notification_id;
    }

    public void setFld_title(String fld_title) {
        this.fld_title = fld_title;
    }

    /**
     * The attachment is stored as a plain string with no check, so an empty or null value is kept
     * as given.
     */
    public void setFld_attach(String fld_attach) {
        this.fld_attach = fld_attach;
    }

    public void setFld_message(String fld_message) {
        this.fld_message = fld_message;
    }

    public void setNotificationDate(String notificationDate) {
        this.notificationDate = notificationDate;
    }

    public void setNotificationTime(String notificationTime) {
        this.notificationTime = notificationTime;
    }

    public String getFld_notification_id() {
        return fld_notification_id;
    }

    public String getFld_title() {
        return fld_title;
    }

    public String getFld_attach() {
        return fld_attach;
    }

    public String getFld_message() {
        return fld_message;
    }

    public String getNotificationDate() {
        return notificationDate;
    }

    public String getNotificationTime() {
        return notificationTime;
    }
}
