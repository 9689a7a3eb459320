/*
 * Part of the backend stand-in (see Backend): gallery, documents, licences, notifications, social links, awards.
 */
package com.jaldevan.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class MediaApi {

    /** Notifications per page (the app asks from startLimit). */
    private static final int PAGE = 15;
    /** The fields of a gallery item the screens read. */
    private static final String[] GALLERY_FIELDS = {"fld_gallery_id", "fld_gallery_path", "fld_gallery_title",
            "fld_gallery_description", "fld_gallery_type", "fld_name"};

    private final Store store;

    MediaApi(Store store) {
        this.store = store;
    }

    void register(Backend routes) {
        routes.route("getGalleryDetailsNew", this::galleryByCategory);
        routes.route("getGalleryDetails", this::gallery);
        routes.route("getDocuments", this::documents);
        routes.route("addDocuments", this::addDocument);
        routes.route("getLicense", r -> userRows("licences", r.param("userId"), "No Records found"));
        routes.route("getNotificationList", this::notifications);
        routes.route("getSocialMedia", r -> Reply.ok("Social media links", Store.array(store.table("social_links"))));
        routes.route("getAwardRewardDetails", r -> userRows("awards", r.param("userId"), "No award or reward found"));
    }

    /** Gallery rows of a type: "gallery" (GALLERY), "video" (VIDEO) or "certificate" (CERTIFICATES). */
    private List<JsonObject> galleryRows(String type) {
        String wanted = type.toUpperCase(Locale.ROOT);
        return store.where("gallery", g -> !wanted.isEmpty() && Store.text(g, "fld_gallery_type").startsWith(wanted));
    }

    private static JsonObject item(JsonObject row) {
        JsonObject item = new JsonObject();
        for (String field : GALLERY_FIELDS) {
            item.addProperty(field, Store.text(row, field));
        }
        return item;
    }

    /** The type's items grouped by category: fld_crop_name, the first item's picture, gallary_details. */
    private Object galleryByCategory(Request r) {
        Map<String, JsonArray> byCategory = new LinkedHashMap<>();
        for (JsonObject row : galleryRows(r.param("type"))) {
            byCategory.computeIfAbsent(Store.text(row, "fld_category"), k -> new JsonArray()).add(item(row));
        }
        JsonArray categories = new JsonArray();
        byCategory.forEach((name, details) -> {
            JsonObject category = new JsonObject();
            category.addProperty("fld_crop_name", name);
            category.addProperty("fld_gallery_path", Store.text(details.get(0).getAsJsonObject(), "fld_gallery_path"));
            category.add("gallary_details", details);
            categories.add(category);
        });
        return categories.isEmpty() ? Reply.fail("No Records Found") : Reply.ok("Gallery list", categories);
    }

    /** A flat list of the type's items: a bare array to the old gallery (it sends userId), else the envelope. */
    private Object gallery(Request r) {
        JsonArray items = new JsonArray();
        galleryRows(r.param("type")).forEach(row -> items.add(item(row)));
        return r.has("userId") ? items : Reply.ok("Gallery list", items);
    }

    private Object documents(Request r) {
        List<JsonObject> documents = store.where("documents", d -> Store.text(d, "fld_user_id").equals(r.param("userId")));
        return documents.isEmpty() ? Reply.fail("No Documents Found") : Reply.ok("Document list", Store.array(documents));
    }

    /** A titled PDF (upload_image) or picture (upload_image1); kept and served under document_upload/. */
    private Object addDocument(Request r) throws IOException {
        List<String> files = new ArrayList<>(r.files("upload_image"));
        files.addAll(r.files("upload_image1"));
        if (store.find("users", "user_id", r.param("userId")) == null) {
            return Reply.fail("Unknown user");
        }
        if (r.param("title").trim().isEmpty() || files.isEmpty()) {
            return Reply.fail("Please send a title and a document");
        }
        Path folder = Files.createDirectories(store.uploads().resolve("document_upload"));
        String id = "";
        for (String file : files) {
            Files.move(store.uploads().resolve(file), folder.resolve(file));
            JsonObject document = new JsonObject();
            document.addProperty("fld_user_id", r.param("userId"));
            document.addProperty("fld_title", r.param("title").trim());
            document.addProperty("fld_attachment", file);
            id = store.insert("documents", "fld_brochure_img_id", document);
        }
        return Reply.ok("Document Uploaded Successfully", new JsonPrimitive(id));
    }

    /** The rows of a table that belong to the user (fld_user_id). */
    private Object userRows(String table, String userId, String none) {
        List<JsonObject> rows = store.where(table, row -> Store.text(row, "fld_user_id").equals(userId));
        return rows.isEmpty() ? Reply.fail(none) : Reply.ok("List", Store.array(rows));
    }

    /** Newest first, those for everyone ("All"), for the user's type or for the user himself; a bare array. */
    private Object notifications(Request r) {
        List<JsonObject> rows = store.where("notifications", n -> {
            String type = Store.text(n, "fld_user_type");
            String user = Store.text(n, "fld_user_id");
            return (type.equals("All") || type.equals(r.param("userType"))) && (user.isEmpty() || user.equals(r.param("userId")));
        });
        rows.sort((a, b) -> Store.text(b, "fld_created_at").compareTo(Store.text(a, "fld_created_at")));
        return Store.array(r.page(rows, PAGE));
    }
}
