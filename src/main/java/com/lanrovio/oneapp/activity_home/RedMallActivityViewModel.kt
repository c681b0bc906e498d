/*
 * Fetches the mall URL from the shared exclusive service on the view model scope and posts it on
 * eventCode as a success event, with busy and idle states around the fetch.
 */
package com.lanrovio.oneapp.activity_home

import androidx.lifecycle.viewModelScope
import com.lanrovio.oneapp.activity.kotlin.DelegateActivityViewModel
import com.lanrovio.oneapp.service.kotlin.AppCore
import com.lanrovio.oneapp.util.kotlin.EventObserver
import kotlinx.coroutines.launch

class RedMallActivityViewModel : DelegateActivityViewModel() {
    private val exclusiveService = AppCore.instance().exclusiveService

    fun getRedMallUrl() {
        viewModelScope.launch {
            try {
                emitBusy(null)

                val result = exclusiveService.getRedMallUrl()

                EventObserver.post(eventCode, RedMallActivitySuccessGetRedMallUrlEvent(result))

                // Runs only if the fetch and the post did not throw; on failure, idle is skipped
                // and the exception message becomes the error state.
                emitIdle()
            } catch (exp: Exception) {
                emitError(exp.message)
            }
        }
    }
}
