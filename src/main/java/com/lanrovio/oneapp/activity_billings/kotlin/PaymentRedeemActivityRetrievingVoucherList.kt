/*
 * Event asking the screen to show a loading placeholder while vouchers are fetched.
 */
package com.lanrovio.oneapp.activity_billings.kotlin

class PaymentRedeemActivityRetrievingVoucherList: PaymentRedeemActivityEvent {}
