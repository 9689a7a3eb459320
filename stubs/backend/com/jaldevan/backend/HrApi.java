/*
 * Part of the backend stand-in (see Backend): expenses, leave and holidays.
 */
package com.jaldevan.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Answers the app's expense, leave and holiday actions once register has tied each action name on
 * the Backend to a handler, with the data held in Store tables. Handlers read Request parameters,
 * check them and return a Reply.ok or Reply.fail envelope; the expense and leave lists are sorted
 * newest first and passed to Request.page with 15 rows per page. Incoming dates may be yyyy-MM-dd,
 * dd-MM-yyyy or dd-MMM-yyyy and are stored as yyyy-MM-dd. A leave is added with status "0" and the
 * applicant's reporting manager, and only that manager can then set it once to 1 or 2. An expense
 * day's status depends on that day's in punches (fld_in_out_status other than "2") and out punches
 * ("2").
 */
final class HrApi {

    /** Rows per page of the expense and leave lists (the app asks for the next page 15 rows on). */
    private static final int PAGE = 15;
    private static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("dd-MM-yyyy");
    private static final DateTimeFormatter SHOWN_MONTH_NAME = DateTimeFormatter.ofPattern("dd-MMM-yyyy", Locale.US);
    private static final String UNPAID_LEAVE_TYPE = "3";

    private final Store store;

    HrApi(Store store) {
        this.store = store;
    }

    void register(Backend routes) {
        routes.route("getVehicleType", this::vehicles);
        routes.route("getExpenseParameters", r -> Reply.ok("Expense parameters", Store.array(store.table("expense_parameters"))));
        routes.route("getExpensesStatus", this::expenseStatus);
        routes.route("add_expense_details", this::addExpense);
        routes.route("getExpenses", this::expenses);
        routes.route("getLeaveType", r -> leaveTypes());
        routes.route("getAssignedLeaveList", this::allocations);
        routes.route("addLeaveDetails", this::addLeave);
        routes.route("getLeaveDetails", this::leaves);
        routes.route("updateLeaveStatus", this::updateLeaveStatus);
        routes.route("getHoliday", r -> holidays());
    }

    // ---- expenses

    /**
     * The vehicle types with their rates; the one the admin gave the employee carries its id in
     * fld_vehicle_type_id_admin ("0" on the others). Types that run on kilometres carry today's
     * readings from the employee's in and out punches.
     */
    private Object vehicles(Request r) {
        String userId = r.param("userId");
        JsonObject assigned = store.find("user_vehicles", "user_id", userId);
        String assignedType = assigned == null ? "0" : Store.text(assigned, "fld_vehicle_type_id");
        List<JsonObject> today = punches(userId, LocalDate.now());
        JsonObject in = today.stream().filter(p -> !isOut(p)).findFirst().orElse(null);
        JsonObject out = today.stream().filter(this::isOut).reduce((a, b) -> b).orElse(null);
        JsonArray reply = new JsonArray();
        for (JsonObject type : store.table("vehicle_types")) {
            JsonObject row = type.deepCopy();
            String id = Store.text(type, "fld_vehicle_type_id");
            row.addProperty("fld_vehicle_type_id_admin", id.equals(assignedType) ? id : "0");
            boolean byKm = Store.text(type, "fld_opening_closing_km").equals("1");
            row.addProperty("fld_starting_km", byKm && in != null ? Store.text(in, "fld_starting_km") : "");
            row.addProperty("fld_closing_km", byKm && out != null ? closingKm(out) : "");
            reply.add(row);
        }
        return Reply.ok("Vehicle list", reply);
    }

    private String closingKm(JsonObject outPunch) {
        String closing = Store.text(outPunch, "fld_closing_km");
        return closing.isEmpty() ? Store.text(outPunch, "fld_starting_km") : closing;
    }

    private List<JsonObject> punches(String userId, LocalDate date) {
        return store.where("punches", p -> Store.text(p, "user_id").equals(userId) && Store.text(p, "fld_date").equals(date.toString()));
    }

    private boolean isOut(JsonObject punch) {
        return Store.text(punch, "fld_in_out_status").equals("2");
    }

