/*
 * Deep link action event carrying the whole notification result, not the link itself.
 */
package com.lanrovio.oneapp.activity_notification

import com.lanrovio.oneapp.model.kotlin.NotificationResult

class NotificationDetailsActivityHandleActionTypeDeeplinkEvent(val result: NotificationResult) :
    NotificationDetailsActivityEvent
