/*
 * Binds a state id, state name and link value from JSON through Gson under fld_state_id,
 * state_name and fld_o_form_link, with only getters and setters; a missing key leaves its field
 * null.
 */
package com.jaldevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModelOFormLink {

    @SerializedName("fld_state_id")
    @Expose
    private String fldStateId;

    public String getFldStateId() {
        return fldStateId;
    }

    public void setFldStateId(String fldStateId) {
        this.fldStateId = fldStateId;
    }

    /**
     * Unlike the other two keys, state_name has no fld_ prefix.
     */
    @SerializedName("state_name")
    @Expose
    private String stateName;
    @SerializedName("fld_o_form_link")
    @Expose
    private String fldOFormLink;

    public String getFldOFormLink() {
        return fldOFormLink;
    }

    public void setFldOFormLink(String fldOFormLink) {
        this.fldOFormLink = fldOFormLink;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

}
