/*
 * Loads referral sharing content from SharingService and hands it to the activity as an event
 * posted under this view model's eventCode. It reports busy before the request and idle after
 * posting. Any failure goes to handleExceptionForState instead.
 */
package com.lanrovio.oneapp.activity_redferral

import androidx.lifecycle.viewModelScope
import com.lanrovio.oneapp.activity.kotlin.BaseViewModel
import com.lanrovio.oneapp.service.kotlin.AppCore
import com.lanrovio.oneapp.service.kotlin.SharingService
import com.lanrovio.oneapp.util.kotlin.EventObserver
import kotlinx.coroutines.launch

class RedferralActivityViewModel : BaseViewModel() {
    val sharingService: SharingService = AppCore.instance().sharingService

    fun getSharingContent() {
        viewModelScope.launch {
            try {
                emitBusy(null)
                val referral = sharingService.getReferralSharingContent()
                // ReferralActivity.listenToEvent observes this same eventCode and passes the event
                // on to setupUI.
                EventObserver.post(eventCode, RedferralActivityShowSharingContentEvent(referral))
                emitIdle()
            } catch (e: Exception) {
                handleExceptionForState(e)
            }
        }
    }
}
