package com.lanrovio.oneapp.fragment_dashboard

/**
 * Event carrying the BillingFragmentSection list to show, held as a read-only List.
 */
class NewBillingFragmentShowContentListEvent(val list: List<BillingFragmentSection>): NewBillingFragmentEvent
