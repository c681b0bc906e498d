/*
 * Builds the authorization header and the login flag from the locally stored access token. Profile
 * fields come through getUserProfile, which returns the local cached profile or fetches account
 * info remotely and caches it. Every field getter passes false, so the remote call happens only
 * while nothing is cached. Suspend and bar lines are always fetched remotely. Bad-request
 * responses are raised as BadRequestException.
 */
package com.lanrovio.oneapp.service.kotlin

import com.lanrovio.oneapp.exception.BadRequestException
import com.lanrovio.oneapp.model.Profile
import com.lanrovio.oneapp.model.kotlin.SuspendBarLine
import com.lanrovio.oneapp.util.StringUtil

class UserService(private val localRepository: LocalRepository, private val remoteRepository: RemoteRepository) {
    val userToken: String
        get() {
            val accessToken = localRepository.accessToken
            // A missing or empty token yields an empty string rather than a bare prefix; token abc
            // gives "Bearer abc".
            return if (StringUtil.isNullOrEmpty(accessToken)) "" else "Bearer $accessToken"
        }

    val isLogin: Boolean
        get() = !StringUtil.isNullOrEmpty(localRepository.accessToken)

    // Returns the cached profile unless forceLatest is set; otherwise fetches and caches the latest one.
    @Throws(BadRequestException::class)
    suspend fun getUserProfile(forceLatest: Boolean = true): Profile? {
        val profile = localRepository.profile
        // forceLatest defaults to true, so a call with no argument always goes remote, and the
        // cache is used only when false is passed and a profile is stored.
        return if (!forceLatest && profile != null) {
            profile
        } else {
            val obj = remoteRepository.postAccountInfo(userToken)
            if (obj.isBadRequest) throw BadRequestException(obj.message)
            val prof = obj.data
            // Only non-null data replaces the cache; null data falls back to the previously cached
            // profile, which may itself be null.
            prof?.let {
                localRepository.profile = obj.data
                it
            } ?: profile
        }
    }

    /**
     * Passing false reuses the cached profile, so repeated getter calls cost one remote request at
     * most until a profile is stored.
     */
    @Throws(BadRequestException::class)
    suspend fun getName() = getUserProfile(false)?.name

    @Throws(BadRequestException::class)
    suspend fun getEmail(): String? = getUserProfile(false)?.email

    @Throws(BadRequestException::class)
    suspend fun getPlanName(): String? = getUserProfile(false)?.planName

    @Throws(BadRequestException::class)
    suspend fun getDataOption(): String? = getUserProfile(false)?.dataOption

    @Throws(BadRequestException::class)
    suspend fun getAccountId(): String? = getUserProfile(false)?.accountId

    @Throws(BadRequestException::class)
    suspend fun getCallerId(): String? = getUserProfile(false)?.callerId

    @Throws(BadRequestException::class)
    suspend fun isBillingAccount(): Boolean {
        val profile = getUserProfile(false)
        // A missing profile counts as not a billing account.
        return profile?.isBillingAccount() ?: false
    }

    @Throws(BadRequestException::class)
    suspend fun getBillingAccountId(): String? = getUserProfile(false)?.billingAccountId

    @Throws(BadRequestException::class)
    suspend fun getSuspendAndBarLine(): List<SuspendBarLine>? {
        // Nothing is cached here, so each call makes a remote request with the current token.
        val result = remoteRepository.getSuspendedAndBarLine(userToken)
        return if (result.isBadRequest) throw BadRequestException(result.message)
        else result.list
    }
}
