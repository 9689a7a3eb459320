/*
 * Part of the backend stand-in (see Backend): stock, dispatch, product verification.
 */
package com.jaldevan.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

final class StockApi {

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd-MM-yyyy");

    private final Store store;

    StockApi(Store store) {
        this.store = store;
    }

    void register(Backend routes) {
        routes.route("getProductsForStock", r -> Reply.ok("Categories", Store.array(store.table("categories"))));
        routes.route("getProductStock", this::productStock);
        routes.route("addStock", this::addStock);
        routes.route("getDispatchDetails", this::dispatches);
        routes.route("getProductQrDetails", this::verifyQr);
        routes.route("updateInvalidQrPhoto", this::invalidQrPhoto);
    }

    /**
     * The category's packs of products with the dealer's last closing stock before the stock
     * date (0 when none was entered), which the app takes as the opening stock.
     */
    private Object productStock(Request r) {
        if (store.find("outlets", "fld_outlet_id", r.param("dealerId")) == null) {
            return Reply.fail("Dealer not found");
        }
        LocalDate day = LocalDate.parse(r.param("stockDate"), DAY);
        JsonArray products = new JsonArray();
        for (JsonObject pack : store.where("product_details", p -> Store.text(p, "fld_category_id").equals(r.param("categoryId")))) {
            JsonObject product = store.find("products", "fld_product_id", Store.text(pack, "fld_product_id"));
            JsonObject last = store.where("stocks", s -> Store.text(s, "fld_dealer_id").equals(r.param("dealerId"))
                            && Store.text(s, "fld_product_details_id").equals(Store.text(pack, "fld_product_details_id"))
                            && LocalDate.parse(Store.text(s, "fld_stock_date"), DAY).isBefore(day)).stream()
                    .max(Comparator.comparing(s -> LocalDate.parse(Store.text(s, "fld_stock_date"), DAY))).orElse(null);
            JsonObject row = pack.deepCopy();
            row.addProperty("fld_product_name", Store.text(product, "fld_product_name"));
            row.addProperty("fld_closing_stock", last == null ? "0" : Store.text(last, "fld_closing_stock_units"));
            row.addProperty("fld_closing_stock_units", last == null ? "0" : Store.text(last, "fld_closing_stock_units"));
            row.addProperty("fld_closing_stock_cases", last == null ? "0" : Store.text(last, "fld_closing_stock_cases"));
            products.add(row);
        }
        if (products.isEmpty()) {
            return Reply.fail("No products found in this category");
        }
        return Reply.ok("Products", products);
    }

    /** Keeps one row per product for the dealer and day; a second entry for the day replaces the first. */
    private Object addStock(Request r) {
        if (store.find("outlets", "fld_outlet_id", r.param("dealerId")) == null) {
            return Reply.fail("Dealer not found");
        }
        JsonArray products = JsonParser.parseString(r.param("productsJson")).getAsJsonArray();
        for (JsonElement element : products) {
            JsonObject product = element.getAsJsonObject();
            String detailsId = Store.text(product, "productDetailsId");
            store.table("stocks").removeIf(s -> Store.text(s, "fld_dealer_id").equals(r.param("dealerId"))
                    && Store.text(s, "fld_stock_date").equals(r.param("stockDate"))
                    && Store.text(s, "fld_product_details_id").equals(detailsId));
            JsonObject row = new JsonObject();
            row.addProperty("fld_emp_id", r.param("empId"));
            row.addProperty("fld_dealer_id", r.param("dealerId"));
            row.addProperty("fld_category_id", r.param("categoryId"));
            row.addProperty("fld_stock_date", r.param("stockDate"));
            row.addProperty("fld_product_id", Store.text(product, "productId"));
            row.addProperty("fld_product_details_id", detailsId);
            row.addProperty("fld_opening_stock", Store.text(product, "openingStock"));
            row.addProperty("fld_closing_stock_units", Store.text(product, "closingStockUnits"));
            row.addProperty("fld_closing_stock_cases", Store.text(product, "closingStockCases"));
            row.addProperty("fld_latitude", r.param("latitude"));
            row.addProperty("fld_longitude", r.param("longitude"));
            row.addProperty("fld_geo_address", r.param("geoAddress"));
            store.insert("stocks", "fld_stock_id", row);
        }
        return Reply.ok("Stock submitted successfully", new JsonPrimitive("success"));
    }

