/*
 * STAND-IN for PubNub's publish/subscribe service (the network the app's com.pubnub:pubnub-gson
 * 6.4.5 client talks to). That service can't be had here; this small working replacement answers
 * the REST calls the client makes, on http://localhost:18081/ (res/values/pubnub.xml points the
 * client's origin there, non-secure): time, publish (GET with the message in the path, or POST),
 * subscribe (handshake with tt=0, then long-poll for messages newer than the timetoken) and the
 * presence leave / heartbeat calls. It keeps a bounded in-memory log of published messages and is
 * started together with stubserver.StubServer, which also publishes the Red Agent request states,
 * agent positions and agent chat through it. It is not PubNub and implements only these calls.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class PubSub {
    private PubSub() {
    }

    static final int PORT = 18081;
    static final String BASE_URL = "http://localhost:" + PORT + "/";
    private static final int MAX_LOG = 2000;
    private static final int MAX_PER_POLL = 100;

    /** One published message. */
    static final class Message {
        final long timetoken;
        final String channel;
        final JsonElement payload;
        final String publisher;

        Message(long timetoken, String channel, JsonElement payload, String publisher) {
            this.timetoken = timetoken;
            this.channel = channel;
            this.payload = payload;
            this.publisher = publisher;
        }
    }

    private static final Object lock = new Object();
    private static final ArrayDeque<Message> log = new ArrayDeque<>();
    private static long lastTimetoken;
    /** uuid -> {channels it subscribes to, auth key it sent, last seen} (for tests and the README's log). */
    private static final Map<String, JsonObject> clients = new LinkedHashMap<>();

    private static HttpServer server;
    private static boolean external;

    static synchronized void start() {
        if (server != null || external) return;
        try {
            server = StubServer.listen(PORT, "stubserver-pubsub", PubSub::handle);
        } catch (BindException e) {
            if (!isPubSub()) throw new IllegalStateException("pubsub stand-in: localhost:" + PORT + " is held by another program", e);
            external = true;
        } catch (IOException e) {
            throw new IllegalStateException("pubsub stand-in: cannot listen on localhost:" + PORT, e);
        }
    }

    static synchronized void stop() {
        external = false;
        StubServer.halt(server);
        server = null;
    }

    /** Drops the message log and the clients seen (timetokens keep growing). */
    static void clear() {
        synchronized (lock) {
            log.clear();
            clients.clear();
            lock.notifyAll();
        }
    }

    private static boolean isPubSub() {
        try {
            HttpURLConnection con = (HttpURLConnection) new URL(BASE_URL + "time/0").openConnection();
            con.setConnectTimeout(3000);
            con.setReadTimeout(3000);
            try (InputStream in = con.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).isJsonArray();
            }
        } catch (RuntimeException | IOException e) {
            return false;
        }
    }

    private static long nextTimetoken() {
        lastTimetoken = Math.max(System.currentTimeMillis() * 10000L, lastTimetoken + 1);
        return lastTimetoken;
    }

    private static long currentTimetoken() {
        return Math.max(System.currentTimeMillis() * 10000L, lastTimetoken);
    }

    /**
     * Publishes a message as the server (publisher "stubserver"). When another copy of the stand-in
     * holds the port, the message goes to it over HTTP. Returns the timetoken.
     */
    static long publish(String channel, JsonElement payload) {
        if (!external) return store(channel, payload, "stubserver");
        JsonObject keys = StubServer.current().obj("pubnub");
        try {
            String url = BASE_URL + "publish/" + Store.str(keys, "publishKey", "") + "/" + Store.str(keys, "subscribeKey", "") + "/0/"
                    + encode(channel) + "/0/" + encode(payload.toString()) + "?uuid=stubserver";
            HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = con.getInputStream()) {
                JsonArray r = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonArray();
                return Long.parseLong(r.get(2).getAsString());
            }
        } catch (IOException e) {
            throw new IllegalStateException("pubsub stand-in: publish to " + BASE_URL + " failed", e);
        }
    }

    private static String encode(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8).replace("+", "%20");
    }

    private static long store(String channel, JsonElement payload, String publisher) {
        synchronized (lock) {
            long tt = nextTimetoken();
            log.addLast(new Message(tt, channel, payload, publisher));
            while (log.size() > MAX_LOG) log.removeFirst();
            lock.notifyAll();
            return tt;
        }
    }

    /** The payloads published on a channel (by the app or the server), oldest first. */
    static List<JsonElement> messages(String channel) {
        List<JsonElement> l = new ArrayList<>();
        synchronized (lock) {
            for (Message m : log) if (m.channel.equals(channel)) l.add(m.payload.deepCopy());
        }
        return l;
    }

    /** What the stand-in knows of each client uuid: channels, auth key, last request. */
    static JsonObject clients() {
        JsonObject o = new JsonObject();
        synchronized (lock) {
            for (Map.Entry<String, JsonObject> e : clients.entrySet()) o.add(e.getKey(), e.getValue().deepCopy());
        }
        return o;
    }

    // ----- HTTP -----

    private static void handle(HttpExchange ex) throws IOException {
        int code;
        String body;
        try {
            byte[] in;
            try (InputStream is = ex.getRequestBody()) {
                in = is.readAllBytes();
            }
            String raw = ex.getRequestURI().getRawPath();
            List<String> parts = new ArrayList<>();
            for (String p : raw.split("/")) if (!p.isEmpty()) parts.add(Call.decode(p));
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            String[] result = route(ex.getRequestMethod(), parts, q, in);
            code = Integer.parseInt(result[0]);
            body = result[1];
            if (Boolean.getBoolean("stubserver.log") && !raw.contains("/subscribe/")) {
                System.out.println("[pubsub] " + ex.getRequestMethod() + " " + raw + " -> " + code);
            }
        } catch (RuntimeException e) {
            code = 500;
            body = error(500, "Internal error: " + e);
        }
        try {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(code, bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        } catch (IOException e) {
            // the client gave up on the long poll (unsubscribe, leave): nothing to answer
        } finally {
            ex.close();
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null) return m;
        for (String part : raw.split("&")) {
            if (part.isEmpty()) continue;
            int eq = part.indexOf('=');
            m.put(Call.decode(eq < 0 ? part : part.substring(0, eq)), eq < 0 ? "" : Call.decode(part.substring(eq + 1)));
        }
        return m;
    }

    private static String error(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("error", true);
        o.addProperty("message", message);
        o.addProperty("service", "Stand-in PubSub");
        return o.toString();
    }

    private static JsonObject keys() {
        return StubServer.current().obj("pubnub");
    }

    private static String[] route(String method, List<String> p, Map<String, String> q, byte[] body) {
        String subKey = Store.str(keys(), "subscribeKey", "");
        String pubKey = Store.str(keys(), "publishKey", "");
        if (p.size() == 2 && p.get(0).equals("time") && p.get(1).equals("0")) {
            return new String[]{"200", "[" + currentTimetoken() + "]"};
        }
        if (p.size() == 5 && p.get(0).equals("v2") && p.get(1).equals("subscribe") && p.get(4).equals("0")) {
            if (!p.get(2).equals(subKey)) return new String[]{"400", error(400, "Invalid Subscribe Key")};
            return new String[]{"200", subscribe(p.get(2), channels(p.get(3)), q)};
        }
        if ((p.size() == 7 || p.size() == 6) && p.get(0).equals("publish") && p.get(3).equals("0") && p.get(5).equals("0")) {
            if (!p.get(1).equals(pubKey) || !p.get(2).equals(subKey)) {
                return new String[]{"400", "[0,\"Invalid Key\",\"" + currentTimetoken() + "\"]"};
            }
            String text = p.size() == 7 ? p.get(6) : new String(body, StandardCharsets.UTF_8);
            JsonElement payload;
            try {
                payload = JsonParser.parseString(text);
            } catch (RuntimeException e) {
                return new String[]{"400", "[0,\"Invalid JSON\",\"" + currentTimetoken() + "\"]"};
            }
            if (payload == null || payload.isJsonNull()) return new String[]{"400", "[0,\"Invalid Message\",\"" + currentTimetoken() + "\"]"};
            seen(q.get("uuid"), q.get("auth"), null);
            long tt = store(p.get(4), payload, q.getOrDefault("uuid", ""));
            return new String[]{"200", "[1,\"Sent\",\"" + tt + "\"]"};
        }
        if (p.size() == 7 && p.get(0).equals("v2") && p.get(1).equals("presence") && p.get(2).equals("sub-key")
                && p.get(4).equals("channel")) {
            if (!p.get(3).equals(subKey)) return new String[]{"400", error(400, "Invalid Subscribe Key")};
            JsonObject o = new JsonObject();
            o.addProperty("status", 200);
            o.addProperty("message", "OK");
            if (p.get(6).equals("leave")) {
                leave(q.get("uuid"), channels(p.get(5)));
                o.addProperty("action", "leave");
            } else if (!p.get(6).equals("heartbeat")) {
                return new String[]{"404", error(404, "Not found")};
            } else {
                seen(q.get("uuid"), q.get("auth"), null);
            }
            o.addProperty("service", "Presence");
            return new String[]{"200", o.toString()};
        }
        return new String[]{"404", error(404, "Not found: " + String.join("/", p))};
    }

    private static Set<String> channels(String list) {
        Set<String> s = new LinkedHashSet<>();
        for (String c : list.split(",")) if (!c.isEmpty()) s.add(c);
        return s;
    }

    private static void seen(String uuid, String auth, Set<String> channels) {
        if (uuid == null) return;
        synchronized (lock) {
            JsonObject c = clients.computeIfAbsent(uuid, k -> new JsonObject());
            if (auth != null) c.addProperty("authKey", auth);
            if (channels != null) {
                JsonArray a = new JsonArray();
                channels.forEach(a::add);
                c.add("channels", a);
            }
            c.addProperty("lastSeen", System.currentTimeMillis());
        }
    }

    private static void leave(String uuid, Set<String> channels) {
        if (uuid == null) return;
        synchronized (lock) {
            JsonObject c = clients.get(uuid);
            if (c == null) return;
            JsonArray left = new JsonArray();
            for (JsonElement e : Store.arr(c, "channels")) if (!channels.contains(e.getAsString())) left.add(e);
            c.add("channels", left);
        }
    }

    /**
     * tt=0: the handshake, answered at once with the current timetoken. Otherwise waits (up to
     * pubnub.pollSeconds) for messages on the channels newer than tt and answers them with the
     * timetoken to poll from next.
     */
    private static String subscribe(String subKey, Set<String> channels, Map<String, String> q) {
        seen(q.get("uuid"), q.get("auth"), channels);
        long tt;
        try {
            tt = Long.parseLong(q.getOrDefault("tt", "0"));
        } catch (NumberFormatException e) {
            tt = 0;
        }
        List<Message> found = new ArrayList<>();
        long next;
        synchronized (lock) {
            if (tt == 0) {
                next = currentTimetoken();
            } else {
                long deadline = System.currentTimeMillis() + 1000L * Math.max(1, Store.integer(keys(), "pollSeconds", 30));
                while (true) {
                    for (Message m : log) {
                        if (m.timetoken > tt && channels.contains(m.channel) && found.size() < MAX_PER_POLL) found.add(m);
                    }
                    long left = deadline - System.currentTimeMillis();
                    if (!found.isEmpty() || left <= 0) break;
                    try {
                        lock.wait(left);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        break;
                    }
                }
                next = found.isEmpty() ? Math.max(tt, lastTimetoken) : found.get(found.size() - 1).timetoken;
            }
        }
        JsonArray m = new JsonArray();
        for (Message x : found) {
            JsonObject o = new JsonObject();
            o.addProperty("a", "1");
            o.addProperty("f", 0);
            o.addProperty("i", x.publisher);
            JsonObject pt = new JsonObject();
            pt.addProperty("t", String.valueOf(x.timetoken));
            pt.addProperty("r", 1);
            o.add("p", pt);
            o.addProperty("k", subKey);
            o.addProperty("c", x.channel);
            o.add("d", x.payload);
            m.add(o);
        }
        JsonObject t = new JsonObject();
        t.add("t", new JsonPrimitive(String.valueOf(next)));
        t.addProperty("r", 1);
        JsonObject env = new JsonObject();
        env.add("t", t);
        env.add("m", m);
        return env.toString();
    }

    static List<String> describe() {
        return Arrays.asList("GET /time/0", "GET|POST /publish/{pub}/{sub}/0/{channel}/0[/{message}]",
                "GET /v2/subscribe/{sub}/{channels}/0?tt=&tr=", "GET /v2/presence/sub-key/{sub}/channel/{channels}/leave|heartbeat");
    }
}
