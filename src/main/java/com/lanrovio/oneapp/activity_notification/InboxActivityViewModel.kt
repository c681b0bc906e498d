/*
 * Loads the inbox's notification history page by page and keeps every loaded item in one list,
 * which it republishes grouped by date whenever the list changes. `refresh` resets the paging
 * state and calls `getNotificationList`. That method fetches one page, appends its regular records
 * and then its legacy records, and advances `currentPage`. Archive and mark-as-read calls then
 * edit the same list in place. Results reach the screen as events posted on `eventCode` through
 * `EventObserver`, alongside the base class's busy, idle and empty states.
 */
package com.lanrovio.oneapp.activity_notification

import androidx.lifecycle.viewModelScope
import com.lanrovio.oneapp.Label
import com.lanrovio.oneapp.activity.kotlin.BaseViewModel
import com.lanrovio.oneapp.model.kotlin.NotificationResult
import com.lanrovio.oneapp.service.kotlin.AppCore
import com.lanrovio.oneapp.service.kotlin.NotificationService
import com.lanrovio.oneapp.util.DateTimeUtil
import com.lanrovio.oneapp.util.kotlin.EventObserver
import com.lanrovio.oneapp.util.kotlin.translate
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class InboxActivityViewModel : BaseViewModel() {

    private val notificationService: NotificationService = AppCore.instance().notificationService

    val pageSize = 10
    var currentPage = 1
    var currentRequestJob: Job? = null
    var notificationList = mutableListOf<NotificationResult>()
    var isRequesting = false
    var isLoadFinish = false

    fun refresh() {
        // Cancelling first stops an in-flight page from appending into the list after it has been
        // cleared and paging reset to page 1.
        currentRequestJob?.cancel()
        currentPage = 1
        isRequesting = false
        isLoadFinish = false
        notificationList.clear()
        getNotificationList()
    }

    fun getNotificationList() {
        // Keeps page requests from overlapping, such as two quick scroll triggers, and stops any
        // fetch once the last page has loaded.
        if (isRequesting || isLoadFinish)
            return
        currentRequestJob = viewModelScope.launch {
            try {
                // Only the first page shows the busy state and dismisses the pull-to-refresh
                // indicator, so later pages load without one.
                if (currentPage == 1)
                    emitBusy(null)
                isRequesting = true
                val notificationData = notificationService.getNotificationHistories(currentPage, pageSize)
                isRequesting = false
                emitIdle()
                if (currentPage == 1) {
                    EventObserver.post(eventCode, InboxActivityDismissRefreshLayout())
                }
                if ( notificationData == null) {
                    EventObserver.post(eventCode, InboxActivityUnableArchiveAllMessage())
                    emitEmpty(null)
                    return@launch
                }
                if (currentPage == 1 && notificationData.records.isNullOrEmpty() && notificationData.legacyRecords.isNullOrEmpty()) {
                    isLoadFinish = true
                    EventObserver.post(eventCode, InboxActivityUnableArchiveAllMessage())
                    emitEmpty(null)
                    return@launch
                }

                // Worked example: page 3 of 3 gives true. When both values are missing the check
                // is 0 >= 0, which also ends paging.
                isLoadFinish = (notificationData.currentPage ?: 0) >= (notificationData.totalPage ?: 0)

                notificationData.records?.let {
                    notificationList.addAll(it.filterNotNull())
                }
                notificationData.legacyRecords?.let {
                    notificationList.addAll(it.filterNotNull())
                }

                // The page only advances after a usable result. A null result or an empty first
                // page returns earlier, so the same page is requested again next time.
                currentPage += 1
                EventObserver.post(eventCode, InboxActivityShowNotificationList(groupNotification(notificationList)))
            }
            catch (ex: Exception) {
                // A cancelled job leaves the flag alone. `refresh` has already reset it and
                // launched a new job that sets it to true, and clearing it here would let a second
                // request overlap that job.
                if (ex !is CancellationException)
                    isRequesting = false
                handleExceptionForState(ex)
            }
        }
    }

    fun archiveAllNotification(onError: ((Exception) -> Unit)) {
        viewModelScope.launch {
            try {
                isBusy(true)
                val result = notificationService.postArchiveAllMessage()
                isBusy(false)
                // A false result changes nothing and reports no error.
                if (result) {
                    EventObserver.post(eventCode, InboxActivityUnableArchiveAllMessage())
                    emitEmpty(null)
                    // The list is reloaded from page 1 after the empty state, so what the server
                    // still returns replaces the local list.
                    refresh()
                }
            } catch (ex: Exception) {
                isBusy(false)
                onError(ex)
            }
        }
    }

    fun archiveNotification(notificationId: Int?, onError: ((Exception) -> Unit)) {
        viewModelScope.launch {
            try {
                isBusy(true)
                val result = notificationService.postArchiveMessage(notificationId)
                isBusy(false)
                if (result) {
                    // Only the first item with a matching id is removed. A null id matches an item
                    // whose id is also null.
                    val notificationItem = notificationList.firstOrNull { n -> n.notificationHistoryId == notificationId }
                    notificationItem?.let {
                        notificationList.remove(it)
                    }
                    // Each call to `groupNotification` also posts the archive-all enable or
                    // disable event.
                    if (groupNotification(notificationList).isNullOrEmpty()) {
                        emitEmpty(null)
                    }
                    else {
                        EventObserver.post(eventCode, InboxActivityShowNotificationList(groupNotification(notificationList)))
                    }
                }
            } catch (ex: Exception) {
                isBusy(false)
                onError(ex)
            }
        }
    }

    fun markNotificationAsRead(notificationId: Int?) {
        // Only -1 is skipped. A null id still searches the list and republishes it.
        if (notificationId != null && notificationId == -1)
            return
        notificationList.firstOrNull { it.notificationHistoryId == notificationId } ?. apply {
            isRead = true
        };
        EventObserver.post(eventCode, InboxActivityShowNotificationList(groupNotification(notificationList)))
    }

    // Groups notifications by display date; legacy ones go under a single "older" section.
    private fun groupNotification(notificationList: MutableList<NotificationResult>): MutableList<NotificationListPresentation> {
        val older = translate(Label.older_notification, null)
        val dataSource = mutableListOf<NotificationListPresentation>()
        // The keys are recorded in first-seen order, and that order sets the section order. For
        // example, items dated A, B, A and then a legacy item produce sections A (two items), B
        // and the older section.
        val hashKey = mutableListOf<String>()
        val notificationDict = mutableMapOf<String, MutableList<NotificationItemPresentation>>()

        val notificationPresentationList = notificationList.map {
            NotificationItemPresentation().fromNotificationResult(it)
        }
        for (notification in notificationPresentationList) {
            if (notification.isLegacy != true) {
                val dateStr = DateTimeUtil.getDisplayDateFormat(notification.dateTime)
                if (!hashKey.contains(dateStr)) {
                    hashKey.add(dateStr)
                }
                if (notificationDict[dateStr] == null) {
                    notificationDict[dateStr] = mutableListOf()
                }
                notificationDict[dateStr]?.add(notification)
            }
            else {
                if (!hashKey.contains(older))
                    hashKey.add(older)
                if (notificationDict[older] == null)
                    notificationDict[older] = mutableListOf()
                notificationDict[older]?.add(notification)
            }
        }

        for (keyString in hashKey) {
            val data = notificationDict[keyString]
            val item = NotificationListPresentation()
            item.title = keyString
            item.notificationList = data
            // The older section is identified by its title matching the translated label.
            item.isLegacy = keyString == older
            if (!data.isNullOrEmpty()) {
                dataSource.add(item)
            }
        }

        // Archive-all is disabled when there is nothing to show or when only the legacy section
        // exists. One dated section plus the older section enables it.
        if (dataSource.size == 0) {
            EventObserver.post(eventCode, InboxActivityUnableArchiveAllMessage())
        }
        else if (dataSource.size == 1 && dataSource.first().isLegacy == true) {
            EventObserver.post(eventCode, InboxActivityUnableArchiveAllMessage())
        }
        else {
            EventObserver.post(eventCode, InboxActivityEnableArchiveAllMessage())
        }

        return dataSource
    }
}
