/*
 * Carries the offer details that showDetails renders.
 */
package com.lanrovio.oneapp.activity_offers

import com.lanrovio.oneapp.model.kotlin.OfferDetails

class OfferDetailsActivityShowInfoEvent(val offerDetails: OfferDetails) : OfferDetailsActivityEvent
