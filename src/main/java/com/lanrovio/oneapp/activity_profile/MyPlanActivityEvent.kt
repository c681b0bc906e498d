/*
 * Sealed parent of every event the plan view model posts.
 */
package com.lanrovio.oneapp.activity_profile

sealed interface MyPlanActivityEvent
