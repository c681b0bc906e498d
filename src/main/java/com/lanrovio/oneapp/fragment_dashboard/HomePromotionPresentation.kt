package com.lanrovio.oneapp.fragment_dashboard

import com.lanrovio.oneapp.model.Offers

/**
 * Card holding the promotions to show in one section.
 */
class HomePromotionPresentation(val list:List<Offers>): HomePresentation {
}
