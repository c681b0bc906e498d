/*
 * Holds the display fields of one notification row, copied from a NotificationResult.
 */
package com.lanrovio.oneapp.activity_notification

import com.lanrovio.oneapp.model.kotlin.NotificationResult

class NotificationItemPresentation()
{
    var notificationHistoryId : Int? = null
    var title : String? = null
    var dateTime : String? = null
    var isRead : Boolean? = null
    var isLegacy: Boolean? = null

    /**
     * Ignores the receiver's own fields and returns a new instance; dtSent feeds dateTime, and
     * title is null when notificationDetails is null.
     */
    fun fromNotificationResult(notificationResult: NotificationResult) : NotificationItemPresentation
    {
        val presentation = NotificationItemPresentation()
        presentation.dateTime = notificationResult.dtSent
        presentation.isLegacy = notificationResult.isLegacy
        presentation.isRead = notificationResult.isRead
        presentation.notificationHistoryId = notificationResult.notificationHistoryId
        presentation.title = notificationResult.notificationDetails?.notificationTitle
        return presentation
    }
}
