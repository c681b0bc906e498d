/*
 * Loads the data for a plan screen from the user, business, exclusive and notification services
 * inside viewModelScope coroutines, and reports results as events posted under eventCode through
 * EventObserver. Three loaders fill private caches for plan and usage, the campaign add-on and
 * rewards. Each successful load rebuilds the whole list from whichever caches are filled, so the
 * list grows as responses arrive in any order. getRedProductByAddOns reads the plan cache and
 * returns null until getRedVasAndUsageList has succeeded.
 */
package com.lanrovio.oneapp.fragment_dashboard

import android.annotation.SuppressLint
import androidx.lifecycle.viewModelScope
import com.lanrovio.oneapp.activity.kotlin.BaseViewModel
import com.lanrovio.oneapp.model.AddOns
import com.lanrovio.oneapp.model.RedProduct
import com.lanrovio.oneapp.model.RedVas
import com.lanrovio.oneapp.model.Rewards
import com.lanrovio.oneapp.service.kotlin.AppCore
import com.lanrovio.oneapp.service.kotlin.BusinessService
import com.lanrovio.oneapp.service.kotlin.ExclusiveService
import com.lanrovio.oneapp.service.kotlin.NotificationService
import com.lanrovio.oneapp.service.kotlin.UserService
import com.lanrovio.oneapp.util.kotlin.EventObserver
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MyPlanFragmentViewModel: BaseViewModel() {

    private val userService: UserService = AppCore.instance().userService
    private val businessService: BusinessService = AppCore.instance().businessService
    private val exclusiveService: ExclusiveService = AppCore.instance().exclusiveService
    private val notificationService: NotificationService = AppCore.instance().notificationService

    /**
     * These caches are written only by the loaders and read by showList, and they are never
     * cleared, so a failed load keeps the previous value.
     */
    private var cachedRedVas: RedVas? = null
    private var cachedAddOnsCampaign: AddOns? = null
    private var cachedRewardsList: List<Rewards>? = null


    @SuppressLint("CheckResult")
    fun getRedVasAndUsageList() {
        viewModelScope.launch {
            try {
                // Both the success and catch paths post the finish-load event and call emitIdle,
                // so the busy state ends either way.
                emitBusy(null)
                cachedRedVas = businessService.getRedVasAndUsageList()
                // The next credit limit is null when the response or its creditLimit is null.
                EventObserver.post(eventCode, MyPlanFragmentShouldHandleBoostCreditEvent(cachedRedVas?.creditLimit?.nextCreditLimit))
                // The finish-load event comes 500 ms after the boost-credit event, and the list is
                // rebuilt only after that.
                delay(500)
                EventObserver.post(eventCode, MyPlanFragmentFinishLoadEvent())
                emitIdle()
                showList()
            } catch (ex: Exception) {
                EventObserver.post(eventCode, MyPlanFragmentFinishLoadEvent())
                emitIdle()
                handleExceptionForState(ex)
            }
        }
    }

    @SuppressLint("CheckResult")
    fun getCovidFreeDataCampaign() {
        viewModelScope.launch {
            try {
                cachedAddOnsCampaign = businessService.getCovidFreeDataCampaign()
                // A null campaign still replaces the cached value but skips the rebuild, while a
                // failure is swallowed and keeps the earlier campaign.
                if (cachedAddOnsCampaign != null) {
                    showList()
                }
            } catch (_: Exception) {}
        }
    }

    @SuppressLint("CheckResult")
    fun getRewardsList(onError: (Exception) -> Unit) {
        viewModelScope.launch {
            try {
                cachedRewardsList = exclusiveService.getRewardsList()
                // A null or empty result is cached but triggers no rebuild.
                if (!cachedRewardsList.isNullOrEmpty()) {
                    showList()
                }
            } catch (ex: Exception) {
                onError(ex)
            }
        }
    }

    @SuppressLint("CheckResult")
    fun increaseCreditLimit(onError: (Exception) -> Unit) {
        viewModelScope.launch {
            try {
                isBusy(true)
                val status = businessService.postIncreaseCreditLimit()
                // Busy is cleared on both paths, and a false status posts no event.
                isBusy(false)
                if (status) {
                    EventObserver.post(eventCode, MyPlanFragmentBoostLimitSuccessEvent())
                }
            } catch (ex: Exception) {
                isBusy(false)
                onError(ex)
            }
        }
    }

    @SuppressLint("CheckResult")
    private suspend fun showList() {
        val list = arrayListOf<MyPlanPresentation>()

        if (cachedRedVas != null) {
            val userPlan = userService.getPlanName()
            val userDataOption = userService.getDataOption()
            val creditLimitPercentageUsed = cachedRedVas?.creditLimit?.creditLimitPercentageUsed
            // A missing percentage falls back to "0", so null gives 0 and "75" gives 75. A
            // non-numeric string makes toInt throw, and the calling loader's catch handles that
            // exception.
            val creditLimit = cachedRedVas?.creditLimit?.creditLimitPercentageUsed?:"0"
            val creditLimitPercentage = creditLimit.toInt()
            val currentCreditLimit = cachedRedVas?.creditLimit?.currentCreditLimit
            val currentCreditUsage = cachedRedVas?.creditLimit?.currentCreditUsage
            val nextCreditLimit = cachedRedVas?.creditLimit?.nextCreditLimit

            // The raw percentage string is passed alongside its parsed Int.
            list.add(SubscribedPlanPresentation(userPlan, creditLimitPercentageUsed, userDataOption, currentCreditUsage, currentCreditLimit, creditLimitPercentage, nextCreditLimit))

            if (cachedRedVas != null && !cachedRedVas?.usagesList.isNullOrEmpty()) {
                list.add(UsagePresentation(cachedRedVas!!.usagesList))
            }

            if (cachedRedVas != null && !cachedRedVas?.redProductList.isNullOrEmpty()) {
                // Campaign add-ons appear only inside this block, so they are not shown when the
                // plan has no red products.
                val covertedAddOns = cachedRedVas?.redProductList?.map {
                    AddOns(it.productName, it.productSubscriptionStatus, it.productButton, it.productCode)
                }?.toMutableList()?.also { addOns ->
                    // The campaign add-on, when present, is shown first
                    cachedAddOnsCampaign?.let {
                        addOns.add(0, it)
                    }
                }
                list.add(AddOnsPresentation(covertedAddOns))
            }
        }

        // Rewards are added even without plan data, so they can form the only section.
        if (!cachedRewardsList.isNullOrEmpty()) {
            list.add(RewardsPresentation(cachedRewardsList!!))
        }
        // Each post carries the full list, rebuilt from scratch.
        EventObserver.post(eventCode, MyPlanFragmentShowListEvent(list))
    }

    @SuppressLint("CheckResult")
    fun getAccountInfo(force: Boolean, onError: (Exception) -> Unit) {
        viewModelScope.launch {
            try {
                // The force flag is passed straight to the service, and a null profile posts no
                // event.
                val profile = userService.getUserProfile(force)
                profile?.let {
                    EventObserver.post(eventCode, MyPlanFragmentOnProfileUpdatedEvent(it))
                }
            } catch (ex: Exception) {
                onError(ex)
            }
        }
    }

    /**
     * Matches on product name, ignoring case. Returns null when the cache or its product list
     * is null, or when no product matches.
     */
    fun getRedProductByAddOns(addOns: AddOns?): RedProduct? {
        // A null addOns matches no product, because a non-null name never equals null.
        return cachedRedVas?.redProductList?.firstOrNull { product ->
            product.productName.equals(addOns?.addOnsName, true)
        }
    }


    @SuppressLint("CheckResult")
    fun hasUnreadNotification() {
        viewModelScope.launch {
            try {
                // Failures are ignored, so no notification event is posted in that case.
                val hasNotification = notificationService.hasUnreadCount()
                if (hasNotification) {
                    EventObserver.post(eventCode, MyPlanFragmentHasUnreadNotificationEvent())
                } else {
                    EventObserver.post(eventCode, MyPlanFragmentNoUnreadNotificationEvent())
                }
            } catch (ex: Exception) {
            }
        }
    }

}
