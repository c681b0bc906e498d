/*
 * Callbacks the adapter calls for redeem clicks and referral-card clicks.
 */
package com.lanrovio.oneapp.activity_voucher

import com.lanrovio.oneapp.model.Voucher

interface VoucherAdapterListener {
    fun onUseVoucher(voucher: Voucher)
    fun onReferFriends()
}