    /**
     * Orders the user placed, or (for a dealer) the orders of his outlet, newest first, filtered
     * by status and order date, each with its dispatched product lines.
     */
    private Object dispatches(Request r) {
        String userId = r.param("userId");
        List<JsonObject> orders = store.where("dispatch_orders", o -> {
            JsonObject outlet = store.find("outlets", "fld_outlet_id", Store.text(o, "fld_outlet_id"));
            LocalDate date = LocalDate.parse(Store.text(o, "fld_order_date"), DAY);
            return (Store.text(o, "fld_user_id").equals(userId) || Store.text(outlet, "dealer_user_id").equals(userId))
                    && (!r.has("status") || Store.text(o, "fld_status").equals(r.param("status")))
                    && (!r.has("fromDate") || !date.isBefore(LocalDate.parse(r.param("fromDate"), DAY)))
                    && (!r.has("toDate") || !date.isAfter(LocalDate.parse(r.param("toDate"), DAY)));
        }).stream().sorted(Comparator.comparing((JsonObject o) -> LocalDate.parse(Store.text(o, "fld_order_date"), DAY)).reversed())
                .collect(Collectors.toList());
        if (orders.isEmpty()) {
            return Reply.fail("No dispatch details found");
        }
        JsonArray result = new JsonArray();
        for (JsonObject order : orders) {
            JsonObject row = order.deepCopy();
            row.addProperty("fld_outlet_name", Store.text(store.find("outlets", "fld_outlet_id", Store.text(order, "fld_outlet_id")), "fld_outlet_name"));
            JsonArray lines = new JsonArray();
            int total = 0, dispatched = 0;
            for (JsonObject detail : store.where("dispatch_details", d -> Store.text(d, "fld_order_id").equals(Store.text(order, "fld_order_id")))) {
                JsonObject line = detail.deepCopy();
                line.addProperty("fld_product_name", Store.text(store.find("products", "fld_product_id", Store.text(detail, "fld_product_id")), "fld_product_name"));
                lines.add(line);
                total += Integer.parseInt(Store.text(detail, "fld_product_qty"));
                dispatched += Integer.parseInt(Store.text(detail, "fld_actual_dispatch_qty"));
            }
            row.addProperty("fld_total_qty", total);
            row.addProperty("fld_total_dispatch_qty", dispatched);
            row.addProperty("fld_remaining_dispatch_qty", String.valueOf(total - dispatched));
            row.add("dispatchDetails", lines);
            result.add(row);
        }
        return Reply.ok("Dispatch details", result);
    }

    /**
     * Looks the scanned code up. Every scan is recorded with who scanned it and where; a code we
     * never issued is reported as not genuine, with the id of its record (inserted_id) under which
     * the app may send a photo of the product.
     */
    private Object verifyQr(Request r) {
        JsonObject scan = new JsonObject();
        for (String key : new String[]{"scanproductqr", "latitude", "longitude", "geoAddress", "mobileInfo", "typeName", "typeNameId"}) {
            scan.addProperty(key, r.param(key));
        }
        JsonObject code = store.find("product_qr_codes", "fld_qr_code", r.param("scanproductqr"));
        scan.addProperty("fld_valid", code != null);
        String scanId = store.insert("qr_scans", "fld_scan_id", scan);
        if (code == null) {
            JsonObject reply = Reply.fail("The QR code " + r.param("scanproductqr") + " is not one of ours: this product may not be genuine. Please take a photo of it and report it.");
            reply.addProperty("inserted_id", Integer.parseInt(scanId));
            return reply;
        }
        String productId = Store.text(code, "fld_product_id");
        JsonObject product = new JsonObject();
        product.addProperty("fld_qr_code", Store.text(code, "fld_qr_code"));
        product.addProperty("fld_product_details_id", Store.text(code, "fld_product_details_id"));
        product.addProperty("fld_product_name", Store.text(store.find("products", "fld_product_id", productId), "fld_product_name"));
        JsonArray links = new JsonArray();
        store.where("product_social_links", l -> Store.text(l, "fld_product_id").equals(productId)).forEach(l -> links.add(Store.text(l, "fld_link")));
        product.add("product_social_links", links);
        JsonArray result = new JsonArray();
        result.add(product);
        return Reply.ok("Genuine product. Thank you for verifying!", result);
    }

    /** Keeps the photo of a product whose code was not ours with the record of that scan. */
    private Object invalidQrPhoto(Request r) {
        JsonObject scan = store.find("qr_scans", "fld_scan_id", r.param("invalidQrId"));
        if (scan == null || r.file("invalidQrPhoto").isEmpty()) {
            return Reply.fail("Please take a photo of the product");
        }
        scan.addProperty("fld_photo", r.file("invalidQrPhoto"));
        scan.addProperty("fld_photo_mobile_info", r.param("mobileInfo"));
        return Reply.ok("Thank you, your report has been sent", new JsonPrimitive("success"));
    }
}
