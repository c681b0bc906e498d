/*
 * Shows the manage-cards card and, on tap, passes the bound section's billing account id to the
 * delegate's onDirectDebit.
 */
package com.lanrovio.oneapp.fragment_dashboard

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.lanrovio.oneapp.Label
import com.lanrovio.oneapp.databinding.ViewholderBillingFragmentDirectDebitBinding
import com.lanrovio.oneapp.listener.SingleClickListener
import com.lanrovio.oneapp.util.kotlin.translate

internal class BillingFragmentDirectDebitView(
    val binding: ViewholderBillingFragmentDirectDebitBinding,
    val delegate: BillingFragmentViewAdapterDelegate
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.textViewManageCardTitle.text = translate(Label.manage_card_title, null)
    }

    fun bind(section: BillingFragmentDirectDebitSection?) {
        // Unlike the title, the listener is set on every bind, so a recycled holder sends the
        // account id of the section it now shows. A null section sends null.
        binding.cardViewManageCards.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(view: View) {
                delegate.onDirectDebit(section?.billingAccountId)
            }
        })
    }
}
