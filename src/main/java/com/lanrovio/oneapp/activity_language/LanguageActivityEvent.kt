/*
 * Common type for the events the language view model posts.
 */
package com.lanrovio.oneapp.activity_language

interface LanguageActivityEvent {

}
