/*
 * Inbox event carrying a list of notification presentations, set once in the constructor and
 * read-only afterwards.
 */
package com.lanrovio.oneapp.activity_notification

public class InboxActivityShowNotificationList: InboxActivityEvent {

    public val list: List<NotificationListPresentation>

    public constructor(list: List<NotificationListPresentation>): super() {

        this.list = list
    }
}
