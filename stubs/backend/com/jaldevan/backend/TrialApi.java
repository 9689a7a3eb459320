/*
 * Part of the backend stand-in (see Backend): trial plots and observations, trial visits, crops and crop schedules.
 */
package com.jaldevan.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

final class TrialApi {

    private static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("dd-MM-yyyy");
    /** Sent for a date the user left empty. */
    private static final String NO_DATE = "0000-00-00";

    private final Store store;

    TrialApi(Store store) {
        this.store = store;
    }

    void register(Backend routes) {
        routes.route("getFarmerList", this::farmersByName);
        routes.route("getCropDetails", r -> Reply.ok("Crop list", Store.array(store.table("crops"))));
        routes.route("getSprayType", r -> sprayTypes());
        routes.route("getIrrigationTypeDetails", r -> Reply.ok("Irrigation list", Store.array(store.table("irrigation"))));
        routes.route("getStageDetails", r -> Reply.ok("Stage list", Store.array(store.table("stages"))));
        routes.route("getProductsForSearch", this::productsForSearch);
        routes.route("submitPlotsDetails", this::submitPlot);
        routes.route("getPlotDetails", this::plots);
        routes.route("getFarmerVisitCount", this::farmerVisitCount);
        routes.route("submitObservationsDetails", this::submitObservation);
        routes.route("getObservationDetails", this::observations);
        routes.route("getPendingPlot", this::pendingVisits);
        routes.route("getCropsSchedule_new", r -> cropSchedules());
    }

    /** Farmers whose name starts with the typed letters: fld_farmer_id, fld_farmer_name, fld_mobile_no. */
    private Object farmersByName(Request r) {
        String prefix = r.param("farmerName").toLowerCase(Locale.ROOT);
        JsonArray farmers = new JsonArray();
        for (JsonObject farmer : store.where("farmers", f -> Store.text(f, "fld_farmer_name").toLowerCase(Locale.ROOT).startsWith(prefix))) {
            JsonObject row = new JsonObject();
            for (String key : new String[]{"fld_farmer_id", "fld_farmer_name", "fld_mobile_no"}) {
                row.addProperty(key, Store.text(farmer, key));
            }
            farmers.add(row);
        }
        return Reply.ok("Farmer list", farmers);
    }

    /** The spray types after a prompt row, which the screens' spinners keep at position 0. */
    private Object sprayTypes() {
        JsonObject prompt = new JsonObject();
        prompt.addProperty("fld_spray_type_id", "0");
        prompt.addProperty("fld_spray_type", "Select Spray Type");
        JsonArray types = new JsonArray();
        types.add(prompt);
        store.table("spray_types").forEach(types::add);
        return Reply.ok("Spray type list", types);
    }

    private Object productsForSearch(Request r) {
        String text = r.param("searchText").toLowerCase(Locale.ROOT);
        JsonArray products = new JsonArray();
        for (JsonObject product : store.where("products", p -> Store.text(p, "fld_product_name").toLowerCase(Locale.ROOT).contains(text))) {
            JsonObject row = new JsonObject();
            row.addProperty("fld_product_id", Store.text(product, "fld_product_id"));
            row.addProperty("fld_product_name", Store.text(product, "fld_product_name"));
            products.add(row);
        }
        return products.isEmpty() ? Reply.fail("No product found") : Reply.ok("Product list", products);
    }

    /** A new trial plot; its dates come as yyyy-MM-dd (0000-00-00 when left empty). */
    private Object submitPlot(Request r) {
        JsonObject farmer = store.find("farmers", "fld_farmer_id", r.param("farmerId"));
        JsonObject crop = store.find("crops", "fld_crop_id", r.param("cropId"));
        JsonObject user = store.find("users", "user_id", r.param("userId"));
        if (farmer == null || crop == null || user == null) {
            return Reply.fail("Unknown farmer, crop or user");
        }
        if (date(r.param("trialFromDate")) == null || date(r.param("trialToDate")) == null
                || !isDateOrNone(r.param("plantationDate")) || !isDateOrNone(r.param("followUpDate"))) {
            return Reply.fail("Please send the dates as yyyy-MM-dd");
        }
        JsonObject plot = requestRow(r, 4);
        plot.addProperty("fld_user_id", r.param("userId"));
        plot.addProperty("fld_farmer_id", r.param("farmerId"));
        plot.addProperty("fld_farmer_name", Store.text(farmer, "fld_farmer_name"));
        plot.addProperty("fld_crop_id", r.param("cropId"));
        plot.addProperty("fld_crop_name", Store.text(crop, "fld_crop_name"));
        plot.addProperty("fld_variety_name", r.param("variety"));
        plot.addProperty("fld_cultivation_date", r.param("cultivationDate"));
        plot.addProperty("fld_followup_date", r.param("followUpDate"));
        plot.addProperty("fld_plot_status", "0");
        plot.addProperty("fld_created_date", Store.now());
        store.insert("plots", "fld_plot_id", plot);
        return Reply.ok("Plot Details Added Successfully", new JsonPrimitive(Store.text(plot, "fld_plot_id")));
    }

    /** The user's plots; farmerName (part of the name) and cropId narrow them when sent. */
    private Object plots(Request r) {
        String name = r.param("farmerName").toLowerCase(Locale.ROOT);
        List<JsonObject> plots = store.where("plots", p -> Store.text(p, "fld_user_id").equals(r.param("userId"))
                && Store.text(p, "fld_farmer_name").toLowerCase(Locale.ROOT).contains(name)
                && (r.param("cropId").isEmpty() || Store.text(p, "fld_crop_id").equals(r.param("cropId"))));
        return plots.isEmpty() ? Reply.fail("No Plot Found") : Reply.ok("Plot list", Store.array(plots));
    }

