/*
 * Carries the fetched profile, which may be null, and the ordered rows that loadData built from it
 * and the line statuses.
 */
package com.lanrovio.oneapp.activity_profile

import com.lanrovio.oneapp.model.Profile
import com.lanrovio.oneapp.model.Settings

class MyPlanActivityGetListSuccessEvent : MyPlanActivityEvent {
    val profile: Profile?
    val settingsList: List<Settings>

    constructor(profile: Profile?, settingsList: List<Settings>) {
        this.profile = profile
        this.settingsList = settingsList
    }
}
