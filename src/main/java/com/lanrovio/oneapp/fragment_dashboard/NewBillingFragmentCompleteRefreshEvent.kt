package com.lanrovio.oneapp.fragment_dashboard

/**
 * A NewBillingFragmentEvent with no fields, where its arrival alone is the signal.
 */
class NewBillingFragmentCompleteRefreshEvent: NewBillingFragmentEvent
