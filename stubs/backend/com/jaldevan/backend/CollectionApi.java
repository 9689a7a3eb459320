/*
 * Part of the backend stand-in (see Backend): collections, outstanding reports, schemes, target achievement.
 *
 * Tables: collection_types, banks, bank_accounts (the company's accounts payments are deposited in),
 * collections (payments taken from dealers; dates yyyy-MM-dd, status Pending/Approved/Cancelled),
 * order_accounts (each order's amount and dispatched amount, as the accounts office keeps them),
 * schemes (a period, an image or PDF under uploads/scheme/), targets (an employee's monthly targets
 * and incentive per achieved unit).
 */
package com.jaldevan.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

final class CollectionApi {

    private static final int SCHEME_PAGE = 10;
    private static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("dd-MM-yyyy");

    private final Store store;

    CollectionApi(Store store) {
        this.store = store;
    }

    void register(Backend routes) {
        routes.route("getCollectionType", r -> Reply.ok("Collection types", Store.array(store.table("collection_types"))));
        routes.route("getAllOutletList", this::outlets);
        routes.route("getBankDetails_new", this::banks);
        routes.route("getAccountDetails", this::accounts);
        routes.route("submitPaymentDetails", this::submitPayment);
        routes.route("getCollectionList", this::collectionList);
        routes.route("getDealerOutstanding", this::dealerOutstanding);
        routes.route("getDealerwiseOutstanding", this::dealerwiseOutstanding);
        routes.route("getSchemeDates", r -> schemeDates());
        routes.route("getSchemes", this::schemes);
        routes.route("getEmployeeAchievementForTargetReminder", r -> achievement(Set.of(r.param("empId")), r));
        routes.route("getEmployeeAchievement", r -> achievement(team(r.param("empId")), r));
    }

    /** The user's dealers whose name holds the search text: an employee's own, or a dealer's outlet. */
    private Object outlets(Request r) {
        String owner = "Dealer".equals(r.param("userType")) ? "dealer_user_id" : "fld_user_id";
        String search = r.param("searchText").toLowerCase(Locale.ROOT);
        List<JsonObject> outlets = store.where("outlets", o -> Store.text(o, owner).equals(r.param("user_id"))
                && Store.text(o, "fld_outlet_name").toLowerCase(Locale.ROOT).contains(search));
        if (outlets.isEmpty()) {
            return Reply.fail("No dealer found");
        }
        return Reply.ok("Dealer list", Store.array(outlets));
    }

    private Object banks(Request r) {
        String search = r.param("searchText").toLowerCase(Locale.ROOT);
        List<JsonObject> banks = store.where("banks", b -> Store.text(b, "fld_bank_name").toLowerCase(Locale.ROOT).contains(search));
        if (banks.isEmpty()) {
            return Reply.fail("No bank found");
        }
        return Reply.ok("Bank list", Store.array(banks));
    }

    private Object accounts(Request r) {
        List<JsonObject> accounts = store.where("bank_accounts", a -> Store.text(a, "fld_bank_id").equals(r.param("bankId")));
        if (accounts.isEmpty()) {
            return Reply.fail("No account found for this bank");
        }
        return Reply.ok("Account list", Store.array(accounts));
    }

