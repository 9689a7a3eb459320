/*
 * Part of the backend stand-in (see Backend): the reply envelope most paths use,
 * {status, message, result}.
 */
package com.jaldevan.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class Reply {

    private Reply() {
    }

    static JsonObject ok(String message, JsonElement result) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", true);
        reply.addProperty("message", message);
        reply.add("result", result);
        return reply;
    }

    static JsonObject fail(String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", false);
        reply.addProperty("message", message);
        return reply;
    }
}
