/*
 * Carries the total internet balance; a null balance makes onEvent skip the fragment update.
 */
package com.lanrovio.oneapp.activity.kotlin

import com.lanrovio.oneapp.model.kotlin.TotalInternetBalance

class DashboardKotlinActivityGetInternetBalanceEvent(val balance: TotalInternetBalance?) :
  DashboardKotlinActivityEvent {

}
