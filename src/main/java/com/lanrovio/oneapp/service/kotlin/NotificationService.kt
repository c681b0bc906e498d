/*
 * Wraps the remote repository's notification endpoints, passing the current user's token and,
 * where the endpoint takes one, the language id from the language service. Each request method
 * turns an entity flagged as a bad request into a BadRequestException carrying its message, and
 * otherwise returns the entity's data, with some substituting zero or false for null. A separate
 * routine maps a fetched notification's action type to one listener callback, and another builds
 * push tags from the user profile.
 */
package com.lanrovio.oneapp.service.kotlin

import com.google.gson.Gson
import com.lanrovio.oneapp.exception.BadRequestException
import com.lanrovio.oneapp.model.kotlin.NotificationList
import com.lanrovio.oneapp.model.kotlin.NotificationResult
import com.lanrovio.oneapp.util.AppUtil
import com.lanrovio.oneapp.util.StringUtil
import org.json.JSONObject

class NotificationService(
    private val remoteRepository: RemoteRepository,
    private val userService: UserService,
    private val languageService: LanguageService
) {

    /**
     * Callbacks chosen by checkNotificationActionType; exactly one of them fires per call.
     */
    interface NotificationActionListener {
        fun onAnnouncement()

        fun onPurchaseVas(id: String?)

        fun onDeepLink(link: String?)

        fun onAllianceVcc(json: JSONObject?)

        fun onNothing()
    }

    /**
     * Tag names last fetched by updateOneSignalTags; null until that method has run.
     */
    private var tagList: List<String>? = null

    /**
     * Read anew on each access, so device registration and unregistration use whatever id AppUtil
     * returns at call time.
     */
    val oneSignalPlayerId: String
        get() = AppUtil.getOneSignalId()

    @Throws(BadRequestException::class)
    suspend fun getNotificationDetailsByNotificationId(notificationId: String?): NotificationResult? {
        // The detail and history fetches differ only in the endpoint and ids passed; each returns
        // the data unchanged, null included.
        val entity = remoteRepository.getNotificationDetailsByNotificationId(
            userService.userToken,
            notificationId,
            languageService.getUsedLanguageId()
        )
        if (entity.isBadRequest) {
            throw BadRequestException(entity.message)
        }
        return entity.data
    }

    @Throws(BadRequestException::class)
    suspend fun getNotificationDetailsByNotificationHistoryId(
        notificationId: Int?,
        isLegacy: Int?
    ): NotificationResult? {
        val entity = remoteRepository.getNotificationDetailsByNotificationHistoryId(
            userService.userToken,
            notificationId,
            languageService.getUsedLanguageId(),
            isLegacy
        )
        if (entity.isBadRequest) {
            throw BadRequestException(entity.message)
        }
        return entity.data
    }

    @Throws(BadRequestException::class)
    suspend fun getNotificationHistories(currentPage: Int?, pageSize: Int?): NotificationList? {
        val entity = remoteRepository.getNotificationHistories(
            userService.userToken,
            currentPage,
            pageSize,
            languageService.getUsedLanguageId()
        )
        if (entity.isBadRequest) {
            throw BadRequestException(entity.message)
        }
        return entity.data
    }

    @Throws(BadRequestException::class)
    suspend fun getUnreadCount(): Int {
        val entity = remoteRepository.getUnreadCount(userService.userToken)
        if (entity.isBadRequest) {
            throw BadRequestException(entity.message)
        }
        // A missing unread payload counts as zero, so hasUnreadCount then reports false rather
        // than failing.
        return entity.data?.totalUnread ?:0
    }

    @Throws(BadRequestException::class)
    suspend fun hasUnreadCount(): Boolean {
        // Propagates BadRequestException from getUnreadCount; for example, totalUnread 3 gives
        // true and 0 gives false.
        val unreadCount = getUnreadCount()
        return unreadCount > 0
    }

    @Throws(BadRequestException::class)
    suspend fun postArchiveMessage(notificationId: Int?): Boolean {
        val entity = remoteRepository.postArchiveMessage(userService.userToken, notificationId)
        if (entity.isBadRequest) {
            throw BadRequestException(entity.message)
        }
        // Null data is read as the archive not having succeeded.
        return entity.data ?:false
    }

    @Throws(BadRequestException::class)
    suspend fun postArchiveAllMessage(): Boolean {
        val entity = remoteRepository.postArchiveAllMessage(userService.userToken)
        if (entity.isBadRequest) {
            throw BadRequestException(entity.message)
        }
        return entity.data ?: false
    }

    @Throws(BadRequestException::class)
    suspend fun putUpdateIsReadStatus(notificationId: Int?): Boolean {
        val entity = remoteRepository.putUpdateIsReadStatus(userService.userToken, notificationId)
        if (entity.isBadRequest) {
            throw BadRequestException(entity.message)
        }
        return entity.data ?: false
    }

    @Throws(BadRequestException::class)
    suspend fun postRegisterDevice(): Boolean? {
        val entity = remoteRepository.postRegisterDevice(
            userService.userToken,
            oneSignalPlayerId,
            languageService.getUsedLanguageId(),
            userService.getAccountId(),
            userService.getCallerId()
        )
        if (entity.isBadRequest) {
            throw BadRequestException(entity.message)
        }
        return entity.data
    }

    @Throws(BadRequestException::class)
    suspend fun deleteUnregisterDevice(): Any? {
        val entity = remoteRepository.deleteUnregisterDevice(
            userService.userToken,
            oneSignalPlayerId
        )
        if (entity.isBadRequest) {
            throw BadRequestException(entity.message)
        }
        return entity.data
    }

    suspend fun updateOneSignalTags() {
        // Replaces the cached tag names before reading the profile; a response with a null list
        // leaves Language as the only tag.
        tagList = remoteRepository.getTagsName(userService.userToken).list
        val profile = userService.getUserProfile(true)
        profile?.let {
            // Serialises the profile with Gson and reparses it so each tag name can be looked up
            // as a JSON key; org.json's get throws JSONException when a name has no key, which
            // also happens for profile fields that are null, since Gson omits null fields by
            // default.
            val jsonObjectProfile = JSONObject(Gson().toJson(profile))
            val tags = JSONObject()
            tagList?.forEach {
                tags.put(it, jsonObjectProfile.get(it))
            }
            // Put after the fetched tags, so Language replaces any fetched tag of the same name.
            tags.put(
                "Language",
                languageService.getUsedLanguageId()
            )
        }
    }

    /**
     * A null details object or an unlisted action type reaches onNothing; for example, actionType
     * 2 with productId "x" calls onPurchaseVas("x").
     */
    fun checkNotificationActionType(
        notificationResult: NotificationResult,
        listener: NotificationActionListener
    ) {
        when (notificationResult.notificationDetails?.actionType) {
            1 -> listener.onAnnouncement()
            2 -> listener.onPurchaseVas(notificationResult.notificationDetails?.productId)
            // The deep-link case reuses the productId field as the link.
            3 -> listener.onDeepLink(notificationResult.notificationDetails?.productId)
            4 -> {
                val productId = notificationResult.notificationDetails?.productId
                var json: JSONObject? = null
                // For type 4, productId holds JSON text; a null or empty value passes null to the
                // listener, while text that is not valid JSON makes the JSONObject constructor
                // throw JSONException.
                if (!StringUtil.isNullOrEmpty(productId)) {
                    json = JSONObject(productId)
                }
                listener.onAllianceVcc(json)

            }
            else -> listener.onNothing()
        }
    }
}
