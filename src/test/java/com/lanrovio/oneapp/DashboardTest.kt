package com.lanrovio.oneapp

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.lanrovio.oneapp.activity.DashboardActivity
import com.lanrovio.oneapp.activity.SplashScreenActivity
import com.lanrovio.oneapp.activity_login.MainActivity
import com.lanrovio.oneapp.activity_redcard.RedCardActivity
import com.lanrovio.oneapp.service.kotlin.AppCore
import com.lanrovio.oneapp.util.CacheManagerUtil
import com.lanrovio.oneapp.util.FileCodecBase64Util
import com.lanrovio.oneapp.util.kotlin.translate
import com.moengage.inbox.core.internal.InboxStore
import com.squareup.picasso.PicassoProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The dashboard as the app opens it: after the login, or from the launcher with the session stored. */
object Dashboards {

    /** Opens the app from its launcher, logs in on MainActivity and opens the dashboard the login starts. */
    fun logIn(mobile: String, password: String): DashboardActivity {
        providers()
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        val main = Robolectric.buildActivity(MainActivity::class.java, TestSupport.nextStarted(splash)).setup().get()
        main.findViewById<EditText>(R.id.editText_mobile_number).setText(mobile)
        main.findViewById<EditText>(R.id.editText_password).setText(password)
        TestSupport.click(main.findViewById(R.id.button_login))
        return open(TestSupport.nextStarted(main))
    }

    /** Starts the app again from its launcher with the stored session ([link]: the link that opened it). */
    fun restart(link: String? = null): DashboardActivity {
        providers()
        val launch = Intent(Intent.ACTION_VIEW).apply { if (link != null) data = Uri.parse(link) }
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java, launch).setup().get()
        return open(TestSupport.nextStarted(splash))
    }

    fun open(intent: Intent): DashboardActivity {
        assertEquals(DashboardActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(DashboardActivity::class.java, intent).setup().get()
    }

    /**
     * The providers a device starts from the merged manifest before the app (Robolectric installs none):
     * Picasso's, which gives Picasso its context.
     */
    private fun providers() {
        Robolectric.setupContentProvider(PicassoProvider::class.java)
    }

    /** Lets [ms] of the main looper's clock pass (the lists' delayed posts), then waits for [done]. */
    fun <T> after(ms: Long = 600, done: () -> T?): T {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        return TestSupport.waitFor(done = done)
    }

    /** Runs the main looper for [ms] of real time so that every call in flight has answered. */
    fun settle(ms: Long = 1500) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    fun pager(dash: DashboardActivity): ViewPager = dash.findViewById(R.id.nonSwipeAbleWithoutAnimationViewPager_dashboard)

    /** The dialogs shown and still showing that hold [text]. */
    fun dialogsWith(text: String) =
        ShadowDialog.getShownDialogs().filter { it.isShowing && TestSupport.texts(it.window!!.decorView).contains(text) }

    /** The view showing [text] under [root]. */
    fun viewWithText(root: View, text: String): View? = when {
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { viewWithText(root.getChildAt(it), text) }
        else -> null
    }

    /** Clicks the view showing [text], or the nearest of its parents that takes clicks. */
    fun clickText(root: View, text: String) {
        var v: View = viewWithText(root, text) ?: throw AssertionError("no \"$text\" in ${TestSupport.texts(root)}")
        while (!v.hasOnClickListeners() && v.parent is View) v = v.parent as View
        TestSupport.click(v)
    }
}

@RunWith(RobolectricTestRunner::class)
class DashboardTest {

    @Before
    fun setUp() {
        TestSupport.freshServer()
        InboxStore.clear()
    }

    @Test
    fun afterLoginTheDashboardShowsItsTabsBalanceAndFeaturedBannersAndFetchesTheNextSplash() {
        val dash = Dashboards.logIn("60123456789", "Passw0rd!")

        val tabs = dash.findViewById<TabLayout>(R.id.tabLayout_dashboard)
        assertEquals(listOf("Home", "My Plan", "Rewards", "Bills", "Support"),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.textView_tab).text.toString() })
        // The login passes no extras: the dashboard opens on My Plan.
        assertEquals(1, Dashboards.pager(dash).currentItem)
        // The toolbar's internet balance: 23GB used of the plan's 80GB.
        TestSupport.waitFor { dash.getHomeFragment()?.binding?.toolbar?.textViewUsages?.text?.toString()?.takeIf { it.isNotEmpty() } }
            .let { assertEquals("23GB used of 80GB", it) }

        // The featured banners of the server's version: "Explore" on the first opens its target.
        val featured = TestSupport.waitFor { Dashboards.dialogsWith(translate(Label.button_explore, null)).firstOrNull() }
        TestSupport.click(featured.findViewById(R.id.button_explore))
        assertEquals(RedCardActivity::class.java.name, TestSupport.nextStarted(dash).component!!.className)

        // The scheduled splash (360x640) is downloaded; the next start shows it instead of the default one.
        val splash = TestSupport.waitFor { CacheManagerUtil.getSplashScreen(dash)?.takeIf { FileCodecBase64Util.hasSplashScreenMedia(dash, it) } }
        assertEquals("7", splash.id)
        val next = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        val shown = next.findViewById<ImageView>(R.id.imageView).drawable as BitmapDrawable
        assertEquals(640, shown.bitmap.height)
    }

    @Test
    fun theFeaturedBannersShowOncePerVersion() {
        Dashboards.logIn("60123456789", "Passw0rd!")
        val featured = TestSupport.waitFor { Dashboards.dialogsWith(translate(Label.button_explore, null)).firstOrNull() }
        assertEquals(3, AppCore.instance().localRepository.lastFeaturedDisplay)
        TestSupport.click(featured.findViewById(R.id.button_dismiss))

        // The same version again: no dialog (once the dashboard's calls have answered).
        val again = Dashboards.restart()
        TestSupport.waitFor { again.getHomeFragment()?.binding?.toolbar?.textViewUsages?.text?.takeIf { it.isNotEmpty() } }
        Dashboards.settle()
        assertTrue(Dashboards.dialogsWith(translate(Label.button_explore, null)).isEmpty())

        // Last shown an older version: the server's version is shown again.
        AppCore.instance().localRepository.lastFeaturedDisplay = 2
        Dashboards.restart()
        TestSupport.waitFor { Dashboards.dialogsWith(translate(Label.button_explore, null)).firstOrNull() }
    }

    @Test
    fun aLinkThatOpenedTheAppIsReplayedAndATabLinkOpensItsTab() {
        Dashboards.logIn("60123456789", "Passw0rd!")

        val first = Dashboards.restart("com.lanrovio://tab?id=3")
        val replayed = TestSupport.nextStarted(first)
        assertEquals(3, replayed.getIntExtra("id", -1))

        val billing = Dashboards.open(replayed)
        TestSupport.waitFor { Dashboards.pager(billing).currentItem.takeIf { it == 3 } }
        // Replayed once only.
        Dashboards.settle(500)
        assertEquals(null, shadowOf(billing).nextStartedActivity)
    }
}
