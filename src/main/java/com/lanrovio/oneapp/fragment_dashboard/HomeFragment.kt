/*
 * Shows the home dashboard: it inflates a view binding, fills a vertical RecyclerView through
 * HomeAdapter with the service and promotion lists the view model loads, and wires the toolbar
 * buttons to other screens. On view creation it asks for cached account info, registers an
 * unread-notification callback, tells a DashboardActivity host it is ready, builds the adapter and
 * listeners, and only then requests both lists. Pull-to-refresh repeats the requests with fresh
 * account info. Results come back as HomeFragmentEvent objects on viewModel.eventCode, which
 * onEvent turns into list updates, the end of the refresh spinner, toolbar badge changes or a
 * toolbar rebuild; adapter taps arrive through the ServiceListener and PromotionListener
 * callbacks.
 */
package com.lanrovio.oneapp.fragment_dashboard

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.lanrovio.oneapp.EventName
import com.lanrovio.oneapp.Label
import com.lanrovio.oneapp.PropertyName
import com.lanrovio.oneapp.R
import com.lanrovio.oneapp.ScreenName
import com.lanrovio.oneapp.activity.DashboardActivity
import com.lanrovio.oneapp.activity.WebViewActivity
import com.lanrovio.oneapp.activity.kotlin.BaseActivity
import com.lanrovio.oneapp.activity.kotlin.DashboardKotlinActivity
import com.lanrovio.oneapp.activity_automative.AutomotiveActivity
import com.lanrovio.oneapp.activity_home.DataRoamActivity
import com.lanrovio.oneapp.activity_home.MoreActivity
import com.lanrovio.oneapp.activity_home.ProfileActivity
import com.lanrovio.oneapp.activity_home.RedCashActivity
import com.lanrovio.oneapp.activity_home.RedMallActivity
import com.lanrovio.oneapp.activity_home.RedWillActivity
import com.lanrovio.oneapp.activity_home.TravelDataSimActivity
import com.lanrovio.oneapp.activity_offers.OfferDetailsActivity
import com.lanrovio.oneapp.activity_profile.MyPlanActivity
import com.lanrovio.oneapp.activity_redcard.CreditCardActivity
import com.lanrovio.oneapp.activity_redcare.RedCareActivity
import com.lanrovio.oneapp.activity_redferral.ReferralActivity
import com.lanrovio.oneapp.databinding.FragmentHomeNewBinding
import com.lanrovio.oneapp.fragment.BaseFragment
import com.lanrovio.oneapp.listener.SingleClickListener
import com.lanrovio.oneapp.model.Item
import com.lanrovio.oneapp.model.Offers
import com.lanrovio.oneapp.model.Profile
import com.lanrovio.oneapp.model.kotlin.TotalInternetBalance
import com.lanrovio.oneapp.util.EventTracker
import com.lanrovio.oneapp.util.ToolbarUtil
import com.lanrovio.oneapp.util.kotlin.AllianceUtil
import com.lanrovio.oneapp.util.kotlin.EventObserver
import com.lanrovio.oneapp.util.kotlin.HasUnClickListener
import com.lanrovio.oneapp.util.kotlin.MoEngageUtil
import com.lanrovio.oneapp.util.kotlin.MoEvent
import com.lanrovio.oneapp.util.kotlin.TrackerUtil
import com.lanrovio.oneapp.util.kotlin.translate

class HomeFragment : BaseFragment<HomeFragmentViewModel>(), ServiceListener, PromotionListener {

