package com.lanrovio.oneapp

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.google.firebase.provider.FirebaseInitProvider
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lanrovio.oneapp.activity.DashboardActivity
import com.lanrovio.oneapp.activity.SplashScreenActivity
import com.lanrovio.oneapp.activity.kotlin.WebViewKotlinActivity
import com.lanrovio.oneapp.activity_automative.AutomotiveActivity
import com.lanrovio.oneapp.activity_home.CampaignActivity
import com.lanrovio.oneapp.activity_home.DataTopUpActivity
import com.lanrovio.oneapp.activity_home.MoreActivity
import com.lanrovio.oneapp.activity_home.RedCashActivity
import com.lanrovio.oneapp.activity_home.RedProductActivity
import com.lanrovio.oneapp.activity_offers.OfferDetailsActivity
import com.lanrovio.oneapp.activity_redcard.CreditCardActivity
import com.lanrovio.oneapp.util.kotlin.LauncherUtil
import com.lanrovio.oneapp.util.kotlin.translate
import com.seldenix.sdklib.VCCWebActivity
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.time.Duration

/** The screens of the home services, reached as the app reaches them. */
internal object ServiceScreens {

    /**
     * Starts the app from its launcher, logs in and opens the dashboard the login starts. The content
     * providers a device starts from the merged manifest are started first (Robolectric starts none).
     */
    fun logIn(mobile: String, password: String): DashboardActivity {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
        return Dashboards.logIn(mobile, password)
    }

    /** Opens the screen [intent] names, as the system would. */
    fun open(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()

    /** Opens the screen [from] starts next. */
    fun next(from: Activity): Activity = open(TestSupport.nextStarted(from))

    /**
     * Waits for [done] while the main looper's clock runs (frames, layout, delayed posts); up to 30 s,
     * as the calls answer slowly on a busy machine.
     */
    fun <T> until(done: () -> T?): T = TestSupport.waitFor(30) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        done()
    }

    /** Runs the main looper for [ms] of real time, so that work in flight on other threads has answered. */
    fun settle(ms: Long = 1500) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /** The Home tab of the dashboard, selected by its tab. */
    fun homeTab(dash: DashboardActivity): View {
        TestSupport.click(dash.findViewById<TabLayout>(R.id.tabLayout_dashboard).getTabAt(0)!!.view)
        return dash.getHomeFragment()!!.requireView()
    }

    fun viewWithText(root: View, text: String): View? = when {
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { viewWithText(root.getChildAt(it), text) }
        else -> null
    }

    /** Clicks the view showing [text] (once shown), or the nearest of its parents that takes clicks. */
    fun clickText(root: View, text: String) {
        var v: View = until { viewWithText(root, text) }
        while (!v.hasOnClickListeners() && v.parent is View) v = v.parent as View
        TestSupport.click(v)
    }

    /** The showing dialog that holds [text], once shown. */
    fun dialogWith(text: String): Dialog = until {
        ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && TestSupport.texts(it.window!!.decorView).contains(text) }
    }

    /** Presses the positive button of the dialog that holds [text]. */
    fun confirm(text: String) = TestSupport.click(dialogWith(text).findViewById(R.id.button_dialog_positive))

    /** The page the screen's WebView was asked to load, once asked. */
    fun pageOf(activity: Activity): String = until { shadowOf(activity.findViewById<WebView>(R.id.webView)).lastLoadedUrl }

    fun account(mobile: String): JsonObject = JsonParser.parseString(StubServer.account(mobile)).asJsonObject

    fun subscriptions(mobile: String): List<String> =
        account(mobile)["subscriptions"].asJsonArray.map { it.asJsonObject.let { s -> s["product"].asString + "/" + s["item"].asString } }
}

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h4000dp")
class HomeServicesTest {

    @Before
    fun setUp() = TestSupport.freshServer()

    private fun link(dash: DashboardActivity, link: String): Activity {
        LauncherUtil.handleDeepLinkV2(dash, link)
        return ServiceScreens.next(dash)
    }

    @Test
    fun anAddOnLinkOpensTheAddOnAndTheSubscriptionTheServerAcceptsIsRecorded() {
        val dash = ServiceScreens.logIn("60123456789", "Passw0rd!")
        val addOn = link(dash, "com.lanrovio://redvideo") as RedProductActivity
        val root = addOn.window.decorView
        ServiceScreens.until { ServiceScreens.viewWithText(root, "Video Pass") }

        ServiceScreens.clickText(root, "Unlimited video apps, renews monthly")
        TestSupport.click(addOn.findViewById(R.id.button_action))
        ServiceScreens.confirm("Subscribe to Monthly Video Pass for RM15.00?")

        ServiceScreens.confirm("You have subscribed to Monthly Video Pass.")
        assertTrue(addOn.isFinishing)
        assertEquals(listOf("REDSOCIAL", "REDVIDEO"), ServiceScreens.subscriptions("60123456789").map { it.substringBefore("/") })
        assertEquals(141.4, ServiceScreens.account("60123456789")["usage"].asJsonObject["creditUsed"].asDouble, 0.001)
    }

