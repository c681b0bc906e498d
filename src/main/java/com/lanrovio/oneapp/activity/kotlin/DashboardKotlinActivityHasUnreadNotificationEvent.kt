/*
 * Posted when unread notifications exist; onEvent passes true to hasUnreadNotification.
 */
package com.lanrovio.oneapp.activity.kotlin

class DashboardKotlinActivityHasUnreadNotificationEvent : DashboardKotlinActivityEvent {
}
