/*
 * Plain holiday value with an id, a title and a date, all set by the one constructor and
 * changeable through setters; the date is an unparsed string.
 */
package com.jaldevan.model;

public class Holiday {
    private int id;
    private String holidaytitle;
    private String holidaydate;

    /**
     * There is no no-argument constructor, so every creation must supply all three values.
     */
    public Holiday(int id,String holidaytitle, String holidaydate) {
        this.id = id;
        this.holidaytitle = holidaytitle;
        this.holidaydate = holidaydate;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getHolidaytitle(){
        return this.holidaytitle;
    }

    public void setHolidaytitle(String holidaytitle){
        this.holidaytitle= holidaytitle;
    }
    public String getHolidaydate(){
        return this.holidaydate;
    }

    public void setHolidaydate(String holidaydate){
        this.holidaydate= holidaydate;
    }
}
