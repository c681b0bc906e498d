/*
 * Fetches the bill on the view model's coroutine scope, putting the call between busy and idle
 * states and then posting the bill as a show-billing event.
 */
package com.lanrovio.oneapp.activity_billings.kotlin

import androidx.lifecycle.viewModelScope
import com.lanrovio.oneapp.activity.kotlin.BaseViewModel
import com.lanrovio.oneapp.service.kotlin.AppCore
import com.lanrovio.oneapp.util.kotlin.EventObserver
import kotlinx.coroutines.launch

open class BasePaymentActivityViewModel : BaseViewModel() {

    private val billingService = AppCore.instance().billingService

    fun getBillingInfo() {
        viewModelScope.launch {
            try {
                emitBusy(null)
                val bill = billingService.getBillingAmount()
                emitIdle()
                EventObserver.post(
                    eventCode,
                    BasePaymentActivityShowBillingEvent(bill)
                )
            } catch (e: Exception) {
                // A failed fetch skips emitIdle and the event, and the state change is left to the
                // base handler.
                handleExceptionForState(e)
            }
        }
    }
}
