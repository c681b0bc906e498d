/*
 * Stand-in for the app's own servers (part of stubserver.StubServer): the Red Agent ("My Agent")
 * API - PubNub auth key, feature status, services, a client's request and its life (requesting,
 * agent found, accepted, completed, rated, cancelled, rejected, timeout), nearest available agent
 * picked from the data's agents, chat, rating, ongoing and history lists - plus the background
 * GPS reporting of the self-care API and a stand-in of the Google Places lookups
 * (places/autocomplete, places/details) answered from the data's places. Each request state change
 * is published on R1MyAgentREQ.<requestId> and the agent's position and chat on
 * R1MyAgentAgent.<agentAccountId> through the PubSub stand-in. The agent's side (accept, reject,
 * move, chat, complete) is driven by StubServer's agent hooks, or, when the system property
 * stubserver.agentAuto is true (the README's start command), by a simple simulation. Not the real
 * backend.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stubserver.Router.Access.OPEN;
import static stubserver.Router.Access.USER;
import static stubserver.Store.arr;
import static stubserver.Store.bool;
import static stubserver.Store.integer;
import static stubserver.Store.num;
import static stubserver.Store.obj;
import static stubserver.Store.str;

final class AgentApi {
    private AgentApi() {
    }

    static final String RA = "redagent/api/";
    static final String V1 = LoginApi.V1;
    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    /** Request states as the request details return them (ClientMapActivity's DETAILS_STATUS_*). */
    static final int REQUESTING = 0, FOUND = 1, NOT_FOUND = 2, COMPLETED = 3, RATED = 4, CANCELLED = 5, TIMEOUT = 6,
            ACCEPTED = 7, REJECTED = 8;

    /** The "State" published on the request channel for a request state (BACKEND.md: 0 requesting ... 6 timeout). */
    static int channelState(int state) {
        switch (state) {
            case REQUESTING: return 0;
            case NOT_FOUND: return 1;
            case FOUND: return 2;
            case REJECTED: return 3;
            case ACCEPTED: return 4;
            case COMPLETED: return 5;
            case TIMEOUT: return 6;
            default: return -1;
        }
    }

    private static final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "stubserver-agents");
        t.setDaemon(true);
        return t;
    });

    static void register(Router r) {
        r.add("POST", RA + "Auth/GetAuthKey", OPEN, AgentApi::authKey);
        r.add("GET", RA + "Feature/GetFeatureStatus", OPEN, AgentApi::featureStatus);
        r.add("GET", RA + "Client/GetServiceList", OPEN, AgentApi::serviceList);
        r.add("POST", RA + "Client/MakeRequest", OPEN, AgentApi::makeRequest);
        r.add("POST", RA + "Client/FindAgent", OPEN, AgentApi::findAgent);
        r.add("POST", RA + "Client/CancelRequest", OPEN, AgentApi::cancelRequest);
        r.add("GET", RA + "Client/GetRequestDetails", OPEN, AgentApi::requestDetails);
        r.add("GET", RA + "Client/GetOngoingList", OPEN, AgentApi::ongoingList);
        r.add("GET", RA + "Client/GetHistoryList", OPEN, AgentApi::historyList);
        r.add("GET", RA + "Client/GetChatList", OPEN, AgentApi::chatList);
        r.add("POST", RA + "Client/SendMessage", OPEN, AgentApi::sendMessage);
        r.add("POST", RA + "Client/Rate", OPEN, AgentApi::rate);
        r.add("GET", V1 + "Selfcare/GetGpsUpdateDetails", USER, AgentApi::gpsUpdateDetails);
        r.add("POST", V1 + "Selfcare/UpdateGpsData", USER, AgentApi::gpsUpdateData);
        r.add("GET", "places/autocomplete", OPEN, AgentApi::placesAutocomplete);
        r.add("GET", "places/details", OPEN, AgentApi::placeDetails);
    }

    private static Store s() {
        return StubServer.current();
    }

    static JsonObject cfg() {
        return s().obj("redAgent");
    }

    // ----- identity, config, services -----

    /**
     * The Red Agent calls carry no session token (HmacUtil gives an empty Authorization); the
     * client is the app install named by the MoengageUniqueID header (or query). Null when absent.
     */
    static String client(Call c) {
        String id = c.header("MoengageUniqueID");
        if (id == null || id.trim().isEmpty() || id.trim().equals("null")) id = c.q("MoengageUniqueID");
        return id == null || id.trim().isEmpty() || id.trim().equals("null") ? null : id.trim();
    }

    /** A business error, not a 401: these calls carry no session, so there is none to renew. */
    static Reply noClient() {
        return Reply.fail("MoengageUniqueID is required.");
    }

    /** {MoengageUniqueID}: a new PubNub auth key for that install; Result {authKey}. */
    static Reply authKey(Call c) throws Router.BadInput {
        JsonObject body = c.json();
        String id = str(body, "MoengageUniqueID");
        if (id == null || id.trim().isEmpty()) return noClient();
        byte[] b = new byte[24];
        s().random.nextBytes(b);
        String key = "ak-" + Base64.getUrlEncoder().withoutPadding().encodeToString(b);
        s().pubnubAuthKeys.put(id.trim(), key);
        JsonObject r = new JsonObject();
        r.addProperty("authKey", key);
        return Reply.ok(r);
    }

    /** RedAgentFeatureConfig{OnOffStatus, AreaRestrictionMessage1/2, ServiceAgentInterval, AvailableState, AvailableStateName}. */
    static Reply featureStatus(Call c) {
        return Reply.ok(obj(cfg(), "featureConfig").deepCopy());
    }

    static Reply serviceList(Call c) {
        if (client(c) == null) return noClient();
        return Reply.ok(arr(cfg(), "services").deepCopy());
    }

    static boolean inServiceArea(double lat, double lng) {
        for (JsonElement e : arr(cfg(), "serviceAreas")) {
            JsonObject a = e.getAsJsonObject();
            if (lat >= num(a, "minLat", 0) && lat <= num(a, "maxLat", 0) && lng >= num(a, "minLng", 0) && lng <= num(a, "maxLng", 0)) return true;
        }
        return false;
    }

    // ----- requests -----

    static JsonArray requests() {
        return Store.list(cfg(), "requests");
    }

    static JsonObject request(String id) {
        for (JsonElement e : requests()) {
            if (id != null && id.trim().equals(String.valueOf(integer(e.getAsJsonObject(), "id", -1)))) return e.getAsJsonObject();
        }
        return null;
    }

    /** The request named by ?RequestID= if it belongs to the calling install, else null. */
    static JsonObject ownRequest(Call c, String uid) {
        JsonObject r = request(c.q("RequestID"));
        return r != null && uid.equals(str(r, "client")) ? r : null;
    }

    static JsonObject agent(String accountId) {
        for (JsonElement e : arr(cfg(), "agents")) {
            if (accountId != null && accountId.equals(str(e.getAsJsonObject(), "accountId"))) return e.getAsJsonObject();
        }
        return null;
    }

    static String serviceNames(JsonArray ids) {
        List<String> names = new ArrayList<>();
        for (JsonElement id : ids) {
            for (JsonElement e : arr(cfg(), "services")) {
                if (integer(e.getAsJsonObject(), "Id", -1) == id.getAsInt()) names.add(str(e.getAsJsonObject(), "Name"));
            }
        }
        return String.join(", ", names);
    }

    /** Request as model/Request.java reads it. */
    static JsonObject view(JsonObject r) {
        int state = integer(r, "state", 0);
        JsonObject agent = agent(str(r, "agentId"));
        JsonObject o = new JsonObject();
        o.addProperty("Id", integer(r, "id", 0));
        o.addProperty("RequestState", state);
        o.addProperty("RequestStateDesc", str(obj(cfg(), "requestStates"), String.valueOf(state), String.valueOf(state)));
        o.addProperty("ClientName", str(r, "clientName"));
        o.addProperty("ClientPhoneNumber", str(r, "clientPhone"));
        o.addProperty("ClientRequestedServiceListStr", serviceNames(arr(r, "services")));
        o.addProperty("AgentAccountId", str(r, "agentId"));
        o.addProperty("AgentName", str(agent, "name"));
        o.addProperty("AgentPhone", str(agent, "phone"));
        o.addProperty("AgentServiceListStr", agent == null ? null : serviceNames(arr(agent, "services")));
        o.addProperty("Distance", r.has("distanceKm") ? String.format(Locale.ENGLISH, "%.2f", num(r, "distanceKm", 0)) : null);
        o.addProperty("ChatTotalCount", arr(r, "chat").size());
        o.addProperty("CreatedAt", str(r, "createdAt"));
        o.addProperty("Latitude", num(r, "lat", 0));
        o.addProperty("Longitude", num(r, "lng", 0));
        o.addProperty("Comments", str(r, "comments"));
        o.addProperty("Rating", str(r, "rating"));
        return o;
    }

    static boolean open(JsonObject r) {
        int st = integer(r, "state", 0);
        return st == REQUESTING || st == FOUND || st == ACCEPTED;
    }

    /** Sets the state and publishes it on the request channel (states with a channel code only). */
    static void setState(JsonObject r, int state) {
        r.addProperty("state", state);
        r.addProperty("updatedAt", LocalDateTime.now().format(ISO));
        if (state != FOUND && state != ACCEPTED && str(r, "agentId") != null) {
            JsonObject agent = agent(str(r, "agentId"));
            if (agent != null && str(r, "id").equals(str(agent, "busyWith"))) agent.remove("busyWith");
        }
        int ch = channelState(state);
        if (ch < 0) return;
        JsonObject msg = new JsonObject();
        msg.addProperty("MessageType", 0);
        msg.addProperty("State", ch);
        msg.addProperty("RequestID", integer(r, "id", 0));
        PubSub.publish("R1MyAgentREQ." + integer(r, "id", 0), msg);
    }

    /** Profile JSON (clientName, clientPhoneNumber, latitude, longitude, sids "1,3", serviceStr): a new request; Result {requestId}. */
    static Reply makeRequest(Call c) throws Router.BadInput {
        String uid = client(c);
        if (uid == null) return noClient();
        JsonObject p = c.json();
        if (p == null) throw new Router.BadInput("A client Profile JSON body is required.");
        String name = str(p, "clientName", str(p, "Name", "")).trim();
        String phone = Store.canonicalMobile(str(p, "clientPhoneNumber", ""));
        if (name.isEmpty()) return Reply.fail("Please enter your name.");
        if (phone.length() < 10) return Reply.fail("Please enter a valid contact number.");
        JsonArray services = new JsonArray();
        Matcher m = Pattern.compile("\\d+").matcher(str(p, "sids", ""));
        while (m.find()) {
            int id = Integer.parseInt(m.group());
            for (JsonElement e : arr(cfg(), "services")) if (integer(e.getAsJsonObject(), "Id", -1) == id) services.add(id);
        }
        if (services.isEmpty()) return Reply.fail("Please choose at least one service.");
        for (JsonElement e : requests()) {
            JsonObject r = e.getAsJsonObject();
            if (uid.equals(str(r, "client")) && open(r)) {
                return Reply.fail("You already have request #" + integer(r, "id", 0) + " in progress.");
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("id", s().next("request"));
        r.addProperty("client", uid);
        r.addProperty("state", REQUESTING);
        r.addProperty("clientName", name);
        r.addProperty("clientPhone", phone);
        r.add("services", services);
        r.addProperty("lat", num(p, "latitude", 0));
        r.addProperty("lng", num(p, "longitude", 0));
        r.addProperty("createdAt", LocalDateTime.now().format(ISO));
        r.add("chat", new JsonArray());
        requests().add(r);
        JsonObject out = new JsonObject();
        out.addProperty("requestId", String.valueOf(integer(r, "id", 0)));
        return Reply.ok("Request created.", out);
    }

    /**
     * ?RequestID= with {latitude, longitude}: looks for the nearest available agent offering every
     * requested service within redAgent.maxDistanceKm (agents who rejected this install before are
     * skipped). Found: state "agent found" (the agent then accepts or rejects; no answer within
     * acceptTimeoutSeconds is a timeout). None, or outside the service area: "no agent found".
     */
    static Reply findAgent(Call c) throws Router.BadInput {
        String uid = client(c);
        if (uid == null) return noClient();
        JsonObject r = ownRequest(c, uid);
        if (r == null) return Reply.fail("Request " + c.q("RequestID") + " was not found.");
        if (integer(r, "state", -1) != REQUESTING) return Reply.fail("Request " + integer(r, "id", 0) + " is not looking for an agent.");
        JsonObject body = c.json();
        if (body == null || !body.has("latitude") || !body.has("longitude")) throw new Router.BadInput("{latitude, longitude} is required.");
        double lat = num(body, "latitude", 0), lng = num(body, "longitude", 0);
        r.addProperty("lat", lat);
        r.addProperty("lng", lng);
        setState(r, REQUESTING);
        if (!inServiceArea(lat, lng)) {
            setState(r, NOT_FOUND);
            return Reply.fail(str(obj(cfg(), "featureConfig"), "AreaRestrictionMessage2", "There is no agent service in your area."));
        }
        JsonObject best = null;
        double bestKm = Double.MAX_VALUE;
        for (JsonElement e : arr(cfg(), "agents")) {
            JsonObject a = e.getAsJsonObject();
            if (!bool(a, "available") || a.has("busyWith") || Store.listedIn(arr(a, "rejectedClients"), uid)) continue;
            boolean offersAll = true;
            for (JsonElement sv : arr(r, "services")) {
                boolean has = false;
                for (JsonElement x : arr(a, "services")) has |= x.getAsInt() == sv.getAsInt();
                offersAll &= has;
            }
            if (!offersAll) continue;
            double km = Store.distanceKm(lat, lng, num(a, "lat", 0), num(a, "lng", 0));
            if (km <= num(cfg(), "maxDistanceKm", 15) && km < bestKm) {
                best = a;
                bestKm = km;
            }
        }
        if (best == null) {
            setState(r, NOT_FOUND);
            return Reply.ok("No agent is available near you right now.", view(r));
        }
        best.addProperty("busyWith", str(r, "id"));
        r.addProperty("agentId", str(best, "accountId"));
        r.addProperty("distanceKm", Math.round(bestKm * 100) / 100.0);
        setState(r, FOUND);
        String id = str(r, "id");
        later(integer(cfg(), "acceptTimeoutSeconds", 60), () -> {
            JsonObject x = request(id);
            if (x != null && integer(x, "state", -1) == FOUND) setState(x, TIMEOUT);
        });
        if (Boolean.getBoolean("stubserver.agentAuto")) {
            later(integer(obj(cfg(), "autoAgent"), "acceptAfterSeconds", 3), () -> autoAccept(id));
        }
        return Reply.ok(str(best, "name") + " was found " + String.format(Locale.ENGLISH, "%.1f", bestKm) + " km away.", view(r));
    }

    /** ?RequestID=: the client cancels a request that is still open; its agent is freed. */
    static Reply cancelRequest(Call c) {
        String uid = client(c);
        if (uid == null) return noClient();
        JsonObject r = ownRequest(c, uid);
        if (r == null) return Reply.fail("Request " + c.q("RequestID") + " was not found.");
        if (!open(r)) return Reply.fail("Request " + integer(r, "id", 0) + " can no longer be cancelled.");
        setState(r, CANCELLED);
        return Reply.ok("Request " + integer(r, "id", 0) + " has been cancelled.", null);
    }

    static Reply requestDetails(Call c) {
        String uid = client(c);
        if (uid == null) return noClient();
        JsonObject r = ownRequest(c, uid);
        if (r == null) return Reply.fail("Request " + c.q("RequestID") + " was not found.");
        return Reply.ok(view(r));
    }

    static List<JsonObject> clientRequests(String uid) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : requests()) if (uid.equals(str(e.getAsJsonObject(), "client"))) l.add(0, e.getAsJsonObject());
        return l;
    }

    /** Pagination{Items:[Request], TotalPage, Page, PageSize} of the list, one page. */
    static JsonObject page(List<JsonObject> list, int page, int size) {
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * size; i >= 0 && i < Math.min(list.size(), page * size); i++) items.add(view(list.get(i)));
        JsonObject o = new JsonObject();
        o.add("Items", items);
        o.addProperty("TotalPage", (list.size() + size - 1) / size);
        o.addProperty("Page", page);
        o.addProperty("PageSize", size);
        return o;
    }

    /** The install's requests, latest first (the app looks at the first one's state). */
    static Reply ongoingList(Call c) {
        String uid = client(c);
        if (uid == null) return noClient();
        return Reply.ok(page(clientRequests(uid), 1, Math.max(1, integer(s().obj("rules"), "historyPageSize", 10))));
    }

    /** ?Page=&Limit=[&Type=2 completed / 4 cancelled]: the install's finished requests, latest first. */
    static Reply historyList(Call c) {
        String uid = client(c);
        if (uid == null) return noClient();
        int page = Math.max(1, intParam(c, "Page", 1));
        int limit = Math.max(1, intParam(c, "Limit", integer(s().obj("rules"), "historyPageSize", 10)));
        int type = intParam(c, "Type", 0);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : clientRequests(uid)) {
            int st = integer(r, "state", 0);
            boolean keep = type == 2 ? st == COMPLETED || st == RATED : type == 4 ? st == CANCELLED : !open(r);
            if (keep) list.add(r);
        }
        return Reply.ok(page(list, page, limit));
    }

    static int intParam(Call c, String name, int fallback) {
        try {
            return c.q(name) == null ? fallback : Integer.parseInt(c.q(name).trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** ?RequestID=: ChatMessage{MessageType 0 client / 1 agent, Message}, oldest first. */
    static Reply chatList(Call c) {
        String uid = client(c);
        if (uid == null) return noClient();
        JsonObject r = ownRequest(c, uid);
        if (r == null) return Reply.fail("Request " + c.q("RequestID") + " was not found.");
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(r, "chat")) {
            JsonObject m = new JsonObject();
            m.addProperty("MessageType", integer(e.getAsJsonObject(), "type", 0));
            m.addProperty("Message", str(e.getAsJsonObject(), "message"));
            out.add(m);
        }
        return Reply.ok(out);
    }

    /** ?RequestID= with ChatMessage: the client's message, kept while the agent is on the way. */
    static Reply sendMessage(Call c) throws Router.BadInput {
        String uid = client(c);
        if (uid == null) return noClient();
        JsonObject r = ownRequest(c, uid);
        if (r == null) return Reply.fail("Request " + c.q("RequestID") + " was not found.");
        JsonObject body = c.json();
        String text = body == null ? null : str(body, "Message");
        if (text == null || text.trim().isEmpty()) throw new Router.BadInput("{MessageType, Message} is required.");
        if (integer(r, "state", -1) != ACCEPTED) return Reply.fail("You can chat with the agent only while the request is in progress.");
        addChat(r, 0, text.trim());
        return Reply.ok("Message sent.", null);
    }

    static void addChat(JsonObject r, int type, String text) {
        JsonObject m = new JsonObject();
        m.addProperty("type", type);
        m.addProperty("message", text);
        m.addProperty("at", LocalDateTime.now().format(ISO));
        Store.list(r, "chat").add(m);
    }

    /** ?RequestID= with Rating{RequestId, Rating "0".."5", Comment}: rates a completed request, once. */
    static Reply rate(Call c) throws Router.BadInput {
        String uid = client(c);
        if (uid == null) return noClient();
        JsonObject r = ownRequest(c, uid);
        if (r == null) return Reply.fail("Request " + c.q("RequestID") + " was not found.");
        JsonObject body = c.json();
        if (body == null) throw new Router.BadInput("A Rating JSON body is required.");
        if (integer(r, "state", -1) == RATED) return Reply.fail("You have already rated this request.");
        if (integer(r, "state", -1) != COMPLETED) return Reply.fail("Only a completed request can be rated.");
        double stars;
        try {
            stars = Double.parseDouble(str(body, "Rating", ""));
        } catch (NumberFormatException e) {
            return Reply.fail("Please give a rating from 0 to 5.");
        }
        if (stars < 0 || stars > 5) return Reply.fail("Please give a rating from 0 to 5.");
        r.addProperty("rating", String.format(Locale.ENGLISH, "%.1f", stars));
        r.addProperty("comments", str(body, "Comment", ""));
        setState(r, RATED);
        JsonObject agent = agent(str(r, "agentId"));
        if (agent != null) {
            // the agent's average over the ratings it started with and this one
            int count = integer(agent, "ratingCount", 0);
            double sum = num(agent, "rating", 0) * count + stars;
            agent.addProperty("ratingCount", count + 1);
            agent.addProperty("rating", Math.round(sum / (count + 1) * 10) / 10.0);
        }
        return Reply.ok("Thank you for rating " + str(agent, "name", "the agent") + ".", null);
    }

    // ----- the agent's side (hooks and the auto simulation) -----

    /** Runs the task on the store later, unless the data was reloaded in between. */
    static void later(int seconds, Runnable task) {
        Store store = s();
        timer.schedule(() -> {
            if (StubServer.current() != store) return;
            synchronized (store) {
                try {
                    task.run();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        }, Math.max(0, seconds), TimeUnit.SECONDS);
    }

    /** A hook's action on a request; returns what happened (or why not). */
    static String agentAction(String requestId, String action, String text, Double lat, Double lng) {
        JsonObject r = request(requestId);
        if (r == null) return "Request " + requestId + " was not found.";
        int st = integer(r, "state", -1);
        JsonObject agent = agent(str(r, "agentId"));
        switch (action) {
            case "accept":
                if (st != FOUND) return "Request " + requestId + " is not waiting for the agent (state " + st + ").";
                setState(r, ACCEPTED);
                publishPosition(r, agent);
                return str(agent, "name") + " accepted request " + requestId + ".";
            case "reject":
                if (st != FOUND) return "Request " + requestId + " is not waiting for the agent (state " + st + ").";
                Store.list(agent, "rejectedClients").add(str(r, "client"));
                setState(r, REJECTED);
                return str(agent, "name") + " rejected request " + requestId + ".";
            case "timeout":
                if (st != FOUND && st != REQUESTING) return "Request " + requestId + " cannot time out (state " + st + ").";
                setState(r, TIMEOUT);
                return "Request " + requestId + " timed out.";
            case "complete":
                if (st != ACCEPTED) return "Request " + requestId + " is not in progress (state " + st + ").";
                setState(r, COMPLETED);
                return "Request " + requestId + " completed.";
            case "location":
                if (st != ACCEPTED || lat == null || lng == null) return "Request " + requestId + " is not in progress, or no position was given.";
                agent.addProperty("lat", lat);
                agent.addProperty("lng", lng);
                publishPosition(r, agent);
                return "Agent position published.";
            case "message":
                if (st != ACCEPTED || text == null || text.trim().isEmpty()) return "Request " + requestId + " is not in progress, or the message is empty.";
                addChat(r, 1, text.trim());
                JsonObject msg = new JsonObject();
                msg.addProperty("MessageType", 1);
                msg.addProperty("Action", 12);
                msg.addProperty("RequestId", integer(r, "id", 0));
                msg.addProperty("Message", text.trim());
                PubSub.publish("R1MyAgentAgent." + str(r, "agentId"), msg);
                return "Agent message published.";
            default:
                return "Unknown agent action: " + action;
        }
    }

    static void publishPosition(JsonObject r, JsonObject agent) {
        JsonObject msg = new JsonObject();
        msg.addProperty("MessageType", 1);
        msg.addProperty("Action", 11);
        msg.addProperty("RequestId", integer(r, "id", 0));
        msg.addProperty("Lat", num(agent, "lat", 0));
        msg.addProperty("Lng", num(agent, "lng", 0));
        PubSub.publish("R1MyAgentAgent." + str(agent, "accountId"), msg);
    }

    /** The simulation: accept, greet, move towards the client step by step, then complete. */
    static void autoAccept(String id) {
        JsonObject auto = obj(cfg(), "autoAgent");
        agentAction(id, "accept", null, null, null);
        if (str(auto, "greeting") != null) agentAction(id, "message", str(auto, "greeting"), null, null);
        later(integer(auto, "moveEverySeconds", 5), () -> autoMove(id));
    }

    static void autoMove(String id) {
        JsonObject r = request(id);
        if (r == null || integer(r, "state", -1) != ACCEPTED) return;
        JsonObject auto = obj(cfg(), "autoAgent");
        JsonObject agent = agent(str(r, "agentId"));
        double lat = num(agent, "lat", 0), lng = num(agent, "lng", 0);
        double km = Store.distanceKm(lat, lng, num(r, "lat", 0), num(r, "lng", 0));
        double step = num(auto, "stepKm", 0.4);
        if (km <= step) {
            agentAction(id, "location", null, num(r, "lat", 0), num(r, "lng", 0));
            later(integer(auto, "completeAfterArrivalSeconds", 15), () -> agentAction(id, "complete", null, null, null));
            return;
        }
        double f = step / km;
        agentAction(id, "location", null, lat + (num(r, "lat", 0) - lat) * f, lng + (num(r, "lng", 0) - lng) * f);
        later(integer(auto, "moveEverySeconds", 5), () -> autoMove(id));
    }

    // ----- background GPS reporting -----

    /** {Interval (ms; -1 = off), UpdateURL}: where and how often the app reports the line's location. */
    static Reply gpsUpdateDetails(Call c) {
        JsonObject a = c.account;
        int interval = a.has("gpsReporting") && !bool(a, "gpsReporting") ? -1
                : integer(a, "gpsUpdateIntervalMs", integer(s().obj("rules"), "gpsUpdateIntervalMs", -1));
        JsonObject r = new JsonObject();
        r.addProperty("Interval", interval);
        r.addProperty("UpdateURL", StubServer.BASE_URL + V1 + "Selfcare/UpdateGpsData");
        return Reply.ok(r);
    }

    /** ?Latitude=&Longitude=: keeps the line's last location (and the last 50). */
    static Reply gpsUpdateData(Call c) {
        double lat, lng;
        try {
            lat = Double.parseDouble(c.q("Latitude"));
            lng = Double.parseDouble(c.q("Longitude"));
        } catch (RuntimeException e) {
            return Reply.fail("Latitude and Longitude must be numbers.");
        }
        if (Math.abs(lat) > 90 || Math.abs(lng) > 180) return Reply.fail("The location is not valid.");
        JsonObject p = new JsonObject();
        p.addProperty("lat", lat);
        p.addProperty("lng", lng);
        p.addProperty("at", LocalDateTime.now().format(ISO));
        c.account.add("lastLocation", p);
        JsonArray l = Store.list(c.account, "locations");
        l.add(p.deepCopy());
        while (l.size() > 50) l.remove(0);
        return Reply.ok("Location received.", true);
    }

    // ----- places (Google Places stand-in) -----

    /** ?query=&country=: {"predictions":[{placeId, fullText}]} of the places whose name or address holds every word. */
    static Reply placesAutocomplete(Call c) {
        String query = c.q("query") == null ? "" : c.q("query").trim().toLowerCase(Locale.ROOT);
        String country = c.q("country") == null ? "" : c.q("country").trim().toLowerCase(Locale.ROOT);
        JsonArray predictions = new JsonArray();
        if (!query.isEmpty()) {
            for (JsonElement e : s().arr("places")) {
                JsonObject p = e.getAsJsonObject();
                if (!country.isEmpty() && !country.contains(str(p, "country", "").toLowerCase(Locale.ROOT))) continue;
                String text = (str(p, "name", "") + ", " + str(p, "address", "")).toLowerCase(Locale.ROOT);
                boolean all = true;
                for (String w : query.split("\\s+")) all &= text.contains(w);
                if (!all || predictions.size() >= 5) continue;
                JsonObject o = new JsonObject();
                o.addProperty("placeId", str(p, "id"));
                o.addProperty("fullText", str(p, "name") + ", " + str(p, "address"));
                predictions.add(o);
            }
        }
        JsonObject r = new JsonObject();
        r.add("predictions", predictions);
        return json(200, r);
    }

    /** ?id=: {"id","name","lat","lng"} of that place, 404 when unknown. */
    static Reply placeDetails(Call c) {
        String id = c.q("id");
        for (JsonElement e : s().arr("places")) {
            JsonObject p = e.getAsJsonObject();
            if (id == null || !id.equals(str(p, "id"))) continue;
            JsonObject r = new JsonObject();
            r.addProperty("id", str(p, "id"));
            r.addProperty("name", str(p, "name"));
            r.addProperty("lat", num(p, "lat", 0));
            r.addProperty("lng", num(p, "lng", 0));
            return json(200, r);
        }
        JsonObject err = new JsonObject();
        err.addProperty("error", "NOT_FOUND");
        err.addProperty("message", "No place with id " + id);
        return json(404, err);
    }

    static Reply json(int code, JsonObject o) {
        return Reply.raw(code, "application/json; charset=utf-8", Reply.GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }
}