    /** How many observations the employee has recorded for the farmer (a number). */
    private Object farmerVisitCount(Request r) {
        int count = store.where("observations", o -> Store.text(o, "fld_user_id").equals(r.param("empId"))
                && Store.text(o, "fld_farmer_id").equals(r.param("farmerId"))).size();
        return Reply.ok("Visit count", new JsonPrimitive(count));
    }

    /** An observation of a plot; a follow-up date sent with it becomes the plot's next visit. */
    private Object submitObservation(Request r) {
        JsonObject plot = store.find("plots", "fld_plot_id", r.param("plotId"));
        JsonObject stage = store.find("stages", "fld_stage_id", r.param("stageId"));
        JsonObject user = store.find("users", "user_id", r.param("userId"));
        if (plot == null || stage == null || user == null || !Store.text(plot, "fld_farmer_id").equals(r.param("farmerId"))) {
            return Reply.fail("Unknown plot, stage or user");
        }
        if (!r.param("visitCount").matches("\\d+") || !isDateOrNone(r.param("followUpDate"))) {
            return Reply.fail("Please send a whole visit count and the date as yyyy-MM-dd");
        }
        JsonObject observation = requestRow(r, 6);
        observation.addProperty("fld_plot_id", r.param("plotId"));
        observation.addProperty("fld_farmer_id", r.param("farmerId"));
        observation.addProperty("fld_user_id", r.param("userId"));
        observation.addProperty("fld_adm_name", Store.text(user, "user_name"));
        observation.addProperty("fld_stage_name", Store.text(stage, "fld_stage_name"));
        observation.addProperty("fld_visit_date", LocalDate.now().format(SHOWN));
        observation.addProperty("fld_remark", r.param("remark"));
        observation.addProperty("fld_plot_status", Store.text(plot, "fld_plot_status"));
        store.insert("observations", "fld_plotwise_stage_id", observation);
        if (date(r.param("followUpDate")) != null) {
            plot.addProperty("fld_followup_date", r.param("followUpDate"));
        }
        return Reply.ok("Observation Details Added Successfully", new JsonPrimitive(Store.text(observation, "fld_plotwise_stage_id")));
    }

    /** The plot's observations, oldest first, by whoever recorded them. */
    private Object observations(Request r) {
        return Reply.ok("Observation list", Store.array(store.where("observations",
                o -> Store.text(o, "fld_plot_id").equals(r.param("plotId")) && Store.text(o, "fld_farmer_id").equals(r.param("farmerId")))));
    }

    /**
     * The user's open plots (status "0") with a follow-up visit due, soonest first; fromDate and
     * toDate (dd-MM-yyyy) bound the visit date when sent.
     */
    private Object pendingVisits(Request r) {
        LocalDate from = r.param("fromDate").isEmpty() ? LocalDate.MIN : shown(r.param("fromDate"));
        LocalDate to = r.param("toDate").isEmpty() ? LocalDate.MAX : shown(r.param("toDate"));
        if (from == null || to == null) {
            return Reply.fail("Please send the dates as dd-MM-yyyy");
        }
        JsonObject user = store.find("users", "user_id", r.param("userId"));
        JsonArray visits = new JsonArray();
        store.where("plots", p -> Store.text(p, "fld_user_id").equals(r.param("userId")) && Store.text(p, "fld_plot_status").equals("0"))
                .stream()
                .filter(p -> date(Store.text(p, "fld_followup_date")) != null)
                .filter(p -> !date(Store.text(p, "fld_followup_date")).isBefore(from) && !date(Store.text(p, "fld_followup_date")).isAfter(to))
                .sorted(Comparator.comparing(p -> Store.text(p, "fld_followup_date")))
                .forEach(p -> {
                    JsonObject visit = new JsonObject();
                    visit.addProperty("fld_farmer", Store.text(p, "fld_farmer_name"));
                    visit.addProperty("fld_followup_date", Store.text(p, "fld_followup_date"));
                    visit.addProperty("fld_crop_name", Store.text(p, "fld_crop_name"));
                    visit.addProperty("fld_adm_name", user == null ? "" : Store.text(user, "user_name"));
                    visit.addProperty("fld_plot_status", Store.text(p, "fld_plot_status"));
                    visits.add(visit);
                });
        return visits.isEmpty() ? Reply.fail("No Pending Visit Found") : Reply.ok("Pending visit list", visits);
    }

    /** Each crop's schedule with its crop name and attachments (files under uploads/crop_schedule/). */
    private Object cropSchedules() {
        JsonArray schedules = new JsonArray();
        for (JsonObject schedule : store.table("crop_schedules")) {
            JsonObject row = schedule.deepCopy();
            row.addProperty("fld_crop_name", Store.text(store.find("crops", "fld_crop_id", Store.text(schedule, "fld_crop_id")), "fld_crop_name"));
            schedules.add(row);
        }
        return Reply.ok("Crop schedule list", schedules);
    }

    /** Every form field as sent, with the uploaded pictures (upload_image1..n) by their stored names. */
    private static JsonObject requestRow(Request r, int images) {
        JsonObject row = new JsonObject();
        r.params().forEach(row::addProperty);
        for (int i = 1; i <= images; i++) {
            row.addProperty("upload_image" + i, r.file("upload_image" + i));
        }
        return row;
    }

    private static LocalDate date(String text) {
        try {
            return LocalDate.parse(text);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    private static boolean isDateOrNone(String text) {
        return text.isEmpty() || text.equals(NO_DATE) || date(text) != null;
    }

    private static LocalDate shown(String text) {
        try {
            return LocalDate.parse(text, SHOWN);
        } catch (DateTimeParseException e) {
            return null;
        }
    }
}