    /**
     * exp_status of the day: 1 expenses already given, 3 no in punch, 2 no out punch, 0 open; and
     * how many days back expenses may be given.
     */
    private Object expenseStatus(Request r) {
        LocalDate date = parseDate(r.param("expenses_date"));
        if (date == null) {
            return Reply.fail("Please select the expense date");
        }
        JsonObject result = new JsonObject();
        result.addProperty("exp_status", expenseStatus(r.param("user_id"), date));
        result.add("allow_day", store.record("expense_settings").get("allow_day"));
        return Reply.ok("Expense status", result);
    }

    private int expenseStatus(String userId, LocalDate date) {
        if (expenseOf(userId, date) != null) {
            return 1;
        }
        List<JsonObject> punches = punches(userId, date);
        if (punches.stream().noneMatch(p -> !isOut(p))) {
            return 3;
        }
        return punches.stream().anyMatch(this::isOut) ? 0 : 2;
    }

    private JsonObject expenseOf(String userId, LocalDate date) {
        return store.where("expenses", e -> Store.text(e, "user_id").equals(userId)
                && Store.text(e, "fld_expense_date").equals(date.toString())).stream().findFirst().orElse(null);
    }

    /**
     * One day's expenses. The newer form sends the extra expense rows as expenseJson (bill photos
     * as Base64, kept as uploads); the older one sends each kind of expense as its own field.
     */
    private Object addExpense(Request r) throws Exception {
        String userId = r.param("user_id");
        LocalDate date = parseDate(r.param("expenses_date"));
        if (store.find("users", "user_id", userId) == null || date == null) {
            return Reply.fail("Unknown employee or expense date");
        }
        if (r.param("visited_place").isEmpty()) {
            return Reply.fail("Please enter the visited place");
        }
        if (expenseOf(userId, date) != null) {
            return Reply.fail("Expenses for " + date.format(SHOWN) + " are already registered");
        }
        double total;
        try {
            total = Double.parseDouble(r.param("total_amount"));
        } catch (NumberFormatException e) {
            return Reply.fail("Invalid total amount");
        }
        JsonObject row = new JsonObject();
        row.addProperty("user_id", userId);
        row.addProperty("fld_expense_date", date.toString());
        row.addProperty("fld_status", "0");
        row.addProperty("fld_daily_tot", r.param("total_amount"));
        row.addProperty("fld_visited_place", r.param("visited_place"));
        row.addProperty("fld_travelling_mode", r.param("travaling_mode"));
        row.addProperty("on_map_kilometer", r.param("total_kilometer"));
        row.addProperty("fld_travelling_expenses", r.param("travaling_amount"));
        for (String field : new String[]{"starting_kilometer", "closing_kilometer", "journy_from", "journy_to", "remark",
                "da_expense", "mobile_expense", "lodge_expense", "miscellaneous_expenses", "other_expenses", "petrol_expenses",
                "toll_naka", "busExpense", "trainExpense", "autoExpense"}) {
            if (r.has(field)) {
                row.addProperty(field, r.param(field));
            }
        }
        JsonArray details = new JsonArray();
        if (!r.param("expenseJson").isEmpty()) {
            for (JsonElement element : JsonParser.parseString(r.param("expenseJson")).getAsJsonArray()) {
                JsonObject sent = element.getAsJsonObject();
                JsonObject detail = new JsonObject();
                detail.addProperty("fld_exp_id", Store.text(sent, "fld_exp_id"));
                detail.addProperty("fld_exp_name", Store.text(sent, "fld_exp_name"));
                detail.addProperty("amount", Store.text(sent, "Amount"));
                String photo = Store.text(sent, "fldImageName");
                detail.addProperty("fld_bill", photo.isEmpty() ? ""
                        : store.saveUpload("bill_" + Store.text(sent, "fld_exp_id") + ".jpg", Base64.getDecoder().decode(photo)));
                details.add(detail);
            }
        }
        row.add("details", details);
        row.addProperty("total", total);
        store.insert("expenses", "fld_expense_id", row);
        return Reply.ok("Expenses added successfully", new JsonPrimitive("success"));
    }

