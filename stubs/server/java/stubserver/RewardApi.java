/*
 * Stand-in for the app's own servers (part of stubserver.StubServer): the rewards calls - the
 * voucher list by state (current, future, past, judged from the voucher dates against today and
 * whether it was used), one reward by id, and reward redemption (merchant QR user / pin checked,
 * redeemed or expired rewards refused, the redemption kept in memory). The referral content
 * (Authenticate/NewLineInfoV2) is answered by LoginApi. Not the real backend.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;

import static stubserver.Router.Access.USER;
import static stubserver.Store.integer;
import static stubserver.Store.str;

final class RewardApi {
    private RewardApi() {
    }

    static final String V1 = LoginApi.V1;

    static void register(Router r) {
        r.add("GET", V1 + "Voucher/GetVoucherList", USER, RewardApi::voucherList);
        r.add("GET", V1 + "Rewards/GetReward", USER, RewardApi::reward);
        r.add("POST", V1 + "Rewards/RedeemReward", USER, RewardApi::redeemReward);
    }

    private static Store s() {
        return StubServer.current();
    }

    /** ?Status=1 current / 2 future / 3 past (no Status: all): the account's vouchers of every kind. */
    static Reply voucherList(Call c) throws Router.BadInput {
        return Reply.ok(BillingApi.vouchers(c.account, BillingApi.statusParam(c), false));
    }

    static JsonObject findReward(String id) {
        for (JsonElement e : s().arr("rewards")) {
            if (id != null && id.trim().equals(str(e.getAsJsonObject(), "id"))) return e.getAsJsonObject();
        }
        return null;
    }

    /** ?RewardID=: the reward as model/Rewards.java reads it, IsRedeemed/IsExpired for this account. */
    static Reply reward(Call c) {
        JsonObject rw = findReward(c.q("RewardID"));
        LocalDate today = LocalDate.now();
        if (rw == null || today.isBefore(LocalDate.parse(str(rw, "startDate", "1970-01-01")))) {
            return Reply.fail("Reward " + c.q("RewardID") + " was not found.");
        }
        return Reply.ok(DashboardApi.rewardView(c.account, rw, today));
    }

    static boolean given(String v) {
        return v != null && !v.trim().isEmpty() && !v.trim().equalsIgnoreCase("null");
    }

    /**
     * ?UserID (the merchant user id read from the counter's QR code, for rewards redeemed by scan)
     * &RewardID&Pin (checked when sent): marks the reward redeemed for this account, once.
     */
    static Reply redeemReward(Call c) {
        JsonObject rw = findReward(c.q("RewardID"));
        LocalDate today = LocalDate.now();
        if (rw == null || today.isBefore(LocalDate.parse(str(rw, "startDate", "1970-01-01")))) {
            return Reply.fail("Reward " + c.q("RewardID") + " was not found.");
        }
        JsonObject view = DashboardApi.rewardView(c.account, rw, today);
        if (view.get("IsRedeemed").getAsBoolean()) return Reply.fail("You have already redeemed this reward.");
        if (view.get("IsExpired").getAsBoolean()) return Reply.fail("This reward has expired.");
        String userId = c.q("UserID");
        if (integer(rw, "RedemptionType", 0) == 1) {
            if (!given(userId) || !userId.trim().equalsIgnoreCase(str(rw, "merchantCode", ""))) {
                return Reply.fail("This QR code is not valid for this reward.");
            }
        }
        String pin = c.q("Pin");
        if (given(pin) && !pin.trim().equals(str(rw, "pin"))) return Reply.fail("The PIN is incorrect.");
        int id = integer(rw, "id", 0);
        Store.list(c.account, "redeemedRewards").add(id);
        JsonObject log = new JsonObject();
        log.addProperty("rewardId", id);
        log.addProperty("userId", given(userId) ? userId.trim() : null);
        log.addProperty("at", LocalDateTime.now().toString());
        Store.list(c.account, "redemptions").add(log);
        return Reply.ok(str(obj(rw), "ActionSuccessMessage", "Reward redeemed."), DashboardApi.rewardView(c.account, rw, today));
    }

    private static JsonObject obj(JsonObject rw) {
        return Store.obj(rw, "RewardRedemptionInstruction");
    }
}
