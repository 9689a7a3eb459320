/*
 * Immutable district record with an id, a name and the taluka list under it, printed as its name.
 */
package com.jaldevan.model;

import java.util.ArrayList;

public class Model_Spinner_District {
    /**
     * The constructor stores the caller's list by reference and the getter hands it back as-is, so
     * every holder shares and can modify the same list.
     */
    private ArrayList<Model_Spinner_Taluka> talukaList;
    private String district_id;
    private String district_name;

    public Model_Spinner_District(String district_id, String district_name,ArrayList<Model_Spinner_Taluka> talukaList) {
        this.district_id = district_id;
        this.district_name = district_name;
        this.talukaList = talukaList;
    }

    public ArrayList<Model_Spinner_Taluka> getTalukaList() {
        return talukaList;
    }

    public String getDistrict_id() {
        return district_id;
    }

    public String getDistrict_name() {
        return district_name;
    }

    @Override
    public String toString() {
        return district_name;
    }
}
