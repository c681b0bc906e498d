/*
 * Alliance VCC action event carrying the notification result plus the service's nullable JSON
 * payload.
 */
package com.lanrovio.oneapp.activity_notification

import com.lanrovio.oneapp.model.kotlin.NotificationResult
import org.json.JSONObject

class NotificationDetailsActivityHandleActionTypeAllianceVccEvent(
    val result: NotificationResult,
    val json: JSONObject?
) : NotificationDetailsActivityEvent
