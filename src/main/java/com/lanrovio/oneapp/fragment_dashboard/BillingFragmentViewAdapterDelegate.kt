package com.lanrovio.oneapp.fragment_dashboard

/**
 * Callbacks the billing cards invoke on taps; the host implements them to act.
 */
interface BillingFragmentViewAdapterDelegate {
    fun onPayment()
    fun onDirectDebit(billingAccountId: String?)
    fun onViewStatement(code: String?)
    fun onDownloadStatement(code: String?)
    fun showMoreStatements()
}
