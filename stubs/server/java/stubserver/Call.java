/*
 * Stand-in for the app's own servers (part of stubserver.StubServer): one incoming request as the
 * handlers read it. Not the real backend.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** A request: method, path, decoded query, headers, body, path parameters and, once checked, the caller's account. */
final class Call {
    final String method;
    final String path;
    final Map<String, String> query;
    final Headers headers;
    final byte[] body;
    Map<String, String> pathParams = Collections.emptyMap();
    /** The account the Bearer token belongs to (set for routes that need a session). */
    JsonObject account;
    String token;

    Call(String method, String rawPath, String rawQuery, Headers headers, byte[] body) {
        this.method = method;
        this.path = stripSlashes(rawPath == null ? "" : rawPath);
        this.query = parseQuery(rawQuery);
        this.headers = headers;
        this.body = body == null ? new byte[0] : body;
    }

    /** A query value: the exact name first, then any case (ASP.NET-style servers ignore case). */
    String q(String name) {
        String v = query.get(name);
        if (v != null) return v;
        for (Map.Entry<String, String> e : query.entrySet()) {
            if (e.getKey().equalsIgnoreCase(name)) return e.getValue();
        }
        return null;
    }

    String p(String name) {
        return pathParams.get(name);
    }

    String header(String name) {
        return headers == null ? null : headers.getFirst(name);
    }

    String bodyText() {
        return new String(body, StandardCharsets.UTF_8);
    }

    /** The body as a JSON object, or null when it is empty or not an object. */
    JsonObject json() {
        String text = bodyText().trim();
        if (text.isEmpty()) return null;
        try {
            JsonElement e = JsonParser.parseString(text);
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (RuntimeException ex) {
            return null;
        }
    }

    /** The first two letters of Accept-Language ("en", "ms", "zh"), "en" when absent. */
    String language() {
        String l = header("Accept-Language");
        if (l == null || l.length() < 2) return "en";
        return l.substring(0, 2).toLowerCase();
    }

    static String stripSlashes(String p) {
        int a = 0, b = p.length();
        while (a < b && p.charAt(a) == '/') a++;
        while (b > a && p.charAt(b - 1) == '/') b--;
        return p.substring(a, b);
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String part : raw.split("&")) {
            if (part.isEmpty()) continue;
            int eq = part.indexOf('=');
            String k = eq < 0 ? part : part.substring(0, eq);
            String v = eq < 0 ? "" : part.substring(eq + 1);
            m.put(decode(k), decode(v));
        }
        return m;
    }

    /**
     * Percent-decoding only: OkHttp writes a space as %20 and keeps '+' as it is (Base64 values
     * carry '+'), so '+' is not read as a space.
     */
    static String decode(String s) {
        if (s.indexOf('%') < 0) return s;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int i = 0;
        while (i < s.length()) {
            char c = s.charAt(i);
            if (c == '%' && i + 2 < s.length()) {
                int hi = Character.digit(s.charAt(i + 1), 16), lo = Character.digit(s.charAt(i + 2), 16);
                if (hi >= 0 && lo >= 0) {
                    out.write((hi << 4) | lo);
                    i += 3;
                    continue;
                }
            }
            int cp = s.codePointAt(i);
            byte[] b = new String(Character.toChars(cp)).getBytes(StandardCharsets.UTF_8);
            out.write(b, 0, b.length);
            i += Character.charCount(cp);
        }
        return out.toString(StandardCharsets.UTF_8);
    }
}
