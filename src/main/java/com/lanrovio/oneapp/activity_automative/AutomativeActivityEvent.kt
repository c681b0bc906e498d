/*
 * Marker type that this screen's events share; it declares no members.
 */
package com.lanrovio.oneapp.activity_automative

interface AutomativeActivityEvent
