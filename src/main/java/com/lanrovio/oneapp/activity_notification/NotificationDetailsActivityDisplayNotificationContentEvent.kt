/*
 * Event carrying a loaded notification result for the details screen to display.
 */
package com.lanrovio.oneapp.activity_notification

import com.lanrovio.oneapp.model.kotlin.NotificationResult

class NotificationDetailsActivityDisplayNotificationContentEvent(val content: NotificationResult) :
    NotificationDetailsActivityEvent
