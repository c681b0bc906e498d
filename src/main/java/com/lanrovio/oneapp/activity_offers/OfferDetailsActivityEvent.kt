/*
 * Marker type for the events that the offer screen's view model posts.
 */
package com.lanrovio.oneapp.activity_offers

interface OfferDetailsActivityEvent
