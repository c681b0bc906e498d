/*
 * Loads vouchers for a given state on viewModelScope and turns them into presentation rows. It
 * reports busy and idle through the base class, then posts a list event to eventCode. A failure
 * goes to handleExceptionForState instead.
 */
package com.lanrovio.oneapp.activity_voucher

import androidx.lifecycle.viewModelScope
import com.lanrovio.oneapp.activity.kotlin.BaseViewModel
import com.lanrovio.oneapp.fragment_dashboard.VoucherEmptyPresentation
import com.lanrovio.oneapp.fragment_dashboard.VoucherItemPresentation
import com.lanrovio.oneapp.fragment_dashboard.VoucherPresentation
import com.lanrovio.oneapp.service.kotlin.AppCore
import com.lanrovio.oneapp.service.kotlin.RewardService
import com.lanrovio.oneapp.service.kotlin.VoucherState
import com.lanrovio.oneapp.util.kotlin.EventObserver
import kotlinx.coroutines.launch

class VoucherFragmentViewModel: BaseViewModel() {

	/* region properties */
	private val rewardService: RewardService = AppCore.instance().rewardService
	/* endregion */

	fun getVoucherList(state: VoucherState) {

		viewModelScope.launch {
			try {
				// The busy state is emitted before the request, so the loading panel shows during
				// the fetch.
				emitBusy(null)

				val voucherList = rewardService.getVoucherList(state)
				emitIdle()

				var voucherViewList: MutableList<VoucherPresentation>
				// A null or empty result becomes a single VoucherEmptyPresentation row. For
				// example, three vouchers give three VoucherItemPresentation rows, and an empty
				// list gives one empty row, so the adapter never gets an empty list.
				if (!voucherList.isNullOrEmpty())
					voucherViewList = voucherList.map { voucher -> VoucherItemPresentation(voucher) }.toMutableList()
				else
					voucherViewList = mutableListOf(VoucherEmptyPresentation())

				EventObserver.post(eventCode, VoucherFragmentShowVoucherListEvent(voucherViewList))
			}
			catch (exception: Exception) { handleExceptionForState(exception) }
			finally {
				// This runs on success and on failure alike, so the refresh spinner always stops.
				EventObserver.post(eventCode, VoucherFragmentDismissRefreshIndicatorEvent())
			}
		}
	}
}
