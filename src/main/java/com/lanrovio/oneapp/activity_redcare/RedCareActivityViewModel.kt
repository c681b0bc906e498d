/*
 * Fetches the available insurance companies in viewModelScope, reporting busy, empty, idle or
 * error state through the base view model before handing results to onSuccess.
 */
package com.lanrovio.oneapp.activity_redcare

import androidx.lifecycle.viewModelScope

import com.lanrovio.oneapp.activity.kotlin.BaseViewModel
import com.lanrovio.oneapp.model.kotlin.InsuranceCompany
import com.lanrovio.oneapp.service.kotlin.AppCore

import kotlinx.coroutines.launch

class RedCareActivityViewModel: BaseViewModel() {
    private val redCareService = AppCore.instance().redCareService

    fun getAvailableInsuranceCompany(onSuccess: ((List<InsuranceCompany>?) -> Unit), onError: ((Exception?) -> Unit)) {
        viewModelScope.launch {
            try {
                emitBusy(null)
                val response = redCareService.getAvailableInsuranceCompany()
                // Only a non-null empty list counts as empty; a null response falls through, so
                // onSuccess receives null.
                if(response?.isEmpty() == true) {
                    emitEmpty(null)
                    return@launch
                }
                emitIdle()
                onSuccess.invoke(response)
            } catch (e: Exception) {
                handleExceptionForState(e)
            }
        }
    }
}
