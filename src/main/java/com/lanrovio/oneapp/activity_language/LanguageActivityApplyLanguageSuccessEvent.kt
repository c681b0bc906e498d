/*
 * Posted after the chosen language is applied, telling the screen to open the dashboard.
 */
package com.lanrovio.oneapp.activity_language

class LanguageActivityApplyLanguageSuccessEvent: LanguageActivityEvent {
}
