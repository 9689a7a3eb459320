/*
 * Part of the backend stand-in (see Backend): dealers and visits: in/out punch, nearby outlets, outlet registration, visit remarks, dealer finder.
 */
package com.jaldevan.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

final class DealerApi {

    /** Outlet fields the app sends back when it edits an outlet; absent ones are sent as "". */
    private static final String[] OUTLET_FIELDS = {"fld_outlet_id", "fld_outlet_name", "fld_outlet_person",
            "fld_fertilizer_licence", "fld_outletper_mobile", "fld_outlet_mobile", "fld_outletper_email",
            "fld_pesticides_licence", "fld_outlet_address", "fld_outlet_state", "fld_outlet_district",
            "fld_outlet_taluka", "fld_outlet_city", "fld_remark", "fld_latitude", "fld_longitude", "fld_gst_no",
            "fld_company_details", "fld_turn_over", "fld_firm_type", "fld_accountant_name", "fld_accountant_email",
            "fld_adhaar_no", "fld_pan_no", "fld_outlet_type", "fld_main_dealer_id"};
    /** Dates are kept as yyyy-MM-dd; an unset one is 0000-00-00, as the app expects. */
    private static final String[] DATE_FIELDS = {"fld_dob", "fld_anniversary_date", "fld_established_year"};
    private static final int PAGE = 12;

    private final Store store;

    DealerApi(Store store) {
        this.store = store;
    }

    void register(Backend routes) {
        routes.route("add_in_out_details", r -> {
            punch(r);
            JsonObject reply = new JsonObject();
            reply.addProperty("status", true);
            reply.addProperty("message", r.param("in_out_status"));
            return reply;
        });
        routes.route("add_in_out_details_new", r -> Reply.ok(punch(r), new JsonPrimitive("success")));
        routes.route("getNearByOutlets", this::nearbyOutlets);
        routes.route("getTalukaWiseOutletForOrder_new", this::mainDealers);
        routes.route("getDealerDocuments", r -> Reply.ok("Documents", documents("")));
        routes.route("getInsertedDealerDocuments", r -> Reply.ok("Documents", documents(r.param("dealerId"))));
        routes.route("pin_location", this::registerOutlet);
        routes.route("update_pin_location", this::updateOutlet);
        routes.route("remark_list", this::remarks);
        routes.route("getBankDetails", r -> Reply.ok("Banks", depositBanks()));
        routes.route("add_remark", this::addRemark);
        routes.route("getAuthorizedDealer", this::authorizedDealers);
    }

    /** Stores an IN (1) or OUT (2) punch with the selfie, if one came; newest last. */
    private String punch(Request r) {
        LocalDateTime now = LocalDateTime.now();
        JsonObject punch = new JsonObject();
        punch.addProperty("user_id", r.param("user_id"));
        punch.addProperty("fld_date", now.toLocalDate().toString());
        punch.addProperty("fld_time", now.format(DateTimeFormatter.ofPattern("hh:mm:ss a", Locale.ENGLISH)));
        punch.addProperty("fld_in_out_status", r.param("in_out_status"));
        punch.addProperty("fld_starting_km", r.param("starting_km"));
        for (String field : new String[]{"latitude", "longitude", "geoAddress", "differenceByAndroid", "locationHistoryString"}) {
            punch.addProperty(field, r.param(field));
        }
        punch.addProperty("selfie", r.file("currentImg"));
        store.insert("punches", "fld_daily_tran_id", punch);
        return r.param("in_out_status").equals("2") ? "Punched out" : "Punched in";
    }

    /**
     * The employee's outlets within the nearby distance of the point, nearest first, whose name or
     * owner holds dealerName; 12 a page from startLimit. Each with its distance and the radius
     * within which a visit remark may be made.
     */
    private Object nearbyOutlets(Request r) {
        JsonObject settings = store.record("visitSettings");
        double lat = number(r.param("latitude")), lng = number(r.param("longitude"));
        String search = r.param("dealerName").trim().toLowerCase(Locale.ENGLISH);
        List<JsonObject> near = new ArrayList<>();
        for (JsonObject outlet : store.where("outlets", o -> Store.text(o, "fld_user_id").equals(r.param("user_id")))) {
            double distance = distance(lat, lng, number(Store.text(outlet, "fld_latitude")), number(Store.text(outlet, "fld_longitude")));
            boolean named = (Store.text(outlet, "fld_outlet_name") + " " + Store.text(outlet, "fld_outlet_person")).toLowerCase(Locale.ENGLISH).contains(search);
            if (named && distance <= settings.get("nearbyKm").getAsDouble() * 1000) {
                JsonObject row = outletForApp(outlet);
                row.addProperty("outletDistance", String.valueOf(Math.round(distance)));
                row.addProperty("definedRadius", Store.text(settings, "definedRadius"));
                near.add(row);
            }
        }
        near.sort(Comparator.comparingDouble(o -> number(Store.text(o, "outletDistance"))));
        return Store.array(r.page(near, PAGE));
    }

