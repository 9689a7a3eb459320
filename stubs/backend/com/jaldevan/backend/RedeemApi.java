/*
 * Part of the backend stand-in (see Backend): farmer points and redemption, driver delivery scan.
 */
package com.jaldevan.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

final class RedeemApi {

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm:ss");

    private final Store store;

    RedeemApi(Store store) {
        this.store = store;
    }

    void register(Backend routes) {
        routes.route("getTotalPointsOfFarmer", this::totalPoints);
        routes.route("getProductScanList", r -> Reply.ok("Scanned products", newestFirst("farmer_points", r.param("farmerId"))));
        routes.route("getVoucherList", r -> Reply.ok("Vouchers", newestFirst("farmer_vouchers", r.param("farmerId"))));
        routes.route("getRedeemDealerList", r -> Reply.ok("Vouchers used at dealers", newestFirst("dealer_payments", r.param("farmerId"))));
        routes.route("getRedeemSlabList", this::slabs);
        routes.route("getEarnPoints", this::earnPoints);
        routes.route("insertRedeemDetails", this::redeem);
        routes.route("getDiscountFromFarmerToDealer", this::useVoucher);
        routes.route("getBoxQrDetails", this::scanBox);
        routes.route("updateDeliveryStatus", this::completeDelivery);
    }

    /** The farmer's rows of the table, newest first (by fld_date, fld_time; the later entered first within a second). */
    private JsonArray newestFirst(String table, String farmerId) {
        List<JsonObject> rows = store.where(table, row -> Store.text(row, "fld_farmer_id").equals(farmerId));
        Collections.reverse(rows);
        rows.sort(Comparator.comparing((JsonObject row) -> Store.text(row, "fld_date") + " " + Store.text(row, "fld_time")).reversed());
        return Store.array(rows);
    }

    private static int sum(List<JsonObject> rows) {
        return rows.stream().mapToInt(row -> Integer.parseInt(Store.text(row, "fld_no_of_points"))).sum();
    }

    private int earned(String farmerId) {
        return sum(store.where("farmer_points", row -> Store.text(row, "fld_farmer_id").equals(farmerId)));
    }

    private int redeemed(String farmerId) {
        return sum(store.where("farmer_vouchers", row -> Store.text(row, "fld_farmer_id").equals(farmerId)));
    }

    private Object totalPoints(Request r) {
        String farmerId = r.param("farmerId");
        if (store.find("farmers", "fld_farmer_id", farmerId) == null) {
            return Reply.fail("Farmer not found");
        }
        JsonObject points = new JsonObject();
        points.addProperty("total_points", String.valueOf(earned(farmerId)));
        points.addProperty("Balance_points", earned(farmerId) - redeemed(farmerId));
        points.addProperty("Redeem_points", redeemed(farmerId));
        JsonArray result = new JsonArray();
        result.add(points);
        return Reply.ok("Points", result);
    }

    /** Every slab; with totalPoints only the slab those points fall in, with what they are worth (total_amount). */
    private Object slabs(Request r) {
        List<JsonObject> slabs = store.table("redeem_slabs");
        if (!r.has("totalPoints")) {
            return Reply.ok("Slabs", Store.array(slabs));
        }
        int points;
        try {
            points = Integer.parseInt(r.param("totalPoints").trim());
        } catch (NumberFormatException e) {
            return Reply.fail("Please enter the points as a whole number");
        }
        JsonObject slab = slabs.stream().filter(s -> Integer.parseInt(Store.text(s, "fld_points")) <= points)
                .max(Comparator.comparingInt(s -> Integer.parseInt(Store.text(s, "fld_points")))).orElse(null);
        if (slab == null) {
            return Reply.fail("At least " + slabs.stream().mapToInt(s -> Integer.parseInt(Store.text(s, "fld_points"))).min().orElse(0)
                    + " points are needed to redeem");
        }
        JsonObject row = slab.deepCopy();
        row.addProperty("total_amount", String.format(Locale.ROOT, "%.2f", points * Double.parseDouble(Store.text(slab, "fld_per_point_rate"))));
        JsonArray result = new JsonArray();
        result.add(row);
        return Reply.ok("Slab", result);
    }

