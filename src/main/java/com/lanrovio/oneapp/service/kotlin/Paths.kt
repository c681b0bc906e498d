/*
 * Holds the placeholder names that Retrofit substitutes into OneAppApi URL templates.
 */
package com.lanrovio.oneapp.service.kotlin

object Paths {
    const val PlayerId = "PlayerId"
    const val InsuranceCompanyId = "InsuranceCompanyId"
    const val NotificationId = "NotificationId"
    const val ProductVasId = "ProductVasId"
}
