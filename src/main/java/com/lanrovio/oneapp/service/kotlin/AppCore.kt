/*
 * Builds one shared set of repositories and services for backend access. Callers take the single
 * instance from instance(), chain sharedPreferences, newUrl and oldUrl to fill a private
 * BuildConfig, then call build(). build() wires the two Retrofit API interfaces and the
 * preferences into the repositories, and then into every service. Calling build() before all three
 * setters, or reading a service before build(), throws from the lateinit fields.
 */
package com.lanrovio.oneapp.service.kotlin

import android.content.SharedPreferences
import com.lanrovio.oneapp.util.APIsUtil
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class AppCore {
    companion object {
        /**
         * This object is created once, when the companion is initialized. Every caller of
         * instance() therefore shares the same configuration and services.
         */
        private val self = AppCore()
        fun instance(): AppCore = self
    }

    class BuildConfig {
        lateinit var sharedPreferences: SharedPreferences
        lateinit var oneAppApi: OneAppApi
        lateinit var oldAppApi: OldAppApi
    }

    lateinit var remoteRepository: RemoteRepository
        private set

    lateinit var localRepository: LocalRepository
        private set

    lateinit var redCareService: RedCareService
        private set

    lateinit var userService: UserService
        private set

    lateinit var notificationService: NotificationService
        private set

    lateinit var languageService: LanguageService
        private set

    lateinit var exclusiveService: ExclusiveService
        private set

    lateinit var sharingService: SharingService
        private set

    lateinit var businessService: BusinessService
        private set

    lateinit var rewardService: RewardService
        private set

    lateinit var billingService: BillingService
        private set

    lateinit var contactService: ContactService
        private set

    private var config: BuildConfig = BuildConfig()

    fun sharedPreferences(sharedPreferences: SharedPreferences): AppCore {
        config.sharedPreferences = sharedPreferences
        return this
    }

    fun newUrl(url: String): AppCore {
        config.oneAppApi = Retrofit.Builder()
                .client(APIsUtil.getInstance())
                .baseUrl(if(!url.endsWith("/")) "$url/" else url)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(OneAppApi::class.java)
        return this
    }

    /**
     * Uses the same construction and shared client as newUrl, but produces OldAppApi.
     */
    fun oldUrl(url: String): AppCore {
        config.oldAppApi = Retrofit.Builder()
                .client(APIsUtil.getInstance())
                .baseUrl(if(!url.endsWith("/")) "$url/" else url)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(OldAppApi::class.java)
        return this
    }

    /**
     * The order of these steps matters. The repositories come first, UserService needs them, most
     * services need UserService, and NotificationService also needs LanguageService.
     */
    fun build(): AppCore {
        remoteRepository = RemoteRepository(this.config.oneAppApi , this.config.oldAppApi)
        localRepository = LocalRepository(this.config.sharedPreferences)
        userService = UserService(localRepository,remoteRepository)
        redCareService = RedCareService(remoteRepository,userService)
        languageService = LanguageService(localRepository,remoteRepository)
        notificationService = NotificationService(remoteRepository,userService,languageService)
        exclusiveService = ExclusiveService(remoteRepository,localRepository,userService)
        sharingService = SharingService(remoteRepository,userService)
        businessService = BusinessService(remoteRepository,userService)
        rewardService = RewardService(remoteRepository,userService)
        billingService = BillingService(remoteRepository,userService)
        contactService = ContactService(remoteRepository, userService)
        return this

    }
}
