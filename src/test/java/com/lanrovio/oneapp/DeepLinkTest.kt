package com.lanrovio.oneapp

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.lanrovio.oneapp.activity.DashboardActivity
import com.lanrovio.oneapp.activity.SplashScreenActivity
import com.lanrovio.oneapp.activity_automative.AutomotiveActivity
import com.lanrovio.oneapp.activity_billings.ManageCardsActivity
import com.lanrovio.oneapp.activity_billings.PaymentDetailsActivity
import com.lanrovio.oneapp.activity_home.DataRoamActivity
import com.lanrovio.oneapp.activity_home.DataTopUpActivity
import com.lanrovio.oneapp.activity_home.RedCashActivity
import com.lanrovio.oneapp.activity_home.RedMallActivity
import com.lanrovio.oneapp.activity_home.RedProductActivity
import com.lanrovio.oneapp.activity_home.RedWillActivity
import com.lanrovio.oneapp.activity_home.TravelDataSimActivity
import com.lanrovio.oneapp.activity_language.LanguageActivity
import com.lanrovio.oneapp.activity_login.ForgotPasswordActivity
import com.lanrovio.oneapp.activity_login.MainActivity
import com.lanrovio.oneapp.activity_notification.InboxActivity
import com.lanrovio.oneapp.activity_notification.NotificationDetailsActivity
import com.lanrovio.oneapp.activity_offers.OfferDetailsActivity
import com.lanrovio.oneapp.activity_profile.ChangePlanActivity
import com.lanrovio.oneapp.activity_profile.EditProfileActivity
import com.lanrovio.oneapp.activity_profile.MyPlanActivity
import com.lanrovio.oneapp.activity_profile.SupplementaryLinesActivity
import com.lanrovio.oneapp.activity_redcard.CreditCardActivity
import com.lanrovio.oneapp.activity_redcare.RedCareActivity
import com.lanrovio.oneapp.activity_redferral.ReferralActivity
import com.lanrovio.oneapp.activity_redferral.RewardScheduleActivity
import com.lanrovio.oneapp.activity_rewards.RewardDetailsActivity
import com.lanrovio.oneapp.activity_support.ContactUsActivity
import com.lanrovio.oneapp.activity_support.StoreLocatorActivity
import com.lanrovio.oneapp.util.kotlin.LauncherUtil
import com.moe.pushlibrary.activities.MoEActivity
import com.moengage.cards.core.internal.CardStore
import com.moengage.cards.core.model.Card
import com.moengage.cards.core.model.action.NavigationAction
import com.moengage.cards.core.model.enums.NavigationType
import com.moengage.inapp.MoEInAppHelper
import com.moengage.inapp.model.ClickData
import com.moengage.pushbase.MoEPushHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import com.moengage.inapp.model.actions.NavigationAction as InAppNavigation
import com.moengage.inapp.model.enums.NavigationType as InAppNavigationType

