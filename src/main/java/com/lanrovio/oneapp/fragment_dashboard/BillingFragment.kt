/*
 * Shows the billing screen as one RecyclerView backed by NewBillingFragmentViewModel, and
 * implements the adapter delegate for row actions. Data loads on first visibility, on
 * pull-to-refresh and through the payment launcher's callback; each load calls the same three
 * view-model requests. Results come back as events: a content-list event replaces the adapter's
 * list, and a refresh-complete event stops the swipe spinner. Row taps log an EventTracker event,
 * then open card management, payment method, or a statement PDF through the hosting BaseActivity.
 */
package com.lanrovio.oneapp.fragment_dashboard

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.lanrovio.oneapp.Label
import com.lanrovio.oneapp.R
import com.lanrovio.oneapp.activity.kotlin.BaseActivity
import com.lanrovio.oneapp.activity_billings.ManageCardsActivity
import com.lanrovio.oneapp.activity_billings.kotlin.PaymentMethodActivity
import com.lanrovio.oneapp.databinding.FragmentNewBillingBinding
import com.lanrovio.oneapp.fragment.BaseFragment
import com.lanrovio.oneapp.util.DisplayUtil
import com.lanrovio.oneapp.util.EventTracker
import com.lanrovio.oneapp.util.ToolbarUtil
import com.lanrovio.oneapp.util.kotlin.EventObserver
import com.lanrovio.oneapp.util.kotlin.translate

class BillingFragment : BaseFragment<NewBillingFragmentViewModel>(),
    BillingFragmentViewAdapterDelegate {
    lateinit var binding: FragmentNewBillingBinding
    private var viewAdapter: BillingFragmentViewAdapter? = null

    /**
     * Built at construction time with loadData as its callback, so payment-method launches made
     * through it can trigger a full reload.
     */
    private val paymentMethodActivityLauncher: ActivityResultLauncher<Intent> =
        getActivityResultLauncher { loadData() }

    /**
     * Returns a new fragment with an empty argument bundle. It is an instance method, so an
     * existing BillingFragment is needed to call it.
     */
    fun newInstance(): BillingFragment {
        val args = Bundle()
        val fragment = BillingFragment()
        fragment.arguments = args
        return fragment
    }

    /**
     * The getter asks ViewModelProvider on every access, and the provider returns the same
     * instance scoped to this fragment each time.
     */
    override val viewModel: NewBillingFragmentViewModel
        get() = ViewModelProvider(this).get(NewBillingFragmentViewModel::class.java)

    /**
     * The first load is tied to this BaseFragment callback rather than to view creation.
     */
    override fun onFirstVisibleLaunched() {
        super.onFirstVisibleLaunched()
        loadData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding is lateinit and set only here, so setupView, onEvent and the state callbacks
        // must run after onCreateView.
        binding = FragmentNewBillingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    private fun setupView() {
        ToolbarUtil.setupToolbar(binding.toolbar.root, translate(Label.billings_title, null), 0, null, 0, null, null)
        // A fresh adapter is built for each created view; onEvent fills it through setList.
        viewAdapter = BillingFragmentViewAdapter(context, this)
        with (binding.recyclerViewBill) {
            layoutManager = LinearLayoutManager(this@BillingFragment.context)
            adapter = viewAdapter
        }
        // Pull-to-refresh reruns all three loads. The spinner is stopped only when onEvent
        // receives NewBillingFragmentCompleteRefreshEvent.
        binding.swipeRefresh.setOnRefreshListener {
            loadData()
        }
    }

    /**
     * Issues the three view-model requests in this order. The fragment reads their outcomes only
     * through events handled in onEvent.
     */
    private fun loadData() {
        viewModel.apply {
            getBillingInfo()
            getBillingHistory()
            getBillingStatement()
        }
    }

    /**
     * Starts ManageCardsActivity with the account id under the extra key "billingAccountNo".
     * Nothing starts if the context is not a BaseActivity.
     */
    override fun onDirectDebit(billingAccountId: String?) {
        EventTracker.clickDirectDebitManagement(context)
        Intent(context, ManageCardsActivity::class.java).apply {
            putExtra("billingAccountNo", billingAccountId)
        }.also { intent ->
            (context as? BaseActivity<*>)?.startNewActivity(intent, false, true, false)
        }
    }

    /**
     * Launching through paymentMethodActivityLauncher ties the payment flow to that launcher's
     * loadData callback.
     */
    override fun onPayment() {
        EventTracker.clickPayNow(context)
        PaymentMethodActivity.launch(context, paymentMethodActivityLauncher)
    }

    /**
     * A null code is logged as "", but the raw, possibly null code is passed on to
     * downloadBillStatementPdf. Apart from the tracking call, the final false here versus true in
     * onDownloadStatement is the only difference between viewing and downloading.
     */
    override fun onViewStatement(code: String?) {
        EventTracker.clickPastbillView(context, code ?: "")
        (context as? BaseActivity<*>)?.downloadBillStatementPdf(context,
            code,
            false)
    }

    override fun onDownloadStatement(code: String?) {
        EventTracker.clickPastbillDL(context, code ?: "")
        (context as? BaseActivity<*>)?.downloadBillStatementPdf(context,
            code,
            true)
    }

    /**
     * Only flips the flag in the view model. The fragment updates the adapter solely from a
     * content-list event.
     */
    override fun showMoreStatements() {
        EventTracker.clickShowMoreBills(context)
        viewModel.toggleShowMoreStatements()
    }

    /**
     * Events from viewModel.eventCode are routed to onEvent, with this fragment as the lifecycle
     * owner.
     */
    override fun listenToEvent() {
        EventObserver.observe(viewModel.eventCode, this) { event -> onEvent(event) }
    }

    /**
     * Event types other than these two are ignored.
     */
    override fun onEvent(event: Any) {
        if (event is NewBillingFragmentCompleteRefreshEvent) {
            binding.swipeRefresh.isRefreshing = false
        } else if (event is NewBillingFragmentShowContentListEvent) {
            viewAdapter?.setList(event.list)
        }
    }

    /**
     * The state callbacks all pass the same list, loading and empty/error views; the DisplayUtil
     * helper picks which one is shown.
     */
    override fun onIdleState() {
        DisplayUtil.showContentPanel(
            binding.recyclerViewBill,
            binding.panelLoading.root,
            binding.panelEmptyError.root
        )
    }

    override fun onBusyState() {
        DisplayUtil.showDataLoadingPanel(
            binding.recyclerViewBill,
            binding.panelLoading.root,
            binding.panelEmptyError.root
        )
    }

    /**
     * The empty and error states make the same call with the same error icon; only the message
     * passed in differs.
     */
    override fun onEmptyState(message: String) {
        DisplayUtil.showEmptyErrorPanel(context,
            binding.recyclerViewBill,
            binding.panelLoading.root,
            binding.panelEmptyError.root,
            R.mipmap.icon_error,
            message)
    }

    override fun onErrorState(message: String) {
        DisplayUtil.showEmptyErrorPanel(context,
            binding.recyclerViewBill,
            binding.panelLoading.root,
            binding.panelEmptyError.root,
            R.mipmap.icon_error,
            message)
    }
}
