/*
 * Shows an email enquiry form (subject, content and an enquiry-type spinner) and posts it to the
 * server. On creation it sets up the toolbar and views, then fetches the enquiry types into the
 * spinner, with a placeholder whose code is "-1" at the top. Every text edit and spinner selection
 * calls checkToProceed. That method turns on the send button and the content field's Enter/Done
 * shortcut only when both text fields are filled and a real type is chosen. Both network calls
 * show a progress dialog and post back to the UI thread in every callback branch to dismiss it.
 * Failures go to the handleFailedApiCall helpers inherited from DelegateActivity.
 */
package com.lanrovio.oneapp.activity_support;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lanrovio.oneapp.EventName;
import com.lanrovio.oneapp.Label;
import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.activity.kotlin.DelegateActivity;
import com.lanrovio.oneapp.listener.SingleClickListener;
import com.lanrovio.oneapp.model.ApiResponse;
import com.lanrovio.oneapp.model.Item;
import com.lanrovio.oneapp.util.APIsUtil;
import com.lanrovio.oneapp.util.ApiResponseUtil;
import com.lanrovio.oneapp.util.EventTracker;
import com.lanrovio.oneapp.util.FormUtil;
import com.lanrovio.oneapp.util.NetworkUtil;
import com.lanrovio.oneapp.util.ToolbarUtil;
import com.lanrovio.oneapp.util.kotlin.ExtensionsKt;
import com.lanrovio.oneapp.util.kotlin.MoEvent;
import com.lanrovio.oneapp.util.kotlin.ViewUtil;
import com.lanrovio.oneapp.widget.CustomConfirmationDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * The activity is its own TextWatcher for both text fields and its own spinner selection listener,
 * so form validation is driven entirely by these callbacks.
 */
