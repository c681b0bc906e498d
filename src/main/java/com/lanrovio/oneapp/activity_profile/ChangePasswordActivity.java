/*
 * Runs a change-password screen in which three password fields and a TAC panel decide whether the
 * update button is enabled. Each edit re-checks the form, and once everything is filled, tapping
 * update or pressing done/enter in the confirm field validates the input. It then posts the
 * current and new passwords, joined and Base64-encoded, together with the entered TAC. The TAC
 * request and the change call run asynchronously through OkHttp and both carry the transactionId
 * created in onCreate. Every callback returns to the UI thread to dismiss the progress dialog
 * before updating the panel or showing a dialog.
 */
package com.lanrovio.oneapp.activity_profile;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lanrovio.oneapp.Label;
import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.activity.kotlin.DelegateActivity;
import com.lanrovio.oneapp.activity_login.MainActivity;
import com.lanrovio.oneapp.listener.SingleClickListener;
import com.lanrovio.oneapp.model.ApiResponse;
import com.lanrovio.oneapp.util.APIsUtil;
import com.lanrovio.oneapp.util.ApiResponseUtil;
import com.lanrovio.oneapp.util.EventTracker;
import com.lanrovio.oneapp.util.FormUtil;
import com.lanrovio.oneapp.util.NetworkUtil;
import com.lanrovio.oneapp.util.StringUtil;
import com.lanrovio.oneapp.util.ToolbarUtil;
import com.lanrovio.oneapp.util.kotlin.ViewUtil;
import com.lanrovio.oneapp.widget.CustomConfirmationDialog;
import com.lanrovio.oneapp.widget.RequestTACPanel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import static com.lanrovio.oneapp.util.kotlin.ExtensionsKt.translate;

/**
 * Acts as the TextWatcher for all three password fields and as the listener for the TAC panel, so
 * every input change ends up in checkToProceedUpdate.
 */
