/*
 * Part of the backend stand-in (see Backend): sign-in and the organisation's details.
 */
package com.jaldevan.backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.time.LocalDate;

final class AccountApi {

    private final Store store;
    private final SecureRandom random = new SecureRandom();

    AccountApi(Store store) {
        this.store = store;
    }

    void register(Backend routes) {
        routes.route("user_login", this::userLogin);
        routes.route("getUpdatedDate", r -> updatedDates());
        routes.route("getOrganizationDetails", r -> store.record("organization"));
        routes.route("createOTP", this::createOtp);
    }

    /**
     * Sends a farmer a sign-in code: here the code is printed on the backend's console (the SMS
     * of a real server). A mobile number not known yet becomes a new farmer.
     */
    private Object createOtp(Request r) {
        String mobile = r.param("mobileNo");
        if (!mobile.matches("\\d{10}")) {
            return Reply.fail("Please enter a valid mobile number");
        }
        JsonObject farmer = store.find("farmers", "fld_mobile_no", mobile);
        if (farmer == null) {
            farmer = new JsonObject();
            farmer.addProperty("fld_farmer_name", "");
            farmer.addProperty("fld_mobile_no", mobile);
            store.insert("farmers", "fld_farmer_id", farmer);
        }
        String code = String.format("%04d", random.nextInt(10000));
        System.out.println("backend: OTP for " + mobile + " is " + code);
        JsonObject otp = new JsonObject();
        otp.addProperty("mobile", mobile);
        otp.addProperty("code", code);
        store.table("otps").add(otp);
        JsonObject reply = Reply.ok("OTP sent to " + mobile, new JsonPrimitive("Your OTP is-" + code + "--valid for 10 minutes"));
        reply.addProperty("farmer_id", Store.text(farmer, "fld_farmer_id"));
        return reply;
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
        boolean driverLogin = r.param("loginType").equals("Driver");
        if (user == null || !Store.text(user, "password").equals(r.param("password"))
                || driverLogin != Store.text(user, "user_type").equals("Driver")) {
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

    /** The newest change date of the products and of the gallery's images, certificates and videos. */
    private Object updatedDates() {
        JsonObject reply = new JsonObject();
        reply.addProperty("maxDateProduct", maxDate("products", ""));
        reply.addProperty("maxDateGallery", maxDate("gallery", "GALLERY"));
        reply.addProperty("maxDateCertificates", maxDate("gallery", "CERTIFICATES"));
        reply.addProperty("maxDateVideo", maxDate("gallery", "VIDEO"));
        return reply;
    }

    /** The latest updated_date of the rows whose fld_gallery_type is the type ("" in a table without types). */
    private String maxDate(String table, String type) {
        String max = "";
        for (JsonObject row : store.where(table, g -> Store.text(g, "fld_gallery_type").equals(type))) {
            String date = Store.text(row, "updated_date");
            if (date.compareTo(max) > 0) {
                max = date;
            }
        }
        return max;
    }
}
