/*
 * Stand-in for the app's own servers (part of stubserver.StubServer): builds the route table, and
 * serves the few plain pages and pictures the answers point at (sign-up page, promotion pages,
 * banner, reward, plan, card, automotive and splash images) plus the stand-in's own control routes
 * under /stub/ (reset, SMS sent, and the test hooks StubServer offers). Not the real backend.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import javax.imageio.ImageIO;

import java.util.function.Supplier;

import static stubserver.Router.Access.OPEN;

final class Routes {
    private Routes() {
    }

    static Router build(Supplier<Store> store) {
        Router r = new Router(store);
        LoginApi.register(r);
        DashboardApi.register(r);
        BillingApi.register(r);
        ProfileApi.register(r);
        RewardApi.register(r);
        ServicesApi.register(r);
        NotificationApi.register(r);
        SupportApi.register(r);
        AgentApi.register(r);
        LegacyApi.register(r);
        r.add("GET", "", OPEN, Routes::index);
        r.add("GET", "web/registration", OPEN, Routes::registration);
        r.add("GET", "web/img/{file}", OPEN, Routes::image);
        r.add("GET", "web/splash/{file}", OPEN, Routes::splashMedia);
        r.add("GET", "web/promotions/{id}", OPEN, Routes::promotionPage);
        r.add("GET", "stub/ping", OPEN, c -> Reply.ok("stubserver", StubServer.BASE_URL));
        r.add("GET", "stub/sms", OPEN, Routes::sms);
        r.add("POST", "stub/reset", OPEN, c -> {
            StubServer.reset();
            return Reply.ok("Data reloaded from " + StubServer.DATA_FILE + ".", null);
        });
        // test hooks (a test's own calls, as StubServer's methods make them over HTTP)
        r.add("POST", "stub/molpay", OPEN, c -> Reply.ok(BillingApi.gatewayResult(c.q("orderId"), c.q("status"), c.q("cardNo")), null));
        r.add("POST", "stub/agent/{action}", OPEN, Routes::agentHook);
        r.add("GET", "stub/pubnub", OPEN, Routes::pubnubMessages);
        r.add("GET", "stub/pubnub/client", OPEN, c -> {
            JsonElement e = PubSub.clients().get(c.q("uuid") == null ? "" : c.q("uuid"));
            return e == null ? Reply.fail("Unknown uuid " + c.q("uuid")) : Reply.ok(e);
        });
        r.add("GET", "stub/account", OPEN, c -> {
            JsonObject a = StubServer.current().account(c.q("mobile"));
            return a == null ? Reply.fail("No account " + c.q("mobile")) : Reply.ok(a.deepCopy());
        });
        r.add("GET", "stub/data", OPEN, c -> {
            JsonElement e = StubServer.current().data.get(c.q("name") == null ? "" : c.q("name"));
            return e == null ? Reply.fail("No data item " + c.q("name")) : Reply.ok(e.deepCopy());
        });
        return r;
    }

    static Reply index(Call c) {
        return Reply.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Stand-in backend</title></head>"
                + "<body><h1>Stand-in backend</h1><p>This machine's replacement of the app's servers "
                + "(not the real service).</p></body></html>");
    }

    /** The new-line sign-up page the UrlTemplate points at; it shows what the link carried. */
    static Reply registration(Call c) {
        String code = c.q("referralCode");
        String medium = c.q("utm_medium");
        JsonObject referrer = null;
        if (code != null && !code.isEmpty()) {
            for (var e : StubServer.current().arr("accounts")) {
                if (code.equals(Store.str(e.getAsJsonObject(), "referralCode"))) referrer = e.getAsJsonObject();
            }
        }
        StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>New line sign-up</title></head><body>");
        b.append("<h1>New line sign-up</h1>");
        if (referrer != null) {
            b.append("<p>Referred by ").append(escape(Store.str(Store.obj(referrer, "profile"), "Name", ""))).append("</p>");
        }
        b.append("<p>Channel: ").append(escape(medium == null ? "direct" : medium)).append("</p>");
        b.append("<p>(Sign-up page of the stand-in backend.)</p></body></html>");
        return Reply.html(b.toString());
    }

    /** POST /stub/agent/{accept|reject|timeout|complete|location|message}?requestId=&lat=&lng=&text= */
    static Reply agentHook(Call c) {
        Double lat = c.q("lat") == null ? null : Double.valueOf(c.q("lat"));
        Double lng = c.q("lng") == null ? null : Double.valueOf(c.q("lng"));
        return Reply.ok(AgentApi.agentAction(c.q("requestId"), c.p("action"), c.q("text"), lat, lng), null);
    }

    /** GET /stub/pubnub?channel=: the payloads published on that channel, oldest first. */
    static Reply pubnubMessages(Call c) {
        JsonArray out = new JsonArray();
        for (JsonElement e : PubSub.messages(c.q("channel") == null ? "" : c.q("channel"))) out.add(e);
        return Reply.ok(out);
    }

    /** GET /stub/sms?mobile=... : the texts the server has "sent" to that number. */
    static Reply sms(Call c) {
        String mobile = c.q("mobile");
        if (mobile == null) return Reply.fail("mobile is required.");
        JsonArray out = new JsonArray();
        for (String s : StubServer.smsTo(mobile)) out.add(s);
        return Reply.ok(out);
    }

    /**
     * The pictures the answers point at (banners, promotion covers, reward images, the referral
     * thumbnail): a plain PNG drawn here for each name the data knows, 404 for any other name.
     */
    static Reply image(Call c) throws IOException {
        String file = c.p("file");
        if (!file.endsWith(".png")) return Reply.http(404, "No such image: " + file);
        String name = file.substring(0, file.length() - 4);
        Store s = StubServer.current();
        boolean known = name.equals("referral");
        for (JsonElement e : Store.arr(s.obj("featured"), "banners")) known |= name.equals(Store.str(e.getAsJsonObject(), "image"));
        for (JsonElement e : s.arr("promotions")) known |= name.equals("promo-" + Store.str(e.getAsJsonObject(), "id"));
        for (JsonElement e : s.arr("rewards")) known |= name.equals("reward-" + Store.str(e.getAsJsonObject(), "id"));
        for (JsonElement e : s.arr("plans")) known |= name.equals("plan-" + Store.str(e.getAsJsonObject(), "code"));
        for (JsonElement e : Store.arr(s.obj("automotive"), "listing")) known |= name.equals("auto-" + Store.str(e.getAsJsonObject(), "id"));
        for (JsonElement e : Store.arr(s.obj("redCard"), "cards")) known |= name.equals("redcard-" + Store.str(e.getAsJsonObject(), "CardID"));
        for (JsonElement e : Store.arr(s.obj("redCard"), "banners")) known |= name.equals(Store.str(e.getAsJsonObject(), "image"));
        if (!known) return Reply.http(404, "No such image: " + file);
        return Reply.raw(200, "image/png", png(600, 300, 0xFF000000 | (name.hashCode() & 0xFFFFFF)));
    }

    /** The media of a dynamic splash: a PNG of the splash's size and colour. */
    static Reply splashMedia(Call c) throws IOException {
        String file = c.p("file");
        for (JsonElement e : StubServer.current().arr("splashScreens")) {
            JsonObject sp = e.getAsJsonObject();
            String expected = Store.str(sp, "id") + "." + Store.str(sp, "format", "png");
            if (!expected.equals(file)) continue;
            if (!"png".equalsIgnoreCase(Store.str(sp, "format", "png"))) break;
            int color = Integer.parseInt(Store.str(sp, "color", "#FFFFFF").substring(1), 16);
            return Reply.raw(200, "image/png", png(Store.integer(sp, "width", 360), Store.integer(sp, "height", 640), 0xFF000000 | color));
        }
        return Reply.http(404, "No such splash media: " + file);
    }

    static byte[] png(int width, int height, int argb) throws IOException {
        BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        int stripe = (argb & 0xFF000000) | (~argb & 0xFFFFFF);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                img.setRGB(x, y, y > height * 2 / 5 && y < height * 3 / 5 ? stripe : argb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** The page a promotion's postUrl opens. */
    static Reply promotionPage(Call c) {
        for (JsonElement e : StubServer.current().arr("promotions")) {
            JsonObject p = e.getAsJsonObject();
            if (!c.p("id").equals(Store.str(p, "id"))) continue;
            return Reply.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(Store.str(p, "title", ""))
                    + "</title></head><body><h1>" + escape(Store.str(p, "title", "")) + "</h1><p>"
                    + escape(Store.str(p, "body", Store.str(p, "shortDesc", ""))) + "</p><p>Valid "
                    + escape(Store.str(p, "startDate", "")) + " to " + escape(Store.str(p, "endDate", "")) + ".</p></body></html>");
        }
        return Reply.http(404, "No such promotion: " + c.p("id"));
    }

    static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