public class ChangePasswordActivity extends DelegateActivity implements TextWatcher, RequestTACPanel.RequestTACPanelListener {
    private TextView currentPasswordLabelTextView, newPasswordLabelTextView, confirmPasswordLabelTextView;
    private EditText currentPasswordEditText, newPasswordEditText, confirmPasswordEditText;
    /**
     * Holds the three password fields in form order and is what FormUtil.checkAllFieldsFilled
     * inspects to decide whether the form is complete.
     */
    private List<View> editTextList;
    private Button updateButton;
    private RequestTACPanel requestTACPanel;
    /**
     * Created once per activity instance and sent with both the TAC request and the
     * change-password call, which ties the submitted code to the request that produced it.
     */
    private String transactionId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);

        EventTracker.INSTANCE.enterChangPasswordPage(this);

        // A recreated activity gets a fresh UUID, so a TAC requested under an earlier instance is
        // sent with a different id afterwards.
        transactionId = UUID.randomUUID().toString();

        // The back icon in the toolbar simply routes to onBackPressed, so it behaves the same as
        // the system back action.
        ToolbarUtil.setupToolbar(findViewById(R.id.toolbar), translate(Label.change_password_title, null), R.mipmap.icon_back, new SingleClickListener() {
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

        // Tracking is done in onResume rather than onCreate, so the screen is reported each time
        // it returns to the foreground.
        screenTracking(this, getString(R.string.fa_screen_change_password));
    }

    private void initializeComponents() {
        ViewUtil.INSTANCE.setupUI(findViewById(R.id.panel_parent), this);

        requestTACPanel = (RequestTACPanel) findViewById(R.id.panel_requestTac);
        // Registering the listener is what lets onEditing and onRequestTAC reach this activity
        // when the panel's TAC input changes or a code is requested.
        requestTACPanel.setListener(this);

        currentPasswordLabelTextView = (TextView) findViewById(R.id.textView_label_current_password);
        currentPasswordEditText = (EditText) findViewById(R.id.editText_current_password);
        // The same watcher is attached to all three fields, which is why afterTextChanged
        // refreshes every label instead of working out which field changed.
        currentPasswordEditText.addTextChangedListener(this);

        newPasswordLabelTextView = (TextView) findViewById(R.id.textView_label_new_password);
        newPasswordEditText = (EditText) findViewById(R.id.editText_new_password);
        newPasswordEditText.addTextChangedListener(this);

        confirmPasswordLabelTextView = (TextView) findViewById(R.id.textView_label_confirm_password);
        confirmPasswordEditText = (EditText) findViewById(R.id.editText_confirm_password);
        confirmPasswordEditText.addTextChangedListener(this);

        editTextList = new ArrayList<>();
        editTextList.add(currentPasswordEditText);
        editTextList.add(newPasswordEditText);
        editTextList.add(confirmPasswordEditText);

        updateButton = (Button) findViewById(R.id.button_update);
        updateButton.setText(translate(Label.button_update, null));

        ((TextView) findViewById(R.id.textView_change_password_desc)).setText(translate(Label.change_password_desc, null));

        // Each label shows the same translated text as its field's hint; afterTextChanged reveals
        // the label only once the field has content, so it takes over from the hint as a floating
        // caption.
        currentPasswordLabelTextView.setText(translate(Label.change_password_current, null));
        currentPasswordEditText.setHint(translate(Label.change_password_current, null));

        newPasswordLabelTextView.setText(translate(Label.change_password_new, null));
        newPasswordEditText.setHint(translate(Label.change_password_new, null));

        confirmPasswordLabelTextView.setText(translate(Label.change_password_confirm, null));
        confirmPasswordEditText.setHint(translate(Label.change_password_confirm, null));
    }

    /**
     * A change in the TAC input must enable or disable the update button just as a password edit
     * does, so this re-runs the same check.
     */
    @Override
    public void onEditing() {
        checkToProceedUpdate();
    }

    /**
     * Logs the tap before sending the request so that the event is recorded even if the network
     * call fails.
     */
    @Override
    public void onRequestTAC() {
        EventTracker.INSTANCE.clickChangePasswordTACrequest(this);
        requestTac();
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Values are trimmed, so a field holding only spaces counts as empty and its label stays
        // hidden. INVISIBLE rather than GONE keeps the label's space reserved, so the fields do
        // not shift as the user types.
        currentPasswordLabelTextView.setVisibility(currentPasswordEditText.getText().toString().trim().length() > 0 ? View.VISIBLE : View.INVISIBLE);
        newPasswordLabelTextView.setVisibility(newPasswordEditText.getText().toString().trim().length() > 0 ? View.VISIBLE : View.INVISIBLE);
        confirmPasswordLabelTextView.setVisibility(confirmPasswordEditText.getText().toString().trim().length() > 0 ? View.VISIBLE : View.INVISIBLE);
        checkToProceedUpdate();
    }

    /**
     * The field values are copied into final locals each time this runs, and the click and editor
     * listeners are reinstalled with those copies. Because every edit calls this method again, the
     * listeners always carry the latest text.
     */
    private void checkToProceedUpdate() {
        // The button is enabled only when all three fields are non-empty and the panel reports a
        // filled TAC; if either is missing, the else branch disables it.
        if (FormUtil.checkAllFieldsFilled(editTextList) && requestTACPanel.hasFilledTAC()) {
            final String currentPassword = currentPasswordEditText.getText().toString().trim();
            final String newPassword = newPasswordEditText.getText().toString().trim();
            final String confirmNewPassword = confirmPasswordEditText.getText().toString().trim();

            FormUtil.enableButton(updateButton, new SingleClickListener() {
                @Override
                protected void onSingleClick(View view) {
                    validateInputs(currentPassword, newPassword, confirmNewPassword);
                }
            });

            // Lets the keyboard's done or enter key submit the form, using the same validation as
            // the button.
            confirmPasswordEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                    if (((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                        validateInputs(currentPassword, newPassword, confirmNewPassword);
                    }
                    // Returning false leaves the event unconsumed, so the keyboard's default
                    // handling for the action still happens.
                    return false;
                }
            });
        } else {
            FormUtil.disableButton(updateButton);
            // Removing the editor listener stops the keyboard action from submitting values
            // captured while the form was still complete.
            confirmPasswordEditText.setOnEditorActionListener(null);
        }
    }

    /**
     * Checks run in a fixed order: the two new passwords must match, then the new one must be at
     * least 6 characters, then the device must be online. The first check that fails shows its own
     * dialog. For example, "abc12" entered twice passes the match check but is 5 characters long,
     * so the minimum-length dialog appears.
     */
    private void validateInputs(String currentPassword, String newPassword, String confirmNewPassword) {
        // This tracking event fires on every attempt, including attempts that validation rejects.
        EventTracker.INSTANCE.clickUpdatePassword(this);

        if (newPassword.equals(confirmNewPassword)) {
            if (newPassword.length() >= 6) {
                if (NetworkUtil.getInstance().isOnline(this)) {
                    // Joins the two passwords with a colon; for example, current "pass1" and new
                    // "secret9" become "pass1:secret9" before encoding.
                    String credentials = currentPassword + ":" + newPassword;
                    // URL_SAFE uses '-' and '_' in place of '+' and '/', and NO_WRAP leaves out
                    // line breaks, so the result is a single line of text.
                    String base64 = Base64.encodeToString(credentials.getBytes(), Base64.URL_SAFE | Base64.NO_WRAP);

                    proceedChangePassword(base64);
                } else {
                    new CustomConfirmationDialog(this, translate(Label.change_password_title, null), translate(Label.no_internet_connection, null), translate(Label.button_okay, null), null, null, null).show();
                }
            } else {
                new CustomConfirmationDialog(this, translate(Label.change_password_title, null), translate(Label.change_password_minimum, null), translate(Label.button_okay, null), null, null, null).show();
            }
        } else {
            new CustomConfirmationDialog(this, translate(Label.change_password_title, null), translate(Label.change_password_mismatch, null), translate(Label.button_okay, null), null, null, null).show();
        }
    }

    /**
     * Hides the keyboard and shows the progress dialog before the request is queued; every branch
     * of the callback dismisses the dialog again.
     */
    private void requestTac() {
        ViewUtil.INSTANCE.hideKeyboard(this);
        showProgressDialog(this);
        APIsUtil.getInstance().newCall(APIsUtil.postGenerateSelfcareTac(this, transactionId, "2")).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp delivers callbacks on a background thread, so all dialog and view work is
                // posted back with runOnUiThread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissProgressDialog();
                        handleFailedApiCall(ChangePasswordActivity.this, translate(Label.change_password_title, null), null);

                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    try {
                        // The body is parsed on the background thread before switching to the UI
                        // thread, and any exception thrown during parsing is handled by the catch
                        // below.
                        final ApiResponse apiResponse = ApiResponseUtil.getApiResponseObject(response);

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissProgressDialog();
                                // A status of 1 passes the result to the panel as its prefix and
                                // starts the panel's timer; any other status shows the server's
                                // message through handleFailedApiCall.
                                if (apiResponse.getStatus() == 1) {
                                    requestTACPanel.setPrefix(apiResponse.getResult());
                                    requestTACPanel.startTimer();
                                } else {
                                    handleFailedApiCall(ChangePasswordActivity.this, translate(Label.change_password_title, null), apiResponse.getMessage());
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissProgressDialog();
                                handleFailedApiCall(ChangePasswordActivity.this, translate(Label.change_password_title, null), null);
                            }
                        });
                    }
                } else {
                    // A non-successful HTTP status is passed as the raw response to
                    // handleFailedApiCallResponse instead of being parsed.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissProgressDialog();
                            handleFailedApiCallResponse(ChangePasswordActivity.this, translate(Label.change_password_title, null), response);
                        }
                    });
                }
            }
        });
    }

    /**
     * Reads the TAC from the panel at the moment of the call, so the code sent is whatever is in
     * the panel when update is pressed, alongside the shared transactionId.
     */
    private void proceedChangePassword(String base64) {
        ViewUtil.INSTANCE.hideKeyboard(this);
        showProgressDialog(this);
        APIsUtil.getInstance().newCall(APIsUtil.postChangePassword(this, base64, transactionId, requestTACPanel.getFilledTAC())).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissProgressDialog();
                        handleFailedApiCall(ChangePasswordActivity.this, translate(Label.change_password_title, null), null);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    try {
                        final ApiResponse apiResponse = ApiResponseUtil.getApiResponseObject(response);

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissProgressDialog();
                                if (apiResponse.getStatus() == 1) {
                                    // On success the only button is relogin, which starts
                                    // MainActivity through startNewActivity with all three flags
                                    // set to true.
                                    new CustomConfirmationDialog(ChangePasswordActivity.this, translate(Label.change_password_title, null), translate(Label.change_password_success, null), translate(Label.button_relogin, null), new CustomConfirmationDialog.OnButtonClickListener() {
                                        @Override
                                        public void onButtonClicked() {
                                            startNewActivity(new Intent(ChangePasswordActivity.this, MainActivity.class), true, true, true);
                                        }
                                    }, null, null).show();
                                } else {
                                    CustomConfirmationDialog dialog;
                                    // Shows the server's message when one is present; if the
                                    // message is null or empty, the translated
                                    // invalid-current-password text is shown instead.
                                    if (!StringUtil.isNullOrEmpty(apiResponse.getMessage())) {
                                        dialog = new CustomConfirmationDialog(ChangePasswordActivity.this, translate(Label.change_password_title, null), apiResponse.getMessage(), translate(Label.button_okay, null), null, null, null);
                                    } else {
                                        dialog = new CustomConfirmationDialog(ChangePasswordActivity.this, translate(Label.change_password_title, null), translate(Label.change_password_invalid_current, null), translate(Label.button_okay, null), null, null, null);
                                    }
                                    dialog.show();
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissProgressDialog();
                                handleFailedApiCall(ChangePasswordActivity.this, translate(Label.change_password_title, null), null);
                            }
                        });
                    }
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissProgressDialog();
                            handleFailedApiCallResponse(ChangePasswordActivity.this, translate(Label.change_password_title, null), response);
                        }
                    });
                }
            }
        });
    }

    /**
     * The TextWatcher interface requires this method and onTextChanged, but all the work happens
     * in afterTextChanged, once the edit has been applied.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }
}
