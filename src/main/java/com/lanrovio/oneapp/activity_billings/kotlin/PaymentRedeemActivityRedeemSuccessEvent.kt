/*
 * Event carrying the result message and redeemed voucher, used for tracking and the success
 * dialog.
 */
package com.lanrovio.oneapp.activity_billings.kotlin

import com.lanrovio.oneapp.model.Voucher

class PaymentRedeemActivityRedeemSuccessEvent(val message: String?, val voucher: Voucher): PaymentRedeemActivityEvent {}
