/*
 * Event that carries a fetched bill for the payment screen to display.
 */
package com.lanrovio.oneapp.activity_billings.kotlin

import com.lanrovio.oneapp.model.Bill

class BasePaymentActivityShowBillingEvent
    (val bill: Bill) : BasePaymentActivityEvent {
}
