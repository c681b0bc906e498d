/*
 * Shows the bill statement card inside the billing list, with a non-scrolling inner list of
 * months. Its BillStatementListAdapter is given the same delegate as the outer list, so the inner
 * rows can reach the same callbacks. bind shows the loading, error, empty or content panel
 * depending on the section.
 */
package com.lanrovio.oneapp.fragment_dashboard

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanrovio.oneapp.Label
import com.lanrovio.oneapp.R
import com.lanrovio.oneapp.databinding.ViewholderBillingFragmentStatementBinding
import com.lanrovio.oneapp.util.DisplayUtil
import com.lanrovio.oneapp.util.kotlin.translate

internal class BillingFragmentStatementView(
    val binding: ViewholderBillingFragmentStatementBinding,
    val context: Context?,
    val delegate: BillingFragmentViewAdapterDelegate
) : RecyclerView.ViewHolder(binding.root) {

    var adapter: BillStatementListAdapter? = BillStatementListAdapter(delegate)

    init {
        binding.recyclerViewBillStatement.layoutManager =
            object : LinearLayoutManager(context, RecyclerView.VERTICAL, false) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }

        binding.recyclerViewBillStatement.adapter = adapter
        binding.textViewBillingBillStatement.text = Label.billing_bill_statement.translate(null)
    }

    /**
     * Order matters: loading beats error, and error beats content. A null section or null list
     * still shows the content panel and passes null to setList. A non-null empty list with both
     * flags false shows the empty panel with icon_empty.
     */
    fun bind(section: BillingFragmentStatementSection?) {
        if (section != null && section.isLoading) {
            DisplayUtil.showDataLoadingPanel(
                binding.recyclerViewBillStatement,
                binding.panelLoadingStatement.root,
                binding.panelEmptyErrorStatement.root
            )
        } else if (section != null && section.isError) {
            DisplayUtil.showEmptyErrorPanel(
                context,
                binding.recyclerViewBillStatement,
                binding.panelLoadingStatement.root,
                binding.panelEmptyErrorStatement.root,
                R.mipmap.icon_error,
                Label.error_something_went_wrong.translate(null)
            )
        } else if (section == null || section.list == null || section.list.isNotEmpty()) {
            DisplayUtil.showContentPanel(
                binding.recyclerViewBillStatement,
                binding.panelLoadingStatement.root,
                binding.panelEmptyErrorStatement.root
            )

            adapter?.setList(section?.list)
        } else {
            DisplayUtil.showEmptyErrorPanel(
                context,
                binding.recyclerViewBillStatement,
                binding.panelLoadingStatement.root,
                binding.panelEmptyErrorStatement.root,
                R.mipmap.icon_empty,
                Label.no_bill_statement_available.translate(null)
            )
        }
    }
}
