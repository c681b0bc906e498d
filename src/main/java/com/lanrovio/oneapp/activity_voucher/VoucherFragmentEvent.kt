/*
 * Marker type for the events the voucher fragment handles.
 */
package com.lanrovio.oneapp.activity_voucher

interface VoucherFragmentEvent
