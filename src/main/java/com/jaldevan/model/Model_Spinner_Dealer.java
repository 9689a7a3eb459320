/*
 * Immutable dealer outlet record of id, contact person, outlet name and city, set once by the
 * constructor. Its text form joins the person and the outlet name.
 */
package com.jaldevan.model;

public class Model_Spinner_Dealer {
    private String fld_outlet_id;
    private String fld_outlet_person;
    private String fld_outlet_name;
    private String fld_outlet_city;

    public Model_Spinner_Dealer(String fld_outlet_id, String fld_outlet_person, String fld_outlet_name, String fld_outlet_city) {
        this.fld_outlet_id = fld_outlet_id;
        this.fld_outlet_person = fld_outlet_person;
        this.fld_outlet_name = fld_outlet_name;
        this.fld_outlet_city = fld_outlet_city;
    }

    public String getFld_outlet_id() {
        return fld_outlet_id;
    }

    public String getFld_outlet_person() {
        return fld_outlet_person;
    }

    public String getFld_outlet_name() {
        return fld_outlet_name;
    }

    public String getFld_outlet_city() {
        return fld_outlet_city;
    }

    @Override
    public String toString() {
        // Returns the person alone when the outlet name is empty, otherwise "person (name)". For
        // example, person P with name "" gives "P", and with name N gives "P (N)". The outlet name
        // must not be null, because equals is called on it.
        if(fld_outlet_name.equals("")) {
            return fld_outlet_person ;
        }else {
            return fld_outlet_person + " (" + fld_outlet_name + ")";
        }
    }
}