    private static void stamp(JsonObject row, Request r) {
        LocalDateTime now = LocalDateTime.now();
        row.addProperty("fld_date", now.format(DATE));
        row.addProperty("fld_time", now.format(TIME));
        row.addProperty("fld_latitude", r.param("latitude"));
        row.addProperty("fld_longitude", r.param("longitude"));
        row.addProperty("fld_geo_address", r.param("geoAddress"));
    }

    /** A product's code earns its pack's points once, for the first farmer who scans it. */
    private Object earnPoints(Request r) {
        String farmerId = r.param("farmerId");
        if (store.find("farmers", "fld_farmer_id", farmerId) == null) {
            return Reply.fail("Farmer not found");
        }
        JsonObject code = store.find("product_qr_codes", "fld_qr_code", r.param("scanproductqr"));
        if (code == null) {
            return Reply.fail("The QR code " + r.param("scanproductqr") + " is not one of our products");
        }
        if (store.find("farmer_points", "fld_qr_code", r.param("scanproductqr")) != null) {
            return Reply.fail("This QR code has already been used to earn points");
        }
        String detailsId = Store.text(code, "fld_product_details_id");
        JsonObject rate = store.find("product_points", "fld_product_details_id", detailsId);
        if (rate == null) {
            return Reply.fail("This product earns no points");
        }
        JsonObject pack = store.find("product_details", "fld_product_details_id", detailsId);
        String name = Store.text(store.find("products", "fld_product_id", Store.text(code, "fld_product_id")), "fld_product_name");
        JsonObject row = new JsonObject();
        row.addProperty("fld_farmer_id", farmerId);
        row.addProperty("fld_qr_code", r.param("scanproductqr"));
        row.addProperty("fld_product_details_id", detailsId);
        row.addProperty("fld_product_name", name);
        row.addProperty("fld_packing", Store.text(pack, "fld_packing"));
        row.addProperty("fld_unit", Store.text(pack, "fld_unit"));
        row.addProperty("fld_no_of_points", Store.text(rate, "fld_no_of_points"));
        stamp(row, r);
        store.insert("farmer_points", "fld_farmer_product_points_id", row);
        return Reply.ok("Congratulations! You have earned " + Store.text(rate, "fld_no_of_points") + " points for " + name,
                new JsonPrimitive("success"));
    }

    /** Turns points into a voucher worth totAmount, while the farmer's balance covers them. */
    private Object redeem(Request r) {
        String farmerId = r.param("farmerId");
        if (store.find("farmers", "fld_farmer_id", farmerId) == null) {
            return Reply.fail("Farmer not found");
        }
        int points;
        try {
            points = Integer.parseInt(r.param("noOfPoints").trim());
        } catch (NumberFormatException e) {
            return Reply.fail("Please enter the points as a whole number");
        }
        int balance = earned(farmerId) - redeemed(farmerId);
        if (points <= 0 || points > balance) {
            return Reply.fail("Insufficient balance: you have " + balance + " points");
        }
        JsonObject voucher = new JsonObject();
        voucher.addProperty("fld_farmer_id", farmerId);
        voucher.addProperty("fld_no_of_points", String.valueOf(points));
        voucher.addProperty("fld_amount", r.param("totAmount"));
        voucher.addProperty("fld_previous_balance", r.param("previousBalancePoint"));
        voucher.addProperty("fld_coupen_scan", "0");
        stamp(voucher, r);
        store.insert("farmer_vouchers", "fld_farmer_redeem_details_id", voucher);
        return Reply.ok(points + " points redeemed: your voucher of Rs." + r.param("totAmount") + " is ready", new JsonPrimitive("success"));
    }

