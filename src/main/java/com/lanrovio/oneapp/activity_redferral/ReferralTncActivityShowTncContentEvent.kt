/*
 * Carries the fetched page title and HTML body; either may be null.
 */
package com.lanrovio.oneapp.activity_redferral

class ReferralTncActivityShowTncContentEvent(val title: String?, val content: String?):
    ReferralTncActivityEvent