    @Test
    fun anAddOnTheServerRefusesShowsTheServersReasonAndRecordsNothing() {
        val dash = ServiceScreens.logIn("60172223344", "Dana#2025")
        val addOn = link(dash, "com.lanrovio://redmusic")
        val root = addOn.window.decorView

        ServiceScreens.clickText(root, "Unlimited music apps, renews monthly")
        TestSupport.click(addOn.findViewById(R.id.button_action))
        ServiceScreens.confirm("Subscribe to Monthly Music Pass for RM8.00?")

        ServiceScreens.dialogWith("Add-ons can only be bought on an active line.")
        assertFalse(addOn.isFinishing)
        assertEquals(emptyList<String>(), ServiceScreens.subscriptions("60172223344"))
    }

    @Test
    fun theDataTopUpLinkBuysTheChosenTopUp() {
        val dash = ServiceScreens.logIn("60123456789", "Passw0rd!")
        val topUp = link(dash, "com.lanrovio://data_topup") as DataTopUpActivity
        val root = topUp.window.decorView

        ServiceScreens.clickText(root, "10GB Data Top-up")
        TestSupport.click(topUp.findViewById(R.id.button_purchase))
        ServiceScreens.confirm("Purchase 10GB Data Top-up for RM18.00?")

        ServiceScreens.dialogWith(translate(Label.data_purchase_success, null))
        assertEquals("data/10GB", ServiceScreens.subscriptions("60123456789").last())
    }

    @Test
    fun theFreeDataCampaignFromMyPlanIsRedeemedAndThenOffersNoRedeemButton() {
        val dash = ServiceScreens.logIn("60198765432", "Secret#2024")
        val myPlan = dash.getMyPlanFragment()!!.requireView()
        ServiceScreens.clickText(myPlan, "Free 10GB Data: " + translate(Label.home_addons_off, null))
        val campaign = ServiceScreens.next(dash) as CampaignActivity

        TestSupport.click(campaign.findViewById(R.id.cardView_non_subscribed))
        TestSupport.click(campaign.findViewById(R.id.button_redeem))
        ServiceScreens.confirm("Activate your free 10GB data now?")
        ServiceScreens.confirm("Your free 10GB data is active for 30 days.")
        assertTrue(campaign.isFinishing)
        assertTrue(ServiceScreens.account("60198765432").has("freeDataActivatedOn"))

        // The app started again: My Plan shows the campaign on, and its screen has no redeem button.
        val again = ServiceScreens.open(TestSupport.nextStarted(Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get())) as DashboardActivity
        ServiceScreens.clickText(again.getMyPlanFragment()!!.requireView(), "Free 10GB Data: " + translate(Label.home_addons_on, null))
        val redeemed = ServiceScreens.next(again)
        assertEquals(View.GONE, redeemed.findViewById<View>(R.id.button_redeem).visibility)
    }

    @Test
    fun theWebServicesOpenTheirPagesFromTheHomeGridAndMore() {
        val dash = ServiceScreens.logIn("60123456789", "Passw0rd!")
        val home = ServiceScreens.homeTab(dash)
        fun tile(root: View, from: Activity, name: String): String {
            ServiceScreens.clickText(root, name)
            return ServiceScreens.pageOf(ServiceScreens.next(from))
        }

        assertEquals("https://mall.example/card/", tile(home, dash, "Credit Card"))
        assertEquals(dash.getString(R.string.senang_url) + "?fullname=Aina%20Rahman&phonenumber=60123456789&email=aina.rahman%40example.com",
            tile(home, dash, "Insurance"))
        // The online mall: the server's token, signed for this caller, in the redirect page's address.
        val mall = Uri.parse(tile(home, dash, "Online Mall"))
        assertEquals("/redmall_redirect", mall.path)
        val claims = String(Base64.decode(mall.getQueryParameter("jwt_token")!!.split(".")[1], Base64.URL_SAFE))
        assertEquals("60123456789", JsonParser.parseString(claims).asJsonObject["sub"].asString)

        ServiceScreens.clickText(home, "More")
        val more = ServiceScreens.next(dash)
        val list = more.window.decorView
        assertEquals("https://care.mobile-carrier.example/redwill.aspx", tile(list, more, "Will Writing"))
        assertEquals("https://www.mobile-carrier.example/promotion/traveldatasim", tile(list, more, "Travel SIM"))
        assertEquals("https://www.mobile-carrier.example/roaming", tile(list, more, "Data Roaming"))
    }

