package com.lanrovio.oneapp.fragment_dashboard

/**
 * Marker card shown after the first ten promotions.
 */
class HomePromotionLoadMorePresentation: HomePresentation {
}
