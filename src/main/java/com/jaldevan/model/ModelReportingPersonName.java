/*
 * Holds an id and a name with no setters, so values arrive only reflectively or from package code;
 * toString returns the name.
 */
package com.jaldevan.model;

public class ModelReportingPersonName {
    String fld_id, fld_adm_name;

    public String getFld_id() {
        return fld_id;
    }

    public String getFld_adm_name() {
        return fld_adm_name;
    }

    @Override
    public String toString() {
        return fld_adm_name;
    }

}
