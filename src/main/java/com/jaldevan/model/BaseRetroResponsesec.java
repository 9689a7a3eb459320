/*
 * Generic envelope that adds inserted_id beside status, message and result. The id is an Integer
 * rather than an int, so it stays null when a response carries none.
 */
package com.jaldevan.model;

public class BaseRetroResponsesec<model> {

    //{"status":true,"message":"11 Farmer Transferred","inserted_id":"142"}


    private boolean status;
    private model result;
    private String message;
    public Integer inserted_id;

    public String getMessage() {
        return message;
    }

    public boolean getStatus() {
        return status;
    }

    public model getResult() {
        return result;
    }

    public Integer getInserted_id() {
        return inserted_id;
    }

    public void setInserted_id(Integer inserted_id) {
        this.inserted_id = inserted_id;
    }
}
