/*
 * Purchase VAS action event carrying the whole notification result rather than the id.
 */
package com.lanrovio.oneapp.activity_notification

import com.lanrovio.oneapp.model.kotlin.NotificationResult

class NotificationDetailsActivityHandleActionTypePurchaseVasEvent(val result: NotificationResult) :
    NotificationDetailsActivityEvent
