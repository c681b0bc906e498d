/*
 * Posted after every refresh attempt, whether loading succeeded or failed.
 */
package com.lanrovio.oneapp.activity_profile

class MyPlanActivityRefreshCompleteEvent : MyPlanActivityEvent
