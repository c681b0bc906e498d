/*
 * Empty marker interface, implemented by the proceed-to-payment event class.
 */
package com.lanrovio.oneapp.activity_billings

interface NewPaymentDetailsActivityEvent {
}
