package com.lanrovio.oneapp

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.github.barteksc.pdfviewer.PDFView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.lanrovio.oneapp.activity.DashboardActivity
import com.lanrovio.oneapp.activity_billings.ManageCardsActivity
import com.lanrovio.oneapp.activity_billings.PaymentDetailsActivity
import com.lanrovio.oneapp.activity_billings.PdfViewActivity
import com.lanrovio.oneapp.activity_billings.kotlin.PaymentMethodActivity
import com.lanrovio.oneapp.activity_billings.kotlin.PaymentRedeemActivity
import com.lanrovio.oneapp.util.kotlin.translate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The Billing tab as the app shows it after login, and the screens it opens. */
object BillingScreens {

    /** Opens the app from its launcher, logs in and switches the dashboard to the Billing tab (3). */
    fun billingTab(mobile: String = "60123456789", password: String = "Passw0rd!"): DashboardActivity {
        val dashboard = Dashboards.logIn(mobile, password)
        TestSupport.click(dashboard.findViewById<TabLayout>(R.id.tabLayout_dashboard).getTabAt(3)!!.view)
        return dashboard
    }

    /** The view [id] in the billing list once it holds text [shown] (null: any), scrolling the list to reach it. */
    fun <V : View> row(dashboard: Activity, id: Int, shown: ((V) -> Boolean)? = null): V = TestSupport.waitFor {
        val list = dashboard.findViewById<RecyclerView>(R.id.recyclerView_bill)
        (0 until (list.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { position ->
            list.scrollToPosition(position)
            list.measure(View.MeasureSpec.makeMeasureSpec(list.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.height, View.MeasureSpec.EXACTLY))
            list.layout(list.left, list.top, list.right, list.bottom)
            withId<V>(list, id).firstOrNull { it.isShown && (shown == null || shown(it)) }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <V : View> withId(view: View, id: Int): List<V> =
        (if (view.id == id) listOf(view as V) else emptyList()) +
            if (view is ViewGroup) (0 until view.childCount).flatMap { withId<V>(view.getChildAt(it), id) } else emptyList()

    /** Starts the activity [intent] names, as the app would. */
    fun <A : Activity> open(intent: Intent, type: Class<A>): A {
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }
}

@RunWith(RobolectricTestRunner::class)
class BillingTest {

    @Before
    fun setUp() = TestSupport.freshServer()

    @Test
    fun theBillingTabShowsTheAmountDueHistoryAndStatementsAndOpensPaymentAndDirectDebit() {
        val dashboard = BillingScreens.billingTab()

        val amount = BillingScreens.row<TextView>(dashboard, R.id.textView_bill_amount) { it.text.isNotEmpty() }
        assertEquals("121.61", amount.text.toString())
        BillingScreens.row<TextView>(dashboard, R.id.textView_amount) { it.text.toString() == "RM 112.54" }
        // the statement months, newest first
        val month = java.time.YearMonth.now().minusMonths(1)
        BillingScreens.row<TextView>(dashboard, R.id.textView_date) {
            it.text.toString() == month.month.getDisplayName(java.time.format.TextStyle.FULL, java.util.Locale.ENGLISH) + " " + month.year
        }

        TestSupport.click(BillingScreens.row(dashboard, R.id.cardView_bill_info))
        assertEquals(PaymentMethodActivity::class.java.name, TestSupport.nextStarted(dashboard).component!!.className)

        TestSupport.click(BillingScreens.row(dashboard, R.id.cardView_manage_cards))
        val cards = TestSupport.nextStarted(dashboard)
        assertEquals(ManageCardsActivity::class.java.name, cards.component!!.className)
        assertEquals("B100231", cards.getStringExtra("billingAccountNo"))
    }

    @Test
    fun aStatementOpensInThePdfViewerAndDownloadsWithAToast() {
        val dashboard = BillingScreens.billingTab()

        TestSupport.click(BillingScreens.row<View>(dashboard, R.id.imageView_action_view))
        val viewer = BillingScreens.open(TestSupport.nextStarted(dashboard), PdfViewActivity::class.java)
        val file = File(viewer.getExternalFilesDir("/"), viewer.intent.getStringExtra("file")!!)
        assertTrue(String(file.readBytes(), Charsets.ISO_8859_1).startsWith("%PDF-"))
        assertEquals(1, viewer.findViewById<PDFView>(R.id.pdfView).pageCount)
        assertEquals(viewer.intent.getStringExtra("file"), viewer.findViewById<TextView>(R.id.textView_toolbar_title).text.toString())

        TestSupport.click(BillingScreens.row<View>(dashboard, R.id.imageView_action_download))
        TestSupport.waitFor { ShadowToast.getTextOfLatestToast() }
        assertEquals(translate(Label.bill_statement_download_success, null), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun thePaymentMethodScreenShowsTheBillAndOpensRedeemOrPayOnline() {
        val dashboard = BillingScreens.billingTab()
        TestSupport.click(BillingScreens.row(dashboard, R.id.cardView_bill_info))
        val method = BillingScreens.open(TestSupport.nextStarted(dashboard), PaymentMethodActivity::class.java)

        TestSupport.waitFor { method.findViewById<TextView>(R.id.textView_amount_due).text.toString().takeIf { it == "RM 121.61" } }
        assertEquals("60123456789", method.findViewById<TextView>(R.id.textView_caller_id).text.toString())
        assertEquals("B100231", method.findViewById<TextView>(R.id.textView_billing_account_id).text.toString())

        TestSupport.click(method.findViewById(R.id.button_redeem))
        assertEquals(PaymentRedeemActivity::class.java.name, TestSupport.nextStarted(method).component!!.className)
        TestSupport.click(method.findViewById(R.id.button_pay_online))
        assertEquals(PaymentDetailsActivity::class.java.name, TestSupport.nextStarted(method).component!!.className)
    }
}
