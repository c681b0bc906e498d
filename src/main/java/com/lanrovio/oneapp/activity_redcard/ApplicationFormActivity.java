/*
 * Shows an application form for one card passed in as JSON, checks the applicant's phone number
 * with a TAC code, and sends the completed form to the server. onCreate decodes the card, sets up
 * the views in initializeComponents, then loads the income ranges for the card's bank into the
 * spinner. Tapping the request link calls generateTacCode, which stores a code prefix, unlocks the
 * TAC field and starts a five-minute cooldown timer. Every edit and spinner choice runs
 * checkToProceedSubmit, which turns the submit button and the keyboard Done action on or off;
 * submitApplicationForm then shows the success panel. Each network callback moves back to the UI
 * thread with runOnUiThread before it touches any view.
 */
package com.lanrovio.oneapp.activity_redcard;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;
import com.lanrovio.oneapp.EventName;
import com.lanrovio.oneapp.Label;
import com.lanrovio.oneapp.PropertyName;
import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.activity.DashboardActivity;
import com.lanrovio.oneapp.activity.kotlin.DelegateActivity;
import com.lanrovio.oneapp.listener.SingleClickListener;
import com.lanrovio.oneapp.model.ApiResponse;
import com.lanrovio.oneapp.model.ApplicationForm;
import com.lanrovio.oneapp.model.IncomeRange;
import com.lanrovio.oneapp.model.RedCard;
import com.lanrovio.oneapp.util.APIsUtil;
import com.lanrovio.oneapp.util.ApiResponseUtil;
import com.lanrovio.oneapp.util.LogUtil;
import com.lanrovio.oneapp.util.StringUtil;
import com.lanrovio.oneapp.util.ToolbarUtil;
import com.lanrovio.oneapp.util.kotlin.MoEvent;
import com.lanrovio.oneapp.widget.CustomConfirmationDialog;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

import static com.lanrovio.oneapp.util.FormUtil.checkAllFieldsFilled;
import static com.lanrovio.oneapp.util.FormUtil.disableButton;
import static com.lanrovio.oneapp.util.FormUtil.enableButton;
import static com.lanrovio.oneapp.util.kotlin.ExtensionsKt.translate;

/**
 * One instance acts as the spinner's selection listener and as the text watcher for the plain form
 * fields, so both kinds of input end up in checkToProceedSubmit.
 */
