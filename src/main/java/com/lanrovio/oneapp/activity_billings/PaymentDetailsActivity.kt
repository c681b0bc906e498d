/*
 * Lets the user enter an amount for a bill, checks it through the view model and hands the payment
 * to the MOLPay SDK screen, then shows the outcome. The amount field drives the flow: every edit
 * re-runs checkToProceed, which arms or disarms both the confirm button and the keyboard Done
 * action that lead to makePayment. makePayment passes the trimmed text to the view model, whose
 * callback reports range or other errors as dialogs. A
 * NewPaymentDetailsActivityCanProceedToMOLPayEvent arriving in onEvent carries the order data to
 * proceedToMOLPay. The SDK's result comes back through molPayActivityLauncher into onMOLPayResult,
 * which builds a summary dialog and, on success only, returns RESULT_OK to the caller.
 */
package com.lanrovio.oneapp.activity_billings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.molpay.molpayxdk.MOLPayActivity
import com.lanrovio.oneapp.EventName
import com.lanrovio.oneapp.Label
import com.lanrovio.oneapp.PropertyName
import com.lanrovio.oneapp.R
import com.lanrovio.oneapp.activity.kotlin.BaseActivity
import com.lanrovio.oneapp.activity_billings.kotlin.BasePaymentActivity
import com.lanrovio.oneapp.databinding.ActivityNewPaymentDetailsBinding
import com.lanrovio.oneapp.listener.SingleClickListener
import com.lanrovio.oneapp.model.Bill
import com.lanrovio.oneapp.model.Item
import com.lanrovio.oneapp.model.MolPayTransactionResult
import com.lanrovio.oneapp.service.kotlin.MaximumPaymentMustBelow3000Exception
import com.lanrovio.oneapp.service.kotlin.MinimumPaymentMustOver5Exception
import com.lanrovio.oneapp.util.DecimalDigitsInputFilter
import com.lanrovio.oneapp.util.DisplayUtil
import com.lanrovio.oneapp.util.EventTracker
import com.lanrovio.oneapp.util.FormUtil
import com.lanrovio.oneapp.util.StringUtil
import com.lanrovio.oneapp.util.ToolbarUtil
import com.lanrovio.oneapp.util.kotlin.MoEvent
import com.lanrovio.oneapp.util.kotlin.TrackerUtil
import com.lanrovio.oneapp.util.kotlin.ViewUtil
import com.lanrovio.oneapp.util.kotlin.translate
import com.lanrovio.oneapp.widget.CustomConfirmationDialog
import com.lanrovio.oneapp.widget.PaymentInfoPanel

class PaymentDetailsActivity : BasePaymentActivity(), TextWatcher {
    /**
     * Assigned in onCreate before setupView runs, so no view code may touch it earlier.
     */
    private lateinit var binding: ActivityNewPaymentDetailsBinding

    /**
     * Created as a field initializer, so it exists before the activity starts. Only a non-null
     * result with RESULT_OK reaches onMOLPayResult, and any other result code shows nothing.
     */
    private val molPayActivityLauncher = getActivityResultLauncher { result ->
        if (result != null && result.resultCode == RESULT_OK) {
            onMOLPayResult(result)
        }
    }

    companion object {
        /**
         * The context is only safe-cast, so a context that is not a BaseActivity starts nothing
         * and raises no error.
         */
        fun launch(context: Context?, launcher: ActivityResultLauncher<Intent>) {
            val intent = Intent(context, PaymentDetailsActivity::class.java)
            (context as? BaseActivity<*>)?.startNewActivityForResult(intent, launcher, true)
        }
    }

    // Callback
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflation must come before setupView and getBillingInfo, because both read views through
        // binding.
        binding = ActivityNewPaymentDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // event tracker
        EventTracker.enterOnlinePaymentPage(this)

        // setup views
        setupView()

