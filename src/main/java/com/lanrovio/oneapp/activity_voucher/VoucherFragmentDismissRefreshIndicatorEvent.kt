/*
 * Tells the fragment to stop its swipe-refresh spinner.
 */
package com.lanrovio.oneapp.activity_voucher

class VoucherFragmentDismissRefreshIndicatorEvent: VoucherFragmentEvent
