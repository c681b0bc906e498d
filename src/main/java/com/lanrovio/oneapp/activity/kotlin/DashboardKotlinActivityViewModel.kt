/*
 * Backs the dashboard screen by turning service calls into posted events. Each public method
 * launches a coroutine, calls one service taken from the AppCore singleton, and either posts an
 * event object to EventObserver under this view model's eventCode or quietly drops the failure.
 * The services are captured once, when the view model is built. Only downloadSplashScreen writes
 * local state (the cached splash screen and its media file), and it does so on its own scope
 * rather than viewModelScope. No method depends on another having been called first.
 */
package com.lanrovio.oneapp.activity.kotlin

import androidx.lifecycle.viewModelScope
import com.lanrovio.oneapp.OneApp
import com.lanrovio.oneapp.model.kotlin.SplashScreen
import com.lanrovio.oneapp.model.kotlin.TotalInternetBalance
import com.lanrovio.oneapp.service.kotlin.AppCore
import com.lanrovio.oneapp.service.kotlin.BusinessService
import com.lanrovio.oneapp.service.kotlin.ExclusiveService
import com.lanrovio.oneapp.service.kotlin.NotificationService
import com.lanrovio.oneapp.service.kotlin.RemoteRepository
import com.lanrovio.oneapp.service.kotlin.SharingService
import com.lanrovio.oneapp.service.kotlin.UserService
import com.lanrovio.oneapp.util.CacheManagerUtil
import com.lanrovio.oneapp.util.FileCodecBase64Util
import com.lanrovio.oneapp.util.StringUtil
import com.lanrovio.oneapp.util.kotlin.EventObserver
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DashboardKotlinActivityViewModel : BaseViewModel() {

    private val userService: UserService = AppCore.instance().userService
    private val exclusiveService: ExclusiveService = AppCore.instance().exclusiveService
    private val notificationService: NotificationService = AppCore.instance().notificationService
    private val sharingService: SharingService = AppCore.instance().sharingService
    private val businessService: BusinessService = AppCore.instance().businessService

    private val remoteRepository: RemoteRepository = AppCore.instance().remoteRepository

    fun downloadSplashScreen() {
        // This scope is not tied to the view model's lifecycle, so the download keeps running
        // after the view model is cleared.
        CoroutineScope(Dispatchers.Default).launch {
            try {
                val cmsResponseEntity =
                    remoteRepository.getDynamicSplashScreen(userService.userToken)
                // The unchecked cast throws ClassCastException if data holds another type; the
                // catch below then clears the cached splash.
                val splashScreen: SplashScreen? =
                    cmsResponseEntity.data as SplashScreen?

                if (!StringUtil.isNullOrEmpty(splashScreen?.url)) {
                    // Downloads only when hasSplashMediaFile reports false for this splash screen;
                    // otherwise the cached entry is left untouched.
                    if (!FileCodecBase64Util.hasSplashMediaFile(splashScreen)) {
                        // The whole response is read into memory before anything is cached, so a
                        // failed download skips both writes and reaches the catch.
                        val bytes: ByteArray = URL(splashScreen?.url).readBytes()

                        // Metadata is stored before the media; if saving the media then throws,
                        // the catch resets the cached splash to null.
                        CacheManagerUtil.setSplashScreen(
                            OneApp.getInstance().applicationContext,
                            splashScreen
                        )

                        FileCodecBase64Util.saveSplashScreenMedia(
                            OneApp.getInstance().applicationContext,
                            bytes,
                            splashScreen
                        )
                    }
                } else {
                    // A null splash screen or a blank URL clears any previously cached splash.
                    CacheManagerUtil.setSplashScreen(
                        OneApp.getInstance().applicationContext,
                        null
                    )
                }
            } catch (e: Exception) {
                // Any failure (network, cast or file save) ends with no cached splash screen.
                CacheManagerUtil.setSplashScreen(OneApp.getInstance().applicationContext, null)
            }
        }
    }

    fun registerDevice() {
        viewModelScope.launch {
            try {
                notificationService.postRegisterDevice()
            } catch (exception: Exception) {
            }
        }
    }

    fun hasUnreadNotification() {
        viewModelScope.launch {
            try {
                val unreadCount: Int = notificationService.getUnreadCount()
                // A count of 3 posts the has-unread event; 0 or a negative count posts the
                // no-unread event; a failure posts nothing.
                if (unreadCount >= 1) {
                    EventObserver.post(eventCode, DashboardKotlinActivityHasUnreadNotificationEvent())
                } else {
                    EventObserver.post(eventCode, DashboardKotlinActivityNoUnreadNotificationEvent())
                }
            } catch (exception: java.lang.Exception) {
            }
        }
    }

    fun getFeaturedList() {
        viewModelScope.launch {
            try {
                val featuredList =
                    exclusiveService.getFeaturedList()

                // A null or empty list posts nothing, so the screen keeps what it already shows.
                if (!featuredList.isNullOrEmpty()) {
                    EventObserver.post(eventCode, DashboardKotlinActivityShowFeaturedEvent(featuredList))
                }
            } catch(exception: Exception) {
            }
        }
    }

    fun getSignUpLinkInHomePage(onError: ((Exception) -> Unit)) {
        viewModelScope.launch {
            try {
                // Busy is cleared on both paths. If posting throws after isBusy(false), the catch
                // clears it again and hands that exception to onError.
                isBusy(true)
                val signUpLink: String = sharingService.getSignUpLinkInHomePage()
                isBusy(false)

                EventObserver.post(eventCode, DashboardKotlinActivityOpenLinkEvent(signUpLink))
            } catch (exception: java.lang.Exception) {
                isBusy(false)
                onError.invoke(exception)
            }
        }
    }

    /**
     * Same busy/error pattern as getSignUpLinkInHomePage, but the result is posted as a
     * share-message event.
     */
    fun getSharingMessage(onError: ((Exception) -> Unit)) {
        viewModelScope.launch {
            try {
                isBusy(true)
                val sharingMessage: String = sharingService.getSharingMessage()
                isBusy(false)

                EventObserver.post(eventCode, DashboardKotlinActivityShareMessageEvent(sharingMessage))
            } catch (exception: java.lang.Exception) {
                isBusy(false)
                onError.invoke(exception)
            }
        }
    }

    fun sendOneSignalTags() {
        viewModelScope.launch {
            try {
                // Failures are swallowed, so tags stay unchanged with no signal to the UI.
                notificationService.updateOneSignalTags()
            } catch (exception: Exception) {
            }
        }
    }


    fun getTotalInternetBalance() {
        viewModelScope.launch {
            try {
                val totalInternetBalance: TotalInternetBalance? = businessService.getTotalInternetBalance()

                // The event is posted even when the balance is null, so receivers must handle a
                // null value.
                EventObserver.post(eventCode, DashboardKotlinActivityGetInternetBalanceEvent(totalInternetBalance))
            } catch (exception: Exception) {
            }
        }
    }
}
