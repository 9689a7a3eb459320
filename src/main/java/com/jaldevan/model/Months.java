package com.jaldevan.model;

/**
 * One month offered in the month spinners of the collection list and the target screens: its
 * name, year and number (1 to 12; 0 for the "SELECT MONTH" entry).
 */
public class Months {

    String monthName, year;
    int monthNo;

    public String getMonthName() {
        return monthName;
    }

    public void setMonthName(String monthName) {
        this.monthName = monthName;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public int getMonthNo() {
        return monthNo;
    }

    public void setMonthNo(int monthNo) {
        this.monthNo = monthNo;
    }

    /** The spinner text, e.g. "March 2026"; the placeholder has no year. */
    @Override
    public String toString() {
        return year == null || year.isEmpty() ? monthName : monthName + " " + year;
    }
}
