package com.lanrovio.oneapp.fragment_dashboard

/**
 * An empty MyPlanFragmentEvent, the data-free counterpart of the has-unread event.
 */
class MyPlanFragmentNoUnreadNotificationEvent: MyPlanFragmentEvent
