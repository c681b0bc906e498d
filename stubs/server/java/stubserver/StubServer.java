/*
 * STAND-IN for the app's own servers: the OneApp API (oneapp/api/v1/..., digitalapp.apigateway/...),
 * the old self-care API that APIsUtil's R.string.api_* templates call, the ad-hoc (RedCard) API and
 * the Red Agent (GPS) API. Those servers can't be had here; this small working replacement answers
 * the same calls on this machine (http://localhost:18080/) from its own data file
 * (stubs/server/data.json) and in-memory state. It is not the real backend and holds no real data.
 * It starts the PubNub-compatible publish/subscribe replacement (stubserver.PubSub,
 * http://localhost:18081/) with it.
 *
 * Tests start it in-process (StubServer.start(), StubServer.reset() between tests); the README's
 * start command runs main(). The static methods below are the tests' own hooks: the SMS the server
 * sent (TACs, passwords), the payment gateway's answer for an order, the field agent's actions, the
 * messages published on a PubNub channel and copies of the server's state.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.BindException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {
    public static final int PORT = 18080;
    public static final String BASE_URL = "http://localhost:" + PORT + "/";
    /** Where the data file is read from: the working directory is the project root (Maven, README). */
    static final String DATA_FILE = System.getProperty("stubserver.data", "stubs/server/data.json");

    private static HttpServer server;
    private static volatile Store store;
    private static Router router;
    private static boolean external;

    private StubServer() {
    }

    /**
     * Starts the server once (later calls return at once) and returns its base URL. When the port
     * is already held by a copy of this server (the README's start command, or a copy loaded by
     * another class loader in the same JVM), that copy is used: reset() and smsTo() then go to it
     * over HTTP.
     */
    public static synchronized String start() {
        if (server != null || external) return BASE_URL;
        if (store == null) reset();
        PubSub.start();
        try {
            router = Routes.build(() -> store);
            server = listen(PORT, "stubserver", StubServer::handle);
        } catch (BindException e) {
            if (!isStubServer()) {
                throw new IllegalStateException("stub server: localhost:" + PORT + " is held by another program", e);
            }
            external = true;
        } catch (IOException e) {
            throw new IllegalStateException("stub server: cannot listen on localhost:" + PORT, e);
        }
        return BASE_URL;
    }

    public static synchronized void stop() {
        PubSub.stop();
        external = false;
        halt(server);
        server = null;
    }

    /** A server on this machine's loopback port [port], its requests run on daemon threads named [threadName]. */
    static HttpServer listen(int port, String threadName, HttpHandler handler) throws IOException {
        HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, threadName);
            t.setDaemon(true);
            return t;
        }));
        s.createContext("/", handler);
        s.start();
        return s;
    }

    /** Stops a server that listen() started, and its threads; null: nothing. */
    static void halt(HttpServer s) {
        if (s != null) {
            s.stop(0);
            ((ExecutorService) s.getExecutor()).shutdownNow();
        }
    }

    /** Reloads the data file: every change the calls made, every session and every SMS is dropped. */
    public static synchronized void reset() {
        if (external) {
            http("POST", "stub/reset");
            return;
        }
        Path file = Paths.get(DATA_FILE);
        PubSub.clear();
        try {
            store = Store.load(file);
        } catch (IOException e) {
            throw new UncheckedIOException("stub server: cannot read " + file.toAbsolutePath(), e);
        }
    }

    /** The SMS texts the server has sent to that number (first-time and reset passwords, TACs), oldest first. */
    public static List<String> smsTo(String mobile) {
        if (external) {
            JsonObject o = JsonParser.parseString(http("GET", "stub/sms?mobile=" + Store.canonicalMobile(mobile))).getAsJsonObject();
            List<String> l = new ArrayList<>();
            for (JsonElement e : Store.arr(o, "Result")) l.add(e.getAsString());
            return l;
        }
        Store s = current();
        synchronized (s) {
            List<String> l = s.sms.get(Store.canonicalMobile(mobile));
            return l == null ? Collections.emptyList() : new ArrayList<>(l);
        }
    }

    /** The last SMS sent to that number, or null. */
    public static String lastSms(String mobile) {
        List<String> l = smsTo(mobile);
        return l.isEmpty() ? null : l.get(l.size() - 1);
    }

    // ----- test hooks: outside parties a test plays itself -----

    /**
     * The payment gateway's answer for an order the app created (a test's own call; the app never
     * reports it): "00" marks the order paid, so that its payment counts, and for an auto-debit
     * (AutoCC) order registers the card number given as the account's card; other codes only mark
     * the order. Returns what the server did.
     */
    public static String paymentGatewayResult(String orderId, String statusCode, String cardNo) {
        if (external) return message(http("POST", "stub/molpay?orderId=" + enc(orderId) + "&status=" + enc(statusCode) + "&cardNo=" + enc(cardNo)));
        Store s = current();
        synchronized (s) {
            return BillingApi.gatewayResult(orderId, statusCode, cardNo);
        }
    }

    /** The field agent of that request accepts it (request state 7; State 4 is published). */
    public static String agentAccept(String requestId) {
        return agent(requestId, "accept", null, null, null);
    }

    /** The field agent rejects the request (state 8; State 3 is published); that agent is not offered to the client again. */
    public static String agentReject(String requestId) {
        return agent(requestId, "reject", null, null, null);
    }

    /** The agent did not answer in time (state 6; State 6 is published). */
    public static String agentTimeout(String requestId) {
        return agent(requestId, "timeout", null, null, null);
    }

    /** The agent completes the request (state 3; State 5 is published). */
    public static String agentComplete(String requestId) {
        return agent(requestId, "complete", null, null, null);
    }

    /** The agent's position (Action 11 on R1MyAgentAgent.<agentAccountId>). */
    public static String agentLocation(String requestId, double lat, double lng) {
        return agent(requestId, "location", null, lat, lng);
    }

    /** A chat message from the agent (kept in the chat list; Action 12 on R1MyAgentAgent.<agentAccountId>). */
    public static String agentMessage(String requestId, String text) {
        return agent(requestId, "message", text, null, null);
    }

    private static String agent(String requestId, String action, String text, Double lat, Double lng) {
        if (external) {
            return message(http("POST", "stub/agent/" + action + "?requestId=" + enc(requestId)
                    + (text == null ? "" : "&text=" + enc(text)) + (lat == null ? "" : "&lat=" + lat + "&lng=" + lng)));
        }
        Store s = current();
        synchronized (s) {
            return AgentApi.agentAction(requestId, action, text, lat, lng);
        }
    }

    /** The id of the newest Red Agent request, or null. */
    public static String lastAgentRequestId() {
        JsonArray requests = Store.arr(JsonParser.parseString(data("redAgent")).getAsJsonObject(), "requests");
        return requests.isEmpty() ? null : Store.str(requests.get(requests.size() - 1).getAsJsonObject(), "id");
    }

    /** The JSON payloads published on a PubNub channel (by the app or the server), oldest first. */
    public static List<String> pubnubMessages(String channel) {
        List<String> l = new ArrayList<>();
        if (external) {
            JsonObject o = JsonParser.parseString(http("GET", "stub/pubnub?channel=" + enc(channel))).getAsJsonObject();
            for (JsonElement e : Store.arr(o, "Result")) l.add(e.toString());
            return l;
        }
        for (JsonElement e : PubSub.messages(channel)) l.add(e.toString());
        return l;
    }

    /**
     * What the PubNub stand-in knows of a client uuid - {channels it subscribes to now, authKey it
     * sent, lastSeen} - as JSON, or null when that uuid never called it.
     */
    public static String pubnubClient(String uuid) {
        if (external) {
            JsonElement r = JsonParser.parseString(http("GET", "stub/pubnub/client?uuid=" + enc(uuid))).getAsJsonObject().get("Result");
            return r == null || r.isJsonNull() ? null : r.toString();
        }
        JsonElement c = PubSub.clients().get(uuid);
        return c == null ? null : c.toString();
    }

    /** A JSON copy of the account's state now (email, password, plan, payments, vouchers, lines...), or null. */
    public static String account(String mobile) {
        if (external) {
            JsonElement r = JsonParser.parseString(http("GET", "stub/account?mobile=" + enc(mobile))).getAsJsonObject().get("Result");
            return r == null || r.isJsonNull() ? null : r.toString();
        }
        Store s = current();
        synchronized (s) {
            JsonObject a = s.account(mobile);
            return a == null ? null : a.toString();
        }
    }

    /** A JSON copy of a top-level data item now (e.g. "enquiries", "redCardApplications", "redAgent"), or null. */
    public static String data(String name) {
        if (external) {
            JsonElement r = JsonParser.parseString(http("GET", "stub/data?name=" + enc(name))).getAsJsonObject().get("Result");
            return r == null || r.isJsonNull() ? null : r.toString();
        }
        Store s = current();
        synchronized (s) {
            JsonElement e = s.data.get(name);
            return e == null ? null : e.toString();
        }
    }

    private static String enc(String v) {
        return v == null ? "" : java.net.URLEncoder.encode(v, StandardCharsets.UTF_8).replace("+", "%20");
    }

    private static String message(String envelope) {
        return Store.str(JsonParser.parseString(envelope).getAsJsonObject(), "Message");
    }

    private static boolean isStubServer() {
        try {
            return http("GET", "stub/ping").contains("\"Status\":1");
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** A call to the copy of this server that holds the port. */
    private static String http(String method, String path) {
        try {
            HttpURLConnection con = (HttpURLConnection) new URL(BASE_URL + path).openConnection();
            con.setRequestMethod(method);
            con.setConnectTimeout(5000);
            con.setReadTimeout(15000);
            if ("POST".equals(method)) {
                con.setDoOutput(true);
                con.getOutputStream().close();
            }
            try (InputStream in = con.getResponseCode() < 400 ? con.getInputStream() : con.getErrorStream()) {
                String body = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
                if (con.getResponseCode() >= 400) throw new IllegalStateException(path + " -> " + con.getResponseCode() + " " + body);
                return body;
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static Store current() {
        if (store == null) reset();
        return store;
    }

    public static void main(String[] args) throws InterruptedException {
        System.setProperty("stubserver.log", "true");
        // with no test to play the field agent, a simple simulation accepts, moves and completes
        if (System.getProperty("stubserver.agentAuto") == null) System.setProperty("stubserver.agentAuto", "true");
        String url = start();
        if (external) {
            System.out.println("A stand-in backend is already running on " + url);
            return;
        }
        System.out.println("Stand-in backend listening on " + url + " (data: "
                + Paths.get(DATA_FILE).toAbsolutePath() + ")");
        for (Router.Route r : router.routes()) {
            System.out.println("  " + r.method + " /" + r.pattern + (r.access == Router.Access.USER ? "  [Bearer]" : ""));
        }
        System.out.println("PubNub stand-in listening on " + PubSub.BASE_URL);
        for (String r : PubSub.describe()) System.out.println("  " + r);
        Thread.currentThread().join();
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            byte[] body;
            try (InputStream in = ex.getRequestBody()) {
                body = in.readAllBytes();
            }
            Call call = new Call(ex.getRequestMethod(), ex.getRequestURI().getRawPath(),
                    ex.getRequestURI().getRawQuery(), ex.getRequestHeaders(), body);
            Reply reply = router.dispatch(call);
            if (Boolean.getBoolean("stubserver.log")) {
                System.out.println("[stubserver] " + call.method + " /" + call.path
                        + (ex.getRequestURI().getRawQuery() == null ? "" : "?" + ex.getRequestURI().getRawQuery())
                        + " -> " + reply.http);
            }
            ex.getResponseHeaders().set("Content-Type", reply.contentType);
            for (java.util.Map.Entry<String, String> h : reply.headers.entrySet()) ex.getResponseHeaders().set(h.getKey(), h.getValue());
            boolean head = "HEAD".equalsIgnoreCase(call.method);
            ex.sendResponseHeaders(reply.http, head || reply.bytes.length == 0 ? -1 : reply.bytes.length);
            if (!head) {
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(reply.bytes);
                }
            }
        } finally {
            ex.close();
        }
    }
}
