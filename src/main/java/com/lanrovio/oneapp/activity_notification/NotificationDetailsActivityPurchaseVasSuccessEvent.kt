/*
 * Purchase success event with a nullable title and message taken from the cached notification's
 * details.
 */
package com.lanrovio.oneapp.activity_notification

class NotificationDetailsActivityPurchaseVasSuccessEvent(val title: String?, val message: String?) :
    NotificationDetailsActivityEvent
