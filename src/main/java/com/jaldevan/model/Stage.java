/*
 * Read-only stage with id and name, filled only by package code or reflection.
 */
package com.jaldevan.model;

public class Stage {
    String fld_stage_id, fld_stage_name;

    public String getFld_stage_id() {
        return fld_stage_id;
    }

    public String getFld_stage_name() {
        return fld_stage_name;
    }

    /**
     * Appends " *" to the name, so "Sowing" displays as "Sowing *", and a null name gives "null
     * *".
     */
    @Override
    public String toString() {
        return fld_stage_name + " *";
    }
}
