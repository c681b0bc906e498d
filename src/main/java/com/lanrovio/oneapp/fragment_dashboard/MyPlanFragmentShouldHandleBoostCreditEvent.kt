package com.lanrovio.oneapp.fragment_dashboard

/**
 * Carries the next credit limit as a nullable string, so receivers must handle null.
 */
class MyPlanFragmentShouldHandleBoostCreditEvent(val nextCreditLimit: String?): MyPlanFragmentEvent
