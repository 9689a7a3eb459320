/*
 * Holds one vehicle record as plain strings, including the kilometre readings, allowances and
 * rates, so any arithmetic needs parsing by the caller. fld_vehicle_rate_admin, the three type
 * fields and fld_opening_closing_km have getters but no setters, so they can only be filled by
 * writing the field directly, from this package or by reflection. toString returns the vehicle
 * type, so a list widget that renders items by toString shows that text.
 */
package com.jaldevan.model;

public class Vehicle {
    String fld_vehicle;

    public String getFld_vehicle() {
        return fld_vehicle;
    }

    public void setFld_vehicle(String fld_vehicle) {
        this.fld_vehicle = fld_vehicle;
    }

    /**
     * Readings stay as text, and this class makes no check that the closing value exceeds the
     * starting one.
     */
    String fld_starting_km;
    String fld_closing_km;
    String fld_vehicle_da;
    String fld_vehicle_haltda;
    String travellingType;

    public String getFld_starting_km() {
        return fld_starting_km;
    }

    public void setFld_starting_km(String fld_starting_km) {
        this.fld_starting_km = fld_starting_km;
    }

    public String getFld_closing_km() {
        return fld_closing_km;
    }

    public void setFld_closing_km(String fld_closing_km) {
        this.fld_closing_km = fld_closing_km;
    }

    public String getFld_vehicle_da() {
        return fld_vehicle_da;
    }

    public void setFld_vehicle_da(String fld_vehicle_da) {
        this.fld_vehicle_da = fld_vehicle_da;
    }

    public String getFld_vehicle_haltda() {
        return fld_vehicle_haltda;
    }

    public void setFld_vehicle_haltda(String fld_vehicle_haltda) {
        this.fld_vehicle_haltda = fld_vehicle_haltda;
    }

    public String getTravellingType() {
        return travellingType;
    }

    String fld_vehicle_rate_admin;

    public String getFld_vehicle_rate_admin() {
        return fld_vehicle_rate_admin;
    }

    public void setTravellingType(String travellingType) {
        this.travellingType = travellingType;
    }

    public String getFld_vehicle_type_id_admin() {
        return fld_vehicle_type_id_admin;
    }

    String fld_vehicle_type_id_admin;
    String fld_vehicle_type_id;
    String fld_vehicle_type;
    String fld_opening_closing_km;

    public String getFld_vehicle_type_id() {
        return fld_vehicle_type_id;
    }

    public String getFld_vehicle_type() {
        return fld_vehicle_type;
    }

    public String getFld_opening_closing_km() {
        return fld_opening_closing_km;
    }



    /**
     * Returns null when fld_vehicle_type was never filled.
     */
    public String toString(){
        return fld_vehicle_type;
    }
}
