/*
 * Carries the billing account id that the direct debit action receives.
 */
package com.lanrovio.oneapp.fragment_dashboard

internal class BillingFragmentDirectDebitSection(
    val billingAccountId: String?
) : BillingFragmentSection
