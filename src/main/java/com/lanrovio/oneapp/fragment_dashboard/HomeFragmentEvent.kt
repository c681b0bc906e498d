/*
 * Marker type for the home events that HomeFragment.onEvent matches by class.
 */
package com.lanrovio.oneapp.fragment_dashboard

interface HomeFragmentEvent
