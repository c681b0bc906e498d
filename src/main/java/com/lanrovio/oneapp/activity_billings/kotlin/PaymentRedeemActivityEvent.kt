/*
 * Common marker type for every event the redemption screen's onEvent handles.
 */
package com.lanrovio.oneapp.activity_billings.kotlin

interface PaymentRedeemActivityEvent {
}
