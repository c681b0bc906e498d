package com.lanrovio.oneapp.activity.kotlin

/**
 * onEvent shares this message through the share chooser.
 */
class DashboardKotlinActivityShareMessageEvent(val message: String) : DashboardKotlinActivityEvent
