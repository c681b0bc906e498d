/*
 * Wraps RemoteRepository calls, each sent with the current userToken from UserService. Every
 * method calls the repository, throws BadRequestException with the response message when
 * isBadRequest is set, and then unwraps data. The methods share no state and need no call order;
 * they differ in how missing data is handled.
 */
package com.lanrovio.oneapp.service.kotlin

import com.lanrovio.oneapp.exception.BadRequestException
import com.lanrovio.oneapp.model.AddOns
import com.lanrovio.oneapp.model.CovidCampaignAddOns
import com.lanrovio.oneapp.model.RedVas
import com.lanrovio.oneapp.model.kotlin.TotalInternetBalance
import com.lanrovio.oneapp.util.StringUtil

class BusinessService(
    private val remoteRepository: RemoteRepository,
    private val userService: UserService) {

    suspend fun getRedVasAndUsageList(): RedVas{
        val response = remoteRepository.getRedVasList(userService.userToken)
        if (response.isBadRequest)
            throw BadRequestException(response.message)
        // Unlike the other getters, missing data here is an error, thrown with a null message.
        return response.data ?: throw BadRequestException(null)
    }

    suspend fun postIncreaseCreditLimit(): Boolean{
        val response = remoteRepository.postIncreaseCreditLimit(userService.userToken)
        if (response.isBadRequest)
            throw BadRequestException(response.message)
        // Success is reported as true whatever data the response holds.
        return true
    }

    suspend fun getCovidFreeDataCampaign(): AddOns?{
        val responseAvailable = remoteRepository.getCovidFreeDataAvailable(userService.userToken)
        if (responseAvailable.isBadRequest)
            throw BadRequestException(responseAvailable.message)
        // No campaign data or an unavailable campaign yields null, and the activation-date request
        // is then skipped.
        val campaign = responseAvailable.data ?: return null
        if (!campaign.isAvailable) return  null

        val responseActivated = remoteRepository.getCovidFreeDataActivationDate(userService.userToken)
        if (responseActivated.isBadRequest)
            throw BadRequestException(responseActivated.message)
        // The campaign counts as activated when the returned activation date is non-empty per
        // StringUtil.
        return CovidCampaignAddOns(campaign, !StringUtil.isNullOrEmpty(responseActivated.data))
    }

    suspend fun purchaseVas(id: String?): Boolean{
        val response = remoteRepository.postPurchaseVas(userService.userToken, id)
        if (response.isBadRequest)
            throw BadRequestException(response.message)
        // Null data counts as a failed purchase.
        return response.data ?: false
    }

    suspend fun getTotalInternetBalance(): TotalInternetBalance?  {
        val response = remoteRepository.getTotalInternetBalance(userService.userToken)
        if (response.isBadRequest)
            throw BadRequestException(response.message)
        return response.data
    }
}