    /**
     * Stays null until initializeComponents runs; showHomeList uses a null-safe call, so a list
     * that arrives earlier is dropped rather than shown.
     */
    private var adapter: HomeAdapter? = null
    /**
     * Assigned in onCreateView, so it may only be read after that; reading a lateinit property
     * before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentHomeNewBinding

    /**
     * Builds a separate fragment with an empty argument Bundle and does not touch the instance it
     * is called on.
     */
    fun newInstance(): HomeFragment {
        val args = Bundle()
        val fragment = HomeFragment()
        fragment.arguments = args
        return fragment
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentHomeNewBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * initializeComponents must come before getHomeList so the adapter and refresh listener exist
     * when list and finish events come back.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getCachedAccountInfo()
        checkIsUserHasUnreadNotification()
        (context as? DashboardActivity)?.onHomeFragmentReady()
        initializeComponents()
        getHomeList()
    }

    /**
     * The MoEngage callback only ever turns the badge on; turning it off happens through
     * HomeFragmentNoUnreadNotificationEvent.
     */
    private fun checkIsUserHasUnreadNotification() {
        context?.let {
            MoEngageUtil.registerUnClickListener(it, object : HasUnClickListener {
                override fun hasUnClick() {
                    // The third argument is the unread flag, matching hasUnreadNotification(true).
                    ToolbarUtil.updateHomeToolbar(binding.toolbar.root, false, true)
                }

            })
        }
    }

    /**
     * Passes false for the cached read; errors go to DashboardActivity.handleException and are
     * ignored when the host is another type.
     */
    private fun getCachedAccountInfo() {
        viewModel.getAccountInfo(false) {
            (context as? DashboardActivity)?.handleException(it, null)
        }
    }

    /**
     * Same as getCachedAccountInfo but passes true, and is reached only from onRefresh.
     */
    private fun getLatestAccountInfo() {
        viewModel.getAccountInfo(true) {
            (context as? DashboardActivity)?.handleException(it, null)
        }
    }

    /**
     * Shared by both unread events; only the flag differs between them.
     */
    private fun hasUnreadNotification(hasUnread: Boolean) {
        ToolbarUtil.updateHomeToolbar(binding.toolbar.root, false, hasUnread)
    }

    /**
     * Null fields fall back to defaults: a balance with no usageDescription and no
     * dataPercentageUsed shows empty text and a progress of 0, and the bar is made visible on
     * every call.
     */
    fun updateToolbarWithInternetBalance(balance: TotalInternetBalance) {
        val title = binding.toolbar.textViewUsages
        title.text = balance.usageDescription ?: ""
        binding.toolbar.progressUsages.progress = balance.dataPercentageUsed ?: 0
        binding.toolbar.progressUsages.visibility = View.VISIBLE
    }

    /**
     * Rebuilt on each HomeFragmentOnProfileUpdatedEvent. The profile icon logs two analytics
     * events and opens ProfileActivity; the inbox icon defers to DashboardActivity. Both use hard
     * casts, so the host must be a BaseActivity or DashboardActivity, or a ClassCastException is
     * thrown.
     */
    private fun setupToolbar(profile: Profile) {
        ToolbarUtil.setupHomeToolbar(
            context,
            binding.toolbar.root,
            profile,
            R.mipmap.icon_profile,
            object : SingleClickListener() {
                    override fun onSingleClick(view: View) {
                        EventTracker.clickProfile(context)
                        TrackerUtil.eventTracking(context, getString(R.string.fa_event_select_content),
                            Bundle().apply { putString("content", getString(R.string.fa_action_profile_icon)) })
                        (context as BaseActivity<*>).startNewActivity(
                            Intent(
                                context,
                                ProfileActivity::class.java
                            ), false, true, false
                        )
                    }
                },
            R.mipmap.icon_inbox,
            object : SingleClickListener() {
                    override fun onSingleClick(view: View) {
                        EventTracker.clickInbox(context)
                        (context as DashboardActivity).launchInboxActivity()
                    }
                },
            false
        )
    }

