/*
 * Loads services, promotions, unread-notification state and the user profile in coroutines, and
 * posts the results to observers under eventCode. The two list fetches each update their own cache
 * and then call showList, which rebuilds the home cards from both caches, so the list posted after
 * the second fetch finishes holds both sections. Promotions beyond ten are cut to ten plus a
 * load-more card, and loadMorePromotion reposts the cards with every cached promotion.
 */
package com.lanrovio.oneapp.fragment_dashboard

import androidx.lifecycle.viewModelScope
import com.lanrovio.oneapp.activity.kotlin.BaseViewModel
import com.lanrovio.oneapp.model.Item
import com.lanrovio.oneapp.model.Offers
import com.lanrovio.oneapp.service.kotlin.AppCore
import com.lanrovio.oneapp.service.kotlin.ExclusiveService
import com.lanrovio.oneapp.service.kotlin.NotificationService
import com.lanrovio.oneapp.service.kotlin.UserService
import com.lanrovio.oneapp.util.kotlin.EventObserver
import kotlinx.coroutines.launch

class HomeFragmentViewModel :BaseViewModel() {
    private val exclusiveService = AppCore.instance().exclusiveService;

    private val notificationService = AppCore.instance().notificationService;
    private val userService = AppCore.instance().userService;
    /**
     * Keeps the last non-empty result, so an empty response leaves earlier data in place.
     */
    private val cachedServiceList = mutableListOf<Item>();
    private val cachedPromotionList = mutableListOf<Offers>();

    /**
     * The same list object goes into every show-list event and is cleared on the next rebuild.
     */
    private val homePresentationList = mutableListOf<HomePresentation>();

    fun getServiceList(){
        viewModelScope.launch {
            try{
                emitBusy(null);
                // Busy is shown only around the network call, and the catch emits idle too, so the
                // indicator is cleared on failure.
                val serviceList = exclusiveService.getServiceList();
                emitIdle();

                if(serviceList.isNotEmpty())
                {
                    cachedServiceList.clear();
                    cachedServiceList.addAll(serviceList);
                }

                showList();
            }catch (ex:Exception){
                emitIdle();
                handleExceptionForState(ex);
            }
        }
    }

    fun getPromotionList(){
        viewModelScope.launch {
            try{
                emitBusy(null);
                val promotionList = exclusiveService.getPromotionList();
                // The finish-load event is posted on success and on failure.
                EventObserver.post(eventCode, HomeFragmentFinishLoadDataEvent());
                emitIdle();

                // Both null and empty keep the old promotion cache.
                if(promotionList!=null && promotionList.isNotEmpty())
                {
                    cachedPromotionList.clear();
                    cachedPromotionList.addAll(promotionList);
                }

                showList();
            }catch (ex:Exception){
                EventObserver.post(eventCode, HomeFragmentFinishLoadDataEvent());
                emitIdle();
                handleExceptionForState(ex);
            }
        }
    }

    /**
     * Rebuilds the cards with services first, then promotions, from whatever both caches currently
     * hold.
     */
    private fun showList(){
        //Reset the list...
        homePresentationList.clear();

        //Add the service list first...

        if(cachedServiceList.isNotEmpty())
        {
            homePresentationList.add(HomeServicePresentation(cachedServiceList));
        }

        if(!cachedPromotionList.isNullOrEmpty())
        {
            //Check the promotion list to decide whether to add the last card...

            if(cachedPromotionList.size <= 10)
            {
                homePresentationList.add(HomePromotionPresentation(cachedPromotionList));
            }else
            {
                //Create a subset
                val subset = cachedPromotionList.subList(0, 10);
                // With 15 cached offers, this card gets offers 0 to 9 and a load-more card follows
                // it.
                homePresentationList.add(HomePromotionPresentation(subset));

                //Add load more card...
                homePresentationList.add(HomePromotionLoadMorePresentation());
            }
        }

        //Show the result now..

        EventObserver.post(eventCode, HomeFragmentShowHomeListEvent(homePresentationList));
    }

    /**
     * Makes no fetch and applies no ten-offer limit, so all cached promotions show and no
     * load-more card is added.
     */
    fun loadMorePromotion(){
        //Reset the list...
        homePresentationList.clear();

        //Add the service list first...

        if(cachedServiceList.isNotEmpty())
        {
            homePresentationList.add(HomeServicePresentation(cachedServiceList));
        }

        if (!cachedPromotionList.isNullOrEmpty()) {
            homePresentationList.add(HomePromotionPresentation(cachedPromotionList));
        }

        //Show the result now..
        EventObserver.post(eventCode, HomeFragmentShowHomeListEvent(homePresentationList));
    }

    fun hasUnreadNotification(){
        viewModelScope.launch {
            try{
                // Failures here are swallowed, so neither unread event is posted.
                val hasUnread = notificationService.hasUnreadCount();

                if(hasUnread)
                {
                    EventObserver.post(eventCode, HomeFragmentHasUnreadNotificationEvent());
                }else
                {
                    EventObserver.post(eventCode, HomeFragmentNoUnreadNotificationEvent());
                }
            }catch (ex:Exception){

            }
        }
    }

    /**
     * force is passed to getUserProfile; a null profile posts nothing, and exceptions go to
     * onError instead of the shared state handling.
     */
    fun getAccountInfo(force:Boolean, onError:(ex:Exception)->Unit){
        viewModelScope.launch {
            try{
                val profile = userService.getUserProfile(force);
                if(profile!=null)
                    EventObserver.post(eventCode, HomeFragmentOnProfileUpdatedEvent(profile));
            }catch (ex:Exception){
                onError(ex);
            }
        }
    }
}
