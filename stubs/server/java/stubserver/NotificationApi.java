/*
 * Stand-in for the app's own servers (part of stubserver.StubServer): the inbox calls of the API
 * gateway - message histories (paged by the CurrentPage/PageSize headers), one message by
 * notification id or by history id, read status, archive one / all, and buying the add-on a
 * message offers (PurchaseVas). The messages come from data.json ("notifications", for one number
 * or "all"); read and archived states are kept in memory, so the unread count (DashboardApi) follows
 * them. Not the real backend.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stubserver.Router.Access.USER;
import static stubserver.Store.arr;
import static stubserver.Store.bool;
import static stubserver.Store.integer;
import static stubserver.Store.obj;
import static stubserver.Store.str;

final class NotificationApi {
    private NotificationApi() {
    }

    static final String GATEWAY = LoginApi.GATEWAY + "notification/";

    static void register(Router r) {
        r.add("GET", GATEWAY + "GetMessageHistories", USER, NotificationApi::messageHistories);
        r.add("GET", GATEWAY + "MessageHistories/NotificationId/{NotificationId}", USER, NotificationApi::byNotificationId);
        r.add("GET", GATEWAY + "MessageHistories/NotificationHistoryId/{NotificationId}", USER, NotificationApi::byHistoryId);
        r.add("PUT", GATEWAY + "UpdateIsReadStatus/{NotificationId}", USER, NotificationApi::updateIsRead);
        r.add("POST", GATEWAY + "archievemessage/{NotificationId}", USER, NotificationApi::archive);
        r.add("POST", GATEWAY + "archieveallmessage", USER, NotificationApi::archiveAll);
        r.add("POST", GATEWAY + "PurchaseVas/{ProductVasId}", USER, NotificationApi::purchaseVas);
    }

    private static Store s() {
        return StubServer.current();
    }

    static boolean forAll(JsonObject n) {
        return "all".equals(str(n, "mobile", "all"));
    }

    static boolean visibleTo(JsonObject n, String mobile) {
        return forAll(n) || mobile.equals(Store.canonicalMobile(str(n, "mobile")));
    }

    /** The per-account history id: the message id, or for a message to all, one id for each account. */
    static int historyId(JsonObject n, JsonObject account) {
        if (!forAll(n)) return integer(n, "id", 0);
        int index = 0;
        JsonArray accounts = s().arr("accounts");
        for (int i = 0; i < accounts.size(); i++) if (accounts.get(i).getAsJsonObject() == account) index = i + 1;
        return integer(n, "id", 0) * 1000 + index;
    }

    static boolean flag(JsonObject n, String mobile, String own, String list) {
        return forAll(n) ? DashboardApi.listed(arr(n, list), mobile) : bool(n, own);
    }

    static void setFlag(JsonObject n, String mobile, String own, String list) {
        if (!forAll(n)) {
            n.addProperty(own, true);
        } else if (!DashboardApi.listed(arr(n, list), mobile)) {
            Store.list(n, list).add(mobile);
        }
    }

    /** 1 English, 2 Malay, 3 Chinese (LanguageService.getUsedLanguageId); else the Accept-Language. */
    static String language(Call c) {
        String p = c.q("preferredLanguage");
        if ("2".equals(p)) return "ms";
        if ("3".equals(p)) return "zh";
        if ("1".equals(p)) return "en";
        return c.language();
    }

    static String text(JsonObject n, String name, String lang) {
        JsonElement e = n.get(name);
        if (e == null || e.isJsonNull()) return null;
        return e.isJsonObject() ? LoginApi.localized(e.getAsJsonObject(), lang) : e.getAsString();
    }

    /** NotificationResult{NotificationId, DtSent, IsRead, NotificationHistoryId, IsLegacy, NotificationDetails}. */
    static JsonObject result(JsonObject n, JsonObject account, String lang) {
        String mobile = s().mobileOf(account);
        int type = integer(n, "actionType", 1);
        JsonObject d = new JsonObject();
        d.addProperty("NotificationID", str(n, "notificationId"));
        d.addProperty("NotificationTitle", text(n, "title", lang));
        d.addProperty("NotificationBody", text(n, "message", lang));
        d.addProperty("ActionType", type);
        d.addProperty("ActionTypeName", type == 1 ? "Announcement" : type == 2 ? "PurchaseVas" : type == 3 ? "DeepLink" : type == 4 ? "VirtualCreditCard" : "None");
        d.addProperty("ProductID", str(n, "productId"));
        JsonObject content = obj(n, "content");
        for (String k : new String[]{"ContentTitle", "ContentHtml", "ContentImage", "ButtonActionTitle", "ButtonActionMessageBody",
                "ButtonActionPositiveButton", "ButtonActionNegativeButton", "ButtonActionSuccessMessage", "ButtonLabel"}) {
            d.addProperty(k, str(content, k));
        }
        if (!content.has("ContentTitle")) d.addProperty("ContentTitle", text(n, "title", lang));
        if (!content.has("ContentHtml")) d.addProperty("ContentHtml", "<p>" + Routes.escape(text(n, "message", lang) == null ? "" : text(n, "message", lang)) + "</p>");
        d.addProperty("CreatedDate", str(n, "date"));
        d.addProperty("PlanType", 0);
        JsonObject r = new JsonObject();
        r.addProperty("NotificationId", str(n, "notificationId"));
        r.addProperty("DtSent", str(n, "date"));
        r.addProperty("IsRead", flag(n, mobile, "isRead", "readBy"));
        r.addProperty("NotificationHistoryId", historyId(n, account));
        r.addProperty("IsLegacy", false);
        r.add("legacyMessageId", null);
        r.add("NotificationDetails", d);
        return r;
    }

    /** The account's messages that are not archived, newest first. */
    static List<JsonObject> inbox(JsonObject account) {
        String mobile = s().mobileOf(account);
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s().arr("notifications")) {
            JsonObject n = e.getAsJsonObject();
            if (visibleTo(n, mobile) && !flag(n, mobile, "isArchived", "archivedBy")) list.add(n);
        }
        list.sort(Comparator.comparing((JsonObject n) -> str(n, "date", "")).reversed());
        return list;
    }

    static int header(Call c, String name, int fallback) {
        try {
            String v = c.header(name);
            return v == null ? fallback : Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** NotificationList{Records, OldCount, CurrentPage, TotalPage, LegacyRecords} of the page the headers ask for. */
    static Reply messageHistories(Call c) {
        int page = Math.max(1, header(c, "CurrentPage", 1));
        int size = Math.max(1, header(c, "PageSize", 10));
        List<JsonObject> all = inbox(c.account);
        String lang = language(c);
        JsonArray records = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) records.add(result(all.get(i), c.account, lang));
        LocalDateTime monthAgo = LocalDateTime.now().minusDays(30);
        int old = 0;
        for (JsonObject n : all) if (LocalDateTime.parse(str(n, "date")).isBefore(monthAgo)) old++;
        JsonObject r = new JsonObject();
        r.add("Records", records);
        r.addProperty("OldCount", old);
        r.addProperty("CurrentPage", page);
        r.addProperty("TotalPage", (all.size() + size - 1) / size);
        r.add("LegacyRecords", new JsonArray());
        return Reply.ok(r);
    }

    static JsonObject byHistory(JsonObject account, String id) {
        String mobile = s().mobileOf(account);
        for (JsonElement e : s().arr("notifications")) {
            JsonObject n = e.getAsJsonObject();
            if (visibleTo(n, mobile) && String.valueOf(historyId(n, account)).equals(id)) return n;
        }
        return null;
    }

    static Reply byNotificationId(Call c) {
        String id = c.p("NotificationId");
        String mobile = s().mobileOf(c.account);
        for (JsonElement e : s().arr("notifications")) {
            JsonObject n = e.getAsJsonObject();
            if (visibleTo(n, mobile) && id != null && id.equalsIgnoreCase(str(n, "notificationId"))) {
                return Reply.ok(result(n, c.account, language(c)));
            }
        }
        return Reply.fail("Message " + id + " was not found.");
    }

    static Reply byHistoryId(Call c) {
        JsonObject n = byHistory(c.account, c.p("NotificationId"));
        if (n == null) return Reply.fail("Message " + c.p("NotificationId") + " was not found.");
        return Reply.ok(result(n, c.account, language(c)));
    }

    static Reply updateIsRead(Call c) {
        JsonObject n = byHistory(c.account, c.p("NotificationId"));
        if (n == null) return Reply.fail("Message " + c.p("NotificationId") + " was not found.");
        setFlag(n, s().mobileOf(c.account), "isRead", "readBy");
        return Reply.ok("Marked as read.", true);
    }

    static Reply archive(Call c) {
        JsonObject n = byHistory(c.account, c.p("NotificationId"));
        if (n == null) return Reply.fail("Message " + c.p("NotificationId") + " was not found.");
        setFlag(n, s().mobileOf(c.account), "isArchived", "archivedBy");
        return Reply.ok("Message archived.", true);
    }

    static Reply archiveAll(Call c) {
        List<JsonObject> all = inbox(c.account);
        for (JsonObject n : all) setFlag(n, s().mobileOf(c.account), "isArchived", "archivedBy");
        return Reply.ok(all.size() + " message(s) archived.", true);
    }

    /**
     * ProductVasId = "CODE" or "CODE.ITEM": buys that add-on item (without an item: the product's
     * one-off item, else its first); Result true when bought.
     */
    static Reply purchaseVas(Call c) {
        String id = c.p("ProductVasId");
        String code = id, item = null;
        if (id != null && id.contains(".")) {
            code = id.substring(0, id.indexOf('.'));
            item = id.substring(id.indexOf('.') + 1);
        }
        JsonObject product = DashboardApi.product(code);
        if (product == null) return Reply.fail("Add-on " + id + " is not available.");
        if (item == null) {
            for (JsonElement e : arr(product, "items")) {
                if (item == null && "oneoff".equalsIgnoreCase(str(e.getAsJsonObject(), "type"))) item = str(e.getAsJsonObject(), "type");
            }
            if (item == null && !arr(product, "items").isEmpty()) item = str(arr(product, "items").get(0).getAsJsonObject(), "type");
        }
        String error = ServicesApi.subscribe(c.account, code, item);
        if (error != null) return Reply.fail(error);
        return Reply.ok("You have bought " + str(DashboardApi.item(product, item), "title") + ".", true);
    }
}
