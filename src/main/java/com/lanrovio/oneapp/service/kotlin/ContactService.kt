/*
 * Fetches a WhatsApp number and builds an anonymous live-chat URL, with each failed or empty
 * response raised as BadRequestException. The chat URL needs two repository calls in order, the
 * base URL and then a session credential requested with an HMAC, and joins both with an encoded
 * alias.
 */
package com.lanrovio.oneapp.service.kotlin

import android.net.Uri
import com.lanrovio.oneapp.exception.BadRequestException
import com.lanrovio.oneapp.util.HmacUtil
import com.lanrovio.oneapp.util.StringUtil

class ContactService(
    private val remoteRepository: RemoteRepository,
    private val userService: UserService) {

    suspend fun getWhatsappNumber(): String{
        val response = remoteRepository.postContactUs(userService.userToken)
        if (response.isBadRequest)
            throw BadRequestException(response.message)
        // A successful response without a usable whatsapp value is still rejected, with the
        // response message.
        if (StringUtil.isNullOrEmpty(response.data?.whatsapp))
            throw BadRequestException(response.message)
        return response.data!!.whatsapp
    }

    suspend fun getAnonymousLiveChatUrl(requestId:String, callerId:String, name:String):String{
        val SECRET_KEY = "YOUR_ANONYMOUS_CHAT_SECRET_KEY"
        val LIVE_CHAT_SECRET_KEY = "YOUR_LIVE_CHAT_SECRET_KEY"

        // The digest covers requestId, callerId and the live-chat key in that order, so reordering
        // them changes the hmac sent below.
        val hmac = HmacUtil.sha256String(requestId + callerId + LIVE_CHAT_SECRET_KEY)
        val liveChatUrl = remoteRepository.getLiveChatUrl()
        if (liveChatUrl.isBadRequest) throw BadRequestException(liveChatUrl.message)
        if (StringUtil.isNullOrEmpty(liveChatUrl.data)) throw BadRequestException(null)

        val anonymousChatCredential = remoteRepository.postGenerateAnonymousChatSession(SECRET_KEY, hmac, callerId, requestId)
        if (anonymousChatCredential.isBadRequest) throw BadRequestException(anonymousChatCredential.message)
        if (StringUtil.isNullOrEmpty(anonymousChatCredential.data)) throw BadRequestException(null)

        // Long names are cut at the last space within the first 49 characters
        var alias: String = name
        if (alias.length > 49) {
            alias = alias.substring(0,49)
            val lastIndexOfAlias = alias.lastIndexOf(" ")
            // Example: a 60-character name whose last space in its first 49 characters is at index
            // 40 becomes its first 40 characters plus "...". With no space there, the alias is
            // empty.
            if (lastIndexOfAlias > -1) alias = "${alias.substring(0,lastIndexOfAlias)}..."
            else alias = ""
        }
        // Only the alias is URL-encoded; the credential is inserted as returned.
        return "${liveChatUrl.data}?key=${anonymousChatCredential.data}&alias=${Uri.encode(alias)}"
    }
}
