/*
 * Sealed root of these events, so a when over them can be exhaustive.
 */
package com.lanrovio.oneapp.fragment_dashboard

sealed interface MyPlanFragmentEvent
