package com.lanrovio.oneapp

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.lanrovio.oneapp.activity.DashboardActivity
import com.lanrovio.oneapp.activity.WebViewActivity
import com.lanrovio.oneapp.activity_billings.LegacyPaymentDetailsActivity
import com.lanrovio.oneapp.activity_billings.kotlin.PaymentMethodActivity
import com.lanrovio.oneapp.activity_home.NotificationsActivity
import com.lanrovio.oneapp.activity_home.RedCallActivity
import com.lanrovio.oneapp.activity_home.RedMusicActivity
import com.lanrovio.oneapp.activity_home.RedSmsActivity
import com.lanrovio.oneapp.activity_home.RedSocialActivity
import com.lanrovio.oneapp.activity_home.RedVideoActivity
import com.lanrovio.oneapp.activity_login.MainActivity
import com.lanrovio.oneapp.activity_notification.LegacyInboxActivity
import com.lanrovio.oneapp.activity_redcare.ImportanceNoticeActivity
import com.lanrovio.oneapp.activity_redcare.InsuranceDetailsActivity
import com.lanrovio.oneapp.activity_redcare.RedcareApplicationFormActivity
import com.lanrovio.oneapp.activity_rewards.RewardDetailsActivity
import com.lanrovio.oneapp.activity_voucher.VoucherActivity
import com.lanrovio.oneapp.fragment_dashboard.LegacyBillingsFragment
import com.lanrovio.oneapp.fragment_dashboard.LegacyHomeFragment
import com.lanrovio.oneapp.fragment_dashboard.LegacyRewardsFragment
import com.lanrovio.oneapp.fragment_dashboard.OffersFragment
import com.lanrovio.oneapp.model.kotlin.Button
import com.lanrovio.oneapp.util.CacheManagerUtil
import com.lanrovio.oneapp.util.SingletonUtil
import com.lanrovio.oneapp.util.kotlin.translate
import com.molpay.molpayxdk.MOLPayActivity
import com.squareup.picasso.PicassoProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

/** The screens from other versions of the app, each opened and its main action run. */
@RunWith(RobolectricTestRunner::class)
class LegacyScreensTest {

    @Before
    fun setUp() {
        TestSupport.freshServer()
        // Gives Picasso its context, as the app's manifest provider does on a device.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<EditText>(R.id.editText_mobile_number).setText("60123456789")
        main.findViewById<EditText>(R.id.editText_password).setText("Passw0rd!")
        TestSupport.click(main.findViewById(R.id.button_login))
        TestSupport.nextStarted(main)
    }

    private fun <T : Activity> open(cls: Class<T>, extras: Intent.() -> Unit = {}): T =
        Robolectric.buildActivity(cls, Intent().setClassName("com.lanrovio.oneapp", cls.name).apply(extras)).setup().get()

    private fun confirmDialog() {
        val dialog = TestSupport.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        TestSupport.click(dialog.findViewById(R.id.button_dialog_positive))
    }

    private fun shows(activity: Activity, text: String) =
        TestSupport.waitFor { TestSupport.texts(activity.window.decorView).contains(text).takeIf { it } }

