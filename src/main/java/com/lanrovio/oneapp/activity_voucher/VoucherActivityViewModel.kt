/*
 * Declares an empty view model for the voucher screen, built on BaseViewModel.
 */
package com.lanrovio.oneapp.activity_voucher

import com.lanrovio.oneapp.activity.kotlin.BaseViewModel

class VoucherActivityViewModel : BaseViewModel()
