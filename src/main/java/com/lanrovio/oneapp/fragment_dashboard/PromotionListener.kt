/*
 * Callbacks that a promotion list uses to report taps and load-more requests.
 */
package com.lanrovio.oneapp.fragment_dashboard

import com.lanrovio.oneapp.model.Offers

interface PromotionListener {
    fun onClickPromotion(offers: Offers?, index: Int)
    fun onLoadMorePromotion()
}
