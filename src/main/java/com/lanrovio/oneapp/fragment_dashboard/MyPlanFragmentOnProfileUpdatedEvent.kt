package com.lanrovio.oneapp.fragment_dashboard

import com.lanrovio.oneapp.model.Profile

/**
 * Passes a receiver a non-null Profile through its only property.
 */
class MyPlanFragmentOnProfileUpdatedEvent(val profile: Profile): MyPlanFragmentEvent
