/*
 * Collects a mobile number and submits it as a sign-up request. Each edit of the number field runs
 * afterTextChanged, which shows or hides the field's label and calls checkToProceedSignUp. That
 * method wires the button and the keyboard Enter/Done action to proceedSignUp only while the field
 * is filled, and unwires them otherwise. proceedSignUp checks connectivity, logs an analytics
 * event and posts the request with OkHttp. Back on the UI thread it dismisses the progress dialog
 * and shows either a confirmation dialog or an error through handleFailedApiCall.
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

public class SignUpActivity extends DelegateActivity implements TextWatcher {

    private Button signUpButton;
    private EditText mobileNumberEditText;
    private TextView mobileNumberLabelTextView;

    /**
     * Holds only the mobile number field and is what FormUtil checks for completeness, so a new
     * required input must be added here to gate the button too.
     */
    private List<View> editTextList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        EventTracker.INSTANCE.enterFirstTimeLoginPage(this);

        ToolbarUtil.setupToolbar(findViewById(R.id.toolbar), ExtensionsKt.translate(Label.sign_up_title,null), R.mipmap.icon_back, new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                onBackPressed();
            }
        }, 0, null, null);

        initializeComponents();
    }

    @Override
    protected void onResume() {
        super.onResume();
        screenTracking(this, getString(R.string.fa_screen_sign_up));
    }

    private void initializeComponents() {
        ViewUtil.INSTANCE.setupUI(findViewById(R.id.panel_parent), this);

        ((TextView) findViewById(R.id.textView_sign_up_desc)).setText(ExtensionsKt.translate(Label.sign_up_desc,null));

        mobileNumberLabelTextView = findViewById(R.id.textView_label_mobile_number);
        mobileNumberLabelTextView.setText(ExtensionsKt.translate(Label.sign_up_mobile_no,null));

        mobileNumberEditText = findViewById(R.id.editText_mobile_number);
        // Registers this activity as the watcher, so afterTextChanged drives both label visibility
        // and button state on every keystroke.
        mobileNumberEditText.addTextChangedListener(this);
        mobileNumberEditText.setHint(ExtensionsKt.translate(Label.sign_up_mobile_no,null));

        editTextList = new ArrayList<>();
        editTextList.add(mobileNumberEditText);

        signUpButton = findViewById(R.id.button_sign_up);
        signUpButton.setText(ExtensionsKt.translate(Label.button_sign_up,null));
    }

    /**
     * Runs after every text change, so the number captured in the click and editor listeners below
     * is replaced each time and always matches the current field content.
     */
    private void checkToProceedSignUp() {
        if (FormUtil.checkAllFieldsFilled(editTextList)) {
            // Trimmed so surrounding spaces are never sent; the same trimmed value is used by both
            // the button and the keyboard path.
            final String callerId = mobileNumberEditText.getText().toString().trim();

            FormUtil.enableButton(signUpButton, new SingleClickListener() {
                @Override
                protected void onSingleClick(View v) {
                    EventTracker.INSTANCE.clickRequestFTLpassword(SignUpActivity.this);
                    proceedSignUp(callerId);
                }
            });

            mobileNumberEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // The && binds tighter than ||, so this fires on a hardware Enter key event or
                    // on the IME Done action even when event is null.
                    if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
                        proceedSignUp(callerId);
                    }
                    // Returning false leaves the action unconsumed, so the framework's default
                    // handling of the key still runs after the request starts.
                    return false;
                }
            });

        } else {
            // With the field empty, the button is disabled and the listener removed below so Enter
            // or Done cannot submit a blank number.
            FormUtil.disableButton(signUpButton);

            mobileNumberEditText.setOnEditorActionListener(null);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        //If there is data entered, mobile number label will be shown , else hidden
        mobileNumberLabelTextView.setVisibility(editable.length() > 0 ? View.VISIBLE : View.INVISIBLE);

        checkToProceedSignUp();
    }

    private void proceedSignUp(String callerId) {
        // The keyboard is hidden first so the progress dialog or error is not covered by it.
        ViewUtil.INSTANCE.hideKeyboard(this);

        // When offline no progress dialog is shown, so the else branch at the end has nothing to
        // dismiss.
        if (NetworkUtil.getInstance().isOnline(this)) {
            showProgressDialog(this);

            Bundle bundle = new Bundle();
            bundle.putString("action", getString(R.string.fa_action_sign_up));
            bundle.putString("id", callerId);
            eventTracking(getString(R.string.fa_event_confirm_action), bundle);

            // OkHttp calls onFailure and onResponse on a background thread, which is why every UI
            // change below is posted with runOnUiThread.
            APIsUtil.getInstance().newCall(APIsUtil.postUserSignUp(this, callerId)).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissProgressDialog();
                            handleFailedApiCall(SignUpActivity.this, ExtensionsKt.translate(Label.sign_up_title,null), null);
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) {
                    if (response.isSuccessful()) {
                        try {
                            // The response body is parsed here on the background thread; any
                            // exception from parsing is caught below and reported as a generic
                            // failure with no message.
                            final ApiResponse apiResponse = ApiResponseUtil.getApiResponseObject(response);

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    dismissProgressDialog();

                                    // Only a status of 1 counts as success; any other value shows
                                    // the server's message as the error.
                                    if (apiResponse.getStatus() == 1) {
                                        //Success
                                        new CustomConfirmationDialog(SignUpActivity.this, ExtensionsKt.translate(Label.sign_up_title,null),
                                                ExtensionsKt.translate(Label.sign_up_success,Collections.singletonList(callerId)),
                                                ExtensionsKt.translate(Label.button_login,null),
                                                new CustomConfirmationDialog.OnButtonClickListener() {
                                                    @Override
                                                    public void onButtonClicked() {
                                                        // Tapping the login button closes sign-up, taking
                                                        // the user back to the previous screen.
                                                        finish();
                                                    }
                                                }, null, null).show();

                                    } else {
                                        handleFailedApiCall(SignUpActivity.this, ExtensionsKt.translate(Label.sign_up_title,null), apiResponse.getMessage());
                                    }

                                }
                            });

                        } catch (Exception e) {
                            e.printStackTrace();

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    dismissProgressDialog();
                                    handleFailedApiCall(SignUpActivity.this, ExtensionsKt.translate(Label.sign_up_title,null), null);
                                }
                            });
                        }
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissProgressDialog();
                                // For a non-2xx HTTP status the raw response is passed on, so the
                                // error shown comes from that response rather than a parsed
                                // ApiResponse.
                                handleFailedApiCallResponse(SignUpActivity.this, ExtensionsKt.translate(Label.sign_up_title,null), response);
                            }
                        });
                    }
                }
            });

        } else {
            // Reports the missing connection through the same error path as a failed call, with
            // the no-internet text as the message.
            handleFailedApiCall(this, ExtensionsKt.translate(Label.sign_up_title,null), ExtensionsKt.translate(Label.no_internet_connection,null));
        }
    }

}
