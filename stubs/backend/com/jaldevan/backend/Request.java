/*
 * Part of the backend stand-in (see Backend): one request's form fields, from a url-encoded or
 * multipart body, and the files it uploaded (kept in the store's upload folder).
 */
package com.jaldevan.backend;

import com.google.gson.JsonParser;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Request {

    private final Map<String, String> params = new LinkedHashMap<>();
    private final Map<String, List<String>> files = new LinkedHashMap<>();

    static Request read(HttpExchange exchange, Store store) throws IOException {
        Request request = new Request();
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            request.readUrlEncoded(query);
        }
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
            if (m.find()) {
                request.readMultipart(body, m.group(1), store);
            }
        } else if (body.length > 0) {
            request.readUrlEncoded(new String(body, StandardCharsets.UTF_8));
        }
        return request;
    }

    private void readUrlEncoded(String text) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            params.put(key, value);
        }
    }

    private void readMultipart(byte[] body, String boundary, Store store) throws IOException {
        // ISO-8859-1 maps every byte to one char, so file contents survive the split unchanged.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) {
                continue;
            }
            Matcher fileName = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (fileName.find()) {
                String stored = store.saveUpload(fileName.group(1), bytes);
                files.computeIfAbsent(name.group(1), k -> new ArrayList<>()).add(stored);
            } else {
                String value = new String(bytes, StandardCharsets.UTF_8);
                // A String part the app's JSON converter wrote is a JSON string: "2" arrives as "\"2\"".
                if (headers.toLowerCase(Locale.ROOT).contains("content-type: application/json") && value.startsWith("\"")) {
                    value = JsonParser.parseString(value).getAsString();
                }
                params.put(name.group(1), value);
            }
        }
    }

    /** The field's value, or "" when the request did not send it. */
    public String param(String key) {
        return params.getOrDefault(key, "");
    }

    public boolean has(String key) {
        return params.containsKey(key);
    }

    public Map<String, String> params() {
        return params;
    }

    /** The rows of the page the app asks for: at most size of them from its startLimit ("" is 0). */
    public List<JsonObject> page(List<JsonObject> rows, int size) {
        int start = Math.min(param("startLimit").isEmpty() ? 0 : (int) Double.parseDouble(param("startLimit")), rows.size());
        return new ArrayList<>(rows.subList(start, Math.min(start + size, rows.size())));
    }

    /** Names (under /uploads/) of the files sent in the given part, in order; empty when none. */
    public List<String> files(String key) {
        return files.getOrDefault(key, new ArrayList<>());
    }

    /** The first file sent in the given part, or "" when none. */
    public String file(String key) {
        List<String> list = files(key);
        return list.isEmpty() ? "" : list.get(0);
    }
}
