/*
 * Wraps the RedCare form calls in coroutines. Each call flips the busy flag on, then off again in
 * both the success and failure paths, before it reports back through the caller's callbacks. One
 * transactionId is made per view model instance and sent with both the TAC request and the form
 * submission, so both requests carry the same id.
 */
package com.lanrovio.oneapp.activity_redcare

import androidx.lifecycle.viewModelScope
import com.lanrovio.oneapp.activity.kotlin.BaseViewModel
import com.lanrovio.oneapp.service.kotlin.AppCore
import com.lanrovio.oneapp.service.kotlin.RedCareService
import com.lanrovio.oneapp.util.StringUtil
import kotlinx.coroutines.launch

class RedcareApplicationFormViewModel : BaseViewModel() {

    private val redCareService: RedCareService = AppCore.instance().redCareService
    /**
     * Generated once when the view model is built, so every TAC request and submission from this
     * instance reuses it.
     */
    private var transactionId: String = StringUtil.generateUUID()

    fun submitForm(partnerId:String?, name: String?, nric: String?, phoneNumber: String?, email: String?, insuranceProductId:Int?, tacCode: String?, onSuccess: () -> Unit, onError: (e: Exception) -> Unit) {
        // viewModelScope cancels this coroutine when the view model is cleared, so neither
        // callback runs after that.
        viewModelScope.launch {
            try {
                isBusy(true)
                // The service takes insuranceProductId before email, so the arguments are passed
                // in a different order from this method's parameters.
                redCareService.postSubmitRedCareForm(transactionId, partnerId, name, nric, phoneNumber, insuranceProductId, email, tacCode)
                // The busy flag is cleared before onSuccess so the caller sees the idle state when
                // it reacts.
                isBusy(false)
                onSuccess()
            } catch (e: Exception) {
                isBusy(false)
                onError(e)
            }
        }
    }

    fun generateTacCodeByPhone(phoneNumber: String?, onSuccess: (tacCode: String?) -> Unit, onError: (e: Exception) -> Unit) {
        viewModelScope.launch {
            try {
                isBusy(true)
                // The TAC request sends the phone number with the same transactionId that
                // submitForm later sends.
                val tacCode = redCareService.postGenerateRedCareTac(phoneNumber, transactionId)
                isBusy(false)
                onSuccess(tacCode)
            } catch (e: Exception) {
                isBusy(false)
                onError(e)
            }
        }
    }
}
