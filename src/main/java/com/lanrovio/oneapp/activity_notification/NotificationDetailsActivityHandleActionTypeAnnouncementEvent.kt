/*
 * Stateless event posted when the service reports an announcement action type.
 */
package com.lanrovio.oneapp.activity_notification

class NotificationDetailsActivityHandleActionTypeAnnouncementEvent : NotificationDetailsActivityEvent
