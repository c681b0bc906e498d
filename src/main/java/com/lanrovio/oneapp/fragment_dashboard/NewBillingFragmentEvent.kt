package com.lanrovio.oneapp.fragment_dashboard

/**
 * Sealed root whose implementations must all sit in this package and module.
 */
sealed interface NewBillingFragmentEvent