    /**
     * Records a payment taken from a dealer, Pending until the office approves it. A transaction or
     * cheque number already recorded for the dealer (and not cancelled) is refused.
     */
    private Object submitPayment(Request r) {
        JsonObject outlet = store.find("outlets", "fld_outlet_id", r.param("dealerId"));
        if (outlet == null) {
            return Reply.fail("Please select a dealer");
        }
        BigDecimal amount = amount(r.param("strAmount"));
        if (amount.signum() <= 0) {
            return Reply.fail("Please enter amount greater than 0");
        }
        String transactionNo = r.param("strTransactionNo");
        boolean recorded = !store.where("collections", c -> Store.text(c, "fld_outlet_id").equals(r.param("dealerId"))
                && Store.text(c, "fld_transaction_no").equals(transactionNo)
                && !Store.text(c, "fld_status").equals("Cancelled")).isEmpty();
        if (recorded) {
            return Reply.fail("Transaction No. " + transactionNo + " is already recorded for this dealer");
        }
        JsonObject type = store.find("collection_types", "fld_collection_type_id", r.param("strCollectionType"));
        JsonObject row = new JsonObject();
        row.addProperty("fld_pc_user_id", r.param("userId"));
        row.addProperty("fld_outlet_id", r.param("dealerId"));
        row.addProperty("fld_outlet_name", Store.text(outlet, "fld_outlet_name"));
        row.addProperty("fld_collection_type_id", r.param("strCollectionType"));
        row.addProperty("fld_collection_type", type == null ? "" : Store.text(type, "fld_collection_type"));
        row.addProperty("fld_pc_payment_mode", r.param("strPaymentMode"));
        row.addProperty("fld_pc_payment_amount", amount.toPlainString());
        row.addProperty("fld_pc_payment_date", LocalDate.now().toString());
        row.addProperty("fld_pc_cheque_date", r.param("strChequeDate"));
        row.addProperty("fld_pc_bank_name", r.param("strBankName"));
        row.addProperty("fld_pc_branch_name", r.param("strDepositBranchName"));
        row.addProperty("fld_pc_deposit_bank_id", r.param("strDepositBankId"));
        row.addProperty("fld_pc_deposit_bank_name", r.param("strDepositBankName"));
        row.addProperty("fld_pc_deposit_acc_no", r.param("strAccountNo"));
        row.addProperty("fld_pc_deposit_acc_type", r.param("strAccountType"));
        row.addProperty("fld_transaction_no", transactionNo);
        row.addProperty("fld_activity_id", r.param("activityId"));
        row.addProperty("fld_status", "Pending");
        row.addProperty("fld_approve_remark", "");
        JsonArray images = new JsonArray();
        r.files("pictures[]").forEach(images::add);
        row.add("fld_pc_images", images);
        String id = store.insert("collections", "fld_pc_id", row);
        return Reply.ok("Payment details submitted successfully", new JsonPrimitive(id));
    }

