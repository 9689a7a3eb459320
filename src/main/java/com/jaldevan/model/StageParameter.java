/*
 * Holds a stage parameter's ids and text plus a result string; only the result has a setter, so it
 * is the one value callers change.
 */
package com.jaldevan.model;

public class StageParameter {
    String fld_stage_parameter_id, fld_stage_id, fld_parameter;
    /**
     * Starts as an empty string rather than null, so reading it before any result is set yields
     * "".
     */
    String fld_result = "";

    public String getFld_result() {
        return fld_result;
    }

    public void setFld_result(String fld_result) {
        this.fld_result = fld_result;
    }

    public String getFld_stage_parameter_id() {
        return fld_stage_parameter_id;
    }

    public String getFld_stage_id() {
        return fld_stage_id;
    }

    public String getFld_parameter() {
        return fld_parameter;
    }
}
