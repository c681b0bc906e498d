/*
 * Base screen that loads the current bill through its view model and fills a subclass-supplied
 * payment panel with it. A fetch posts a show-billing event on the view model's event code. The
 * observer registered in listenToEvent passes that event to onEvent, which hands the bill to
 * showBilling.
 */
package com.lanrovio.oneapp.activity_billings.kotlin

import com.lanrovio.oneapp.activity.kotlin.BaseActivity
import com.lanrovio.oneapp.model.Bill
import com.lanrovio.oneapp.util.kotlin.EventObserver
import com.lanrovio.oneapp.widget.PaymentInfoPanel

abstract class BasePaymentActivity: BaseActivity<BasePaymentActivityViewModel>() {

    abstract fun getPaymentPanel(): PaymentInfoPanel

    fun getBillingInfo() {
        viewModel.getBillingInfo()
    }

    override fun listenToEvent() {
        EventObserver.observe(
            viewModel.eventCode,
            this
        ) { eventData ->
            onEvent(eventData!!)
        }
    }

    /**
     * Events of any other type are ignored.
     */
    override fun onEvent(event: Any) {
        if (event is BasePaymentActivityShowBillingEvent) {
            showBilling(event.bill)
        }
    }

    open fun showBilling(bill: Bill) {
        val paymentPanel = getPaymentPanel()
        paymentPanel.setCallerId(bill.callerId)
        paymentPanel.setAccountNo(bill.billingAccountID)
        paymentPanel.setUnbilledAmount(bill.totalCurrentUtilisation)
        paymentPanel.setAmountDue(bill.amountDue)
    }


}
