/*
 * Shows the list of vouchers for one VoucherState and lets the user act on each one. onViewCreated
 * restores the state, sets up the adapter and requests the list. VoucherFragmentViewModel then
 * posts events to eventCode, which onEvent handles: a list event fills the adapter, and a dismiss
 * event stops the swipe-refresh spinner. Pulling to refresh makes the same request again. Adapter
 * callbacks open the payment, mall or referral screens. The state callbacks switch between the
 * list, the loading panel and the empty/error panel.
 */
package com.lanrovio.oneapp.activity_voucher

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanrovio.oneapp.Label
import com.lanrovio.oneapp.R
import com.lanrovio.oneapp.activity.DashboardActivity
import com.lanrovio.oneapp.activity_billings.kotlin.PaymentMethodActivity
import com.lanrovio.oneapp.activity_home.RedMallActivity
import com.lanrovio.oneapp.activity_redferral.ReferralActivity
import com.lanrovio.oneapp.databinding.FragmentVoucherBinding
import com.lanrovio.oneapp.fragment.BaseFragment
import com.lanrovio.oneapp.model.Voucher
import com.lanrovio.oneapp.service.kotlin.VoucherState
import com.lanrovio.oneapp.util.DisplayUtil
import com.lanrovio.oneapp.util.kotlin.EventObserver
import com.lanrovio.oneapp.util.kotlin.translate

class VoucherFragment: BaseFragment<VoucherFragmentViewModel>(), VoucherAdapterListener {

	/* region lateinit properties */
	lateinit var binding: FragmentVoucherBinding
	/* endregion */

	/* region properties */
	var voucherAdapter: VoucherAdapter? = null
	/**
	 * Set through newInstance, which also keeps it in the arguments so that a fragment the system
	 * recreates reads it back in onViewCreated. While it is null, getVoucherList does nothing and
	 * no request is made.
	 */
	var voucherState: VoucherState? = null
	/* endregion */

	/* region activity-result */
	private val paymentMethodActivityLauncher = getActivityResultLauncher { result ->

		when (val activity = context) {

			is DashboardActivity -> activity.refreshVoucherListAfterCameBackFromPayment()
		}
	}
	/* endregion */

	/* region lifecycle */
	fun newInstance(voucherState: VoucherState): VoucherFragment {
		// Builds and returns a new fragment and leaves this receiver unchanged, so the caller must
		// use the returned instance.
		val fragment = VoucherFragment()
		fragment.voucherState = voucherState
		fragment.arguments = Bundle().apply { putSerializable(ARG_VOUCHER_STATE, voucherState) }
		return fragment
	}

	/**
	 * Inflates with no parent, which means the layout root's XML layout params are not applied
	 * when the view is attached.
	 */
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
							  savedInstanceState: Bundle?): View {
		binding = FragmentVoucherBinding.inflate(inflater)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// A recreated fragment has lost its fields, so the state is read back from the arguments.
		// If the key is missing or holds another type, as? gives null and getVoucherList then does
		// nothing.
		if (voucherState == null) voucherState = arguments?.getSerializable(ARG_VOUCHER_STATE) as? VoucherState
		// This order matters. The adapter must exist before the request's list event arrives, or
		// voucherAdapter?.setList quietly drops the list.
		this.initializeComponent()
		this.getVoucherList()
	}
	/* endregion */

	/* region initialize */
	private fun initializeComponent() {
		// The adapter takes voucherState, so the state must be restored from the arguments first.
		voucherAdapter = VoucherAdapter(context, voucherState, this)
		binding.mVoucherRV.adapter = voucherAdapter
		binding.mVoucherRV.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
	}
	/* endregion */

	override fun listenToEvent() {
		// Uses binding, so it can only run after onCreateView has inflated it, or the lateinit
		// access throws.
		EventObserver.observe(viewModel.eventCode, this) { this.onEvent(it) }
		binding.mSwipeRL.setOnRefreshListener { this.getVoucherList() }
	}

	override fun onEvent(event: Any) {
		// Any event other than these two is ignored.
		when (event) {

			is VoucherFragmentShowVoucherListEvent -> voucherAdapter?.setList(event.voucherList)

			is VoucherFragmentDismissRefreshIndicatorEvent ->
				binding.mSwipeRL.isRefreshing = false
		}
	}

	fun getVoucherList() {
		voucherState?.let { viewModel.getVoucherList(it) }
	}

	/* region state-processing */
	override fun onIdleState() {
		DisplayUtil.showContentPanel(binding.mVoucherRV, binding.mLoadingPanel.root, binding.mEmptyErrorPanel.root)
	}

	override fun onBusyState() {
		DisplayUtil.showDataLoadingPanel(binding.mVoucherRV, binding.mLoadingPanel.root, binding.mEmptyErrorPanel.root)
	}

	/**
	 * The message argument is not used; the panel always shows the translated rewards_empty label
	 * with the empty icon.
	 */
	override fun onEmptyState(message: String) {
		DisplayUtil.showEmptyErrorPanel(context, binding.mVoucherRV, binding.mLoadingPanel.root,
			binding.mEmptyErrorPanel.root, R.mipmap.icon_empty, Label.rewards_empty.translate())
	}

	/**
	 * Unlike the empty state, the error panel shows the message it is given.
	 */
	override fun onErrorState(message: String) {
		DisplayUtil.showEmptyErrorPanel(context, binding.mVoucherRV, binding.mLoadingPanel.root,
			binding.mEmptyErrorPanel.root, R.mipmap.icon_error, message)
	}
	/* endregion */

	/* region view-model */
	override val viewModel: VoucherFragmentViewModel get() =
			ViewModelProvider(this).get(VoucherFragmentViewModel::class.java)
	/* endregion */

	/* region adapter-listener */
	override fun onUseVoucher(voucher: Voucher) {
		// Cash is checked first, so a voucher flagged as both cash and RedMALL opens payment. A
		// voucher that is neither does nothing. When the payment screen returns, the launcher asks
		// a DashboardActivity host to refresh its list without reading the result, and any other
		// host does nothing.
		when {

			voucher.isRewardTypeCash ->
				PaymentMethodActivity.launch(context, paymentMethodActivityLauncher)

			voucher.isRewardTypeRedMALL ->
				RedMallActivity.launch(context)
		}
	}

	override fun onReferFriends() {
		ReferralActivity.launch(context)
	}
	/* endregion */

	companion object {
		/**
		 * The same key is used for writing in newInstance and reading in onViewCreated, so both
		 * must change together or a recreated fragment loses its state.
		 */
		private const val ARG_VOUCHER_STATE = "voucherState"
	}
}
