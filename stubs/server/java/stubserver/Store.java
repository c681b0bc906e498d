/*
 * Stand-in for the app's own servers (part of stubserver.StubServer): the in-memory state, loaded
 * from stubs/server/data.json and changed by the calls (passwords, sessions, credit limits, SIMs,
 * devices, SMS sent, TACs, payments, vouchers, subscriptions, plans, messages, enquiries, agent
 * requests, chat sessions). Not the real backend.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Store {
    /** The whole data file, changed in place by the calls; reset() reads the file again. */
    final JsonObject data;
    final Path dataFile;
    /** token -> canonical mobile number. */
    final Map<String, String> sessions = new LinkedHashMap<>();
    /** canonical mobile number -> SMS texts the server has sent, oldest first. */
    final Map<String, List<String>> sms = new LinkedHashMap<>();
    /** player id -> {mobile, preferredLanguage, UserTags}. */
    final Map<String, JsonObject> devices = new LinkedHashMap<>();
    /** transaction id -> TAC {mobile, purpose, prefix, code, expiresAt, used, attempts}. */
    final Map<String, JsonObject> tacs = new LinkedHashMap<>();
    /** live-chat session key -> mobile (or "anonymous:<callerId>"). */
    final Map<String, String> chatSessions = new LinkedHashMap<>();
    /** Red Agent unique id (MoengageUniqueID) -> PubNub auth key issued to it. */
    final Map<String, String> pubnubAuthKeys = new LinkedHashMap<>();
    private final Map<String, Integer> counters = new LinkedHashMap<>();
    final SecureRandom random = new SecureRandom();

    private Store(JsonObject data, Path dataFile) {
        this.data = data;
        this.dataFile = dataFile;
    }

    static Store load(Path file) throws IOException {
        try (Reader r = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            JsonReader jr = new JsonReader(r);
            jr.setLenient(true); // the file opens with a comment
            JsonElement e = JsonParser.parseReader(jr);
            if (!e.isJsonObject()) throw new IOException(file + ": not a JSON object");
            return new Store(e.getAsJsonObject(), file);
        }
    }

    // ----- reading the data -----

    JsonArray arr(String name) {
        return arr(data, name);
    }

    JsonObject obj(String name) {
        return obj(data, name);
    }

    static JsonArray arr(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static JsonObject obj(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    static String str(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static String str(JsonObject o, String name, String fallback) {
        String s = str(o, name);
        return s == null ? fallback : s;
    }

    static double num(JsonObject o, String name, double fallback) {
        JsonElement e = o == null ? null : o.get(name);
        if (e == null || e.isJsonNull()) return fallback;
        try {
            return e.getAsDouble();
        } catch (RuntimeException ex) {
            return fallback;
        }
    }

    static int integer(JsonObject o, String name, int fallback) {
        return (int) num(o, name, fallback);
    }

    static boolean bool(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    /** Replaces each {name} of the template by its value. */
    static String fill(String template, Map<String, String> vars) {
        if (template == null) return null;
        String s = template;
        for (Map.Entry<String, String> v : vars.entrySet()) {
            s = s.replace("{" + v.getKey() + "}", v.getValue() == null ? "" : v.getValue());
        }
        return s;
    }

    /** "12.5" -> "12.50". */
    static String money(double amount) {
        return BigDecimal.valueOf(amount).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    // ----- accounts and sessions -----

    /**
     * The number as the accounts hold it: digits only, a leading 0 read as the country's 60
     * ("0123456789" and "60123456789" are the same line).
     */
    static String canonicalMobile(String s) {
        if (s == null) return "";
        String d = s.replaceAll("[^0-9]", "");
        if (d.startsWith("0")) d = "6" + d;
        return d;
    }

    JsonObject account(String mobile) {
        String m = canonicalMobile(mobile);
        if (m.isEmpty()) return null;
        for (JsonElement e : arr("accounts")) {
            JsonObject a = e.getAsJsonObject();
            if (m.equals(canonicalMobile(str(a, "mobile")))) return a;
        }
        return null;
    }

    /** The account that holds this line, as master or as a supplementary line. */
    JsonObject accountOfLine(String callerId) {
        JsonObject a = account(callerId);
        if (a != null) return a;
        String m = canonicalMobile(callerId);
        for (JsonElement e : arr("accounts")) {
            JsonObject acc = e.getAsJsonObject();
            for (JsonElement l : arr(acc, "lines")) {
                if (m.equals(canonicalMobile(str(l.getAsJsonObject(), "CallerID")))) return acc;
            }
        }
        return null;
    }

    String mobileOf(JsonObject account) {
        return canonicalMobile(str(account, "mobile"));
    }

    /** Opens a session for the account and returns its new random token. */
    String openSession(JsonObject account) {
        byte[] b = new byte[24];
        random.nextBytes(b);
        String token = Base64.getUrlEncoder().withoutPadding().encodeToString(b);
        sessions.put(token, mobileOf(account));
        return token;
    }

    JsonObject sessionAccount(String token) {
        String mobile = sessions.get(token);
        return mobile == null ? null : account(mobile);
    }

    /** Ends every session of that number (after its password changed elsewhere). */
    void closeSessions(String mobile) {
        String m = canonicalMobile(mobile);
        Iterator<Map.Entry<String, String>> it = sessions.entrySet().iterator();
        while (it.hasNext()) {
            if (it.next().getValue().equals(m)) it.remove();
        }
    }

    /** A new random password: 8 letters and digits, with at least one of each. */
    String newPassword() {
        String letters = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnpqrstuvwxyz";
        String digits = "23456789";
        String all = letters + digits;
        while (true) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 8; i++) sb.append(all.charAt(random.nextInt(all.length())));
            String p = sb.toString();
            if (p.chars().anyMatch(Character::isDigit) && p.chars().anyMatch(Character::isLetter)) return p;
        }
    }

    /** A number of the given length, e.g. a TAC. */
    String digits(int length) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) sb.append(random.nextInt(10));
        return sb.toString();
    }

    void sendSms(String mobile, String text) {
        sms.computeIfAbsent(canonicalMobile(mobile), k -> new ArrayList<>()).add(text);
    }

    /** The next number of a sequence (order ids, request ids...), starting after the data's "counters" value. */
    int next(String counter) {
        int n = counters.computeIfAbsent(counter, k -> integer(obj("counters"), k, 1000)) + 1;
        counters.put(counter, n);
        return n;
    }

    /** Letters only, e.g. a TAC prefix or a RedCard unique code. */
    String letters(int length) {
        String l = "ABCDEFGHJKLMNPQRSTUVWXYZ";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) sb.append(l.charAt(random.nextInt(l.length())));
        return sb.toString();
    }

    // ----- TACs -----

    /**
     * Issues a TAC for the transaction: a letter prefix the app shows and 6 digits sent by SMS
     * ("PREFIX-123456"). A new TAC for the same transaction replaces the old one. Returns the TAC.
     */
    JsonObject issueTac(String mobile, String transactionId, String purpose) {
        JsonObject t = new JsonObject();
        t.addProperty("mobile", canonicalMobile(mobile));
        t.addProperty("purpose", purpose);
        t.addProperty("prefix", letters(4));
        t.addProperty("code", digits(6));
        int minutes = integer(obj("rules"), "tacMinutes", 5);
        t.addProperty("expiresAt", java.time.LocalDateTime.now().plusMinutes(minutes).toString());
        t.addProperty("attempts", 0);
        t.addProperty("used", false);
        tacs.put(transactionId, t);
        sendSms(mobile, "Your TAC for " + purpose + " is " + str(t, "prefix") + "-" + str(t, "code")
                + ". It is valid for " + minutes + " minutes. Do not share it with anyone.");
        return t;
    }

    /**
     * Checks a TAC the user typed (the 6 digits, or "PREFIX-digits") for that transaction, number
     * and purpose. Returns null when it is right, else the reason. A TAC is refused after it was
     * used, after it expired and after 3 wrong tries.
     */
    String checkTac(String mobile, String transactionId, String purpose, String typed) {
        JsonObject t = transactionId == null ? null : tacs.get(transactionId);
        if (t == null || !purpose.equals(str(t, "purpose")) || !canonicalMobile(mobile).equals(str(t, "mobile"))) {
            return "Please request a TAC first.";
        }
        if (bool(t, "used")) return "This TAC has already been used. Please request a new one.";
        if (java.time.LocalDateTime.now().isAfter(java.time.LocalDateTime.parse(str(t, "expiresAt")))) {
            return "The TAC has expired. Please request a new one.";
        }
        if (integer(t, "attempts", 0) >= 3) return "Too many wrong TACs. Please request a new one.";
        String code = typed == null ? "" : typed.trim();
        if (code.contains("-")) {
            String prefix = code.substring(0, code.indexOf('-'));
            if (!prefix.equalsIgnoreCase(str(t, "prefix"))) code = "";
            else code = code.substring(code.indexOf('-') + 1);
        }
        if (!code.equals(str(t, "code"))) {
            t.addProperty("attempts", integer(t, "attempts", 0) + 1);
            return "The TAC is incorrect.";
        }
        return null;
    }

    void useTac(String transactionId) {
        JsonObject t = tacs.get(transactionId);
        if (t != null) t.addProperty("used", true);
    }

    /** Great-circle distance in km. */
    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371.0;
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    static boolean listedIn(JsonArray a, String value) {
        for (JsonElement e : a) if (!e.isJsonNull() && e.getAsString().equals(value)) return true;
        return false;
    }

    /** The array of that name on the object, created (and kept) when missing. */
    static JsonArray list(JsonObject o, String name) {
        JsonElement e = o.get(name);
        if (e == null || !e.isJsonArray()) {
            JsonArray a = new JsonArray();
            o.add(name, a);
            return a;
        }
        return e.getAsJsonArray();
    }

    // ----- plans and the profile -----

    JsonObject plan(String code) {
        for (JsonElement e : arr("plans")) {
            JsonObject p = e.getAsJsonObject();
            if (code != null && code.equalsIgnoreCase(str(p, "code"))) return p;
        }
        return null;
    }

    JsonObject planOf(JsonObject account) {
        return plan(str(account, "plan"));
    }

    /** The line status entry (StatusID -> Status, statusDescription) of the account. */
    JsonObject statusOf(JsonObject account) {
        int id = integer(account, "statusId", 1);
        for (JsonElement e : arr("lineStatuses")) {
            JsonObject s = e.getAsJsonObject();
            if (integer(s, "id", -1) == id) return s;
        }
        JsonObject s = new JsonObject();
        s.addProperty("id", id);
        return s;
    }

    /**
     * The account as model/Profile.java reads it: the fixed fields of its "profile", and the
     * fields the server keeps (number, plan, credit limit, email, status) filled from the state.
     */
    JsonObject profile(JsonObject account) {
        JsonObject p = obj(account, "profile").deepCopy();
        String mobile = mobileOf(account);
        p.addProperty("CallerID", mobile);
        p.addProperty("MobileNo", mobile);
        p.addProperty("Email", str(account, "email"));
        JsonObject plan = planOf(account);
        if (plan != null) {
            p.addProperty("PlanName", str(plan, "name"));
            p.addProperty("Plan", str(plan, "code"));
            p.addProperty("PackageID", integer(plan, "packageId", 0));
            p.addProperty("Data", str(plan, "data"));
        }
        p.addProperty("DataOption", str(account, "dataOption", plan == null ? null : str(plan, "data")));
        p.addProperty("CreditLimit", money(num(account, "creditLimit", 0)));
        JsonObject status = statusOf(account);
        p.addProperty("StatusID", integer(status, "id", 1));
        p.addProperty("Status", str(status, "name"));
        p.addProperty("statusDescription", str(status, "description"));
        p.addProperty("IDDEnabled", bool(account, "iddEnabled"));
        p.addProperty("IREnabled", bool(account, "roamingEnabled"));
        return p;
    }
}
