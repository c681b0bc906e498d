/*
 * Receives voucher tag taps as either a select or a deselect of the tapped voucher.
 */
package com.lanrovio.oneapp.activity_billings.kotlin

import com.lanrovio.oneapp.model.Voucher

interface VoucherSelectionAdapterListener {
    fun onDeselectVoucher(voucher: Voucher?)
    fun onSelectVoucher(voucher: Voucher?)

}
