/*
 * Loads the referral sharing content for the schedule screen inside viewModelScope, which cancels
 * the call when the view model is cleared. It emits busy, awaits the service, emits idle and posts
 * the full Referral as one event. An exception skips the event and goes to
 * handleExceptionForState.
 */
package com.lanrovio.oneapp.activity_redferral

import androidx.lifecycle.viewModelScope
import com.lanrovio.oneapp.activity.kotlin.BaseViewModel
import com.lanrovio.oneapp.service.kotlin.AppCore
import com.lanrovio.oneapp.service.kotlin.SharingService
import com.lanrovio.oneapp.util.kotlin.EventObserver
import kotlinx.coroutines.launch

class RewardScheduleActivityViewModel : BaseViewModel() {
    private val sharingService: SharingService = AppCore.instance().sharingService

    fun getScheduleRewardInfo() {
        viewModelScope.launch {
            try {
                emitBusy(null)
                val result = sharingService.getReferralSharingContent()
                emitIdle()
                EventObserver.post(eventCode, RewardScheduleActivityShowScheduleRewardEvent(result))
            } catch (ex: Exception) {
                handleExceptionForState(ex)
            }
        }
    }
}
