/*
 * Marker interface for events sent from the terms view model to its activity.
 */
package com.lanrovio.oneapp.activity_redferral

interface ReferralTncActivityEvent
