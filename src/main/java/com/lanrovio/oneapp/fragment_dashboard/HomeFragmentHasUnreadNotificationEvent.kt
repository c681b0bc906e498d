/*
 * Tells HomeFragment to show the unread-notification badge on its home toolbar.
 */
package com.lanrovio.oneapp.fragment_dashboard

class HomeFragmentHasUnreadNotificationEvent: HomeFragmentEvent
