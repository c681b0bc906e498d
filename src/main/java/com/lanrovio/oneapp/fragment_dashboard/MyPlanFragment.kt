/*
 * Drives the dashboard's plan screen: a RecyclerView of plan, add-on and reward items, a home
 * toolbar with shortcut panels, and credit-limit boost dialogs. onViewCreated binds the toolbar
 * and adapter and asks the view model for cached account info. The first visible launch and each
 * swipe refresh call getMyPlanList, which starts several view model loads. Results come back as
 * events on viewModel.eventCode, and onEvent turns them into list updates, toolbar changes or
 * dialogs. Adapter taps arrive through the three listener interfaces and open other activities,
 * with models passed as Gson JSON extras.
 */
package com.lanrovio.oneapp.fragment_dashboard

import android.content.Context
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
import com.lanrovio.oneapp.activity.DashboardActivity
import com.lanrovio.oneapp.activity.kotlin.BaseActivity
import com.lanrovio.oneapp.activity.kotlin.DashboardKotlinActivity
import com.lanrovio.oneapp.activity_home.CampaignActivity
import com.lanrovio.oneapp.activity_home.DataTopUpActivity
import com.lanrovio.oneapp.activity_home.ProfileActivity
import com.lanrovio.oneapp.activity_home.RedProductActivity
import com.lanrovio.oneapp.activity_profile.ChangePlanActivity
import com.lanrovio.oneapp.activity_profile.MyPlanActivity
import com.lanrovio.oneapp.activity_redferral.ReferralActivity
import com.lanrovio.oneapp.activity_rewards.RewardDetailsActivity
import com.lanrovio.oneapp.databinding.FragmentMyPlanBinding
import com.lanrovio.oneapp.fragment.BaseFragment
import com.lanrovio.oneapp.listener.SingleClickListener
import com.lanrovio.oneapp.model.AddOns
import com.lanrovio.oneapp.model.CovidCampaignAddOns
import com.lanrovio.oneapp.model.Profile
import com.lanrovio.oneapp.model.Rewards
import com.lanrovio.oneapp.model.kotlin.TotalInternetBalance
import com.lanrovio.oneapp.util.DisplayUtil
import com.lanrovio.oneapp.util.EventTracker
import com.lanrovio.oneapp.util.NetworkUtil
import com.lanrovio.oneapp.util.ToolbarUtil
import com.lanrovio.oneapp.util.kotlin.EventObserver
import com.lanrovio.oneapp.util.kotlin.HasUnClickListener
import com.lanrovio.oneapp.util.kotlin.MoEngageUtil
import com.lanrovio.oneapp.util.kotlin.MoEvent
import com.lanrovio.oneapp.util.kotlin.TrackerUtil
import com.lanrovio.oneapp.util.kotlin.translate
import com.lanrovio.oneapp.widget.CustomConfirmationDialog

/**
 * Implements all three adapter listener interfaces, so the same instance is passed to
 * MyPlanAdapter for each role.
 */