    /** The employee's expenses from fromDate to toDate (dd-MM-yyyy), newest first, a page at a time. */
    private Object expenses(Request r) {
        LocalDate from = parseDate(r.param("fromDate"));
        LocalDate to = parseDate(r.param("toDate"));
        if (from == null || to == null) {
            return Reply.fail("Please select the dates");
        }
        List<JsonObject> rows = store.where("expenses", e -> Store.text(e, "user_id").equals(r.param("userId"))
                && !LocalDate.parse(Store.text(e, "fld_expense_date")).isBefore(from)
                && !LocalDate.parse(Store.text(e, "fld_expense_date")).isAfter(to));
        rows.sort(Comparator.comparing((JsonObject e) -> Store.text(e, "fld_expense_date")).reversed());
        return Reply.ok("Expense list", Store.array(r.page(rows, PAGE)));
    }

    // ---- leave

    /** The leave types, after the prompt the leave form shows first. */
    private Object leaveTypes() {
        JsonArray types = new JsonArray();
        JsonObject prompt = new JsonObject();
        prompt.addProperty("fld_leave_type_id", "0");
        prompt.addProperty("fld_leave_type", "SELECT LEAVE TYPE *");
        types.add(prompt);
        store.table("leave_types").forEach(types::add);
        return Reply.ok("Leave types", types);
    }

    /** The employee's leave allotted for a year (the same each year), with what remains of each type in the year. */
    private Object allocations(Request r) {
        JsonArray details = new JsonArray();
        for (JsonObject allotted : store.where("leave_allocations", a -> Store.text(a, "user_id").equals(r.param("empId")))) {
            JsonObject row = allotted.deepCopy();
            row.addProperty("id", Store.text(allotted, "fld_leave_allo_detail_id"));
            row.addProperty("fld_no_of_days", Store.text(allotted, "fld_allo_leaves"));
            row.addProperty("fld_status", "1");
            row.addProperty("fld_pending_leaves", remaining(allotted, r.param("year")));
            details.add(row);
        }
        JsonArray reply = new JsonArray();
        if (details.size() > 0) {
            JsonObject leave = new JsonObject();
            leave.add("allocatedLeavesDetails", details);
            reply.add(leave);
        }
        return Reply.ok("Allotted leave", reply);
    }

    /**
     * Days allotted less the days of the year's applications of that type not rejected (leave
     * without pay has no limit to draw on).
     */
    private double remaining(JsonObject allotted, String year) {
        double taken = 0;
        if (Store.text(allotted, "fld_leave_type_id").equals(UNPAID_LEAVE_TYPE)) {
            return Double.parseDouble(Store.text(allotted, "fld_allo_leaves"));
        }
        for (JsonObject leave : store.where("leaves", l -> Store.text(l, "user_id").equals(Store.text(allotted, "user_id"))
                && Store.text(l, "fld_leave_type_id").equals(Store.text(allotted, "fld_leave_type_id"))
                && Store.text(l, "fld_from_date").startsWith(year)
                && !Store.text(l, "fld_status").equals("2"))) {
            taken += Double.parseDouble(Store.text(leave, "fld_day_count"));
        }
        return Double.parseDouble(Store.text(allotted, "fld_allo_leaves")) - taken;
    }

