package com.lanrovio.oneapp.fragment_dashboard

/**
 * Delivers a whole list of MyPlanPresentation rows, the item type MyPlanAdapter renders.
 */
class MyPlanFragmentShowListEvent(val list: List<MyPlanPresentation>): MyPlanFragmentEvent
