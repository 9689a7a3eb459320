/*
 * Holds a meeting name used as its text form; with no setter it stays null until assigned
 * directly.
 */
package com.jaldevan.model;

public class Meeting {

    String fld_meeting_name;

    public String getFld_meeting_name() {
        return fld_meeting_name;
    }

    @Override
    public String toString() {
        return fld_meeting_name;
    }
}