    /**
     * A leave application. The newer form sends leaveTypeId, leaveDays (full or half day) and
     * dayCount with dd-MM-yyyy dates; the older one sends only leavetype (full or half day) with
     * dd-MMM-yyyy dates. It waits for the reporting manager's approval.
     */
    private Object addLeave(Request r) {
        JsonObject user = store.find("users", "user_id", r.param("userId"));
        LocalDate from = parseDate(r.param("fromdate"));
        LocalDate to = parseDate(r.param("todate"));
        if (user == null || from == null || to == null) {
            return Reply.fail("Please select the leave dates");
        }
        if (from.isAfter(to)) {
            return Reply.fail("From date must be before to date");
        }
        if (r.param("reason").isEmpty()) {
            return Reply.fail("Please enter the leave reason");
        }
        boolean newerForm = r.has("leaveTypeId");
        String dayType = newerForm ? r.param("leaveDays") : r.param("leavetype");
        double days = to.toEpochDay() - from.toEpochDay() + 1;
        if (newerForm && !r.param("dayCount").isEmpty()) {
            days = Double.parseDouble(r.param("dayCount"));
        } else if (dayType.endsWith("Half Day")) {
            days = days / 2;
        }
        JsonObject leave = new JsonObject();
        if (newerForm) {
            JsonObject type = store.find("leave_types", "fld_leave_type_id", r.param("leaveTypeId"));
            if (type == null) {
                return Reply.fail("Please select the leave type");
            }
            JsonObject allotted = allocation(r.param("userId"), r.param("leaveTypeId"));
            if (!r.param("leaveTypeId").equals(UNPAID_LEAVE_TYPE) && (allotted == null || remaining(allotted, String.valueOf(from.getYear())) < days)) {
                return Reply.fail("Not enough " + Store.text(type, "fld_leave_type") + " left for " + days + " days");
            }
            leave.addProperty("fld_leave_type_id", r.param("leaveTypeId"));
            leave.addProperty("fld_leave_type", Store.text(type, "fld_leave_type"));
        } else {
            leave.addProperty("fld_leave_type_id", "");
            leave.addProperty("fld_leave_type", dayType);
        }
        leave.addProperty("user_id", r.param("userId"));
        leave.addProperty("fld_from_date", from.toString());
        leave.addProperty("fld_to_date", to.toString());
        leave.addProperty("fld_leave_days", dayType);
        leave.addProperty("fld_day_count", String.valueOf(days));
        leave.addProperty("fld_remark", r.param("reason"));
        leave.addProperty("fld_status", "0");
        leave.addProperty("fld_status_hr", "0");
        leave.addProperty("fld_reporting_to_id", reportingTo(user));
        leave.addProperty("fld_remark_reporting_emp", "");
        leave.addProperty("fld_remark_hr", "");
        leave.addProperty("fld_leave_application_date", LocalDate.now().toString());
        store.insert("leaves", "fld_leave_id", leave);
        return Reply.ok("Leave applied successfully", JsonNull.INSTANCE);
    }

    private JsonObject allocation(String userId, String typeId) {
        return store.where("leave_allocations", a -> Store.text(a, "user_id").equals(userId)
                && Store.text(a, "fld_leave_type_id").equals(typeId)).stream().findFirst().orElse(null);
    }

    /**
     * The user's own leave and the leave of those reporting to him, newest first, filtered by
     * status, from date (dd-MM-yyyy range) and search text, a page at a time. The message ends in
     * "-" and the user's id when someone reports to him, else "-0".
     */
    private Object leaves(Request r) {
        String userId = r.param("userId");
        LocalDate from = parseDate(r.param("fromDate"));
        LocalDate to = parseDate(r.param("toDate"));
        String search = r.param("searchText").trim().toLowerCase(Locale.ROOT);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject leave : store.table("leaves")) {
            LocalDate start = LocalDate.parse(Store.text(leave, "fld_from_date"));
            JsonObject row = leaveRow(leave, userId);
            if ((Store.text(leave, "user_id").equals(userId) || Store.text(leave, "fld_reporting_to_id").equals(userId))
                    && (!r.has("status") || Store.text(leave, "fld_status").equals(r.param("status")))
                    && (from == null || !start.isBefore(from)) && (to == null || !start.isAfter(to))
                    && (search.isEmpty() || (Store.text(row, "fld_adm_name") + " " + Store.text(row, "fld_leave_type") + " "
                    + Store.text(row, "fld_remark")).toLowerCase(Locale.ROOT).contains(search))) {
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparing((JsonObject l) -> Integer.parseInt(Store.text(l, "fld_leave_id"))).reversed());
        boolean manager = !store.reportsOf(userId).isEmpty();
        return Reply.ok("Leave list-" + (manager ? userId : "0"), Store.array(r.page(rows, PAGE)));
    }

