/*
 * Binds one bill-statement row. It shows the statement description in the date field and shows or
 * hides the divider. Taps on the view or download icons are sent to the delegate with the
 * statement code.
 */
package com.lanrovio.oneapp.fragment_dashboard

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.lanrovio.oneapp.databinding.ContentListViewPaymentStatementBinding
import com.lanrovio.oneapp.listener.SingleClickListener
import com.lanrovio.oneapp.model.BillMonth

internal class BillStatementItemView(
    val binding: ContentListViewPaymentStatementBinding,
    val delegate: BillingFragmentViewAdapterDelegate
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(billMonth: BillMonth?, showDivider: Boolean) {
        // GONE, not INVISIBLE, so a hidden divider takes no layout space.
        binding.viewDivider.visibility = if (showDivider) View.VISIBLE else View.GONE
        // Bind View elements
        billMonth?.let { statement ->
            binding.textViewDate.text = statement.description
            // Both icons pass the same statement code; only the delegate method differs, view
            // versus download.
            binding.imageViewActionDownload.setOnClickListener(object : SingleClickListener() {
                override fun onSingleClick(view: View) {
                    delegate.onDownloadStatement(statement.code)
                }
            })
            binding.imageViewActionView.setOnClickListener(object : SingleClickListener() {
                override fun onSingleClick(view: View) {
                    delegate.onViewStatement(statement.code)
                }
            })
        }
    }
}
