/*
 * Part of the backend stand-in (see Backend): farmers: list, registration, edit, remarks, the farmer's own profile.
 */
package com.jaldevan.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Comparator;
import java.util.List;

final class FarmerApi {

    private static final int PAGE = 12;
    private static final String[] FIELDS = {"fld_farmer_name", "fld_address", "fld_category_id", "fld_mobile_no", "fld_mobile_no2",
            "fld_email_id", "fld_city"};

    private final Store store;

    FarmerApi(Store store) {
        this.store = store;
    }

    void register(Backend routes) {
        routes.route("getFarmerDetails", this::farmerList);
        routes.route("get_person_category", r -> Store.array(store.table("person_categories")));
        routes.route("add_farmer_details", this::addFarmer);
        routes.route("update_farmer_details", this::updateFarmer);
        routes.route("getFarmerDetailsForProfile", this::profile);
        routes.route("farmer_remark_list", this::remarks);
        routes.route("add_remark_farmer", this::addRemark);
    }

    /** The employee's farmers, newest first, whose name holds farmerName; 12 from startLimit ("" is 0). */
    private Object farmerList(Request r) {
        String name = r.param("farmerName").trim().toLowerCase();
        List<JsonObject> farmers = store.where("farmers", f -> Store.text(f, "fld_user_id").equals(r.param("user_id"))
                && Store.text(f, "fld_farmer_name").toLowerCase().contains(name));
        farmers.sort(Comparator.comparingInt((JsonObject f) -> Integer.parseInt(Store.text(f, "fld_farmer_id"))).reversed());
        List<JsonObject> page = r.page(farmers, PAGE);
        return Reply.ok(page.isEmpty() ? "No farmer found" : "Farmer list", Store.array(page));
    }

    /** A new farmer of the employee; the mobile number and the name in the village are unique. */
    private Object addFarmer(Request r) {
        JsonObject reply = new JsonObject();
        boolean sameName = !store.where("farmers", f -> Store.text(f, "fld_farmer_name").equalsIgnoreCase(r.param("fld_farmer_name").trim())
                && Store.text(f, "fld_city").equalsIgnoreCase(r.param("fld_village").trim())).isEmpty();
        if (store.find("farmers", "fld_mobile_no", r.param("fld_mobile_no")) != null) {
            reply.addProperty("status", "already_exists_mobile_no");
        } else if (sameName) {
            reply.addProperty("status", "already_exists_farmer");
        } else {
            JsonObject farmer = new JsonObject();
            farmer.addProperty("fld_user_id", r.param("user_id"));
            fill(farmer, r, "fld_farmer_name", "fld_address", "fld_category_id", "fld_mobile_no", "fld_mobile_no2", "fld_email_id", "fld_village");
            farmer.addProperty("fld_app_download", r.param("appDownload"));
            farmer.addProperty("fld_created_date", Store.now());
            store.insert("farmers", "fld_farmer_id", farmer);
            reply.addProperty("status", "success");
        }
        return reply;
    }

    /** Changes the farmer farmerID; the registering employee stays. */
    private Object updateFarmer(Request r) {
        JsonObject reply = new JsonObject();
        JsonObject farmer = store.find("farmers", "fld_farmer_id", r.param("farmerID"));
        if (farmer == null) {
            reply.addProperty("status", "error");
            return reply;
        }
        fill(farmer, r, "farmer_name", "address", "category_id", "mobile_no", "mobile_no2", "email_id", "village");
        reply.addProperty("status", "success");
        return reply;
    }

