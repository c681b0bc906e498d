/*
 * Posted after a line is unsuspended, carrying the caller ID that was passed in.
 */
package com.lanrovio.oneapp.activity_profile

class MyPlanActivityUnSuspendLineSuccessEvent(val callerId: String?) : MyPlanActivityEvent