        // get billing info
        getBillingInfo()
    }

    override fun onResume() {
        super.onResume()
        TrackerUtil.screenTracking(this, getString(R.string.fa_screen_payment_details))
    }

    override fun listenToEvent() {
        super.listenToEvent()
    }

    /**
     * Only the proceed event is handled here. Every event also goes to super first, so the base
     * class still sees it.
     */
    override fun onEvent(event: Any) {
        super.onEvent(event)

        when (event) {
            is NewPaymentDetailsActivityCanProceedToMOLPayEvent -> {
                proceedToMOLPay(
                    event.orderId,
                    event.payAmount,
                    event.name,
                    event.email,
                    event.callerId
                )
            }
        }
    }

    // Private Method
    private fun setupView() {
        // setup views
        ViewUtil.setupUI(binding.panelParent, this)

        // setup toolbar
        ToolbarUtil.setupToolbar(
            binding.toolbar.root,
            Label.payment_online_payment.translate(),
            R.mipmap.icon_back,
            object : SingleClickListener() {
                override fun onSingleClick(v: View?) {
                    onBackPressed()
                }
            },
            0,
            null,
            null
        )

        // setup editText pay amount
        binding.editTextPayAmount.filters = arrayOf<InputFilter>(DecimalDigitsInputFilter(2))
        // The digits filter is given 2, and the activity itself watches the field so that
        // afterTextChanged can re-check the form on every edit.
        binding.editTextPayAmount.addTextChangedListener(this)

        // setup button confirm
        with(binding.buttonConfirm) {
            text = Label.button_confirm.translate()
        }

        // setup text view
        binding.textViewPaymentAmountToPay.text = Label.payment_amount_to_pay.translate()
    }

    override fun afterTextChanged(s: Editable?) {
        checkToProceed()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    /**
     * Runs on each text change and replaces both listeners every time. When the field is empty,
     * the button is disabled and the Done action is detached, so no payment can start from an
     * empty amount.
     */
    private fun checkToProceed() {
        if (FormUtil.checkAllFieldsFilled(listOf(binding.editTextPayAmount))) {
            FormUtil.enableButton(binding.buttonConfirm,
                object : SingleClickListener() {
                    override fun onSingleClick(v: View?) {
                        EventTracker.clickConfirmOnlinePayment(this@PaymentDetailsActivity)
                        makePayment()
                    }
                })

            binding.editTextPayAmount.setOnEditorActionListener { _, actionId, event ->
                if (event?.keyCode == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
                    makePayment()
                }
                // Returning false leaves the action unconsumed, so the keyboard's default handling
                // still runs after makePayment.
                false
            }
        } else {
            FormUtil.disableButton(binding.buttonConfirm)
            binding.editTextPayAmount.setOnEditorActionListener(null)
        }
    }

    /**
     * The amount is sent as trimmed text, with no parsing here. The callback maps the two range
     * exception types to fixed dialogs, and anything else goes to the shared handleException with
     * the payment title.
     */
    private fun makePayment() {
        val payAmount = binding.editTextPayAmount.text.toString().trim()
        viewModel.makePayment(payAmount) {
            if (it is MinimumPaymentMustOver5Exception) {
                CustomConfirmationDialog(
                    this,
                    Label.payment_title.translate(),
                    Label.payment_amount_min.translate(),
                    Label.button_okay.translate(),
                    null,
                    null,
                    null
                ).show()
            } else if (it is MaximumPaymentMustBelow3000Exception) {
                CustomConfirmationDialog(
                    this,
                    Label.payment_title.translate(),
                    Label.payment_amount_max.translate(),
                    Label.button_okay.translate(),
                    null,
                    null,
                    null
                ).show()
            } else {
                handleException(it, Label.payment_title.translate())
            }
        }
    }

    private fun proceedToMOLPay(
        orderId: String,
        payAmount: String,
        name: String?,
        email: String?,
        callerId: String?
    ) {
        // Built as a HashMap so that the cast on the putExtra line succeeds and the map travels as
        // a Serializable extra under the key "paymentDetails".
        val paymentDetails: MutableMap<String, Any> = HashMap()
        paymentDetails["mp_username"] = "YOUR_MOLPAY_USERNAME"
        paymentDetails["mp_password"] = "YOUR_MOLPAY_PASSWORD"
        paymentDetails["mp_merchant_ID"] = "YOUR_MOLPAY_MERCHANT_ID"
        paymentDetails["mp_app_name"] = "YOUR_MOLPAY_APP_NAME"
        paymentDetails["mp_verification_key"] = "YOUR_MOLPAY_VERIFICATION_KEY"
        paymentDetails["mp_amount"] = payAmount
        paymentDetails["mp_order_ID"] = orderId
        paymentDetails["mp_currency"] = "MYR"
        paymentDetails["mp_country"] = "MY"
        paymentDetails["mp_channel"] = ""
        paymentDetails["mp_bill_description"] = "Bill Payment via 1App"
        // Null name, email or caller id are sent as empty strings, so no map value is null.
        paymentDetails["mp_bill_name"] = name ?: ""
        paymentDetails["mp_bill_email"] = email ?: ""
        paymentDetails["mp_bill_mobile"] = callerId ?: ""
        // These flags are fixed here so the SDK screen does not let the user change the bill name,
        // mobile or description.
        paymentDetails["mp_channel_editing"] = false
        paymentDetails["mp_editing_enabled"] = false
        paymentDetails["mp_bill_name_edit_disabled"] = true
        paymentDetails["mp_bill_mobile_edit_disabled"] = true
        paymentDetails["mp_bill_description_edit_disabled"] = true

        // Redirect to MOLPay payment screen
        val intent = Intent(this, MOLPayActivity::class.java)
        intent.putExtra("paymentDetails", paymentDetails as HashMap<String, Any>)
        // Goes through molPayActivityLauncher so that the SDK's result lands in onMOLPayResult.
        startNewActivityForResult(intent, molPayActivityLauncher, true)
    }

    /**
     * Parses the "transactionResult" JSON extra and turns it into dialog rows. The status row is
     * always inserted at index 0, so it sits above the id, reference and amount rows. For example,
     * statusCode "22" gives [pending status, transaction id, reference no, "RM " + amount], shows
     * the note as the message, and leaves paymentSucceeded false.
     */
    private fun onMOLPayResult(result: ActivityResult) {
        val items: MutableList<Item> = ArrayList()

        var message = ""
        var paymentSucceeded = false

        // get result
        val gson = Gson()
        val transactionResult = gson.fromJson(
            result.data?.getStringExtra("transactionResult"),
            MolPayTransactionResult::class.java
        )

        // A null or empty status code counts as a cancellation: the dialog gets only the status
        // row and an empty message.
        if (!StringUtil.isNullOrEmpty(transactionResult.statusCode)) {
            // transaction id, reference no and amount
            items.add(Item(Label.payment_result_transaction_id.translate(), transactionResult.transactionId))
            items.add(Item(Label.payment_result_reference_no.translate(), transactionResult.orderId))
            items.add(
                Item(
                    Label.payment_result_amount.translate(),
                    "RM " + transactionResult.amount
                )
            )
            // The note appears only when a status code came back.
            message = "" + Label.payment_result_note.translate()

            // Compared ignoring case. Only "00" counts as success, "11" as failure and "22" as
            // pending, and any other non-empty code is reported as cancelled.
            if ("00".equals(transactionResult.statusCode, true)) {
                items.add(
                    0, Item(
                        Label.payment_result.translate(),
                        Label.payment_transaction_status_success.translate()
                    )
                )
                // This flag alone decides whether the dialog's button closes the screen with a
                // result.
                paymentSucceeded = true
                MoEvent(EventName.successful_made_payment).track(this)
            } else if ("11".equals(transactionResult.statusCode, true)) {
                items.add(
                    0, Item(
                        Label.payment_result.translate(),
                        Label.payment_transaction_status_failure.translate()
                    )
                )
                MoEvent(EventName.unsuccessful_made_payment).withAttribute(PropertyName.reason, "Failure").track(this)
            } else if ("22".equals(transactionResult.statusCode, true)) {
                items.add(
                    0, Item(
                        Label.payment_result.translate(),
                        Label.payment_transaction_status_pending.translate()
                    )
                )
                MoEvent(EventName.unsuccessful_made_payment).withAttribute(PropertyName.reason, "Pending").track(this)
            } else {
                items.add(
                    0, Item(
                        Label.payment_result.translate(),
                        Label.payment_transaction_status_cancelled.translate()
                    )
                )
                MoEvent(EventName.unsuccessful_made_payment).withAttribute(PropertyName.reason, "Cancel").track(this)
            }
        } else {
            items.add(
                0, Item(
                    Label.payment_result.translate(),
                    Label.payment_transaction_status_cancelled.translate()
                )
            )
            MoEvent(EventName.unsuccessful_made_payment).withAttribute(PropertyName.reason, "Cancel").track(this)
        }

        // Show message
        CustomConfirmationDialog(
            this,
            Label.payment_title.translate(),
            null,
            items,
            message,
            Label.button_okay.translate(),
            if (paymentSucceeded) CustomConfirmationDialog.OnButtonClickListener {
                // On success the caller receives RESULT_OK before the screen closes. For the other
                // outcomes the button has no listener, so the user stays here and can try again.
                setResult(RESULT_OK, Intent())
                onBackPressed()
            } else null,
            null,
            null
        ).show()
    }

    // Abstract Implementation Method
    override fun onIdleState() {
        // The three state callbacks switch which of the scroll view, loading panel and empty/error
        // panel is visible.
        DisplayUtil.showContentPanel(
            binding.scrollViewPayment,
            binding.panelLoading.root,
            binding.panelEmptyError.root
        )
    }

    override fun onBusyState() {
        DisplayUtil.showDataLoadingPanel(
            binding.scrollViewPayment,
            binding.panelLoading.root,
            binding.panelEmptyError.root
        )
    }

    override fun onEmptyState(message: String) {
        DisplayUtil.showEmptyErrorPanel(
            this,
            binding.scrollViewPayment, binding.panelLoading.root, binding.panelEmptyError.root,
            R.mipmap.icon_error,
            message
        )
    }

    /**
     * Shows the same panel and icon as the empty state, with only the message differing.
     */
    override fun onErrorState(message: String) {
        DisplayUtil.showEmptyErrorPanel(
            this,
            binding.scrollViewPayment, binding.panelLoading.root, binding.panelEmptyError.root,
            R.mipmap.icon_error,
            message
        )
    }

    /**
     * Looked up on every access, but ViewModelProvider scoped to this activity returns the same
     * instance each time, so state survives between calls and configuration changes.
     */
    override val viewModel: NewPaymentDetailsActivityViewModel get() {
        return ViewModelProvider(this)[NewPaymentDetailsActivityViewModel::class.java]
    }

    /**
     * Gives the base class the panel where it renders bill details.
     */
    override fun getPaymentPanel(): PaymentInfoPanel {
        return binding.panelPaymentInfo
    }

    /**
     * After the base display, the amount due pre-fills the field. setText fires afterTextChanged,
     * so a non-empty value such as "45.50" enables confirm at once. Zero or unparsable amounts
     * become "", which leaves the button disabled.
     */
    override fun showBilling(bill: Bill) {
        super.showBilling(bill)

        binding.editTextPayAmount.setText(bill.amountDue.toBillingAmount())
    }
}
