/*
 * Wraps the backend calls for a red care insurance flow: listing insurance companies and
 * automotive services, fetching one product, generating a TAC and submitting the form. Each method
 * reads the current token from userService, calls remoteRepository, casts the reply to
 * OneAppEntity, throws BadRequestException with its message when isBadRequest is true, and
 * otherwise casts list or data to the expected model.
 */
package com.lanrovio.oneapp.service.kotlin

import com.lanrovio.oneapp.exception.BadRequestException
import com.lanrovio.oneapp.model.kotlin.AutomativeDetails
import com.lanrovio.oneapp.model.kotlin.InsuranceCompany
import com.lanrovio.oneapp.model.kotlin.InsuranceCompanyDetails
import com.lanrovio.oneapp.model.kotlin.TacResult

class RedCareService(private val remoteRepository: RemoteRepository, private val userService: UserService){

    suspend fun getAvailableInsuranceCompany() : List<InsuranceCompany> {
        val token = userService.userToken
        val response = remoteRepository.getAllInsuranceCompany(token) as OneAppEntity

        // Comparing with true means a null flag is handled the same as false, so the reply is
        // accepted.
        if (response.isBadRequest == true){
            throw BadRequestException(response.message)
        }

        return response.list as List<InsuranceCompany>
    }

    suspend fun getAvailableAutomativeService() : AutomativeDetails {
        val token = userService.userToken
        val response = remoteRepository.getAutomativeServiceList(token) as OneAppEntity

        if (response.isBadRequest == true){
            throw BadRequestException(response.message)
        }

        return response.data as AutomativeDetails
    }

    suspend fun getInsuranceCompanyDetailsById(id: Int?) : InsuranceCompanyDetails {
        val token = userService.userToken
        val response = remoteRepository.getInsuranceProductById(token, id) as OneAppEntity

        if (response.isBadRequest == true){
            throw BadRequestException(response.message)
        } else if (response.list.isNullOrEmpty()) {
            throw BadRequestException()
        }

        // Only the first item is returned, and any others are ignored; the check above keeps the
        // !! from failing.
        return response.list!!.first() as InsuranceCompanyDetails
    }

    suspend fun postSubmitRedCareForm(transactionId: String?, partnerId: String?, name: String?, nric: String?, phoneNumber: String?, insuranceProductId: Int?, email: String?, tacCode: String?) : Boolean {
        val token = userService.userToken
        val response = remoteRepository.postSubmitRedCareForm(token, transactionId, partnerId, name, nric, phoneNumber, insuranceProductId, email, tacCode) as OneAppEntity

        if (response.isBadRequest == true){
            throw BadRequestException(response.message)
        }

        // Only a data value equal to true gives true; null, false or any other value gives false.
        return response.data == true
    }

    suspend fun postGenerateRedCareTac(phoneNumber: String?, transactionId: String?) : String? {
        val token = userService.userToken
        val response = remoteRepository.postGenerateRedCareTac(token, phoneNumber, transactionId) as OneAppEntity

        if (response.isBadRequest == true){
            throw BadRequestException(response.message)
        }

        // Null data yields null, while a non-null value that is not a TacResult throws
        // ClassCastException.
        return (response.data as TacResult?)?.uniqueCode
    }

}
