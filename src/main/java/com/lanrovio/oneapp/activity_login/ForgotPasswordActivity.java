/*
 * Android screen where a user asks for a password reset by entering a mobile number. onCreate
 * loads the layout, logs page entry, wires the toolbar back action and then calls
 * initializeComponents, which sets translated texts and registers the activity as the text watcher
 * of the number field. Every edit runs afterTextChanged, which shows or hides the field label and
 * calls checkToProceedReset to enable or disable both the reset button and the keyboard submit
 * action. Either trigger calls proceedReset, which sends the request with OkHttp off the main
 * thread and returns each outcome to the UI thread to close the progress dialog and show a result.
 */
package com.lanrovio.oneapp.activity_login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lanrovio.oneapp.Label;
import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.activity.kotlin.DelegateActivity;
import com.lanrovio.oneapp.listener.SingleClickListener;
import com.lanrovio.oneapp.model.ApiResponse;
import com.lanrovio.oneapp.util.APIsUtil;
import com.lanrovio.oneapp.util.ApiResponseUtil;
import com.lanrovio.oneapp.util.EventTracker;
import com.lanrovio.oneapp.util.FormUtil;
import com.lanrovio.oneapp.util.NetworkUtil;
import com.lanrovio.oneapp.util.ToolbarUtil;
import com.lanrovio.oneapp.util.kotlin.ExtensionsKt;
import com.lanrovio.oneapp.util.kotlin.ViewUtil;
import com.lanrovio.oneapp.widget.CustomConfirmationDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Implements TextWatcher itself so the number field can report edits straight to this activity;
 * only afterTextChanged does any work.
 */
