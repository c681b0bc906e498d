/*
 * Forwards screen and event tracking to the analytics instances held by OneApp. firebaseAnalytics
 * is called only when isGMSAvailable is true, and screen tracking also needs an AppCompatActivity.
 * Events also go to hiAnalyticsInstance whenever it is non-null.
 */
package com.lanrovio.oneapp.util.kotlin

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.lanrovio.oneapp.OneApp
import com.lanrovio.oneapp.util.AppUtil

object TrackerUtil {
    fun screenTracking(context: Context?, screenName: String?) {
        if (context != null && context is AppCompatActivity) {
            if (AppUtil.isGMSAvailable(context)) {
                OneApp.firebaseAnalytics?.setCurrentScreen(context, screenName, null)
            }
        }
    }

    fun eventTracking(context: Context?, event: String, params: Bundle?) {
        if (AppUtil.isGMSAvailable(context)) {
            OneApp.firebaseAnalytics?.logEvent(event, params)
        }

        OneApp.hiAnalyticsInstance?.onEvent(event, params)
    }
}
