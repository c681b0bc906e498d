/*
 * Stand-in for the app's own servers (part of stubserver.StubServer): the calls of the screens from
 * other versions of the app - top / all promotions, the old notification list and its read status,
 * the old add-on subscribe calls (RedCall, RedSms, RedVideo, RedSocial, RedMusic; kept so that
 * GetRedVasList shows them), and the RedCare insurance API of the gateway (insurers, an insurer's
 * products, TAC sent by SMS, application form checked against that TAC) with the insurers' pictures
 * and pages. Every answer is computed from data.json ("redCare" and the data the other calls use),
 * the caller's account and the in-memory state. Not the real backend; nothing is charged.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.List;

import static stubserver.Router.Access.OPEN;
import static stubserver.Router.Access.USER;
import static stubserver.Store.arr;
import static stubserver.Store.canonicalMobile;
import static stubserver.Store.integer;
import static stubserver.Store.obj;
import static stubserver.Store.str;

final class LegacyApi {
    private LegacyApi() {
    }

    static final String V1 = LoginApi.V1;
    static final String REDCARE = "digitalapp.apigateway/redcareapi/";
    static final String TAC_REDCARE = "insurance application";

    static void register(Router r) {
        r.add("POST", V1 + "Promotion/GetTopPromotions", USER, LegacyApi::topPromotions);
        r.add("POST", V1 + "Promotion/GetAllPromotions", USER, DashboardApi::promotions);
        r.add("GET", V1 + "PushNotification/GetAllNotifications", USER, LegacyApi::allNotifications);
        r.add("POST", V1 + "PushNotification/UpdateMessageStatus", USER, LegacyApi::updateMessageStatus);
        r.add("POST", V1 + "RedVAS/SubscribeRedCall", USER, c -> subscribe(c, "REDCALL", true));
        r.add("GET", V1 + "RedVAS/SubscribeRedSms", USER, c -> subscribe(c, "REDSMS", true));
        r.add("GET", V1 + "RedVAS/SubscribeRedVideo", USER, c -> subscribe(c, "REDVIDEO", recurring(c)));
        r.add("GET", V1 + "RedVAS/SubscribeRedSocial", USER, c -> subscribe(c, "REDSOCIAL", recurring(c)));
        r.add("GET", V1 + "RedVAS/SubscribeRedMusic", USER, c -> subscribe(c, "REDMUSIC", recurring(c)));
        r.add("GET", REDCARE + "Products/GetAllInsuranceCompany", USER, LegacyApi::insuranceCompanies);
        r.add("GET", REDCARE + "Products/GetProductDetails/{InsuranceCompanyId}", USER, LegacyApi::productDetails);
        r.add("POST", REDCARE + "Command/GenerateTAC", USER, LegacyApi::redCareTac);
        r.add("POST", REDCARE + "Command/SubmitForm", USER, LegacyApi::redCareSubmit);
        r.add("GET", "web/redcare/{file}", OPEN, LegacyApi::redCareMedia);
    }

    private static Store s() {
        return StubServer.current();
    }

    // ----- promotions -----

    /** Promotion{Results}: the first five running promotions, newest first. */
    static Reply topPromotions(Call c) {
        Reply all = DashboardApi.promotions(c);
        JsonObject r = Reply.GSON.fromJson(all.text(), JsonObject.class).getAsJsonObject("Result");
        JsonArray results = r.getAsJsonArray("Results");
        while (results.size() > 5) results.remove(results.size() - 1);
        return Reply.ok(r);
    }

    // ----- old notification list -----

    /** [Notification{MessageId, PnTitle, PnContent, PnImageUrl, CreatedAt, IsRead, Tab, NavigateTo, PostTitle, PostUrl}]. */
    static Reply allNotifications(Call c) {
        String mobile = s().mobileOf(c.account);
        String lang = c.language();
        List<JsonObject> inbox = NotificationApi.inbox(c.account);
        JsonArray out = new JsonArray();
        for (JsonObject n : inbox) {
            JsonObject o = new JsonObject();
            o.addProperty("MessageId", String.valueOf(NotificationApi.historyId(n, c.account)));
            o.addProperty("PnTitle", NotificationApi.text(n, "title", lang));
            o.addProperty("PnContent", NotificationApi.text(n, "message", lang));
            o.addProperty("PnImageUrl", str(obj(n, "content"), "ContentImage"));
            o.addProperty("CreatedAt", str(n, "date"));
            o.addProperty("IsRead", NotificationApi.flag(n, mobile, "isRead", "readBy"));
            o.addProperty("Tab", integer(n, "tab", 0));
            o.addProperty("NavigateTo", str(n, "navigateTo"));
            o.addProperty("PostTitle", str(n, "postTitle"));
            o.addProperty("PostUrl", str(n, "postUrl"));
            out.add(o);
        }
        return Reply.ok(out);
    }

    /** ?MessageID=: marks that message read for this account. */
    static Reply updateMessageStatus(Call c) {
        JsonObject n = NotificationApi.byHistory(c.account, c.q("MessageID"));
        if (n == null) return Reply.fail("Message " + c.q("MessageID") + " was not found.");
        NotificationApi.setFlag(n, s().mobileOf(c.account), "isRead", "readBy");
        return Reply.ok("Marked as read.", true);
    }

    // ----- old add-on subscribe calls -----

    static boolean recurring(Call c) {
        return "true".equalsIgnoreCase(c.q("Recurring"));
    }

    /** Recurring: the monthly (recurring) item, else the one-off item of the add-on. */
    static Reply subscribe(Call c, String code, boolean recurring) {
        String type = recurring ? "recurring" : "oneoff";
        String error = ServicesApi.subscribe(c.account, code, type);
        if (error != null) return Reply.fail(error);
        JsonObject item = DashboardApi.item(DashboardApi.product(code), type);
        return Reply.ok("You have subscribed to " + str(item, "title") + ".", true);
    }

    // ----- RedCare insurance -----

    static JsonObject company(int id) {
        for (JsonElement e : arr(s().obj("redCare"), "companies")) {
            if (integer(e.getAsJsonObject(), "id", -1) == id) return e.getAsJsonObject();
        }
        return null;
    }

    /** The product (a button of a company's page) with that InsuranceId, or null. */
    static JsonObject product(int insuranceId) {
        for (JsonElement e : arr(s().obj("redCare"), "companies")) {
            for (JsonElement b : arr(e.getAsJsonObject(), "products")) {
                if (integer(b.getAsJsonObject(), "id", -1) == insuranceId) return b.getAsJsonObject();
            }
        }
        return null;
    }

    /** [InsuranceCompany{InsuranceCompanyId, InsuranceCompanyName, ThumbnailUrl}]. */
    static Reply insuranceCompanies(Call c) {
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(s().obj("redCare"), "companies")) {
            JsonObject co = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("InsuranceCompanyId", integer(co, "id", 0));
            o.addProperty("InsuranceCompanyName", str(co, "name"));
            o.addProperty("ThumbnailUrl", StubServer.BASE_URL + "web/redcare/logo-" + integer(co, "id", 0) + ".png");
            out.add(o);
        }
        return Reply.ok(out);
    }

    /** [InsuranceCompanyDetails{PageTitle, BannerUrl, ButtonTopDesc, ButtonTopNote, Button, DropdownDetails}]. */
    static Reply productDetails(Call c) {
        String idText = c.p("InsuranceCompanyId");
        JsonObject co = idText != null && idText.matches("\\d+") ? company(Integer.parseInt(idText)) : null;
        if (co == null) return Reply.fail("Insurance company " + idText + " was not found.");
        int id = integer(co, "id", 0);
        JsonObject d = new JsonObject();
        d.addProperty("PageTitle", str(co, "name"));
        d.addProperty("BannerUrl", StubServer.BASE_URL + "web/redcare/banner-" + id + ".png");
        d.addProperty("ButtonTopDesc", str(co, "buttonDesc"));
        d.addProperty("ButtonTopNote", str(co, "buttonNote"));
        JsonArray buttons = new JsonArray();
        for (JsonElement e : arr(co, "products")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject b = new JsonObject();
            b.addProperty("ButtonTitle", str(p, "button"));
            b.addProperty("InsuranceName", str(p, "name"));
            b.addProperty("InsuranceThumbnail", StubServer.BASE_URL + "web/redcare/logo-" + id + ".png");
            b.addProperty("InsuranceId", integer(p, "id", 0));
            b.addProperty("UrlToProceed", StubServer.BASE_URL + "web/redcare/apply-" + integer(p, "id", 0) + ".html");
            if (p.has("notice")) b.add("Notice", p.get("notice").deepCopy());
            buttons.add(b);
        }
        d.add("Button", buttons);
        JsonArray dropdowns = new JsonArray();
        for (JsonElement e : arr(co, "sections")) {
            JsonObject sec = e.getAsJsonObject();
            JsonObject dd = new JsonObject();
            dd.addProperty("DropdownTitle", str(sec, "title"));
            JsonArray content = new JsonArray();
            for (JsonElement i : arr(sec, "items")) {
                JsonObject it = i.getAsJsonObject();
                JsonObject ci = new JsonObject();
                ci.addProperty("ContentTitle", str(it, "title"));
                ci.addProperty("ContentDesc", str(it, "desc"));
                ci.addProperty("ContentNote", str(it, "note"));
                content.add(ci);
            }
            dd.add("DropdownContent", content);
            dropdowns.add(dd);
        }
        d.add("DropdownDetails", dropdowns);
        d.addProperty("IsVisible", true);
        JsonArray out = new JsonArray();
        out.add(d);
        return Reply.ok(out);
    }

    /** {phoneNumber, transactionId}: a TAC sent by SMS; TacResult{UniqueCode} is its prefix. */
    static Reply redCareTac(Call c) throws Router.BadInput {
        JsonObject body = c.json();
        if (body == null) throw new Router.BadInput("A JSON body is required.");
        String number = canonicalMobile(str(body, "phoneNumber", ""));
        if (number.length() < 10 || number.length() > 13) return Reply.fail("Please enter a valid mobile number.");
        String tx = str(body, "transactionId");
        if (tx == null || tx.isEmpty()) return Reply.fail("transactionId is required.");
        JsonObject tac = s().issueTac(number, tx, TAC_REDCARE);
        JsonObject r = new JsonObject();
        r.addProperty("UniqueCode", str(tac, "prefix"));
        return Reply.ok("A TAC has been sent by SMS to " + number + ".", r);
    }

    /** The form with tacCode: checked (fields, product, TAC) and stored; Result true. */
    static Reply redCareSubmit(Call c) throws Router.BadInput {
        JsonObject form = c.json();
        if (form == null) throw new Router.BadInput("A JSON body is required.");
        for (String k : new String[]{"name", "nric", "phoneNumber", "email"}) {
            if (str(form, k) == null || str(form, k).trim().isEmpty()) return Reply.fail(k + " is required.");
        }
        if (!str(form, "email").trim().matches("[^@\\s]+@[^@\\s]+\\.[A-Za-z]{2,}")) return Reply.fail("Please enter a valid email address.");
        JsonObject p = product(integer(form, "insuranceProductId", -1));
        if (p == null) return Reply.fail("Please choose an insurance product.");
        String number = canonicalMobile(str(form, "phoneNumber"));
        String tx = str(form, "transactionId");
        String error = s().checkTac(number, tx, TAC_REDCARE, str(form, "tacCode"));
        if (error != null) return Reply.fail(error);
        s().useTac(tx);
        JsonObject app = form.deepCopy();
        app.remove("tacCode");
        app.addProperty("applicationId", "INS" + s().next("application"));
        app.addProperty("product", str(p, "name"));
        app.addProperty("submittedBy", s().mobileOf(c.account));
        app.addProperty("submittedAt", LocalDateTime.now().toString());
        Store.list(s().data, "redCareApplications").add(app);
        return Reply.ok("Thank you, " + str(form, "name").trim() + ". Your application for " + str(p, "name")
                + " has been sent to the insurer.", true);
    }

    /** logo-{id}.png / banner-{id}.png: a plain picture per insurer; apply-{product}.html: the insurer's page. */
    static Reply redCareMedia(Call c) throws Exception {
        String file = c.p("file");
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(logo|banner|apply)-(\\d+)\\.(png|html)").matcher(file);
        if (m.matches() && m.group(1).equals("apply") && m.group(3).equals("html")) {
            JsonObject p = product(Integer.parseInt(m.group(2)));
            if (p != null) {
                return Reply.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + Routes.escape(str(p, "name"))
                        + "</title></head><body><h1>" + Routes.escape(str(p, "name")) + "</h1><p>(Insurer's page of the stand-in backend.)</p></body></html>");
            }
        } else if (m.matches() && m.group(3).equals("png") && company(Integer.parseInt(m.group(2))) != null) {
            boolean logo = m.group(1).equals("logo");
            return Reply.raw(200, "image/png", Routes.png(logo ? 200 : 600, logo ? 200 : 300, 0xFF000000 | (file.hashCode() & 0xFFFFFF)));
        }
        return Reply.http(404, "No such RedCare page: " + file);
    }
}
