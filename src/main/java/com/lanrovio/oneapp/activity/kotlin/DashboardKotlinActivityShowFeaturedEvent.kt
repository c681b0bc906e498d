/*
 * Carries the banners that onEvent shows in a CustomConfirmationDialog.
 */
package com.lanrovio.oneapp.activity.kotlin

import com.lanrovio.oneapp.model.Banner

class DashboardKotlinActivityShowFeaturedEvent(val featuredList: List<Banner>) :
  DashboardKotlinActivityEvent {

}