    /**
     * The form's fields (adding and editing name seven of them differently: the keys given, in the
     * order of FIELDS) and the place it was sent from. Crops and acres are kept as the list the app
     * reads back: "1, 3".
     */
    private void fill(JsonObject farmer, Request r, String... keys) {
        for (int i = 0; i < FIELDS.length; i++) {
            farmer.addProperty(FIELDS[i], r.param(keys[i]).trim());
        }
        farmer.addProperty("fld_state_id", r.param("state"));
        farmer.addProperty("fld_dist_id", r.param("district"));
        farmer.addProperty("fld_taluka_id", r.param("taluka"));
        farmer.addProperty("fld_farmer_dob", date(r.param("farmerDob")));
        farmer.addProperty("fld_crop_id", String.join(", ", r.param("selectedCropId").split(",")));
        farmer.addProperty("fld_acre", String.join(", ", r.param("selectedAcers").split(",")));
        farmer.addProperty("fld_product_id", r.param("selectedProductId"));
        farmer.addProperty("fld_irrigation_id", r.param("selectedIrrigationId"));
        farmer.addProperty("fld_current_product_used", r.param("currentProductUsed"));
        farmer.addProperty("fld_contact_person_name", r.param("contactPersonName"));
        farmer.addProperty("fld_meeting_location", r.param("meetingLocation"));
        farmer.addProperty("fld_remark", r.param("remark"));
        farmer.addProperty("fld_latitude", r.param("latitude"));
        farmer.addProperty("fld_longitude", r.param("longitude"));
        farmer.addProperty("fld_geo_address", r.param("geoAddress"));
    }

    /** A birth date sent as dd-MM-yyyy or yyyy-MM-dd, kept as yyyy-MM-dd; "0000-00-00" for none. */
    private static String date(String text) {
        for (String pattern : new String[]{"dd-MM-yyyy", "yyyy-MM-dd"}) {
            try {
                return LocalDate.parse(text.trim(), DateTimeFormatter.ofPattern(pattern)).toString();
            } catch (DateTimeParseException ignored) {
                // try the next form
            }
        }
        return "0000-00-00";
    }

    /** The farmer's stored details, as a one-row list. */
    private Object profile(Request r) {
        JsonObject farmer = store.find("farmers", "fld_farmer_id", r.param("farmerId"));
        if (farmer == null) {
            return Reply.fail("Farmer not found");
        }
        JsonArray rows = new JsonArray();
        rows.add(farmer);
        return Reply.ok("Farmer details", rows);
    }

    /** The remarks made on the farmer, newest first, with the employee who made each. */
    private Object remarks(Request r) {
        JsonObject reply = new JsonObject();
        List<JsonObject> remarks = store.where("farmer_remarks", m -> Store.text(m, "fld_farmer_id").equals(r.param("farmer_id")));
        if (remarks.isEmpty()) {
            reply.addProperty("status", "no_records");
            return reply;
        }
        JsonObject farmer = store.find("farmers", "fld_farmer_id", r.param("farmer_id"));
        JsonArray data = new JsonArray();
        for (int i = remarks.size() - 1; i >= 0; i--) {
            JsonObject remark = remarks.get(i);
            JsonObject user = store.find("users", "user_id", Store.text(remark, "fld_user_id"));
            JsonObject row = new JsonObject();
            row.addProperty("fld_adm_name", user == null ? "" : Store.text(user, "user_name"));
            row.addProperty("fld_farmer_name", farmer == null ? "" : Store.text(farmer, "fld_farmer_name"));
            row.addProperty("fld_date", Store.text(remark, "fld_date"));
            row.addProperty("fld_time", Store.text(remark, "fld_time"));
            row.addProperty("fld_remark", Store.text(remark, "fld_remark"));
            data.add(row);
        }
        reply.addProperty("status", "success");
        reply.add("data", data);
        return reply;
    }

    /** An employee's remark on a farmer, made now at the place sent. */
    private Object addRemark(Request r) {
        JsonObject reply = new JsonObject();
        if (store.find("farmers", "fld_farmer_id", r.param("farmer_id")) == null || r.param("remark").trim().isEmpty()) {
            reply.addProperty("status", "error");
            return reply;
        }
        JsonObject remark = new JsonObject();
        remark.addProperty("fld_farmer_id", r.param("farmer_id"));
        remark.addProperty("fld_user_id", r.param("user_id"));
        remark.addProperty("fld_remark", r.param("remark").trim());
        remark.addProperty("fld_date", LocalDate.now().toString());
        remark.addProperty("fld_time", LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm:ss")));
        remark.addProperty("fld_latitude", r.param("latitude"));
        remark.addProperty("fld_longitude", r.param("longitude"));
        remark.addProperty("fld_geo_address", r.param("geoAddress"));
        remark.addProperty("fld_app_download", r.param("appDownload"));
        store.insert("farmer_remarks", "fld_remark_id", remark);
        reply.addProperty("status", "success");
        return reply;
    }
}
