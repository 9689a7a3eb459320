/*
 * Holds the id and name of a collection type, both read-only; toString returns the name, so text
 * renderings show it.
 */
package com.jaldevan.model;

public class CollectionType {

    String fld_collection_type_id,fld_collection_type;

    public String getFld_collection_type_id() {
        return fld_collection_type_id;
    }

    public String getFld_collection_type() {
        return fld_collection_type;
    }


    @Override
    public String toString() {
        return fld_collection_type;
    }
}