    /** A stored leave as the lists show it to the given user. */
    private JsonObject leaveRow(JsonObject leave, String viewerId) {
        JsonObject row = new JsonObject();
        for (String field : new String[]{"fld_leave_id", "fld_leave_type_id", "fld_leave_type", "fld_remark", "fld_remark_reporting_emp",
                "fld_remark_hr", "fld_status", "fld_status_hr", "fld_reporting_to_id", "fld_leave_application_date"}) {
            row.addProperty(field, Store.text(leave, field));
        }
        row.addProperty("fld_from_date", LocalDate.parse(Store.text(leave, "fld_from_date")).format(SHOWN));
        row.addProperty("fld_to_date", LocalDate.parse(Store.text(leave, "fld_to_date")).format(SHOWN));
        row.addProperty("fld_adm_name", store.userName(Store.text(leave, "user_id")));
        row.addProperty("leaveTakenUserId", Store.text(leave, "user_id"));
        String status = Store.text(leave, "fld_status");
        String manager = store.userName(Store.text(leave, "fld_reporting_to_id"));
        row.addProperty("approve_by_name", status.equals("1") ? manager : "");
        row.addProperty("rejected_by_name", status.equals("2") ? manager : "");
        row.addProperty("pending_by_name", status.equals("0") ? manager : "");
        row.addProperty("approve_by_hr", Store.text(leave, "fld_status_hr").equals("1") ? "HR" : "");
        row.addProperty("rejected_by_hr", Store.text(leave, "fld_status_hr").equals("2") ? "HR" : "");
        row.addProperty("pending_by_name_hr", status.equals("1") && Store.text(leave, "fld_status_hr").equals("0") ? "HR" : "");
        row.addProperty("approveRejectOption", status.equals("0") && Store.text(leave, "fld_reporting_to_id").equals(viewerId) ? "on" : "off");
        return row;
    }

    /** The id of the user's reporting manager, whom users name in user_reporting_person; "0" for none. */
    private String reportingTo(JsonObject user) {
        JsonObject manager = store.managerOf(user);
        return manager == null ? "0" : Store.text(manager, "user_id");
    }

    /** The reporting manager approves (status 1) or rejects (2) a pending leave, with a remark. */
    private Object updateLeaveStatus(Request r) {
        JsonObject leave = store.find("leaves", "fld_leave_id", r.param("leaveId"));
        if (leave == null) {
            return Reply.fail("No such leave");
        }
        if (!Store.text(leave, "fld_reporting_to_id").equals(r.param("user_id"))) {
            return Reply.fail("Only the reporting manager can approve or reject this leave");
        }
        if (!Store.text(leave, "fld_status").equals("0")) {
            return Reply.fail("This leave is already " + (Store.text(leave, "fld_status").equals("1") ? "approved" : "rejected"));
        }
        if (!r.param("status").equals("1") && !r.param("status").equals("2")) {
            return Reply.fail("Unknown status");
        }
        leave.addProperty("fld_status", r.param("status"));
        leave.addProperty("fld_remark_reporting_emp", r.param("strRemark"));
        leave.addProperty("fld_approve_reject_by", r.param("user_id"));
        return Reply.ok(r.param("status").equals("1") ? "Leave approved" : "Leave rejected", new JsonPrimitive("success"));
    }

    // ---- holidays

    private Object holidays() {
        List<JsonObject> rows = new ArrayList<>(store.table("holidays"));
        rows.sort(Comparator.comparing(h -> Store.text(h, "fld_hdate")));
        return Reply.ok("Holiday list", Store.array(rows));
    }

    /** yyyy-MM-dd, dd-MM-yyyy or dd-MMM-yyyy; null when empty or no date. */
    private static LocalDate parseDate(String text) {
        for (DateTimeFormatter format : new DateTimeFormatter[]{DateTimeFormatter.ISO_LOCAL_DATE, SHOWN, SHOWN_MONTH_NAME}) {
            try {
                return LocalDate.parse(text, format);
            } catch (DateTimeParseException e) {
                // try the next form
            }
        }
        return null;
    }
}
