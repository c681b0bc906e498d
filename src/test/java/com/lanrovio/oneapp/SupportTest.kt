package com.lanrovio.oneapp

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import android.widget.EditText
import android.widget.GridView
import android.widget.Spinner
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonParser
import com.lanrovio.oneapp.activity.DashboardActivity
import com.lanrovio.oneapp.activity.WebViewActivity
import com.lanrovio.oneapp.activity_language.LanguageActivity
import com.lanrovio.oneapp.activity_support.ContactUsActivity
import com.lanrovio.oneapp.activity_support.EmailEnquiryActivity
import com.lanrovio.oneapp.activity_support.FindUsActivity
import com.lanrovio.oneapp.activity_support.StoreLocatorActivity
import com.lanrovio.oneapp.util.kotlin.translate
import com.moengage.inbox.core.internal.InboxStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** The support screens as the app reaches them: the dashboard's Support tab and their links. */
object Supports {

    /** Logs in and opens the dashboard's Support tab (tab 4); gives back the dashboard and the tab's grid. */
    fun tab(): Pair<DashboardActivity, GridView> {
        val dash = Dashboards.logIn("60123456789", "Passw0rd!")
        TestSupport.click(dash.findViewById<TabLayout>(R.id.tabLayout_dashboard).getTabAt(4)!!.view)
        return dash to Dashboards.after { dash.findViewById<GridView>(R.id.gridView_support)?.takeIf { it.childCount == 5 } }
    }

    /** The next screen [activity] starts, built as the system would; it must be a [screen]. */
    fun <T : Activity> next(activity: Activity, screen: Class<T>): T {
        val intent = TestSupport.nextStarted(activity)
        assertEquals(screen.name, intent.component!!.className)
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    /** The screen the link [link] opens once the app starts again with the stored session. */
    fun <T : Activity> link(link: String, screen: Class<T>): T {
        Dashboards.logIn("60123456789", "Passw0rd!")
        return next(Dashboards.restart(link), screen)
    }
}

@RunWith(RobolectricTestRunner::class)
class SupportTest {

    @Before
    fun setUp() {
        TestSupport.freshServer()
        InboxStore.clear()
    }

    /** Contact us from its link, once its channels are shown. */
    private fun contactUs(): ContactUsActivity {
        val contact = Supports.link("com.lanrovio://contact", ContactUsActivity::class.java)
        Dashboards.after { Dashboards.viewWithText(contact.window.decorView, "1300800800") }
        return contact
    }

    /** Email enquiry from contact us, once its enquiry types are loaded. */
    private fun emailEnquiry(): EmailEnquiryActivity {
        val contact = contactUs()
        Dashboards.clickText(contact.window.decorView, translate(Label.contact_us_email, null))
        val email = Supports.next(contact, EmailEnquiryActivity::class.java)
        TestSupport.waitFor { email.findViewById<Spinner>(R.id.spinner_enquiry_type).adapter }
        return email
    }

    private fun fill(email: Activity, typePosition: Int, subject: String, content: String) {
        email.findViewById<Spinner>(R.id.spinner_enquiry_type).setSelection(typePosition)
        email.findViewById<EditText>(R.id.editText_subject).setText(subject)
        email.findViewById<EditText>(R.id.editText_content).setText(content)
        Dashboards.settle(300)
    }

    private fun enquiries() = JsonParser.parseString(StubServer.data("enquiries")).asJsonArray

    @Test
    fun theSupportTabListsItsEntriesAndAppVersionAndOpensEach() {
        val (dash, grid) = Supports.tab()
        val labels = listOf(Label.support_store_locator_title, Label.support_contact_us_title, Label.support_live_chat_title,
            Label.support_change_language_title, Label.support_tnc_title).map { translate(it, null) }
        assertEquals(labels, TestSupport.texts(grid))
        assertTrue(TestSupport.texts(grid.rootView).contains("Version 1.0 (Build 1)"))

        for ((label, screen) in listOf(labels[0] to StoreLocatorActivity::class.java, labels[1] to ContactUsActivity::class.java,
                labels[3] to LanguageActivity::class.java)) {
            Dashboards.clickText(grid, label)
            assertEquals(label, screen.name, TestSupport.nextStarted(dash).component!!.className)
        }

        // Live chat: the server's chat page with a new session under the user's name; T&C: the server's terms page.
        val pages = listOf(labels[2], labels[4]).map { label ->
            Dashboards.clickText(grid, label)
            val web = Supports.next(dash, WebViewActivity::class.java)
            TestSupport.waitFor { shadowOf(web.findViewById<WebView>(R.id.webView)).lastLoadedUrl }
        }
        val chat = Uri.parse(pages[0])
        assertEquals(StubServer.BASE_URL + "web/livechat", pages[0].substringBefore('?'))
        assertEquals("Aina Rahman", chat.getQueryParameter("alias"))
        assertFalse(chat.getQueryParameter("session").isNullOrEmpty())
        assertEquals(StubServer.BASE_URL + "web/tnc", pages[1])
    }

