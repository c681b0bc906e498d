/*
 * Stand-in for the app's own servers (part of stubserver.StubServer): the support calls - contact
 * channels, email enquiry types and submission (kept in memory), regional offices, the store
 * locator (agent types, stores by type, stores by distance from a point, computed from the stores'
 * coordinates), live chat (base URL, chat session, anonymous session checked against its checksum,
 * and the chat page) and the terms-and-conditions page. Answers come from data.json and the
 * in-memory state. Not the real backend.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import static stubserver.Router.Access.OPEN;
import static stubserver.Router.Access.USER;
import static stubserver.Store.arr;
import static stubserver.Store.num;
import static stubserver.Store.str;

final class SupportApi {
    private SupportApi() {
    }

    static final String V1 = LoginApi.V1;

    static void register(Router r) {
        r.add("POST", V1 + "ContactUs/GetCustCareInfo", USER, SupportApi::contactUs);
        r.add("POST", V1 + "ContactUs/GetEnquiryTypeList", USER, SupportApi::enquiryTypes);
        r.add("POST", V1 + "ContactUs/SubmitEmailEnquiry", USER, SupportApi::submitEnquiry);
        r.add("POST", V1 + "ContactUs/GetRegionalOffices", USER, SupportApi::regionalOffices);
        r.add("GET", V1 + "Store/GetAgentTypeList", USER, SupportApi::agentTypes);
        r.add("POST", V1 + "Store/GetAgentListByType", USER, SupportApi::agentsByType);
        r.add("POST", V1 + "Store/GetAgentListByDistance", USER, SupportApi::agentsByDistance);
        // The new API calls it without any credential, the old one with the Bearer token.
        r.add("GET", V1 + "Selfcare/GetLiveChatBaseUrl", OPEN, SupportApi::liveChatBaseUrl);
        r.add("POST", V1 + "Selfcare/GenerateChatSession", USER, SupportApi::chatSession);
        r.add("POST", V1 + "Selfcare/GetChatSesssionAnonymous", OPEN, SupportApi::anonymousChatSession);
        r.add("POST", V1 + "Selfcare/GetTnCUrl", USER, SupportApi::tncUrl);
        r.add("GET", "web/livechat", OPEN, SupportApi::liveChatPage);
        r.add("GET", "web/tnc", OPEN, SupportApi::tncPage);
    }

    private static Store s() {
        return StubServer.current();
    }

    // ----- contact us, enquiries, offices -----

    static Reply contactUs(Call c) {
        return Reply.ok(s().obj("contactUs").deepCopy());
    }

    /** Item{code, description} of each enquiry type. */
    static Reply enquiryTypes(Call c) {
        return Reply.ok(s().arr("enquiryTypes").deepCopy());
    }

    /** ?Content=&Subject=&TypeCode=: stores the enquiry; Message names its number. */
    static Reply submitEnquiry(Call c) {
        String content = c.q("Content") == null ? "" : c.q("Content").trim();
        String subject = c.q("Subject") == null ? "" : c.q("Subject").trim();
        String type = c.q("TypeCode");
        JsonObject typeEntry = null;
        for (JsonElement e : s().arr("enquiryTypes")) {
            if (type != null && type.equalsIgnoreCase(str(e.getAsJsonObject(), "code"))) typeEntry = e.getAsJsonObject();
        }
        if (typeEntry == null) return Reply.fail("Please choose the type of enquiry.");
        if (subject.isEmpty()) return Reply.fail("Please enter a subject.");
        if (content.isEmpty()) return Reply.fail("Please enter your enquiry.");
        String id = "E" + s().next("enquiry");
        JsonObject enquiry = new JsonObject();
        enquiry.addProperty("id", id);
        enquiry.addProperty("mobile", s().mobileOf(c.account));
        enquiry.addProperty("email", str(c.account, "email"));
        enquiry.addProperty("typeCode", str(typeEntry, "code"));
        enquiry.addProperty("subject", subject);
        enquiry.addProperty("content", content);
        enquiry.addProperty("at", LocalDateTime.now().toString());
        Store.list(s().data, "enquiries").add(enquiry);
        String email = str(c.account, "email");
        return Reply.ok("Your enquiry " + id + " (" + str(typeEntry, "description") + ") has been received. We will reply "
                + (email == null ? "by SMS to " + s().mobileOf(c.account) : "to " + email) + " within 2 working days.", id);
    }

    /** {Results:[FindUs{Name, Address, Tel, Fax, OpeningHour[]}]}: the stores of type regional_offices. */
    static Reply regionalOffices(Call c) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s().arr("stores")) {
            JsonObject st = e.getAsJsonObject();
            if (!"regional_offices".equalsIgnoreCase(str(st, "AgentType"))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("Name", str(st, "Name"));
            o.addProperty("Address", str(st, "Address"));
            o.addProperty("Tel", str(st, "Phone"));
            o.addProperty("Fax", str(st, "Fax"));
            // FindUs reads OpeningHour as a list of lines; a single line in data.json becomes a list of one.
            JsonElement hours = st.get("OpeningHour");
            JsonArray lines = new JsonArray();
            if (hours != null && hours.isJsonArray()) lines.addAll(hours.getAsJsonArray());
            else if (hours != null && !hours.isJsonNull()) lines.add(hours.getAsString());
            o.add("OpeningHour", lines);
            out.add(o);
        }
        JsonObject r = new JsonObject();
        r.add("Results", out);
        return Reply.ok(r);
    }

    // ----- store locator -----

    /** Item{code, description}: pos, premier_shops, retail_stores, regional_offices (model/Agent.java's codes). */
    static Reply agentTypes(Call c) {
        return Reply.ok(s().arr("agentTypes").deepCopy());
    }

    static JsonObject agent(JsonObject st) {
        JsonObject o = new JsonObject();
        o.addProperty("Name", str(st, "Name"));
        o.addProperty("Address", str(st, "Address"));
        o.addProperty("AgentType", str(st, "AgentType"));
        o.addProperty("Email", str(st, "Email"));
        o.addProperty("Phone", str(st, "Phone"));
        o.addProperty("Latitude", String.valueOf(num(st, "lat", 0)));
        o.addProperty("Longitude", String.valueOf(num(st, "lng", 0)));
        return o;
    }

    /** ?StoreType=code: {Results:[Agent]} of that type. */
    static Reply agentsByType(Call c) {
        String type = c.q("StoreType");
        boolean known = false;
        for (JsonElement e : s().arr("agentTypes")) known |= type != null && type.equalsIgnoreCase(str(e.getAsJsonObject(), "code"));
        if (!known) return Reply.fail("Unknown store type: " + type);
        JsonArray out = new JsonArray();
        for (JsonElement e : s().arr("stores")) {
            if (type.equalsIgnoreCase(str(e.getAsJsonObject(), "AgentType"))) out.add(agent(e.getAsJsonObject()));
        }
        JsonObject r = new JsonObject();
        r.add("Results", out);
        return Reply.ok(r);
    }

    /** ?Latitude=&Longitude=&Distance=km: {Results:[Agent + Distance]} within that distance, nearest first. */
    static Reply agentsByDistance(Call c) {
        double lat, lng, km;
        try {
            lat = Double.parseDouble(c.q("Latitude"));
            lng = Double.parseDouble(c.q("Longitude"));
            km = Double.parseDouble(c.q("Distance"));
        } catch (RuntimeException e) {
            return Reply.fail("Latitude, Longitude and Distance must be numbers.");
        }
        if (Math.abs(lat) > 90 || Math.abs(lng) > 180) return Reply.fail("The location is not valid.");
        if (km <= 0) return Reply.fail("The distance must be more than 0 km.");
        List<JsonObject> near = new ArrayList<>();
        for (JsonElement e : s().arr("stores")) {
            JsonObject st = e.getAsJsonObject();
            double d = Store.distanceKm(lat, lng, num(st, "lat", 0), num(st, "lng", 0));
            if (d > km) continue;
            JsonObject o = agent(st);
            o.addProperty("Distance", String.format(Locale.ENGLISH, "%.2f", d));
            near.add(o);
        }
        near.sort(Comparator.comparingDouble(o -> Double.parseDouble(str(o, "Distance"))));
        JsonArray out = new JsonArray();
        near.forEach(out::add);
        JsonObject r = new JsonObject();
        r.add("Results", out);
        return Reply.ok(r);
    }

    // ----- live chat and terms -----

    static Reply liveChatBaseUrl(Call c) {
        return Reply.ok(StubServer.BASE_URL + str(s().obj("liveChat"), "path", "web/livechat"));
    }

    static String newSessionKey(String owner) {
        byte[] b = new byte[18];
        s().random.nextBytes(b);
        String key = Base64.getUrlEncoder().withoutPadding().encodeToString(b);
        s().chatSessions.put(key, owner);
        return key;
    }

    /** A chat session key for the caller; the chat page accepts it as ?session=. */
    static Reply chatSession(Call c) {
        return Reply.ok(newSessionKey(s().mobileOf(c.account)));
    }

    /**
     * ?callerId=&requestId= with headers XAuthToken (the app's anonymous-chat key) and x-checksum
     * (SHA-256 hex of requestId + callerId + the live-chat secret): a session key for that caller.
     */
    static Reply anonymousChatSession(Call c) throws Exception {
        JsonObject cfg = s().obj("liveChat");
        if (!str(cfg, "anonymousKey", "").equals(c.header("XAuthToken"))) return Reply.http(401, "Invalid XAuthToken.");
        String callerId = c.q("callerId"), requestId = c.q("requestId");
        if (callerId == null || requestId == null) return Reply.fail("callerId and requestId are required.");
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        StringBuilder hex = new StringBuilder();
        for (byte b : md.digest((requestId + callerId + str(cfg, "checksumSecret", "")).getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        if (!hex.toString().equalsIgnoreCase(c.header("x-checksum"))) return Reply.http(401, "Invalid checksum.");
        return Reply.ok(newSessionKey("anonymous:" + Store.canonicalMobile(callerId)));
    }

    static Reply liveChatPage(Call c) {
        String key = c.q("session") != null ? c.q("session") : c.q("key");
        String owner = key == null ? null : s().chatSessions.get(key);
        if (owner == null) {
            return Reply.raw(403, "text/html; charset=utf-8", ("<!DOCTYPE html><html><body><h1>Live chat</h1>"
                    + "<p>This chat session is not valid. Please start the chat again.</p></body></html>").getBytes(StandardCharsets.UTF_8));
        }
        String alias = c.q("alias") == null ? "" : c.q("alias");
        return Reply.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Live chat</title></head><body>"
                + "<h1>Live chat</h1><p>Hello " + Routes.escape(alias) + ", an agent will be with you shortly.</p>"
                + "<p>(Chat session of " + Routes.escape(owner) + " on the stand-in backend.)</p></body></html>");
    }

    static Reply tncUrl(Call c) {
        return Reply.ok(StubServer.BASE_URL + "web/tnc");
    }

    static Reply tncPage(Call c) {
        JsonObject t = s().obj("tnc");
        StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(Routes.escape(str(t, "title", ""))).append("</title></head><body><h1>")
                .append(Routes.escape(str(t, "title", ""))).append("</h1><ol>");
        for (JsonElement e : arr(t, "sections")) b.append("<li>").append(Routes.escape(e.getAsString())).append("</li>");
        return Reply.html(b.append("</ol></body></html>").toString());
    }
}
