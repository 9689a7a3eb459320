/*
 * Part of the backend stand-in (see Backend): products and orders: catalogue, product details, orders and their history.
 */
package com.jaldevan.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

final class OrderApi {

    /** The app asks for the next page of the history 15 orders further on. */
    private static final int PAGE = 15;
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd-MM-yyyy");
    private static final String[] CATALOGUE_FIELDS = {"fld_product_id", "fld_product_name", "fld_product_path",
            "fld_product_contents", "fld_product_dosage", "fld_product_short_details", "fld_product_content_hindi",
            "fld_product_content_marathi", "fld_product_name_marathi", "fld_product_name_hindi",
            "fld_product_content_kannad", "fld_product_name_kannad", "fld_product_content_tamil",
            "fld_product_name_tamil", "fld_product_content_telugu", "fld_product_name_telugu"};

    private final Store store;

    OrderApi(Store store) {
        this.store = store;
    }

    void register(Backend routes) {
        routes.route("get_category_product_details", r -> catalogue());
        routes.route("getProductSocialMedia", this::socialLinks);
        routes.route("getCategoriesForOrder", r -> Reply.ok("Categories", Store.array(store.table("categories"))));
        routes.route("getAllProductDetail", this::productsWithPacks);
        routes.route("placeOrder", this::placeOrder);
        routes.route("getOrderList", this::orderList);
        routes.route("updateOrderStatus", this::updateStatus);
    }

    /** Every category with its products, as a bare array. */
    private Object catalogue() {
        JsonArray reply = new JsonArray();
        for (JsonObject category : store.table("categories")) {
            JsonObject row = category.deepCopy();
            JsonArray products = new JsonArray();
            for (JsonObject product : productsOf(Store.text(category, "fld_category_id"))) {
                JsonObject p = new JsonObject();
                for (String field : CATALOGUE_FIELDS) {
                    p.addProperty(field, Store.text(product, field));
                }
                products.add(p);
            }
            row.add("product", products);
            reply.add(row);
        }
        return reply;
    }

    private List<JsonObject> productsOf(String categoryId) {
        return store.where("products", p -> Store.text(p, "fld_category_id").equals(categoryId));
    }

    /** The product's social links, each with its type (Facebook, YouTube, ...). */
    private Object socialLinks(Request r) {
        JsonArray links = new JsonArray();
        for (JsonObject link : store.where("product_social_links", s -> Store.text(s, "fld_product_id").equals(r.param("product_id")))) {
            JsonObject row = new JsonObject();
            row.addProperty("type", Store.text(link, "type"));
            row.addProperty("link", Store.text(link, "fld_link"));
            links.add(row);
        }
        return links.size() == 0 ? Reply.fail("No social links for this product") : Reply.ok("Social links", links);
    }

    /** The category's products whose names contain the search text, each with its packs and rates. */
    private Object productsWithPacks(Request r) {
        String search = r.param("searchText").trim().toLowerCase(Locale.ROOT);
        JsonArray reply = new JsonArray();
        for (JsonObject product : productsOf(r.param("categoryId"))) {
            if (!Store.text(product, "fld_product_name").toLowerCase(Locale.ROOT).contains(search)) {
                continue;
            }
            JsonObject row = product.deepCopy();
            row.add("productDetails", Store.array(packsOf(Store.text(product, "fld_product_id"))));
            reply.add(row);
        }
        return Reply.ok(reply.size() == 0 ? "No products found" : "Products", reply);
    }

    private List<JsonObject> packsOf(String productId) {
        return store.where("product_details", d -> Store.text(d, "fld_product_id").equals(productId));
    }

    /**
     * Stores the order for the dealer (an employee sends orderType "dealer" and the outlet id, a
     * dealer his user type and his own user id) with its lines and photo.
     */
    private Object placeOrder(Request r) {
        JsonObject user = store.find("users", "user_id", r.param("empId"));
        JsonObject outlet = r.param("orderType").equals("Dealer")
                ? store.find("outlets", "dealer_user_id", r.param("orderTypeId"))
                : store.find("outlets", "fld_outlet_id", r.param("orderTypeId"));
        if (user == null || outlet == null) {
            return Reply.fail("Please select a dealer");
        }
        JsonArray lines = JsonParser.parseString(r.param("productJsonString").isEmpty() ? "[]" : r.param("productJsonString")).getAsJsonArray();
        if (lines.size() == 0) {
            return Reply.fail("Order should contain at least one product");
        }
        JsonObject order = new JsonObject();
        order.addProperty("fld_order_date", LocalDate.now().format(DAY));
        order.addProperty("fld_emp_id", r.param("empId"));
        order.addProperty("fld_outlet_id", Store.text(outlet, "fld_outlet_id"));
        order.addProperty("fld_order_type", r.param("orderType"));
        order.addProperty("fld_total_qty", r.param("totalQuantity"));
        order.addProperty("fld_grand_total", r.param("grandTotal"));
        order.addProperty("fld_remark", r.param("remark"));
        order.addProperty("fld_order_image", r.file("placeOrderImage"));
        order.addProperty("fld_status", "0");
        String orderId = store.insert("orders", "fld_order_id", order);
        order.addProperty("fld_order_no", "ORD-" + (1000 + Integer.parseInt(orderId)));
        for (JsonElement element : lines) {
            JsonObject line = element.getAsJsonObject();
            JsonObject detail = new JsonObject();
            detail.addProperty("fld_order_id", orderId);
            detail.addProperty("fld_product_id", Store.text(line, "productId"));
            detail.addProperty("fld_product_details_id", Store.text(line, "productDetailsId"));
            detail.addProperty("fld_case_qty", Store.text(line, "caseQuantity"));
            detail.addProperty("fld_product_qty", Store.text(line, "quantity"));
            detail.addProperty("fld_product_amt", Store.text(line, "totalAmount"));
            store.insert("order_details", "fld_details_id", detail);
        }
        return Reply.ok("Order placed successfully", new JsonPrimitive("success"));
    }

