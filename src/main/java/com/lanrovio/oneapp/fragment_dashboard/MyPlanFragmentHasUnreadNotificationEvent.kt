package com.lanrovio.oneapp.fragment_dashboard

/**
 * An empty event, told apart from the no-unread event purely by type.
 */
class MyPlanFragmentHasUnreadNotificationEvent: MyPlanFragmentEvent