    /** An outlet with every field the app reads, place names looked up. */
    private JsonObject outletForApp(JsonObject outlet) {
        JsonObject row = new JsonObject();
        for (String field : OUTLET_FIELDS) {
            row.addProperty(field, Store.text(outlet, field));
        }
        for (String field : DATE_FIELDS) {
            row.addProperty(field, Store.text(outlet, field).isEmpty() ? "0000-00-00" : Store.text(outlet, field));
        }
        JsonObject district = store.find("districts", "fld_dist_id", Store.text(outlet, "fld_outlet_district"));
        JsonObject taluka = store.find("talukas", "fld_taluka_id", Store.text(outlet, "fld_outlet_taluka"));
        JsonObject mainDealer = store.find("outlets", "fld_outlet_id", Store.text(outlet, "fld_main_dealer_id"));
        row.addProperty("fld_dist_name", district == null ? "" : Store.text(district, "fld_dist_name"));
        row.addProperty("fld_name", taluka == null ? "" : Store.text(taluka, "fld_name"));
        row.addProperty("fld_main_dealer_name", mainDealer == null ? "" : Store.text(mainDealer, "fld_outlet_name"));
        return row;
    }

    /** Dealers (not sub dealers) of the employee whose name holds searchText: the main dealer of a sub dealer. */
    private Object mainDealers(Request r) {
        String search = r.param("searchText").toLowerCase(Locale.ENGLISH);
        List<JsonObject> dealers = store.where("outlets", o -> Store.text(o, "fld_user_id").equals(r.param("user_id"))
                && !Store.text(o, "fld_outlet_type").equals("Sub Dealer")
                && Store.text(o, "fld_outlet_name").toLowerCase(Locale.ENGLISH).contains(search));
        if (dealers.isEmpty()) {
            return Reply.fail("No dealer found");
        }
        JsonArray result = new JsonArray();
        for (JsonObject dealer : dealers) {
            JsonObject row = new JsonObject();
            row.add("fld_outlet_id", dealer.get("fld_outlet_id"));
            row.add("fld_outlet_name", dealer.get("fld_outlet_name"));
            result.add(row);
        }
        return Reply.ok("Dealer list", result);
    }

    /** The documents a dealer gives, each with the picture stored for the outlet (none for a new one). */
    private JsonArray documents(String outletId) {
        JsonArray result = new JsonArray();
        for (JsonObject type : store.table("dealer_documents")) {
            JsonObject stored = null;
            for (JsonObject doc : store.where("outlet_documents", d -> Store.text(d, "fld_outlet_id").equals(outletId))) {
                if (Store.text(doc, "fld_doc_id").equals(Store.text(type, "fld_doc_id"))) {
                    stored = doc;
                }
            }
            JsonObject row = new JsonObject();
            row.add("fld_doc_id", type.get("fld_doc_id"));
            row.add("fld_doc_name", type.get("fld_doc_name"));
            row.addProperty("fld_outlet_img_id", stored == null ? "" : Store.text(stored, "fld_outlet_img_id"));
            row.addProperty("fldIncomingImage", stored == null ? "" : Store.text(stored, "fldIncomingImage"));
            row.addProperty("fld_is_update", "0");
            result.add(row);
        }
        return result;
    }

    private Object registerOutlet(Request r) throws IOException {
        if (!mobileOwners(r.param("mobile_no"), "").isEmpty()) {
            return status("already_exists_delar");
        }
        JsonObject outlet = new JsonObject();
        outlet.addProperty("fld_user_id", r.param("user_id"));
        outlet.addProperty("dealer_user_id", "");
        outlet.addProperty("fld_created_date", Store.now());
        outlet.addProperty("fld_geo_address", r.param("geoAddress"));
        outlet.addProperty("fld_signature", r.param("digitalSignature"));
        JsonArray photos = new JsonArray();
        r.files("multipleImages[]").forEach(photos::add);
        outlet.add("fld_photos", photos);
        copyForm(r, outlet);
        String id = store.insert("outlets", "fld_outlet_id", outlet);
        saveDocuments(r, id);
        return status("success");
    }

