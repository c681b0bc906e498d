/*
 * Holds subscribed-plan values for display as one MyPlanPresentation; every field is nullable,
 * including the Int progress value.
 */
package com.lanrovio.oneapp.fragment_dashboard

data class SubscribedPlanPresentation(
        val planName: String?,
        val creditLimitPercentageUsed: String?,
        val dataOption: String?,
        val currentCreditUsage: String?,
        val currentCreditLimit: String?,
        val creditLimitPercentageUsedProgress: Int?,
        val nextCreditLimit: String?
) : MyPlanPresentation
