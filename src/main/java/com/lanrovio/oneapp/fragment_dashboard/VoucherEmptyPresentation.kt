/*
 * Marks the voucher presentation that has no vouchers to show.
 */
package com.lanrovio.oneapp.fragment_dashboard

class VoucherEmptyPresentation : VoucherPresentation
