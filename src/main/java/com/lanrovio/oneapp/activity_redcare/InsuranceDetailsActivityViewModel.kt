/*
 * Fetches one insurance company's details through redCareService. It reshapes the response into
 * row presentations for the details list and one button presentation, then hands both to the
 * caller's onSuccess.
 */
package com.lanrovio.oneapp.activity_redcare

import androidx.lifecycle.viewModelScope
import com.lanrovio.oneapp.activity.kotlin.BaseViewModel
import com.lanrovio.oneapp.service.kotlin.AppCore
import com.lanrovio.oneapp.util.StringUtil
import kotlinx.coroutines.launch

class InsuranceDetailsActivityViewModel: BaseViewModel(){
    private val redCareService = AppCore.instance().redCareService

    fun getInsuranceDetailsById(
        id: Int?,
        onSuccess: (String?, List<InsuranceDetailsPresentation>, InsuranceButtonPresentation) -> Unit
    ){
        viewModelScope.launch {
            try {
                // Busy is emitted before the call and idle right after it returns, so the loading
                // panel clears before the rows are built. Any exception skips onSuccess and goes
                // to handleExceptionForState.
                emitBusy(null)
                val response = redCareService.getInsuranceCompanyDetailsById(id)
                emitIdle()

                // The banner row comes first when its URL is non-empty, then one row per dropdown
                // in response order. For example, no banner and three dropdowns give three rows.
                val presentationList = ArrayList<InsuranceDetailsPresentation>().apply {
                    val bannerUrl = response.bannerUrl
                    if (!StringUtil.isNullOrEmpty(bannerUrl))  add(InsuranceBannerPresentation(bannerUrl))
                    response.dropdownDetails?.onEach { add(InsuranceDropdownPresentation(it)) }
                }
                val buttonPresentation = InsuranceButtonPresentation(
                    note = response.buttonTopNote,
                    desc = response.buttonTopDesc,
                    button = response.buttonList
                )
                onSuccess(response.pageTitle, presentationList, buttonPresentation)
            }catch (exception: Exception){
                handleExceptionForState(exception)
            }
        }
    }
}
