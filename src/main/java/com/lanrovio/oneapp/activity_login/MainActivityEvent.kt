/*
 * Empty marker interface, implemented here by the language-update completion event.
 */
package com.lanrovio.oneapp.activity_login

public interface MainActivityEvent {

}
