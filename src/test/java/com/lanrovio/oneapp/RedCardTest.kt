package com.lanrovio.oneapp

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.Spinner
import androidx.test.platform.app.InstrumentationRegistry
import com.google.gson.JsonParser
import com.lanrovio.oneapp.activity_redcard.ApplicationFormActivity
import com.lanrovio.oneapp.activity_redcard.RedCardActivity
import com.lanrovio.oneapp.activity_redcard.RedCardDetailsActivity
import com.lanrovio.oneapp.util.kotlin.translate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h4000dp")
class RedCardTest {

    @Before
    fun setUp() = TestSupport.freshServer()

    /**
     * From the dashboard's featured banner to the first card's application form, filled in, with the
     * TAC requested; returns the form and the TAC the server sent by SMS.
     */
    private fun formWithTac(): Pair<ApplicationFormActivity, String> {
        val dash = ServiceScreens.logIn("60123456789", "Passw0rd!")
        TestSupport.click(ServiceScreens.dialogWith(translate(Label.button_explore, null)).findViewById(R.id.button_explore))
        val cards = ServiceScreens.next(dash) as RedCardActivity

        val list = cards.findViewById<ListView>(R.id.listView_red_cards)
        ServiceScreens.until { ServiceScreens.viewWithText(list, "Travel Miles Card") }
        ServiceScreens.until { list.headerViewsCount.takeIf { it > 0 } } // the banners come from a call of their own
        assertEquals(1, list.headerViewsCount) // the server's first banner
        ServiceScreens.clickText(list, "Everyday Cashback Card")
        val details = ServiceScreens.next(cards) as RedCardDetailsActivity
        val lines = ServiceScreens.until { details.findViewById<android.widget.TextView?>(R.id.textView_redcard_desc)?.text?.toString()?.takeIf { it.isNotEmpty() } }
        assertTrue(lines, lines.contains("5% cashback on groceries and fuel"))

        TestSupport.click(details.findViewById(R.id.button_apply_now))
        val form = ServiceScreens.next(details) as ApplicationFormActivity
        val income = form.findViewById<Spinner>(R.id.spinner_monthly_income)
        ServiceScreens.until { income.adapter?.takeIf { it.count == 4 } } // the prompt and bank 1's three ranges
        form.findViewById<EditText>(R.id.editText_name).setText("Aina Rahman")
        form.findViewById<EditText>(R.id.editText_nric_passport).setText("900101145678")
        form.findViewById<EditText>(R.id.editText_contact_no).setText("60123456789")
        form.findViewById<EditText>(R.id.editText_email).setText("aina@example.com")
        income.setSelection(1)

        TestSupport.click(form.findViewById(R.id.textView_request_tac))
        val tacField = form.findViewById<EditText>(R.id.editText_tac)
        val prefix = ServiceScreens.until { tacField.text.toString().takeIf { it.isNotEmpty() } }
        val sms = StubServer.lastSms("60123456789")!!
        val tac = Regex("([A-Z]+)-(\\d{6})").find(sms)!!.groupValues
        assertEquals(tac[1] + "-", prefix)
        return form to tac[2]
    }

    @Test
    fun theFeaturedBannerLeadsToACardApplicationTheServerAcceptsWithTheSmsTac() {
        val (form, tac) = formWithTac()
        form.findViewById<EditText>(R.id.editText_tac).append(tac)
        TestSupport.click(form.findViewById(R.id.button_submit))

        ServiceScreens.until { form.findViewById<View>(R.id.panel_application_submitted).takeIf { it.visibility == View.VISIBLE } }
        val application = JsonParser.parseString(StubServer.data("redCardApplications")).asJsonArray.single().asJsonObject
        assertEquals(1, application["CardID"].asInt)
        assertEquals(11, application["IncomeRangeID"].asInt)
        assertEquals("Aina Rahman", application["Name"].asString)
    }

    @Test
    fun aFormTurnedAfterTheTacRequestComesBackWithTheTacFieldEmpty() {
        val (form, _) = formWithTac()
        val state = Bundle()
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(form, state)
        val turned = Robolectric.buildActivity(ApplicationFormActivity::class.java, form.intent).setup(state).get()
        assertEquals("", turned.findViewById<EditText>(R.id.editText_tac).text.toString())
    }

    @Test
    fun aWrongTacIsRefusedByTheServerAndTheFormStays() {
        val (form, tac) = formWithTac()
        form.findViewById<EditText>(R.id.editText_tac).append(if (tac == "000000") "111111" else "000000")
        TestSupport.click(form.findViewById(R.id.button_submit))

        ServiceScreens.dialogWith("The TAC is incorrect.")
        assertEquals(View.GONE, form.findViewById<View>(R.id.panel_application_submitted).visibility)
        assertEquals("[]", StubServer.data("redCardApplications"))
    }
}
