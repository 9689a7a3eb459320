/*
 * Part of the backend stand-in (see Backend): lookups that several areas of the app share
 * (places, crops, an employee's dealers) and the employee's last punch.
 */
package com.jaldevan.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

final class CommonApi {

    private final Store store;

    CommonApi(Store store) {
        this.store = store;
    }

    void register(Backend routes) {
        routes.route("get_state", r -> Store.array(store.table("states")));
        routes.route("get_district_taluka", this::districts);
        routes.route("getCropAndIrigationDetails", r -> cropsAndIrrigation());
        routes.route("getLastTransaction", this::lastTransaction);
        routes.route("getTalukaWiseOutletForOrder", this::employeeOutlets);
    }

    /** The state's districts, each with its talukas. */
    private Object districts(Request r) {
        JsonArray reply = new JsonArray();
        for (JsonObject district : store.where("districts", d -> Store.text(d, "fld_state_id").equals(r.param("state_id")))) {
            JsonObject row = new JsonObject();
            row.addProperty("fld_dist_id", Store.text(district, "fld_dist_id"));
            row.addProperty("fld_dist_name", Store.text(district, "fld_dist_name"));
            JsonArray talukas = new JsonArray();
            for (JsonObject taluka : store.where("talukas", t -> Store.text(t, "fld_dist_id").equals(Store.text(district, "fld_dist_id")))) {
                JsonObject t = new JsonObject();
                t.addProperty("fld_taluka_id", Store.text(taluka, "fld_taluka_id"));
                t.addProperty("fld_name", Store.text(taluka, "fld_name"));
                talukas.add(t);
            }
            row.add("taluka", talukas);
            reply.add(row);
        }
        return reply;
    }

    private Object cropsAndIrrigation() {
        JsonObject reply = new JsonObject();
        reply.add("cropDetailsData", Store.array(store.table("crops")));
        reply.add("irrigationDetailsData", Store.array(store.table("irrigation")));
        JsonArray products = new JsonArray();
        for (JsonObject product : store.table("products")) {
            JsonObject p = new JsonObject();
            p.add("fld_product_id", product.get("fld_product_id"));
            p.add("fld_product_name", product.get("fld_product_name"));
            products.add(p);
        }
        reply.add("productDetailsData", products);
        return reply;
    }

    /**
     * The user's latest punch (punches are kept in the order they were made): fld_date, fld_time,
     * fld_in_out_status, fld_starting_km.
     */
    private Object lastTransaction(Request r) {
        List<JsonObject> punches = store.where("punches", p -> Store.text(p, "user_id").equals(r.param("userId")));
        if (punches.isEmpty()) {
            return Reply.fail("No punch found");
        }
        return Reply.ok("Last punch", punches.get(punches.size() - 1));
    }

    /** The dealers (outlets) assigned to the employee. */
    private Object employeeOutlets(Request r) {
        List<JsonObject> outlets = store.where("outlets", o -> Store.text(o, "fld_user_id").equals(r.param("userId")));
        if (outlets.isEmpty()) {
            return Reply.fail("No dealer found");
        }
        return Reply.ok("Dealer list", Store.array(outlets));
    }
}
