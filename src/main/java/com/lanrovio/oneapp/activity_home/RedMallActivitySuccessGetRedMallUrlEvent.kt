package com.lanrovio.oneapp.activity_home

/**
 * Carries the RedMALL page URL to open.
 */
class RedMallActivitySuccessGetRedMallUrlEvent(val url: String?) : RedMallActivityEvent
