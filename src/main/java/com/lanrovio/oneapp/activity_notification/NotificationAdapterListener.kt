/*
 * Lets the notification list report a row tap, with its id and legacy flag, and an archive request
 * by id.
 */
package com.lanrovio.oneapp.activity_notification

interface NotificationAdapterListener {
    fun onItemClick(id: Int?, isLegacy: Boolean?)
    fun onArchieve(id: Int?)
}
