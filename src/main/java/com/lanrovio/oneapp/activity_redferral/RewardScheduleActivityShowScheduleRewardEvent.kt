/*
 * Wraps the whole Referral, so the schedule screen reads titles, HTML, link text and share text
 * from one object.
 */
package com.lanrovio.oneapp.activity_redferral

import com.lanrovio.oneapp.model.kotlin.Referral

class RewardScheduleActivityShowScheduleRewardEvent(val referral: Referral):
    RewardScheduleActivityEvent
