/*
 * Carries ready-to-show voucher rows to the fragment's adapter.
 */
package com.lanrovio.oneapp.activity_voucher

import com.lanrovio.oneapp.fragment_dashboard.VoucherPresentation

class VoucherFragmentShowVoucherListEvent(
		val voucherList: List<VoucherPresentation>
): VoucherFragmentEvent
