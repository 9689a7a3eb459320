/*
 * Read-only record of one plot stage observation: stage id and name, admin name, visit date,
 * remark and plot status.
 */
package com.jaldevan.model;

public class Observation {
    /**
     * No constructor or setter here assigns these package-private fields, so they stay null unless
     * code in this package or reflection fills them.
     */
    String fld_plotwise_stage_id,fld_stage_name,fld_adm_name,fld_visit_date,fld_remark,fld_plot_status;

    public String getFld_plot_status() {
        return fld_plot_status;
    }

    public String getFld_plotwise_stage_id() {
        return fld_plotwise_stage_id;
    }

    public String getFld_stage_name() {
        return fld_stage_name;
    }

    public String getFld_adm_name() {
        return fld_adm_name;
    }

    public String getFld_visit_date() {
        return fld_visit_date;
    }

    public String getFld_remark() {
        return fld_remark;
    }
}
