/*
 * Callbacks for the subscribed plan's boost-limit and upgrade actions.
 */
package com.lanrovio.oneapp.fragment_dashboard

interface SubscribedPlanListener {
    fun onBoostLimit(nextCreditLimit: String?)
    fun onUpgradePlan()
}