public class ApplicationFormActivity extends DelegateActivity implements AdapterView.OnItemSelectedListener, TextWatcher {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_application_form);

        // A new UUID is made each time onCreate runs, including when the activity is recreated.
        // The same string goes into both the TAC request and the final submission.
        transactionId = UUID.randomUUID().toString();

        ToolbarUtil.setupToolbar(
                findViewById(R.id.toolbar),
                translate(Label.services_application_form_title, null),
                R.mipmap.icon_back,
                new SingleClickListener() {
                    @Override
                    protected void onSingleClick(View v) {
                        onBackPressed();
                    }
                },
                0, null, null
        );

        Bundle extras = getIntent().getExtras();
        // The "redcard" extra holds the card as a JSON string that Gson decodes. When the extra is
        // absent, redCard stays null.
        if(extras!=null && extras.containsKey("redcard")){
            redCard = new Gson().fromJson(extras.getString("redcard"), RedCard.class);
        }

        // initializeComponents reads redCard directly. The null check below guards only the
        // income-range request.
        initializeComponents();

        if(redCard != null)
            getIncomeRangeList(redCard.getBankId());
    }

    private String transactionId;

    // Components
    private RedCard redCard;

    private ImageView landscapeThumbnail;
    private ImageView portraitThumbnail;

    private EditText referralIdEditText, nameEditText, nricPassportEditText, contactNumberEditText, emailEditText, tacEditText;
    private Spinner monthlyIncomeSpinner;
    private Button submitButton;
    private TextView requestTacTextView, requestTacTimerTextView;

    private LinearLayout applicationSubmittedPanel;

    private void initializeComponents(){
        landscapeThumbnail = this.findViewById(R.id.imageView_redcard_thumbnail_landscape);
        portraitThumbnail = this.findViewById(R.id.imageView_redcard_thumbnail_portrait);

        // The orientation is compared without regard to case. Any value other than "landscape"
        // loads the image into the portrait view, so exactly one of the two thumbnails is visible.
        if(redCard.getOrientation().equalsIgnoreCase("landscape")){
            Picasso.get().load(redCard.getCardImageUrl()).centerCrop().fit().into(landscapeThumbnail);
            landscapeThumbnail.setVisibility(View.VISIBLE);
            portraitThumbnail.setVisibility(View.GONE);
        }else{
            Picasso.get().load(redCard.getCardImageUrl()).centerCrop().fit().into(portraitThumbnail);
            landscapeThumbnail.setVisibility(View.GONE);
            portraitThumbnail.setVisibility(View.VISIBLE);
        }

        TextView applicationDescTextView = this.findViewById(R.id.textView_desc);
        // The card name is passed as the single argument of the translated description label.
        applicationDescTextView.setText(translate(Label.services_application_desc, Collections.singletonList(redCard.getCardName())));

        TextView referralLabelTextView = this.findViewById(R.id.textView_referral_label);

        referralIdEditText = this.findViewById(R.id.editText_referral_id);
        nameEditText = this.findViewById(R.id.editText_name);
        nricPassportEditText = this.findViewById(R.id.editText_nric_passport);
        contactNumberEditText = this.findViewById(R.id.editText_contact_no);
        emailEditText = this.findViewById(R.id.editText_email);
        monthlyIncomeSpinner = this.findViewById(R.id.spinner_monthly_income);
        tacEditText = this.findViewById(R.id.editText_tac);
        requestTacTextView = this.findViewById(R.id.textView_request_tac);
        // OR-ing in the underline flag keeps the paint flags the view already has.
        requestTacTextView.setPaintFlags(requestTacTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        requestTacTimerTextView = this.findViewById(R.id.textView_request_tac_timer);
        submitButton = this.findViewById(R.id.button_submit);
        submitButton.setText(translate(Label.button_submit, null));

        nameEditText.setHint(translate(Label.application_field_name, null));
        nricPassportEditText.setHint(translate(Label.application_field_nric_passport, null));
        contactNumberEditText.setHint(translate(Label.application_field_contact_no, null));
        emailEditText.setHint(translate(Label.application_field_email, null));
        referralLabelTextView.setText(translate(Label.application_field_referral_label, null));
        referralIdEditText.setHint(translate(Label.application_field_referral_id, null));
        requestTacTextView.setText(translate(Label.application_request_tac_code, null));
        tacEditText.setHint(translate(Label.application_field_tac_code, null));

        // Application Submitted Panel
        applicationSubmittedPanel = findViewById(R.id.panel_application_submitted);

        Button goToHomePageButton = this.findViewById(R.id.button_go_to_home_page);
        goToHomePageButton.setText(translate(Label.application_submitted_button, null));
        goToHomePageButton.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // Leaves the form and opens the dashboard once the submitted panel has been shown.
                startNewActivity(new Intent(ApplicationFormActivity.this, DashboardActivity.class), true, true, true);
            }
        });
        TextView applicationSubmittedTextView = this.findViewById(R.id.textView_application_submitted);
        TextView happensNextTextView = this.findViewById(R.id.textView_happens_next);
        TextView submitted1TextView = this.findViewById(R.id.textView_submitted_1);
        TextView submitted2TextView = this.findViewById(R.id.textView_submitted_2);
        TextView submitted3TextView = this.findViewById(R.id.textView_submitted_3);
        applicationSubmittedTextView.setText(translate(Label.application_submitted_title, null));
        happensNextTextView.setText(translate(Label.application_submitted_header, null));
        submitted1TextView.setText(translate(Label.application_submitted_content_1, null));
        submitted2TextView.setText(translate(Label.application_submitted_content_2, null));
        submitted3TextView.setText(translate(Label.application_submitted_content_3, null));

        // Listener
        referralIdEditText.addTextChangedListener(this);
        // These five fields share the activity's own watcher, so any change in them re-runs
        // checkToProceedSubmit through afterTextChanged.
        nameEditText.addTextChangedListener(this);
        nricPassportEditText.addTextChangedListener(this);
        contactNumberEditText.addTextChangedListener(this);
        emailEditText.addTextChangedListener(this);
        // The TAC field stays disabled until generateTacCode receives a prefix and enables it.
        tacEditText.setEnabled(false);
        tacEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Before each change the cursor is moved to the end of the text. Edits therefore
                // happen at the tail, away from the server-issued prefix.
                Selection.setSelection(tacEditText.getText(), tacEditText.getText().length());
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // If the user deletes into the prefix, the text is reset to the bare prefix. That
                // setText call runs this watcher again, but the new text starts with the prefix,
                // so there is no further reset.
                if(!StringUtil.isNullOrEmpty(prefix)){
                    if(!s.toString().startsWith(prefix)){
                        tacEditText.setText(prefix);
                        Selection.setSelection(tacEditText.getText(), tacEditText.getText().length());
                    }
                    checkToProceedSubmit();
                }else if(s.length() > 0){
                    // Before any prefix exists, typed text is wiped. The nested callback then sees
                    // an empty string and does nothing.
                    tacEditText.setText("");
                }
            }
        });

        // Only these four fields go to checkAllFieldsFilled. The referral ID and NRIC/passport
        // fields are not part of that check.
        editTextList = new ArrayList<>();
        editTextList.add(nameEditText);
        editTextList.add(contactNumberEditText);
        editTextList.add(emailEditText);
        editTextList.add(tacEditText);

        // Touch Event
        referralLabelTextView.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // Tapping the referral label shows or hides the optional referral ID field.
                if(referralIdEditText.getVisibility()==View.VISIBLE) {
                    referralIdEditText.setVisibility(View.GONE);
                }else{
                    referralIdEditText.setVisibility(View.VISIBLE);
                }
            }
        });
        requestTacTextView.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // A number is accepted only if it is 1 to 12 characters long. For example, 13
                // characters brings up the invalid-number dialog and sends no request.
                if(contactNumberEditText.getText().toString().length()>0 && contactNumberEditText.getText().toString().length() <= 12) {

                    // This constructor carries only the contact number and the transaction ID,
                    // which is all the TAC request needs.
                    ApplicationForm applicationForm = new ApplicationForm(contactNumberEditText.getText().toString(), transactionId);
                    generateTacCode(applicationForm);

                }else{
                    new CustomConfirmationDialog(ApplicationFormActivity.this,
                            translate(Label.services_application_form_invalid_contact_number, null),
                            translate(Label.services_application_form_invalid_contact_number_desc, null),
                            translate(Label.button_okay, null),
                            null,
                            null,
                            null)
                            .show();
                }
            }
        });

    }

    /**
     * Typed as View so the list can be passed straight to checkAllFieldsFilled.
     */
    private List<View> editTextList;
    /**
     * Null means the placeholder row is selected or no range has been chosen yet.
     */
    private IncomeRange selectedIncomeRange;

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the placeholder row that getIncomeRangeList inserts, so only positions
        // above 0 count as a real choice.
        if(position>0)
            selectedIncomeRange = (IncomeRange) monthlyIncomeSpinner.getSelectedItem();
        else
            selectedIncomeRange = null;

        checkToProceedSubmit();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        checkToProceedSubmit();
    }

    /**
     * Submitting is allowed only when three things hold: the listed fields are filled, a real
     * income range is chosen, and the TAC text is longer than the prefix, meaning at least one
     * character follows it.
     */
    private void checkToProceedSubmit(){
        if( checkAllFieldsFilled(editTextList)
                && selectedIncomeRange != null
                && tacEditText.getText().length() > prefix.length()){
            // A fresh click listener is set each time the conditions hold. It reads the field
            // values at the moment of the click, not when the listener was created.
            enableButton(submitButton, new SingleClickListener() {
                @Override
                protected void onSingleClick(View v) {
                    // Submit API
                    ApplicationForm applicationForm = new ApplicationForm(referralIdEditText.getText().toString().length()>0?referralIdEditText.getText().toString():null,
                            nameEditText.getText().toString(),
                            nricPassportEditText.getText().toString(),
                            contactNumberEditText.getText().toString(),
                            emailEditText.getText().toString(),
                            selectedIncomeRange.getIncomeRangeId(),
                            tacEditText.getText().toString().split("-")[1],
                            transactionId,
                            redCard.getCardId());

                    // The TAC sent is the second piece of the text split on "-". For example, a
                    // prefix of "AB12-" followed by "123456" gives "AB12-123456", which splits
                    // into "AB12" and "123456", and "123456" is sent. An empty referral ID is sent
                    // as null.
                    submitApplicationForm(applicationForm);
                }
            });

            // Either the Enter key or the keyboard's Done action submits the form. Returning false
            // lets the default editor handling still take place.
            tacEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {

                    if((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)){
                        // Submit API
                        ApplicationForm applicationForm = new ApplicationForm(referralIdEditText.getText().toString().length()>0?referralIdEditText.getText().toString():null,
                                nameEditText.getText().toString(),
                                nricPassportEditText.getText().toString(),
                                contactNumberEditText.getText().toString(),
                                emailEditText.getText().toString(),
                                selectedIncomeRange.getIncomeRangeId(),
                                tacEditText.getText().toString().split("-")[1],
                                transactionId,
                                redCard.getCardId());

                        submitApplicationForm(applicationForm);
                    }

                    return false;
                }
            });
        }else{
            // The editor listener is removed as well, so pressing Done cannot submit an incomplete
            // form.
            disableButton(submitButton);
            tacEditText.setOnEditorActionListener(null);
        }
    }

    /**
     * Loads the income ranges for the given bank and fills the spinner with them, putting a
     * placeholder row first.
     */
    private void getIncomeRangeList(int bankId){
        showProgressDialog(this);
        APIsUtil.getInstance().newCall(APIsUtil.getIncomeRangeList(this, bankId))
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Handle Fail
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A network failure only closes the progress dialog. No message
                                // appears and the spinner stays empty.
                                dismissProgressDialog();

                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, final Response response) {
                        if (response.isSuccessful()) {
                            try {
                                // The response body is parsed on OkHttp's background thread,
                                // before switching to the UI thread.
                                final ApiResponse apiResponse = ApiResponseUtil.getApiResponseObject(response);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        dismissProgressDialog();
                                        if (apiResponse.getStatus() == 1) {
                                            // The result is copied into an ArrayList because the
                                            // list from Arrays.asList has a fixed size and cannot
                                            // accept the add at index 0 below.
                                            List<IncomeRange> incomeRangeList = new ArrayList<>(Arrays.asList(new Gson().fromJson(apiResponse.getResult(), IncomeRange[].class)));

                                            // If the list is empty, the spinner gets no adapter,
                                            // so selectedIncomeRange stays null and the submit
                                            // button stays disabled.
                                            if(incomeRangeList.size() > 0) {
                                                // The placeholder's ID of -1 and its position 0 mark
                                                // it as "not chosen" for onItemSelected.
                                                incomeRangeList.add(0, new IncomeRange(-1, translate(Label.application_field_monthly_income, null)));
                                                ArrayAdapter<IncomeRange> incomeAdapter = new ArrayAdapter<>(ApplicationFormActivity.this, R.layout.spinner_item, incomeRangeList);
                                                incomeAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
                                                monthlyIncomeSpinner.setAdapter(incomeAdapter);
                                                // The listener is attached after the adapter, so the
                                                // selection callback works against the new list.
                                                monthlyIncomeSpinner.setOnItemSelectedListener(ApplicationFormActivity.this);
                                            }
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        dismissProgressDialog();
                                    }
                                });
                            }
                        } else {
                            // A 401 response is left open because it is passed as is to
                            // handleFailedApiCallResponse. Any other failed response is closed
                            // first and reported with the generic handler.
                            if(response.code()!=401)
                                response.close();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    dismissProgressDialog();
                                    if(response.code()!=401)
                                        handleFailedApiCall(ApplicationFormActivity.this, translate(Label.services_application_form_title, null), null);
                                    else
                                        handleFailedApiCallResponse(ApplicationFormActivity.this, translate(Label.services_application_form_title, null), response);
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Asks the server for a TAC for the given contact number. On success it sets the prefix,
     * unlocks the TAC field, and starts the SMS retriever and the cooldown timer.
     */
    private void generateTacCode(ApplicationForm applicationForm){
        showProgressDialog(this);
        LogUtil.i("### ", new Gson().toJson(applicationForm));
        APIsUtil.getInstance().newCall(APIsUtil.postGenerateTac(this, applicationForm))
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Handle Fail
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissProgressDialog();
                                handleFailedApiCall(ApplicationFormActivity.this, translate(Label.services_application_form_title, null), null);
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, final Response response) {
                        if (response.isSuccessful()) {
                            try {
                                final ApiResponse apiResponse = ApiResponseUtil.getApiResponseObject(response);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        dismissProgressDialog();
                                        if (apiResponse.getStatus() == 1) {
                                            try {
                                                JSONObject jsonObject = new JSONObject(apiResponse.getResult());
                                                // The server's UniqueCode plus a hyphen becomes the
                                                // prefix. For example, a code of "AB12" gives the
                                                // prefix "AB12-".
                                                prefix = String.format("%s-",jsonObject.getString("UniqueCode"));
                                                // The maximum length is the prefix plus 6
                                                // characters. With "AB12-" (5 characters) the field
                                                // holds at most 11, which leaves room for six TAC
                                                // characters.
                                                tacEditText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(prefix.length()+6)});
                                                tacEditText.setText(prefix);
                                                tacEditText.setSelection(tacEditText.getText().length());
                                                // The field is enabled only after the prefix is in
                                                // place, so the watcher's prefix checks already have
                                                // a value to compare against.
                                                tacEditText.setEnabled(true);

                                                // SMS Retriever

                                                startSmsRetrieverClient();

                                                // Request TAC Timer

                                                startTimer();

                                            } catch (Exception e) {
                                                // A missing or malformed UniqueCode is only printed.
                                                // The field then stays as it was, and the timer and
                                                // SMS retriever are not started.
                                                e.printStackTrace();
                                            }

                                        } else {
                                            handleFailedApiCall(ApplicationFormActivity.this, translate(Label.services_application_form_title, null), apiResponse.getMessage());

                                        }
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        dismissProgressDialog();
                                        handleFailedApiCall(ApplicationFormActivity.this, translate(Label.services_application_form_title, null), null);
                                    }
                                });
                            }
                        } else {
                            if(response.code()!=401)
                                response.close();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    dismissProgressDialog();
                                    if(response.code()!=401)
                                        handleFailedApiCall(ApplicationFormActivity.this, translate(Label.services_application_form_title, null), null);
                                    else
                                        handleFailedApiCallResponse(ApplicationFormActivity.this, translate(Label.services_application_form_title, null), response);
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Null until the first successful TAC response. The TAC watcher and checkToProceedSubmit both
     * read it, and it is replaced each time a new TAC is requested.
     */
    private String prefix;

    // SMS Retriever
    private void startSmsRetrieverClient(){
        // Starts the Play services SMS Retriever. The success listener does nothing, and a failure
        // only prints the stack trace.
        Task<Void> task = SmsRetriever.getClient(this).startSmsRetriever();
        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {

            }
        });

        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                e.printStackTrace();
            }
        });
    }

    // Timer

    private CountDownTimer tacTimer;

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops onTick and onFinish from updating views after the activity is
        // destroyed.
        if(tacTimer != null)
            tacTimer.cancel();
        super.onDestroy();
    }

    private void startTimer(){
        // Runs for 301000 ms with a tick every 1000 ms. The first tick lands near 301000 ms
        // remaining, which shows "05:01".
        tacTimer = new CountDownTimer(301000, 1000) {

            public void onTick(long millisUntilFinished) {
                // Whole minutes come from dividing by 60000, and the leftover milliseconds give
                // the seconds. For example, 125500 ms gives 2 minutes and 5 seconds, shown as
                // "02:05".
                long minutes = millisUntilFinished / 60000L;
                long seconds = (millisUntilFinished % 60000L)/1000L;
                String timeLeftFormatted = String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
                requestTacTimerTextView.setText(timeLeftFormatted);
                // Every tick dims the request link to half opacity and disables it, so a new TAC
                // cannot be requested until the countdown ends.
                requestTacTextView.setAlpha((float)0.5);
                requestTacTextView.setEnabled(false);
                requestTacTimerTextView.setVisibility(View.VISIBLE);
            }

            // When the countdown ends, the link returns to full opacity and can be tapped again,
            // and the timer text is hidden.
            public void onFinish() {
                requestTacTextView.setAlpha((float) 1);
                requestTacTextView.setEnabled(true);
                requestTacTimerTextView.setVisibility(View.GONE);
            }
        }.start();
    }

    /**
     * Sends the completed form. On status 1 it records an analytics event and shows the submitted
     * panel; otherwise it shows the server's message or a generic failure.
     */
    private void submitApplicationForm(ApplicationForm applicationForm){
        showProgressDialog(ApplicationFormActivity.this);

        APIsUtil.getInstance().newCall(APIsUtil.postSubmitForm(this, applicationForm))
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Handle Fail
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissProgressDialog();
                                handleFailedApiCall(ApplicationFormActivity.this, translate(Label.services_application_form_title, null), null);
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, final Response response) {
                        if (response.isSuccessful()) {
                            try {
                                final ApiResponse apiResponse = ApiResponseUtil.getApiResponseObject(response);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        dismissProgressDialog();
                                        if (apiResponse.getStatus() == 1) {
                                            // The event records the card's name and ID.
                                            new MoEvent(EventName.submit_redcard_form_data)
                                                    .withAttribute(PropertyName.product_name, redCard.getCardName())
                                                    .withAttribute(PropertyName.product_id, redCard.getCardId())
                                                    .track(ApplicationFormActivity.this);

                                            // The submitted panel is shown over the form, and its
                                            // button leads to the dashboard.
                                            applicationSubmittedPanel.setVisibility(View.VISIBLE);

                                        } else {
                                            handleFailedApiCall(ApplicationFormActivity.this, translate(Label.services_application_form_title, null), apiResponse.getMessage());

                                        }
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        dismissProgressDialog();
                                        handleFailedApiCall(ApplicationFormActivity.this, translate(Label.services_application_form_title, null), null);
                                    }
                                });
                            }
                        } else {
                            if(response.code()!=401)
                                response.close();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    dismissProgressDialog();

                                    // Same 401 split as the other calls: only a 401 response goes
                                    // to handleFailedApiCallResponse together with the open
                                    // response.
                                    if(!(response.code()==401))
                                        handleFailedApiCall(ApplicationFormActivity.this, translate(Label.services_application_form_title, null), null);
                                    else
                                        handleFailedApiCallResponse(ApplicationFormActivity.this, translate(Label.services_application_form_title, null), response);
                                }
                            });
                        }
                    }
                });

    }
}
