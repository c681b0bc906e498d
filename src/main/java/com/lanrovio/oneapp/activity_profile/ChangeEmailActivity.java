/*
 * Screen where a user changes the account email, confirmed by a TAC that is requested and typed
 * into a RequestTACPanel. onCreate loads the cached profile, makes a per-screen transaction id and
 * builds the fields. Every text change in the two email fields, and every edit in the panel,
 * re-runs checkToProceedUpdate. That method turns on the update button and the keyboard done
 * action only once the fields and the TAC are all filled. Submitting validates the input, checks
 * connectivity, then posts the new email with the same transaction id and the TAC. OkHttp
 * callbacks arrive off the main thread and switch to it with runOnUiThread before they touch
 * dialogs or views.
 */
package com.lanrovio.oneapp.activity_profile;

import android.content.Intent;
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
import com.lanrovio.oneapp.activity_login.MainActivity;
import com.lanrovio.oneapp.listener.SingleClickListener;
import com.lanrovio.oneapp.model.ApiResponse;
import com.lanrovio.oneapp.model.Profile;
import com.lanrovio.oneapp.util.APIsUtil;
import com.lanrovio.oneapp.util.ApiResponseUtil;
import com.lanrovio.oneapp.util.CacheManagerUtil;
import com.lanrovio.oneapp.util.EventTracker;
import com.lanrovio.oneapp.util.FormUtil;
import com.lanrovio.oneapp.util.NetworkUtil;
import com.lanrovio.oneapp.util.StringUtil;
import com.lanrovio.oneapp.util.ToolbarUtil;
import com.lanrovio.oneapp.util.kotlin.ExtensionsKt;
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

/**
 * Acts as the TextWatcher for both email fields and as the listener for the TAC panel's editing
 * and request events.
 */
public class ChangeEmailActivity extends DelegateActivity implements TextWatcher, RequestTACPanel.RequestTACPanelListener {

    /**
     * Null when the cache has no profile; it is only read once, to fill the current-email field.
     */
    private Profile profile;
    /**
     * Set once in onCreate and sent with both the TAC request and the change request, so the two
     * calls share it; it is not kept in savedInstanceState, so a recreated activity gets a new
     * one.
     */
    private String transactionId;

    private TextView newEmailLabelTextView;
    private EditText newEmailEditText;

    private TextView confirmEmailLabelTextView;
    private EditText confirmEmailEditText;

    private Button updateButton;

    private RequestTACPanel requestTACPanel;

