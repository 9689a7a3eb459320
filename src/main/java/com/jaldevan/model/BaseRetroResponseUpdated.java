/*
 * Same envelope shape, but the fields are public, so callers can read or assign status, result and
 * message directly.
 */
package com.jaldevan.model;

public class BaseRetroResponseUpdated<model> {

    public boolean status;
    public model result;
    public String message;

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
