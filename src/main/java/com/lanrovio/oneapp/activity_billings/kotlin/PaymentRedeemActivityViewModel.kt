/*
 * Loads the vouchers a user can redeem against a bill payment and redeems a chosen one. Both run
 * in coroutines tied to the view model's lifetime. Listing results are posted as events under
 * eventCode. A failure while listing is reported the same way as an empty list. A redemption
 * failure clears the busy state and goes to the caller's onError callback.
 */
package com.lanrovio.oneapp.activity_billings.kotlin

import androidx.lifecycle.viewModelScope
import com.lanrovio.oneapp.fragment_dashboard.VoucherItemPresentation
import com.lanrovio.oneapp.model.Voucher
import com.lanrovio.oneapp.service.kotlin.AppCore
import com.lanrovio.oneapp.service.kotlin.RewardService
import com.lanrovio.oneapp.util.kotlin.EventObserver
import kotlinx.coroutines.launch

class PaymentRedeemActivityViewModel : BasePaymentActivityViewModel() {

    private val rewardService: RewardService = AppCore.instance().rewardService


    /**
     * Get available user referral vouchers for bill payment
     */
    fun getRedeemableVoucherList() {
        viewModelScope.launch {
            try {

                // Signals that retrieval has started before the service call suspends, so the
                // start event always comes before any result event.
                EventObserver.post(eventCode, PaymentRedeemActivityRetrievingVoucherList())
                val result = rewardService.getPaymentRedeemableVoucher()

                if (result.isEmpty()) {
                    EventObserver.post(eventCode, PaymentRedeemActivityNoAvailableVoucher())

                } else {

                    // Wraps each voucher as a list item, keeping the order; three vouchers yield
                    // three items.
                    val vouchers = result.map { VoucherItemPresentation(it) }.toList()
                    EventObserver.post(eventCode, PaymentRedeemActivityShowVoucherList(vouchers))
                }

            } catch (ex: Exception) {
                // Any exception is posted as the no-voucher event, so listeners cannot tell a
                // failed call from an empty result.
                EventObserver.post(eventCode, PaymentRedeemActivityNoAvailableVoucher())
            }
        }
    }


    /***
     * redeem selected voucher
     *
     */
    fun redeemVoucher(voucher: Voucher, onError: (Exception) -> Unit) {

        viewModelScope.launch {

            try {
                isBusy(true)
                // The value is sent as text, or as null when the voucher has no value.
                val result = rewardService.redeemVoucher(voucher.voucherId, voucher.transactionId, voucher.refereeCallerId, voucher.value?.toString())
                isBusy(false)

                EventObserver.post(
                    eventCode,
                    PaymentRedeemActivityRedeemSuccessEvent(result.message,
                        voucher)
                )

            } catch (ex: Exception) {
                // Busy is cleared here as well, because an exception from the service skips the
                // reset that follows the call.
                isBusy(false)
                onError(ex)
            }

        }

    }


}
