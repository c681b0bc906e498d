/*
 * Stateless event posted when the service reports no action for the notification.
 */
package com.lanrovio.oneapp.activity_notification

class NotificationDetailsActivityHandleActionTypeEmptyEvent : NotificationDetailsActivityEvent
