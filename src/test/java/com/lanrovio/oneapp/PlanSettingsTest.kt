package com.lanrovio.oneapp

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.ExpandableListView
import android.widget.Spinner
import com.lanrovio.oneapp.activity.kotlin.WebViewKotlinActivity
import com.lanrovio.oneapp.activity_billings.kotlin.PaymentMethodActivity
import com.lanrovio.oneapp.activity_profile.ChangePlanActivity
import com.lanrovio.oneapp.activity_profile.MyPlanActivity
import com.lanrovio.oneapp.activity_profile.SupplementaryLinesActivity
import com.lanrovio.oneapp.util.kotlin.translate
import com.molpay.molpayxdk.MOLPayActivity
import com.squareup.picasso.PicassoProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
class PlanSettingsTest {

    @Before
    fun setUp() = TestSupport.freshServer()

    @After
    fun tearDown() = MOLPayActivity.setStatusCodeForTests(null)

    /** Logs in and follows com.lanrovio://[link]; the screen it opens. */
    private inline fun <reified T : Activity> linkAs(mobile: String, password: String, link: String): T {
        val (main, _) = Profiles.logIn(mobile, password)
        return Profiles.open(Profiles.deepLink(main, "com.lanrovio://$link"))
    }

    /** Opens My Plan by its link; its view model loads the list after a 1.5 s delay, let pass here. */
    private fun myPlan(mobile: String, password: String): MyPlanActivity {
        val screen = linkAs<MyPlanActivity>(mobile, password, "myplan")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        return screen
    }

    /** Taps the action link of the My Plan row labelled [label]. */
    private fun rowAction(screen: Activity, label: String) {
        val row = Profiles.viewWithText(screen.window.decorView, translate(label)).parent as View
        TestSupport.click(row.findViewById(R.id.textView_action_name))
    }

    private fun roamingEnabled(mobile: String) = Profiles.account(mobile).get("roamingEnabled")?.asBoolean ?: false

    @Test
    fun thePlanSettingsShowThePlanAndRoamingOnAFreePlanIsActivatedWithoutDeposit() {
        val myPlan = myPlan("60123456789", "Passw0rd!")

        val shown = TestSupport.waitFor { TestSupport.texts(myPlan.window.decorView).takeIf { "Postpaid 98" in it } }
        assertTrue(shown.containsAll(listOf(translate(Label.profile_roaming), translate(Label.profile_idd), translate(Label.profile_status_inactive))))

        rowAction(myPlan, Label.profile_roaming)
        Profiles.clickInDialog(translate(Label.button_activate_roaming))
        Profiles.expectDialog(translate(Label.roaming_success_activate))
        assertTrue(roamingEnabled("60123456789"))

        rowAction(myPlan, Label.profile_plan)
        assertEquals(ChangePlanActivity::class.java.name, TestSupport.nextStarted(myPlan).component!!.className)
    }

    @Test
    fun roamingOnAPlanWithoutFreeRoamingNeedsTheRm300DepositPaidFirst() {
        val myPlan = myPlan("60198765432", "Secret#2024")
        TestSupport.waitFor { TestSupport.texts(myPlan.window.decorView).takeIf { "Postpaid 58" in it } }

        // The gateway answers unpaid: the failure is shown and roaming stays off.
        var payment = activateThroughDeposit(myPlan)
        @Suppress("UNCHECKED_CAST")
        assertEquals("300", (payment.getSerializableExtra("paymentDetails") as Map<String, Any>)["mp_amount"])
        returnFromMolPay(myPlan, payment)
        Profiles.expectDialog(translate(Label.payment_transaction_status_failure))
        assertFalse(roamingEnabled("60198765432"))

        // Paid this time: the app activates roaming.
        payment = activateThroughDeposit(myPlan)
        @Suppress("UNCHECKED_CAST")
        StubServer.paymentGatewayResult((payment.getSerializableExtra("paymentDetails") as Map<String, Any>)["mp_order_ID"] as String, "00", null)
        MOLPayActivity.setStatusCodeForTests("00")
        returnFromMolPay(myPlan, payment)
        Profiles.expectDialog(translate(Label.roaming_success_activate))
        assertTrue(roamingEnabled("60198765432"))
    }

    /** Confirms roaming; the app checks the deposit, creates the order and opens MOLPay with it. */
    private fun activateThroughDeposit(myPlan: MyPlanActivity): Intent {
        rowAction(myPlan, Label.profile_roaming)
        Profiles.clickInDialog(translate(Label.button_activate_roaming))
        val payment = TestSupport.nextStarted(myPlan)
        assertEquals(MOLPayActivity::class.java.name, payment.component!!.className)
        return payment
    }

