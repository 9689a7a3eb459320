/*
 * Pairs an irrigation id with its name, both set at construction, and shows only the name as text.
 */
package com.jaldevan.model;

public class IrrigationDetails {

    String fld_id;
    String fld_irrigation_name;

    public IrrigationDetails(String fld_id, String fld_irrigation_name){
        this.fld_id = fld_id;
        this.fld_irrigation_name = fld_irrigation_name;
    }

    public String getFld_id() {
        return fld_id;
    }

    public String getFld_irrigation_name() {
        return fld_irrigation_name;
    }

    /**
     * Returns null if the object was built with a null name.
     */
    @Override
    public String toString() {
        return fld_irrigation_name;
    }
}
