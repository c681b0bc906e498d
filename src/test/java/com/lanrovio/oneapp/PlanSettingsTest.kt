package com.lanrovio.oneapp

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.ExpandableListView
import android.widget.Spinner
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
        TestSupport.waitFor { TestSupport.dialogShowing(translate(Label.roaming_success_activate)) }
        assertTrue(roamingEnabled("60123456789"))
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
        TestSupport.waitFor { TestSupport.dialogShowing(translate(Label.payment_transaction_status_failure)) }
        assertFalse(roamingEnabled("60198765432"))

        // Paid this time: the app activates roaming.
        payment = activateThroughDeposit(myPlan)
        @Suppress("UNCHECKED_CAST")
        StubServer.paymentGatewayResult((payment.getSerializableExtra("paymentDetails") as Map<String, Any>)["mp_order_ID"] as String, "00", null)
        MOLPayActivity.setStatusCodeForTests("00")
        returnFromMolPay(myPlan, payment)
        TestSupport.waitFor { TestSupport.dialogShowing(translate(Label.roaming_success_activate)) }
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
    fun aSuspendedLineWithOverdueBillsAsksForPaymentBeforeUnsuspending() {
        val myPlan = myPlan("60172223344", "Dana#2025")

        rowAction(myPlan, Label.my_plan_line_status_suspended)
        TestSupport.waitFor { TestSupport.dialogShowing(translate(Label.my_plan_unsuspend_unsuccessful_desc)) }
        Profiles.clickInDialog(translate(Label.button_pay_now))
        assertEquals(PaymentMethodActivity::class.java.name, TestSupport.nextStarted(myPlan).component!!.className)
        assertEquals(2, Profiles.account("60172223344").get("statusId").asInt)
    }

    @Test
    fun theChangePlanLinkMovesTheLineToTheChosenPlanWithTheSmsTac() {
        // Gives Picasso its context (the chosen plan's picture), as the manifest's provider does on a device.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        val screen = linkAs<ChangePlanActivity>("60123456789", "Passw0rd!", "cobp")
        val plans = screen.findViewById<Spinner>(R.id.spinner_plans)
        TestSupport.waitFor { (plans.count > 1).takeIf { it } }

        plans.setSelection((0 until plans.count).first { plans.getItemAtPosition(it).toString() == "Postpaid 128" })
        screen.findViewById<CheckBox>(R.id.checkbox).isChecked = true
        Profiles.requestTac(screen)
        Profiles.typeTac(screen, Profiles.tacSentTo("60123456789"))
        TestSupport.click(screen.findViewById(R.id.button_submit))
        Profiles.clickInDialog(translate(Label.button_change))

        TestSupport.waitFor { TestSupport.dialogShowing("Your plan has been changed to Postpaid 128.") }
        assertEquals("P128", Profiles.account("60123456789").get("plan").asString)
    }

    @Test
    fun theSupplementaryLinesLinkShowsTheLinesPageByPage() {
        val screen = linkAs<SupplementaryLinesActivity>("60123456789", "Passw0rd!", "supplementary")
        val lines = screen.findViewById<ExpandableListView>(R.id.expandableListView_sup_lines)
        TestSupport.waitFor { (lines.expandableListAdapter?.groupCount == 3).takeIf { it } }
        assertEquals("60123456780", lines.expandableListAdapter.getGroup(0))

        var page = Profiles.viewWithText(screen.findViewById(R.id.recyclerView_pagination), "2")
        while (!page.hasOnClickListeners()) page = page.parent as View
        page.performClick()
        TestSupport.waitFor { (lines.expandableListAdapter.groupCount == 1).takeIf { it } }
        assertEquals("60123456783", lines.expandableListAdapter.getGroup(0))
        lines.expandGroup(0)
        assertTrue(TestSupport.waitFor { TestSupport.texts(lines).takeIf { it.size > 1 } }.contains("Postpaid 58"))
    }
}
