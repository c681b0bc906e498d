package com.lanrovio.oneapp.activity_automative

/**
 * Carries the service list's title.
 */
class AutomativeSetTitleEvent(val title: String) : AutomativeActivityEvent
