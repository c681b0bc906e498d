/*
 * Event delivering the redeemable voucher items that fill the screen's selection grid.
 */
package com.lanrovio.oneapp.activity_billings.kotlin

import com.lanrovio.oneapp.fragment_dashboard.VoucherItemPresentation

class PaymentRedeemActivityShowVoucherList(val list: List<VoucherItemPresentation>): PaymentRedeemActivityEvent {}
