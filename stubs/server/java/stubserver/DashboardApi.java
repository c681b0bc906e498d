/*
 * Stand-in for the app's own servers (part of stubserver.StubServer): the dashboard's calls -
 * internet balance, featured banners, the dynamic splash, the service grid, promotions, plan usage
 * and add-ons (RedVAS list), the free-data campaign, rewards, credit-limit boost and the unread
 * count. Every answer is computed from data.json, the caller's account and the in-memory state.
 * Not the real backend.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import static stubserver.Router.Access.USER;
import static stubserver.Store.arr;
import static stubserver.Store.bool;
import static stubserver.Store.integer;
import static stubserver.Store.money;
import static stubserver.Store.num;
import static stubserver.Store.obj;
import static stubserver.Store.str;

final class DashboardApi {
    private DashboardApi() {
    }

    static final String V1 = LoginApi.V1;
    static final String GATEWAY = LoginApi.GATEWAY;

    static void register(Router r) {
        r.add("GET", V1 + "selfcare/GetTotalInternetBalance", USER, DashboardApi::totalInternetBalance);
        r.add("GET", GATEWAY + "Feature/FeatureInfo", USER, DashboardApi::featureInfo);
        r.add("GET", V1 + "Selfcare/DynamicSplashScreen", USER, DashboardApi::dynamicSplashScreen);
        r.add("GET", V1 + "Selfcare/MainServiceListV2", USER, DashboardApi::mainServiceList);
        r.add("POST", V1 + "Promotion/GetPromotions", USER, DashboardApi::promotions);
        r.add("GET", V1 + "RedVAS/GetRedVasList", USER, DashboardApi::redVasList);
        r.add("GET", V1 + "FreeData/CovidFreeDataAvailable", USER, DashboardApi::freeDataAvailable);
        r.add("GET", V1 + "FreeData/CovidGetActivationDate", USER, DashboardApi::freeDataActivationDate);
        r.add("GET", V1 + "FreeData/CovidFreeDataActivate", USER, DashboardApi::freeDataActivate);
        r.add("GET", V1 + "Rewards/GetAllRewards", USER, DashboardApi::allRewards);
        r.add("POST", V1 + "Selfcare/ActionIncreaseCreditLimit", USER, DashboardApi::increaseCreditLimit);
        r.add("GET", GATEWAY + "notification/unreadnotifications", USER, DashboardApi::unreadCount);
    }

    private static Store s() {
        return StubServer.current();
    }

    static boolean activeOn(JsonObject o, LocalDate day) {
        LocalDate start = LocalDate.parse(str(o, "startDate", "1970-01-01"));
        LocalDate end = LocalDate.parse(str(o, "endDate", "9999-12-31"));
        return !day.isBefore(start) && !day.isAfter(end);
    }

    /** "20480" MB -> "20GB", "1536" -> "1.5GB", "512" -> "512MB". */
    static String size(double mb) {
        if (mb < 1024) return String.format(Locale.ENGLISH, "%.0fMB", mb);
        double gb = mb / 1024.0;
        return gb == Math.rint(gb) ? String.format(Locale.ENGLISH, "%.0fGB", gb) : String.format(Locale.ENGLISH, "%.1fGB", gb);
    }

    // ----- add-ons the account holds -----

    /** The add-on with that code, or with that deep link name ("link"). */
    static JsonObject product(String code) {
        for (JsonElement e : s().arr("addOnProducts")) {
            JsonObject p = e.getAsJsonObject();
            if (code != null && (code.equalsIgnoreCase(str(p, "code")) || code.equalsIgnoreCase(str(p, "link")))) return p;
        }
        return null;
    }

    static JsonObject item(JsonObject product, String type) {
        for (JsonElement e : arr(product, "items")) {
            if (type != null && type.equalsIgnoreCase(str(e.getAsJsonObject(), "type"))) return e.getAsJsonObject();
        }
        return null;
    }

    static boolean subscribed(JsonObject account, String productCode, String itemType) {
        for (JsonElement e : arr(account, "subscriptions")) {
            JsonObject sub = e.getAsJsonObject();
            if (productCode.equalsIgnoreCase(str(sub, "product"))
                    && (itemType == null || itemType.equalsIgnoreCase(str(sub, "item")))) return true;
        }
        return false;
    }

    /** Data the subscribed add-ons add to the plan, in MB. */
    static double addOnDataMb(JsonObject account) {
        double mb = 0;
        for (JsonElement e : arr(account, "subscriptions")) {
            JsonObject sub = e.getAsJsonObject();
            JsonObject it = item(product(str(sub, "product")), str(sub, "item"));
            mb += num(it, "dataMB", 0);
        }
        return mb;
    }

    static double dataQuotaMb(JsonObject account) {
        return num(s().planOf(account), "dataQuotaMB", 0) + addOnDataMb(account);
    }

    // ----- calls -----

    static Reply totalInternetBalance(Call c) {
        double total = dataQuotaMb(c.account);
        double used = Math.min(num(obj(c.account, "usage"), "dataUsedMB", 0), total);
        int percent = total <= 0 ? 0 : (int) Math.round(used * 100.0 / total);
        JsonObject r = new JsonObject();
        r.addProperty("TotalDataUsage", size(used));
        r.addProperty("TotalAvailableDataSize", size(total - used));
        r.addProperty("DataPercentageUsed", percent);
        r.addProperty("UsageDescription", size(used) + " used of " + size(total));
        return Reply.ok(r);
    }

    /** Featured{version, featuredImages:[Banner{bannerUrl, path, value}]}. */
    static Reply featureInfo(Call c) {
        JsonObject f = s().obj("featured");
        JsonArray images = new JsonArray();
        LocalDate today = LocalDate.now();
        for (JsonElement e : arr(f, "banners")) {
            JsonObject b = e.getAsJsonObject();
            if (!activeOn(b, today)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("bannerUrl", StubServer.BASE_URL + "web/img/" + str(b, "image") + ".png");
            o.addProperty("path", str(b, "path"));
            o.addProperty("value", str(b, "value", ""));
            images.add(o);
        }
        JsonObject r = new JsonObject();
        r.addProperty("version", integer(f, "version", 0));
        r.add("featuredImages", images);
        return Reply.ok(r);
    }

    /** The splash whose dates hold today (the latest one starting), with the URL of its media on this server. */
    static Reply dynamicSplashScreen(Call c) {
        JsonObject pick = null;
        LocalDate today = LocalDate.now();
        for (JsonElement e : s().arr("splashScreens")) {
            JsonObject sp = e.getAsJsonObject();
            if (!activeOn(sp, today)) continue;
            if (pick == null || LocalDate.parse(str(sp, "startDate", "1970-01-01"))
                    .isAfter(LocalDate.parse(str(pick, "startDate", "1970-01-01")))) pick = sp;
        }
        if (pick == null) return Reply.ok("No splash screen is scheduled.", null);
        JsonObject r = new JsonObject();
        r.addProperty("id", str(pick, "id"));
        r.addProperty("format", str(pick, "format", "png"));
        r.addProperty("url", StubServer.BASE_URL + "web/splash/" + str(pick, "id") + "." + str(pick, "format", "png"));
        return Reply.ok(r);
    }

    /** Item{code, description, list}: the services offered to the account's plan. */
    static Reply mainServiceList(Call c) {
        String plan = str(c.account, "plan");
        JsonArray out = new JsonArray();
        for (JsonElement e : s().arr("services")) {
            JsonObject sv = serviceFor(e.getAsJsonObject(), plan);
            if (sv != null) out.add(sv);
        }
        return Reply.ok(out);
    }

    private static JsonObject serviceFor(JsonObject sv, String plan) {
        JsonArray plans = arr(sv, "plans");
        if (!plans.isEmpty()) {
            boolean ok = false;
            for (JsonElement p : plans) ok |= p.getAsString().equalsIgnoreCase(plan);
            if (!ok) return null;
        }
        JsonObject o = new JsonObject();
        o.addProperty("code", str(sv, "code"));
        o.addProperty("description", str(sv, "description"));
        if (sv.has("list")) {
            JsonArray sub = new JsonArray();
            for (JsonElement x : arr(sv, "list")) {
                JsonObject child = serviceFor(x.getAsJsonObject(), plan);
                if (child != null) sub.add(child);
            }
            o.add("list", sub);
        }
        return o;
    }

    /** Promotion{Results:[Offers]}: the running promotions, newest first. */
    static Reply promotions(Call c) {
        LocalDate today = LocalDate.now();
        List<JsonObject> running = new ArrayList<>();
        for (JsonElement e : s().arr("promotions")) {
            if (activeOn(e.getAsJsonObject(), today)) running.add(e.getAsJsonObject());
        }
        running.sort(Comparator.comparing((JsonObject p) -> LocalDate.parse(str(p, "startDate", "1970-01-01"))).reversed()
                .thenComparing(p -> integer(p, "id", 0)));
        JsonArray results = new JsonArray();
        for (JsonObject p : running) {
            JsonObject o = new JsonObject();
            int id = integer(p, "id", 0);
            o.addProperty("id", id);
            o.addProperty("postTitle", str(p, "title"));
            o.addProperty("postShortDesc", str(p, "shortDesc"));
            o.addProperty("postUrl", StubServer.BASE_URL + "web/promotions/" + id);
            o.addProperty("postCoverUrl", StubServer.BASE_URL + "web/img/promo-" + id + ".png");
            results.add(o);
        }
        JsonObject r = new JsonObject();
        r.add("Results", results);
        return Reply.ok(r);
    }

    /** RedVas{creditLimit: Usage, usages:[ProductUsage], redVAS:[RedProduct]} from the plan, usage and add-ons. */
    static Reply redVasList(Call c) {
        JsonObject a = c.account;
        JsonObject plan = s().planOf(a);
        JsonObject usage = obj(a, "usage");
        JsonObject profile = s().profile(a);

        double limit = num(a, "creditLimit", 0);
        double used = num(usage, "creditUsed", 0);
        int usedPct = limit <= 0 ? 0 : (int) Math.min(100, Math.round(used * 100.0 / limit));
        JsonObject credit = new JsonObject();
        credit.addProperty("AccountID", str(profile, "AccountID"));
        credit.addProperty("BillingAccountID", str(profile, "BillingAccountID"));
        credit.addProperty("CallerID", str(profile, "CallerID"));
        credit.addProperty("Status", str(profile, "Status"));
        credit.addProperty("DataOption", str(profile, "DataOption"));
        credit.addProperty("CurrentCreditLimit", limit);
        credit.addProperty("CurrentCreditUsage", used);
        credit.addProperty("CreditLimitBalance", Math.max(0, limit - used));
        credit.addProperty("CreditLimitPercentageUsed", String.valueOf(usedPct));
        credit.addProperty("CreditLimitPercentageRemain", String.valueOf(100 - usedPct));
        credit.addProperty("NextCreditLimit", nextCreditLimit(a));

        JsonArray usages = new JsonArray();
        double total = dataQuotaMb(a);
        double dataUsed = Math.min(num(usage, "dataUsedMB", 0), total);
        usages.add(productUsage("Internet", str(plan, "name") + " data", 0,
                total <= 0 ? 0 : (int) Math.round(dataUsed * 100.0 / total),
                size(dataUsed) + " / " + size(total), "Remaining", size(total - dataUsed)));
        int minutes = integer(plan, "callMinutes", 0);
        int callsUsed = integer(usage, "callMinutes", 0);
        if (minutes < 0) {
            usages.add(productUsage("Calls", "All networks", 1, 0, "Unlimited (" + callsUsed + " min used)", null, null));
        } else {
            usages.add(productUsage("Calls", "All networks", 0, minutes == 0 ? 0 : Math.min(100, callsUsed * 100 / minutes),
                    callsUsed + " / " + minutes + " min", "Remaining", Math.max(0, minutes - callsUsed) + " min"));
        }
        int sms = integer(plan, "sms", 0);
        int smsUsed = integer(usage, "sms", 0);
        usages.add(productUsage("SMS", "All networks", 0, sms == 0 ? 0 : Math.min(100, smsUsed * 100 / sms),
                smsUsed + " / " + sms, "Remaining", String.valueOf(Math.max(0, sms - smsUsed))));

        JsonArray products = new JsonArray();
        for (JsonElement e : s().arr("addOnProducts")) {
            products.add(productView(a, e.getAsJsonObject()));
        }

        JsonObject r = new JsonObject();
        r.add("creditLimit", credit);
        r.add("usages", usages);
        r.add("redVAS", products);
        return Reply.ok(r);
    }

    /** RedProduct{..., ProductItems:[RedProductItem]} of an add-on, with the account's subscriptions. */
    static JsonObject productView(JsonObject a, JsonObject p) {
        String code = str(p, "code");
        JsonObject o = new JsonObject();
        o.addProperty("ProductCode", code);
        o.addProperty("ProductName", str(p, "name"));
        o.addProperty("ProductDesc", str(p, "desc"));
        o.addProperty("ProductNote", str(p, "note"));
        o.addProperty("ProductButton", str(p, "button"));
        o.addProperty("WithTnc", str(p, "tnc") != null);
        o.addProperty("Tnc", str(p, "tnc"));
        o.addProperty("ProductSubscriptionStatus", subscribed(a, code, null) ? "Active" : "Inactive");
        JsonArray items = new JsonArray();
        for (JsonElement x : arr(p, "items")) {
            JsonObject it = x.getAsJsonObject();
            JsonObject io = new JsonObject();
            boolean on = subscribed(a, code, str(it, "type"));
            io.addProperty("ItemType", str(it, "type"));
            io.addProperty("ItemName", str(it, "name"));
            io.addProperty("ItemTitle", str(it, "title"));
            io.addProperty("ItemDesc", str(it, "desc"));
            io.addProperty("ItemNote", str(it, "note"));
            io.addProperty("ItemPrice", money(num(it, "price", 0)));
            io.addProperty("ItemButton", on ? "Subscribed" : "Subscribe");
            io.addProperty("ItemConfirmationMessage", "Subscribe to " + str(it, "title") + " for RM" + money(num(it, "price", 0)) + "?");
            io.addProperty("ItemSuccessMessage", "You have subscribed to " + str(it, "title") + ".");
            io.addProperty("ItemFailureMessage", "We could not subscribe you to " + str(it, "title") + ". Please try again.");
            io.addProperty("ItemSubscribedMessage", "You already have " + str(it, "title") + ".");
            io.addProperty("ItemSubscriptionStatus", on ? 1 : 0);
            items.add(io);
        }
        o.add("ProductItems", items);
        return o;
    }

    private static JsonObject productUsage(String title, String subTitle, int type, int percent, String value,
                                           String balanceLabel, String balanceValue) {
        JsonObject u = new JsonObject();
        u.addProperty("Title", title);
        u.addProperty("SubTitle", subTitle);
        u.addProperty("Desc", subTitle);
        u.addProperty("Type", type);
        u.addProperty("Percentage", percent);
        u.addProperty("UsageValue", value);
        u.addProperty("BalanceLabel", balanceLabel);
        u.addProperty("BalanceValue", balanceValue);
        return u;
    }

    /** The limit a boost would give: one step up, capped by the plan's maximum. */
    static double nextCreditLimit(JsonObject account) {
        JsonObject plan = s().planOf(account);
        double current = num(account, "creditLimit", 0);
        return Math.min(current + num(plan, "creditLimitStep", 0), Math.max(current, num(plan, "maxCreditLimit", current)));
    }

    /** Raises the limit one step when the line is active and below its plan's maximum. */
    static Reply increaseCreditLimit(Call c) {
        JsonObject a = c.account;
        if (integer(s().statusOf(a), "id", 1) != 1) {
            return Reply.fail("Your line is " + str(s().statusOf(a), "name", "not active").toLowerCase()
                    + ". The credit limit can only be increased on an active line.");
        }
        if (BillingApi.overdue(a) > 0) {
            return Reply.fail("Please pay your overdue amount of RM" + money(BillingApi.overdue(a))
                    + " before increasing your credit limit.");
        }
        double current = num(a, "creditLimit", 0);
        double next = nextCreditLimit(a);
        if (next <= current) {
            return Reply.fail("Your credit limit of RM" + money(current) + " is already the maximum for your plan.");
        }
        a.addProperty("creditLimit", next);
        return Reply.ok("Your credit limit has been increased from RM" + money(current) + " to RM" + money(next) + ".", money(next));
    }

    // ----- free-data campaign -----

    static boolean campaignAvailableTo(JsonObject account) {
        JsonObject f = s().obj("freeDataCampaign");
        if (f.size() == 0 || !activeOn(f, LocalDate.now())) return false;
        JsonArray plans = arr(f, "plans");
        if (plans.isEmpty()) return true;
        for (JsonElement p : plans) if (p.getAsString().equalsIgnoreCase(str(account, "plan"))) return true;
        return false;
    }

    static Reply freeDataAvailable(Call c) {
        JsonObject f = s().obj("freeDataCampaign");
        JsonObject r = new JsonObject();
        r.addProperty("IsAvailable", campaignAvailableTo(c.account));
        r.addProperty("CampaignName", str(f, "name"));
        r.addProperty("ProductName", str(f, "productName"));
        r.addProperty("ProductDesc", str(f, "productDesc"));
        r.addProperty("ProductPrice", str(f, "productPrice"));
        r.addProperty("ConfirmMessage", str(f, "confirmMessage"));
        r.addProperty("RedeemSuccessMessage", str(f, "redeemSuccessMessage"));
        return Reply.ok(r);
    }

    /** The date the account activated the campaign's free data, or null while it hasn't. */
    static Reply freeDataActivationDate(Call c) {
        String date = str(c.account, "freeDataActivatedOn");
        return Reply.ok(date == null ? "Not activated." : "Activated on " + date + ".", date);
    }

    static Reply freeDataActivate(Call c) {
        if (!campaignAvailableTo(c.account)) return Reply.fail("The free data campaign is not available for your line.");
        String date = str(c.account, "freeDataActivatedOn");
        if (date != null) return Reply.fail("You already activated the free data on " + date + ".");
        String today = LocalDate.now().toString();
        c.account.addProperty("freeDataActivatedOn", today);
        JsonObject f = s().obj("freeDataCampaign");
        return Reply.ok(str(f, "redeemSuccessMessage", "Free data activated."), today);
    }

    // ----- rewards and unread count -----

    /** The rewards offered to the account's plan, with IsRedeemed from the state and IsExpired from the dates. */
    static Reply allRewards(Call c) {
        LocalDate today = LocalDate.now();
        JsonArray out = new JsonArray();
        for (JsonElement e : s().arr("rewards")) {
            JsonObject rw = e.getAsJsonObject();
            if (today.isBefore(LocalDate.parse(str(rw, "startDate", "1970-01-01")))) continue;
            out.add(rewardView(c.account, rw, today));
        }
        return Reply.ok(out);
    }

    static JsonObject rewardView(JsonObject account, JsonObject rw, LocalDate today) {
        JsonObject o = new JsonObject();
        int id = integer(rw, "id", 0);
        o.addProperty("Id", id);
        for (String k : new String[]{"Title", "Description", "Tag", "CardTitle", "CardDescription", "CardAction", "ParamKey"}) {
            o.addProperty(k, str(rw, k));
        }
        o.addProperty("ImageUrl", StubServer.BASE_URL + "web/img/reward-" + id + ".png");
        o.addProperty("RedemptionType", integer(rw, "RedemptionType", 0));
        boolean redeemed = false;
        for (JsonElement x : arr(account, "redeemedRewards")) redeemed |= x.getAsInt() == id;
        o.addProperty("IsRedeemed", redeemed);
        o.addProperty("IsExpired", today.isAfter(LocalDate.parse(str(rw, "endDate", "9999-12-31"))));
        if (rw.has("RewardRedemptionInstruction")) o.add("RewardRedemptionInstruction", rw.get("RewardRedemptionInstruction").deepCopy());
        return o;
    }

    static boolean listed(JsonArray mobiles, String mobile) {
        for (JsonElement x : mobiles) if (mobile.equals(Store.canonicalMobile(x.getAsString()))) return true;
        return false;
    }

    /** UnreadCount{TotalUnread}: the account's notifications not read yet. */
    static Reply unreadCount(Call c) {
        String mobile = s().mobileOf(c.account);
        int unread = 0;
        for (JsonElement e : s().arr("notifications")) {
            JsonObject n = e.getAsJsonObject();
            String to = str(n, "mobile", "all");
            if (!"all".equals(to) && !mobile.equals(Store.canonicalMobile(to))) continue;
            if (!bool(n, "isRead") && !bool(n, "isArchived") && !listed(arr(n, "readBy"), mobile)
                    && !listed(arr(n, "archivedBy"), mobile)) unread++;
        }
        JsonObject r = new JsonObject();
        r.addProperty("TotalUnread", unread);
        return Reply.ok(r);
    }
}
