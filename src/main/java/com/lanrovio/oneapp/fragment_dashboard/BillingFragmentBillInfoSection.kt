/*
 * Holds the plan name, data option and amount due for the bill-info card.
 */
package com.lanrovio.oneapp.fragment_dashboard

internal class BillingFragmentBillInfoSection(
    val planName: String?,
    val dataOption: String?,
    val amountDue: String?
) : BillingFragmentSection
