/*
 * Builds the home-page sign-up link, the share message and the referral content from NewLineInfo
 * fetched for the user's caller ID. Every public getter fetches afresh through getNewLineInfo.
 * That method throws BadRequestException on a bad-request response or missing data, and stores the
 * result in cachedNewLineInfo; clearCache resets that field.
 */
package com.lanrovio.oneapp.service.kotlin

import com.lanrovio.oneapp.exception.BadRequestException
import com.lanrovio.oneapp.model.kotlin.NewLineInfo
import com.lanrovio.oneapp.model.kotlin.Referral
import com.lanrovio.oneapp.util.StringUtil

class SharingService(
    private val remoteRepository: RemoteRepository,
    private val userService: UserService
) {
    private var cachedNewLineInfo: NewLineInfo? = null

    private val utmLoginPageSignUp = "newsu"
    private val utmHomePageSignUp = "subsu1"
    private val utmHomePageShare = "referral"
    private val utmHomePageServiceSignUp = "subsu2"
    private val utmSupplementaryPageSignUp = "subsu3"
    /**
     * Placeholder in urlTemplate that is swapped for a medium code; a template ending
     * "medium={utm_medium}" becomes "medium=subsu1" in getSignUpLinkInHomePage.
     */
    private val utmReplaceStr = "{utm_medium}"

    suspend fun getSignUpLinkInHomePage(): String {
        val info = getNewLineInfo()
        if (info == null) {
            throw BadRequestException(null)
        }
        if (StringUtil.isNullOrEmpty(info.urlTemplate)) {
            throw BadRequestException(null)
        }
        return info.urlTemplate!!.replace(utmReplaceStr, utmHomePageSignUp)
    }

    suspend fun getSharingMessage(): String {
        val info = getNewLineInfo()
        if (info == null) {
            throw BadRequestException(null)
        }
        if (StringUtil.isNullOrEmpty(info.shareMessage)) {
            throw BadRequestException(null)
        }
        return info.shareMessage!!
    }

    suspend fun getReferralSharingContent(): Referral {
        val info = getNewLineInfo()
        if (info == null ) {
            throw BadRequestException(null)
        }
        if (info.redferral == null) {
            throw BadRequestException(null)
        }
        // Copies the top-level shareMessage onto the referral object. This mutates the same
        // instance that cachedNewLineInfo holds.
        info.redferral?.shareMessage = info.shareMessage

        return info.redferral!!
    }

    private suspend fun getNewLineInfo(): NewLineInfo? {
        // A null caller ID fails at RemoteRepository's callerId!! and arrives as a converted
        // exception, not a BadRequestException.
        val data = remoteRepository.getNewLineInfo(userService.getCallerId())

        if (data.isBadRequest) {
            throw BadRequestException(data.message)
        }
        if (data.data == null) {
            throw BadRequestException(null)
        }
        return data.data.apply {
            cachedNewLineInfo = this
        }
    }

    fun clearCache() {
        cachedNewLineInfo = null
    }
}
