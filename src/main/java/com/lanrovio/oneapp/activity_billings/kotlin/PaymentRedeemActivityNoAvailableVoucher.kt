/*
 * Event meaning no redeemable vouchers exist, so the screen shows its empty panel.
 */
package com.lanrovio.oneapp.activity_billings.kotlin

class PaymentRedeemActivityNoAvailableVoucher: PaymentRedeemActivityEvent {}
