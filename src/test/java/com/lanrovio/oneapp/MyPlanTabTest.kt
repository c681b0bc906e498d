package com.lanrovio.oneapp

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.lanrovio.oneapp.activity.DashboardActivity
import com.lanrovio.oneapp.activity_home.CampaignActivity
import com.lanrovio.oneapp.activity_home.DataTopUpActivity
import com.lanrovio.oneapp.activity_home.RedProductActivity
import com.lanrovio.oneapp.activity_profile.ChangePlanActivity
import com.lanrovio.oneapp.activity_rewards.RewardDetailsActivity
import com.lanrovio.oneapp.util.kotlin.translate
import com.moengage.inbox.core.internal.InboxStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer

/** The My Plan tab, where the dashboard opens after the login: a tall screen so that the whole list is laid out. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h4000dp")
class MyPlanTabTest {

    @Before
    fun setUp() {
        TestSupport.freshServer()
        InboxStore.clear()
    }

    /** Logs in and waits for the My Plan list (its last section, the rewards). */
    private fun myPlan(mobile: String, password: String): Pair<DashboardActivity, View> {
        val dash = Dashboards.logIn(mobile, password)
        assertEquals(1, Dashboards.pager(dash).currentItem)
        val root = dash.getMyPlanFragment()!!.requireView()
        Dashboards.after { Dashboards.viewWithText(root, translate(Label.button_boost_limit, null)) }
        Dashboards.after { Dashboards.viewWithText(root, "Free coffee") }
        return dash to root
    }

    private fun creditLimit(mobile: String) =
        JsonParser.parseString(StubServer.account(mobile)).asJsonObject["creditLimit"].asDouble

    @Test
    fun theTabShowsPlanUsageAddOnsCampaignAndRewardsAndOpensThem() {
        val (dash, root) = myPlan("60123456789", "Passw0rd!")

        // The campaign and the rewards come from calls of their own: wait for the last of them.
        val texts = TestSupport.waitFor { TestSupport.texts(root).takeIf { "Free 10GB Data: Off" in it && "Free coffee" in it } }
        for (shown in listOf("Postpaid 98", "Data: 80GB", "RM 126.40/RM 300.00", "42%", "Internet", "23GB / 80GB",
                "Free 10GB Data: Off", "Free coffee")) {
            assertTrue("$shown in $texts", shown in texts)
        }
        // The side-scrolling rows: calls, SMS and data; the campaign first, then the six add-ons; three rewards.
        val rows = listOf(R.id.mUsageRV, R.id.mAddOnsRV, R.id.mRewardsRV).map { root.findViewById<RecyclerView>(it) }
        assertEquals(listOf(3, 7, 3), rows.map { it.adapter!!.itemCount })

        Dashboards.clickText(root, translate(Label.button_upgrade_plan, null))
        assertEquals(ChangePlanActivity::class.java.name, TestSupport.nextStarted(dash).component!!.className)
        Dashboards.clickText(root, "Free 10GB Data: Off")
        assertEquals(CampaignActivity::class.java.name, TestSupport.nextStarted(dash).component!!.className)
        rows[1].scrollToPosition(1)
        Dashboards.after { Dashboards.viewWithText(root, "Social Pass") }
        Dashboards.clickText(root, "Social Pass")
        assertEquals(RedProductActivity::class.java.name, TestSupport.nextStarted(dash).component!!.className)
        rows[1].scrollToPosition(4)
        Dashboards.after { Dashboards.viewWithText(root, "Data Top-up") }
        Dashboards.clickText(root, "Data Top-up")
        assertEquals(DataTopUpActivity::class.java.name, TestSupport.nextStarted(dash).component!!.className)
        Dashboards.clickText(root, "Scan to redeem")
        val reward = TestSupport.nextStarted(dash)
        assertEquals(RewardDetailsActivity::class.java.name, reward.component!!.className)
        assertEquals(1, JsonParser.parseString(reward.getStringExtra("rewards")).asJsonObject["Id"].asInt)
    }

    @Test
    fun aBoostTheServerAcceptsRaisesTheCreditLimit() {
        val (_, root) = myPlan("60123456789", "Passw0rd!")

        Dashboards.clickText(root, translate(Label.button_boost_limit, null))
        val confirm = TestSupport.waitFor { Dashboards.dialogsWith("Boost your credit limit to RM400.00?").firstOrNull() }
        Dashboards.clickText(confirm.window!!.decorView, translate(Label.button_boost_limit, null))

        TestSupport.waitFor { Dashboards.dialogsWith(translate(Label.credit_limit_success, null)).firstOrNull() }
        assertEquals(400.0, creditLimit("60123456789"), 0.0)
    }

    @Test
    fun aBoostAtThePlansMaximumIsRefusedWithTheServersMessage() {
        val (_, root) = myPlan("60198765432", "Secret#2024")

        Dashboards.clickText(root, translate(Label.button_boost_limit, null))
        val confirm = TestSupport.waitFor { Dashboards.dialogsWith("Boost your credit limit to RM300.00?").firstOrNull() }
        Dashboards.clickText(confirm.window!!.decorView, translate(Label.button_boost_limit, null))

        TestSupport.waitFor { Dashboards.dialogsWith("Your credit limit of RM300.00 is already the maximum for your plan.").firstOrNull() }
        assertTrue(Dashboards.dialogsWith(translate(Label.credit_limit_success, null)).isEmpty())
        assertEquals(300.0, creditLimit("60198765432"), 0.0)
    }

    @Test
    fun aTabLinkWithClickBoostOpensTheBoostDialog() {
        Dashboards.logIn("60123456789", "Passw0rd!")

        val first = Dashboards.restart("com.lanrovio://tab?id=1&click=boost")
        val dash = Dashboards.open(TestSupport.nextStarted(first))
        assertEquals(1, Dashboards.pager(dash).currentItem)
        Dashboards.after { Dashboards.dialogsWith("Boost your credit limit to RM400.00?").firstOrNull() }
    }
}
