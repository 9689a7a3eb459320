/*
 * Mutable organisation chart entry with id, name, type, position status and a sequence number.
 */
package com.jaldevan.model;

public class OrganizationChart {
    /**
     * Only fld_position_status has an initializer, so before any set it reads "", while the other
     * three strings read null.
     */
    String fld_id,fld_ad_name,fld_type, fld_position_status ="";
    /**
     * The sequence number is 0 until setFld_sequance_no runs, and nothing here checks it for order
     * or duplicates.
     */
    int fld_sequance_no;

    public int getFld_sequance_no() {
        return fld_sequance_no;
    }

    public void setFld_sequance_no(int fld_sequance_no) {
        this.fld_sequance_no = fld_sequance_no;
    }

    public String getFld_id() {
        return fld_id;
    }

    public void setFld_id(String fld_id) {
        this.fld_id = fld_id;
    }

    public String getFld_ad_name() {
        return fld_ad_name;
    }

    public void setFld_ad_name(String fld_ad_name) {
        this.fld_ad_name = fld_ad_name;
    }

    public String getFld_type() {
        return fld_type;
    }

    public void setFld_type(String fld_type) {
        this.fld_type = fld_type;
    }

    public String getFld_position_status() {
        return fld_position_status;
    }

    public void setFld_position_status(String fld_position_status) {
        this.fld_position_status = fld_position_status;
    }
}
