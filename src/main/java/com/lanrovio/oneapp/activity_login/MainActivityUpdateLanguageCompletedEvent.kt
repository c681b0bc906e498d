/*
 * Event with no data, posted only after a language update succeeds.
 */
package com.lanrovio.oneapp.activity_login

public class MainActivityUpdateLanguageCompletedEvent: MainActivityEvent {
}
