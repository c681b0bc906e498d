/*
 * Collects an IC value and the last five SIM digits, keeps the submit button enabled only while
 * both have the exact lengths required, and sends them to the line activation service. Each edit
 * to either field reruns checkToProceedSubmit, which enables or disables the button. A click calls
 * activateUserLine, which shows a progress dialog and waits for one of four callbacks. Each
 * callback dismisses the dialog, then closes the screen on success or shows an error or
 * customer-care dialog.
 */
package com.lanrovio.oneapp.activity_sim_activation;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lanrovio.oneapp.EventName;
import com.lanrovio.oneapp.Label;
import com.lanrovio.oneapp.OneApp;
import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.activity.kotlin.DelegateActivity;
import com.lanrovio.oneapp.listener.OnResponseListener;
import com.lanrovio.oneapp.listener.SingleClickListener;
import com.lanrovio.oneapp.model.LineActivation;
import com.lanrovio.oneapp.service.GeneralService;
import com.lanrovio.oneapp.util.EventTracker;
import com.lanrovio.oneapp.util.FormUtil;
import com.lanrovio.oneapp.util.ToolbarUtil;
import com.lanrovio.oneapp.util.kotlin.ExtensionsKt;
import com.lanrovio.oneapp.util.kotlin.MoEvent;
import com.lanrovio.oneapp.widget.CustomConfirmationDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

public class SimActivationActivity extends DelegateActivity implements TextWatcher {

    private EditText mIcEditText;
    private EditText mDigitsEditText;

    /**
     * Read from the application singleton when the field is initialised, so OneApp's instance and
     * its services must already exist when the activity is constructed.
     */
    private GeneralService generalService = OneApp.getInstance().allService.generalService;
    private Button submitButton;
    /**
     * Holds both inputs for the all-fields check; it is filled in initializeComponents, so
     * checkToProceedSubmit must not run before that.
     */
    private List<View> editTextList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sim_activation);
        EventTracker.INSTANCE.enterSimActivationPage(this);

        ToolbarUtil.setupToolbar(findViewById(R.id.toolbar), ExtensionsKt.translate(Label.line_activation_title, null), R.mipmap.icon_back, new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                onBackPressed();
            }
        }, 0, null, null);

        initializeComponents();
    }

    private void initializeComponents() {

        submitButton = findViewById(R.id.button_submit);
        mIcEditText = findViewById(R.id.editText_ic);
        mDigitsEditText = findViewById(R.id.editText_sim_last5_digits);

        // The activity watches both fields itself, so an edit in either one reaches onTextChanged
        // and rechecks the submit button.
        mIcEditText.addTextChangedListener(this);
        mDigitsEditText.addTextChangedListener(this);

        editTextList = new ArrayList<>();
        editTextList.add(mIcEditText);
        editTextList.add(mDigitsEditText);

        TextView label =findViewById(R.id.textView_referral_label);
        TextView digitDesc = findViewById(R.id.textView_digit_desc);
        submitButton.setText(ExtensionsKt.translate(Label.button_submit, null));
        label.setText(ExtensionsKt.translate(Label.line_activation_desc, null));
        digitDesc.setText(ExtensionsKt.translate(Label.line_activation_sim_desc, null));
        mIcEditText.setHint(ExtensionsKt.translate(Label.line_activation_ic_placeholder, null));
        mDigitsEditText.setHint(ExtensionsKt.translate(Label.line_activation_sim_placeholder, null));

        // Runs the check once before any typing, so the button matches the fields' starting
        // contents.
        checkToProceedSubmit();
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Rechecks on every change. For example, typing the fifth digit while the IC field already
        // has 12 characters enables the button.
        checkToProceedSubmit();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    private void checkToProceedSubmit() {

        // The lengths must match exactly: an IC of 11 or 13 characters, or 4 SIM digits, keeps the
        // button disabled. These are character counts, not digit checks.
        if(FormUtil.checkAllFieldsFilled(editTextList) && mIcEditText.getText().length() == 12 && mDigitsEditText.getText().length() ==5){
            FormUtil.enableButton(submitButton, new SingleClickListener() {
                @Override
                protected void onSingleClick(View v) {

                    EventTracker.INSTANCE.clickSubmitSimActivation(SimActivationActivity.this);
                    // The text is read when the button is clicked, so the request sends the
                    // current field contents.
                    activateUserLine(mIcEditText.getText().toString(), mDigitsEditText.getText().toString());
                }
            });
        }else{
            FormUtil.disableButton(submitButton);
        }

    }

    private void activateUserLine(String ic, String sim){
        // Every one of the four callbacks below dismisses this dialog, so no result path leaves it
        // on screen.
        showProgressDialog(this);
        generalService.activateLine(this,ic,sim, new OnResponseListener<LineActivation>() {
            @Override
            public void onFailure(Exception e) {
                dismissProgressDialog();
                // A request that fails with an exception gets the generic failure handling, titled
                // with the activation label.
                handleFailedApiCall(SimActivationActivity.this, ExtensionsKt.translate(Label.line_activation_title, null),null);
            }

            @Override
            public void onResponse200(LineActivation object) {
                // The success event is tracked before any UI change, so it is logged whether or
                // not the user confirms the dialog.
                new MoEvent(EventName.successful_activate_sim).track(SimActivationActivity.this);
                dismissProgressDialog();
                new CustomConfirmationDialog(SimActivationActivity.this, object.getTitle(), object.getMessage(), ExtensionsKt.translate(Label.button_okay, null), new CustomConfirmationDialog.OnButtonClickListener() {
                    @Override
                    public void onButtonClicked() {
                        // Confirming the success dialog leaves the screen through the normal back
                        // behaviour.
                        onBackPressed();
                    }
                }, null, null).show();
            }

            @Override
            public void onResponseNot200(Response response) {
                dismissProgressDialog();
                handleFailedApiCallResponse(SimActivationActivity.this, ExtensionsKt.translate(Label.line_activation_title, null), response);

            }

            @Override
            public void onResponse200WithError(LineActivation object) {
                dismissProgressDialog();
                // A 200 response that carries an error opens a customer-care dialog with the
                // server's note and call-to-action. The activity stays open so the user can
                // correct the input.
                new CustomConfirmationDialog(SimActivationActivity.this).withCustomerCare(object.getTitle(), object.getMessage(), object.getNote(), object.getCtaLink(), object.getCta()).show();
            }
        });

    }

}
