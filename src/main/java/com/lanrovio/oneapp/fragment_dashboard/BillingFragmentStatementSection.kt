/*
 * Holds bill months plus loading and error flags for the statement card.
 */
package com.lanrovio.oneapp.fragment_dashboard

import com.lanrovio.oneapp.model.BillMonth

class BillingFragmentStatementSection(
    val list: List<BillMonth>?,
    val isError: Boolean,
    val isLoading: Boolean
) : BillingFragmentSection
