/*
 * Fetches one notification's details either by payload id or by history id with a legacy flag, and
 * caches the result. A found result is marked read in a separate coroutine. Then a display event
 * and an action-type event, chosen through the service's listener, are posted via EventObserver
 * under eventCode. purchaseVas reads its button texts from that cache, so it expects a load to
 * have run first.
 */
package com.lanrovio.oneapp.activity_notification

import androidx.lifecycle.viewModelScope
import com.lanrovio.oneapp.activity.kotlin.BaseViewModel
import com.lanrovio.oneapp.model.kotlin.NotificationResult
import com.lanrovio.oneapp.service.kotlin.AppCore
import com.lanrovio.oneapp.service.kotlin.BusinessService
import com.lanrovio.oneapp.service.kotlin.NotificationService
import com.lanrovio.oneapp.util.kotlin.EventObserver
import kotlinx.coroutines.launch
import org.json.JSONObject

class NotificationDetailsActivityViewModel : BaseViewModel() {
    private val notificationService = AppCore.instance().notificationService
    private val businessService = AppCore.instance().businessService

    /**
     * Replaced by each load, even with null. purchaseVas reads its button title and success
     * message from here, so both are null if nothing was loaded.
     */
    private var cachedNotificationResult: NotificationResult? = null

    /**
     * Launched separately so a failing status update never breaks showing the details. It gets the
     * history id, not the id used for the lookup.
     */
    private fun markNotificationAsRead(notificationId: Int?) {
        viewModelScope.launch {
            try {
                notificationService.putUpdateIsReadStatus(notificationId)
            } catch (_: Exception) {
                // Failing to mark as read is silently ignored
            }
        }
    }

    /**
     * The order matters: busy, fetch, idle, then either the empty state or read marking, the
     * content event and the action-type event. Any exception, including one from the fetch, goes
     * to handleExceptionForState.
     */
    fun getNotificationDetailsByPayloadId(notificationId: String?) {
        viewModelScope.launch {
            try {
                emitBusy(null)
                cachedNotificationResult = notificationService.getNotificationDetailsByNotificationId(notificationId)
                emitIdle()

                // A null result stops here, with no read marking and no events.
                if (cachedNotificationResult == null) emitEmpty(null)
                else {
                    markNotificationAsRead(cachedNotificationResult?.notificationHistoryId)

                    EventObserver.post(eventCode, NotificationDetailsActivityDisplayNotificationContentEvent(
                        cachedNotificationResult!!))

                    checkNotificationActionType(cachedNotificationResult!!)
                }
            } catch (ex: Exception) {
                handleExceptionForState(ex)
            }
        }
    }

    /**
     * Same flow as the payload lookup; isLegacy is passed to the service unchanged.
     */
    fun getNotificationDetailsByHistoryId(notificationId: Int?, isLegacy: Int?) {
        viewModelScope.launch {
            try {
                emitBusy(null)
                cachedNotificationResult = notificationService.getNotificationDetailsByNotificationHistoryId(notificationId, isLegacy)
                emitIdle()

                if (cachedNotificationResult == null) emitEmpty(null)
                else {
                    markNotificationAsRead(cachedNotificationResult?.notificationHistoryId)

                    EventObserver.post(eventCode, NotificationDetailsActivityDisplayNotificationContentEvent(
                        cachedNotificationResult!!))

                    checkNotificationActionType(cachedNotificationResult!!)
                }
            } catch (ex: Exception) {
                handleExceptionForState(ex)
            }
        }
    }

    /**
     * Each listener callback posts its own event. The purchase id and deep link arguments are
     * dropped, so those events carry the full result instead.
     */
    private fun checkNotificationActionType(result: NotificationResult) {
        notificationService.checkNotificationActionType(result, object : NotificationService.NotificationActionListener {
            override fun onAnnouncement() {
                EventObserver.post(eventCode, NotificationDetailsActivityHandleActionTypeAnnouncementEvent())
            }

            override fun onPurchaseVas(id: String?) {
                EventObserver.post(eventCode, NotificationDetailsActivityHandleActionTypePurchaseVasEvent(result))
            }

            override fun onDeepLink(link: String?) {
                EventObserver.post(eventCode, NotificationDetailsActivityHandleActionTypeDeeplinkEvent(result))
            }

            override fun onAllianceVcc(json: JSONObject?) {
                EventObserver.post(eventCode, NotificationDetailsActivityHandleActionTypeAllianceVccEvent(result, json))
            }

            override fun onNothing() {
                EventObserver.post(eventCode, NotificationDetailsActivityHandleActionTypeEmptyEvent())
            }
        })
    }

    /**
     * Uses isBusy instead of emitBusy/emitIdle. A true result posts a success event, a false one
     * only clears busy, and exceptions go to onError.
     */
    fun purchaseVas(id: String?, onError: (Exception) -> Unit) {
        viewModelScope.launch {
            try {
                isBusy(true)
                val success = businessService.purchaseVas(id)
                isBusy(false)

                if (success) {
                    val title = cachedNotificationResult?.notificationDetails?.buttonActionTitle
                    val message = cachedNotificationResult?.notificationDetails?.buttonActionSuccessMessage

                    EventObserver.post(eventCode, NotificationDetailsActivityPurchaseVasSuccessEvent(title, message))
                }
            } catch (ex: Exception) {
                // Busy must be cleared here because the earlier reset is skipped when purchaseVas
                // throws.
                isBusy(false)
                onError(ex)
            }
        }
    }
}
