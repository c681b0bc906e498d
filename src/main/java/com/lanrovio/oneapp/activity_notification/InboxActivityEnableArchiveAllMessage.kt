/*
 * Inbox event with no data; receivers act on its type alone.
 */
package com.lanrovio.oneapp.activity_notification

public class InboxActivityEnableArchiveAllMessage : InboxActivityEvent{
}
