/*
 * Marker type shared by every row model the billing list holds.
 */
package com.lanrovio.oneapp.fragment_dashboard

interface BillingFragmentSection
