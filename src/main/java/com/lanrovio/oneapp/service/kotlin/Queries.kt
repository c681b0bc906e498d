/*
 * Holds the query parameter names used in OneAppApi's @Query annotations. The strings are sent
 * verbatim and are case-sensitive.
 */
package com.lanrovio.oneapp.service.kotlin

object Queries {
    const val Status = "Status"
    const val PaymentID = "PaymentID"
    const val Amount = "Amount"
    const val PaymentDescription = "PaymentDescription"
    const val PaymentRemarks = "PaymentRemarks"
    const val PaymentType = "PaymentType"
    const val Os = "Os"
    const val CallerID = "CallerID"
    const val RefURL = "RefURL"
    const val preferredLanguage = "preferredLanguage"
    const val isLegacy = "isLegacy"

    const val locale = "locale"
    const val version = "version"
    /**
     * OneAppApi uses this lower-case callerId, not CallerID above, and the two send different
     * parameter names.
     */
    const val callerId = "callerId"
    const val requestId = "requestId"

    const val Channel = "Channel"
}
