package com.lanrovio.oneapp.fragment_dashboard

import com.lanrovio.oneapp.model.Item

/**
 * Card holding the whole cached service list.
 */
class HomeServicePresentation(val list:List<Item>): HomePresentation {
}
