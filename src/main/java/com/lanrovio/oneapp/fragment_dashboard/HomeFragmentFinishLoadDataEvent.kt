/*
 * Signals that loading has finished, so HomeFragment stops its pull-to-refresh spinner.
 */
package com.lanrovio.oneapp.fragment_dashboard

class HomeFragmentFinishLoadDataEvent: HomeFragmentEvent
