/*
 * Part of the backend stand-in (see Backend): sign-in and the organisation's details.
 */
package com.jaldevan.backend;

import com.google.gson.JsonObject;

import java.time.LocalDate;

final class AccountApi {

    private final Store store;

    AccountApi(Store store) {
        this.store = store;
    }

    void register(Backend routes) {
        routes.route("user_login", this::userLogin);
        routes.route("getUpdatedDate", r -> updatedDates());
        routes.route("getOrganizationDetails", r -> store.record("organization"));
    }

    /**
     * Employees, dealers and drivers sign in with username (a driver with his mobile number) and
     * password; a farmer with loginType Farmer and his mobile number, after the OTP check.
     */
    private Object userLogin(Request r) {
        JsonObject reply = new JsonObject();
        if (r.param("loginType").equals("Farmer")) {
            JsonObject farmer = store.find("farmers", "fld_mobile_no", r.param("mobileNo"));
            if (farmer == null) {
                reply.addProperty("status", "invalid_user");
                return reply;
            }
            reply.addProperty("status", "success");
            reply.addProperty("user_type", "Farmer");
            reply.addProperty("mobile_no", Store.text(farmer, "fld_mobile_no"));
            reply.addProperty("message", "Welcome " + Store.text(farmer, "fld_farmer_name"));
            return reply;
        }
        JsonObject user = store.find("users", "username", r.param("username"));
        if (user == null || !Store.text(user, "password").equals(r.param("password"))) {
            reply.addProperty("status", "invalid_user");
            return reply;
        }
        if (!Store.text(user, "active").equals("true")) {
            reply.addProperty("status", "deactive_user");
            return reply;
        }
        String type = Store.text(user, "user_type");
        reply.addProperty("status", "success");
        reply.addProperty("user_type", type);
        if (type.equals("Driver")) {
            reply.addProperty("driver_id", Store.text(user, "user_id"));
            reply.addProperty("driver_name", Store.text(user, "user_name"));
            return reply;
        }
        reply.addProperty("user_id", Store.text(user, "user_id"));
        reply.addProperty("user_name", Store.text(user, "user_name"));
        if (type.equals("Dealer")) {
            return reply;
        }
        for (String field : new String[]{"user_mob_no", "user_designation", "user_emp_code", "user_joining_date",
                "emp_photo", "user_reporting_person", "user_joining_year"}) {
            reply.addProperty(field, Store.text(user, field));
        }
        JsonObject settings = store.record("settings");
        for (String field : new String[]{"minLocationRadius", "minLocationCheckCount", "locationTryTimeout"}) {
            reply.add(field, settings.get(field));
        }
        reply.add("lastLatitude", user.get("lastLatitude"));
        reply.add("lastLongitude", user.get("lastLongitude"));
        reply.addProperty("inPunch", String.valueOf(isPunchedIn(Store.text(user, "user_id"))));
        return reply;
    }

    /** True when the user's latest punch of today is not an OUT punch (fld_in_out_status 2). */
    private boolean isPunchedIn(String userId) {
        String today = LocalDate.now().toString();
        boolean in = false;
        for (JsonObject punch : store.where("punches", p -> Store.text(p, "user_id").equals(userId)
                && Store.text(p, "fld_date").equals(today))) {
            in = !Store.text(punch, "fld_in_out_status").equals("2");
        }
        return in;
    }

    /** The newest change date of the products, gallery, certificates and videos. */
    private Object updatedDates() {
        JsonObject reply = new JsonObject();
        reply.addProperty("maxDateProduct", maxDate("products"));
        reply.addProperty("maxDateGallery", maxDate("gallery"));
        reply.addProperty("maxDateCertificates", maxDate("licenses"));
        reply.addProperty("maxDateVideo", maxDate("videos"));
        return reply;
    }

    private String maxDate(String table) {
        String max = "";
        for (JsonObject row : store.table(table)) {
            String date = Store.text(row, "updated_date");
            if (date.compareTo(max) > 0) {
                max = date;
            }
        }
        return max;
    }
}