class MyPlanFragment :
    BaseFragment<MyPlanFragmentViewModel>(),
    SubscribedPlanListener,
    AddOnsItemsListener,
    RewardItemListener {

    /**
     * Assigned in onCreateView; any use before that, including the toolbar callbacks below, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentMyPlanBinding
    /**
     * Stays null until initializeComponents runs, so onEvent's safe call drops a list event that
     * arrives earlier.
     */
    private var adapter: MyPlanAdapter? = null

    /**
     * One-shot switch read by the ShouldHandleBoostCreditEvent branch; this class only ever resets
     * it to false.
     */
    var hasBoostCreditDeepLinkAction = false

    /**
     * Network loading waits for the first time BaseFragment reports the page visible, not for view
     * creation.
     */
    override fun onFirstVisibleLaunched() {
        super.onFirstVisibleLaunched()
        getMyPlanList()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMyPlanBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Cached account info is requested before the toolbar and list are wired; its result reaches
     * the UI later through onEvent.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getCachedAccountInfo()
        checkIsUserHasUnreadNotification()
        initializeComponents()
    }

    private fun hasUnreadNotification(hasUnread: Boolean) =
        ToolbarUtil.updateHomeToolbar(binding.toolbar.root, false, hasUnread)

    private fun setupToolbar(profile: Profile?) {
        ToolbarUtil.setupHomeToolbar(context, binding.toolbar.root, profile, R.mipmap.icon_profile,
            object : SingleClickListener() {
                override fun onSingleClick(view: View) {
                    EventTracker.clickProfile(context)
                    TrackerUtil.eventTracking(context, getString(R.string.fa_event_select_content), Bundle().apply {
                        putString(
                            "content",
                            this@MyPlanFragment.getString(R.string.fa_action_profile_icon)
                        )
                    })
                    (context as BaseActivity<*>).startNewActivity(
                        Intent(context, ProfileActivity::class.java), newTask = false,
                        animate = true,
                        finish = false
                    )
                }
            }, R.mipmap.icon_inbox, object : SingleClickListener() {
                override fun onSingleClick(view: View) {
                    EventTracker.clickInbox(context)
                    (context as DashboardActivity).launchInboxActivity()
                }
            }, false)
    }

    /**
     * The MoEngage callback can only switch the badge on; it is switched off only by
     * MyPlanFragmentNoUnreadNotificationEvent.
     */
    private fun checkIsUserHasUnreadNotification() {
        context?.let {
            MoEngageUtil.registerUnClickListener(it, object : HasUnClickListener {
                override fun hasUnClick() {
                    ToolbarUtil.updateHomeToolbar(binding.toolbar.root, false, true)
                }
            })
        }
    }

    /**
     * Differs from getLatestAccountInfo only in the boolean it passes; with a host that is not a
     * DashboardActivity, errors are dropped silently.
     */
    private fun getCachedAccountInfo() {
        viewModel.getAccountInfo(false) {
            (context as? DashboardActivity)?.handleException(it, null)
        }
    }

    private fun getLatestAccountInfo() {
        viewModel.getAccountInfo(true) {
            (context as? DashboardActivity)?.handleException(it, null)
        }
    }

    /**
     * Null fields fall back to an empty label and 0; for example, a balance with
     * dataPercentageUsed null still shows the bar, at zero progress.
     */
    fun updateToolbarWithInternetBalance(balance: TotalInternetBalance) = binding.toolbar.run {
        textViewUsages.text = balance.usageDescription ?: ""
        progressUsages.progress = balance.dataPercentageUsed ?: 0
        progressUsages.visibility = View.VISIBLE
    }

    /**
     * The fragment is passed three times, once for each listener interface the adapter calls back.
     */
    private fun initializeComponents() {
        adapter = MyPlanAdapter(context, this, this, this)

        binding.mPlanRV.layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.VERTICAL, false
        )
        binding.mPlanRV.adapter = adapter

        binding.toolbar.textViewButtonNewLine.text =
            translate(Label.home_toolbar_add_line, null)
        binding.toolbar.textViewButtonRefer.text =
            translate(Label.home_toolbar_refer, null)
        binding.toolbar.textViewButtonAddOn.text =
            translate(Label.home_toolbar_add_on, null)
        binding.toolbar.textViewButtonMyPolicy.text =
            translate(Label.home_toolbar_my_policy, null)

        // The spinner started here stops only when the view model sends
        // MyPlanFragmentFinishLoadEvent.
        binding.swipeRefreshLayout.setOnRefreshListener {
            this.onRefresh()
        }
        binding.toolbar.panelNewLine.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                EventTracker.clickAddline(context)
                (context as? DashboardKotlinActivity)?.openSignUpLinkInHomePage()
            }
        })
        // Does not open an activity itself; it hands navigation to the host's navigateToMyPlan.
        binding.toolbar.panelAddOn.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                EventTracker.clickAddon(context)
                (context as DashboardActivity).navigateToMyPlan()
            }
        })
        binding.toolbar.panelRefer.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                EventTracker.clickRefer(context)
                ReferralActivity.launch(context)
            }
        })
        binding.toolbar.imageViewPlan.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                EventTracker.clickMyPlanPageTop(context)
                (context as DashboardKotlinActivity).startNewActivity(
                    Intent(context, MyPlanActivity::class.java), newTask = false,
                    animate = true,
                    finish = false
                )
            }
        })
        // This panel only shows a toast and opens nothing.
        binding.toolbar.panelMyPolicy.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                EventTracker.clickMyPolicy(context)
                Toast.makeText(
                    context,
                    translate(Label.services_not_available, null), Toast.LENGTH_SHORT
                ).show()
            }
        })
    }

    /**
     * Starts four independent loads with no ordering between them. Only the account and rewards
     * calls pass error handlers, and rewards errors go to any BaseActivity host. Every result
     * comes back through onEvent.
     */
    private fun getMyPlanList() {
        getLatestAccountInfo()
        viewModel.getRewardsList {
            (context as? BaseActivity<*>)?.handleException(it, null)
        }
        viewModel.getRedVasAndUsageList()
        viewModel.getCovidFreeDataCampaign()
    }

    private fun onRefresh() {
        getMyPlanList()
    }

    /**
     * The fragment is the lifecycle owner, so events are delivered only while it is observing.
     */
    override fun listenToEvent() {
        EventObserver.observe(viewModel.eventCode, this) {
            onEvent(it)
        }
    }

    /**
     * Event types not matched here are ignored.
     */
    override fun onEvent(event: Any) {
        when (event) {
            is MyPlanFragmentShowListEvent -> {
                adapter?.setList(event.list)
            }
            is MyPlanFragmentFinishLoadEvent -> {
                binding.swipeRefreshLayout.isRefreshing = false
            }
            is MyPlanFragmentBoostLimitSuccessEvent -> {
                onBoostLimitSuccess()
            }
            is MyPlanFragmentHasUnreadNotificationEvent -> {
                hasUnreadNotification(true)
            }
            is MyPlanFragmentNoUnreadNotificationEvent -> {
                hasUnreadNotification(false)
            }
            is MyPlanFragmentOnProfileUpdatedEvent -> {
                MoEvent(EventName.line_status)
                    .withAttribute(PropertyName.linestatus, event.profile.status)
                    .track(context)
                setupToolbar(event.profile)
            }
            is MyPlanFragmentShouldHandleBoostCreditEvent -> {
                // The flag is cleared before the dialog opens. If it is true, the first such event
                // shows the boost dialog and later events do nothing.
                if (hasBoostCreditDeepLinkAction) {
                    hasBoostCreditDeepLinkAction = false
                    onBoostLimit(event.nextCreditLimit)
                }
            }
        }
    }

    /**
     * Returns early when detached. Only the second label and listener pair is filled, so the
     * dialog has a single OK button.
     */
    private fun onBoostLimitSuccess() {
        val context = context ?: return
        EventTracker.enterIncreaseCreditlimitSuccessPopupPage(context)
        CustomConfirmationDialog(
            context,
            translate(Label.credit_limit_title, null),
            translate(Label.credit_limit_success, null),
            null,
            null,
            translate(Label.button_okay, null),
            CustomConfirmationDialog.OnButtonClickListener {
                EventTracker.clickCreditLimitBoostOK(this.context)
            }
        ).show()
    }

    /**
     * Each of these four state methods passes the same three views to DisplayUtil, which picks the
     * one to show. Empty and error differ only in their icon.
     */
    override fun onIdleState() {
        DisplayUtil.showContentPanel(
            binding.mPlanRV,
            binding.mLoadingPanel.root,
            binding.mEmptyErrorPanel.root
        )
    }

    override fun onBusyState() {
        DisplayUtil.showDataLoadingPanel(
            binding.mPlanRV,
            binding.mLoadingPanel.root,
            binding.mEmptyErrorPanel.root
        )
    }

    override fun onEmptyState(message: String) {
        DisplayUtil.showEmptyErrorPanel(
            context, binding.mPlanRV, binding.mLoadingPanel.root,
            binding.mEmptyErrorPanel.root, R.mipmap.icon_empty, message
        )
    }

    override fun onErrorState(message: String) {
        DisplayUtil.showEmptyErrorPanel(
            context, binding.mPlanRV, binding.mLoadingPanel.root,
            binding.mEmptyErrorPanel.root, R.mipmap.icon_error, message
        )
    }

    /**
     * Builds a provider on every access; ViewModelProvider returns the same instance from the
     * fragment's ViewModelStore, so the state survives between calls.
     */
    override val viewModel: MyPlanFragmentViewModel get() {
        return ViewModelProvider(this)[MyPlanFragmentViewModel::class.java]
    }

    /**
     * The analytics calls run before the null check, so they fire even if the fragment has no
     * context. credit_limit_desc is translated with nextCreditLimit as its argument.
     */
    override fun onBoostLimit(nextCreditLimit: String?) {
        val context = context
        EventTracker.clickBoostLimit(context)
        TrackerUtil.eventTracking(context, getString(R.string.fa_event_select_content), Bundle().apply {
            putString(
                "content",
                this@MyPlanFragment.getString(R.string.fa_action_boost_limit)
            )
            putString(
                "increase_to",
                nextCreditLimit
            )
        })
        context ?: return
        EventTracker.enterIncreaseCreditlimitPopupPage(context)
        CustomConfirmationDialog(
            context,
            translate(Label.credit_limit_title, null),
            translate(Label.credit_limit_desc, listOf(nextCreditLimit)),
            translate(Label.button_boost_limit, null),
            CustomConfirmationDialog.OnButtonClickListener {
                // Inside these lambdas, this.context is read at click time, not when the dialog
                // was built. When online, increaseCreditLimit runs and its success returns as
                // MyPlanFragmentBoostLimitSuccessEvent. When offline, no request is sent and the
                // host shows the no-internet message.
                EventTracker.clickBoostCreditLimit(this.context)
                if (NetworkUtil.getInstance().isOnline(this.context)) {
                    TrackerUtil.eventTracking(this.context, getString(R.string.fa_event_confirm_action), Bundle().apply {
                        putString(
                            "action",
                            this@MyPlanFragment.getString(R.string.fa_action_boost_limit)
                        )
                        putString(
                            "increase_to",
                            nextCreditLimit
                        )
                    })
                    viewModel.increaseCreditLimit {
                        (this.context as? BaseActivity<*>)?.handleException(
                            it,
                            translate(Label.credit_limit_title, null)
                        )
                    }
                } else {
                    (this.context as BaseActivity<*>).handleFailedApiCall(
                        this.context,
                        translate(Label.credit_limit_title, null),
                        translate(Label.no_internet_connection, null)
                    )
                }
            },
            translate(Label.button_cancel, null),
            CustomConfirmationDialog.OnButtonClickListener {
                EventTracker.clickCancelBoostLimitRequest(this.context)
            }
        ).show()
    }

    /**
     * The positional false, true, false match newTask, animate and finish in the named calls
     * elsewhere in this class.
     */
    override fun onUpgradePlan() {
        EventTracker.clickUpgradeMyPlan(context)
        TrackerUtil.eventTracking(context, getString(R.string.fa_event_select_content), Bundle().apply {
            putString(
                "content",
                this@MyPlanFragment.getString(R.string.fa_action_change_plan)
            )
        })
        (context as? BaseActivity<*>)?.startNewActivity(
            Intent(
                context,
                ChangePlanActivity::class.java
            ), false, true, false
        )
    }

    /**
     * The host is cast without a safe call, unlike in onUpgradePlan and onSelectAddOns.
     */
    override fun onSelectReward(rewards: Rewards) {
        val intent = Intent(context, RewardDetailsActivity::class.java)
        // The reward is sent as a JSON string under the "rewards" extra.
        intent.putExtra("rewards", Gson().toJson(rewards))
        (context as BaseActivity<*>).startNewActivity(intent, newTask = false,
            animate = true,
            finish = false)
    }

    /**
     * Three paths: a campaign add-on opens CampaignActivity, product code "data" opens
     * DataTopUpActivity, and any other add-on is looked up as a red product.
     */
    override fun onSelectAddOns(addOns: AddOns?) {
        if (addOns is CovidCampaignAddOns) {
            val intent = Intent(context, CampaignActivity::class.java)
            intent.putExtra("campaign", Gson().toJson(addOns.campaign))
            intent.putExtra("isRedeemed", addOns.isRedeemed)
            (context as? BaseActivity<*>)?.startNewActivity(intent, newTask = false,
                animate = true,
                finish = false)
        } else {
            // A null addOns fails both checks and reaches the red product lookup with null, and is
            // tracked with an empty name.
            if (addOns?.productCode == "data") {
                EventTracker.clickPurchaseData(context)
                (context as? BaseActivity<*>)?.startNewActivity(
                    Intent(
                        context,
                        DataTopUpActivity::class.java
                    ), false, true, false
                )
                // Returning here keeps data top-ups out of the VAS tracking and lookup below.
                return
            }
            val redProduct = viewModel.getRedProductByAddOns(addOns)
            EventTracker.clickSubscribeVas(context, addOns?.addOnsName ?: "")
            // If the view model finds no red product, the tap is tracked but nothing opens.
            redProduct?.let {
                val intent = Intent(context, RedProductActivity::class.java)
                intent.putExtra("redProduct", Gson().toJson(redProduct))
                (context as? BaseActivity<*>)?.startNewActivity(intent, newTask = false,
                    animate = true,
                    finish = false)
            }
        }
    }

    /**
     * Builds a new fragment with an empty argument bundle; the receiver's own state is not copied
     * into it.
     */
    fun newInstance(): MyPlanFragment {
        val bundle = Bundle()
        val fragment = MyPlanFragment()
        fragment.arguments = bundle
        return fragment
    }
}
