/*
 * Fetches the referral sharing content for the terms screen inside viewModelScope, so the request
 * is cancelled when the view model is cleared. It emits busy before the call and idle after
 * success, then posts only the details page title and content as one event. Any exception skips
 * the event and is handed to handleExceptionForState.
 */
package com.lanrovio.oneapp.activity_redferral

import androidx.lifecycle.viewModelScope
import com.lanrovio.oneapp.activity.kotlin.BaseViewModel
import com.lanrovio.oneapp.service.kotlin.AppCore
import com.lanrovio.oneapp.service.kotlin.SharingService
import com.lanrovio.oneapp.util.kotlin.EventObserver
import kotlinx.coroutines.launch

class ReferralTncActivityViewModel : BaseViewModel() {
    private val sharingService: SharingService = AppCore.instance().sharingService

    fun getTncContent() {
        viewModelScope.launch {
            try {
                emitBusy(null)
                val result = sharingService.getReferralSharingContent()
                emitIdle()
                EventObserver.post(eventCode, ReferralTncActivityShowTncContentEvent(result.detailsLinkPageTitle, result.detailsLinkPageContent))
            } catch (ex: Exception) {
                handleExceptionForState(ex)
            }
        }
    }
}
