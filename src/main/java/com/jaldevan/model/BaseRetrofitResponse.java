/*
 * Reads only the status key, and keeps it as a String rather than a boolean.
 */
package com.jaldevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaseRetrofitResponse {



    @SerializedName("status")
    @Expose
    private String status;

    public String getStatus() {
        return status;
    }

}
