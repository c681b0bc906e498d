/*
 * Wraps the remote repository's exclusive-content calls, passing the current user token from
 * userService on each request and unwrapping each response into model lists or a redirect URL.
 * Four of the five methods throw BadRequestException when the response is flagged as a bad
 * request, while getServiceList does no such check. getFeaturedList also reads and writes the last
 * shown featured version in the local repository, so its result depends on earlier calls.
 */
package com.lanrovio.oneapp.service.kotlin

import com.lanrovio.oneapp.exception.BadRequestException
import com.lanrovio.oneapp.model.Banner
import com.lanrovio.oneapp.model.Item
import com.lanrovio.oneapp.model.Offers
import com.lanrovio.oneapp.model.Rewards
import com.lanrovio.oneapp.model.kotlin.Featured
import com.lanrovio.oneapp.model.kotlin.Promotion
import com.lanrovio.oneapp.model.kotlin.RedMallToken

class ExclusiveService(
        private val remoteRepository: RemoteRepository,
        private val localRepository: LocalRepository,
        private val userService: UserService) {

    suspend fun getPromotionList(): List<Offers>? {
        val entity = remoteRepository.postPromotionList(userService.userToken)

        if (entity.isBadRequest) {
            throw BadRequestException(entity.message)
        }

        // Null entries are dropped, but missing data or a missing list gives null, not an empty
        // list.
        return entity.data?.promotionList?.filterNotNull()
    }

    suspend fun getFeaturedList(): List<Banner>? {
        val entity = remoteRepository.getFeaturedList(userService.userToken)
        if (entity.isBadRequest) {
            throw BadRequestException(entity.message)
        }
        // Missing data without a bad-request flag still fails, with no message.
        if (entity.data == null) {
            throw BadRequestException()
        }

        val lastFeaturedDisplay = localRepository.lastFeaturedDisplay

        // A missing version counts as -1. For example, with 3 stored, server version 4 with images
        // returns them and stores 4, so the next call at version 4 returns null.
        return if ((entity.data?.version ?: -1) > lastFeaturedDisplay
                && !entity.data?.featuredImages.isNullOrEmpty()) {
            localRepository.lastFeaturedDisplay = (
                entity.data?.version ?: -1
            )
            entity.data?.featuredImages
        } else {
            null
        }
    }

    suspend fun getServiceList(): List<Item> {
        val entity = remoteRepository.getMainService(userService.userToken)
        val newList = ArrayList<Item>()
        // A null list gives an empty result.
        newList.addAll(entity.list ?: listOf())
        return newList
    }

    suspend fun getRewardsList(): List<Rewards> {
        val entity = remoteRepository.getRewardsList(userService.userToken)

        if (entity.isBadRequest) {
            throw BadRequestException(entity.message)
        }

        return entity.list ?: listOf()
    }

    suspend fun getRedMallUrl(): String {
        val entity = remoteRepository.getRedMallToken(userService.userToken)


        if (entity.isBadRequest) {
            throw BadRequestException(entity.message)
        }

        return "https://dtm.shop.example/redmall_redirect?jwt_token=${entity.data?.token}"
    }

}
