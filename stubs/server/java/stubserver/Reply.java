/*
 * Stand-in for the app's own servers (part of stubserver.StubServer): one answer, normally the
 * envelope {"Status":int,"Message":string,"Result":any} the app reads. Not the real backend.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

final class Reply {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    final int http;
    final String contentType;
    final byte[] bytes;
    /** Extra response headers (e.g. the supplementary usage's Paging-Headers). */
    final Map<String, String> headers = new LinkedHashMap<>();

    private Reply(int http, String contentType, byte[] bytes) {
        this.http = http;
        this.contentType = contentType;
        this.bytes = bytes;
    }

    /** Status 1 (the app's success) with a result; a Java object is turned into JSON by Gson. */
    static Reply ok(String message, Object result) {
        return envelope(200, 1, message, result);
    }

    static Reply ok(Object result) {
        return ok("Success", result);
    }

    /** HTTP 200 with Status 0: the business error the app shows with its Message. */
    static Reply fail(String message) {
        return envelope(200, 0, message, null);
    }

    static Reply fail(String message, Object result) {
        return envelope(200, 0, message, result);
    }

    /** Another Status value (e.g. 2 = payment not complete), HTTP 200. */
    static Reply status(int status, String message, Object result) {
        return envelope(200, status, message, result);
    }

    /** An HTTP error (401, 400, 404, 405, 500) that still carries the envelope with Status 0. */
    static Reply http(int code, String message) {
        return envelope(code, 0, message, null);
    }

    static Reply html(String html) {
        return new Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    static Reply raw(int code, String contentType, byte[] bytes) {
        return new Reply(code, contentType, bytes);
    }

    static Reply envelope(int http, int status, String message, Object result) {
        JsonObject o = new JsonObject();
        o.addProperty("Status", status);
        o.addProperty("Message", message);
        JsonElement r = result == null ? JsonNull.INSTANCE
                : result instanceof JsonElement ? (JsonElement) result : GSON.toJsonTree(result);
        o.add("Result", r);
        return new Reply(http, "application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    Reply header(String name, String value) {
        headers.put(name, value);
        return this;
    }

    String text() {
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