/** Links (J41): LauncherUtil.handleDeepLinkV2's routes and rules, and the push, in-app, card and payload opens. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {

    @Before
    fun setUp() {
        TestSupport.freshServer()
        CardStore.clear()
    }

    @After
    fun tearDown() = CardStore.clear()

    private fun app() = OneApp.getInstance()

    @Suppress("UNCHECKED_CAST")
    private fun openStarted(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

    /** What the app started since the last call, nothing more pending after it. */
    private fun started(): Intent? = shadowOf(app()).nextStartedActivity.also { ShadowLooper.idleMainLooper() }

    @Test
    fun eachLinkTheAppListsOpensItsScreen() {
        val dash = Dashboards.logIn("60123456789", "Passw0rd!")
        val routes = listOf(
            "profile" to EditProfileActivity::class.java,
            "contact" to ContactUsActivity::class.java,
            "redvideo" to RedProductActivity::class.java,
            "rewards?id=2" to RewardDetailsActivity::class.java,
            "automotive" to AutomotiveActivity::class.java,
            "healthcare_doctor2u" to OfferDetailsActivity::class.java,
            "forgot_password" to ForgotPasswordActivity::class.java,
            "notifications?id=1" to InboxActivity::class.java,
            "notification_details?id=MSG-501" to NotificationDetailsActivity::class.java,
            "movie_wetix" to OfferDetailsActivity::class.java,
            "redcash" to RedCashActivity::class.java,
            "cobp" to ChangePlanActivity::class.java,
            "redwill" to RedWillActivity::class.java,
            "store" to StoreLocatorActivity::class.java,
            "language" to LanguageActivity::class.java,
            "data_topup" to DataTopUpActivity::class.java,
            "redcare" to RedCareActivity::class.java,
            "redcard" to CreditCardActivity::class.java,
            "myplan" to MyPlanActivity::class.java,
            "redferral" to ReferralActivity::class.java,
            "autocc" to ManageCardsActivity::class.java,
            "redmall" to RedMallActivity::class.java,
            "rewardschedule" to RewardScheduleActivity::class.java,
            "alliance_vcc" to InboxActivity::class.java,
            "supplementary" to SupplementaryLinesActivity::class.java,
            "tab?id=2&click=boost" to DashboardActivity::class.java,
            "rich_landing?url=https://www.example.com/promo" to MoEActivity::class.java,
            "payment" to PaymentDetailsActivity::class.java,
            "travel_data_sim" to TravelDataSimActivity::class.java,
            "data_roaming" to DataRoamActivity::class.java,
        )
        for ((link, screen) in routes) {
            LauncherUtil.handleDeepLinkV2(dash, "com.lanrovio://$link")
            val intent = TestSupport.nextStarted(dash)
            assertEquals(link, screen.name, intent.component!!.className)
            assertTrue(link, intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
            val opened = openStarted(intent)
            assertFalse(link, opened.isFinishing)
            while (shadowOf(dash).nextStartedActivity != null) continue
        }

        // The values a link carries reach its screen.
        fun route(link: String): Intent {
            LauncherUtil.handleDeepLinkV2(dash, "com.lanrovio://$link")
            return TestSupport.nextStarted(dash)
        }
        assertEquals("redsocial", route("redsocial").getStringExtra("productCode"))
        assertEquals(2, route("rewards?id=2").getIntExtra("id", -1))
        assertTrue(route("movie_wetix").getBooleanExtra("isMovie", false))
        assertTrue(route("healthcare_doctor2u").getBooleanExtra("isHealthcare", false))
        assertEquals("MSG-501", route("notification_details?id=MSG-501").getStringExtra("id"))
        assertEquals("https://www.example.com/promo", route("rich_landing?url=https://www.example.com/promo").getStringExtra("gcm_webUrl"))
        route("tab?id=2&click=boost").let {
            assertEquals(2, it.getIntExtra("id", -1))
            assertEquals("boost", it.getStringExtra("click"))
        }
        val inbox = openStarted(route("notifications?id=1"))
        assertEquals(1, inbox.findViewById<ViewPager>(R.id.viewPage_history).currentItem)
    }

    @Test
    fun onlyTheAppsOwnLinksAreFollowedAndAWebLinkGivesUpItsAppRedirect() {
        val dash = Dashboards.logIn("60123456789", "Passw0rd!")
        while (shadowOf(dash).nextStartedActivity != null) continue

        LauncherUtil.handleDeepLinkV2(dash, "https://www.example.com/promo?app_redirect=" + Uri.encode("com.lanrovio://contact"))
        assertEquals(ContactUsActivity::class.java.name, TestSupport.nextStarted(dash).component!!.className)

        for (ignored in listOf(
            "https://www.example.com/promo?app_redirect=",  // an empty redirect: "none"
            "https://www.example.com/promo",                 // not the app's scheme
            "lanrovio://contact",
            "com.lanrovio://redagent",                       // handled elsewhere
            "com.lanrovio://no_such_screen",
            null,
        )) {
            LauncherUtil.handleDeepLinkV2(dash, ignored)
            Dashboards.settle(100)
            assertNull(ignored, shadowOf(dash).nextStartedActivity)
        }

        // From the application itself (push and card clicks) the screen opens in a new task.
        LauncherUtil.handleDeepLinkV2(app(), "com.lanrovio://store")
        val intent = started()!!
        assertEquals(StoreLocatorActivity::class.java.name, intent.component!!.className)
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }

    private fun push(vararg pairs: Pair<String, String>) = Bundle().apply { pairs.forEach { putString(it.first, it.second) } }

    @Test
    fun aPushTappedWhileTheAppIsAwayStartsItWithTheLinkWhichOpensAfterTheLogin() {
        // No screen of the app is started: the SDK's own activity receives the tap.
        val sdk = Robolectric.buildActivity(Activity::class.java).create().get()
        assertTrue(app().appUnderBackground)

        MoEPushHelper.getInstance().onNotificationClicked(sdk,
            push("gcm_notificationType" to "normal notification", "gcm_webUrl" to "https://www.example.com/promo"))
        val web = shadowOf(sdk).nextStartedActivity
        assertEquals(SplashScreenActivity::class.java.name, web.component!!.className)
        assertEquals("com.lanrovio://rich_landing?url=https://www.example.com/promo", web.dataString)
        // A web link with a query of its own reaches the landing page whole.
        MoEPushHelper.getInstance().onNotificationClicked(sdk,
            push("gcm_notificationType" to "normal notification", "gcm_webUrl" to "https://www.example.com/promo?id=7&lang=en"))
        assertEquals("https://www.example.com/promo?id=7&lang=en", shadowOf(sdk).nextStartedActivity.data!!.getQueryParameter("url"))

        MoEPushHelper.getInstance().onNotificationClicked(sdk,
            push("gcm_notificationType" to "gcm_webNotification", "gcm_webUrl" to "com.lanrovio://store"))
        val link = shadowOf(sdk).nextStartedActivity
        assertEquals(SplashScreenActivity::class.java.name, link.component!!.className)
        assertEquals("com.lanrovio://store", link.dataString)

        // The app starts from that intent; after the login the dashboard opens the link.
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java, link).setup().get()
        val main = Robolectric.buildActivity(MainActivity::class.java, TestSupport.nextStarted(splash)).setup().get()
        main.findViewById<EditText>(R.id.editText_mobile_number).setText("60123456789")
        main.findViewById<EditText>(R.id.editText_password).setText("Passw0rd!")
        TestSupport.click(main.findViewById(R.id.button_login))
        val dash = Dashboards.open(TestSupport.nextStarted(main))
        assertEquals(StoreLocatorActivity::class.java.name, TestSupport.nextStarted(dash).component!!.className)
    }

    @Test
    fun aPushTappedWhileTheAppIsOpenFollowsItsLinkAtOnce() {
        val dash = Dashboards.logIn("60123456789", "Passw0rd!")
        while (shadowOf(dash).nextStartedActivity != null) continue
        assertFalse(app().appUnderBackground)

        MoEPushHelper.getInstance().onNotificationClicked(dash,
            push("gcm_notificationType" to "gcm_webNotification", "gcm_webUrl" to "com.lanrovio://contact"))
        assertEquals(ContactUsActivity::class.java.name, TestSupport.nextStarted(dash).component!!.className)

        // A web page: the SDK's own page screen.
        MoEPushHelper.getInstance().onNotificationClicked(dash,
            push("gcm_notificationType" to "normal notification", "gcm_webUrl" to "https://www.example.com/promo"))
        val page = TestSupport.nextStarted(dash)
        assertEquals(MoEActivity::class.java.name, page.component!!.className)
        assertEquals("https://www.example.com/promo", page.getStringExtra("gcm_webUrl"))
    }

    @Test
    fun aNotificationPayloadThatOpenedTheAppIsRouted() {
        Dashboards.logIn("60123456789", "Passw0rd!")
        while (started() != null) continue

        val launch = Intent().putExtra("payload", "{\"deeplinking\":\"com.lanrovio://redferral\"}")
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java, launch).setup().get()
        val dash = Dashboards.open(TestSupport.nextStarted(splash))

        assertEquals(ReferralActivity::class.java.name, TestSupport.nextStarted(dash).component!!.className)
    }

    @Test
    fun cardAndInAppClicksFollowTheAppsLinks() {
        CardStore.add(Card("c1", "Refer a friend", "You both get 10GB.", NavigationAction(NavigationType.DEEPLINK, "com.lanrovio://redferral")))
        val dash = Dashboards.logIn("60123456789", "Passw0rd!")
        while (shadowOf(dash).nextStartedActivity != null) continue

        // The inbox's "What's New" tab lists the card; a tap follows its link.
        LauncherUtil.handleDeepLinkV2(dash, "com.lanrovio://notifications?id=1")
        val inbox = openStarted(TestSupport.nextStarted(dash))
        val cards = TestSupport.waitFor { shownList(inbox.window.decorView)?.takeIf { it.childCount > 0 } }
        assertEquals(listOf("Refer a friend", "You both get 10GB."), TestSupport.texts(cards.getChildAt(0)))
        TestSupport.click(cards.getChildAt(0))
        assertEquals(ReferralActivity::class.java.name, TestSupport.nextStarted(inbox).component!!.className)

        // An in-app message's button: only the app's own links are handled.
        assertTrue(MoEInAppHelper.getInstance().onActionClicked(ClickData(InAppNavigation(InAppNavigationType.DEEP_LINKING, "com.lanrovio://store"))))
        assertEquals(StoreLocatorActivity::class.java.name, TestSupport.nextStarted(inbox).component!!.className)
        assertFalse(MoEInAppHelper.getInstance().onActionClicked(ClickData(InAppNavigation(InAppNavigationType.DEEP_LINKING, "https://www.example.com/"))))
        assertNull(started())
    }

    private fun shownList(v: View): RecyclerView? = when {
        v is RecyclerView && v.isShown -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { shownList(v.getChildAt(it)) }
        else -> null
    }
}
