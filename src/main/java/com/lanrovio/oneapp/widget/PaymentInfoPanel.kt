/*
 * Shows a payment summary: mobile number, billing account, unbilled amount and amount due. The
 * labels are translated once during construction, and callers then fill in each value through its
 * setter. Both amount setters write the value with an "RM" prefix.
 */
package com.lanrovio.oneapp.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import com.lanrovio.oneapp.Label
import com.lanrovio.oneapp.R
import com.lanrovio.oneapp.databinding.PanelPaymentInfoBinding
import com.lanrovio.oneapp.util.kotlin.translate

class PaymentInfoPanel : RelativeLayout {

    lateinit var binding: PanelPaymentInfoBinding

    constructor(context: Context?) : super(context) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    private fun initView() {
        LayoutInflater.from(context).inflate(R.layout.panel_payment_info, this, false)
        // The binding root is inflated unattached and added as the only child that uses the
        // binding.
        binding = PanelPaymentInfoBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)

        binding.textViewMobile.text = translate(Label.payment_mobile_no)
        binding.textViewAccountNo.text = translate(Label.payment_billing_account_no)
        binding.textViewUnbilledAmountLabel.text = translate(Label.payment_unbilled_amount)
        binding.textViewTotalAmountDue.text = translate(Label.payment_amount_due)
    }

    fun setCallerId(callerId: String) {
        binding.textViewCallerId.text = callerId
    }

    fun setAccountNo(accountNo: String) {
        binding.textViewBillingAccountId.text = accountNo
    }

    fun setUnbilledAmount(unBilledAmount: String) {
        // The amount string is shown as given, so "15.00" becomes "RM 15.00".
        binding.textViewUnbilledAmount.text = String.format("RM %s", unBilledAmount)
    }

    fun setAmountDue(amountDue: String) {
        binding.textViewAmountDue.text = String.format(
            if (amountDue.toDouble() >= 0) "RM %s" else "-RM %s",
            amountDue.replace("-", "")
        )
    }
}
