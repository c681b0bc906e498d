/*
 * Builds the plan screen's rows from the user profile and each line's barred or suspended status,
 * and reports results as events posted to EventObserver under eventCode. initList and refreshList
 * both run loadData in viewModelScope; they differ only in the busy signals and the
 * refresh-complete event. unSuspendLine validates and then unsuspends a line, and hands any
 * failure to the caller's callback.
 */
package com.lanrovio.oneapp.activity_profile

import androidx.lifecycle.viewModelScope

import com.lanrovio.oneapp.Label
import com.lanrovio.oneapp.activity.kotlin.BaseViewModel
import com.lanrovio.oneapp.exception.BadRequestException
import com.lanrovio.oneapp.model.Profile
import com.lanrovio.oneapp.model.Settings
import com.lanrovio.oneapp.service.kotlin.AppCore
import com.lanrovio.oneapp.util.kotlin.EventObserver
import com.lanrovio.oneapp.util.kotlin.translate

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MyPlanActivityViewModel : BaseViewModel() {

    /**
     * Both services are taken from the AppCore singleton once, when the view model is constructed.
     */
    val userService = AppCore.instance().userService
    val billingService = AppCore.instance().billingService

    fun initList() {
        viewModelScope.launch {
            try {
                emitBusy(null)
                loadData()
                emitIdle()
            } catch (ex: Exception) {
                emitError(ex.message)
            }
        }
    }

    fun refreshList() {
        viewModelScope.launch {
            try {
                loadData()
                EventObserver.post(eventCode, MyPlanActivityRefreshCompleteEvent())
            } catch (ex: Exception) {
                // This event is posted on both paths, before the error is emitted, so every
                // refresh ends with it.
                EventObserver.post(eventCode, MyPlanActivityRefreshCompleteEvent())
                emitError(ex.message)
            }
        }
    }

    /**
     * Throws whatever the services throw, and callers catch any Exception. Rows are added in a
     * fixed order: profile rows, then line rows, then at most one footer.
     */
    @Throws(BadRequestException::class)
    suspend fun loadData() {
        // Every load waits 1.5 seconds before any service call.
        delay(1500)
        val settingsArrayList: MutableList<Settings> = ArrayList()
        val profile: Profile? = userService.getUserProfile(true)
        var settings: Settings

        // Without a profile the three plan rows are skipped, but line rows are still built.
        if (profile != null) {
            // plan
            settings = Settings(
                0,
                Label.profile_plan.translate(null),
                profile.planName,
                true,
                Label.button_change.translate(null),
                0,
                0
            )
            settingsArrayList.add(settings)

            // roaming
            settings = Settings(
                0,
                Label.profile_roaming.translate(null),
                profile.isIrEnabled.toString(),
                !profile.isForeigner,
                (if (profile.isIrEnabled) Label.profile_action_deactivate else Label.profile_action_activate).translate(null),
                0,
                0
            )
            // The roaming row holds the flag as "true" or "false" text and passes false as its
            // boolean for foreigners. Its action reads deactivate when roaming is on and activate
            // otherwise.
            settingsArrayList.add(settings)

            // international direct dialing
            settings = Settings(
                0,
                Label.profile_idd.translate(null),
                profile.isIddEnabled.toString(),
                false,
                null,
                0,
                0
            )
            // The IDD row has no action label and always passes false as its boolean.
            settingsArrayList.add(settings)
        }
        var hasSuspendedLine = false;
        val suspendAndBarLineList = userService.getSuspendAndBarLine()
        if (suspendAndBarLineList != null) {
            for (it in suspendAndBarLineList) {
                // Entries whose type matches neither string add no row. Line rows pass 1 as their
                // sixth argument, where profile rows pass 0.
                if (it.type.equals("IS_BARRED")) {
                    settings = Settings(
                        0,
                        Label.my_plan_line_status_barred.translate(null),
                        it.callerId,
                        true,
                        Label.my_plan_unbar_title.translate(null),
                        1,
                        0
                    )
                    settingsArrayList.add(settings)
                } else if (it.type.equals("IS_SUSPENDED")) {
                    hasSuspendedLine = true;
                    settings = Settings(
                        0,
                        Label.my_plan_line_status_suspended.translate(null),
                        it.callerId,
                        true,
                        Label.my_plan_unsuspend_title.translate(null),
                        1,
                        0
                    )
                    settingsArrayList.add(settings)
                }
            }
        }
        // Only one footer row is added, with 2 as its sixth argument, however many lines are
        // suspended. Barred lines alone add no footer.
        if (hasSuspendedLine) {
            settings = Settings(
                0,
                Label.my_plan_footer_desc.translate(null),
                "",
                false,
                "",
                2,
                0
            )
            settingsArrayList.add(settings)
        }
        // success
        if (suspendAndBarLineList != null) {
            // The list event is posted only when the line list is non-null, so a null list posts
            // nothing even when a profile was found.
            EventObserver.post(eventCode, MyPlanActivityGetListSuccessEvent(profile, settingsArrayList))
        }
    }

    /**
     * Validation runs first, so a throw there skips the unsuspend call. Busy is cleared on both
     * paths, and errors go to onError instead of emitError.
     */
    fun unSuspendLine(callerId: String?, onError : (ex : Exception) -> Unit) {
        viewModelScope.launch {
            try {
                isBusy(true)
                // validation request
                billingService.validateUnSuspendLine(callerId)
                // unsuspend line request
                billingService.unSuspendLine(callerId)
                // success
                isBusy(false)
                EventObserver.post(eventCode, MyPlanActivityUnSuspendLineSuccessEvent(callerId))
            } catch (ex: Exception) {
                isBusy(false)
                onError(ex)
            }
        }
    }

}
