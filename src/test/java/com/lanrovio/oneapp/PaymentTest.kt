package com.lanrovio.oneapp

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.lanrovio.oneapp.activity.DashboardActivity
import com.lanrovio.oneapp.activity_billings.AuthorisationFormActivity
import com.lanrovio.oneapp.activity_billings.ManageCardsActivity
import com.lanrovio.oneapp.activity_billings.PaymentDetailsActivity
import com.lanrovio.oneapp.activity_profile.ChangeEmailActivity
import com.lanrovio.oneapp.activity_billings.kotlin.PaymentMethodActivity
import com.lanrovio.oneapp.activity_billings.kotlin.PaymentRedeemActivity
import com.lanrovio.oneapp.util.kotlin.translate
import com.molpay.molpayxdk.MOLPayActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PaymentTest {

    @Before
    fun setUp() = TestSupport.freshServer()

    @After
    fun tearDown() = MOLPayActivity.setStatusCodeForTests(null)

    /** Billing tab → Pay → PaymentMethodActivity → Pay online → PaymentDetailsActivity, its amount filled in. */
    private lateinit var dashboard: DashboardActivity
    private lateinit var method: PaymentMethodActivity

    private fun paymentDetails(): PaymentDetailsActivity {
        dashboard = BillingScreens.billingTab()
        TestSupport.click(BillingScreens.row(dashboard, R.id.cardView_bill_info))
        method = BillingScreens.open(TestSupport.nextStarted(dashboard), PaymentMethodActivity::class.java)
        TestSupport.click(method.findViewById(R.id.button_pay_online))
        val details = BillingScreens.open(TestSupport.nextStarted(method), PaymentDetailsActivity::class.java)
        TestSupport.waitFor { details.findViewById<EditText>(R.id.editText_pay_amount).text.toString().takeIf { it.isNotEmpty() } }
        return details
    }

    /** Hands the result [from] finished with back to the screen that started it for a result. */
    private fun returnResult(from: Activity, to: Activity) {
        shadowOf(to).receiveResult(from.intent, shadowOf(from).resultCode, shadowOf(from).resultIntent)
    }

    /** Types [amount] and confirms. */
    private fun pay(details: PaymentDetailsActivity, amount: String) {
        details.findViewById<EditText>(R.id.editText_pay_amount).setText(amount)
        TestSupport.click(details.findViewById(R.id.button_confirm))
    }

    /** Runs the MOLPay screen the app starts and hands its result back to [from]; [paid]: the gateway reports the order paid. */
    private fun molPay(from: Activity, paid: Boolean = false): Intent {
        // the screen holds its busy state for a second before it asks for the order
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val started = TestSupport.waitFor { molPayStarted(from) }
        if (paid) {
            @Suppress("UNCHECKED_CAST")
            StubServer.paymentGatewayResult((started.intent.getSerializableExtra("paymentDetails") as Map<String, Any>)["mp_order_ID"] as String, "00", null)
            MOLPayActivity.setStatusCodeForTests("00")
        }
        val molPay = Robolectric.buildActivity(MOLPayActivity::class.java, started.intent).setup().get()
        shadowOf(from).receiveResult(started.intent, shadowOf(molPay).resultCode, shadowOf(molPay).resultIntent)
        return started.intent
    }

    /** The MOLPay screen [from] started for its result, if any (the earlier screens' starts are passed over). */
    private fun molPayStarted(from: Activity) = generateSequence { shadowOf(from).nextStartedActivityForResult }
        .firstOrNull { it.intent.component?.className == MOLPayActivity::class.java.name }

    private fun payments(mobile: String = "60123456789") =
        JsonParser.parseString(StubServer.account(mobile)).asJsonObject.getAsJsonArray("payments")?.takeIf { it.size() > 0 }

    @Test
    fun payingTheBillInsertsThePaymentShowsThePaidResultAndReloadsTheAmountDue() {
        val details = paymentDetails()
        assertEquals("121.61", details.findViewById<EditText>(R.id.editText_pay_amount).text.toString())

        pay(details, "50")
        val molPayIntent = molPay(details, paid = true)

        @Suppress("UNCHECKED_CAST")
        val sent = molPayIntent.getSerializableExtra("paymentDetails") as HashMap<String, Any>
        assertEquals("50", sent["mp_amount"])
        val inserted = payments()!!.single().asJsonObject
        assertEquals(sent["mp_order_ID"], inserted.get("orderId").asString)
        assertEquals(50.0, inserted.get("amount").asDouble, 0.001)
        TestSupport.waitFor { TestSupport.dialogShowing(translate(Label.payment_transaction_status_success, null)) }

        TestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.button_dialog_positive))
        assertEquals(Activity.RESULT_OK, shadowOf(details).resultCode)
        assertTrue(details.isFinishing)

        returnResult(details, method)
        TestSupport.waitFor { method.findViewById<TextView>(R.id.textView_amount_due).text.toString().takeIf { it.contains("71.61") } }
        method.finish()
        returnResult(method, dashboard)
        BillingScreens.row<TextView>(dashboard, R.id.textView_bill_amount) { it.text.toString() == "71.61" }
    }

    @Test
    fun amountsBelow5OrAbove3000AreRefusedBeforeAnyOrder() {
        val details = paymentDetails()

        pay(details, "4.99")
        TestSupport.waitFor { TestSupport.dialogShowing(translate(Label.payment_amount_min, null)) }
        pay(details, "3000.01")
        TestSupport.waitFor { TestSupport.dialogShowing(translate(Label.payment_amount_max, null)) }

        assertNull(molPayStarted(details))
        assertNull(payments())
        assertFalse(StubServer.account("60123456789")!!.contains("\"orders\""))
    }

    @Test
    fun eachMolPayStatusShowsItsResultAndOnlyPaidClosesTheScreen() {
        val details = paymentDetails()
        val statuses = mapOf(
            "11" to Label.payment_transaction_status_failure,
            "22" to Label.payment_transaction_status_pending,
            "99" to Label.payment_transaction_status_cancelled
        )
        for ((code, label) in statuses) {
            MOLPayActivity.setStatusCodeForTests(code)
            pay(details, "5")
            molPay(details)
            TestSupport.waitFor { TestSupport.dialogShowing(translate(label, null)) }
            TestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.button_dialog_positive))
            assertFalse(details.isFinishing)
        }
    }

    @Test
    fun claimingAVoucherLowersTheAmountDueAndUsesTheVoucher() {
        val dashboard = BillingScreens.billingTab()
        TestSupport.click(BillingScreens.row(dashboard, R.id.cardView_bill_info))
        val method = BillingScreens.open(TestSupport.nextStarted(dashboard), PaymentMethodActivity::class.java)
        TestSupport.click(method.findViewById(R.id.button_redeem))
        val redeem = BillingScreens.open(TestSupport.nextStarted(method), PaymentRedeemActivity::class.java)
        val amountDue = redeem.findViewById<TextView>(R.id.textView_amount_due)

        val grid = redeem.findViewById<RecyclerView>(R.id.recyclerView_voucher)
        val voucher = TestSupport.waitFor {
            (0 until grid.childCount).map { grid.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.textView_title)?.text.toString() == "RM10" }
        }
        TestSupport.click(voucher)
        TestSupport.click(redeem.findViewById(R.id.btn_redeem))
        TestSupport.waitFor { TestSupport.dialogShowing(translate(Label.payment_reward_redemption_desc, listOf("10"))) }
        TestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.button_dialog_positive))

        TestSupport.waitFor { TestSupport.dialogShowing(translate(Label.payment_reward_redemption_success, null)) }
        // 121.61 before the claim (see the payment method screen's test), 10 less after it
        TestSupport.waitFor { amountDue.text.toString().takeIf { it == "RM 111.61" } }
        val used = JsonParser.parseString(StubServer.account("60123456789")).asJsonObject.getAsJsonArray("vouchers")
            .map { it.asJsonObject }.first { it.get("VoucherID").asString == "V1001" }
        assertTrue(used.has("RedeemDate"))
    }

    /** Billing tab → direct debit → ManageCardsActivity with its actions listed. */
    private fun manageCards(dashboard: DashboardActivity): ManageCardsActivity {
        TestSupport.click(BillingScreens.row(dashboard, R.id.cardView_manage_cards))
        val cards = BillingScreens.open(TestSupport.nextStarted(dashboard), ManageCardsActivity::class.java)
        TestSupport.waitFor { action(cards, Label.manage_card_add) ?: action(cards, Label.manage_card_change) }
        return cards
    }

    /** The row the card screen shows for the action titled [label], or null. */
    private fun action(cards: Activity, label: String): View? {
        val list = cards.findViewById<ListView>(R.id.listView_manage_card_action)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.isShown && TestSupport.texts(it).contains(translate(label, null)) }
    }

    @Test
    fun changingTheCardRunsTheAuthorisationFormAndMolPayAndShowsTheNewCard() {
        val cards = manageCards(BillingScreens.billingTab())
        assertEquals("**** **** **** 4821", cards.findViewById<TextView>(R.id.textView_card_number).text.toString())

        TestSupport.click(action(cards, Label.manage_card_change)!!)
        val formStart = TestSupport.waitFor { shadowOf(cards).nextStartedActivityForResult }
        val form = BillingScreens.open(formStart.intent, AuthorisationFormActivity::class.java)
        assertEquals("Recurring payment for billing account B100231", form.findViewById<TextView>(R.id.textView_subject).text.toString())
        TestSupport.click(form.findViewById(R.id.button_positive))
        shadowOf(cards).receiveResult(formStart.intent, shadowOf(form).resultCode, shadowOf(form).resultIntent)

        // The gateway takes the card and reports the order paid; its screen answers "00".
        val molPayStart = TestSupport.waitFor { molPayStarted(cards) }
        @Suppress("UNCHECKED_CAST")
        val sent = molPayStart.intent.getSerializableExtra("paymentDetails") as HashMap<String, Any>
        assertEquals(1.0, sent["mp_amount"])
        StubServer.paymentGatewayResult(sent["mp_order_ID"] as String, "00", "5500 0000 0000 0004")
        MOLPayActivity.setStatusCodeForTests("00")
        val molPay = Robolectric.buildActivity(MOLPayActivity::class.java, molPayStart.intent).setup().get()
        shadowOf(cards).receiveResult(molPayStart.intent, shadowOf(molPay).resultCode, shadowOf(molPay).resultIntent)

        TestSupport.waitFor { TestSupport.dialogShowing(translate(Label.payment_transaction_status_success, null)) }
        TestSupport.waitFor { cards.findViewById<TextView>(R.id.textView_card_number).text.toString().takeIf { it.endsWith("0004") } }
    }

    @Test
    fun deactivatingRemovesTheCardOnTheServerAndLeavesOnlyAdd() {
        val cards = manageCards(BillingScreens.billingTab())
        // both rows show, and only Change has a description
        val change = action(cards, Label.manage_card_change)!!
        assertNotNull(action(cards, Label.manage_card_deactivate))
        assertTrue(change.findViewById<View>(R.id.textView_desc).isShown)
        // the row reused for Deactivate, which has no description, shows none
        val list = cards.findViewById<ListView>(R.id.listView_manage_card_action)
        assertFalse(list.adapter.getView(1, change, list).findViewById<View>(R.id.textView_desc).isShown)

        TestSupport.click(action(cards, Label.manage_card_deactivate)!!)
        TestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.button_dialog_positive))
        TestSupport.waitFor { TestSupport.dialogShowing(translate(Label.manage_card_deactivate_success, null)) }
        assertFalse(StubServer.account("60123456789")!!.contains("4821"))
        TestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.button_dialog_positive))

        TestSupport.waitFor { action(cards, Label.manage_card_add) }
        assertNull(action(cards, Label.manage_card_deactivate))
        assertEquals(View.GONE, cards.findViewById<View>(R.id.cardView_credit_card_info).visibility)
    }

    @Test
    fun withoutAnEmailTheCardFormIsNotOpenedAndChangeEmailIsOffered() {
        // The account with no email gets its first-time password by SMS (the login screen's sign-up).
        val signUp = java.net.URL(StubServer.BASE_URL + "oneapp/api/v1/Authenticate/SignUp?CallerID=60111222333").openConnection() as java.net.HttpURLConnection
        signUp.requestMethod = "POST"
        assertEquals(200, signUp.responseCode)
        val password = Regex("password is (\\S+)\\.").find(StubServer.lastSms("60111222333"))!!.groupValues[1]
        val cards = manageCards(BillingScreens.billingTab("60111222333", password))

        TestSupport.click(action(cards, Label.manage_card_add)!!)
        TestSupport.waitFor { TestSupport.dialogShowing(translate(Label.manage_card_email_required, null)) }
        assertTrue(generateSequence { shadowOf(cards).nextStartedActivityForResult }
            .none { it.intent.component?.className == AuthorisationFormActivity::class.java.name })
        TestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.button_dialog_positive))
        assertEquals(ChangeEmailActivity::class.java.name, TestSupport.nextStarted(cards).component!!.className)
    }
}
