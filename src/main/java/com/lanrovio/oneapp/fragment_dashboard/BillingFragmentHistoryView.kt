/*
 * Shows the payment history card inside the billing list, with its own non-scrolling inner list of
 * payments. bind shows the loading, error or empty panel, or the content list fed to
 * PaymentHistoryListAdapter, depending on the section's flags and list.
 */
package com.lanrovio.oneapp.fragment_dashboard

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanrovio.oneapp.Label
import com.lanrovio.oneapp.R
import com.lanrovio.oneapp.databinding.ViewholderBillingFragmentHistoryBinding
import com.lanrovio.oneapp.util.DisplayUtil
import com.lanrovio.oneapp.util.kotlin.translate

class BillingFragmentHistoryView(
    val binding: ViewholderBillingFragmentHistoryBinding,
    val context: Context?
) : RecyclerView.ViewHolder(binding.root) {

    var adapter: PaymentHistoryListAdapter? = PaymentHistoryListAdapter()

    init {
        // Vertical scrolling is switched off so the inner list does not scroll by itself and
        // scroll gestures are left to the enclosing list.
        binding.recyclerViewPaymentHistory.layoutManager =
            object : LinearLayoutManager(context) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
        binding.recyclerViewPaymentHistory.adapter = adapter

        binding.textViewBillingBillPaymentHistory.text =
            Label.billing_bill_payment_history.translate(null)
    }

    /**
     * Checks run in order, so loading wins over error: a section with both isLoading and isError
     * true shows the loading panel. A null section or a null list shows the content panel and
     * passes null to setList. Only a non-null empty list reaches the empty panel, for example list
     * = [] with both flags false.
     */
    fun bind(section: BillingFragmentHistorySection?) {
        if (section != null && section.isLoading) {
            DisplayUtil.showDataLoadingPanel(
                binding.recyclerViewPaymentHistory,
                binding.panelLoadingHistory.root,
                binding.panelEmptyErrorHistory.root
            )
        } else if (section != null && section.isError) {
            DisplayUtil.showEmptyErrorPanel(
                context,
                binding.recyclerViewPaymentHistory,
                binding.panelLoadingHistory.root,
                binding.panelEmptyErrorHistory.root,
                R.mipmap.icon_error,
                Label.error_something_went_wrong.translate(null)
            )
        } else if (section == null || section.list == null || section.list.isNotEmpty()) {
            DisplayUtil.showContentPanel(
                binding.recyclerViewPaymentHistory,
                binding.panelLoadingHistory.root,
                binding.panelEmptyErrorHistory.root
            )

            adapter?.setList(section?.list)
        } else {
            DisplayUtil.showEmptyErrorPanel(
                context,
                binding.recyclerViewPaymentHistory,
                binding.panelLoadingHistory.root,
                binding.panelEmptyErrorHistory.root,
                R.mipmap.icon_empty,
                Label.no_payment_history_available.translate(null)
            )
        }
    }
}
