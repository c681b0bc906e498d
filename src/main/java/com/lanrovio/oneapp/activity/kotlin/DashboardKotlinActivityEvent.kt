/*
 * Sealed root for dashboard events; implementers must share this package and module.
 */
package com.lanrovio.oneapp.activity.kotlin

sealed interface DashboardKotlinActivityEvent {

}