    private fun firstRow(list: RecyclerView): View = TestSupport.waitFor {
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)?.itemView
    }

    private fun firstRow(list: ListView): View = TestSupport.waitFor {
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.getChildAt(0)
    }

    /** Picks the add-on option [card], subscribes, confirms; the success message [success] follows. */
    private fun subscribe(cls: Class<out Activity>, card: Int, success: Int) {
        val screen = open(cls)
        TestSupport.click(screen.findViewById(card))
        TestSupport.click(screen.findViewById(R.id.button_subscribe))
        confirmDialog()
        TestSupport.waitFor { TestSupport.dialogShowing(screen.getString(success)) }
    }

    @Test
    fun redCallSubscribesTheCallPass() =
        subscribe(RedCallActivity::class.java, R.id.cardView_non_subscribed, R.string.home_addons_redcall_success)

    @Test
    fun redSmsSubscribesTheSmsPass() =
        subscribe(RedSmsActivity::class.java, R.id.cardView_non_subscribed, R.string.home_addons_redsms_success)

    @Test
    fun redMusicSubscribesTheMonthlyMusicPass() =
        subscribe(RedMusicActivity::class.java, R.id.cardView_non_subscribed_mr, R.string.home_addons_redmusic_success_mr)

    @Test
    fun redSocialBuysTheOneOffSocialPass() =
        subscribe(RedSocialActivity::class.java, R.id.cardView_non_subscribed_oo, R.string.home_addons_redsocial_success_oo)

    @Test
    fun redVideoSubscribesTheMonthlyVideoPass() =
        subscribe(RedVideoActivity::class.java, R.id.cardView_non_subscribed_mr, R.string.home_addons_redvideo_success_mr)

    @Test
    fun redSocialRefusesAPassTheLineAlreadyHas() {
        val screen = open(RedSocialActivity::class.java)
        TestSupport.click(screen.findViewById(R.id.cardView_non_subscribed_mr))
        TestSupport.click(screen.findViewById(R.id.button_subscribe))
        confirmDialog()
        TestSupport.waitFor { TestSupport.dialogShowing("You already have Monthly Social Pass.") }
    }

    @Test
    fun notificationsListMarksTheTappedMessageReadAndHandsItBack() {
        val screen = open(NotificationsActivity::class.java)
        val row = firstRow(screen.findViewById<ListView>(R.id.listView_notifications))
        val before = StubServer.data("notifications")
        TestSupport.click(row)

        TestSupport.waitFor { screen.isFinishing.takeIf { it } }
        assertTrue(SingletonUtil.getInstance().notificationData != null)
        assertTrue(before != StubServer.data("notifications"))
    }

    @Test
    fun legacyInboxArchivesEveryMessage() {
        val screen = open(LegacyInboxActivity::class.java)
        TestSupport.waitFor { screen.binding.mInboxRV.adapter?.itemCount?.takeIf { it > 0 } }
        TestSupport.click(screen.findViewById(R.id.imageView_toolbar_right_icon))
        confirmDialog()

        shows(screen, translate(Label.no_notifications_available))
    }

    @Test
    fun voucherScreenShowsTheThreeListsAndTheActiveVouchers() {
        val screen = open(VoucherActivity::class.java)
        assertEquals(3, screen.findViewById<TabLayout>(R.id.mVoucherTab).tabCount)
        assertEquals(0, screen.findViewById<ViewPager>(R.id.mVoucherPager).currentItem)
        shows(screen, screen.getString(R.string.active_vouchers))
        shows(screen, "Refer a friend")
    }

    @Test
    fun aRecreatedVoucherScreenLoadsTheActiveVouchersAgain() {
        val screen = Robolectric.buildActivity(VoucherActivity::class.java,
            Intent().setClassName("com.lanrovio.oneapp", VoucherActivity::class.java.name)).setup()
        shows(screen.get(), "Refer a friend")
        // Rotation: the pager takes back the fragments the system rebuilt without arguments.
        screen.recreate()
        shows(screen.get(), "Refer a friend")
    }

    @Test
    fun legacyPaymentDetailsPaysTheAmountDueThroughTheGateway() {
        val screen = open(LegacyPaymentDetailsActivity::class.java)
        val amount = TestSupport.waitFor { screen.findViewById<EditText>(R.id.editText_pay_amount).text.toString().takeIf { it.isNotEmpty() } }
        TestSupport.click(screen.findViewById(R.id.button_confirm))

        val gateway = TestSupport.nextStarted(screen)
        assertEquals(MOLPayActivity::class.java.name, gateway.component!!.className)
        @Suppress("UNCHECKED_CAST")
        val details = gateway.getSerializableExtra("paymentDetails") as Map<String, Any>
        assertEquals(amount.toDouble(), (details["mp_amount"] as String).toDouble(), 0.001)
    }

    @Test
    fun insuranceDetailsShowsTheInsurerAndOpensTheApplicationForm() {
        val screen = open(InsuranceDetailsActivity::class.java) { putExtra("id", 1) }
        shows(screen, "Sentosa Life Cover")
        val buttons = screen.binding.mButtonRV
        val plus = TestSupport.waitFor {
            buttons.measure(0, 0); buttons.layout(0, 0, 1080, 1920)
            buttons.findViewHolderForAdapterPosition(1)?.itemView?.findViewById<View>(R.id.mButton)
        }
        assertEquals("Apply for Life Plus", (plus as TextView).text.toString())
        TestSupport.click(plus)

        val next = TestSupport.nextStarted(screen)
        assertEquals(RedcareApplicationFormActivity::class.java.name, next.component!!.className)
        assertEquals(12, Gson().fromJson(next.getStringExtra("button"), Button::class.java).insuranceId)
    }

    private fun lifePlus(): Button = Gson().fromJson(
        """{"InsuranceName":"Sentosa Life Plus","InsuranceId":12,"UrlToProceed":"${StubServer.BASE_URL}web/redcare/apply-12.html",
           "Notice":{"Title":"Important notice","Checkbox":["I have read it.","I agree."],"PositiveButton":"Proceed","NegativeButton":"Not now"}}""",
        Button::class.java
    )

    @Test
    fun redcareApplicationFormSubmitsWithTheSmsTacAndShowsTheNotice() {
        val screen = open(RedcareApplicationFormActivity::class.java) { putExtra("button", Gson().toJson(lifePlus())) }
        val b = screen.binding
        b.mNameET.setText("Aina Rahman")
        b.mNricET.setText("900101145566")
        b.mNumberET.setText("60123456789")
        b.mEmailET.setText("aina@example.com")
        TestSupport.click(b.mTacPanel.findViewById(R.id.textView_request_tac))
        val prefix = TestSupport.waitFor { b.mTacPanel.findViewById<TextView>(R.id.textView_code).text.toString().takeIf { it.isNotEmpty() } }
        val sms = StubServer.lastSms("60123456789")
        val code = Regex("${prefix.trimEnd('-')}-(\\d{6})").find(sms)!!.groupValues[1]
        b.mTacPanel.findViewById<EditText>(R.id.editText_tac).setText(code)
        TestSupport.click(b.buttonSubmit)

        val next = TestSupport.nextStarted(screen)
        assertEquals(ImportanceNoticeActivity::class.java.name, next.component!!.className)
        assertTrue(StubServer.data("redCareApplications").contains("Sentosa Life Plus"))
    }

    @Test
    fun redcareApplicationFormRefusesAWrongTac() {
        val screen = open(RedcareApplicationFormActivity::class.java) { putExtra("button", Gson().toJson(lifePlus())) }
        val b = screen.binding
        b.mNameET.setText("Aina Rahman")
        b.mNricET.setText("900101145566")
        b.mNumberET.setText("60123456789")
        b.mEmailET.setText("aina@example.com")
        TestSupport.click(b.mTacPanel.findViewById(R.id.textView_request_tac))
        TestSupport.waitFor { b.mTacPanel.findViewById<TextView>(R.id.textView_code).text.toString().takeIf { it.isNotEmpty() } }
        b.mTacPanel.findViewById<EditText>(R.id.editText_tac).setText("000000")
        TestSupport.click(b.buttonSubmit)

        TestSupport.waitFor { TestSupport.dialogShowing("The TAC is incorrect.") }
    }

    @Test
    fun importanceNoticeProceedsToTheInsurerOnceEveryBoxIsTicked() {
        val button = lifePlus()
        val screen = open(ImportanceNoticeActivity::class.java) { putExtra("button", Gson().toJson(button)) }
        val boxes = screen.binding.mCheckboxPanel
        assertEquals(2, boxes.childCount)
        assertTrue(!screen.binding.mYesBtn.hasOnClickListeners())
        for (i in 0 until boxes.childCount) boxes.getChildAt(i).findViewById<CheckBox>(R.id.checkbox).isChecked = true
        TestSupport.click(screen.binding.mYesBtn)

        val next = TestSupport.nextStarted(screen)
        assertEquals(Intent.ACTION_VIEW, next.action)
        assertEquals(button.urlToProceed, next.data.toString())
    }

    /** Hosts [fragment] on the dashboard, shown as the pager shows the tab on screen. */
    private fun <F : Fragment> onDashboard(fragment: (DashboardActivity) -> F): Pair<DashboardActivity, F> {
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        val f = fragment(dashboard)
        dashboard.supportFragmentManager.beginTransaction().add(android.R.id.content, f).commitNow()
        f.setMenuVisibility(true)
        return dashboard to f
    }

    @Test
    fun legacyHomeListsTheTopOffersAndOpensOne() {
        val (dashboard, home) = onDashboard { LegacyHomeFragment().newInstance(it) }
        // Attaching asked the dashboard to check for an agent request: none is open, so the
        // client record is seeded from the profile.
        assertEquals("Aina Rahman", TestSupport.waitFor { CacheManagerUtil.getClient(dashboard)?.clientName })
        val offers = home.requireView().findViewById<RecyclerView>(R.id.recyclerView_offers)
        TestSupport.waitFor { offers.adapter?.itemCount?.takeIf { it == 5 } }
        TestSupport.click(firstRow(offers))

        val next = TestSupport.nextStarted(dashboard)
        assertEquals(WebViewActivity::class.java.name, next.component!!.className)
        assertEquals(2001, next.getIntExtra("type", 0))
    }

    @Test
    fun legacyBillingsShowsTheBillAndOpensThePaymentChoice() {
        val (dashboard, billings) = onDashboard { LegacyBillingsFragment().newInstance(it) }
        val amount = billings.requireView().findViewById<TextView>(R.id.textView_bill_amount)
        TestSupport.waitFor { amount.text.toString().takeIf { it.isNotEmpty() } }
        TestSupport.click(billings.requireView().findViewById(R.id.cardView_bill_info))

        val next = TestSupport.nextStarted(dashboard)
        assertEquals(PaymentMethodActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun legacyRewardsListsTheRewardsAndOpensOne() {
        val (dashboard, rewards) = onDashboard { LegacyRewardsFragment().newInstance(it) }
        TestSupport.click(firstRow(rewards.requireView().findViewById<ListView>(R.id.listView_rewards)))

        val next = TestSupport.nextStarted(dashboard)
        assertEquals(RewardDetailsActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun offersListsEveryPromotionAndOpensOne() {
        val (dashboard, offers) = onDashboard { OffersFragment().newInstance(it) }
        val list = offers.requireView().findViewById<ListView>(R.id.listView_offers)
        TestSupport.waitFor { list.adapter?.count?.takeIf { it > 5 } }
        TestSupport.click(firstRow(list))

        val next = TestSupport.nextStarted(dashboard)
        assertEquals(WebViewActivity::class.java.name, next.component!!.className)
    }
}