public class EmailEnquiryActivity extends DelegateActivity implements AdapterView.OnItemSelectedListener, TextWatcher {
    private TextView subjectLabelTextView;
    private TextView contentLabelTextView;
    private EditText subjectEditText;
    private EditText contentEditText;
    /**
     * Holds only the two required text fields passed to FormUtil.checkAllFieldsFilled; the
     * spinner's choice is checked separately by position.
     */
    private List<View> editTextList;
    private TextView enquiryTypeLabelTextView;
    private Spinner enquiryTypeSpinner;
    private Button sendButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_email_enquiry);

        EventTracker.INSTANCE.enterEmailEnquiryPage(this);

        // Action bar
        ToolbarUtil.setupToolbar(
                findViewById(R.id.toolbar),
                ExtensionsKt.translate(Label.email_enquiry_title, null),
                R.mipmap.icon_back,
                new SingleClickListener() {
                    @Override
                    protected void onSingleClick(View v) {
                        onBackPressed();
                    }
                }, 0, null, null
        );

        // Must run before getEmailEnquiryList, because the response handler writes into
        // enquiryTypeSpinner, which is looked up here.
        initializeComponents();

        /* API calls */
        getEmailEnquiryList();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // analytics tracking
        screenTracking(this, getString(R.string.fa_screen_support_email_enquiry));
    }

    /**
     * Looks up the views, registers this activity as the text watcher on both fields, and fills
     * the labels, hints and button text with translated strings. Registering the watchers here
     * means checkToProceed can run before the spinner is populated; its position check keeps the
     * button disabled until a type is picked.
     */
    private void initializeComponents() {
        // Setup UI
        ViewUtil.INSTANCE.setupUI(findViewById(R.id.panel_parent), this);

        subjectLabelTextView = findViewById(R.id.textView_label_subject);
        contentLabelTextView = findViewById(R.id.textView_label_content);

        subjectEditText = findViewById(R.id.editText_subject);
        subjectEditText.addTextChangedListener(this);
        contentEditText = findViewById(R.id.editText_content);
        contentEditText.addTextChangedListener(this);

        editTextList = new ArrayList<>();
        editTextList.add(subjectEditText);
        editTextList.add(contentEditText);

        enquiryTypeLabelTextView = findViewById(R.id.textView_label_enquiry_type);
        enquiryTypeSpinner = findViewById(R.id.spinner_enquiry_type);

        sendButton = findViewById(R.id.button_send);

        // Set text
        subjectLabelTextView.setText(ExtensionsKt.translate(Label.email_enquiry_subject, null));
        subjectEditText.setHint(ExtensionsKt.translate(Label.email_enquiry_subject, null));
        enquiryTypeLabelTextView.setText(ExtensionsKt.translate(Label.email_enquiry_type, null));
        contentLabelTextView.setText(ExtensionsKt.translate(Label.email_enquiry_content, null));
        contentEditText.setHint(ExtensionsKt.translate(Label.email_enquiry_content, null));
        sendButton.setText(ExtensionsKt.translate(Label.button_send, null));
    }

    /**
     * Fetches the enquiry types. OkHttp delivers the callbacks off the UI thread, so each branch
     * posts a Runnable with runOnUiThread before touching the dialog or the spinner. The response
     * body is read on the background thread, before that post.
     */
    private void getEmailEnquiryList() {
        showProgressDialog(this);

        APIsUtil.getInstance().newCall(APIsUtil.postEmailEnquiryList(this)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                EmailEnquiryActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissProgressDialog();

                        handleFailedApiCall(EmailEnquiryActivity.this, ExtensionsKt.translate(Label.email_enquiry_title, null), null);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                // isSuccessful covers the HTTP level only; the status field checked inside the
                // body decides app-level success.
                if (response.isSuccessful()) {
                    try {
                        // Only this read and the post are inside the try, so a Gson error thrown
                        // later inside the posted Runnable is not caught by the catch below.
                        final ApiResponse apiResponse = ApiResponseUtil.getApiResponseObject(response);
                        EmailEnquiryActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissProgressDialog();

                                if (apiResponse.getStatus() == 1) {
                                    Item[] itemArray = new Gson().fromJson(apiResponse.getResult(), Item[].class);
                                    // Copied into an ArrayList because the list from Arrays.asList
                                    // is fixed-size, and the add(0, ...) below would throw
                                    // UnsupportedOperationException on it.
                                    List<Item> itemList = new ArrayList<>(Arrays.asList(itemArray));

                                    // Add placeholder
                                    itemList.add(0, new Item("-1", ExtensionsKt.translate(Label.email_enquiry_type_placeholder, null)));

                                    ArrayAdapter<Item> enquiryTypeArrayAdapter = new ArrayAdapter<>(EmailEnquiryActivity.this, R.layout.spinner_item, itemList);
                                    enquiryTypeArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
                                    enquiryTypeSpinner.setAdapter(enquiryTypeArrayAdapter);
                                    // The listener is attached only after the adapter is set, so
                                    // selection callbacks arrive once real items exist.
                                    enquiryTypeSpinner.setOnItemSelectedListener(EmailEnquiryActivity.this);
                                } else {
                                    handleFailedApiCall(EmailEnquiryActivity.this, ExtensionsKt.translate(Label.email_enquiry_title, null), apiResponse.getMessage());
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();

                        EmailEnquiryActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissProgressDialog();

                                handleFailedApiCall(EmailEnquiryActivity.this, ExtensionsKt.translate(Label.email_enquiry_title, null), null);
                            }
                        });
                    }
                } else {
                    EmailEnquiryActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissProgressDialog();

                            // A 401 response is passed still open to handleFailedApiCallResponse.
                            // Any other error code closes the response first and shows the generic
                            // failure message.
                            if (response.code() != 401) {
                                response.close();
                                handleFailedApiCall(EmailEnquiryActivity.this, ExtensionsKt.translate(Label.email_enquiry_title, null), null);
                            } else {
                                handleFailedApiCallResponse(EmailEnquiryActivity.this, ExtensionsKt.translate(Label.email_enquiry_title, null), response);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Sends the values captured by checkToProceed. It follows the same branch layout as
     * getEmailEnquiryList. Hiding the keyboard first keeps it from covering the progress dialog
     * and the result dialog.
     */
    private void submitEmailEnquiry(final String subject, final String content, final String enquiryTypeCode) {
        ViewUtil.INSTANCE.hideKeyboard(this); // Hide keyboard before API call
        showProgressDialog(this);

        APIsUtil.getInstance().newCall(APIsUtil.postSubmitEmailEnquiry(this, subject, content, enquiryTypeCode)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                EmailEnquiryActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissProgressDialog();

                        handleFailedApiCall(EmailEnquiryActivity.this, ExtensionsKt.translate(Label.email_enquiry_title, null), null);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    try {
                        final ApiResponse apiResponse = ApiResponseUtil.getApiResponseObject(response);
                        EmailEnquiryActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissProgressDialog();

                                if (apiResponse.getStatus() == 1) {
                                    // Track submit email enquiry event
                                    new MoEvent(EventName.submit_email_enquiry).track(EmailEnquiryActivity.this);

                                    // Only the confirm button gets a listener. finish() runs from
                                    // it, so the form stays open behind the dialog until the user
                                    // acknowledges success.
                                    CustomConfirmationDialog customConfirmationDialog = new CustomConfirmationDialog(EmailEnquiryActivity.this, ExtensionsKt.translate(Label.email_enquiry_title, null), ExtensionsKt.translate(Label.email_enquiry_submit_success, null), ExtensionsKt.translate(Label.button_okay, null), new CustomConfirmationDialog.OnButtonClickListener() {
                                        @Override
                                        public void onButtonClicked() {
                                            finish();
                                        }
                                    }, null, null);
                                    customConfirmationDialog.show();
                                } else {
                                    handleFailedApiCall(EmailEnquiryActivity.this, ExtensionsKt.translate(Label.email_enquiry_title, null), apiResponse.getMessage());
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();

                        EmailEnquiryActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissProgressDialog();

                                handleFailedApiCall(EmailEnquiryActivity.this, ExtensionsKt.translate(Label.email_enquiry_title, null), null);
                            }
                        });
                    }
                } else {
                    EmailEnquiryActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissProgressDialog();

                            if (response.code() != 401) {
                                response.close();
                                handleFailedApiCall(EmailEnquiryActivity.this, ExtensionsKt.translate(Label.email_enquiry_title, null), null);
                            } else {
                                handleFailedApiCallResponse(EmailEnquiryActivity.this, ExtensionsKt.translate(Label.email_enquiry_title, null), response);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Re-evaluated on every text change and spinner selection. When the form is invalid, it
     * disables the button and removes the editor listener so Enter cannot submit. When the form is
     * valid, it captures the trimmed texts and the selected Item at this moment. The captured
     * values stay current because any later edit calls this method again and replaces both
     * listeners.
     */
    private void checkToProceed() {
        // A position of 0 or below excludes both the placeholder (0) and the no-selection value of
        // AdapterView (-1).
        if (!FormUtil.checkAllFieldsFilled(editTextList) || enquiryTypeSpinner.getSelectedItemPosition() <= 0) {
            FormUtil.disableButton(sendButton);
            contentEditText.setOnEditorActionListener(null);
        } else {
            final String subject = subjectEditText.getText().toString().trim();
            final String content = contentEditText.getText().toString().trim();
            final Item enquiryType = (Item) enquiryTypeSpinner.getSelectedItem();

            FormUtil.enableButton(sendButton, new SingleClickListener() {
                @Override
                protected void onSingleClick(View v) {
                    EventTracker.INSTANCE.clickSendEmailEnquiry(EmailEnquiryActivity.this);

                    // Connectivity is checked at tap time, not when the button is enabled. When
                    // offline, a dialog with no button listener is shown and nothing is sent.
                    if (NetworkUtil.getInstance().isOnline(EmailEnquiryActivity.this)) {
                        submitEmailEnquiry(subject, content, enquiryType.getCode());
                    } else {
                        CustomConfirmationDialog customConfirmationDialog = new CustomConfirmationDialog(EmailEnquiryActivity.this, ExtensionsKt.translate(Label.email_enquiry_title, null), ExtensionsKt.translate(Label.no_internet_connection, null), ExtensionsKt.translate(Label.button_okay, null), null, null, null);
                        customConfirmationDialog.show();
                    }
                }
            });

            // The Enter/Done shortcut on the content field is only installed while the form is
            // valid, and it uses the same captured values as the button.
            contentEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                    // The event is null when the call comes from an IME action, so the null check
                    // guards the Enter-key test, and the Done action alone is enough to submit.
                    if ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {
                        if (NetworkUtil.getInstance().isOnline(EmailEnquiryActivity.this)) {
                            submitEmailEnquiry(subject, content, enquiryType.getCode());
                        } else {
                            CustomConfirmationDialog customConfirmationDialog = new CustomConfirmationDialog(EmailEnquiryActivity.this, ExtensionsKt.translate(Label.email_enquiry_title, null), ExtensionsKt.translate(Label.no_internet_connection, null), ExtensionsKt.translate(Label.button_okay, null), null, null, null);
                            customConfirmationDialog.show();
                        }
                    }
                    // Returning false leaves the action unconsumed, so the EditText's default
                    // handling still runs after the submit.
                    return false;
                }
            });
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Each floating label shows only while its field has text. INVISIBLE rather than GONE
        // keeps the label's space, so the fields do not jump when typing starts.
        subjectLabelTextView.setVisibility(subjectEditText.getText().toString().length() > 0 ? View.VISIBLE : View.INVISIBLE);
        contentLabelTextView.setVisibility(contentEditText.getText().toString().length() > 0 ? View.VISIBLE : View.INVISIBLE);

        checkToProceed();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        Item item = (Item) enquiryTypeSpinner.getSelectedItem();
        // Hidden while the placeholder code "-1" is selected (compared ignoring case); a null item
        // falls through to VISIBLE.
        enquiryTypeLabelTextView.setVisibility((item != null && item.getCode().equalsIgnoreCase("-1")) ? View.INVISIBLE : View.VISIBLE);

        checkToProceed();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
