/*
 * Stand-in for the app's server (the real one cannot be had here): a small HTTP server on the
 * JDK's com.sun.net.httpserver that answers the paths the app calls, with the request keys and
 * reply shapes the app's code reads. State lives in memory, seeded from seed.json; uploaded files
 * are kept and served back under /uploads/.
 */
package com.jaldevan.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public final class Backend {

    /** Answers one path; the returned object is sent as JSON (a String is sent as it is). */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer server;
    private final Store store;
    private final Map<String, Handler> routes = new HashMap<>();

    private Backend(int port, Path seed) throws IOException {
        store = new Store(seed, Files.createTempDirectory("backend-uploads"));
        // Each area of the app registers the paths it calls.
        new AccountApi(store).register(this);
        new CommonApi(store).register(this);
        new FarmerApi(store).register(this);
        new DealerApi(store).register(this);
        new OrderApi(store).register(this);
        new CollectionApi(store).register(this);
        new HrApi(store).register(this);
        new TaskApi(store).register(this);
        new TrialApi(store).register(this);
        new StockApi(store).register(this);
        new MediaApi(store).register(this);
        new RedeemApi(store).register(this);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.createContext("/", this::serve);
        server.start();
    }

    /** Answers the path with the handler; each path has one handler. */
    void route(String path, Handler handler) {
        if (routes.put(path, handler) != null) {
            throw new IllegalStateException("path registered twice: " + path);
        }
    }

    /** Starts a server on the port (0: a free one) seeded from the given seed.json. */
    public static Backend start(int port, Path seed) throws IOException {
        return new Backend(port, seed);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public Store store() {
        return store;
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        try {
            if (path.startsWith("uploads/")) {
                Path file = store.uploads().resolve(path.substring("uploads/".length())).normalize();
                if (file.startsWith(store.uploads()) && Files.isRegularFile(file)) {
                    send(exchange, 200, Files.readAllBytes(file), "application/octet-stream");
                } else {
                    send(exchange, 404, "not found".getBytes(StandardCharsets.UTF_8), "text/plain");
                }
                return;
            }
            Handler handler = routes.get(path);
            if (handler == null) {
                send(exchange, 404, ("no such path: " + path).getBytes(StandardCharsets.UTF_8), "text/plain");
                return;
            }
            Request request = Request.read(exchange, store);
            Object reply;
            synchronized (store) {
                reply = handler.handle(request);
            }
            String body = reply instanceof String ? (String) reply : GSON.toJson(reply);
            System.out.println("backend: " + path + " " + request.params() + " -> " + abbreviate(body));
            send(exchange, 200, body.getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8), "text/plain");
        }
    }

    private static String abbreviate(String body) {
        return body.length() > 300 ? body.substring(0, 300) + "..." : body;
    }

    private static void send(HttpExchange exchange, int code, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Runs the server on its own: java ... com.jaldevan.backend.Backend [port] [seed.json]. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path seed = Paths.get(args.length > 1 ? args[1] : "stubs/backend/seed.json");
        Backend backend = start(port, seed);
        System.out.println("backend: listening on " + backend.baseUrl());
    }
}
