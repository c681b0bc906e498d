/*
 * Tells HomeFragment to redraw its toolbar without the unread-notification badge.
 */
package com.lanrovio.oneapp.fragment_dashboard

class HomeFragmentNoUnreadNotificationEvent: HomeFragmentEvent
