/*
 * Shows the bill-info card with the plan name, amount due and a translated data-bundle line.
 * Tapping the card calls the delegate's onPayment.
 */
package com.lanrovio.oneapp.fragment_dashboard

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.lanrovio.oneapp.Label
import com.lanrovio.oneapp.databinding.ViewholderBillingFragmentBillInfoBinding
import com.lanrovio.oneapp.listener.SingleClickListener
import com.lanrovio.oneapp.util.kotlin.translate

internal class BillingFragmentBillInfoView(
    val binding: ViewholderBillingFragmentBillInfoBinding,
    val context: Context?,
    val delegate: BillingFragmentViewAdapterDelegate
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * The click listener and fixed labels do not depend on the bound section, so they are set once
     * when the holder is created.
     */
    init {
        binding.cardViewBillInfo.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(view: View) {
                delegate.onPayment()
            }
        })
        binding.textViewButtonPay.text = translate(Label.billing_pay_now, null)
        binding.textViewBillingCurrency.text = translate(Label.billing_currency, null)
    }

    fun bind(section: BillingFragmentBillInfoSection?) {
        with (binding) {
            textViewPlanName.text = section?.planName
            textViewBillAmount.text = section?.amountDue
            // dataOption is the single format argument to bill_data_bundle. With a null section,
            // the list holds one null.
            textViewDataPlan.text = translate(Label.bill_data_bundle, listOf(section?.dataOption))
        }
    }
}
