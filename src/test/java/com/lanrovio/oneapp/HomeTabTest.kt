package com.lanrovio.oneapp

import android.content.Intent
import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.lanrovio.oneapp.activity.DashboardActivity
import com.lanrovio.oneapp.activity.WebViewActivity
import com.lanrovio.oneapp.activity_home.MoreActivity
import com.lanrovio.oneapp.activity_home.ProfileActivity
import com.lanrovio.oneapp.activity_home.RedMallActivity
import com.lanrovio.oneapp.activity_notification.InboxActivity
import com.lanrovio.oneapp.activity_profile.MyPlanActivity
import com.lanrovio.oneapp.activity_redcard.CreditCardActivity
import com.lanrovio.oneapp.activity_redcare.RedCareActivity
import com.lanrovio.oneapp.activity_redferral.ReferralActivity
import com.lanrovio.oneapp.fragment_dashboard.HomeFragment
import com.lanrovio.oneapp.model.Offers
import com.moengage.inbox.core.internal.InboxStore
import com.moengage.inbox.core.model.InboxMessage
import com.moengage.inbox.core.model.TextContent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The Home tab: a tall screen so that the whole list is laid out. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h4000dp")
class HomeTabTest {

    @Before
    fun setUp() {
        TestSupport.freshServer()
        InboxStore.clear()
    }

    @After
    fun tearDown() = InboxStore.clear()

    private fun home(): Pair<DashboardActivity, HomeFragment> {
        val dash = Dashboards.logIn("60123456789", "Passw0rd!")
        Dashboards.pager(dash).currentItem = 0
        val home = dash.getHomeFragment()!!
        TestSupport.waitFor { home.binding.toolbar.textViewToolbarGreet.text.takeIf { it.startsWith("Hi") } }
        return dash to home
    }

    /** The promotion grid's adapter, once the list shows it. */
    private fun promotions(home: HomeFragment): RecyclerView.Adapter<*> =
        Dashboards.after { home.view?.let { findPromotionGrid(it) }?.adapter?.takeIf { it.itemCount > 0 } }

    private fun findPromotionGrid(v: View): RecyclerView? = when {
        v is RecyclerView && v.id == R.id.mPromotionRV -> v
        v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findPromotionGrid(v.getChildAt(it)) }
        else -> null
    }

    @Test
    fun theHomeTabGreetsTheUserListsItsServicesAndOpensAPromotion() {
        val (dash, home) = home()
        val root = home.requireView()

        val toolbar = TestSupport.texts(home.binding.toolbar.root)
        assertEquals(listOf("Hi, Aina Rahman", "60123456789", "Postpaid 98 | Active"), toolbar.take(3))
        // The service grid of the account's plan (the server's MainServiceListV2).
        Dashboards.after { Dashboards.viewWithText(root, "More") }
        val tiles = listOf("My Plan", "Rewards", "Credit Card", "Insurance", "My Agent", "Referral", "Online Mall", "More")
        assertEquals(tiles, TestSupport.texts(root).filter { it in tiles })

        // 11 running promotions: the first 10, then all of them after "Show More".
        assertEquals(10, promotions(home).itemCount)
        Dashboards.clickText(root, translate(Label.home_show_more))
        Dashboards.after { promotions(home).itemCount.takeIf { it == 11 } }
        assertNull(Dashboards.viewWithText(root, translate(Label.home_show_more)))

        // A promotion opens its page in WebViewActivity (type 2001).
        val grid = findPromotionGrid(root)!!
        Dashboards.after { grid.getChildAt(0) }
        TestSupport.click(grid.getChildAt(0))
        val intent = TestSupport.nextStarted(dash)
        assertEquals(WebViewActivity::class.java.name, intent.component!!.className)
        assertEquals(2001, intent.getIntExtra("type", 0))
        val offer = Gson().fromJson(intent.getStringExtra("offers"), Offers::class.java)
        assertEquals("http://localhost:18080/web/promotions/111", offer.postUrl)

        val web = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        assertEquals(offer.postUrl, shadowOf(web.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        assertEquals(offer.postTitle, TestSupport.texts(web.findViewById(R.id.toolbar)).first())
    }

    @Test
    fun eachServiceTileOpensItsScreen() {
        val (dash, home) = home()
        val root = home.requireView()
        Dashboards.after { Dashboards.viewWithText(root, "More") }

        Dashboards.clickText(root, "My Plan")
        assertEquals(1, Dashboards.pager(dash).currentItem)
        Dashboards.clickText(root, "Rewards")
        assertEquals(2, Dashboards.pager(dash).currentItem)
        for ((title, screen) in listOf(
            "Credit Card" to CreditCardActivity::class.java,
            "Insurance" to RedCareActivity::class.java,
            "Referral" to ReferralActivity::class.java,
            "Online Mall" to RedMallActivity::class.java,
            "More" to MoreActivity::class.java,
        )) {
            Dashboards.clickText(root, title)
            assertEquals(title, screen.name, TestSupport.nextStarted(dash).component!!.className)
        }
    }

    @Test
    fun theToolbarButtonsOpenProfileInboxReferralPlanAndNewLine() {
        val (dash, home) = home()
        val toolbar = home.binding.toolbar

        for ((button, screen) in listOf(
            toolbar.imageViewToolbarLeftIcon to ProfileActivity::class.java,
            toolbar.imageViewToolbarRightIcon to InboxActivity::class.java,
            toolbar.panelRefer to ReferralActivity::class.java,
            toolbar.imageViewPlan to MyPlanActivity::class.java,
        )) {
            TestSupport.click(button)
            assertEquals(screen.name, TestSupport.nextStarted(dash).component!!.className)
        }
        // Add Line opens the new-line sign-up page (NewLineInfo's template) in a browser.
        TestSupport.click(toolbar.panelNewLine)
        val browser = TestSupport.nextStarted(dash)
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertTrue(browser.dataString, browser.dataString!!.contains("subsu1"))
        TestSupport.click(toolbar.panelAddOn)
        assertEquals(1, Dashboards.pager(dash).currentItem)
    }

    @Test
    fun theBadgeShowsOnlyWithAnUnreadInboxMessageOnHomeAndMyPlan() {
        val (_, home) = home()
        Dashboards.settle()
        assertEquals(View.GONE, home.binding.toolbar.viewUnreadIndicator.visibility)

        InboxStore.add(InboxMessage(1, TextContent("Bill ready", "Your bill is ready."), null,
            "2024-05-08T09:30:00.000Z", null, false))
        val dash = Dashboards.restart()
        val dots = Dashboards.after { listOf(dash.getHomeFragment()?.view, dash.getMyPlanFragment()?.view).takeIf { null !in it } }
            .map { it!!.findViewById<View>(R.id.view_unread_indicator) }
        // a dot that shows: visible, with a size and a colour
        for (dot in dots) Dashboards.after { dot.takeIf { it.visibility == View.VISIBLE && it.height > 1 && it.background != null } }
    }

    private fun translate(key: String) = com.lanrovio.oneapp.util.kotlin.translate(key, null)
}
