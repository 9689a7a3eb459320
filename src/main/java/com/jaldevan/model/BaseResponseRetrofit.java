/*
 * Generic response envelope holding status, message, farmer id and a result of type model. The
 * caller picks model so the parser can build result as that type. Fields without annotations bind
 * by their own names.
 */
package com.jaldevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaseResponseRetrofit<model> {

    private boolean status;

    @SerializedName("farmer_id")
    @Expose
    private String FarmerId;


    private model result;

    private String message;

    public String getFarmerId() {
        return FarmerId;
    }

    public void setFarmerId(String farmerId) {
        FarmerId = farmerId;
    }

    public String getMessage() {
        return message;
    }

    public boolean getStatus() {
        return status;
    }

    public model getResult() {
        return result;
    }
}
