package com.lanrovio.oneapp

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lanrovio.oneapp.activity.DashboardActivity
import com.lanrovio.oneapp.activity.SplashScreenActivity
import com.lanrovio.oneapp.activity_notification.InboxActivity
import com.lanrovio.oneapp.activity_notification.NotificationDetailsActivity
import com.lanrovio.oneapp.activity_rewards.RewardDetailsActivity
import com.lanrovio.oneapp.service.kotlin.AppCore
import com.lanrovio.oneapp.util.kotlin.LauncherUtil
import com.lanrovio.oneapp.util.kotlin.translate
import com.moengage.inbox.core.internal.InboxStore
import com.moengage.inbox.core.model.InboxMessage
import com.moengage.inbox.core.model.TextContent
import com.seldenix.sdklib.VCCWebActivity
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The inbox (J39) and a notification's details with its action (J40). */
@RunWith(RobolectricTestRunner::class)
class InboxTest {

    @Before
    fun setUp() {
        TestSupport.freshServer()
        InboxStore.clear()
    }

    @After
    fun tearDown() = InboxStore.clear()

    private fun <T : android.app.Activity> open(intent: Intent, type: Class<T>): T {
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    @Test
    fun theInboxListsAStoredMessageAndATapOpensItsDetails() {
        // A push the SDK kept in its inbox: it opens the app's launcher screen.
        val payload = JSONObject().put("gcm_notificationType", "normal notification")
            .put("gcm_title", "Bill ready").put("gcm_alert", "Your bill is ready.")
            .put("gcm_activityName", SplashScreenActivity::class.java.name).put("tab", "3")
        InboxStore.add(InboxMessage(1, TextContent("Bill ready", "Your bill is ready."), null,
            "2024-05-08T09:30:00.000Z", payload, false))
        val details = openStoredMessage("Bill ready", "Your bill is ready.")
        assertEquals("Bill ready", details.binding.mTitleTV.text.toString())
        assertEquals("Your bill is ready.", details.binding.mContentTV.text.toString())
        assertEquals(translate(Label.inbox_cta_text, null), details.binding.mActionBtn.text.toString())
        TestSupport.click(details.binding.mActionBtn)
        val opened = TestSupport.nextStarted(details)
        assertEquals(SplashScreenActivity::class.java.name, opened.component!!.className)
        assertEquals("3", opened.getStringExtra("tab"))
        assertEquals("inbox", opened.getStringExtra("source"))
    }

    @Test
    fun aStoredMessageWithNoScreenToOpenShowsNoAction() {
        val payload = JSONObject().put("gcm_notificationType", "normal notification").put("gcm_alert", "Maintenance tonight.")
        InboxStore.add(InboxMessage(2, TextContent("Notice", "Maintenance tonight."), null, "2024-05-08T09:30:00.000Z", payload, false))
        val details = openStoredMessage("Notice", "Maintenance tonight.")
        assertEquals(View.GONE, details.binding.mActionBtn.visibility)
    }

    /** From the dashboard's inbox icon to the inbox, whose first row shows [title] and [text]; a tap opens its details. */
    private fun openStoredMessage(title: String, text: String): NotificationDetailsActivity {
        val dash = Dashboards.logIn("60123456789", "Passw0rd!")
        val home = TestSupport.waitFor { dash.getHomeFragment() }
        // The toolbar's buttons work once the profile has set it up.
        val icon = TestSupport.waitFor { home.binding.toolbar.imageViewToolbarRightIcon.takeIf { it.hasOnClickListeners() } }
        TestSupport.click(icon)
        val inbox = open(TestSupport.nextStarted(dash), InboxActivity::class.java)

        val list = TestSupport.waitFor { findList(inbox.window.decorView)?.takeIf { it.childCount > 0 } }
        val row = list.getChildAt(0)
        assertTrue(TestSupport.texts(row).containsAll(listOf(title, text)))
        TestSupport.click(row)
        return open(TestSupport.nextStarted(inbox), NotificationDetailsActivity::class.java)
    }

    /** Opens the server's message [id] by its deep link from the dashboard, waiting for its content. */
    private fun details(id: String, dash: DashboardActivity = Dashboards.logIn("60123456789", "Passw0rd!")): NotificationDetailsActivity {
        LauncherUtil.handleDeepLinkV2(dash, "com.lanrovio://notification_details?id=$id")
        val details = open(TestSupport.nextStarted(dash), NotificationDetailsActivity::class.java)
        TestSupport.waitFor { details.binding.mTitleTV.text.takeIf { it.isNotEmpty() } }
        return details
    }

    private fun unread() = runBlocking { AppCore.instance().notificationService.getUnreadCount() }

    @Test
    fun anAnnouncementShowsItsContentWithoutActionAndIsMarkedRead() {
        val dash = Dashboards.logIn("60123456789", "Passw0rd!")
        val before = unread()
        val details = details("MSG-501", dash)

        assertEquals("Your bill is ready", details.binding.mTitleTV.text.toString())
        assertEquals("Your bill for this month is ready.", details.binding.mContentTV.text.toString().trim())
        assertEquals(View.GONE, details.binding.mActionBtn.visibility)
        TestSupport.waitFor { unread().takeIf { it == before - 1 } }
    }

    @Test
    fun aPurchaseOfferBuysTheAddOnAfterConfirmingAndSucceedsOnlyWhenTheServerAgrees() {
        val details = details("MSG-502")
        assertEquals("Buy now", details.binding.mActionBtn.text.toString())

        fun buy() {
            TestSupport.click(details.binding.mActionBtn)
            val confirm = TestSupport.waitFor { Dashboards.dialogsWith("Buy the One-off Video Pass for RM5.00?").firstOrNull() }
            TestSupport.click(confirm.findViewById(R.id.button_dialog_positive))
        }
        buy()
        TestSupport.waitFor { Dashboards.dialogsWith("Your Video Pass is active.").firstOrNull() }.dismiss()

        // The pass is held now: the server refuses, and its reason is shown instead of the success.
        buy()
        TestSupport.waitFor { Dashboards.dialogsWith("You already have One-off Video Pass.").firstOrNull() }
        assertTrue(Dashboards.dialogsWith("Your Video Pass is active.").isEmpty())
    }

    @Test
    fun aDeepLinkMessageOpensItsTarget() {
        val details = details("MSG-505")
        assertEquals("View reward", details.binding.mActionBtn.text.toString())

        TestSupport.click(details.binding.mActionBtn)
        val next = TestSupport.nextStarted(details)
        assertEquals(RewardDetailsActivity::class.java.name, next.component!!.className)
        assertEquals(2, next.getIntExtra("id", -1))
    }

    @Test
    fun aVirtualCreditCardMessageOpensTheCardScreenWithItsModule() {
        val details = details("MSG-506")
        assertEquals("Apply now", details.binding.mActionBtn.text.toString())

        TestSupport.click(details.binding.mActionBtn)
        val next = shadowOf(details).nextStartedActivityForResult
        assertEquals(VCCWebActivity::class.java.name, next.intent.component!!.className)
        assertEquals(101, next.requestCode)
        assertEquals("apply", next.intent.getStringExtra("module"))
    }

    private fun findList(v: View): RecyclerView? = when {
        v is RecyclerView && v.isShown -> v
        v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findList(v.getChildAt(it)) }
        else -> null
    }
}
