/*
 * Carries the supported language list for the screen to show in its adapter.
 */
package com.lanrovio.oneapp.activity_language

import com.lanrovio.oneapp.model.kotlin.Language

class LanguageActivityShowSupportedLanguageEvent(val list: List<Language>) : LanguageActivityEvent {
}
