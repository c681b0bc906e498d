/*
 * Holds one banner image URL as an insurance details presentation.
 */
package com.lanrovio.oneapp.activity_redcare

class InsuranceBannerPresentation(
    val bannerUrl :String?
): InsuranceDetailsPresentation
