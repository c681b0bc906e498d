/*
 * Holds one payment-history row; bind shows or hides the divider and, for a non-null item, fills
 * in the formatted date and the amount.
 */
package com.lanrovio.oneapp.fragment_dashboard

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lanrovio.oneapp.databinding.ContentListViewPaymentHistoryBinding
import com.lanrovio.oneapp.model.PaymentHistory
import com.lanrovio.oneapp.util.DateTimeUtil

class PaymentHistoryItemView(val binding: ContentListViewPaymentHistoryBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(paymentHistory: PaymentHistory?, showDivider: Boolean) {
        binding.viewDivider.visibility = if (showDivider) View.VISIBLE else View.GONE

        // When the item is null, the date and amount already on a recycled row are left unchanged.
        paymentHistory?.let {
            binding.textViewDate.text = DateTimeUtil.getDisplayDateFormat(it.getRealDate())
            binding.textViewAmount.text = it.amount
        }
    }
}