    /**
     * The orders the user placed, those of the employees reporting to him, those for his dealers
     * and, for a dealer, every order of his outlet, newest first, filtered by search text (order
     * no, dealer or employee), status and dates, one page from startLimit on.
     */
    private Object orderList(Request r) {
        String userId = r.param("empId");
        List<JsonObject> team = store.reportsOf(userId);
        String search = r.param("searchText").trim().toLowerCase(Locale.ROOT);
        LocalDate from = r.param("fromDate").isEmpty() ? LocalDate.MIN : LocalDate.parse(r.param("fromDate"), DAY);
        LocalDate to = r.param("toDate").isEmpty() ? LocalDate.MAX : LocalDate.parse(r.param("toDate"), DAY);
        Predicate<JsonObject> visible = o -> Store.text(o, "fld_emp_id").equals(userId)
                || team.contains(placer(o))
                || Store.text(outletOf(o), "fld_user_id").equals(userId)
                || Store.text(outletOf(o), "dealer_user_id").equals(userId);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject order : store.where("orders", visible)) {
            JsonObject row = listed(order);
            LocalDate day = LocalDate.parse(Store.text(order, "fld_order_date"), DAY);
            String text = (Store.text(row, "fld_order_no") + " " + Store.text(row, "fld_outlet_name") + " "
                    + Store.text(row, "fld_adm_name")).toLowerCase(Locale.ROOT);
            if (text.contains(search) && (!r.has("status") || Store.text(order, "fld_status").equals(r.param("status")))
                    && !day.isBefore(from) && !day.isAfter(to)) {
                found.add(row);
            }
        }
        found.sort(Comparator.comparing((JsonObject o) -> Integer.parseInt(Store.text(o, "fld_order_id"))).reversed());
        List<JsonObject> page = r.page(found, PAGE);
        return page.isEmpty() ? Reply.fail("No orders found") : Reply.ok("Orders", Store.array(page));
    }

    /** The order as the history shows it: who placed it, for which dealer, and its lines. */
    private JsonObject listed(JsonObject order) {
        JsonObject row = order.deepCopy();
        JsonObject outlet = orElse(outletOf(order));
        row.addProperty("fld_adm_name", Store.text(orElse(placer(order)), "user_name"));
        row.addProperty("fld_outlet_name", Store.text(outlet, "fld_outlet_name"));
        row.addProperty("fld_address", Store.text(outlet, "fld_outlet_city"));
        JsonArray details = new JsonArray();
        for (JsonObject line : store.where("order_details", d -> Store.text(d, "fld_order_id").equals(Store.text(order, "fld_order_id")))) {
            JsonObject detail = line.deepCopy();
            JsonObject product = orElse(store.find("products", "fld_product_id", Store.text(line, "fld_product_id")));
            JsonObject pack = orElse(store.find("product_details", "fld_product_details_id", Store.text(line, "fld_product_details_id")));
            JsonObject category = orElse(store.find("categories", "fld_category_id", Store.text(product, "fld_category_id")));
            detail.addProperty("fld_product_name", Store.text(product, "fld_product_name"));
            detail.addProperty("fld_product_path", Store.text(product, "fld_product_path"));
            detail.addProperty("fld_packing", Store.text(pack, "fld_packing"));
            detail.addProperty("fld_unit", Store.text(pack, "fld_unit"));
            detail.addProperty("fld_category_name", Store.text(category, "fld_category_name"));
            details.add(detail);
        }
        row.add("orderDetails", details);
        return row;
    }

    private JsonObject placer(JsonObject order) {
        return store.find("users", "user_id", Store.text(order, "fld_emp_id"));
    }

    private JsonObject outletOf(JsonObject order) {
        return store.find("outlets", "fld_outlet_id", Store.text(order, "fld_outlet_id"));
    }

    private static JsonObject orElse(JsonObject row) {
        return row == null ? new JsonObject() : row;
    }

    /** Approves ("1") or cancels ("3", with a reason) a pending order placed by someone else. */
    private Object updateStatus(Request r) {
        JsonObject order = store.find("orders", "fld_order_id", r.param("orderId"));
        String status = r.param("status");
        if (order == null) {
            return Reply.fail("Order not found");
        }
        if (!status.equals("1") && !status.equals("3")) {
            return Reply.fail("An order can only be approved or cancelled");
        }
        if (!Store.text(order, "fld_status").equals("0")) {
            return Reply.fail("Only a pending order can be approved or cancelled");
        }
        if (Store.text(order, "fld_emp_id").equals(r.param("statusChangeBy"))) {
            return Reply.fail("You cannot approve or cancel your own order");
        }
        if (status.equals("3") && r.param("strRemark").trim().isEmpty()) {
            return Reply.fail("Please give reason");
        }
        order.addProperty("fld_status", status);
        order.addProperty("fld_status_changed_by", r.param("statusChangeBy"));
        order.addProperty("fld_status_remark", r.param("strRemark"));
        return Reply.ok(status.equals("1") ? "Order approved successfully" : "Order cancelled successfully", new JsonPrimitive("success"));
    }
}
