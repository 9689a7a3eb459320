/*
 * Part of the backend stand-in (see Backend): daily tasks, daily reports, organisation chart, suggestions.
 */
package com.jaldevan.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;
import java.util.Locale;

final class TaskApi {

    /** Rows per page of the task lists (the app moves startLimit on by 15). */
    private static final int PAGE = 15;
    /** The app's dates: dd-MM-yyyy. */
    private static final DateTimeFormatter APP_DATE = DateTimeFormatter.ofPattern("dd-MM-yyyy");
    private static final DateTimeFormatter STORED_TIME = DateTimeFormatter.ofPattern("[hh:mm[:ss] a][HH:mm:ss]", Locale.ENGLISH);
    private static final DateTimeFormatter SHOWN_TIME = DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH);

    private final Store store;

    TaskApi(Store store) {
        this.store = store;
    }

    void register(Backend routes) {
        routes.route("getReportingEmployeeNames", this::reportingEmployees);
        routes.route("addDailyTaskDetails", this::addDailyTasks);
        routes.route("getDailyTaskList", r -> taskPage(r, "fld_user_id", false));
        routes.route("getDailyTaskListRecived", r -> taskPage(r, "fld_emp_id", true));
        routes.route("completeDailyTask", this::completeTask);
        routes.route("addDailyReport", this::addDailyReport);
        routes.route("getDailyReport", this::dailyReports);
        routes.route("getEmployeeActivityDetails", this::activities);
        routes.route("getParentUsers", this::parentUsers);
        routes.route("addSuggestion", this::addSuggestion);
        routes.route("getSuggestionList", this::suggestions);
    }

    private JsonObject user(String userId) {
        return store.find("users", "user_id", userId);
    }

    /** The active employees who report to the user, after a "Select Employee" entry (id 0). */
    private Object reportingEmployees(Request r) {
        List<JsonObject> reports = store.reportsOf(r.param("userId")).stream()
                .filter(u -> Store.text(u, "active").equals("true")).collect(Collectors.toList());
        if (reports.isEmpty()) {
            return Reply.fail("No employee reports to you");
        }
        JsonArray result = new JsonArray();
        result.add(person("0", "Select Employee"));
        reports.forEach(u -> result.add(person(Store.text(u, "user_id"), Store.text(u, "user_name"))));
        return Reply.ok("Employee list", result);
    }

    private static JsonObject person(String id, String name) {
        JsonObject row = new JsonObject();
        row.addProperty("fld_id", id);
        row.addProperty("fld_adm_name", name);
        return row;
    }

    /** Stores each task of dailyTaskJson as assigned by userId; every task needs a known employee. */
    private Object addDailyTasks(Request r) {
        JsonArray tasks = JsonParser.parseString(r.param("dailyTaskJson").isEmpty() ? "[]" : r.param("dailyTaskJson")).getAsJsonArray();
        if (tasks.isEmpty()) {
            return Reply.fail("Please add a daily task");
        }
        for (JsonElement task : tasks) {
            if (user(Store.text(task.getAsJsonObject(), "fld_emp_id")) == null) {
                return Reply.fail("Please select the employee of every task");
            }
        }
        for (JsonElement element : tasks) {
            JsonObject task = element.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("fld_user_id", r.param("userId"));
            row.addProperty("fld_emp_id", Store.text(task, "fld_emp_id"));
            row.addProperty("fld_adm_name", store.userName(Store.text(task, "fld_emp_id")));
            for (String field : new String[]{"fld_date", "fld_task", "fld_description", "fld_meeting_date", "fld_meeting_time"}) {
                row.addProperty(field, Store.text(task, field));
            }
            row.addProperty("fld_meeting_datetime", (Store.text(task, "fld_meeting_date") + " " + Store.text(task, "fld_meeting_time")).trim());
            row.addProperty("fld_status", "0");
            store.insert("daily_tasks", "fld_daily_task_det_id", row);
        }
        return Reply.ok("Daily task assigned successfully", JsonNull.INSTANCE);
    }

    /**
     * One page of the tasks whose field is the user (tasks given: fld_user_id; received: fld_emp_id),
     * within fromDate..toDate (dd-MM-yyyy, either may be empty) on fld_date, newest first. A
     * received task is shown with the name of the employee who gave it.
     */
    private Object taskPage(Request r, String userField, boolean received) {
        List<JsonObject> tasks = store.where("daily_tasks", t -> Store.text(t, userField).equals(r.param("empId"))
                && inRange(date(Store.text(t, "fld_date")), r.param("fromDate"), r.param("toDate")));
        tasks.sort(Comparator.comparing((JsonObject t) -> date(Store.text(t, "fld_date")))
                .thenComparing(t -> Integer.parseInt(Store.text(t, "fld_daily_task_det_id"))).reversed());
        List<JsonObject> page = r.page(tasks, PAGE);
        if (page.isEmpty()) {
            return Reply.fail("No daily task found");
        }
        JsonArray result = new JsonArray();
        for (JsonObject task : page) {
            JsonObject row = task.deepCopy();
            if (received) {
                row.addProperty("fld_adm_name", store.userName(Store.text(task, "fld_user_id")));
            }
            result.add(row);
        }
        return Reply.ok("Daily task list", result);
    }

    private Object completeTask(Request r) {
        JsonObject task = store.find("daily_tasks", "fld_daily_task_det_id", r.param("dailyTaskDetId"));
        if (task == null) {
            return Reply.fail("Daily task not found");
        }
        if (Store.text(task, "fld_status").equals("1")) {
            return Reply.fail("Daily task is already completed");
        }
        task.addProperty("fld_status", "1");
        return Reply.ok("Daily task completed successfully", JsonNull.INSTANCE);
    }

    /** A new report waits for the manager's review ("Pending"). */
    private Object addDailyReport(Request r) {
        if (r.param("dailyReport").trim().isEmpty() || user(r.param("userId")) == null) {
            return Reply.fail("Please enter the daily report");
        }
        LocalDateTime now = LocalDateTime.now();
        JsonObject row = new JsonObject();
        row.addProperty("user_id", r.param("userId"));
        row.addProperty("fld_date", now.toLocalDate().format(APP_DATE));
        row.addProperty("fld_datetime", now.format(DateTimeFormatter.ofPattern("dd-MM-yyyy hh:mm a", Locale.ENGLISH)));
        row.addProperty("fld_daily_reporting", r.param("dailyReport"));
        row.addProperty("fld_review", "Pending");
        store.insert("daily_reports", "fld_emp_daily_report_id", row);
        return Reply.ok("Daily report submitted successfully", JsonNull.INSTANCE);
    }

    /** The user's reports within fromDate..toDate (dd-MM-yyyy, either may be empty), newest first. */
    private Object dailyReports(Request r) {
        List<JsonObject> reports = store.where("daily_reports", d -> Store.text(d, "user_id").equals(r.param("userId"))
                && inRange(date(Store.text(d, "fld_date")), r.param("fromDate"), r.param("toDate")));
        if (reports.isEmpty()) {
            return Reply.fail("No daily report found");
        }
        Collections.reverse(reports);
        return Reply.ok("Daily report list", Store.array(reports));
    }

    /**
     * What the employee did on searchDate (yyyy-MM-dd), in the order of the day, from what the app
     * stored: his punches, dealer visit remarks, farmers registered and farmer remarks.
     */
    private Object activities(Request r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : ofDay(r, "punches", "user_id", "fld_date")) {
            rows.add(activity(Store.text(p, "fld_in_out_status").equals("2") ? "Punch Out" : "Punch In", Store.text(p, "fld_time"), "", ""));
        }
        for (JsonObject v : ofDay(r, "outlet_remarks", "user_id", "fld_date")) {
            JsonObject outlet = store.find("outlets", "fld_outlet_id", Store.text(v, "fld_outlet_id"));
            rows.add(activity("Dealer Visit", Store.text(v, "fld_time"), Store.text(outlet, "fld_outlet_name"), ""));
        }
        for (JsonObject f : ofDay(r, "farmers", "fld_user_id", "fld_created_date")) {
            rows.add(activity("Farmer Registration", Store.text(f, "fld_created_date").substring(11), "", Store.text(f, "fld_farmer_name")));
        }
        for (JsonObject m : ofDay(r, "farmer_remarks", "fld_user_id", "fld_date")) {
            JsonObject farmer = store.find("farmers", "fld_farmer_id", Store.text(m, "fld_farmer_id"));
            rows.add(activity("Farmer Visit", Store.text(m, "fld_time"), "", Store.text(farmer, "fld_farmer_name")));
        }
        rows.sort(Comparator.comparing(a -> LocalTime.parse(Store.text(a, "fld_time"), SHOWN_TIME)));
        return Reply.ok(rows.isEmpty() ? "No activity found" : "Activity list", Store.array(rows));
    }

    /** The table's rows of the user (userId) whose date field holds searchDate. */
    private List<JsonObject> ofDay(Request r, String table, String userField, String dateField) {
        return store.where(table, row -> Store.text(row, userField).equals(r.param("userId"))
                && Store.text(row, dateField).startsWith(r.param("searchDate")));
    }

    /** A row of the report; the stored time (hh:mm a, hh:mm:ss a or HH:mm:ss) is shown as hh:mm a. */
    private static JsonObject activity(String name, String time, String outlet, String farmer) {
        JsonObject row = new JsonObject();
        row.addProperty("fld_activity_name", name);
        row.addProperty("fld_time", LocalTime.parse(time, STORED_TIME).format(SHOWN_TIME));
        row.addProperty("fld_outlet_name", outlet);
        row.addProperty("fld_farmer_name", farmer);
        return row;
    }

    /** The reporting chain of the user, from the top down to the user. */
    private Object parentUsers(Request r) {
        List<JsonObject> chain = new ArrayList<>();
        JsonObject user = user(r.param("user_id"));
        while (user != null && chain.size() < store.table("users").size()) {
            chain.add(0, user);
            user = store.managerOf(user);
        }
        if (chain.isEmpty()) {
            return Reply.fail("No record found");
        }
        JsonArray result = new JsonArray();
        for (int i = 0; i < chain.size(); i++) {
            JsonObject row = new JsonObject();
            row.addProperty("fld_id", Store.text(chain.get(i), "user_id"));
            row.addProperty("fld_ad_name", Store.text(chain.get(i), "user_name"));
            row.addProperty("fld_type", Store.text(chain.get(i), "user_designation"));
            row.addProperty("fld_sequance_no", i + 1);
            result.add(row);
        }
        return Reply.ok("Organization chart", result);
    }

    private Object addSuggestion(Request r) {
        String type = r.param("type");
        if (r.param("title").trim().isEmpty() || r.param("description").trim().isEmpty()
                || !(type.equals("Suggestion") || type.equals("Complaint"))) {
            return Reply.fail("Please enter the title and description");
        }
        JsonObject row = new JsonObject();
        row.addProperty("user_id", r.param("userId"));
        row.addProperty("fld_type", type);
        row.addProperty("fld_title", r.param("title"));
        row.addProperty("fld_description", r.param("description"));
        row.addProperty("fld_status", "0");
        row.addProperty("fld_reason", "");
        store.insert("suggestions", "fld_suggestion_id", row);
        return Reply.ok(type + " submitted successfully", JsonNull.INSTANCE);
    }

    /** The user's suggestions and complaints, newest first. */
    private Object suggestions(Request r) {
        List<JsonObject> rows = store.where("suggestions", s -> Store.text(s, "user_id").equals(r.param("userId")));
        if (rows.isEmpty()) {
            return Reply.fail("No suggestion found");
        }
        Collections.reverse(rows);
        return Reply.ok("Suggestion list", Store.array(rows));
    }

    private static LocalDate date(String appDate) {
        return LocalDate.parse(appDate, APP_DATE);
    }

    private static boolean inRange(LocalDate day, String from, String to) {
        return (from.isEmpty() || !day.isBefore(date(from))) && (to.isEmpty() || !day.isAfter(date(to)));
    }
}