    /** The dealer whose QR code the farmer scanned takes the voucher; both are told what was paid. */
    private Object useVoucher(Request r) {
        JsonObject voucher = store.find("farmer_vouchers", "fld_farmer_redeem_details_id", r.param("redeemDetailsId"));
        if (voucher == null || !Store.text(voucher, "fld_farmer_id").equals(r.param("farmerId"))) {
            return Reply.fail("Voucher not found");
        }
        if (Store.text(voucher, "fld_coupen_scan").equals("1")) {
            return Reply.fail("This voucher has already been used");
        }
        JsonObject code = store.find("dealer_qr_codes", "fld_qr_code", r.param("scandealerqr"));
        if (code == null) {
            return Reply.fail("This QR code is not a dealer's code");
        }
        JsonObject outlet = store.find("outlets", "fld_outlet_id", Store.text(code, "fld_outlet_id"));
        String farmer = Store.text(store.find("farmers", "fld_farmer_id", r.param("farmerId")), "fld_farmer_name");
        String dealer = Store.text(outlet, "fld_outlet_name");
        String amount = Store.text(voucher, "fld_amount");
        voucher.addProperty("fld_coupen_scan", "1");
        JsonObject payment = new JsonObject();
        payment.addProperty("fld_farmer_id", r.param("farmerId"));
        payment.addProperty("fld_farmer_redeem_details_id", r.param("redeemDetailsId"));
        payment.addProperty("fld_outlet_id", Store.text(outlet, "fld_outlet_id"));
        payment.addProperty("fld_outlet_name", dealer);
        payment.addProperty("fld_no_of_points", Store.text(voucher, "fld_no_of_points"));
        payment.addProperty("fld_amount", amount);
        stamp(payment, r);
        store.insert("dealer_payments", "fld_dealer_farmer_paid_amount_id", payment);
        JsonObject sms = new JsonObject();
        sms.addProperty("Dealer_sms", dealer + ": give " + farmer + " a discount of Rs." + amount + " for his voucher.");
        sms.addProperty("Farmer_sms", farmer + ": your voucher of Rs." + amount + " has been used at " + dealer + ".");
        return Reply.ok("Voucher used", sms);
    }

    private Object scanBox(Request r) {
        JsonObject box = store.find("challan_boxes", "fld_qr_code", r.param("scanboxqr"));
        if (box == null) {
            return Reply.fail("The QR code " + r.param("scanboxqr") + " is not on any delivery challan");
        }
        String challanId = Store.text(box, "fld_delivery_challan_id");
        JsonObject challan = store.find("delivery_challans", "fld_delivery_challan_id", challanId);
        if (Store.text(challan, "fld_delivery_status").equals("1")) {
            return Reply.fail("Challan " + Store.text(challan, "fld_challan_no") + " has already been delivered");
        }
        box.addProperty("fld_scanned", "1");
        JsonArray marked = new JsonArray();
        JsonArray notMarked = new JsonArray();
        for (JsonObject other : store.where("challan_boxes", b -> Store.text(b, "fld_delivery_challan_id").equals(challanId))) {
            (Store.text(other, "fld_scanned").equals("1") ? marked : notMarked).add(other);
        }
        JsonObject row = box.deepCopy();
        for (String key : new String[]{"fld_challan_no", "fld_date", "fld_no_of_box"}) {
            row.add(key, challan.get(key));
        }
        row.addProperty("fld_outlet_name", Store.text(store.find("outlets", "fld_outlet_id", Store.text(challan, "fld_outlet_id")), "fld_outlet_name"));
        row.add("fld_outlet_address", challan.get("fld_delivery_address"));
        row.add("remainingBoxQrMarked", marked);
        row.add("remainingBoxQrNotMarked", notMarked);
        JsonArray result = new JsonArray();
        result.add(row);
        return Reply.ok("Box " + r.param("scanboxqr") + " of challan " + Store.text(challan, "fld_challan_no"), result);
    }

    private Object completeDelivery(Request r) {
        JsonObject challan = store.find("delivery_challans", "fld_delivery_challan_id", r.param("deliveryChallanId"));
        JsonObject box = store.find("challan_boxes", "fld_delivery_challan_qr_detail_id", r.param("deliveryChallanqrDetId"));
        if (challan == null || box == null || !Store.text(box, "fld_delivery_challan_id").equals(r.param("deliveryChallanId"))) {
            return Reply.fail("Delivery challan not found");
        }
        if (Store.text(challan, "fld_delivery_status").equals("1")) {
            return Reply.fail("Challan " + Store.text(challan, "fld_challan_no") + " has already been delivered");
        }
        challan.addProperty("fld_delivery_status", "1");
        challan.addProperty("fld_delivered_by", r.param("driverId"));
        challan.addProperty("fld_delivered_on", LocalDateTime.now().format(DATE) + " " + LocalDateTime.now().format(TIME));
        challan.addProperty("fld_delivered_latitude", r.param("latitude"));
        challan.addProperty("fld_delivered_longitude", r.param("longitude"));
        challan.addProperty("fld_delivered_geo_address", r.param("geoAddress"));
        return Reply.ok("Delivery of challan " + Store.text(challan, "fld_challan_no") + " is complete", new JsonPrimitive("success"));
    }
}