    @Test
    fun contactUsShowsTheServersChannelsAndOpensEach() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE)
        val contact = contactUs()
        val root = contact.window.decorView
        for (shown in listOf("1300800800", "60123000999", "Daily, 8am to 10pm")) assertTrue(shown in TestSupport.texts(root))

        Dashboards.clickText(root, translate(Label.contact_us_customer_care, null))
        TestSupport.nextStarted(contact).let {
            assertEquals(Intent.ACTION_DIAL, it.action)
            assertEquals("tel:1300800800", it.dataString)
        }
        Dashboards.clickText(root, translate(Label.contact_us_whatsapp, null))
        TestSupport.nextStarted(contact).let {
            assertEquals(Intent.ACTION_VIEW, it.action)
            assertEquals("https://api.whatsapp.com/send?phone=60123000999", it.dataString)
        }
        Dashboards.clickText(root, translate(Label.contact_us_email, null))
        assertEquals(EmailEnquiryActivity::class.java.name, TestSupport.nextStarted(contact).component!!.className)
        Dashboards.clickText(root, translate(Label.contact_us_find_us, null))
        assertEquals(FindUsActivity::class.java.name, TestSupport.nextStarted(contact).component!!.className)
    }

    @Test
    fun anEmailEnquiryIsSubmittedStoredAndTheScreenCloses() {
        val email = emailEnquiry()
        // The placeholder, then the server's types.
        val types = email.findViewById<Spinner>(R.id.spinner_enquiry_type).adapter
        assertEquals(listOf(translate(Label.email_enquiry_type_placeholder, null), "Billing and payment", "Network coverage",
            "Plans and add-ons", "Others"), (0 until types.count).map { types.getItem(it).toString() })

        fill(email, 2, " Weak signal ", "No signal at home since Monday")
        TestSupport.click(email.findViewById(R.id.button_send))

        val done = TestSupport.waitFor { Dashboards.dialogsWith(translate(Label.email_enquiry_submit_success, null)).firstOrNull() }
        val stored = enquiries().single().asJsonObject
        assertEquals("NET", stored["typeCode"].asString)
        assertEquals("Weak signal", stored["subject"].asString)
        assertEquals("No signal at home since Monday", stored["content"].asString)
        assertEquals("60123456789", stored["mobile"].asString)
        Dashboards.clickText(done.window!!.decorView, translate(Label.button_okay, null))
        assertTrue(email.isFinishing)
    }

    @Test
    fun anEnquiryWithoutTypeSubjectOrContentIsRefusedByTheScreen() {
        val email = emailEnquiry()
        val send = email.findViewById<android.view.View>(R.id.button_send)
        for ((type, subject, content) in listOf(
            Triple(0, "Weak signal", "No signal at home"),
            Triple(2, "   ", "No signal at home"),
            Triple(2, "Weak signal", ""),
        )) {
            fill(email, type, subject, content)
            assertFalse("$type/$subject/$content", send.hasOnClickListeners())
            TestSupport.click(send)
        }
        // A filled form takes the button again.
        fill(email, 2, "Weak signal", "No signal at home")
        assertTrue(send.hasOnClickListeners())

        Dashboards.settle()
        assertTrue(Dashboards.dialogsWith(translate(Label.email_enquiry_submit_success, null)).isEmpty())
        assertEquals(0, enquiries().size())
    }

    @Test
    fun findUsListsTheRegionalOffices() {
        val contact = contactUs()
        Dashboards.clickText(contact.window.decorView, translate(Label.contact_us_find_us, null))
        val offices = Supports.next(contact, FindUsActivity::class.java)
        val root = offices.window.decorView
        Dashboards.after { Dashboards.viewWithText(root, "Regional Office South") }

        val texts = TestSupport.texts(root)
        assertEquals(listOf("Regional Office Central", "Regional Office North", "Regional Office South"), texts.filter { it.startsWith("Regional Office") })
        for (shown in listOf("Level 20, Menara Sentral, 50470 Kuala Lumpur", "60321100008", "60321100009", "Mon-Fri, 9am to 5pm")) {
            assertTrue("$shown in $texts", shown in texts)
        }
    }
}