    /**
     * The user's collections with the status in the month (of this year), newest first; the last
     * element carries the total of their amounts.
     */
    private Object collectionList(Request r) {
        int month = Integer.parseInt(r.param("strMonth"));
        int year = LocalDate.now().getYear();
        List<JsonObject> rows = store.where("collections", c -> Store.text(c, "fld_pc_user_id").equals(r.param("userId"))
                && Store.text(c, "fld_status").equals(r.param("strStatus"))
                && LocalDate.parse(Store.text(c, "fld_pc_payment_date")).getMonthValue() == month
                && LocalDate.parse(Store.text(c, "fld_pc_payment_date")).getYear() == year);
        if (rows.isEmpty()) {
            return Reply.fail("No Record Found");
        }
        rows.sort(Comparator.comparing((JsonObject c) -> Store.text(c, "fld_pc_payment_date")).reversed());
        JsonArray result = new JsonArray();
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject row : rows) {
            JsonObject shown = row.deepCopy();
            shown.addProperty("fld_pc_payment_date", LocalDate.parse(Store.text(row, "fld_pc_payment_date")).format(SHOWN));
            result.add(shown);
            total = total.add(amount(Store.text(row, "fld_pc_payment_amount")));
        }
        JsonObject totalRow = new JsonObject();
        totalRow.addProperty("fld_pc_payment_amount", total.toPlainString());
        result.add(totalRow);
        return Reply.ok("Collection list", result);
    }

    /** Each order of the dealer's outlets: ordered, dispatched and paid amounts. */
    private Object dealerOutstanding(Request r) {
        JsonArray result = new JsonArray();
        for (JsonObject outlet : store.where("outlets", o -> Store.text(o, "dealer_user_id").equals(r.param("dealerId")))) {
            Map<JsonObject, BigDecimal> paid = paidPerOrder(Store.text(outlet, "fld_outlet_id"));
            for (Map.Entry<JsonObject, BigDecimal> order : paid.entrySet()) {
                JsonObject row = new JsonObject();
                row.addProperty("fld_order_id", Store.text(order.getKey(), "fld_order_id"));
                row.addProperty("fld_order_no", Store.text(order.getKey(), "fld_order_no"));
                row.addProperty("fld_order_date", Store.text(order.getKey(), "fld_order_date"));
                row.addProperty("orderAmount", Store.text(order.getKey(), "order_amount"));
                row.addProperty("dispatchAmount", Store.text(order.getKey(), "dispatch_amount"));
                row.addProperty("totalPaid", order.getValue().toPlainString());
                result.add(row);
            }
        }
        return Reply.ok("Outstanding", result);
    }

    /** Each dealer of the employee: dispatched and paid amounts over all its orders. */
    private Object dealerwiseOutstanding(Request r) {
        JsonArray result = new JsonArray();
        for (JsonObject outlet : store.where("outlets", o -> Store.text(o, "fld_user_id").equals(r.param("empId")))) {
            String outletId = Store.text(outlet, "fld_outlet_id");
            BigDecimal ordered = BigDecimal.ZERO, dispatched = BigDecimal.ZERO;
            for (JsonObject order : orders(outletId)) {
                ordered = ordered.add(amount(Store.text(order, "order_amount")));
                dispatched = dispatched.add(amount(Store.text(order, "dispatch_amount")));
            }
            JsonObject row = new JsonObject();
            row.addProperty("fld_dealer_id", outletId);
            row.addProperty("fld_outlet_name", Store.text(outlet, "fld_outlet_name"));
            row.addProperty("orderAmount", ordered.toPlainString());
            row.addProperty("dispatchAmount", dispatched.toPlainString());
            row.addProperty("totalPaid", approvedPayments(outletId).toPlainString());
            result.add(row);
        }
        return Reply.ok("Dealer-wise outstanding", result);
    }

    private List<JsonObject> orders(String outletId) {
        List<JsonObject> orders = store.where("order_accounts", o -> Store.text(o, "fld_outlet_id").equals(outletId));
        orders.sort(Comparator.comparing(o -> Store.text(o, "fld_order_date")));
        return orders;
    }

    private BigDecimal approvedPayments(String outletId) {
        return store.where("collections", c -> Store.text(c, "fld_outlet_id").equals(outletId) && Store.text(c, "fld_status").equals("Approved"))
                .stream().map(c -> amount(Store.text(c, "fld_pc_payment_amount"))).reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    /**
     * The outlet's approved payments set against its orders, oldest first, each up to what was
     * dispatched on it; what is paid beyond that stands on the newest order.
     */
    private Map<JsonObject, BigDecimal> paidPerOrder(String outletId) {
        Map<JsonObject, BigDecimal> paid = new LinkedHashMap<>();
        BigDecimal left = approvedPayments(outletId);
        List<JsonObject> orders = orders(outletId);
        for (JsonObject order : orders) {
            BigDecimal share = left.min(amount(Store.text(order, "dispatch_amount")));
            paid.put(order, share);
            left = left.subtract(share);
        }
        if (!orders.isEmpty() && left.signum() > 0) {
            paid.merge(orders.get(orders.size() - 1), left, BigDecimal::add);
        }
        return paid;
    }

    /** Each scheme period once, newest first; from_date_to_date is the text the app shows. */
    private Object schemeDates() {
        Map<String, JsonObject> periods = new LinkedHashMap<>();
        List<JsonObject> schemes = new ArrayList<>(store.table("schemes"));
        schemes.sort(Comparator.comparing((JsonObject s) -> Store.text(s, "fld_from_date")).reversed());
        for (JsonObject scheme : schemes) {
            String from = Store.text(scheme, "fld_from_date"), to = Store.text(scheme, "fld_to_date");
            JsonObject period = new JsonObject();
            period.addProperty("fld_scheme_id", Store.text(scheme, "fld_scheme_id"));
            period.addProperty("fld_from_date", from);
            period.addProperty("fld_to_date", to);
            period.addProperty("from_date_to_date", LocalDate.parse(from).format(SHOWN) + " to " + LocalDate.parse(to).format(SHOWN));
            periods.putIfAbsent(from + to, period);
        }
        if (periods.isEmpty()) {
            return Reply.fail("No scheme found");
        }
        return Reply.ok("Scheme dates", Store.array(new ArrayList<>(periods.values())));
    }

    /** Schemes running at some time between the dates (all when they are empty), newest first, a page from startLimit. */
    private Object schemes(Request r) {
        String from = r.param("fromDate"), to = r.param("toDate");
        List<JsonObject> schemes = store.where("schemes", s -> (to.isEmpty() || Store.text(s, "fld_from_date").compareTo(to) <= 0)
                && (from.isEmpty() || Store.text(s, "fld_to_date").compareTo(from) >= 0));
        schemes.sort(Comparator.comparing((JsonObject s) -> Store.text(s, "fld_from_date")).reversed());
        List<JsonObject> page = r.page(schemes, SCHEME_PAGE);
        if (page.isEmpty()) {
            return Reply.fail("No scheme found");
        }
        return Reply.ok("Scheme list", Store.array(page));
    }

    /** The employee and, for a manager, the employees who report to him. */
    private Set<String> team(String empId) {
        Set<String> team = store.reportsOf(empId).stream().map(u -> Store.text(u, "user_id")).collect(Collectors.toSet());
        team.add(empId);
        return team;
    }

    /**
     * The month's targets of the employees and what they achieved: sales are the amounts of the
     * orders of their dealers, collections the payments they took (not cancelled), dealers, farmers
     * and demo plots those they registered in the month (fld_created_date). Percentages are of the
     * target (100 when there is none).
     */
    private Object achievement(Set<String> employees, Request r) {
        int month = Integer.parseInt(r.param("monthNo"));
        int year = Integer.parseInt(r.param("targetForYear"));
        String registered = String.format("%d-%02d-", year, month);
        Map<String, BigDecimal> figures = new LinkedHashMap<>();
        for (String field : new String[]{"target", "achievedSale", "targetCollection", "achievedCollection"}) {
            figures.put(field, BigDecimal.ZERO);
        }
        for (String empId : employees) {
            JsonObject target = store.find("targets", "emp_id", empId);
            JsonObject none = new JsonObject();
            for (String field : new String[]{"target", "targetCollection", "dealerTarget", "farmerTarget", "plotTarget"}) {
                figures.merge(field, amount(Store.text(target == null ? none : target, field)), BigDecimal::add);
            }
            for (String[] kind : new String[][]{{"dealer", "outlets"}, {"farmer", "farmers"}, {"plot", "plots"}}) {
                BigDecimal count = BigDecimal.valueOf(store.where(kind[1], row -> Store.text(row, "fld_user_id").equals(empId)
                        && Store.text(row, "fld_created_date").startsWith(registered)).size());
                figures.merge(kind[0] + "Achieve", count, BigDecimal::add);
                BigDecimal rate = amount(Store.text(target == null ? none : target, kind[0] + "Incentive"));
                figures.merge(kind[0] + "IncentiveAmtEmp", count.multiply(rate), BigDecimal::add);
            }
            for (JsonObject outlet : store.where("outlets", o -> Store.text(o, "fld_user_id").equals(empId))) {
                for (JsonObject order : orders(Store.text(outlet, "fld_outlet_id"))) {
                    if (inMonth(Store.text(order, "fld_order_date"), month, year)) {
                        figures.merge("achievedSale", amount(Store.text(order, "order_amount")), BigDecimal::add);
                    }
                }
            }
            for (JsonObject payment : store.where("collections", c -> Store.text(c, "fld_pc_user_id").equals(empId)
                    && !Store.text(c, "fld_status").equals("Cancelled") && inMonth(Store.text(c, "fld_pc_payment_date"), month, year))) {
                figures.merge("achievedCollection", amount(Store.text(payment, "fld_pc_payment_amount")), BigDecimal::add);
            }
        }
        JsonObject result = new JsonObject();
        figures.forEach((field, value) -> result.addProperty(field, value));
        for (String kind : new String[]{"dealer", "farmer", "plot"}) {
            BigDecimal target = figures.getOrDefault(kind + "Target", BigDecimal.ZERO);
            BigDecimal achieved = figures.getOrDefault(kind + "Achieve", BigDecimal.ZERO);
            BigDecimal percentage = target.signum() == 0 ? BigDecimal.valueOf(100)
                    : achieved.multiply(BigDecimal.valueOf(100)).divide(target, 2, RoundingMode.HALF_UP);
            result.addProperty(kind + "Percentage", percentage);
            result.addProperty(kind + "RemainingPercentage", BigDecimal.valueOf(100).subtract(percentage).max(BigDecimal.ZERO));
        }
        return Reply.ok("Target achievement", result);
    }

    private static boolean inMonth(String date, int month, int year) {
        LocalDate day = LocalDate.parse(date);
        return day.getMonthValue() == month && day.getYear() == year;
    }

    /** A number sent or stored as text; 0 when there is none. */
    private static BigDecimal amount(String text) {
        try {
            return text.trim().isEmpty() ? BigDecimal.ZERO : new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }
}
