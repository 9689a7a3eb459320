/*
 * Pairs an irrigation id with a name given at construction; there are no setters, so only
 * same-package code can reassign them.
 */
package com.jaldevan.model;

public class IrrigationType {

    public IrrigationType(String fld_id, String fld_irrigation_name) {
        this.fld_id = fld_id;
        this.fld_irrigation_name = fld_irrigation_name;
    }

    String fld_id;
    String fld_irrigation_name;

    public String getFld_id() {
        return fld_id;
    }

    public String getFld_irrigation_name() {
        return fld_irrigation_name;
    }

    /**
     * The text form is the name alone, so the id never appears in it.
     */
    @Override
    public String toString() {
        return fld_irrigation_name;
    }

}
