/*
 * Callbacks through which service tiles report taps; every method but onMore takes no data, since
 * the branch alone identifies the service.
 */
package com.lanrovio.oneapp.fragment_dashboard

import com.lanrovio.oneapp.model.Item

interface ServiceListener {
    fun onMyPlan()
    fun onRewards()
    fun onRedCard()
    fun onRedCare()
    fun onRedAgent()
    fun onReferral()
    fun onRedWill()
    fun onTravelData()
    fun onDataRoam()

    fun onDoctor2U()
    fun onWetix()
    fun onRedMall()
    fun onAutomative()
    fun onAllianceVCC()
    fun onRedCash()

    fun onMore(itemList: List<Item>)
    fun onScreenCrack()
}