    private fun initializeComponents() {
        // The fragment is passed twice because it implements both ServiceListener and
        // PromotionListener, whose callbacks are below.
        adapter = HomeAdapter(context, this, this)
        binding.mHomeRV.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.mHomeRV.adapter = adapter

        // Button labels come from translate at setup, so they are not refreshed while the view
        // lives.
        binding.toolbar.textViewButtonNewLine.text = translate(Label.home_toolbar_add_line, null)
        binding.toolbar.textViewButtonRefer.text = translate(Label.home_toolbar_refer, null)
        binding.toolbar.textViewButtonAddOn.text = translate(Label.home_toolbar_add_on, null)
        binding.toolbar.textViewButtonMyPolicy.text = translate(Label.home_toolbar_my_policy, null)

        // The spinner started here is cleared only when HomeFragmentFinishLoadDataEvent arrives.
        binding.swipeRefreshLayout.setOnRefreshListener { onRefresh() }
        binding.toolbar.panelNewLine.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(view: View?) {
                EventTracker.clickAddline(context)
                onSignUp()
            }
        })
        binding.toolbar.panelAddOn.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(view: View?) {
                EventTracker.clickAddon(context)
                (context as DashboardActivity).navigateToMyPlan()
            }
        })
        binding.toolbar.panelRefer.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(view: View?) {
                EventTracker.clickRefer(context)
                ReferralActivity.launch(context)
            }
        })

        // Hard cast: tapping the plan image requires a DashboardKotlinActivity host.
        binding.toolbar.imageViewPlan.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(view: View?) {
                EventTracker.clickMyPlanPageTop(context)
                (context as DashboardKotlinActivity).startNewActivity(
                    Intent(context, MyPlanActivity::class.java), false, true, false
                )
            }
        })

        // My Policy only logs the tap and shows the not-available toast; no screen is opened.
        binding.toolbar.panelMyPolicy.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(view: View?) {
                EventTracker.clickMyPolicy(context)
                Toast.makeText(context, translate(Label.services_not_available, null), Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Does nothing unless the host is a DashboardKotlinActivity.
     */
    fun onSignUp() {
        (context as? DashboardKotlinActivity)?.openSignUpLinkInHomePage()
    }

    /**
     * Both requests are fire-and-forget; their results reach the screen only as events handled in
     * onEvent.
     */
    private fun getHomeList() {
        viewModel.getServiceList()
        viewModel.getPromotionList()
    }

    /**
     * Forces fresh account info, unlike the cached read done on view creation, then reloads both
     * lists.
     */
    private fun onRefresh() {
        getLatestAccountInfo()
        getHomeList()
    }

    override fun listenToEvent() {
        // Observation is tied to this fragment as owner, and each emitted value is handed to
        // onEvent.
        EventObserver.observe(viewModel.eventCode, this) { onEvent(it) }
    }

    override fun onEvent(event: Any) {
        // Event types not listed here fall through without effect, since the when has no else
        // branch.
        when (event) {
            is HomeFragmentShowHomeListEvent -> {
                showHomeList(event.list)
            }
            is HomeFragmentFinishLoadDataEvent -> {
                binding.swipeRefreshLayout.isRefreshing = false
            }
            is HomeFragmentHasUnreadNotificationEvent -> {
                hasUnreadNotification(true)
            }
            is HomeFragmentNoUnreadNotificationEvent -> {
                hasUnreadNotification(false)
            }
            is HomeFragmentOnProfileUpdatedEvent -> {
                // The line status is logged before the toolbar is rebuilt from the same profile.
                MoEvent(EventName.line_status).withAttribute(PropertyName.linestatus, event.profile.status).track(context)
                setupToolbar(event.profile)
            }
        }
    }

    private fun showHomeList(list: List<HomePresentation>) {
        adapter?.setList(list)
    }

    /**
     * A new provider is made on each access, but ViewModelProvider returns the same stored
     * instance for this owner and class, so every call reaches one view model.
     */
    override val viewModel: HomeFragmentViewModel
        get() = ViewModelProvider(this).get(HomeFragmentViewModel::class.java)

    /**
     * The callbacks below map adapter taps to tracking and screen launches; those using as? do
     * nothing on an unexpected host.
     */
    override fun onMyPlan() {
        (context as? DashboardActivity)?.navigateToMyPlan()
    }

    override fun onRewards() {
        (context as? DashboardActivity)?.navigateToRewards()
    }

    override fun onRedCard() {
        CreditCardActivity.launch(context)
    }

    override fun onRedCare() {
        EventTracker.clickInsurance(context)
        RedCareActivity.launch(context)
    }

    /**
     * Logs the entry even when the host cast fails and nothing opens.
     */
    override fun onRedAgent() {
        EventTracker.enterRedagentMLpage(context)
        (context as? DashboardKotlinActivity)?.clickRedAgent()
    }

    override fun onReferral() {
        ReferralActivity.launch(context)
    }

    override fun onRedWill() {
        EventTracker.clickRedwill(context)
        RedWillActivity.launch(context)
    }

    override fun onTravelData() {
        TravelDataSimActivity.launch(context)
    }

    override fun onDataRoam() {
        EventTracker.clickDataRoaming(context)
        DataRoamActivity.launch(context)
    }

    override fun onDoctor2U() {
        EventTracker.clickHealthcareOffer(context)
        OfferDetailsActivity.launchForHealthcare(context)
    }

    override fun onWetix() {
        MoEvent(ScreenName.movie_tix_pageview).track(context)
        OfferDetailsActivity.launchForMovie(context)
    }

    override fun onRedMall() {
        EventTracker.clickRedmall(context)
        RedMallActivity.launch(context)
    }

    override fun onAutomative() {
        EventTracker.clickAutoService(context)
        AutomotiveActivity.launch(context)
    }

    override fun onAllianceVCC() {
        EventTracker.clickVCC(context)
        // 101 is the request code for the VCC flow result
        context?.let { startActivityForResult(AllianceUtil.getVCCIntent(it), 101) }
    }

    override fun onRedCash() {
        EventTracker.clickRedcash(context)
        RedCashActivity.launch(context)
    }

    /**
     * Hands the adapter's item list on to MoreActivity unchanged.
     */
    override fun onMore(itemList: List<Item>) {
        EventTracker.clickMore(context)
        MoreActivity.launch(context, itemList)
    }

    /**
     * Like My Policy, this only logs and shows the not-available toast.
     */
    override fun onScreenCrack() {
        EventTracker.clickScreenCrackInsurance(context)
        Toast.makeText(context, translate(Label.services_not_available, null), Toast.LENGTH_SHORT).show()
    }

    override fun onClickPromotion(offers: Offers?, index: Int) {
        // Logged even for a null offer: with offers null and index 3 this sends index 3 with empty
        // id and title, and nothing else happens.
        EventTracker.clickFeed(context, index, offers?.id?.toString() ?: "", offers?.postTitle ?: "")
        if (offers != null) {
            TrackerUtil.eventTracking(context, getString(R.string.fa_event_select_content), Bundle().apply {
                putString("content", getString(R.string.fa_action_offers))
                putString("id", offers.id.toString())
                putString("title", offers.postTitle)
            })

            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("type", WebViewActivity.PROMOTION)
            // The offer is serialized to JSON with Gson, and the extra is labelled with type
            // PROMOTION; the hard cast below requires a BaseActivity host.
            intent.putExtra("offers", Gson().toJson(offers))
            (context as BaseActivity<*>).startNewActivity(
                intent, false, true, false
            )
        }
    }

    override fun onLoadMorePromotion() {
        // Asks the view model for the next page of promotions.
        viewModel.loadMorePromotion()
    }

    /**
     * The busy, empty, error and idle callbacks take no action here, so messages passed to
     * onEmptyState or onErrorState are never shown.
     */
    override fun onBusyState() {
    }

    override fun onEmptyState(message: String) {
    }

    override fun onErrorState(message: String) {
    }

    override fun onIdleState() {
    }
}
