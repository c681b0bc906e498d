package com.lanrovio.oneapp.activity.kotlin

/**
 * onEvent opens this link in an external browser.
 */
class DashboardKotlinActivityOpenLinkEvent(val link: String) : DashboardKotlinActivityEvent
