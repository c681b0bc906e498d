/*
 * Stand-in for the app's own servers (part of stubserver.StubServer): the home services' calls -
 * add-on details and subscription (kept so that GetRedVasList shows it), data top-up options and
 * purchase, the online-mall token (a JWT signed with the data's key), the automotive list and its
 * pages, and the ad-hoc RedCard API (banners, cards, card details, income ranges, TAC sent by SMS,
 * application form checked against that TAC) with its featured list. The free-data activation is
 * answered by DashboardApi. Every answer is computed from data.json, the caller's account and the
 * in-memory state. Not the real backend; nothing is charged.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import static stubserver.Router.Access.OPEN;
import static stubserver.Router.Access.USER;
import static stubserver.Store.arr;
import static stubserver.Store.canonicalMobile;
import static stubserver.Store.integer;
import static stubserver.Store.money;
import static stubserver.Store.num;
import static stubserver.Store.obj;
import static stubserver.Store.str;

final class ServicesApi {
    private ServicesApi() {
    }

    static final String V1 = LoginApi.V1;
    static final String ADHOC = "adhoc/api/";
    static final String TAC_CARD = "card application";

    static void register(Router r) {
        r.add("GET", V1 + "RedVAS/GetRedVasDetails", USER, ServicesApi::redVasDetails);
        r.add("GET", V1 + "RedVAS/Subscribe", USER, ServicesApi::redVasSubscribe);
        r.add("POST", V1 + "Selfcare/GetDataOptionList", USER, ServicesApi::dataOptionList);
        r.add("POST", V1 + "Selfcare/PurchaseData", USER, ServicesApi::purchaseData);
        r.add("GET", V1 + "Selfcare/GenerateRedMallJwtToken", USER, ServicesApi::redMallToken);
        r.add("GET", V1 + "Selfcare/AutomotiveServiceList", USER, ServicesApi::automotiveList);
        r.add("GET", "web/automotive/{id}", OPEN, ServicesApi::automotivePage);
        r.add("GET", ADHOC + "RedCard/GetBanners", USER, ServicesApi::redCardBanners);
        r.add("GET", ADHOC + "RedCard/GetCards", USER, ServicesApi::redCardList);
        r.add("GET", ADHOC + "RedCard/GetCardDetails", USER, ServicesApi::redCardDetails);
        r.add("GET", ADHOC + "RedCard/GetIncomeRanges", USER, ServicesApi::incomeRanges);
        r.add("POST", ADHOC + "RedCard/GenerateTAC", USER, ServicesApi::redCardTac);
        r.add("POST", ADHOC + "RedCard/SubmitForm", USER, ServicesApi::redCardSubmit);
        r.add("GET", ADHOC + "Featured/GetFeaturedList", USER, ServicesApi::featuredList);
    }

    private static Store s() {
        return StubServer.current();
    }

    // ----- add-ons -----

    /**
     * Subscribes the account to an add-on item. Returns null when done, else why not: the line
     * must be active, the item known and not held already (data top-ups can be bought again), and
     * its price must fit in the credit left. The price is added to the credit used.
     */
    static String subscribe(JsonObject a, String code, String itemType) {
        JsonObject product = DashboardApi.product(code);
        if (product == null) return "Add-on " + code + " is not available.";
        JsonObject item = DashboardApi.item(product, itemType);
        if (item == null) return "Add-on " + str(product, "name") + " has no option " + itemType + ".";
        if (integer(a, "statusId", 1) != 1) return "Add-ons can only be bought on an active line.";
        boolean topUp = num(item, "dataMB", 0) > 0;
        if (!topUp && DashboardApi.subscribed(a, code, itemType)) return "You already have " + str(item, "title") + ".";
        JsonObject usage = obj(a, "usage");
        double price = num(item, "price", 0);
        double used = num(usage, "creditUsed", 0);
        double limit = num(a, "creditLimit", 0);
        if (used + price > limit) {
            return str(item, "title") + " costs RM" + money(price) + " but only RM" + money(Math.max(0, limit - used))
                    + " of your credit limit is left.";
        }
        if (!a.has("usage")) a.add("usage", usage);
        usage.addProperty("creditUsed", BillingApi.round(used + price));
        JsonObject sub = new JsonObject();
        sub.addProperty("product", str(product, "code"));
        sub.addProperty("item", str(item, "type"));
        sub.addProperty("at", LocalDateTime.now().toString());
        sub.addProperty("price", price);
        Store.list(a, "subscriptions").add(sub);
        return null;
    }

    /** ?Code=: the add-on as RedProduct, with this account's subscription states. */
    static Reply redVasDetails(Call c) {
        JsonObject p = DashboardApi.product(c.q("Code"));
        if (p == null) return Reply.fail("Add-on " + c.q("Code") + " is not available.");
        return Reply.ok(DashboardApi.productView(c.account, p));
    }

    /** ?Code=&ItemType=: subscribes; GetRedVasList shows it from then on. */
    static Reply redVasSubscribe(Call c) {
        String code = c.q("Code"), type = c.q("ItemType");
        String error = subscribe(c.account, code, type);
        if (error != null) return Reply.fail(error);
        JsonObject item = DashboardApi.item(DashboardApi.product(code), type);
        return Reply.ok("You have subscribed to " + str(item, "title") + ".", true);
    }

    static JsonObject dataProduct() {
        for (JsonElement e : s().arr("addOnProducts")) {
            JsonObject p = e.getAsJsonObject();
            boolean data = !arr(p, "items").isEmpty();
            for (JsonElement i : arr(p, "items")) data &= num(i.getAsJsonObject(), "dataMB", 0) > 0;
            if (data) return p;
        }
        return null;
    }

    /** AddOns{Type, Description, OneOffDataBundleCharge}: the data top-ups on sale. */
    static Reply dataOptionList(Call c) {
        JsonArray out = new JsonArray();
        JsonObject p = dataProduct();
        for (JsonElement e : arr(p, "items")) {
            JsonObject it = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("Type", str(it, "type"));
            o.addProperty("Description", str(it, "title"));
            o.addProperty("OneOffDataBundleCharge", num(it, "price", 0));
            out.add(o);
        }
        return Reply.ok(out);
    }

    /** ?OptionID=: buys that data top-up; the data quota grows by its size. */
    static Reply purchaseData(Call c) {
        JsonObject p = dataProduct();
        if (p == null) return Reply.fail("Data top-ups are not available.");
        String option = c.q("OptionID");
        String error = subscribe(c.account, str(p, "code"), option);
        if (error != null) return Reply.fail(error);
        JsonObject it = DashboardApi.item(p, option);
        return Reply.ok(str(it, "title") + " has been added. You now have "
                + DashboardApi.size(DashboardApi.dataQuotaMb(c.account)) + " of data this month.", true);
    }

    // ----- online mall, automotive -----

    /** RedMallToken{redMallJwtToken}: an HS256 JWT naming the caller, valid for redMall.validMinutes. */
    static Reply redMallToken(Call c) throws Exception {
        JsonObject cfg = s().obj("redMall");
        JsonObject profile = s().profile(c.account);
        long now = Instant.now().getEpochSecond();
        JsonObject header = new JsonObject();
        header.addProperty("alg", "HS256");
        header.addProperty("typ", "JWT");
        JsonObject claims = new JsonObject();
        claims.addProperty("iss", str(cfg, "issuer", "stubserver"));
        claims.addProperty("sub", str(profile, "CallerID"));
        claims.addProperty("name", str(profile, "Name"));
        claims.addProperty("email", str(profile, "Email"));
        claims.addProperty("iat", now);
        claims.addProperty("exp", now + 60L * integer(cfg, "validMinutes", 10));
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String unsigned = b64.encodeToString(header.toString().getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8));
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(str(cfg, "jwtSecret", "").getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        String jwt = unsigned + "." + b64.encodeToString(mac.doFinal(unsigned.getBytes(StandardCharsets.UTF_8)));
        JsonObject r = new JsonObject();
        r.addProperty("redMallJwtToken", jwt);
        return Reply.ok(r);
    }

    /** AutomativeDetails{title, listing:[{id, productName, imageUrl, redirectLink}]}. */
    static Reply automotiveList(Call c) {
        JsonObject cfg = s().obj("automotive");
        JsonArray list = new JsonArray();
        for (JsonElement e : arr(cfg, "listing")) {
            JsonObject x = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("id", str(x, "id"));
            o.addProperty("productName", str(x, "productName"));
            o.addProperty("imageUrl", StubServer.BASE_URL + "web/img/auto-" + str(x, "id") + ".png");
            o.addProperty("redirectLink", StubServer.BASE_URL + "web/automotive/" + str(x, "id"));
            list.add(o);
        }
        JsonObject r = new JsonObject();
        r.addProperty("title", str(cfg, "title"));
        r.add("listing", list);
        return Reply.ok(r);
    }

    static Reply automotivePage(Call c) {
        for (JsonElement e : arr(s().obj("automotive"), "listing")) {
            JsonObject x = e.getAsJsonObject();
            if (!c.p("id").equals(str(x, "id"))) continue;
            return Reply.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + Routes.escape(str(x, "productName", ""))
                    + "</title></head><body><h1>" + Routes.escape(str(x, "productName", "")) + "</h1><p>"
                    + Routes.escape(str(x, "description", "")) + "</p></body></html>");
        }
        return Reply.http(404, "No such automotive service: " + c.p("id"));
    }

    // ----- RedCard (ad-hoc API) -----

    static JsonObject banner(JsonObject b) {
        JsonObject o = new JsonObject();
        o.addProperty("bannerUrl", StubServer.BASE_URL + "web/img/" + str(b, "image") + ".png");
        o.addProperty("path", str(b, "path"));
        o.addProperty("value", str(b, "value", ""));
        return o;
    }

    static Reply redCardBanners(Call c) {
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(s().obj("redCard"), "banners")) out.add(banner(e.getAsJsonObject()));
        return Reply.ok(out);
    }

    static JsonObject card(int id) {
        for (JsonElement e : arr(s().obj("redCard"), "cards")) {
            if (integer(e.getAsJsonObject(), "CardID", -1) == id) return e.getAsJsonObject();
        }
        return null;
    }

    static JsonObject cardView(JsonObject card, boolean details) {
        JsonObject o = card.deepCopy();
        o.addProperty("CardImageUrl", StubServer.BASE_URL + "web/img/redcard-" + integer(card, "CardID", 0) + ".png");
        if (!details) o.remove("CardDetailContent");
        return o;
    }

    /** RedCard{CardID, CardName, CardImageUrl, Orientation, BankID} of every card on offer. */
    static Reply redCardList(Call c) {
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(s().obj("redCard"), "cards")) out.add(cardView(e.getAsJsonObject(), false));
        return Reply.ok(out);
    }

    static int intParam(Call c, String name) {
        try {
            return Integer.parseInt(c.q(name) == null ? "" : c.q(name).trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** ?CardID=: the card with its CardDetailContent lines. */
    static Reply redCardDetails(Call c) {
        JsonObject card = card(intParam(c, "CardID"));
        if (card == null) return Reply.fail("Card " + c.q("CardID") + " was not found.");
        return Reply.ok(cardView(card, true));
    }

    /** ?BankID=: IncomeRange{IncomeRangeID, IncomeRangeName} that bank accepts. */
    static Reply incomeRanges(Call c) {
        int bank = intParam(c, "BankID");
        JsonObject ranges = obj(s().obj("redCard"), "incomeRanges");
        if (!ranges.has(String.valueOf(bank))) return Reply.fail("Bank " + c.q("BankID") + " was not found.");
        return Reply.ok(arr(ranges, String.valueOf(bank)).deepCopy());
    }

    /** ApplicationForm{ContactNumber, TransactionID}: sends a TAC to that number; Result {UniqueCode} = its prefix. */
    static Reply redCardTac(Call c) throws Router.BadInput {
        JsonObject form = c.json();
        if (form == null) throw new Router.BadInput("An ApplicationForm JSON body is required.");
        String number = canonicalMobile(str(form, "ContactNumber"));
        if (number.length() < 10 || number.length() > 13) return Reply.fail("Please enter a valid mobile number.");
        String tx = str(form, "TransactionID");
        if (tx == null || tx.isEmpty()) return Reply.fail("TransactionID is required.");
        JsonObject tac = s().issueTac(number, tx, TAC_CARD);
        JsonObject r = new JsonObject();
        r.addProperty("UniqueCode", str(tac, "prefix"));
        return Reply.ok("A TAC has been sent by SMS to " + number + ".", r);
    }

    /** The whole ApplicationForm with TACCode: checked (card, income range of its bank, TAC) and stored. */
    static Reply redCardSubmit(Call c) throws Router.BadInput {
        JsonObject form = c.json();
        if (form == null) throw new Router.BadInput("An ApplicationForm JSON body is required.");
        for (String k : new String[]{"Name", "NRICPassport", "ContactNumber", "Email"}) {
            if (str(form, k) == null || str(form, k).trim().isEmpty()) return Reply.fail(k + " is required.");
        }
        if (!str(form, "Email").trim().matches("[^@\\s]+@[^@\\s]+\\.[A-Za-z]{2,}")) return Reply.fail("Please enter a valid email address.");
        JsonObject card = card(integer(form, "CardID", -1));
        if (card == null) return Reply.fail("Please choose a card.");
        boolean rangeOk = false;
        for (JsonElement e : arr(obj(s().obj("redCard"), "incomeRanges"), String.valueOf(integer(card, "BankID", -1)))) {
            rangeOk |= integer(e.getAsJsonObject(), "IncomeRangeID", -2) == integer(form, "IncomeRangeID", -1);
        }
        if (!rangeOk) return Reply.fail("Please choose your income range.");
        String number = canonicalMobile(str(form, "ContactNumber"));
        String tx = str(form, "TransactionID");
        String error = s().checkTac(number, tx, TAC_CARD, str(form, "TACCode"));
        if (error != null) return Reply.fail(error);
        s().useTac(tx);
        JsonObject app = form.deepCopy();
        app.remove("TACCode");
        String id = "APP" + s().next("application");
        app.addProperty("ApplicationID", id);
        app.addProperty("submittedBy", s().mobileOf(c.account));
        app.addProperty("submittedAt", LocalDateTime.now().toString());
        Store.list(s().data, "redCardApplications").add(app);
        return Reply.ok("Thank you, " + str(form, "Name").trim() + ". Your application " + id + " for the "
                + str(card, "CardName") + " has been sent to the bank.", id);
    }

    /** {Version, FeatureImages:[Banner]}: the featured banners running today. */
    static Reply featuredList(Call c) {
        JsonObject f = s().obj("featured");
        JsonArray images = new JsonArray();
        LocalDate today = LocalDate.now();
        for (JsonElement e : arr(f, "banners")) {
            if (DashboardApi.activeOn(e.getAsJsonObject(), today)) images.add(banner(e.getAsJsonObject()));
        }
        JsonObject r = new JsonObject();
        r.addProperty("Version", integer(f, "version", 0));
        r.add("FeatureImages", images);
        return Reply.ok(r);
    }
}
