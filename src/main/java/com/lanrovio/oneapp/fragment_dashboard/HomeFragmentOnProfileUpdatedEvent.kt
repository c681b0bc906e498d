/*
 * Carries the updated Profile, which HomeFragment logs by status and uses to rebuild the toolbar.
 */
package com.lanrovio.oneapp.fragment_dashboard

import com.lanrovio.oneapp.model.Profile

class HomeFragmentOnProfileUpdatedEvent(val profile: Profile): HomeFragmentEvent