    private Object updateOutlet(Request r) throws IOException {
        String id = r.param("outlet_id");
        JsonObject outlet = store.find("outlets", "fld_outlet_id", id);
        if (outlet == null) {
            return status("not_found");
        }
        String gst = r.param("gst_no");
        if (!gst.isEmpty() && !store.where("outlets", o -> !Store.text(o, "fld_outlet_id").equals(id)
                && Store.text(o, "fld_gst_no").equalsIgnoreCase(gst)).isEmpty()) {
            return status("gst_exists");
        }
        if (!mobileOwners(r.param("mobile_no"), id).isEmpty()) {
            return status("mobile_exists");
        }
        copyForm(r, outlet);
        saveDocuments(r, id);
        return status("success");
    }

    /** Outlets other than the one given whose mobile numbers hold the number. */
    private List<JsonObject> mobileOwners(String mobile, String exceptId) {
        return store.where("outlets", o -> !Store.text(o, "fld_outlet_id").equals(exceptId)
                && (Store.text(o, "fld_outletper_mobile").equals(mobile) || Store.text(o, "fld_outlet_mobile").equals(mobile)));
    }

    /** The registration form's fields, under the outlet's field names. */
    private static void copyForm(Request r, JsonObject outlet) {
        String[][] fields = {{"outlet_name", "fld_outlet_name"}, {"type", "fld_outlet_type"}, {"main_dealer_id", "fld_main_dealer_id"},
                {"contact_person", "fld_outlet_person"}, {"gst_no", "fld_gst_no"}, {"mobile_no", "fld_outletper_mobile"},
                {"mobile_no2", "fld_outlet_mobile"}, {"email_id", "fld_outletper_email"}, {"address", "fld_outlet_address"},
                {"state", "fld_outlet_state"}, {"district", "fld_outlet_district"}, {"taluka", "fld_outlet_taluka"},
                {"city", "fld_outlet_city"}, {"remark", "fld_remark"}, {"latitude", "fld_latitude"}, {"longitude", "fld_longitude"},
                {"companyDetails", "fld_company_details"}, {"turnOver", "fld_turn_over"}, {"firmType", "fld_firm_type"},
                {"accountantName", "fld_accountant_name"}, {"accountantEmail", "fld_accountant_email"},
                {"adhaarCardNo", "fld_adhaar_no"}, {"panCardNo", "fld_pan_no"}};
        for (String[] field : fields) {
            outlet.addProperty(field[1], r.param(field[0]));
        }
        String[][] dates = {{"dateOfBirth", "fld_dob"}, {"dateOfAnniversary", "fld_anniversary_date"}, {"establishedyear", "fld_established_year"}};
        for (String[] date : dates) {
            outlet.addProperty(date[1], isoDate(r.param(date[0])));
        }
    }

    /** The form's dd-MM-yyyy as yyyy-MM-dd; "" when not a date. */
    private static String isoDate(String date) {
        try {
            return LocalDate.parse(date, DateTimeFormatter.ofPattern("dd-MM-yyyy")).toString();
        } catch (RuntimeException e) {
            return "";
        }
    }

    /**
     * The document pictures: pictures[] come in the order of the rows in jsonStringDetailsGridData;
     * a row with fld_outlet_img_id "0" or none is a new picture, else it replaces that one. They
     * are served under uploads/DealerDocuments/.
     */
    private void saveDocuments(Request r, String outletId) throws IOException {
        if (r.param("jsonStringDetailsGridData").isEmpty()) {
            return;
        }
        JsonArray rows = JsonParser.parseString(r.param("jsonStringDetailsGridData")).getAsJsonArray();
        List<String> pictures = r.files("pictures[]");
        Path folder = Files.createDirectories(store.uploads().resolve("DealerDocuments"));
        for (int i = 0; i < rows.size() && i < pictures.size(); i++) {
            JsonObject row = rows.get(i).getAsJsonObject();
            Files.move(store.uploads().resolve(pictures.get(i)), folder.resolve(pictures.get(i)));
            JsonObject doc = store.find("outlet_documents", "fld_outlet_img_id", text(row.get("fld_outlet_img_id")));
            if (doc == null || text(row.get("fld_outlet_img_id")).equals("0")) {
                doc = new JsonObject();
                doc.addProperty("fld_outlet_id", outletId);
                doc.addProperty("fld_doc_id", text(row.get("fld_doc_id")));
                store.insert("outlet_documents", "fld_outlet_img_id", doc);
            }
            doc.addProperty("fldIncomingImage", pictures.get(i));
        }
    }

