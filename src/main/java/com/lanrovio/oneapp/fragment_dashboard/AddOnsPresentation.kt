/*
 * Wraps a nullable add-ons list as one MyPlanPresentation entry.
 */
package com.lanrovio.oneapp.fragment_dashboard

import com.lanrovio.oneapp.model.AddOns

class AddOnsPresentation(val list: List<AddOns>?) : MyPlanPresentation
