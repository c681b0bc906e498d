/*
 * Loads the automotive service list in the view model's coroutine scope and reports progress
 * through the base view model's busy, idle and empty states. The response's title is posted as an
 * event on the view model's event code, and the list goes back to the caller through the onSuccess
 * lambda.
 */
package com.lanrovio.oneapp.activity_automative

import androidx.lifecycle.viewModelScope
import com.lanrovio.oneapp.activity.kotlin.BaseViewModel
import com.lanrovio.oneapp.model.kotlin.AutomativeDetails
import com.lanrovio.oneapp.model.kotlin.AutomativeItems
import com.lanrovio.oneapp.service.kotlin.AppCore
import com.lanrovio.oneapp.util.StringUtil
import com.lanrovio.oneapp.util.kotlin.EventObserver
import kotlinx.coroutines.launch

class AutomativeActivityViewModel : BaseViewModel() {
    private val redCareService = AppCore.instance().redCareService

    fun getAvailableAutomativeService(onSuccess: (List<AutomativeItems?>) -> Unit, onError: (Exception) -> Unit) {
        viewModelScope.launch {
            try {
                emitBusy(null)

                val response: AutomativeDetails? = redCareService.getAvailableAutomativeService()

                val title = response?.title
                // The title is posted whenever it is non-empty, even when the list later turns out
                // empty.
                if (!StringUtil.isNullOrEmpty(title)) {
                    EventObserver.post(eventCode, AutomativeSetTitleEvent(title!!))
                }

                val list = response?.automativeList
                if (!list.isNullOrEmpty()) {
                    // Idle is emitted before onSuccess so the content panel shows as the list
                    // arrives; a null response or an empty list goes to emitEmpty instead.
                    emitIdle()

                    onSuccess(list)
                } else emitEmpty(null)
            } catch (e: Exception) {
                // Any exception from the service call or the callbacks ends here and is turned
                // into a view state by the base class.
                handleExceptionForState(e)
            }
        }
    }
}
