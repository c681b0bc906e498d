/*
 * Stand-in for the app's own servers (part of stubserver.StubServer): the profile and plan calls -
 * self-care TAC, change of email and password, roaming deposit status and activation, suspended
 * and barred lines and their unsuspension, change of plan (details, data options, TAC, request) and
 * the supplementary lines' usage. Every answer is computed from data.json, the caller's account and
 * the in-memory state (TACs are "sent" by SMS into StubServer.smsTo). Not the real backend.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static stubserver.Router.Access.USER;
import static stubserver.Store.arr;
import static stubserver.Store.bool;
import static stubserver.Store.canonicalMobile;
import static stubserver.Store.integer;
import static stubserver.Store.money;
import static stubserver.Store.num;
import static stubserver.Store.obj;
import static stubserver.Store.str;

final class ProfileApi {
    private ProfileApi() {
    }

    static final String V1 = LoginApi.V1;
    static final String TAC_EMAIL = "email change";
    static final String TAC_PASSWORD = "password change";
    static final String TAC_PLAN = "change of plan";

    static void register(Router r) {
        r.add("POST", V1 + "Selfcare/GenerateTAC", USER, ProfileApi::generateTac);
        r.add("POST", V1 + "Selfcare/ChangeEmail", USER, ProfileApi::changeEmail);
        r.add("POST", V1 + "Selfcare/ChangePassword", USER, ProfileApi::changePassword);
        r.add("POST", V1 + "Selfcare/CheckDepositStatus", USER, ProfileApi::checkDepositStatus);
        r.add("POST", V1 + "Selfcare/ActivateRoaming", USER, ProfileApi::activateRoaming);
        r.add("POST", V1 + "Selfcare/GetUnsuspensionUnbarList", USER, ProfileApi::unsuspensionUnbarList);
        r.add("GET", V1 + "Selfcare/LineUnsuspensionValidationV2", USER, ProfileApi::unsuspensionValidation);
        r.add("GET", V1 + "Selfcare/LineUnsuspensionV2", USER, ProfileApi::unsuspension);
        r.add("GET", V1 + "ChangePlan/GetPlanDetails", USER, ProfileApi::changePlanDetails);
        r.add("GET", V1 + "ChangePlan/GetDataOptions", USER, ProfileApi::fullDataOptions);
        r.add("POST", V1 + "ChangePlan/RequestTAC", USER, ProfileApi::cobpTac);
        r.add("POST", V1 + "ChangePlan/ChangePlanRequestV2", USER, ProfileApi::changePlanRequest);
        r.add("POST", V1 + "Selfcare/GetSupplementaryUsage", USER, ProfileApi::supplementaryUsage);
    }

    private static Store s() {
        return StubServer.current();
    }

    // ----- TAC, email, password -----

    /** ?TransactionID=&Type=1 (email) / 2 (password): sends a TAC by SMS; Result = the TAC's prefix. */
    static Reply generateTac(Call c) {
        String tx = c.q("TransactionID");
        if (tx == null || tx.trim().isEmpty()) return Reply.fail("TransactionID is required.");
        String type = c.q("Type") == null ? "" : c.q("Type").trim();
        String purpose = type.equals("1") ? TAC_EMAIL : type.equals("2") ? TAC_PASSWORD : null;
        if (purpose == null) return Reply.fail("Unknown TAC type: " + type);
        JsonObject tac = s().issueTac(s().mobileOf(c.account), tx, purpose);
        return Reply.ok("A TAC has been sent by SMS to " + s().mobileOf(c.account) + ".", str(tac, "prefix"));
    }

    /** ?NewEmail=&TransactionID=&TAC=: the TAC of type 1 must be right; the profile's email changes. */
    static Reply changeEmail(Call c) {
        String email = c.q("NewEmail") == null ? "" : c.q("NewEmail").trim();
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[A-Za-z]{2,}")) return Reply.fail("Please enter a valid email address.");
        if (email.equalsIgnoreCase(str(c.account, "email", ""))) return Reply.fail("This is already your email address.");
        String tx = c.q("TransactionID");
        String error = s().checkTac(s().mobileOf(c.account), tx, TAC_EMAIL, c.q("TAC"));
        if (error != null) return Reply.fail(error);
        s().useTac(tx);
        c.account.addProperty("email", email);
        return Reply.ok("Your email address has been changed to " + email + ".", null);
    }

    /**
     * ?Credentials=base64("current:new")&TransactionID=&TAC=: the TAC of type 2 and the current
     * password must be right; the new password replaces it, and every session of the number ends
     * (the next login needs the new password).
     */
    static Reply changePassword(Call c) {
        String decoded = LoginApi.decodeBase64(c.q("Credentials") == null ? "" : c.q("Credentials").trim());
        if (decoded == null || !decoded.contains(":")) return Reply.fail("Credentials are missing or invalid.");
        String tx = c.q("TransactionID");
        String mobile = s().mobileOf(c.account);
        String error = s().checkTac(mobile, tx, TAC_PASSWORD, c.q("TAC"));
        if (error != null) return Reply.fail(error);
        String current = str(c.account, "password", "");
        if (!decoded.startsWith(current + ":")) return Reply.fail("Your current password is incorrect.");
        String next = decoded.substring(current.length() + 1);
        if (next.length() < 6) return Reply.fail("The new password must have at least 6 characters.");
        if (next.equals(current)) return Reply.fail("The new password must be different from the current one.");
        s().useTac(tx);
        c.account.addProperty("password", next);
        c.account.addProperty("passwordChangedAt", LocalDateTime.now().toString());
        s().closeSessions(mobile);
        s().sendSms(mobile, "Your password was changed. If this wasn't you, call customer care.");
        return Reply.ok("Your password has been changed. Please log in again with your new password.", null);
    }

    // ----- roaming -----

    static boolean roamingFree(JsonObject account) {
        JsonObject plan = s().planOf(account);
        return bool(plan, "roamingDepositFree")
                || depositPaid(account) >= num(s().obj("rules"), "roamingDeposit", 300);
    }

    /**
     * The roaming deposits the payment gateway has confirmed: a deposit inserted under an order
     * (PaymentType 2) counts once the gateway answered "00" for that order, not before.
     */
    static double depositPaid(JsonObject account) {
        double paid = 0;
        for (JsonElement e : arr(account, "orders")) {
            JsonObject o = e.getAsJsonObject();
            if ("2".equals(str(o, "paymentType")) && "paid".equals(str(o, "status"))) paid += num(o, "amount", 0);
        }
        return paid;
    }

    /** Result true when roaming needs no (more) deposit: the plan waives it or the deposit is paid. */
    static Reply checkDepositStatus(Call c) {
        if (bool(obj(c.account, "profile"), "IsForeigner")) return Reply.fail("Roaming is not available for this line.");
        boolean free = roamingFree(c.account);
        return Reply.ok(free ? "No roaming deposit is needed." : "A roaming deposit of RM"
                + money(num(s().obj("rules"), "roamingDeposit", 300)) + " is needed.", free);
    }

    /** ?IsActive=true|false: turns roaming on (active line, deposit rule met) or off. */
    static Reply activateRoaming(Call c) {
        boolean on = "true".equalsIgnoreCase(c.q("IsActive"));
        JsonObject a = c.account;
        if (on) {
            if (bool(obj(a, "profile"), "IsForeigner")) return Reply.fail("Roaming is not available for this line.");
            if (integer(a, "statusId", 1) != 1) return Reply.fail("Roaming can only be activated on an active line.");
            if (bool(a, "roamingEnabled")) return Reply.fail("Roaming is already active.");
            if (!roamingFree(a)) {
                return Reply.fail("Please pay the roaming deposit of RM" + money(num(s().obj("rules"), "roamingDeposit", 300)) + " first.");
            }
            a.addProperty("roamingEnabled", true);
            return Reply.ok("Roaming has been activated.", true);
        }
        if (!bool(a, "roamingEnabled")) return Reply.fail("Roaming is not active.");
        a.addProperty("roamingEnabled", false);
        return Reply.ok("Roaming has been deactivated.", false);
    }

    // ----- suspended and barred lines -----

    /** The object that holds the line's statusId: the account for its own number, else the line entry. */
    static JsonObject line(JsonObject account, String callerId) {
        if (callerId == null || callerId.isEmpty() || callerId.equals("null")) return account;
        String m = canonicalMobile(callerId);
        if (m.equals(s().mobileOf(account))) return account;
        for (JsonElement e : arr(account, "lines")) {
            if (m.equals(canonicalMobile(str(e.getAsJsonObject(), "CallerID")))) return e.getAsJsonObject();
        }
        return null;
    }

    static String lineNumber(JsonObject account, JsonObject line) {
        return line == account ? s().mobileOf(account) : canonicalMobile(str(line, "CallerID"));
    }

    /** SuspendBarLine{CallerId, IsMaster, Type IS_SUSPENDED / IS_BARRED} for each such line of the account. */
    static Reply unsuspensionUnbarList(Call c) {
        JsonArray out = new JsonArray();
        List<JsonObject> lines = new ArrayList<>();
        lines.add(c.account);
        for (JsonElement e : arr(c.account, "lines")) lines.add(e.getAsJsonObject());
        for (JsonObject l : lines) {
            int st = integer(l, "statusId", 1);
            if (st != 2 && st != 3) continue;
            JsonObject o = new JsonObject();
            o.addProperty("CallerId", lineNumber(c.account, l));
            o.addProperty("IsMaster", l == c.account);
            o.addProperty("Type", st == 2 ? "IS_SUSPENDED" : "IS_BARRED");
            out.add(o);
        }
        return Reply.ok(out);
    }

    /** Null when the line can be unsuspended now; else the answer to give (fail, or Status 2 = pay first). */
    private static Reply unsuspensionCheck(JsonObject account, JsonObject line, String callerId) {
        if (line == null) return Reply.fail("Line " + callerId + " is not on your account.");
        if (integer(line, "statusId", 1) != 2) return Reply.fail("Line " + lineNumber(account, line) + " is not suspended.");
        double overdue = BillingApi.overdue(account);
        if (overdue > 0) {
            return Reply.status(2, "Please pay your overdue amount of RM" + money(overdue)
                    + " before the line " + lineNumber(account, line) + " can be unsuspended.", null);
        }
        return null;
    }

    /** ?callerId= (the own line when absent): Status 1 when it can be unsuspended, 2 when a payment is due first. */
    static Reply unsuspensionValidation(Call c) {
        JsonObject line = line(c.account, c.q("callerId"));
        Reply no = unsuspensionCheck(c.account, line, c.q("callerId"));
        if (no != null) return no;
        return Reply.ok("Line " + lineNumber(c.account, line) + " can be unsuspended.", null);
    }

    static Reply unsuspension(Call c) {
        JsonObject line = line(c.account, c.q("callerId"));
        Reply no = unsuspensionCheck(c.account, line, c.q("callerId"));
        if (no != null) return no;
        line.addProperty("statusId", 1);
        line.addProperty("unsuspendedAt", LocalDateTime.now().toString());
        return Reply.ok("Line " + lineNumber(c.account, line) + " has been unsuspended.", null);
    }

    // ----- change of plan -----

    static final DateTimeFormatter CONTRACT_DATE = DateTimeFormatter.ofPattern("dd/MM/yyyy hh:mm:ss a", Locale.ENGLISH);

    static LocalDate contractEnd(JsonObject account) {
        JsonObject ct = obj(account, "contract");
        if (str(ct, "startDate") == null) return null;
        return LocalDate.parse(str(ct, "startDate")).plusMonths(integer(ct, "months", 0));
    }

    static double penalty(JsonObject account) {
        LocalDate end = contractEnd(account);
        return end != null && LocalDate.now().isBefore(end) ? num(obj(account, "contract"), "penalty", 0) : 0;
    }

    /** Plan{CurrentPlan, contract dates, CurrentDataOption, PenaltyAmount, AvailableCOBPs:[BasePlan]}. */
    static Reply changePlanDetails(Call c) {
        JsonObject a = c.account;
        JsonObject current = s().planOf(a);
        JsonObject ct = obj(a, "contract");
        JsonObject r = new JsonObject();
        r.addProperty("CurrentPlan", str(current, "name"));
        r.addProperty("ContractStartDate", str(ct, "startDate") == null ? null : LocalDate.parse(str(ct, "startDate")).atStartOfDay().format(CONTRACT_DATE));
        LocalDate end = contractEnd(a);
        r.addProperty("ContractEndDate", end == null ? null : end.atStartOfDay().format(CONTRACT_DATE));
        r.addProperty("CurrentDataOption", str(a, "dataOption", str(current, "data")));
        double penalty = penalty(a);
        r.addProperty("PenaltyAmount", penalty);
        r.addProperty("ProcessingFee", 0);
        r.addProperty("TotalAmount", penalty);
        JsonArray plans = new JsonArray();
        for (JsonElement e : s().arr("plans")) {
            JsonObject p = e.getAsJsonObject();
            if (current != null && str(p, "code").equals(str(current, "code"))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("COBPID", integer(p, "packageId", 0));
            o.addProperty("COBPDescription", str(p, "name"));
            o.addProperty("PlanImage", StubServer.BASE_URL + "web/img/plan-" + str(p, "code") + ".png");
            o.addProperty("COBPProcessingFee", num(p, "processingFee", 0));
            o.add("COBPData", arr(p, "dataOptions").deepCopy());
            o.addProperty("COBPIsUpgrade", num(p, "monthlyFee", 0) > num(current, "monthlyFee", 0));
            o.addProperty("OneAppCobpNote", str(p, "note"));
            plans.add(o);
        }
        r.add("AvailableCOBPs", plans);
        return Reply.ok(r);
    }

    /** AddOns{Type, Description, OneOffDataBundleCharge} of every data option of every plan. */
    static Reply fullDataOptions(Call c) {
        return Reply.ok(s().arr("dataOptions").deepCopy());
    }

    /** ?TransactionID=: sends the change-of-plan TAC by SMS; Result = its prefix. */
    static Reply cobpTac(Call c) {
        String tx = c.q("TransactionID");
        if (tx == null || tx.trim().isEmpty()) return Reply.fail("TransactionID is required.");
        JsonObject tac = s().issueTac(s().mobileOf(c.account), tx, TAC_PLAN);
        return Reply.ok("A TAC has been sent by SMS to " + s().mobileOf(c.account) + ".", str(tac, "prefix"));
    }

    /**
     * ?PlanID (COBPID)&TransactionID&TAC: the line moves to that plan (and its first data option);
     * the processing fee, and the contract penalty unless it is an upgrade, go to the next bill.
     */
    static Reply changePlanRequest(Call c) {
        JsonObject a = c.account;
        int planId;
        try {
            planId = Integer.parseInt(c.q("PlanID") == null ? "" : c.q("PlanID").trim());
        } catch (NumberFormatException e) {
            return Reply.fail("Please choose a plan.");
        }
        JsonObject target = null;
        for (JsonElement e : s().arr("plans")) if (integer(e.getAsJsonObject(), "packageId", -1) == planId) target = e.getAsJsonObject();
        if (target == null) return Reply.fail("Plan " + planId + " is not available.");
        JsonObject current = s().planOf(a);
        if (current != null && str(current, "code").equals(str(target, "code"))) return Reply.fail("You are already on " + str(target, "name") + ".");
        if (integer(a, "statusId", 1) != 1) return Reply.fail("The plan can only be changed on an active line.");
        String tx = c.q("TransactionID");
        String error = s().checkTac(s().mobileOf(a), tx, TAC_PLAN, c.q("TAC"));
        if (error != null) return Reply.fail(error);
        s().useTac(tx);
        JsonObject billing = obj(a, "billing");
        if (a.has("billing") && current != null && !billing.has("statementPlan")) billing.addProperty("statementPlan", str(current, "code"));
        double fee = num(target, "processingFee", 0);
        // An upgrade (a higher monthly fee, COBPIsUpgrade) waives the contract penalty, as the app shows it.
        double penalty = num(target, "monthlyFee", 0) > num(current, "monthlyFee", 0) ? 0 : penalty(a);
        JsonObject change = new JsonObject();
        change.addProperty("from", current == null ? null : str(current, "code"));
        change.addProperty("to", str(target, "code"));
        change.addProperty("processingFee", fee);
        change.addProperty("penalty", penalty);
        change.addProperty("at", LocalDateTime.now().toString());
        Store.list(a, "planChanges").add(change);
        a.addProperty("plan", str(target, "code"));
        JsonArray options = arr(target, "dataOptions");
        a.addProperty("dataOption", options.isEmpty() ? str(target, "data") : options.get(0).getAsString());
        String charges = fee + penalty > 0 ? " RM" + money(fee + penalty) + " (processing fee RM" + money(fee)
                + ", penalty RM" + money(penalty) + ") will be charged in your next bill." : "";
        return Reply.ok("Your plan has been changed to " + str(target, "name") + "." + charges, null);
    }

    // ----- supplementary lines -----

    /** ?PageIndex=n (from 1): the usage of the account's supplementary lines, one page; header Paging-Headers. */
    static Reply supplementaryUsage(Call c) {
        JsonArray lines = arr(c.account, "lines");
        int size = Math.max(1, integer(s().obj("rules"), "supUsagePageSize", 3));
        int pages = (lines.size() + size - 1) / size;
        int page;
        try {
            page = Integer.parseInt(c.q("PageIndex") == null ? "1" : c.q("PageIndex").trim());
        } catch (NumberFormatException e) {
            return Reply.fail("PageIndex must be a number.");
        }
        if (page < 1 || (pages > 0 && page > pages)) return Reply.fail("There is no page " + page + ".");
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(lines.size(), page * size); i++) {
            JsonObject l = lines.get(i).getAsJsonObject();
            JsonObject plan = s().plan(str(l, "plan"));
            JsonObject u = obj(l, "usage");
            JsonObject status = statusName(integer(l, "statusId", 1));
            double quota = num(plan, "dataQuotaMB", 0);
            JsonObject o = new JsonObject();
            o.addProperty("CallerID", canonicalMobile(str(l, "CallerID")));
            o.addProperty("Status", str(status, "name"));
            o.addProperty("Package", str(plan, "name"));
            o.addProperty("CreditLimit", num(l, "creditLimit", 0));
            o.addProperty("CurrentUsage", num(u, "creditUsed", 0));
            o.addProperty("DataUsage", DashboardApi.size(Math.min(num(u, "dataUsedMB", 0), quota)) + " / " + DashboardApi.size(quota));
            o.addProperty("CallCharge", num(u, "callCharge", 0));
            o.addProperty("SMSCharge", num(u, "smsCharge", 0));
            o.addProperty("MMSCharge", num(u, "mmsCharge", 0));
            o.addProperty("PPUCharge", num(u, "ppuCharge", 0));
            o.addProperty("AccountID", str(obj(c.account, "profile"), "AccountID"));
            o.addProperty("BillingAccountID", str(obj(c.account, "profile"), "BillingAccountID"));
            out.add(o);
        }
        JsonObject paging = new JsonObject();
        paging.addProperty("totalPages", pages);
        paging.addProperty("currentPage", page);
        paging.addProperty("pageSize", size);
        paging.addProperty("totalCount", lines.size());
        return Reply.ok(out).header("Paging-Headers", paging.toString());
    }

    static JsonObject statusName(int id) {
        for (JsonElement e : s().arr("lineStatuses")) {
            if (integer(e.getAsJsonObject(), "id", -1) == id) return e.getAsJsonObject();
        }
        JsonObject o = new JsonObject();
        o.addProperty("name", String.valueOf(id));
        return o;
    }
}
