/*
 * Holds payment history rows plus loading and error flags for the history card.
 */
package com.lanrovio.oneapp.fragment_dashboard

import com.lanrovio.oneapp.model.PaymentHistory

class BillingFragmentHistorySection(
    val list: List<PaymentHistory>?,
    val isError: Boolean,
    val isLoading: Boolean
) : BillingFragmentSection
