package com.lanrovio.oneapp

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import com.lanrovio.oneapp.activity.DashboardActivity
import com.lanrovio.oneapp.activity_redferral.ReferralActivity
import com.lanrovio.oneapp.activity_redferral.ReferralTncActivity
import com.lanrovio.oneapp.activity_redferral.RewardScheduleActivity
import com.lanrovio.oneapp.util.kotlin.LauncherUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReferralTest {

    @Before
    fun setUp() {
        TestSupport.freshServer()
    }

    /** Logs in and opens the dashboard. */
    private fun dashboard(): DashboardActivity = Dashboards.logIn("60123456789", "Passw0rd!")

    /** The text shared through the ACTION_SEND chooser [chooser]. */
    private fun shared(chooser: Intent): String {
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        return send.getStringExtra(Intent.EXTRA_TEXT)!!
    }

    private val shareMessage = "Aina Rahman invites you to get a new line. Sign up with referral code AINA8K2: " +
        "http://localhost:18080/web/registration?referralCode=AINA8K2&utm_source=1app&utm_medium=referral"

    @Test
    fun referAFriendShowsTheReferralSharesItAndItsLinkOpensTheRewardSchedule() {
        val dashboard = dashboard()
        LauncherUtil.handleDeepLinkV2(dashboard, "com.lanrovio://redferral")
        val referral = Robolectric.buildActivity(ReferralActivity::class.java, TestSupport.nextStarted(dashboard)).setup().get()
        val title = referral.findViewById<TextView>(R.id.mTitleTV)
        TestSupport.waitFor(30) { title.text.toString().takeIf { it.isNotEmpty() } }

        assertEquals("Refer a friend, you both get 10GB", title.text.toString())
        val panels = referral.binding.mDescPanel
        assertEquals(listOf("1", "Share your referral code AINA8K2 with your friends.", "2",
            "When a friend signs up with it, you both get 10GB of free data: see the reward schedule."),
            TestSupport.texts(panels))

        val share = referral.binding.mShareBtn
        assertEquals("Share code AINA8K2", share.text.toString())
        TestSupport.click(share)
        assertEquals(shareMessage, shared(TestSupport.nextStarted(referral)))

        // The link in the second description goes through the app's deep links.
        val desc = panels.getChildAt(1).findViewById<TextView>(R.id.mDescTV)
        val spans = (desc.text as Spanned).getSpans(0, desc.text.length, ClickableSpan::class.java)
        assertEquals(1, spans.size)
        spans[0].onClick(desc)
        assertEquals(RewardScheduleActivity::class.java.name, TestSupport.nextStarted(referral).component!!.className)
    }

    @Test
    fun theRewardScheduleSharesTheReferralAndLeadsToItsTerms() {
        val dashboard = dashboard()
        LauncherUtil.handleDeepLinkV2(dashboard, "com.lanrovio://rewardschedule")
        val schedule = Robolectric.buildActivity(RewardScheduleActivity::class.java, TestSupport.nextStarted(dashboard)).setup().get()
        val terms = schedule.binding.textViewTnc
        TestSupport.waitFor(30) { terms.text.toString().takeIf { it.isNotEmpty() } }

        assertEquals("How it works", schedule.findViewById<TextView>(R.id.textView_toolbar_title).text.toString())
        assertEquals("Terms and conditions", terms.text.toString())
        val page = shadowOf(schedule.binding.webViewSchedule).lastLoadDataWithBaseURL
        assertEquals("file:///android_asset/", page.baseUrl)
        assertTrue(page.data.endsWith("Your friend enters AINA8K2 when signing up. The free data is added after the line is active. " +
            "See the <a href=\"com.lanrovio://rewardschedule\">reward schedule</a>."))

        assertEquals("Share now", schedule.binding.buttonRefer.text.toString())
        TestSupport.click(schedule.binding.buttonRefer)
        assertEquals(shareMessage, shared(TestSupport.nextStarted(schedule)))

        TestSupport.click(terms)
        val tnc = Robolectric.buildActivity(ReferralTncActivity::class.java, TestSupport.nextStarted(schedule)).setup().get()
        val toolbarTitle = tnc.findViewById<TextView>(R.id.textView_toolbar_title)
        TestSupport.waitFor(30) { toolbarTitle.text.toString().takeIf { it.isNotEmpty() } }
        assertEquals("Referral terms", toolbarTitle.text.toString())
        assertTrue(shadowOf(tnc.binding.webViewTnc).lastLoadDataWithBaseURL.data
            .endsWith("One referral reward per new line. Rewards expire 30 days after they are given."))
    }
}
