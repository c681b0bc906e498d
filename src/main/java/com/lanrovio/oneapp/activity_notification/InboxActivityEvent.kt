/*
 * Empty marker interface that every inbox event class here implements.
 */
package com.lanrovio.oneapp.activity_notification

public interface InboxActivityEvent {

}
