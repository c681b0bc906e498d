/*
 * Carries the presentation list that HomeFragment passes to its adapter once it exists.
 */
package com.lanrovio.oneapp.fragment_dashboard

class HomeFragmentShowHomeListEvent(val list: List<HomePresentation>): HomeFragmentEvent
