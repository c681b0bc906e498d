/*
 * Collects a client's name, contact number and requested services. It then either saves them as a
 * new request and opens the map screen, or, in edit mode, saves any changes and reports back to
 * the caller. Launch extras set the mode and a pass-through id, the cached client profile
 * pre-fills the form, and a service-list request builds one check box per service. Text watchers
 * and check-box listeners both call checkToProceedSubmit, which enables submit only when both text
 * fields are filled and at least one service is ticked. The profile written on submit goes into
 * CacheManagerUtil, where later screens read it back.
 */
package com.lanrovio.oneapp.activity_gps_agent;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.activity.kotlin.DelegateActivity;
import com.lanrovio.oneapp.activity_login.MainActivity;
import com.lanrovio.oneapp.listener.SingleClickListener;
import com.lanrovio.oneapp.model.AgentService;
import com.lanrovio.oneapp.model.ApiResponse;
import com.lanrovio.oneapp.model.Profile;
import com.lanrovio.oneapp.util.APIsUtil;
import com.lanrovio.oneapp.util.ApiResponseUtil;
import com.lanrovio.oneapp.util.CacheManagerUtil;
import com.lanrovio.oneapp.util.FormUtil;
import com.lanrovio.oneapp.util.StringUtil;
import com.lanrovio.oneapp.util.ToolbarUtil;
import com.lanrovio.oneapp.util.kotlin.ViewUtil;
import com.lanrovio.oneapp.widget.CustomConfirmationDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class ClientInfoActivity extends DelegateActivity implements CompoundButton.OnCheckedChangeListener {
    /**
     * Comes from the "isEditing" extra. When true, submit compares the new profile with the cached
     * one and returns a result to the caller instead of opening ClientMapActivity.
     */
    private boolean isEditing;
    private boolean isFromPushNotification=false;
    /**
     * Not used here except to be forwarded unchanged, together with isFromPushNotification, as
     * extras to ClientMapActivity on a new submission.
     */
    private String id;
    private EditText nameEditText;
    private EditText contactNumberEditText;
    private LinearLayout checkBoxPanel;
    private TextView nameLabelTextView;
    private TextView contactNumberLabelTextView;

    private Button submitButton;
    /**
     * Both lists are passed to FormUtil to decide whether submit is enabled. checkBoxList stays
     * null until the service list has loaded with at least one service.
     */
    private List<View> editTextList;
    private List<View> checkBoxList;

    /**
     * The cached client profile, read once in onCreate, may be null when nothing is cached. It
     * supplies the initial field values, the pre-ticked services, the coordinates copied into the
     * submitted profile and the baseline for the unchanged check in edit mode.
     */
    private Profile profile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_client_info);

        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            if (bundle.containsKey("isEditing"))
                isEditing = bundle.getBoolean("isEditing", false);
            if (bundle.containsKey("isFromPushNotification"))
                isFromPushNotification = bundle.getBoolean("isFromPushNotification", false);
            if (bundle.containsKey("id"))
                id = bundle.getString("id");
        }

        // retrieve cache first

        profile = CacheManagerUtil.getInstance().getClient(this);

        ToolbarUtil.setupToolbar(findViewById(com.lanrovio.oneapp.R.id.toolbar),
                getString(R.string.title_basic_information),
                R.mipmap.icon_back,
                new SingleClickListener() {
                    @Override
                    protected void onSingleClick(View v) {
                        onBackPressed();
                    }
                },0,null,null);

        // Set up touch listener for non-text box views to hide keyboard.
        ViewUtil.INSTANCE.setupUI(findViewById(com.lanrovio.oneapp.R.id.panel_parent), ClientInfoActivity.this);

        initializeComponents();

        // The text watchers and the first checkToProceedSubmit call are set up only when this
        // request succeeds, so until then typing does not change the submit button.
        getServiceList();
    }

    private void initializeComponents() {
        nameLabelTextView = (TextView) findViewById(R.id.textView_label_name);
        nameEditText = (EditText) findViewById(R.id.editText_name);
        contactNumberLabelTextView = (TextView) findViewById(R.id.textView_label_contact_number);
        contactNumberEditText = (EditText) findViewById(R.id.editText_contact_number);

        editTextList = new ArrayList<>();
        editTextList.add(nameEditText);
        editTextList.add(contactNumberEditText);

        submitButton = (Button) findViewById(com.lanrovio.oneapp.R.id.button_submit);
        checkBoxPanel = (LinearLayout) findViewById(R.id.panel_check_box);

        // The text watchers are not attached yet, so setting text here does not toggle the labels;
        // each label is made visible by hand when its field is pre-filled.
        if (profile != null) {
            if (!StringUtil.isNullOrEmpty(profile.getClientName())) {
                nameLabelTextView.setVisibility(View.VISIBLE);
                nameEditText.setText(profile.getClientName());
            }

            if (!StringUtil.isNullOrEmpty(profile.getClientPhoneNumber())) {
                contactNumberLabelTextView.setVisibility(View.VISIBLE);
                contactNumberEditText.setText(profile.getClientPhoneNumber());
            }
        }
    }

    /**
     * Each watcher shows its field's label while the field has text, hides it (GONE) once cleared,
     * and re-evaluates the submit button. It is only called after checkBoxList is built, so the
     * re-check never sees a null list.
     */
    private void setupTextWatcher() {
        nameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                nameLabelTextView.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                checkToProceedSubmit();
            }
        });

        contactNumberEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                contactNumberLabelTextView.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                checkToProceedSubmit();
            }
        });
    }

    /**
     * Fetches the available services and turns them into check boxes in checkBoxPanel. The
     * progress dialog shown first is dismissed on every path: network failure, unsuccessful HTTP
     * response, parse exception and success. OkHttp calls back on a worker thread, so all view
     * work is posted with runOnUiThread.
     */
    public void getServiceList() {
        showProgressDialog(this);

        APIsUtil.getInstance().newCall(APIsUtil.getServiceList(this)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissProgressDialog();
                        e.printStackTrace();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    try {
                        final ApiResponse apiResponse = ApiResponseUtil.getApiResponseObject(response);

                        ClientInfoActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissProgressDialog();

                                // Only status 1 counts as success. Any other status, a null parsed
                                // response or an empty list creates no check boxes and attaches no
                                // text watchers.
                                if (apiResponse != null && apiResponse.getStatus() == 1) {
                                    Gson gson = new Gson();
                                    List<AgentService> serviceList = new ArrayList<>(Arrays.asList(gson.fromJson(apiResponse.getResult(), AgentService[].class)));

                                    if (serviceList.size() > 0) {
                                        checkBoxList = new ArrayList<>();

                                        List<Integer> cachedServiceIds = new ArrayList<>();

                                        // The cached ids are a comma-separated string; for example
                                        // "3,7" becomes [3, 7], and each check box whose service
                                        // id is in that list starts ticked.
                                        if (profile != null && !StringUtil.isNullOrEmpty(profile.getServiceIds())) {
                                            String[] ids = profile.getServiceIds().split(",");

                                            for (String id : ids) {
                                                cachedServiceIds.add(Integer.parseInt(id));
                                            }
                                        }

                                        for (AgentService agentServices : serviceList) {
                                            CheckBox checkBox = new CheckBox(ClientInfoActivity.this);
                                            // The service id is kept as the tag; submit reads it
                                            // back to build the comma-separated id string.
                                            checkBox.setTag(agentServices.getId());
                                            checkBox.setText(agentServices.getName());

                                            // With no cached ids, setChecked is skipped and every
                                            // box starts unticked. Setting the state before
                                            // attaching the listener keeps the pre-ticking from
                                            // calling checkToProceedSubmit once per box.
                                            if (cachedServiceIds.size() > 0) {
                                                checkBox.setChecked(cachedServiceIds.contains(agentServices.getId()));
                                            }

                                            checkBox.setOnCheckedChangeListener(ClientInfoActivity.this);

                                            checkBoxPanel.addView(checkBox);
                                            checkBoxList.add(checkBox);
                                        }

                                        // Watchers are attached only now that checkBoxList exists,
                                        // and the explicit call sets the button state for the
                                        // pre-filled form.
                                        setupTextWatcher();
                                        checkToProceedSubmit();
                                    }
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        ClientInfoActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissProgressDialog();
                            }
                        });
                    }
                } else {
                    response.close();
                    ClientInfoActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissProgressDialog();
                        }
                    });
                }
            }
        });
    }

    /**
     * Runs after every text change and check-box toggle. When both text fields are non-empty and
     * any box is ticked, the button gets a fresh click listener; otherwise it is disabled.
     */
    private void checkToProceedSubmit() {
        if (FormUtil.checkAllFieldsFilled(editTextList) && FormUtil.checkAnyCheckBoxChecked(checkBoxList)) {
            FormUtil.enableButton(submitButton, new SingleClickListener() {
                @Override
                protected void onSingleClick(View view) {
                    // The trimmed name is validated only at click time, not while typing. A
                    // failing name just shows an informational dialog and nothing is saved.
                    if (!StringUtil.isValidNameForRequestRedAgentServices(nameEditText.getText().toString().trim())) {
                        String title = getString(R.string.services_my_agent);
                        String message = getString(R.string.agent_request_info_name_is_not_valid);
                        String positiveButtonName = getString(R.string.button_okay);

                        (new CustomConfirmationDialog(ClientInfoActivity.this,
                                title,
                                message,
                                positiveButtonName,
                                null,
                                null,
                                null)).show();
                    } else {
                        // A fresh Profile is built, so only name, phone, coordinates and services
                        // carry over; latitude and longitude come from the cached profile when one
                        // exists.
                        Profile updatedProfile = new Profile();
                        updatedProfile.setClientName(nameEditText.getText().toString().trim());
                        updatedProfile.setClientPhoneNumber(contactNumberEditText.getText().toString().trim());

                        if (profile != null) {
                            updatedProfile.setLatitude(profile.getLatitude());
                            updatedProfile.setLongitude(profile.getLongitude());
                        }

                        // Ticked boxes are joined in panel order, which follows the order of the
                        // server's service list. For ticked services tagged 3 and 7 and named "A"
                        // and "B", ids becomes "3,7" and values becomes "A, B". The separator is
                        // added only once ids already holds something.
                        StringBuilder ids = new StringBuilder();
                        StringBuilder values = new StringBuilder();

                        for (View v : checkBoxList) {
                            if (v instanceof CheckBox) {
                                CheckBox checkBox = (CheckBox) v;
                                if (checkBox.isChecked()) {
                                    if (!StringUtil.isNullOrEmpty(ids.toString())) {
                                        ids.append(",");
                                        values.append(", ");
                                    }

                                    ids.append(checkBox.getTag());
                                    values.append(checkBox.getText().toString());
                                }
                            }
                        }

                        updatedProfile.setServiceIds(ids.toString());
                        updatedProfile.setServiceStr(values.toString());

                        // Edit mode never opens a new screen; it reports back through setResult
                        // and closes.
                        if(isEditing) {
                            Intent data = new Intent();

                            // Counts as unchanged only when name and phone match ignoring case and
                            // the cached ids are non-empty and equal as strings, so the same
                            // services in a different order would count as changed. Unchanged
                            // returns RESULT_CANCELED without touching the cache; otherwise the
                            // new profile is cached and RESULT_OK is returned.
                            if(profile.getClientName().equalsIgnoreCase(updatedProfile.getClientName())
                                    && profile.getClientPhoneNumber().equalsIgnoreCase(updatedProfile.getClientPhoneNumber())
                                    && !StringUtil.isNullOrEmpty(profile.getServiceIds())
                                    && profile.getServiceIds().equalsIgnoreCase(updatedProfile.getServiceIds())) {
                                setResult(RESULT_CANCELED, data);
                            } else {
                                CacheManagerUtil.getInstance().setClient(ClientInfoActivity.this, updatedProfile);
                                setResult(RESULT_OK, data);
                            }

                            finish();
                        } else {
                            // The new profile is cached before ClientMapActivity starts;
                            // ClientSettingsActivity, for one, reads the client back from this
                            // cache.
                            CacheManagerUtil.getInstance().setClient(ClientInfoActivity.this, updatedProfile);

                            Intent intent = new Intent(ClientInfoActivity.this, ClientMapActivity.class);
                            intent.putExtra("isFromPushNotification", isFromPushNotification);
                            intent.putExtra("id", id);

                            startNewActivity(intent, false, true, true);
                        }
                    }
                }
            });
        } else {
            FormUtil.disableButton(submitButton);
        }
    }

    /**
     * Any toggle, on or off, re-evaluates whether submit is allowed.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        checkToProceedSubmit();
    }

    /**
     * When no activity sits below this one in its task, backing out opens MainActivity instead of
     * leaving the app; otherwise normal back navigation applies.
     */
    @Override
    public void onBackPressed() {
        if (isTaskRoot()) {
            startNewActivity(new Intent(ClientInfoActivity.this, MainActivity.class), true, true, true);
        } else {
            super.onBackPressed();
        }
    }
}
