/*
 * Section carrying a single isShowMore flag for the billing list.
 */
package com.lanrovio.oneapp.fragment_dashboard

internal class BillingFragmentHasMoreSection(
    val isShowMore: Boolean
) : BillingFragmentSection
