/*
 * Read-only generic envelope with a status flag, a message and a result typed by the model
 * parameter.
 */
package com.jaldevan.model;

public class BaseRetroResponse<model> {

    private boolean status;
    private model result;
    private String message;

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
