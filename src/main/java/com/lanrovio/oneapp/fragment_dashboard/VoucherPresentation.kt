/*
 * Empty marker interface that lets one list mix voucher entries and data-less entries.
 */
package com.lanrovio.oneapp.fragment_dashboard

interface VoucherPresentation