public class ForgotPasswordActivity
        extends DelegateActivity
        implements TextWatcher {

    private EditText mobileNumberEditText;

    private Button resetButton;

    /**
     * Shown only while the number field holds text; see afterTextChanged.
     */
    private TextView mobileNumberLabelTextView;
    /**
     * Passed to FormUtil.checkAllFieldsFilled to decide whether the form may be submitted; it
     * holds only the mobile number field.
     */
    private List<View> editTextList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        EventTracker.INSTANCE.enterForgotPasswordPage(this);


        View toolbar = findViewById(R.id.toolbar);
        ToolbarUtil.setupToolbar(
                toolbar,
                ExtensionsKt.translate(Label.forgot_password_title, null),
                R.mipmap.icon_back,
                new SingleClickListener() {
                    @Override
                    protected void onSingleClick(View v) {
                        // go back to previous activity
                        onBackPressed();
                    }
                },
                0,
                null,
                null);

        // Must run after setContentView, because initializeComponents looks up views in the
        // inflated layout and would get null otherwise.
        initializeComponents();
    }

    /**
     * The screen view is logged here rather than in onCreate, so it is recorded each time the
     * screen returns to the foreground, not only when it is first created.
     */
    @Override
    protected void onResume() {
        super.onResume();

        //analytics
        screenTracking(this, getString(R.string.fa_screen_forgot_password));

    }

    private void initializeComponents() {

        // Set up touch listener for non-text box views to hide keyboard.
        ViewUtil.INSTANCE.setupUI(findViewById(R.id.panel_parent), this);

        mobileNumberLabelTextView = findViewById(R.id.textView_label_mobile_number);
        mobileNumberLabelTextView.setText(ExtensionsKt.translate(Label.forgot_password_mobile_no, null));

        mobileNumberEditText = findViewById(R.id.editText_mobile_number);
        // Adding the watcher before setHint is harmless, since a hint change does not alter the
        // text and so does not fire afterTextChanged.
        mobileNumberEditText.addTextChangedListener(this);
        mobileNumberEditText.setHint(ExtensionsKt.translate(Label.forgot_password_mobile_no, null));
        mobileNumberLabelTextView.setText(ExtensionsKt.translate(Label.forgot_password_mobile_no, null));
        mobileNumberEditText.setHint(ExtensionsKt.translate(Label.forgot_password_mobile_no, null));

        editTextList = new ArrayList<>();
        editTextList.add(mobileNumberEditText);

        resetButton = findViewById(R.id.button_reset);
        resetButton.setText(ExtensionsKt.translate(Label.forgot_password_reset, null));

        TextView headerTextView = (TextView) findViewById(R.id.textView_label_forgot_password_desc);
        headerTextView.setText(ExtensionsKt.translate(Label.forgot_password_desc, null));
    }

    /**
     * Runs after every edit and takes a fresh snapshot of the trimmed number each time, then
     * attaches new button and editor listeners that hold that snapshot. The new listeners replace
     * the old ones, so a submit always sends the latest text. For example, typing " 0123 " leads
     * the listeners to send "0123".
     */
    private void checkToProceedReset() {
        if (FormUtil.checkAllFieldsFilled(editTextList)) {

            // Get data for collecting data
            final String callerId = mobileNumberEditText.getText().toString().trim();

            // Enable button
            FormUtil.enableButton(resetButton, new SingleClickListener() {
                @Override
                protected void onSingleClick(View v) {
                    EventTracker.INSTANCE.clickRequestFPpassword(ForgotPasswordActivity.this);
                    ForgotPasswordActivity.this.proceedReset(callerId);
                }
            });

            // The keyboard action follows the same rule as the button: it is attached only while
            // the form is filled and removed in the else branch.
            mobileNumberEditText
                    .setOnEditorActionListener(new TextView.OnEditorActionListener() {
                        @Override
                        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                            // The event is null for soft keyboard actions, so the null check comes
                            // first; a hardware Enter key arrives with an event, while
                            // IME_ACTION_DONE arrives through actionId alone.
                            if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))
                                    || (actionId == EditorInfo.IME_ACTION_DONE)) {
                                ForgotPasswordActivity.this.proceedReset(callerId);
                            }

                            // Returning false leaves the action unconsumed, so the system's
                            // default handling for it still runs.
                            return false;
                        }
                    });
        } else {
            // Disable button
            FormUtil.disableButton(resetButton);

            // Remove listener
            mobileNumberEditText.setOnEditorActionListener(null);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // INVISIBLE rather than GONE keeps the label's space in the layout, so the field does not
        // shift when the first character is typed or the last one is deleted.
        mobileNumberLabelTextView.setVisibility((editable.length() > 0) ? View.VISIBLE : View.INVISIBLE);

        checkToProceedReset();
    }

    /**
     * Sends the reset request for the given number. When the device is offline, it shows a
     * no-connection error without opening the progress dialog, so no dialog needs to be closed on
     * that path. Every network path closes the dialog before it shows any result.
     */
    private void proceedReset(final String callerId) {

        // hide keyboard
        ViewUtil.INSTANCE.hideKeyboard(this);

        // Check if device has internet connection
        if (NetworkUtil.getInstance().isOnline(this)) {

            // Show loading progess dialog
            showProgressDialog(this);

            Bundle bundle = new Bundle();
            bundle.putString("action", getString(R.string.fa_action_forgot_password));
            bundle.putString("id", callerId);
            // The analytics event records the submitted number as its id, together with the
            // forgot-password action.
            eventTracking(getString(R.string.fa_event_confirm_action), bundle);

            // enqueue returns at once and OkHttp calls back on a background thread, so each UI
            // change below is wrapped in runOnUiThread.
            APIsUtil.getInstance().newCall(APIsUtil.postResetPassword(this, callerId)).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // Exception
                    ForgotPasswordActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Dismiss loading progress dialog
                            ForgotPasswordActivity.this.dismissProgressDialog();
                            // A transport failure such as no route or a timeout passes no message,
                            // leaving the error text to handleFailedApiCall.
                            ForgotPasswordActivity.this.handleFailedApiCall(
                                    ForgotPasswordActivity.this,
                                    ExtensionsKt.translate(Label.forgot_password_title, null),
                                    null);
                        }
                    });
                }

                @Override
                public void onResponse(Call call, final Response response) {
                    // Check if status code is successful
                    if (response.isSuccessful()) {
                        try {
                            // Get ApiResponse model object
                            final ApiResponse apiResponse = ApiResponseUtil.getApiResponseObject(response);

                            ForgotPasswordActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Dismiss loading progress dialog
                                    ForgotPasswordActivity.this.dismissProgressDialog();

                                    // Check if data is pushed through successfully
                                    if (apiResponse.getStatus() == 1) {
                                        // Successful
                                        CustomConfirmationDialog confirmationDialog = new CustomConfirmationDialog(
                                                ForgotPasswordActivity.this,
                                                ExtensionsKt.translate(Label.forgot_password_title, null),
                                                ExtensionsKt.translate(Label.forgot_password_success,
                                                        Collections.singletonList(callerId)),
                                                ExtensionsKt.translate(Label.button_login, null),
                                                new CustomConfirmationDialog.OnButtonClickListener() {
                                                    @Override
                                                    public void onButtonClicked() {
                                                        // Finish activity
                                                        ForgotPasswordActivity.this.finish();
                                                    }
                                                },
                                                null,
                                                null);
                                        confirmationDialog.show();
                                    } else {
                                        // Failed to reset password
                                        ForgotPasswordActivity.this.handleFailedApiCall(
                                                ForgotPasswordActivity.this,
                                                ExtensionsKt.translate(Label.forgot_password_title, null),
                                                apiResponse.getMessage());
                                    }
                                }
                            });
                        } catch (Exception e) {
                            // This is reached when the HTTP status is successful but the body
                            // cannot be turned into an ApiResponse.
                            e.printStackTrace();

                            ForgotPasswordActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Dismiss loading progress dialog
                                    ForgotPasswordActivity.this.dismissProgressDialog();
                                    ForgotPasswordActivity.this.handleFailedApiCall(
                                            ForgotPasswordActivity.this,
                                            ExtensionsKt.translate(Label.forgot_password_title, null),
                                            null);
                                }
                            });
                        }
                    } else {
                        // For a non-2xx status the whole Response is handed to
                        // handleFailedApiCallResponse, which works out the error from the response
                        // itself.
                        ForgotPasswordActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Dismiss loading progress dialog
                                ForgotPasswordActivity.this.dismissProgressDialog();
                                ForgotPasswordActivity.this.handleFailedApiCallResponse(
                                        ForgotPasswordActivity.this,
                                        ExtensionsKt.translate(Label.forgot_password_title, null),
                                        response);
                            }
                        });
                    }
                }
            });
        } else {
            // Device has no internet connection. Display error
            handleFailedApiCall(
                    this,
                    ExtensionsKt.translate(Label.forgot_password_title, null),
                    ExtensionsKt.translate(Label.no_internet_connection, null));
        }
    }

}
