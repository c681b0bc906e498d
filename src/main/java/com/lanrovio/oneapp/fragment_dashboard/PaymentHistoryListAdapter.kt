/*
 * Creates PaymentHistoryItemView rows for a RecyclerView and binds each PaymentHistory item into
 * them. A divider is shown under every row except the last one.
 */
package com.lanrovio.oneapp.fragment_dashboard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanrovio.oneapp.adapter.kotlin.BaseRecyclerAdapter
import com.lanrovio.oneapp.databinding.ContentListViewPaymentHistoryBinding
import com.lanrovio.oneapp.model.PaymentHistory

class PaymentHistoryListAdapter :
    BaseRecyclerAdapter<PaymentHistory, RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView adds the row view itself.
        val binding = ContentListViewPaymentHistoryBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return PaymentHistoryItemView(binding)
    }

    /**
     * Only PaymentHistoryItemView holders are created here, whatever the viewType; the as? cast
     * skips binding for any other holder type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? PaymentHistoryItemView)?.bind(getItem(position), !isLastItem(position))
    }
}
