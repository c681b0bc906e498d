/*
 * Builds offer details locally from translated labels, a fixed banner and a fixed url, with no
 * network call. It posts them on eventCode as an OfferDetailsActivityShowInfoEvent for the
 * activity to render.
 */
package com.lanrovio.oneapp.activity_offers

import com.lanrovio.oneapp.Label
import com.lanrovio.oneapp.R
import com.lanrovio.oneapp.activity.kotlin.BaseViewModel
import com.lanrovio.oneapp.model.kotlin.OfferDetails
import com.lanrovio.oneapp.util.kotlin.EventObserver
import com.lanrovio.oneapp.util.kotlin.translate

class OfferDetailsActivityViewModel : BaseViewModel()
{
    /**
     * The two body labels become descriptionList, which the activity joins into one text with a
     * blank line between them.
     */
    fun getMovieExploreDetials() {
        val offerDetails = OfferDetails()
        offerDetails.title = translate(Label.home_services_movie)
        offerDetails.banner = R.mipmap.banner_wetix
        offerDetails.subTitle = translate(Label.services_movie_desc)
        offerDetails.descriptionList = listOf(translate(Label.services_movie_body_1),
            translate(Label.services_movie_body_2))
        offerDetails.url = "https://link.wetix.my/redone"
        offerDetails.actionName = translate(Label.services_movie_action)
        // The activity receives these details only through this post on eventCode.
        EventObserver.post(eventCode, OfferDetailsActivityShowInfoEvent(offerDetails))
    }

    /**
     * Same shape as the movie offer, with the healthcare labels, banner and url.
     */
    fun getHealthcareDetails() {
        val offerDetails = OfferDetails()
        offerDetails.title = translate(Label.home_services_healthcare)
        offerDetails.banner = R.mipmap.banner_doctor2u
        offerDetails.subTitle = translate(Label.services_healthcare_desc)
        offerDetails.descriptionList = listOf(translate(Label.services_healthcare_body_1),
            translate(Label.services_healthcare_body_2))
        offerDetails.url = "https://shop.doctor2u.my/redone"
        offerDetails.actionName = translate(Label.services_healthcare_action)
        EventObserver.post(eventCode, OfferDetailsActivityShowInfoEvent(offerDetails))
    }
}
