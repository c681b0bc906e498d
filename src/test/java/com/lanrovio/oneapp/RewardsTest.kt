package com.lanrovio.oneapp

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.budiyev.android.codescanner.CodeScanner
import com.budiyev.android.codescanner.DecodeCallback
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.lanrovio.oneapp.activity.DashboardActivity
import com.lanrovio.oneapp.activity_billings.kotlin.PaymentMethodActivity
import com.lanrovio.oneapp.activity_home.RedMallActivity
import com.lanrovio.oneapp.activity_redferral.ReferralActivity
import com.lanrovio.oneapp.activity_rewards.QrCodeScannerActivity
import com.lanrovio.oneapp.activity_rewards.RewardDetailsActivity
import com.lanrovio.oneapp.fragment_dashboard.RewardPagerAdapter
import com.lanrovio.oneapp.model.Rewards
import com.lanrovio.oneapp.service.kotlin.AppCore
import com.lanrovio.oneapp.util.kotlin.LauncherUtil
import com.lanrovio.oneapp.util.kotlin.translate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class RewardsTest {

    @Before
    fun setUp() {
        TestSupport.freshServer()
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
    }

    /** Logs in and opens the dashboard. */
    private fun dashboard(mobile: String = "60123456789", password: String = "Passw0rd!"): DashboardActivity =
        Dashboards.logIn(mobile, password)

    /** Logs in, opens the dashboard's Rewards tab, and waits for the three voucher pages. */
    private fun rewardsTab(mobile: String = "60123456789", password: String = "Passw0rd!"): DashboardActivity {
        val dashboard = dashboard(mobile, password)
        TestSupport.click(dashboard.findViewById<TabLayout>(R.id.tabLayout_dashboard).getTabAt(2)!!.view)
        TestSupport.waitFor { (0..2).all { page(dashboard, it).isNotEmpty() }.takeIf { it } }
        return dashboard
    }

    private fun pages(dashboard: DashboardActivity) =
        dashboard.findViewById<ViewPager>(R.id.mRewardVP).adapter as RewardPagerAdapter

    /** The texts a voucher page (0 current, 1 future, 2 past) shows once its list is in. */
    private fun page(dashboard: DashboardActivity, index: Int): List<String> =
        pages(dashboard).getCachedFragment(index)?.view?.findViewById<View>(R.id.mVoucherRV)
            ?.let { TestSupport.texts(it) } ?: emptyList()

    @Test
    fun theRewardsTabSortsTheVouchersIntoCurrentFutureAndPast() {
        val dashboard = rewardsTab()

        // Current: started, not ended, not used - two cash vouchers and a RedMALL one with its code.
        val current = page(dashboard, 0)
        assertEquals(listOf("Refer a friend", "Loyalty reward", "Online mall voucher"),
            current.filter { it in CAMPAIGNS })
        assertTrue(current.contains("RMALL-7Q2K-88"))
        // Future: not started yet.
        assertEquals(listOf("Year-end data bonus"), page(dashboard, 1).filter { it in CAMPAIGNS })
        // Past: ended or used; only the used one shows a redeemed date.
        val past = page(dashboard, 2)
        assertEquals(listOf("Festive reward", "Refer a friend"), past.filter { it in CAMPAIGNS })
        assertEquals(1, past.count { it.startsWith(translate(Label.rewards_redeem_date, listOf("14 Sep 2024"))) })

        // The tabs turn the pages.
        TestSupport.click(dashboard.findViewById(R.id.mPastTab))
        assertEquals(2, dashboard.findViewById<ViewPager>(R.id.mRewardVP).currentItem)
    }

    @Test
    fun aVoucherCodeIsCopiedAndEachKindOfVoucherOpensItsScreen() {
        val dashboard = rewardsTab()
        val current = pages(dashboard).getActiveFragment()!!.binding.mVoucherRV

        // The RedMALL voucher's code panel copies its code.
        TestSupport.click(current.getChildAt(2).findViewById(R.id.panel_voucher_code))
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java)
        assertEquals("RMALL-7Q2K-88", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals(translate(Label.copied_code, null), ShadowToast.getTextOfLatestToast())

        // Using the RedMALL voucher opens the mall, using a cash voucher the payment methods.
        TestSupport.click(current.getChildAt(2).findViewById(R.id.button_redeem))
        assertEquals(RedMallActivity::class.java.name, TestSupport.nextStarted(dashboard).component!!.className)
        TestSupport.click(current.getChildAt(0).findViewById(R.id.button_redeem))
        assertEquals(PaymentMethodActivity::class.java.name, TestSupport.nextStarted(dashboard).component!!.className)
    }

    @Test
    fun comingBackFromPaymentReloadsTheCurrentAndPastVouchers() {
        val dashboard = rewardsTab()
        val current = pages(dashboard).getActiveFragment()!!.binding.mVoucherRV
        TestSupport.click(current.getChildAt(0).findViewById(R.id.button_redeem))
        val payment = TestSupport.nextStarted(dashboard)

        // The voucher pays part of the bill while the payment screens are open (as PaymentRedeemActivity does).
        runBlocking { AppCore.instance().rewardService.redeemVoucher("V1001", "TX-REF-1001", "60177788899", "10") }
        shadowOf(dashboard).receiveResult(payment, Activity.RESULT_OK, null)

        TestSupport.waitFor(30) { page(dashboard, 0).takeIf { it.filter { t -> t in CAMPAIGNS } == listOf("Loyalty reward", "Online mall voucher") } }
        TestSupport.waitFor(30) { page(dashboard, 2).takeIf { it.filter { t -> t in CAMPAIGNS } == listOf("Refer a friend", "Festive reward", "Refer a friend") } }
    }

    @Test
    fun anEmptyPageOffersToReferAFriend() {
        val dashboard = rewardsTab("60198765432", "Secret#2024")
        val future = pages(dashboard).getCachedFragment(1)!!.view!!

        assertEquals(translate(Label.rewards_empty, null), future.findViewById<TextView>(R.id.textView_no_voucher).text.toString())
        TestSupport.click(future.findViewById(R.id.mReferCV))
        assertEquals(ReferralActivity::class.java.name, TestSupport.nextStarted(dashboard).component!!.className)
    }

    /** Opens the reward details screen a deep link leads to, and waits for the reward. */
    private fun rewardByDeepLink(from: DashboardActivity, link: String): RewardDetailsActivity {
        LauncherUtil.handleDeepLinkV2(from, link)
        val details = Robolectric.buildActivity(RewardDetailsActivity::class.java, TestSupport.nextStarted(from)).setup().get()
        TestSupport.waitFor(30) { details.findViewById<TextView>(R.id.textView_desc).text.toString().takeIf { it.isNotEmpty() } }
        return details
    }

    private fun dialogButton(id: Int): View = ShadowDialog.getLatestDialog().findViewById(id)

    private fun redeemed(mobile: String = "60123456789") =
        JsonParser.parseString(StubServer.account(mobile)).asJsonObject.getAsJsonArray("redeemedRewards").map { it.asInt }

    @Test
    fun aRewardFromMyPlanIsRedeemedOnConfirmationAndThenOffersNoAction() {
        val dashboard = dashboard()
        TestSupport.click(dashboard.findViewById<TabLayout>(R.id.tabLayout_dashboard).getTabAt(1)!!.view)
        // My Plan's rewards row is its last; its cards open the reward with the reward's JSON.
        val plan = dashboard.findViewById<RecyclerView>(R.id.mPlanRV)
        val card = TestSupport.waitFor(30) {
            plan.scrollToPosition(plan.adapter!!.itemCount - 1)
            plan.findViewById<RecyclerView>(R.id.mRewardsRV)?.let { row ->
                row.scrollToPosition(1)
                (0 until row.childCount).map { row.getChildAt(it) }
                    .firstOrNull { TestSupport.texts(it).contains("RM10 off") }
            }
        }
        TestSupport.click(card.findViewById(R.id.textView_rewards_action))
        val opened = TestSupport.nextStarted(dashboard)
        val details = Robolectric.buildActivity(RewardDetailsActivity::class.java, opened).setup().get()
        assertEquals("RM10 mall voucher", details.findViewById<TextView>(R.id.textView_toolbar_title).text.toString())
        assertEquals("Show this screen at the counter to redeem an RM10 voucher.",
            details.findViewById<TextView>(R.id.textView_desc).text.toString())

        TestSupport.click(details.findViewById(R.id.button_action))
        assertEquals(true, TestSupport.dialogShowing("Redeem an RM10 voucher now? It can be redeemed once."))
        TestSupport.click(dialogButton(R.id.button_dialog_positive))
        TestSupport.waitFor(30) { TestSupport.dialogShowing("You have redeemed an RM10 voucher.") }
        TestSupport.click(dialogButton(R.id.button_dialog_positive))
        assertEquals(View.GONE, details.findViewById<View>(R.id.button_action).visibility)
        assertEquals(listOf(2), redeemed())

        // Opened again, the redeemed reward shows no action button.
        val again = rewardByDeepLink(dashboard, "com.lanrovio://rewards?id=2")
        assertEquals(View.GONE, again.findViewById<View>(R.id.button_action).visibility)
    }

    /** Hands [text] to the scanner screen's decode callback, as its camera would. */
    private fun scan(scanner: QrCodeScannerActivity, text: String) {
        val codeScanner = QrCodeScannerActivity::class.java.getDeclaredField("codeScanner")
            .apply { isAccessible = true }.get(scanner) as CodeScanner
        val callback = CodeScanner::class.java.getDeclaredField("decodeCallback")
            .apply { isAccessible = true }.get(codeScanner) as DecodeCallback
        callback.onDecoded(Result(text, null, null, BarcodeFormat.QR_CODE))
        TestSupport.waitFor { scanner.isFinishing.takeIf { it } }
    }

    /** Taps the reward's action, scans [text] in the scanner it opens and hands the result back. */
    private fun scanFromDetails(details: RewardDetailsActivity, text: String) {
        TestSupport.click(details.findViewById(R.id.button_action))
        val opened = TestSupport.nextStarted(details)
        assertEquals(QrCodeScannerActivity::class.java.name, opened.component!!.className)
        val scanner = Robolectric.buildActivity(QrCodeScannerActivity::class.java, opened).setup().get()
        scan(scanner, text)
        shadowOf(details).receiveResult(opened, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
    }

    @Test
    fun aScannedRewardIsRedeemedWithTheMerchantIdBeforeThePipe() {
        val dashboard = dashboard()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val details = rewardByDeepLink(dashboard, "com.lanrovio://rewards?id=1")

        // A text without "|" is no redemption code.
        scanFromDetails(details, "CAFE01")
        assertEquals(true, TestSupport.dialogShowing(translate(Label.rewards_invalid_qr, null)))
        TestSupport.click(dialogButton(R.id.button_dialog_positive))

        // "<merchant>|<counter>": the part before the pipe is sent as the user id.
        scanFromDetails(details, "CAFE01|Counter 2")
        assertEquals(true, TestSupport.dialogShowing("Redeem a free coffee now? It can be redeemed once."))
        TestSupport.click(dialogButton(R.id.button_dialog_positive))
        TestSupport.waitFor(30) { TestSupport.dialogShowing("You have redeemed a free coffee.") }
        assertEquals("CAFE01", JsonParser.parseString(StubServer.account("60123456789")).asJsonObject
            .getAsJsonArray("redemptions")[0].asJsonObject["userId"].asString)
    }

    @Test
    fun redemptionIsRefusedForAWrongPinOrAnExpiredReward() {
        val dashboard = dashboard()

        val coupon = rewardByDeepLink(dashboard, "com.lanrovio://rewards?id=2")
        coupon.redeemReward(Gson().fromJson("""{"Id":2,"CardTitle":"RM10 off"}""", Rewards::class.java), null, "0000")
        TestSupport.waitFor(30) { TestSupport.dialogShowing("The PIN is incorrect.") }
        assertEquals(View.VISIBLE, coupon.findViewById<View>(R.id.button_action).visibility)

        // An expired reward offers no action, and the server refuses it too.
        val expired = rewardByDeepLink(dashboard, "com.lanrovio://rewards?id=3")
        assertEquals(View.GONE, expired.findViewById<View>(R.id.button_action).visibility)
        expired.redeemReward(Gson().fromJson("""{"Id":3,"CardTitle":"Buy 1 free 1"}""", Rewards::class.java), null, null)
        TestSupport.waitFor(30) { TestSupport.dialogShowing("This reward has expired.") }
        assertEquals(emptyList<Int>(), redeemed())
    }

    companion object {
        val CAMPAIGNS = setOf("Refer a friend", "Loyalty reward", "Online mall voucher", "Year-end data bonus", "Festive reward")
    }
}
