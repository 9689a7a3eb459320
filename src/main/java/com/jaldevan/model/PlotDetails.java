/*
 * Plot record with crop, farmer, variety and cultivation details, where only the plot status can
 * be changed.
 */
package com.jaldevan.model;

public class PlotDetails {
    /**
     * Only fld_plot_status has a setter. The other fields are read-only here and stay null unless
     * assigned from elsewhere in the package or by reflection.
     */
    String fld_crop_id,fld_cultivation_date,fld_plot_id,fld_crop_name,fld_farmer_name,
            fld_farmer_id,fld_variety_name, fld_plot_status;

    public String getFld_plot_status() {
        return fld_plot_status;
    }

    public void setFld_plot_status(String fld_plot_status) {
        this.fld_plot_status = fld_plot_status;
    }

    public String getFld_plot_id() {
        return fld_plot_id;
    }

    public String getFld_variety_name() {
        return fld_variety_name;
    }

    public String getFld_crop_name() {
        return fld_crop_name;
    }

    public String getFld_farmer_name() {
        return fld_farmer_name;
    }

    /**
     * The cultivation date is kept as an unparsed string.
     */
    public String getFld_cultivation_date() {
        return fld_cultivation_date;
    }

    public String getFld_farmer_id() {
        return fld_farmer_id;
    }

    public String getFld_crop_id() {
        return fld_crop_id;
    }
}
