/*
 * Stand-in for the app's own servers (part of stubserver.StubServer): the calls of the start and
 * login screens - login, first-time password, password reset, base URL, new-line info, app
 * version, announcements, account info, line activation, translations, device registration.
 * Every answer is computed from data.json, the request and the in-memory state. Not the real
 * backend.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonReader;

import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

import static stubserver.Router.Access.OPEN;
import static stubserver.Router.Access.USER;
import static stubserver.Store.arr;
import static stubserver.Store.bool;
import static stubserver.Store.canonicalMobile;
import static stubserver.Store.integer;
import static stubserver.Store.obj;
import static stubserver.Store.str;

final class LoginApi {
    private LoginApi() {
    }

    static final String V1 = "oneapp/api/v1/";
    static final String GATEWAY = "digitalapp.apigateway/appapi/";

    static void register(Router r) {
        r.add("POST", V1 + "Authenticate/Login", OPEN, LoginApi::login);
        r.add("POST", V1 + "Authenticate/SignUp", OPEN, LoginApi::signUp);
        r.add("POST", V1 + "Authenticate/ResetPassword", OPEN, LoginApi::resetPassword);
        r.add("GET", V1 + "Authenticate/GetBaseUrl", USER, LoginApi::baseUrl);
        r.add("GET", V1 + "Authenticate/NewLineInfo", OPEN, LoginApi::newLineInfo);
        r.add("GET", V1 + "Authenticate/NewLineInfoV2", OPEN, LoginApi::newLineInfo);
        r.add("POST", V1 + "Authenticate/CheckAppVersion", OPEN, LoginApi::checkAppVersion);
        r.add("GET", V1 + "Authenticate/GetAnnouncement", OPEN, LoginApi::announcements);
        r.add("POST", V1 + "Authenticate/LineActivation", OPEN, LoginApi::lineActivation);
        r.add("POST", V1 + "Selfcare/GetAccountInfo", USER, LoginApi::accountInfo);
        r.add("GET", V1 + "PushNotification/GetTagsName", USER, LoginApi::tagsName);
        r.add("GET", V1 + "Resources/DownloadResources", OPEN, LoginApi::downloadResources);
        r.add("POST", GATEWAY + "notification/RegisterUser/{PlayerId}", USER, LoginApi::registerDevice);
        r.add("DELETE", GATEWAY + "notification/UnregisterDevice/{PlayerId}", USER, LoginApi::unregisterDevice);
    }

    private static Store s() {
        return StubServer.current();
    }

    // ----- login, first-time password, reset -----

    /** Authorization: Basic base64url("mobile:password") -> a new session token as Result. */
    static Reply login(Call c) {
        String auth = c.header("Authorization");
        if (auth == null || !auth.trim().regionMatches(true, 0, "Basic ", 0, 6)) {
            return Reply.http(401, "Mobile number and password are required.");
        }
        String credentials = decodeBase64(auth.trim().substring(6).trim());
        int colon = credentials == null ? -1 : credentials.indexOf(':');
        if (colon < 0) return Reply.http(401, "Mobile number and password are required.");
        String mobile = credentials.substring(0, colon);
        String password = credentials.substring(colon + 1);
        JsonObject account = s().account(mobile);
        if (account == null) return Reply.http(401, "Invalid mobile number or password.");
        if (str(account, "password") == null) {
            return Reply.fail("No password has been set for " + canonicalMobile(mobile)
                    + " yet. Use first-time login to receive one by SMS.");
        }
        if (!password.equals(str(account, "password"))) {
            return Reply.http(401, "Invalid mobile number or password.");
        }
        if (integer(s().statusOf(account), "id", 1) == integer(s().obj("rules"), "terminatedStatusId", 4)) {
            return Reply.fail("This line has been terminated.");
        }
        String token = s().openSession(account);
        account.addProperty("lastLogin", LocalDateTime.now().toString());
        return Reply.ok("Login successful.", token);
    }

    /** First-time password: a subscriber with no password yet gets a random one by SMS. */
    static Reply signUp(Call c) {
        String mobile = c.q("CallerID");
        if (mobile == null || canonicalMobile(mobile).isEmpty()) return Reply.fail("Please enter your mobile number.");
        JsonObject account = s().account(mobile);
        if (account == null) {
            return Reply.fail(canonicalMobile(mobile) + " is not a subscriber number.");
        }
        if (str(account, "password") != null) {
            return Reply.fail(canonicalMobile(mobile)
                    + " already has a password. Use Forgot Password if you don't remember it.");
        }
        String password = s().newPassword();
        account.addProperty("password", password);
        account.addProperty("signedUpAt", LocalDateTime.now().toString());
        String sms = "Your first-time password is " + password + ". Please change it after you log in.";
        s().sendSms(mobile, sms);
        return Reply.ok("Your first-time password has been sent by SMS to " + canonicalMobile(mobile) + ".", null);
    }

    /** Forgot password: the account's password is replaced by a new random one, sent by SMS. */
    static Reply resetPassword(Call c) {
        String mobile = c.q("CallerID");
        if (mobile == null || canonicalMobile(mobile).isEmpty()) return Reply.fail("Please enter your mobile number.");
        JsonObject account = s().account(mobile);
        if (account == null) {
            return Reply.fail(canonicalMobile(mobile) + " is not a subscriber number.");
        }
        if (str(account, "password") == null) {
            return Reply.fail(canonicalMobile(mobile)
                    + " has no password yet. Use first-time login to receive one.");
        }
        String password = s().newPassword();
        account.addProperty("password", password);
        account.addProperty("passwordResetAt", LocalDateTime.now().toString());
        String sms = "Your password has been reset. Your new password is " + password + ".";
        s().sendSms(mobile, sms);
        return Reply.ok("A new password has been sent by SMS to " + canonicalMobile(mobile) + ".", null);
    }

    static String decodeBase64(String b64) {
        try {
            return new String(Base64.getUrlDecoder().decode(b64), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            try {
                return new String(Base64.getDecoder().decode(b64), StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e2) {
                return null;
            }
        }
    }

    // ----- base URL, new-line info, app version, announcements -----

    /** The base URL the account's self-care calls go to: this server. */
    static Reply baseUrl(Call c) {
        JsonObject r = new JsonObject();
        String url = str(c.account, "baseUrl", StubServer.BASE_URL);
        r.addProperty("BaseUrl", url);
        return Reply.ok(r);
    }

    /** Sign-up link template, share message and referral texts, for the caller when known. */
    static Reply newLineInfo(Call c) {
        String callerId = c.q("CallerID");
        JsonObject account = null;
        if (callerId != null && !canonicalMobile(callerId).isEmpty()) {
            account = s().accountOfLine(callerId);
            if (account == null) return Reply.fail(canonicalMobile(callerId) + " is not a subscriber number.");
        }
        JsonObject cfg = s().obj("newLine");
        Map<String, String> vars = new LinkedHashMap<>();
        vars.put("base", StubServer.BASE_URL);
        vars.put("code", account == null ? "" : str(account, "referralCode", ""));
        vars.put("name", account == null ? "" : str(obj(account, "profile"), "Name", ""));
        String template = Store.fill(str(cfg, account == null ? "urlTemplateAnonymous" : "urlTemplate"), vars);
        vars.put("link", template.replace("{utm_medium}", "referral"));
        JsonObject r = new JsonObject();
        r.addProperty("UrlTemplate", template);
        r.addProperty("ShareMessage", Store.fill(str(cfg, account == null ? "shareMessageAnonymous" : "shareMessage"), vars));
        if (account != null) {
            JsonObject referral = new JsonObject();
            for (Map.Entry<String, JsonElement> e : obj(cfg, "referral").entrySet()) {
                if (e.getValue().isJsonArray()) {
                    JsonArray a = new JsonArray();
                    for (JsonElement x : e.getValue().getAsJsonArray()) a.add(Store.fill(x.getAsString(), vars));
                    referral.add(e.getKey(), a);
                } else {
                    referral.addProperty(e.getKey(), Store.fill(e.getValue().getAsString(), vars));
                }
            }
            r.add("Referral", referral);
        }
        return Reply.ok(r);
    }

    /** Compares the app's version with the latest and the lowest supported version in the data. */
    static Reply checkAppVersion(Call c) {
        String version = c.q("Version");
        if (version == null || version.trim().isEmpty()) return Reply.fail("Version is required.");
        String os = c.q("Os") == null ? "android" : c.q("Os").toLowerCase();
        JsonObject v = obj(s().obj("appVersions"), os);
        if (v.size() == 0) return Reply.fail("Unknown platform: " + os);
        String latest = str(v, "latest"), minimum = str(v, "minimum");
        boolean force = compareVersions(version, minimum) < 0;
        boolean update = compareVersions(version, latest) < 0;
        JsonObject r = new JsonObject();
        r.addProperty("CurrentVersion", version);
        r.addProperty("LatestVersion", latest);
        r.addProperty("MinimumVersion", minimum);
        r.addProperty("IsUpdateAvailable", update);
        r.addProperty("IsForceUpdate", force);
        r.addProperty("StoreUrl", str(v, "storeUrl"));
        String message = force ? "Version " + version + " is no longer supported. Please update to " + latest + "."
                : update ? "Version " + latest + " is available." : "You have the latest version.";
        return Reply.ok(message, r);
    }

    static int compareVersions(String a, String b) {
        if (b == null) return 0;
        String[] x = a.trim().split("[^0-9]+"), y = b.trim().split("[^0-9]+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    /** The announcements whose date window holds today, in the request's language. */
    static Reply announcements(Call c) {
        LocalDate today = LocalDate.now();
        String lang = c.language();
        JsonArray out = new JsonArray();
        for (JsonElement e : s().arr("announcements")) {
            JsonObject a = e.getAsJsonObject();
            LocalDate start = LocalDate.parse(str(a, "startDate", "1970-01-01"));
            LocalDate end = LocalDate.parse(str(a, "endDate", "9999-12-31"));
            if (today.isBefore(start) || today.isAfter(end)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("AnnouncementID", integer(a, "id", 0));
            o.addProperty("Title", localized(obj(a, "title"), lang));
            o.addProperty("Message", localized(obj(a, "message"), lang));
            o.addProperty("StartDate", start.toString());
            o.addProperty("EndDate", end.toString());
            out.add(o);
        }
        return Reply.ok(out);
    }

    static String localized(JsonObject texts, String lang) {
        String t = str(texts, lang);
        return t != null ? t : str(texts, "en");
    }

    // ----- account -----

    static Reply accountInfo(Call c) {
        return Reply.ok(s().profile(c.account));
    }

    /** Names of profile fields the app copies into its push tags (only those the profile has). */
    static Reply tagsName(Call c) {
        JsonObject profile = s().profile(c.account);
        JsonArray out = new JsonArray();
        for (JsonElement e : s().arr("pushTagNames")) {
            if (profile.has(e.getAsString())) out.add(e.getAsString());
        }
        return Reply.ok(out);
    }

    /**
     * {nric, iccidLast5Digits}: the SIM whose ICCID ends with those digits must be registered to
     * that IC number and not active yet; it becomes active and its line a subscriber account.
     */
    static Reply lineActivation(Call c) throws Router.BadInput {
        JsonObject body = c.json();
        if (body == null) throw new Router.BadInput("A JSON body {nric, iccidLast5Digits} is required.");
        String nric = str(body, "nric", "").replaceAll("[^0-9A-Za-z]", "");
        String last5 = str(body, "iccidLast5Digits", "").trim();
        JsonObject cfg = s().obj("lineActivation");
        if (nric.isEmpty() || !last5.matches("[0-9]{5}")) {
            String msg = "Please enter your IC number and the last 5 digits of your SIM card number.";
            return Reply.fail(msg, activationResult(cfg, str(cfg, "failTitle"), msg, true));
        }
        JsonObject sim = null;
        for (JsonElement e : s().arr("sims")) {
            JsonObject x = e.getAsJsonObject();
            if (str(x, "iccid", "").endsWith(last5) && nric.equalsIgnoreCase(str(x, "nric"))) {
                sim = x;
                break;
            }
        }
        if (sim == null) {
            String msg = "We could not find a SIM card ending with " + last5 + " registered to IC number " + nric + ".";
            return Reply.fail(msg, activationResult(cfg, str(cfg, "failTitle"), msg, true));
        }
        if (bool(sim, "activated")) {
            String msg = "The SIM card for " + str(sim, "callerId") + " is already active.";
            return Reply.fail(msg, activationResult(cfg, str(cfg, "failTitle"), msg, true));
        }
        sim.addProperty("activated", true);
        sim.addProperty("activatedAt", LocalDateTime.now().toString());
        if (s().account(str(sim, "callerId")) == null) {
            JsonObject account = new JsonObject();
            account.addProperty("mobile", str(sim, "callerId"));
            account.addProperty("plan", str(sim, "plan"));
            account.addProperty("creditLimit", Store.num(sim, "creditLimit", 0));
            account.addProperty("statusId", 1);
            account.addProperty("referralCode", "R" + str(sim, "callerId").substring(Math.max(0, str(sim, "callerId").length() - 6)));
            JsonObject profile = obj(sim, "profile").deepCopy();
            account.add("profile", profile);
            s().arr("accounts").add(account);
        }
        String msg = "Your number " + str(sim, "callerId") + " is now active. Use first-time login to get your password.";
        s().sendSms(str(sim, "callerId"), "Welcome! Your line " + str(sim, "callerId") + " is now active.");
        return Reply.ok(msg, activationResult(cfg, str(cfg, "successTitle"), msg, false));
    }

    /** The LineActivation result (model/LineActivation.java: Title, Message, Note, CTA, CTALink). */
    private static JsonObject activationResult(JsonObject cfg, String title, String message, boolean failed) {
        JsonObject r = new JsonObject();
        String note = failed ? str(cfg, "failNote") : null;
        String cta = failed ? str(cfg, "cta") : null;
        String ctaLink = failed ? str(cfg, "ctaLink") : null;
        r.addProperty("Title", title);
        r.addProperty("Message", message);
        r.addProperty("Note", note);
        r.addProperty("CTA", cta);
        r.addProperty("CTALink", ctaLink);
        return r;
    }

    // ----- translations -----

    /**
     * The translation of a locale at the server's version: the app's bundled texts for that
     * locale with the server's overlay applied. Answered only when the server's version is newer
     * than the one the app sends; otherwise Result is null (nothing to download).
     */
    static Reply downloadResources(Call c) throws Exception {
        String auth = c.header("XAuthToken");
        if (auth == null || auth.trim().isEmpty()) {
            String bearer = Router.bearer(c.header("Authorization"));
            if (bearer == null || s().sessionAccount(bearer) == null) return Reply.http(401, "XAuthToken is required.");
        }
        String locale = c.q("locale");
        if (locale == null || locale.isEmpty()) throw new Router.BadInput("locale is required.");
        JsonObject overlay = obj(s().obj("translations"), locale.toLowerCase());
        if (overlay.size() == 0) return Reply.fail("Unsupported locale: " + locale);
        int serverVersion = integer(overlay, "version", 0);
        int appVersion = 0;
        if (c.q("version") != null && !c.q("version").isEmpty()) {
            try {
                appVersion = Integer.parseInt(c.q("version").trim());
            } catch (NumberFormatException e) {
                throw new Router.BadInput("version must be a number.");
            }
        }
        if (serverVersion <= appVersion) {
            return Reply.ok("Translation " + locale + " is up to date (version " + appVersion + ").", null);
        }
        Map<String, String> texts = new LinkedHashMap<>();
        Path base = Paths.get(str(s().data, "translationBaseDir", "src/main/assets/translation"), locale.toLowerCase() + ".json");
        if (Files.isRegularFile(base)) {
            try (Reader r = Files.newBufferedReader(base, StandardCharsets.UTF_8)) {
                JsonReader jr = new JsonReader(r);
                jr.setLenient(true);
                JsonObject bundled = JsonParser.parseReader(jr).getAsJsonObject();
                for (JsonElement e : arr(bundled, "translation")) {
                    JsonObject kv = e.getAsJsonObject();
                    if (str(kv, "key") != null) texts.put(str(kv, "key"), str(kv, "value"));
                }
            }
        }
        for (Map.Entry<String, JsonElement> e : obj(overlay, "entries").entrySet()) {
            texts.put(e.getKey(), e.getValue().getAsString());
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, String> e : texts.entrySet()) {
            JsonObject kv = new JsonObject();
            kv.addProperty("key", e.getKey());
            kv.addProperty("value", e.getValue());
            list.add(kv);
        }
        JsonObject r = new JsonObject();
        r.addProperty("localeCode", locale.toLowerCase());
        r.addProperty("version", serverVersion);
        r.add("translation", list);
        return Reply.ok(r);
    }

    // ----- devices -----

    /** Body {preferredLanguage, UserTags:[{TagName, TagValue}]}; the tags must name the caller's own account. */
    static Reply registerDevice(Call c) throws Router.BadInput {
        String playerId = c.p("PlayerId");
        if (playerId == null || playerId.isEmpty() || playerId.equals("null")) throw new Router.BadInput("PlayerId is required.");
        JsonObject body = c.json();
        if (body == null) throw new Router.BadInput("A JSON body {preferredLanguage, UserTags} is required.");
        JsonObject profile = s().profile(c.account);
        for (JsonElement e : arr(body, "UserTags")) {
            JsonObject tag = e.getAsJsonObject();
            String name = str(tag, "TagName"), value = str(tag, "TagValue");
            if (value == null) continue;
            if ("AccountId".equalsIgnoreCase(name) && !value.equals(str(profile, "AccountID"))
                    || "CallerId".equalsIgnoreCase(name) && !canonicalMobile(value).equals(canonicalMobile(str(profile, "CallerID")))) {
                return Reply.fail("Tag " + name + " does not match the logged-in account.", false);
            }
        }
        JsonObject device = new JsonObject();
        device.addProperty("PlayerId", playerId);
        device.addProperty("mobile", s().mobileOf(c.account));
        device.add("preferredLanguage", body.get("preferredLanguage"));
        device.add("UserTags", arr(body, "UserTags"));
        device.addProperty("registeredAt", LocalDateTime.now().toString());
        boolean existed = s().devices.containsKey(playerId);
        s().devices.put(playerId, device);
        return Reply.ok(existed ? "Device registration updated." : "Device registered.", true);
    }

    static Reply unregisterDevice(Call c) {
        String playerId = c.p("PlayerId");
        JsonObject device = s().devices.get(playerId);
        if (device == null || !s().mobileOf(c.account).equals(str(device, "mobile"))) {
            return Reply.ok("Device " + playerId + " is not registered to this account.", false);
        }
        s().devices.remove(playerId);
        return Reply.ok("Device unregistered.", true);
    }
}
