/*
 * Common marker type for every event the notification details view model posts.
 */
package com.lanrovio.oneapp.activity_notification

interface NotificationDetailsActivityEvent
