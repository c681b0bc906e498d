/*
 * Pairs one Voucher with the VoucherPresentation marker so voucher lists can hold it.
 */
package com.lanrovio.oneapp.fragment_dashboard

import com.lanrovio.oneapp.model.Voucher

class VoucherItemPresentation(val voucher: Voucher) : VoucherPresentation
