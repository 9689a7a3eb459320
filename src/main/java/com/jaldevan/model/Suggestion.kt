/*
 * Holds one suggestion record that Gson fills from JSON keys matching each field name, with any
 * key absent from the JSON left as an empty string.
 */
package com.jaldevan.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Suggestion {

    @SerializedName("fld_title")
    @Expose
    var fld_title: String = ""

    @SerializedName("fld_description")
    @Expose
    var fld_description: String = ""

    @SerializedName("fld_status")
    @Expose
    var fld_status: String =""

    @SerializedName("fld_reason")
    @Expose
    var fld_reason: String =""

}
