/*
 * Wraps a server reply: a message, a success flag and the "result" array.
 */
package com.jaldevan.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GlobalRetroResponse<model> {
    String message;
    boolean response;
    /**
     * Gson fills this with model instances only when it is given the full generic type; otherwise
     * the elements come back as maps.
     */
    @SerializedName("result")
    public ArrayList<model> modelArrayList;

    public String getMessage() {
        return message;
    }

    public boolean isResponse() {
        return response;
    }

    public ArrayList<model> getModelArrayList() {
        return modelArrayList;
    }
}
