/*
 * Shows an application form for the product described by a Button, which arrives as JSON in the
 * "button" intent extra and supplies the thumbnail, description name, product id and post-submit
 * routing. Every edit to the four required fields or the TAC panel runs formValidation, which
 * turns the submit button and the TAC panel's enter/done action on or off together. Requesting a
 * TAC sends the current contact number through the view model and starts the panel's timer.
 * Submitting sends all fields to the view model and, on success, tracks an event and then routes
 * to a notice screen or an external link.
 */
package com.lanrovio.oneapp.activity_redcare

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.lanrovio.oneapp.EventName
import com.lanrovio.oneapp.Label
import com.lanrovio.oneapp.PropertyName
import com.lanrovio.oneapp.R
import com.lanrovio.oneapp.activity.kotlin.BaseActivity
import com.lanrovio.oneapp.databinding.ActivityRedcareApplicationFormBinding
import com.lanrovio.oneapp.listener.SingleClickListener
import com.lanrovio.oneapp.model.kotlin.Button
import com.lanrovio.oneapp.util.FormUtil
import com.lanrovio.oneapp.util.StringUtil
import com.lanrovio.oneapp.util.ToolbarUtil
import com.lanrovio.oneapp.util.kotlin.ImageUtil
import com.lanrovio.oneapp.util.kotlin.LauncherUtil
import com.lanrovio.oneapp.util.kotlin.MoEvent
import com.lanrovio.oneapp.util.kotlin.ViewUtil
import com.lanrovio.oneapp.util.kotlin.translate
import com.lanrovio.oneapp.widget.RequestTACPanel

/**
 * The activity is its own TextWatcher, so one afterTextChanged handles all four required fields.
 */
class RedcareApplicationFormActivity : BaseActivity<RedcareApplicationFormViewModel>(), TextWatcher {
    lateinit var binding: ActivityRedcareApplicationFormBinding
    /**
     * May be null, so every read below uses safe calls and can pass null values on to the view
     * model, the image loader and the analytics event.
     */
    private var button: Button? = null
    /**
     * Holds only the four required fields. The referral ID is left out, so it never blocks
     * submission.
     */
    private val editTextList = mutableListOf<View>()

