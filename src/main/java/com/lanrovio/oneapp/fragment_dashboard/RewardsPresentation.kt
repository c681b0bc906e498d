/*
 * Wraps a rewards list as a single MyPlanPresentation entry.
 */
package com.lanrovio.oneapp.fragment_dashboard

import com.lanrovio.oneapp.model.Rewards

class RewardsPresentation(val list: List<Rewards>) : MyPlanPresentation