    /** Runs the MOLPay screen on [payment] and hands its result back to My Plan. */
    private fun returnFromMolPay(myPlan: MyPlanActivity, payment: Intent) {
        val molPay = Robolectric.buildActivity(MOLPayActivity::class.java, payment).setup().get()
        shadowOf(myPlan).receiveResult(payment, shadowOf(molPay).resultCode, shadowOf(molPay).resultIntent)
    }

    @Test
    fun aSuspendedLineIsUnsuspendedOnlyWhenNoBillIsOverdueElseThePaymentScreenComesFirst() {
        // Overdue bills: the server answers status 2, and the app offers the payment screen.
        val overdue = myPlan("60172223344", "Dana#2025")
        rowAction(overdue, Label.my_plan_line_status_suspended)
        Profiles.expectDialog(translate(Label.my_plan_unsuspend_unsuccessful_desc))
        Profiles.clickInDialog(translate(Label.button_pay_now))
        assertEquals(PaymentMethodActivity::class.java.name, TestSupport.nextStarted(overdue).component!!.className)
        assertEquals(2, Profiles.account("60172223344").get("statusId").asInt)

        // Nothing overdue: the suspended supplementary line is unsuspended.
        val paid = myPlan("60123456789", "Passw0rd!")
        rowAction(paid, Label.my_plan_line_status_suspended)
        Profiles.expectDialog(translate(Label.my_plan_unsuspend_success_desc, listOf("60123456780")))
        val line = Profiles.account("60123456789").getAsJsonArray("lines").map { it.asJsonObject }.first { it.get("CallerID").asString == "60123456780" }
        assertEquals(1, line.get("statusId").asInt)
    }

    @Test
    fun theChangePlanLinkUpgradesTheLineWithTheSmsTacAndWaivesThePenalty() {
        // Gives Picasso its context (the chosen plan's picture), as the manifest's provider does on a device.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        val screen = linkAs<ChangePlanActivity>("60123456789", "Passw0rd!", "cobp")
        TestSupport.click(screen.findViewById(R.id.panel_more_info))
        assertEquals(WebViewKotlinActivity::class.java.name, TestSupport.nextStarted(screen).component!!.className)

        val plans = screen.findViewById<Spinner>(R.id.spinner_plans)
        TestSupport.waitFor { (plans.count > 1).takeIf { it } }

        plans.setSelection((0 until plans.count).first { plans.getItemAtPosition(it).toString() == "Postpaid 128" })
        screen.findViewById<CheckBox>(R.id.checkbox).isChecked = true
        Profiles.requestTac(screen)
        Profiles.typeTac(screen, Profiles.tacSentTo("60123456789"))
        TestSupport.click(screen.findViewById(R.id.button_submit))
        // An upgrade: the contract penalty (RM150 until the contract ends) is waived; P128 has no processing fee.
        val confirmation = TestSupport.waitFor { TestSupport.texts(ShadowDialog.getLatestDialog().window!!.decorView).takeIf { "RM0.00" in it } }
        assertTrue(confirmation.contains("Postpaid 98 > Postpaid 128"))
        assertFalse(confirmation.contains("RM150.00"))
        Profiles.clickInDialog(translate(Label.button_change))

        Profiles.expectDialog("Your plan has been changed to Postpaid 128.")
        assertEquals("P128", Profiles.account("60123456789").get("plan").asString)
    }

    @Test
    fun theSupplementaryLinesLinkShowsTheLinesPageByPage() {
        val screen = linkAs<SupplementaryLinesActivity>("60123456789", "Passw0rd!", "supplementary")
        val lines = screen.findViewById<ExpandableListView>(R.id.expandableListView_sup_lines)
        TestSupport.waitFor { (lines.expandableListAdapter?.groupCount == 3).takeIf { it } }
        assertEquals("60123456780", lines.expandableListAdapter.getGroup(0))

        Profiles.clickable(Profiles.viewWithText(screen.findViewById(R.id.recyclerView_pagination), "2")).performClick()
        TestSupport.waitFor { (lines.expandableListAdapter.groupCount == 1).takeIf { it } }
        assertEquals("60123456783", lines.expandableListAdapter.getGroup(0))
        lines.expandGroup(0)
        assertTrue(TestSupport.waitFor { TestSupport.texts(lines).takeIf { it.size > 1 } }.contains("Postpaid 58"))
    }

    @Test
    fun withoutSupplementaryLinesTheAddLineLinkOpensTheSignUpPage() {
        val screen = linkAs<SupplementaryLinesActivity>("60198765432", "Secret#2024", "supplementary")
        val addLine = screen.findViewById<View>(R.id.panel_new_line)
        TestSupport.waitFor { addLine.isShown.takeIf { it } }
        assertTrue(TestSupport.texts(screen.window.decorView).contains(translate(Label.no_supplementary_lines_found)))

        TestSupport.click(addLine)
        val browser = TestSupport.nextStarted(screen)
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("subsu3", browser.data!!.getQueryParameter("utm_medium"))
    }
}