    /** An outlet's visit remarks, newest first, with the employee's name. */
    private Object remarks(Request r) {
        JsonObject outlet = store.find("outlets", "fld_outlet_id", r.param("outlet_id"));
        List<JsonObject> remarks = store.where("outlet_remarks", m -> Store.text(m, "fld_outlet_id").equals(r.param("outlet_id")));
        JsonObject reply = new JsonObject();
        if (outlet == null || remarks.isEmpty()) {
            reply.addProperty("status", "no_records");
            return reply;
        }
        JsonArray data = new JsonArray();
        for (int i = remarks.size() - 1; i >= 0; i--) {
            JsonObject remark = remarks.get(i);
            JsonObject user = store.find("users", "user_id", Store.text(remark, "user_id"));
            JsonObject row = new JsonObject();
            row.addProperty("fld_adm_name", user == null ? "" : Store.text(user, "user_name"));
            row.add("fld_outlet_name", outlet.get("fld_outlet_name"));
            row.add("fld_date", remark.get("fld_date"));
            row.add("fld_time", remark.get("fld_time"));
            row.add("fld_remark", remark.get("fld_remark"));
            data.add(row);
        }
        reply.addProperty("status", "success");
        reply.add("data", data);
        return reply;
    }

    /** The banks a cheque may be deposited in, after the entry that stands for none. */
    private JsonArray depositBanks() {
        JsonArray banks = new JsonArray();
        JsonObject none = new JsonObject();
        none.addProperty("fld_bank_name", "SELECT DEPOSIT BANK NAME");
        banks.add(none);
        store.table("banks").forEach(banks::add);
        return banks;
    }

    /** A visit remark on an outlet, with the cheque collected, the photo and the gallery photos. */
    private Object addRemark(Request r) {
        if (store.find("outlets", "fld_outlet_id", r.param("outlet_id")) == null) {
            return status("error");
        }
        LocalDateTime now = LocalDateTime.now();
        JsonObject remark = new JsonObject();
        remark.addProperty("fld_outlet_id", r.param("outlet_id"));
        remark.addProperty("user_id", r.param("user_id"));
        remark.addProperty("fld_remark", r.param("remark"));
        remark.addProperty("fld_date", now.toLocalDate().toString());
        remark.addProperty("fld_time", now.format(DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH)));
        for (String field : new String[]{"chequeNo", "chequeAmt", "bankName", "chequeDepoBankName", "chequeDate",
                "chequeDepoBankBranchName", "latitude", "longitude", "geoAddress", "digitalSignature"}) {
            remark.addProperty(field, r.param(field));
        }
        remark.addProperty("upload_image", r.file("upload_image"));
        JsonArray pictures = new JsonArray();
        r.files("pictures[]").forEach(pictures::add);
        remark.add("pictures", pictures);
        store.insert("outlet_remarks", "fld_remark_id", remark);
        return status("success");
    }

    /** The dealers of a taluka, nearest first when the finder's location came. */
    private Object authorizedDealers(Request r) {
        List<JsonObject> dealers = store.where("outlets", o -> Store.text(o, "fld_outlet_state").equals(r.param("stateId"))
                && Store.text(o, "fld_outlet_district").equals(r.param("districtId"))
                && Store.text(o, "fld_outlet_taluka").equals(r.param("talukaId"))
                && !Store.text(o, "fld_outlet_type").equals("Sub Dealer"));
        if (dealers.isEmpty()) {
            return Reply.fail("No authorised dealer found in this taluka");
        }
        double lat = number(r.param("latitude")), lng = number(r.param("longitude"));
        if (lat != 0 || lng != 0) {
            dealers.sort(Comparator.comparingDouble(o -> distance(lat, lng, number(Store.text(o, "fld_latitude")), number(Store.text(o, "fld_longitude")))));
        }
        return Reply.ok("Authorised dealers", Store.array(dealers));
    }

    private static JsonObject status(String status) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", status);
        return reply;
    }

    private static String text(JsonElement e) {
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static double number(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Metres between two points on the earth (haversine). */
    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371000 * 2 * Math.asin(Math.sqrt(a));
    }
}
