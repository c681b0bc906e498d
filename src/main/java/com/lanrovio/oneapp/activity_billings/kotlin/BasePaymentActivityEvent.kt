/*
 * Marker type for events that this payment screen's view model posts.
 */
package com.lanrovio.oneapp.activity_billings.kotlin

interface BasePaymentActivityEvent {
}
