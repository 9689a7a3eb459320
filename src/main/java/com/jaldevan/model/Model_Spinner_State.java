/*
 * Immutable state record with an id and a name, optionally carrying its district list, printed as
 * its name. Together with the district and taluka classes, it forms a three-level state, district
 * and taluka hierarchy.
 */
package com.jaldevan.model;

import java.util.ArrayList;

public class Model_Spinner_State {
    private ArrayList<Model_Spinner_District> districtsList;
    private String state_id;
    private String state_name;

    public Model_Spinner_State(String state_id, String state_name,
                               ArrayList<Model_Spinner_District> districtsList) {
        this.state_id = state_id;
        this.state_name = state_name;
        this.districtsList = districtsList;
    }
    /**
     * This constructor leaves districtsList null, so getDistrictsList returns null for states
     * built this way. Callers must check for null before iterating.
     */
    public Model_Spinner_State(String state_id, String state_name) {
        this.state_id = state_id;
        this.state_name = state_name;

    }

    public String getState_id() {
        return state_id;
    }

    public String getState_name() {
        return state_name;
    }

    public ArrayList<Model_Spinner_District> getDistrictsList() {
        return districtsList;
    }

    @Override
    public String toString() {
        return state_name;
    }
}
