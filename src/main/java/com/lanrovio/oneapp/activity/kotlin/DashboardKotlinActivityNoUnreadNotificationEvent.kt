/*
 * Posted when no notifications are unread; onEvent passes false to hasUnreadNotification.
 */
package com.lanrovio.oneapp.activity.kotlin

class DashboardKotlinActivityNoUnreadNotificationEvent : DashboardKotlinActivityEvent {

}
