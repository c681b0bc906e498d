/*
 * Adapter for the bill statement list. It inflates a payment-statement row for each position and
 * binds it through BillStatementItemView. One delegate is shared by every row.
 */
package com.lanrovio.oneapp.fragment_dashboard

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lanrovio.oneapp.adapter.kotlin.BaseRecyclerAdapter
import com.lanrovio.oneapp.databinding.ContentListViewPaymentStatementBinding
import com.lanrovio.oneapp.model.BillMonth

internal class BillStatementListAdapter(
    val delegate: BillingFragmentViewAdapterDelegate
) : BaseRecyclerAdapter<BillMonth, RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ContentListViewPaymentStatementBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return BillStatementItemView(binding, delegate)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? BillStatementItemView)?.bind(getItem(position), isLastItem(position))
    }
}