    /**
     * The current-email field is always given text in initializeComponents (the profile email or
     * the not-set label), so in practice the new and confirm fields decide whether this list
     * counts as filled.
     */
    private List<View> editTextList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_email);

        EventTracker.INSTANCE.enterChangeEmailPage(this);

        // Its return value is ignored; only the call made before getProfile is kept.
        CacheManagerUtil.getInstance();
        profile = CacheManagerUtil.getProfile(this);

        transactionId = UUID.randomUUID().toString();

        ToolbarUtil.setupToolbar(findViewById(R.id.toolbar),
                ExtensionsKt.translate(Label.change_email_title, null),
                R.mipmap.icon_back,
                new SingleClickListener() {
                    @Override
                    protected void onSingleClick(View view) {
                        onBackPressed();
                    }
                }, 0, null, null);

        // Must run after profile is assigned, because it reads profile to fill the current-email
        // field.
        initializeComponents();
    }

    @Override
    protected void onResume() {
        super.onResume();

        screenTracking(this, getString(R.string.fa_screen_change_email));
    }

    private void initializeComponents() {
        ViewUtil.INSTANCE.setupUI(findViewById(R.id.panel_parent), this);

        requestTACPanel = (RequestTACPanel) findViewById(R.id.panel_requestTac);
        // From here on, TAC edits call onEditing and the panel's request action calls
        // onRequestTAC.
        requestTACPanel.setListener(this);

        EditText currentEmailEditText = (EditText) findViewById(R.id.editText_current_email);

        TextView hintLabelTextView = (TextView) findViewById(R.id.textView_hint_current_email);

        newEmailLabelTextView = (TextView) findViewById(R.id.textView_label_new_email);
        newEmailEditText = (EditText) findViewById(R.id.editText_new_email);
        // One watcher serves both fields and afterTextChanged cannot tell which changed, so it
        // recomputes both labels each time.
        newEmailEditText.addTextChangedListener(this);

        confirmEmailLabelTextView = (TextView) findViewById(R.id.textView_label_confirm_email);
        confirmEmailEditText = (EditText) findViewById(R.id.editText_confirm_email);
        confirmEmailEditText.addTextChangedListener(this);

        // Fields that must all be filled before the update can proceed
        editTextList = new ArrayList<>();
        editTextList.add(currentEmailEditText);
        editTextList.add(newEmailEditText);
        editTextList.add(confirmEmailEditText);

        updateButton = (Button) findViewById(R.id.button_update);
        updateButton.setText(ExtensionsKt.translate(Label.button_update, null));

        hintLabelTextView.setText(ExtensionsKt.translate(Label.change_email_current, null));

        // Populate the fields
        currentEmailEditText.setHint(ExtensionsKt.translate(Label.change_email_current, null));

        newEmailLabelTextView.setText(ExtensionsKt.translate(Label.change_email_new, null));
        newEmailEditText.setHint(ExtensionsKt.translate(Label.change_email_new, null));

        confirmEmailLabelTextView.setText(ExtensionsKt.translate(Label.change_email_confirm, null));
        confirmEmailEditText.setHint(ExtensionsKt.translate(Label.change_email_confirm, null));

        // Falls back to the not-set label when there is no cached profile or its email is null or
        // empty.
        if (profile != null && !StringUtil.isNullOrEmpty(profile.getEmail())) {
            currentEmailEditText.setText(profile.getEmail());
        }
        else {
            currentEmailEditText.setText(ExtensionsKt.translate(Label.not_set, null));
        }
    }

    /**
     * Called by the panel as the TAC is typed, so the button state also follows the TAC, not only
     * the email fields.
     */
    @Override
    public void onEditing() {
        checkToProceedUpdate();
    }

    @Override
    public void onRequestTAC() {
        EventTracker.INSTANCE.clickUpdateEmailTACrequest(this);

        requestTac();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // A floating label shows only when its field holds non-whitespace text; INVISIBLE rather
        // than GONE keeps the layout from shifting.
        newEmailLabelTextView.setVisibility(newEmailEditText.getText().toString().trim().length() > 0 ? View.VISIBLE : View.INVISIBLE);
        confirmEmailLabelTextView.setVisibility(confirmEmailEditText.getText().toString().trim().length() > 0 ? View.VISIBLE : View.INVISIBLE);

        checkToProceedUpdate();
    }

    private void checkToProceedUpdate() {
        if (FormUtil.checkAllFieldsFilled(editTextList) && requestTACPanel.hasFilledTAC()) {
            final String newEmail = newEmailEditText.getText().toString().trim();
            final String confirmNewEmail = confirmEmailEditText.getText().toString().trim();

            FormUtil.enableButton(updateButton, new SingleClickListener() {
                @Override
                protected void onSingleClick(View view) {
                    validateInputs(newEmail, confirmNewEmail);
                }
            });

            // Listener for when pressing on keyboard done/enter button
            confirmEmailEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                    // IME done actions usually pass a null event, so actionId is checked as well
                    // as a hardware Enter key. Returning false leaves the action unconsumed.
                    if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                        validateInputs(newEmail, confirmNewEmail);
                    }

                    return false;
                }
            });
        } else {
            // Disable update button and clear the editor action listener
            FormUtil.disableButton(updateButton);
            // Without clearing it, the done key would still submit values captured while the form
            // was complete.
            confirmEmailEditText.setOnEditorActionListener(null);
        }
    }

    private void validateInputs(final String newEmail, String confirmNewEmail) {
        // Recorded on every attempt, including ones that fail validation.
        EventTracker.INSTANCE.clickUpdateEmail(this);

        if (!StringUtil.isValidEmail(newEmail) || !StringUtil.isValidEmail(confirmNewEmail)) {
            new CustomConfirmationDialog(this, ExtensionsKt.translate(Label.change_email_title, null), ExtensionsKt.translate(Label.change_email_invalid, null), ExtensionsKt.translate(Label.button_okay, null), null, null, null).show();
        } else if (!newEmail.equals(confirmNewEmail)) {
            new CustomConfirmationDialog(this, ExtensionsKt.translate(Label.change_email_title, null), ExtensionsKt.translate(Label.change_email_mismatch, null), ExtensionsKt.translate(Label.button_okay, null), null, null, null).show();
        } else {
            if (NetworkUtil.getInstance().isOnline(this)) {
                proceedChangeEmail(newEmail);
            } else {

                // Show no internet dialog
                new CustomConfirmationDialog(ChangeEmailActivity.this, ExtensionsKt.translate(Label.change_email_title, null), ExtensionsKt.translate(Label.no_internet_connection, null), ExtensionsKt.translate(Label.button_okay, null), null, null, null).show();
            }
        }
    }

    /**
     * Sends the shared transactionId so the later change request can be paired with this TAC; the
     * call is enqueued and returns at once while the progress dialog stays up.
     */
    private void requestTac() {
        ViewUtil.INSTANCE.hideKeyboard(this);

        showProgressDialog(this);

        APIsUtil.getInstance().newCall(APIsUtil.postGenerateSelfcareTac(this,
                transactionId,
                "1")).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp calls onFailure on a background thread, so dialog work must be moved to
                // the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissProgressDialog();
                        handleFailedApiCall(ChangeEmailActivity.this, ExtensionsKt.translate(Label.change_email_title, null), null);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                // A non-2xx response goes whole to handleFailedApiCallResponse; a 2xx body is
                // parsed and its status checked.
                if (response.isSuccessful()) {
                    try {
                        // Parsing happens on the background thread; any exception it throws falls
                        // to the catch below, which shows a generic failure with no message.
                        final ApiResponse apiResponse = ApiResponseUtil.getApiResponseObject(response);

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissProgressDialog();

                                // Status 1 counts as success; any other status shows the server's
                                // message.
                                if (apiResponse.getStatus() == 1) {
                                    requestTACPanel.setPrefix(apiResponse.getResult());
                                    // The panel receives the returned result before its timer
                                    // starts.
                                    requestTACPanel.startTimer();
                                } else {
                                    handleFailedApiCall(ChangeEmailActivity.this, ExtensionsKt.translate(Label.change_email_title, null), apiResponse.getMessage());
                                }
                            }
                        });
                    } catch (final Exception e) {
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissProgressDialog();
                                handleFailedApiCall(ChangeEmailActivity.this, ExtensionsKt.translate(Label.change_email_title, null), null);
                            }
                        });
                    }
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissProgressDialog();
                            handleFailedApiCallResponse(ChangeEmailActivity.this, ExtensionsKt.translate(Label.change_email_title, null), response);
                        }
                    });
                }
            }
        });
    }

    /**
     * Reads the TAC from the panel at call time, alongside the email that passed validation and
     * the same transactionId used for the TAC request.
     */
    private void proceedChangeEmail(String newEmail) {
        ViewUtil.INSTANCE.hideKeyboard(this);

        // In this method and in requestTac, each of the four callback paths dismisses this dialog
        // first, so it is not left showing.
        showProgressDialog(this);

        APIsUtil.getInstance().newCall(APIsUtil.postChangeEmail(this,
                newEmail,
                transactionId,
                requestTACPanel.getFilledTAC())).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network failures show the generic failure dialog with no server message.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissProgressDialog();
                        handleFailedApiCall(ChangeEmailActivity.this, ExtensionsKt.translate(Label.change_email_title, null), null);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Same success and failure branching as requestTac, with the success case leading
                // to re-login.
                if (response.isSuccessful()) {
                    try {
                        final ApiResponse apiResponse = ApiResponseUtil.getApiResponseObject(response);

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissProgressDialog();

                                // On success the user can only move on through the dialog's single
                                // button, which opens MainActivity.
                                if (apiResponse.getStatus() == 1) {
                                    // Route back to the login page
                                    new CustomConfirmationDialog(ChangeEmailActivity.this, ExtensionsKt.translate(Label.change_email_title, null), ExtensionsKt.translate(Label.change_email_success, null), ExtensionsKt.translate(Label.button_relogin, null), new CustomConfirmationDialog.OnButtonClickListener() {
                                        @Override
                                        public void onButtonClicked() {
                                            startNewActivity(new Intent(ChangeEmailActivity.this, MainActivity.class), true, true, true);
                                        }
                                    }, null, null).show();
                                } else {
                                    // Server-side rejections, such as a wrong TAC, show the
                                    // server's message here, and the user stays on this screen.
                                    handleFailedApiCall(ChangeEmailActivity.this, ExtensionsKt.translate(Label.change_email_title, null), apiResponse.getMessage());
                                }
                            }
                        });
                    } catch (final Exception e) {
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissProgressDialog();
                                handleFailedApiCall(ChangeEmailActivity.this, ExtensionsKt.translate(Label.change_email_title, null), null);
                            }
                        });
                    }
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissProgressDialog();
                            // The raw response is passed on so its HTTP status can be handled
                            // there.
                            handleFailedApiCallResponse(ChangeEmailActivity.this, ExtensionsKt.translate(Label.change_email_title, null), response);
                        }
                    });
                }
            }
        });
    }
}
