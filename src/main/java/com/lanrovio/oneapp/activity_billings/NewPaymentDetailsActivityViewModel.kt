/*
 * Starts a payment in the view model's coroutine scope and marks the screen busy around the
 * billing call. It then posts an event carrying the returned order id and the user's name, email
 * and caller id. Any exception goes to the caller's callback instead.
 */
package com.lanrovio.oneapp.activity_billings

import androidx.lifecycle.viewModelScope
import com.lanrovio.oneapp.activity_billings.kotlin.BasePaymentActivityViewModel
import com.lanrovio.oneapp.service.kotlin.AppCore
import com.lanrovio.oneapp.service.kotlin.BillingService
import com.lanrovio.oneapp.service.kotlin.UserService
import com.lanrovio.oneapp.util.kotlin.EventObserver
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

class NewPaymentDetailsActivityViewModel: BasePaymentActivityViewModel() {

  private val userService: UserService = AppCore.instance().userService
  private val billingService: BillingService = AppCore.instance().billingService


  fun makePayment(payAmount:String, onError:(ex:Exception)->Unit) {

    viewModelScope.launch {
      try {

        isBusy(true)
        // Waits one second, with busy already shown, before calling billing.
        delay(1.seconds.inWholeMilliseconds)
        val orderId=billingService.makePayment(payAmount)
        isBusy(false)
        EventObserver.post(eventCode,NewPaymentDetailsActivityCanProceedToMOLPayEvent(orderId, payAmount,userService.getName(),userService.getEmail(),userService.getCallerId()))
      } catch (ex: Exception) {
        // Cleared here too, so a failure never leaves busy set.
        isBusy(false)
        onError(ex)

      }
    }
  }
}
