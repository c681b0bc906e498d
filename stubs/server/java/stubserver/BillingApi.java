/*
 * Stand-in for the app's own servers (part of stubserver.StubServer): the billing calls - amount
 * due, payment history, bill months and the bill statement PDF, order id and payment insert (bill
 * payment or roaming deposit), billing vouchers and their claim, and the auto-debit card (AutoCC
 * info, transaction, card info, card removal). Bills are computed from the account's plan and
 * billing data for the months before today; payments and claims change the in-memory state. Not
 * the real backend, and no payment is ever taken: a payment the app inserts counts only once the
 * payment gateway reports its order paid (gatewayResult).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import static stubserver.Router.Access.USER;
import static stubserver.Store.arr;
import static stubserver.Store.integer;
import static stubserver.Store.money;
import static stubserver.Store.num;
import static stubserver.Store.obj;
import static stubserver.Store.str;

final class BillingApi {
    private BillingApi() {
    }

    static final String V1 = LoginApi.V1;
    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    static void register(Router r) {
        r.add("GET", V1 + "Payment/GetOutstandingAmountInfo", USER, BillingApi::outstandingAmountInfo);
        r.add("POST", V1 + "Selfcare/GetPaymentHistory", USER, BillingApi::paymentHistory);
        r.add("POST", V1 + "Selfcare/GetBillOnDemandMonthList", USER, BillingApi::billMonths);
        r.add("GET", V1 + "Selfcare/GetBillStatement", USER, BillingApi::billStatement);
        r.add("POST", V1 + "Payment/GetOrderId", USER, BillingApi::orderId);
        r.add("POST", V1 + "Payment/InsertNewPayment", USER, BillingApi::insertNewPayment);
        r.add("GET", V1 + "Voucher/GetBillingVoucherList", USER, BillingApi::billingVouchers);
        r.add("POST", V1 + "Voucher/ClaimVoucher", USER, BillingApi::claimVoucher);
        r.add("GET", V1 + "AutoCC/GetInfo", USER, BillingApi::autoCCInfo);
        r.add("POST", V1 + "AutoCC/CreateTransaction", USER, BillingApi::autoCCTransaction);
        r.add("GET", V1 + "AutoCC/GetCreditCardInfo", USER, BillingApi::creditCardInfo);
        r.add("POST", V1 + "AutoCC/DeleteCreditCard", USER, BillingApi::deleteCreditCard);
    }

    private static Store s() {
        return StubServer.current();
    }

    // ----- statements and balances -----

    /** One monthly statement: the month billed, when it was issued and is due, and its charges. */
    static final class Statement {
        YearMonth month;
        LocalDate issued;
        LocalDate due;
        double fee;
        double usage;
        double tax;
        double total;
        boolean paidBefore;

        String code() {
            return month.format(DateTimeFormatter.ofPattern("yyyyMM"));
        }

        String description() {
            return month.getMonth().getDisplayName(TextStyle.FULL, Locale.ENGLISH) + " " + month.getYear();
        }
    }

    /**
     * The account's statements, newest first: one for each of the last rules.statementMonths
     * months before this one, issued on the 1st of the next month and due at the end of that
     * month. The newest billing.unpaidStatements were not paid before the server started.
     */
    static List<Statement> statements(JsonObject account) {
        JsonObject rules = s().obj("rules");
        JsonObject billing = obj(account, "billing");
        // a change of plan keeps the plan the past statements were billed on
        JsonObject plan = billing.has("statementPlan") ? s().plan(str(billing, "statementPlan")) : s().planOf(account);
        int months = integer(rules, "statementMonths", 6);
        int unpaid = integer(billing, "unpaidStatements", 0);
        JsonArray extra = arr(billing, "extraCharges");
        double taxRate = num(rules, "taxRate", 0);
        YearMonth now = YearMonth.now();
        List<Statement> list = new ArrayList<>();
        for (int i = 1; i <= months; i++) {
            Statement st = new Statement();
            st.month = now.minusMonths(i);
            st.issued = st.month.plusMonths(1).atDay(1);
            st.due = st.month.plusMonths(1).atEndOfMonth();
            st.fee = num(plan, "monthlyFee", 0);
            st.usage = i - 1 < extra.size() ? extra.get(i - 1).getAsDouble() : 0;
            st.tax = round((st.fee + st.usage) * taxRate);
            st.total = round(st.fee + st.usage + st.tax);
            st.paidBefore = i > unpaid;
            list.add(st);
        }
        return list;
    }

    static double round(double v) {
        return Math.round(v * 100.0) / 100.0;
    }

    /** A voucher claim, or a payment whose order the gateway reported paid. */
    static boolean paid(JsonObject account, JsonObject payment) {
        String orderId = str(payment, "orderId");
        if (orderId == null) return true;
        JsonObject o = order(account, orderId);
        return o != null && "paid".equals(str(o, "status"));
    }

    /** Paid payments and voucher claims the app made since the server started (they lower the amount due). */
    static double credits(JsonObject account) {
        double c = 0;
        for (JsonElement e : arr(account, "payments")) {
            JsonObject p = e.getAsJsonObject();
            String kind = str(p, "kind", "");
            if ((kind.equals("bill") || kind.equals("voucher")) && paid(account, p)) c += num(p, "amount", 0);
        }
        return round(c);
    }

    static double unpaidTotal(JsonObject account, boolean overdueOnly) {
        LocalDate today = LocalDate.now();
        double t = 0;
        for (Statement st : statements(account)) {
            if (st.paidBefore) continue;
            if (overdueOnly && !st.due.isBefore(today)) continue;
            t += st.total;
        }
        return round(t);
    }

    /** What the account owes now: unpaid statements less the app's payments and claims. */
    static double outstanding(JsonObject account) {
        return Math.max(0, round(unpaidTotal(account, false) - credits(account)));
    }

    /** The part of the amount due whose due date has passed (credits pay the oldest bills first). */
    static double overdue(JsonObject account) {
        return Math.max(0, round(unpaidTotal(account, true) - credits(account)));
    }

    /** Bill{AmountDue, BalanceBroughtForward, BillingAccountID, ... OutstandingAmount}. */
    static Reply outstandingAmountInfo(Call c) {
        JsonObject a = c.account;
        List<Statement> sts = statements(a);
        Statement latest = sts.isEmpty() ? null : sts.get(0);
        double current = latest == null || latest.paidBefore ? 0 : latest.total;
        double due = outstanding(a);
        JsonObject r = new JsonObject();
        r.addProperty("AmountDue", due);
        r.addProperty("BalanceBroughtForward", round(unpaidTotal(a, false) - current - credits(a)));
        r.addProperty("BillingAccountID", str(s().profile(a), "BillingAccountID"));
        r.addProperty("CallUtilisation", latest == null ? 0 : latest.usage);
        r.addProperty("CreditMovement", credits(a));
        r.addProperty("DebitMovement", latest == null ? 0 : latest.total);
        r.addProperty("OutstandingAmount", due);
        r.addProperty("ProductCharges", latest == null ? 0 : latest.fee);
        r.addProperty("Taxation", latest == null ? 0 : latest.tax);
        r.addProperty("TotalCurrentUtilisation", latest == null ? 0 : latest.total);
        return Reply.ok(r);
    }

    /** PaymentHistoryList{Table:[{RealDate, PaymenSource, Comment, Amount}]}, newest first. */
    static Reply paymentHistory(Call c) {
        JsonObject a = c.account;
        List<JsonObject> rows = new ArrayList<>();
        for (Statement st : statements(a)) {
            if (!st.paidBefore) continue;
            JsonObject p = new JsonObject();
            p.addProperty("RealDate", st.issued.plusDays(9).atTime(10, 15).format(ISO));
            p.addProperty("PaymenSource", str(obj(a, "billing"), "paymentSource", "Online payment"));
            p.addProperty("Comment", "Bill payment - " + st.description());
            p.addProperty("Amount", st.total);
            rows.add(p);
        }
        for (JsonElement e : arr(a, "payments")) {
            JsonObject x = e.getAsJsonObject();
            if (!paid(a, x)) continue;
            JsonObject p = new JsonObject();
            p.addProperty("RealDate", str(x, "date"));
            p.addProperty("PaymenSource", str(x, "source"));
            p.addProperty("Comment", str(x, "comment"));
            p.addProperty("Amount", num(x, "amount", 0));
            rows.add(p);
        }
        rows.sort(Comparator.comparing((JsonObject p) -> str(p, "RealDate")).reversed());
        JsonArray table = new JsonArray();
        rows.forEach(table::add);
        JsonObject r = new JsonObject();
        r.add("Table", table);
        return Reply.ok(r);
    }

    /** BillMonth{code, description} of each statement, oldest first (the app shows them reversed). */
    static Reply billMonths(Call c) {
        List<Statement> sts = statements(c.account);
        JsonArray out = new JsonArray();
        for (int i = sts.size() - 1; i >= 0; i--) {
            JsonObject m = new JsonObject();
            m.addProperty("code", sts.get(i).code());
            m.addProperty("description", sts.get(i).description());
            out.add(m);
        }
        return Reply.ok(out);
    }

    /** ?Month=yyyyMM: Result = Base64 of a PDF statement made for that month, Message = its file name. */
    static Reply billStatement(Call c) {
        String month = c.q("Month");
        if (month == null || month.isEmpty()) return Reply.fail("Please choose a statement month.");
        Statement st = null;
        for (Statement x : statements(c.account)) if (x.code().equals(month.trim())) st = x;
        if (st == null) return Reply.fail("There is no bill statement for " + month + ".");
        JsonObject profile = s().profile(c.account);
        List<String> lines = new ArrayList<>();
        lines.add("Bill statement - " + st.description());
        lines.add("");
        lines.add("Name: " + str(profile, "Name", ""));
        lines.add("Mobile number: " + str(profile, "CallerID", ""));
        lines.add("Account no: " + str(profile, "AccountNo", "") + "   Billing account: " + str(profile, "BillingAccountID", ""));
        lines.add("Plan: " + str(profile, "PlanName", ""));
        lines.add("Statement date: " + st.issued + "   Due date: " + st.due);
        lines.add("");
        lines.add("Monthly plan fee          RM " + money(st.fee));
        lines.add("Calls, SMS and add-ons    RM " + money(st.usage));
        lines.add("Tax                       RM " + money(st.tax));
        lines.add("Total this month          RM " + money(st.total));
        lines.add("");
        lines.add(st.paidBefore ? "Status: paid" : "Status: unpaid");
        byte[] pdf = pdf(lines);
        String fileName = "Bill_" + st.code() + "_" + str(profile, "AccountNo", "account") + ".pdf";
        return Reply.ok(fileName, Base64.getEncoder().encodeToString(pdf));
    }

    /** A one-page PDF (Helvetica, A4) holding the lines, with a correct cross-reference table. */
    static byte[] pdf(List<String> lines) {
        StringBuilder content = new StringBuilder("BT\n/F1 12 Tf\n14 TL\n50 790 Td\n");
        for (String l : lines) {
            content.append('(').append(l.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*\n");
        }
        content.append("ET\n");
        byte[] stream = content.toString().getBytes(StandardCharsets.ISO_8859_1);
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                null
        };
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        long[] offsets = new long[objects.length + 1];
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < objects.length; i++) {
            offsets[i + 1] = out.size();
            write(out, (i + 1) + " 0 obj\n");
            if (objects[i] != null) {
                write(out, objects[i] + "\n");
            } else {
                write(out, "<< /Length " + stream.length + " >>\nstream\n");
                out.write(stream, 0, stream.length);
                write(out, "endstream\n");
            }
            write(out, "endobj\n");
        }
        long xref = out.size();
        write(out, "xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 1; i <= objects.length; i++) write(out, String.format(Locale.ROOT, "%010d 00000 n \n", offsets[i]));
        write(out, "trailer\n<< /Size " + (objects.length + 1) + " /Root 1 0 R >>\nstartxref\n" + xref + "\n%%EOF\n");
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String s) {
        byte[] b = s.getBytes(StandardCharsets.ISO_8859_1);
        out.write(b, 0, b.length);
    }

    // ----- orders and payments -----

    static JsonObject newOrder(JsonObject account, String kind) {
        JsonObject o = new JsonObject();
        o.addProperty("orderId", "OA" + s().next("order"));
        o.addProperty("kind", kind);
        o.addProperty("status", "created");
        o.addProperty("createdAt", LocalDateTime.now().format(ISO));
        Store.list(account, "orders").add(o);
        return o;
    }

    static JsonObject order(JsonObject account, String orderId) {
        for (JsonElement e : arr(account, "orders")) {
            if (orderId != null && orderId.equals(str(e.getAsJsonObject(), "orderId"))) return e.getAsJsonObject();
        }
        return null;
    }

    /** A new order id for a payment the app is about to insert (Result = the id). */
    static Reply orderId(Call c) {
        JsonObject o = newOrder(c.account, "payment");
        o.addProperty("os", c.q("Os"));
        return Reply.ok(str(o, "orderId"));
    }

    /**
     * ?PaymentID (an order id of this account)&Amount&PaymentDescription&PaymentRemarks&PaymentType
     * (1 bill, 2 roaming deposit): records the payment under the order. Once the gateway reports the
     * order paid, a bill payment lowers the amount due and a deposit counts as the roaming deposit.
     */
    static Reply insertNewPayment(Call c) {
        JsonObject a = c.account;
        String orderId = c.q("PaymentID");
        JsonObject order = order(a, orderId);
        if (order == null || !"payment".equals(str(order, "kind"))) return Reply.fail("Unknown order " + orderId + ".");
        if (!"created".equals(str(order, "status"))) return Reply.fail("Order " + orderId + " already has a payment.");
        double amount;
        try {
            amount = Double.parseDouble(c.q("Amount") == null ? "" : c.q("Amount").trim());
        } catch (NumberFormatException e) {
            return Reply.fail("Invalid amount: " + c.q("Amount"));
        }
        double max = num(s().obj("rules"), "maxPayment", 3000);
        if (amount <= 0 || amount > max) return Reply.fail("The amount must be more than RM0.00 and at most RM" + money(max) + ".");
        String type = c.q("PaymentType") == null ? "" : c.q("PaymentType").trim();
        String description = c.q("PaymentDescription");
        JsonObject p = new JsonObject();
        p.addProperty("orderId", orderId);
        p.addProperty("date", LocalDateTime.now().format(ISO));
        p.addProperty("amount", round(amount));
        p.addProperty("source", "Online payment (order " + orderId + ")");
        p.addProperty("comment", description == null || description.equals("null") ? "Payment" : description);
        p.addProperty("remarks", c.q("PaymentRemarks"));
        p.addProperty("channel", c.q("Channel"));
        String message;
        if (type.equals("1")) {
            p.addProperty("kind", "bill");
            message = "Payment of RM" + money(amount) + " recorded for order " + orderId + ".";
        } else if (type.equals("2")) {
            p.addProperty("kind", "deposit");
            message = "Roaming deposit of RM" + money(amount) + " recorded for order " + orderId + ".";
        } else {
            return Reply.fail("Unknown payment type: " + type);
        }
        Store.list(a, "payments").add(p);
        order.addProperty("status", "inserted");
        order.addProperty("amount", round(amount));
        order.addProperty("paymentType", type);
        return Reply.ok(message, null);
    }

    // ----- vouchers -----

    static final DateTimeFormatter VOUCHER_DATE = DateTimeFormatter.ofPattern("dd/MM/yyyy hh:mm:ss", Locale.ENGLISH);

    /** 1 current (started, not ended, not used), 2 future (not started), 3 past (ended or used). */
    static int voucherState(JsonObject v, LocalDate today) {
        if (str(v, "RedeemDate") != null) return 3;
        if (today.isBefore(LocalDate.parse(str(v, "StartDate", "1970-01-01")))) return 2;
        if (today.isAfter(LocalDate.parse(str(v, "ExpiredDate", "9999-12-31")))) return 3;
        return 1;
    }

    /** Voucher as model/Voucher.kt reads it, dates as "dd/MM/yyyy hh:mm:ss". */
    static JsonObject voucherView(JsonObject v, LocalDate today) {
        JsonObject o = new JsonObject();
        int type = integer(v, "RewardTypeID", 0);
        int state = voucherState(v, today);
        o.addProperty("VoucherID", str(v, "VoucherID"));
        o.addProperty("VoucherName", str(v, "VoucherName"));
        o.addProperty("RewardType", type == 1 ? "Cash" : type == 2 ? "Data" : type == 3 ? "VAS" : type == 4 ? "RedMALL" : "Other");
        o.addProperty("RewardTypeID", type);
        o.addProperty("TransactionID", str(v, "TransactionID"));
        o.addProperty("Value", integer(v, "Value", 0));
        o.addProperty("RefereeCallerID", str(v, "RefereeCallerID"));
        o.addProperty("CampaignName", str(v, "CampaignName"));
        o.addProperty("VoucherCode", str(v, "VoucherCode"));
        o.addProperty("StartDate", LocalDate.parse(str(v, "StartDate", "1970-01-01")).atStartOfDay().format(VOUCHER_DATE));
        o.addProperty("ExpiredDate", LocalDate.parse(str(v, "ExpiredDate", "9999-12-31")).atTime(23, 59, 59).format(VOUCHER_DATE));
        o.addProperty("RedeemDate", str(v, "RedeemDate") == null ? null : LocalDateTime.parse(str(v, "RedeemDate")).format(VOUCHER_DATE));
        o.addProperty("VoucherStatusID", state);
        o.addProperty("VoucherStatusName", state == 1 ? (type == 1 ? "Use for bill" : "Available")
                : state == 2 ? "Coming soon" : str(v, "RedeemDate") != null ? "Used" : "Expired");
        return o;
    }

    /** The account's vouchers in one state (null = all), as the list calls return them. */
    static JsonArray vouchers(JsonObject account, Integer state, boolean cashOnly) {
        LocalDate today = LocalDate.now();
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(account, "vouchers")) {
            JsonObject v = e.getAsJsonObject();
            if (state != null && voucherState(v, today) != state) continue;
            if (cashOnly && integer(v, "RewardTypeID", 0) != 1) continue;
            out.add(voucherView(v, today));
        }
        return out;
    }

    static Integer statusParam(Call c) throws Router.BadInput {
        String st = c.q("Status");
        if (st == null || st.isEmpty()) return null;
        try {
            int n = Integer.parseInt(st.trim());
            if (n < 1 || n > 3) throw new Router.BadInput("Status must be 1, 2 or 3.");
            return n;
        } catch (NumberFormatException e) {
            throw new Router.BadInput("Status must be 1, 2 or 3.");
        }
    }

    /** ?Status=1: the cash vouchers that can pay a bill now. */
    static Reply billingVouchers(Call c) throws Router.BadInput {
        return Reply.ok(vouchers(c.account, statusParam(c), true));
    }

    /** {VoucherID, TransactionID, RefereeCallerID, Value}: pays part of the bill with a current cash voucher. */
    static Reply claimVoucher(Call c) throws Router.BadInput {
        JsonObject body = c.json();
        if (body == null) throw new Router.BadInput("A JSON body {VoucherID, TransactionID, RefereeCallerID, Value} is required.");
        JsonObject a = c.account;
        String id = str(body, "VoucherID");
        JsonObject v = null;
        for (JsonElement e : arr(a, "vouchers")) {
            if (id != null && id.equals(str(e.getAsJsonObject(), "VoucherID"))) v = e.getAsJsonObject();
        }
        if (v == null) return Reply.fail("Voucher " + id + " was not found on your account.");
        int state = voucherState(v, LocalDate.now());
        if (state == 3) return Reply.fail(str(v, "RedeemDate") != null ? "This voucher has already been used." : "This voucher has expired.");
        if (state == 2) return Reply.fail("This voucher can only be used from " + str(v, "StartDate") + ".");
        if (integer(v, "RewardTypeID", 0) != 1) return Reply.fail("Only cash vouchers can pay a bill.");
        String tx = str(body, "TransactionID");
        if (str(v, "TransactionID") != null && !str(v, "TransactionID").equals(tx)) return Reply.fail("The voucher details do not match.");
        String value = str(body, "Value");
        if (value != null) {
            try {
                if (Math.abs(Double.parseDouble(value) - num(v, "Value", 0)) > 0.001) return Reply.fail("The voucher value does not match.");
            } catch (NumberFormatException e) {
                return Reply.fail("The voucher value does not match.");
            }
        }
        double due = outstanding(a);
        if (due <= 0) return Reply.fail("You have no amount due to pay with a voucher.");
        double amount = num(v, "Value", 0);
        String now = LocalDateTime.now().format(ISO);
        v.addProperty("RedeemDate", now);
        JsonObject p = new JsonObject();
        p.addProperty("kind", "voucher");
        p.addProperty("date", now);
        p.addProperty("amount", amount);
        p.addProperty("source", "Voucher " + id);
        p.addProperty("comment", str(v, "CampaignName", "Voucher"));
        Store.list(a, "payments").add(p);
        return Reply.ok("RM" + money(amount) + " from your voucher has been paid to your bill. Amount due is now RM"
                + money(outstanding(a)) + ".", null);
    }

    // ----- auto-debit card -----

    static String billingAccountId(JsonObject account) {
        return str(s().profile(account), "BillingAccountID");
    }

    /** AutoCC{amount, authorisation{title, header, subject, content, positiveButton, negativeButton}}. */
    static Reply autoCCInfo(Call c) {
        JsonObject cfg = s().obj("autoCC");
        java.util.Map<String, String> vars = new java.util.LinkedHashMap<>();
        vars.put("billingAccountId", billingAccountId(c.account));
        vars.put("amount", str(cfg, "amount", "1.00"));
        JsonObject auth = new JsonObject();
        for (String k : new String[]{"title", "header", "subject", "content", "positiveButton", "negativeButton"}) {
            auth.addProperty(k, Store.fill(str(obj(cfg, "authorisation"), k), vars));
        }
        JsonObject r = new JsonObject();
        r.addProperty("amount", str(cfg, "amount", "1.00"));
        r.add("authorisation", auth);
        return Reply.ok(r);
    }

    /** ?BillingAccountNo=: the card on file {cardType, last4Digit, tokenID}, or "" when there is none. */
    static Reply creditCardInfo(Call c) {
        String no = c.q("BillingAccountNo");
        if (no == null || !no.equals(billingAccountId(c.account))) {
            return Reply.fail("Billing account " + no + " does not belong to this line.");
        }
        JsonObject card = obj(obj(c.account, "billing"), "card");
        if (card.size() == 0) return Reply.ok("No card on file.", "");
        return Reply.ok(card.deepCopy());
    }

    /**
     * TransactionDetails JSON: registers an auto-debit transaction for the card form and returns
     * its order id. The card is stored only when the payment gateway reports the order paid
     * (StubServer.paymentGatewayResult).
     */
    static Reply autoCCTransaction(Call c) throws Router.BadInput {
        JsonObject body = c.json();
        if (body == null) throw new Router.BadInput("A TransactionDetails JSON body is required.");
        JsonObject cfg = s().obj("autoCC");
        double expected = Double.parseDouble(str(cfg, "amount", "1.00"));
        if (Math.abs(num(body, "PaymentAmount", -1) - expected) > 0.001) {
            return Reply.fail("The verification amount must be RM" + money(expected) + ".");
        }
        if (str(body, "RefNo") == null) return Reply.fail("RefNo is required.");
        String productDetails = str(body, "ProductDetails");
        String accountId = null;
        try {
            JsonObject pd = JsonParser.parseString(productDetails == null ? "" : productDetails).getAsJsonObject();
            accountId = str(pd, "AccountID");
        } catch (RuntimeException e) {
            // handled below
        }
        if (accountId == null || !accountId.equals(billingAccountId(c.account))) {
            return Reply.fail("The transaction is not for your billing account.");
        }
        JsonObject o = newOrder(c.account, "autocc");
        o.addProperty("refNo", str(body, "RefNo"));
        o.addProperty("appId", str(body, "AppId"));
        o.addProperty("amount", expected);
        o.addProperty("payerEmail", str(body, "PayerEmail"));
        return Reply.ok("Transaction created.", str(o, "orderId"));
    }

    /** ?BillingAccountNo=&Last4Digit=: removes the card on file. */
    static Reply deleteCreditCard(Call c) {
        String no = c.q("BillingAccountNo");
        if (no == null || !no.equals(billingAccountId(c.account))) {
            return Reply.fail("Billing account " + no + " does not belong to this line.");
        }
        JsonObject billing = obj(c.account, "billing");
        JsonObject card = obj(billing, "card");
        if (card.size() == 0) return Reply.fail("There is no card on file.");
        if (!str(card, "last4Digit", "").equals(c.q("Last4Digit"))) return Reply.fail("The card does not match the card on file.");
        billing.remove("card");
        return Reply.ok("Direct debit with card ending " + str(card, "last4Digit") + " has been deactivated.", null);
    }

    /**
     * The payment gateway's answer for an order (a test's own call, see StubServer): "00" marks the
     * order paid, which counts its payment, and for an auto-debit order stores the card the test paid
     * with; other codes only mark the order.
     */
    static String gatewayResult(String orderId, String statusCode, String cardNo) {
        for (JsonElement e : s().arr("accounts")) {
            JsonObject a = e.getAsJsonObject();
            JsonObject o = order(a, orderId);
            if (o == null) continue;
            o.addProperty("gatewayStatus", statusCode);
            if (!"00".equals(statusCode)) return "Order " + orderId + " marked " + statusCode + ".";
            if ("autocc".equals(str(o, "kind"))) {
                String digits = cardNo == null ? "" : cardNo.replaceAll("[^0-9]", "");
                if (digits.length() < 12) return "A card number is required to register a card.";
                JsonObject card = new JsonObject();
                card.addProperty("cardType", digits.startsWith("4") ? "visa" : digits.startsWith("5") || digits.startsWith("2") ? "mastercard" : "card");
                card.addProperty("last4Digit", digits.substring(digits.length() - 4));
                card.addProperty("tokenID", "tok-" + s().letters(10).toLowerCase());
                if (!a.has("billing")) a.add("billing", new JsonObject());
                obj(a, "billing").add("card", card);
                o.addProperty("status", "paid");
                return "Card ending " + str(card, "last4Digit") + " registered for " + s().mobileOf(a) + ".";
            }
            o.addProperty("status", "paid");
            return "Order " + orderId + " marked paid.";
        }
        return "Unknown order " + orderId + ".";
    }
}