    @Test
    fun theEWalletNeedsTheCameraOtherwiseItSaysSoAndCloses() {
        val dash = ServiceScreens.logIn("60123456789", "Passw0rd!")
        val camera = intArrayOf(PackageManager.PERMISSION_DENIED)

        val refused = link(dash, "com.lanrovio://redcash") as RedCashActivity
        val asked = shadowOf(refused).lastRequestedPermission
        assertTrue(Manifest.permission.CAMERA in asked.requestedPermissions)
        refused.onRequestPermissionsResult(asked.requestCode, arrayOf(Manifest.permission.CAMERA), camera)
        assertEquals(translate(Label.msg_grant_camera_permission_in_settings, null), ShadowToast.getTextOfLatestToast())
        assertTrue(refused.isFinishing)
        assertNull(shadowOf(refused.findViewById<WebView>(R.id.webView)).lastLoadedUrl)

        shadowOf(dash.application).grantPermissions(Manifest.permission.CAMERA)
        val granted = link(dash, "com.lanrovio://redcash")
        assertEquals("https://www.cash-portal.example/", ServiceScreens.pageOf(granted))
    }

    @Test
    fun aLinkOnTheDynamicLinkHostGoesToDynamicLinksAndNotIntoThePage() {
        val dash = ServiceScreens.logIn("60123456789", "Passw0rd!")
        val page = link(dash, "com.lanrovio://redcard") as CreditCardActivity
        val webView = page.findViewById<WebView>(R.id.webView)
        fun tap(url: String) = shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })

        assertFalse(tap("https://mall.example/card/apply"))
        assertTrue(tap("https://app.lanrovio.com.my/card?app_redirect=com.lanrovio://data_topup"))
        // Without Google Play services here the link can't be resolved: nothing opens and the page stays.
        ServiceScreens.settle()
        assertNull(shadowOf(page).nextStartedActivity)
        assertEquals("https://mall.example/card/", shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun moreListsTheServicesTheHomeGridPassedIt() {
        val dash = ServiceScreens.logIn("60123456789", "Passw0rd!")
        ServiceScreens.clickText(ServiceScreens.homeTab(dash), "More")
        val more = ServiceScreens.next(dash) as MoreActivity

        val list = more.findViewById<View>(R.id.mMoreRV)
        ServiceScreens.until { ServiceScreens.viewWithText(list, "Screen Protection") }
        assertEquals(listOf("Travel SIM", "Data Roaming", "Will Writing", "Healthcare", "Movies", "Automotive Services",
            "Virtual Credit Card", "e-Wallet", "Screen Protection"), TestSupport.texts(list))
        ServiceScreens.clickText(list, "Screen Protection")
        assertEquals(translate(Label.services_not_available, null), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theAutomotiveLinkListsTheServersServicesAndOpensTheChosenOne() {
        val dash = ServiceScreens.logIn("60123456789", "Passw0rd!")
        val automotive = link(dash, "com.lanrovio://automotive") as AutomotiveActivity
        val list = automotive.findViewById<View>(R.id.mInsuranceCompanyRV)
        ServiceScreens.until { ServiceScreens.viewWithText(list, "Roadside assistance") }
        assertEquals(listOf("Car insurance renewal", "Road tax renewal", "Roadside assistance"), TestSupport.texts(list))

        ServiceScreens.clickText(list, "Road tax renewal")
        val page = ServiceScreens.next(automotive)
        assertEquals(WebViewKotlinActivity::class.java, page.javaClass)
        assertEquals(StubServer.BASE_URL + "web/automotive/2", ServiceScreens.pageOf(page))
        assertTrue("Road tax renewal" in TestSupport.texts(page.findViewById(R.id.toolbar)))
    }

    @Test
    fun thePartnerOfferLinksShowTheOfferAndOpenThePartnersPage() {
        val dash = ServiceScreens.logIn("60123456789", "Passw0rd!")
        for ((link, title, page) in listOf(
            Triple("com.lanrovio://movie_wetix", Label.home_services_movie, "https://link.wetix.my/redone"),
            Triple("com.lanrovio://healthcare_doctor2u", Label.home_services_healthcare, "https://shop.doctor2u.my/redone"))) {
            val offer = link(dash, link) as OfferDetailsActivity
            ServiceScreens.until { ServiceScreens.viewWithText(offer.findViewById(R.id.toolbar), translate(title, null)) }

            TestSupport.click(offer.findViewById(R.id.button_action))
            assertEquals(page, ServiceScreens.pageOf(ServiceScreens.next(offer)))
        }
    }

    @Test
    fun theVirtualCreditCardSdkRefusesItsLicenceAndCloses() {
        val dash = ServiceScreens.logIn("60123456789", "Passw0rd!")
        ServiceScreens.clickText(ServiceScreens.homeTab(dash), "More")
        val more = ServiceScreens.next(dash)
        ServiceScreens.clickText(more.window.decorView, "Virtual Credit Card")

        val started = shadowOf(more).nextStartedActivityForResult
        assertEquals(101, started.requestCode)
        val intent = started.intent
        assertEquals(VCCWebActivity::class.java.name, intent.component!!.className)
        assertEquals(more.getString(R.string.alliance_vcc_license), intent.getStringExtra("apiKey"))
        assertEquals("100231", intent.getStringExtra("partnerProfileId"))

        val sdk = ServiceScreens.open(intent)
        assertTrue(sdk.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(sdk).resultCode)
    }
}
