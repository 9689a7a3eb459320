/*
 * Part of the backend stand-in (see Backend): the server's data in memory, seeded from
 * seed.json and the uploads folder beside it (files the seed's records name). Each top-level
 * array of the seed is a table of JSON records; each top-level object is a record of settings
 * (e.g. the organisation).
 */
package com.jaldevan.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public final class Store {

    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    private final Map<String, JsonObject> records = new LinkedHashMap<>();
    private final Path seed;
    private final Path uploads;
    private final AtomicInteger uploadCount = new AtomicInteger();

    Store(Path seed, Path uploads) throws IOException {
        this.seed = seed;
        this.uploads = uploads;
        reset();
        copySeedUploads();
    }

    /** Files the seed names (catalogue pictures, PDFs) are served from the start: the seed's uploads folder is copied in. */
    private void copySeedUploads() throws IOException {
        Path from = seed.resolveSibling("uploads");
        if (!Files.isDirectory(from)) {
            return;
        }
        try (Stream<Path> paths = Files.walk(from)) {
            for (Path path : (Iterable<Path>) paths::iterator) {
                Path to = uploads.resolve(from.relativize(path).toString());
                if (Files.isDirectory(path)) {
                    Files.createDirectories(to);
                } else {
                    Files.copy(path, to, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    /** Forgets every change and returns to the seeded state. */
    public synchronized void reset() throws IOException {
        tables.clear();
        records.clear();
        JsonObject root = JsonParser.parseString(new String(Files.readAllBytes(seed), StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> entry : root.entrySet()) {
            if (entry.getValue().isJsonArray()) {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonElement row : entry.getValue().getAsJsonArray()) {
                    rows.add(row.getAsJsonObject());
                }
                tables.put(entry.getKey(), rows);
            } else if (entry.getValue().isJsonObject()) {
                records.put(entry.getKey(), entry.getValue().getAsJsonObject());
            }
        }
    }

    /** The rows of a table (created empty when the seed has none); changes are kept. */
    public List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public JsonObject record(String name) {
        return records.computeIfAbsent(name, k -> new JsonObject());
    }

    public List<JsonObject> where(String table, Predicate<JsonObject> test) {
        return table(table).stream().filter(test).collect(Collectors.toList());
    }

    /** The first row whose field has the value (compared as text), or null. */
    public JsonObject find(String table, String field, String value) {
        for (JsonObject row : table(table)) {
            if (value != null && value.equals(text(row, field))) {
                return row;
            }
        }
        return null;
    }

    /** Adds the row, giving it the next number in its id field, and returns that id. */
    public String insert(String table, String idField, JsonObject row) {
        int max = 0;
        for (JsonObject existing : table(table)) {
            try {
                max = Math.max(max, Integer.parseInt(text(existing, idField)));
            } catch (NumberFormatException ignored) {
                // ids that are not numbers do not take part in numbering
            }
        }
        String id = String.valueOf(max + 1);
        row.addProperty(idField, id);
        table(table).add(row);
        return id;
    }

    /** Now, as a registered row's fld_created_date: yyyy-MM-dd HH:mm:ss. */
    public static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /** The name of the user with the id, or "" when there is none. */
    public String userName(String userId) {
        JsonObject user = find("users", "user_id", userId);
        return user == null ? "" : text(user, "user_name");
    }

    /** The user's reporting manager (users name him in user_reporting_person), or null. */
    public JsonObject managerOf(JsonObject user) {
        String name = text(user, "user_reporting_person");
        return name.isEmpty() ? null : find("users", "user_name", name);
    }

    /** The users who report to the user with the id. */
    public List<JsonObject> reportsOf(String userId) {
        String name = userName(userId);
        return where("users", u -> !name.isEmpty() && text(u, "user_reporting_person").equals(name));
    }

    /** A field as text: "" when absent or null. */
    public static String text(JsonObject row, String field) {
        JsonElement e = row.get(field);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static JsonArray array(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        rows.forEach(array::add);
        return array;
    }

    public Path uploads() {
        return uploads;
    }

    /** Keeps an uploaded file and returns the name it is served under (/uploads/NAME). */
    String saveUpload(String fileName, byte[] bytes) throws IOException {
        String safe = fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        String stored = uploadCount.incrementAndGet() + "_" + safe;
        Files.write(uploads.resolve(stored), bytes);
        return stored;
    }
}
