package com.lanrovio.oneapp.fragment_dashboard

/**
 * Carries no data; only its type among MyPlanFragmentEvent kinds matters.
 */
class MyPlanFragmentFinishLoadEvent: MyPlanFragmentEvent