    /**
     * ViewModelProvider returns the same activity-scoped instance on each call, so repeated
     * viewModel calls share state.
     */
    override val viewModel: RedcareApplicationFormViewModel get() = ViewModelProvider(this)[RedcareApplicationFormViewModel::class.java]
    /**
     * The state and event callbacks do nothing. Request failures surface only through
     * handleException in the view model callbacks.
     */
    override fun onIdleState() {}
    override fun onBusyState() {}
    override fun onEmptyState(message: String) {}
    override fun onErrorState(message: String) {}
    override fun listenToEvent() {}
    override fun onEvent(event: Any) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRedcareApplicationFormBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Reads the same "button" key that launch writes.
        button = Gson().fromJson(intent.getStringExtra("button"), Button::class.java)
        initView()
    }

    private fun initView() {
        ViewUtil.setupUI(binding.mParentPanel, this)
        ToolbarUtil.setupToolbar(binding.toolbar.root,
            translate(Label.services_application_form_title, null),
            R.mipmap.icon_back,
            object : SingleClickListener() {
                override fun onSingleClick(view: View) {
                    onBackPressed()
                }
            },
            0, null, null
        )

        binding.buttonSubmit.text = translate(Label.button_submit, null)
        // Starts disabled because afterTextChanged fires only on edits, so validation has not run
        // yet.
        FormUtil.disableButton(binding.buttonSubmit)
        binding.mNameET.addTextChangedListener(this)
        binding.mNricET.addTextChangedListener(this)
        binding.mNumberET.addTextChangedListener(this)
        binding.mEmailET.addTextChangedListener(this)

        binding.mNameET.hint = translate(Label.application_field_name, null)
        binding.mNricET.hint = translate(Label.application_field_nric_passport, null)
        binding.mNumberET.hint = translate(Label.application_field_contact_no, null)
        binding.mEmailET.hint = translate(Label.application_field_email, null)
        binding.textViewReferralLabel.text = translate(Label.application_field_referral_label, null)
        editTextList.add(binding.mNameET)
        editTextList.add(binding.mNricET)
        editTextList.add(binding.mNumberET)
        editTextList.add(binding.mEmailET)
        binding.editTextReferralId.hint = translate(Label.application_field_referral_id, null)

        ImageUtil.loadImageCenterCrop(button?.insuranceThumbnail, binding.mIconIV)
        // The product name is the format argument of the description label. It is null when no
        // Button was passed.
        binding.mDescTV.text = translate(Label.services_application_desc, arrayListOf(button?.insuranceName))

        binding.textViewReferralLabel.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(view: View) {
                // Toggles the optional referral field. The chevron points up while the field is
                // shown and down while it is hidden.
                if (binding.editTextReferralId.visibility == View.GONE) {
                    binding.editTextReferralId.visibility = View.VISIBLE
                    binding.mIndicatorIV.setImageResource(R.mipmap.icon_chev_up)
                } else {
                    binding.editTextReferralId.visibility = View.GONE
                    binding.mIndicatorIV.setImageResource(R.mipmap.icon_chev_down_black)
                }
            }
        })


        binding.mTacPanel.listener = (object : RequestTACPanel.RequestTACPanelListener{
            override fun onRequestTAC() {
                // Uses whatever is in the contact number field at tap time. Nothing here checks
                // that it is filled first.
                viewModel.generateTacCodeByPhone(binding.mNumberET.text.toString(),
                    onSuccess = {
                        binding.mTacPanel.setPrefix(it ?: "")
                        binding.mTacPanel.startTimer()
                    },
                    onError = {
                        handleException(it, translate(Label.services_red_care_title, null))
                    })
            }

            // The TAC input is not in editTextList, so the panel reports its edits here to re-run
            // validation.
            override fun onEditing() {
                formValidation()
            }
        })
    }

    private fun formValidation() {
        // Both conditions must hold: all four fields filled and a TAC entered. Clearing any one of
        // them disables submission again.
        if (FormUtil.checkAllFieldsFilled(editTextList) && binding.mTacPanel.hasFilledTAC()) {
            // A new click listener is installed on every passing edit, replacing the previous one.
            FormUtil.enableButton(binding.buttonSubmit, object : SingleClickListener() {
                override fun onSingleClick(view: View) {
                    submitForm()
                }
            })

            // Lets Enter or the IME done action on the TAC input submit the form. Returning false
            // leaves the event unconsumed.
            binding.mTacPanel.setEditorActionListener { v, actionId, event ->
                if ((event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE)
                    submitForm()
                false
            }
        } else {
            FormUtil.disableButton(binding.buttonSubmit)
            // Removing the listener stops Enter from submitting an incomplete form.
            binding.mTacPanel.setEditorActionListener(null)
        }
    }

    private fun submitForm() {
        ViewUtil.hideKeyboard(this@RedcareApplicationFormActivity)
        // Argument order is referral ID, name, NRIC/passport, contact number, email, product id,
        // then the TAC.
        viewModel.submitForm(binding.editTextReferralId.text.toString(), binding.mNameET.text.toString(),
            binding.mNricET.text.toString(), binding.mNumberET.text.toString(), binding.mEmailET.text.toString(),
            button?.insuranceId, binding.mTacPanel.getFilledTAC(),
            onSuccess = {
                MoEvent(EventName.submit_redcare_form_data)
                    .withAttribute(PropertyName.product_name, button?.insuranceName)
                    .withAttribute(PropertyName.product_id, button?.insuranceId)
                    .track(this@RedcareApplicationFormActivity)

                if (button?.buttonNotice != null) {
                    // A notice takes priority over urlToProceed. The link is not opened on this
                    // path.
                    ImportanceNoticeActivity.launch(this@RedcareApplicationFormActivity, button, true)
                } else {
                    // With no notice and a null or empty urlToProceed, the user stays on the form
                    // after a successful submit.
                    if (!StringUtil.isNullOrEmpty(button?.urlToProceed)) {
                        finish()
                        LauncherUtil.openLinkInExternalBrowser(this@RedcareApplicationFormActivity, button?.urlToProceed)
                    }
                }
            },
            onError = {
                handleException(it, translate(Label.services_red_care_title, null))
            })
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    /**
     * Runs after every change to any of the four watched fields.
     */
    override fun afterTextChanged(s: Editable?) {
        formValidation()
    }

    companion object {
        /**
         * Serialises the Button to JSON under the key onCreate reads. The activity starts only if
         * context is a BaseActivity; otherwise the call does nothing.
         */
        fun launch(context: Context, button: Button?) {
            val json = Gson().toJson(button)
            val intent = Intent(context, RedcareApplicationFormActivity::class.java)
            intent.putExtra("button", json)
            (context as? BaseActivity<*>)?.startNewActivity(intent, false, true, false)
        }
    }
}
