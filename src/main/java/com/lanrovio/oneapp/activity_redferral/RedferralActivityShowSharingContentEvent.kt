/*
 * Carries a loaded Referral from the view model to ReferralActivity for display.
 */
package com.lanrovio.oneapp.activity_redferral

import com.lanrovio.oneapp.model.kotlin.Referral

class RedferralActivityShowSharingContentEvent(val referral: Referral) : RedferralActivityEvent
