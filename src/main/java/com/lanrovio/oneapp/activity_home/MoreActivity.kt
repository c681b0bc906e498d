/*
 * Shows a three-column grid of service tiles and sends each tile tap to its matching screen or
 * action. launch stores the item list in the companion before it starts the activity, and initView
 * later hands that list to a ServiceAdapter. The adapter gets this activity as its
 * ServiceListener, so a tap calls one of the on… handlers below. Most handlers log an analytics
 * event and then call a target screen's launch.
 */
package com.lanrovio.oneapp.activity_home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import com.lanrovio.oneapp.Label
import com.lanrovio.oneapp.R
import com.lanrovio.oneapp.ScreenName
import com.lanrovio.oneapp.activity.kotlin.BaseActivity
import com.lanrovio.oneapp.activity.kotlin.DelegateActivity
import com.lanrovio.oneapp.activity_automative.AutomotiveActivity
import com.lanrovio.oneapp.activity_offers.OfferDetailsActivity
import com.lanrovio.oneapp.activity_redcard.CreditCardActivity
import com.lanrovio.oneapp.activity_redcare.RedCareActivity
import com.lanrovio.oneapp.activity_redferral.ReferralActivity
import com.lanrovio.oneapp.databinding.ActivityMoreBinding
import com.lanrovio.oneapp.fragment_dashboard.ServiceAdapter
import com.lanrovio.oneapp.fragment_dashboard.ServiceListener
import com.lanrovio.oneapp.listener.SingleClickListener
import com.lanrovio.oneapp.model.Item
import com.lanrovio.oneapp.util.EventTracker
import com.lanrovio.oneapp.util.ToolbarUtil
import com.lanrovio.oneapp.util.kotlin.AllianceUtil
import com.lanrovio.oneapp.util.kotlin.MoEvent
import com.lanrovio.oneapp.util.kotlin.translate

class MoreActivity : DelegateActivity(), ServiceListener {
    companion object {
        // Held statically so the launched screen can read the list passed to launch()
        private var itemList = listOf<Item>()

        /**
         * Call this rather than starting the intent directly, because the screen shows only the
         * list stored here. A later call replaces the list for every screen built after it, and if
         * the screen opens without any call the grid is empty.
         */
        fun launch(context: Context?, _itemList: List<Item>) {
            MoreActivity.itemList = _itemList
            val intent = Intent(context, MoreActivity::class.java)
            (context as? BaseActivity<*>)?.startNewActivity(intent, false, true, false)
        }
    }

    lateinit var binding: ActivityMoreBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated and set as the content view before initView runs, because
        // the toolbar lookup and the grid both need the inflated layout.
        binding = ActivityMoreBinding.inflate(layoutInflater)
        setContentView(binding.root)
        EventTracker.enterMorePage(this)
        initView()
    }

    private fun initView() {
        ToolbarUtil.setupToolbar(
            findViewById<View>(R.id.toolbar), translate(Label.home_services_more, null), R.mipmap.icon_back,
            object : SingleClickListener() {
                override fun onSingleClick(view: View) {
                    onBackPressed()
                }
            }, 0, null, null)
        // The activity is both the context and the listener, so tile taps come back into the
        // handlers below.
        adapter = ServiceAdapter(this, this)
        adapter.setList(itemList)
        // Three columns that scroll vertically, so seven items fill rows of 3, 3 and 1.
        binding.mMoreRV.layoutManager = GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false)
        binding.mMoreRV.adapter = adapter
    }

    private lateinit var adapter: ServiceAdapter
    override fun onMyPlan() {

    }

    override fun onRedCard() {
        CreditCardActivity.launch(this)
    }

    override fun onReferral() {
        ReferralActivity.launch(this)
    }

    override fun onRedWill() {
        RedWillActivity.launch(this)
    }

    override fun onAutomative() {
        EventTracker.clickAutoService(this)
        AutomotiveActivity.launch(this)
    }

    override fun onRedAgent() {

    }

    override fun onRedCare() {
        EventTracker.clickInsurance(this)
        RedCareActivity.launch(this)
    }

    override fun onTravelData() {
        TravelDataSimActivity.launch(this)
    }

    override fun onDataRoam() {
        EventTracker.clickDataRoaming(this)
        DataRoamActivity.launch(this)
    }

    /**
     * Logs both a click event and a page view before it opens the offer details in healthcare
     * mode.
     */
    override fun onDoctor2U() {
        EventTracker.clickHealthcareOffer(this)
        MoEvent(ScreenName.healthcare_pageview).track(this)
        OfferDetailsActivity.launchForHealthcare(this)
    }

    override fun onWetix() {
        MoEvent(ScreenName.movie_tix_pageview).track(this)
        OfferDetailsActivity.launchForMovie(this)
    }

    override fun onRedMall() {
        EventTracker.clickRedmall(this)
        RedMallActivity.launch(this)
    }

    override fun onRewards() {

    }

    override fun onAllianceVCC() {
        // AllianceUtil builds the intent, and the result comes back to this activity tagged with
        // request code 101.
        startActivityForResult(AllianceUtil.getVCCIntent(this), 101)
    }

    override fun onScreenCrack() {
        // Logs the click and then only shows a not-available toast, without opening any screen.
        EventTracker.clickScreenCrackInsurance(this)
        Toast.makeText(this, translate(Label.services_not_available, null), Toast.LENGTH_SHORT).show()
    }

    override fun onRedCash() {
        EventTracker.clickRedcash(this)
        RedCashActivity.launch(this)
    }

    override fun onMore(itemList: List<Item>) {

    }
}
