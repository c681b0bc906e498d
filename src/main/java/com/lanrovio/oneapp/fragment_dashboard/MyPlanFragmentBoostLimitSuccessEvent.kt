/*
 * A MyPlanFragmentEvent with no payload; receivers react to its type alone.
 */
package com.lanrovio.oneapp.fragment_dashboard

class MyPlanFragmentBoostLimitSuccessEvent: MyPlanFragmentEvent
