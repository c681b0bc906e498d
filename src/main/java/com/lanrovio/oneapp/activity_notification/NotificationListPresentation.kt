/*
 * One heading group: a legacy flag, a title and its notification rows.
 */
package com.lanrovio.oneapp.activity_notification

class NotificationListPresentation
{
    var isLegacy : Boolean? = null
    var title : String? = null
    var notificationList: MutableList<NotificationItemPresentation>? = null
}
