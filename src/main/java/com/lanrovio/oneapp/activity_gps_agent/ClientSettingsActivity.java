/*
 * Shows the cached client's name, phone number and services, with two actions (editing the request
 * details and viewing history) plus a "not me" link. Editing is refused when the "requestStatus"
 * extra equals the agent-found or agent-accepted status. Otherwise it opens ClientInfoActivity in
 * edit mode and, on RESULT_OK, reloads the cached client and refreshes the labels. Leaving by back
 * returns a "code" extra of REQUEST_EDIT_REQUEST_DETAILS with the result field, while confirming
 * "not me" returns REQUEST_CLIENT_NOT_ME instead.
 */
package com.lanrovio.oneapp.activity_gps_agent;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.activity.kotlin.DelegateActivity;
import com.lanrovio.oneapp.adapter.CustomAdapter;
import com.lanrovio.oneapp.adapter.ProfileActionListViewAdapter;
import com.lanrovio.oneapp.listener.SingleClickListener;
import com.lanrovio.oneapp.model.Profile;
import com.lanrovio.oneapp.model.Settings;
import com.lanrovio.oneapp.util.CacheManagerUtil;
import com.lanrovio.oneapp.util.ToolbarUtil;
import com.lanrovio.oneapp.widget.CustomConfirmationDialog;

import java.util.ArrayList;
import java.util.List;

public class ClientSettingsActivity extends DelegateActivity {
    /**
     * From the "requestStatus" extra, and 0 when that extra is absent. It is compared with
     * ClientMapActivity's DETAILS_STATUS_AGENT_FOUND and DETAILS_STATUS_AGENT_ACCEPTED to decide
     * whether editing is allowed.
     */
    private int requestStatus;
    /**
     * This stays RESULT_CANCELED until the edit request comes back with RESULT_OK.
     */
    private int result = RESULT_CANCELED;

    /**
     * Read from CacheManagerUtil in onCreate and again after a successful edit. When it is null,
     * the labels keep their layout text.
     */
    private Profile client;

    private TextView nameTextView;
    private TextView contactNumberTextView;
    private TextView servicesTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_client_settings);

        ToolbarUtil.setupToolbar(findViewById(com.lanrovio.oneapp.R.id.toolbar),
                getString(R.string.title_settings),
                R.mipmap.icon_back,
                new SingleClickListener() {
                    @Override
                    protected void onSingleClick(View v) {
                        onBackPressed();
                    }
                },0,null,null);


        client = CacheManagerUtil.getInstance().getClient(this);

        Bundle bundle = getIntent().getExtras();
        if(bundle != null) {
            if(bundle.containsKey("requestStatus")) {
                requestStatus = bundle.getInt("requestStatus", 0);
            }
        }

        initializeComponents();
    }

    private void initializeComponents() {
        nameTextView = (TextView) findViewById(com.lanrovio.oneapp.R.id.textView_name);
        contactNumberTextView = (TextView) findViewById(R.id.textView_contact_number);
        servicesTextView = (TextView) findViewById(R.id.textView_services);

        TextView notMeTextView = (TextView) findViewById(R.id.textView_not_me);

        notMeTextView.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                new CustomConfirmationDialog(ClientSettingsActivity.this,
                        getString(R.string.agent_setting_not_you),
                        getString(R.string.agent_setting_not_you_confirmation_msg),
                        getString(R.string.agent_setting_not_me),
                        new CustomConfirmationDialog.OnButtonClickListener() {
                            @Override
                            public void onButtonClicked() {
                                Intent data = new Intent();
                                // Confirming "not me" returns RESULT_OK with a "code" extra of
                                // REQUEST_CLIENT_NOT_ME to the caller and closes this screen.
                                data.putExtra("code", ClientMapActivity.REQUEST_CLIENT_NOT_ME);

                                setResult(RESULT_OK, data);
                                finish();
                            }
                        },
                        getString(R.string.cancel),
                        null).show();
            }
        });

        setupClientInfo();

        ListView settingsListView = (ListView) findViewById(R.id.listView_settings);
        ProfileActionListViewAdapter adapter = new ProfileActionListViewAdapter(this);
        settingsListView.setAdapter(adapter);

        List<Settings> list = new ArrayList<>();
        // Each row's label must stay equal, ignoring case, to the string resource that the click
        // listener checks, because rows are told apart by that text rather than by position.
        list.add(new Settings(0, getString(R.string.agent_setting_tab_edit_request_details), null, true, null, 0, 0));
        list.add(new Settings(0, getString(R.string.agent_setting_tab_history), null, true, null, 0, 1));

        adapter.addList(list);

        adapter.setOnItemClickListener(new CustomAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object data) {
                Settings settings = (Settings) data;

                if(settings.getAction().equalsIgnoreCase(getString(R.string.agent_setting_tab_edit_request_details))) {
                    // While an agent has been found, editing is refused. The dialog's button
                    // closes this screen through finish, which skips onBackPressed, so no "code"
                    // extra is set and the caller receives RESULT_CANCELED with no data.
                    if (requestStatus == ClientMapActivity.DETAILS_STATUS_AGENT_FOUND) {
                        String title = getString(R.string.agent_setting_tab_edit_request_details);
                        String message = getString(R.string.agent_setting_not_allowed_edit_msg);
                        String positiveButtonName = getString(R.string.okay);

                        CustomConfirmationDialog.OnButtonClickListener onButtonClickListener = new CustomConfirmationDialog.OnButtonClickListener() {
                            @Override
                            public void onButtonClicked() {
                                finish();
                            }
                        };

                        (new CustomConfirmationDialog(ClientSettingsActivity.this,
                                title,
                                message,
                                positiveButtonName,
                                onButtonClickListener,
                                null,
                                null)).show();
                    } else if (requestStatus == ClientMapActivity.DETAILS_STATUS_AGENT_ACCEPTED) {
                        // Handled the same way as the agent-found case, but with a message for an
                        // accepted request.
                        String title = getString(R.string.agent_setting_tab_edit_request_details);
                        String message = getString(R.string.agent_setting_now_allowed_new_suggest_msg);
                        String positiveButtonName = getString(R.string.okay);

                        CustomConfirmationDialog.OnButtonClickListener onButtonClickListener = new CustomConfirmationDialog.OnButtonClickListener() {
                            @Override
                            public void onButtonClicked() {
                                finish();
                            }
                        };

                        (new CustomConfirmationDialog(ClientSettingsActivity.this,
                                title,
                                message,
                                positiveButtonName,
                                onButtonClickListener,
                                null,
                                null)).show();
                    } else {
                        // Edit mode makes ClientInfoActivity compare against the cache and return
                        // RESULT_OK only when the details actually changed.
                        Intent intent = new Intent(ClientSettingsActivity.this, ClientInfoActivity.class);
                        intent.putExtra("isEditing", true);

                        // This request code is the one checked in onActivityResult.
                        startActivityForResult(intent, ClientMapActivity.REQUEST_EDIT_REQUEST_DETAILS);
                    }
                } else if(settings.getAction().equalsIgnoreCase(getString(R.string.agent_setting_tab_history))) {
                    // History is opened with startNewActivity rather than for a result, so nothing
                    // comes back from it.
                    startNewActivity(new Intent(ClientSettingsActivity.this, ClientHistoryActivity.class), false, true, false);
                }
            }
        });
    }

    /**
     * Can be called more than once; it runs at start-up and again after a successful edit to show
     * the newly cached values.
     */
    private void setupClientInfo() {
        if (client != null) {
            nameTextView.setText(client.getClientName());
            contactNumberTextView.setText(client.getClientPhoneNumber());
            servicesTextView.setText(client.getServiceStr());
        }
    }

    /**
     * Only an edit that returns RESULT_OK changes anything. In that case result becomes RESULT_OK
     * for onBackPressed, and the labels are rebuilt from the cache that ClientInfoActivity has
     * just written. A RESULT_CANCELED edit, meaning nothing changed, leaves both alone.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(requestCode == ClientMapActivity.REQUEST_EDIT_REQUEST_DETAILS) {
            if (resultCode == RESULT_OK) {
                result = RESULT_OK;

                client = CacheManagerUtil.getInstance().getClient(this);

                setupClientInfo();
            }
        }
    }

    /**
     * Back always closes with a "code" extra of REQUEST_EDIT_REQUEST_DETAILS. The result code is
     * RESULT_OK only if an edit succeeded during this visit, which tells the caller whether the
     * client details changed.
     */
    @Override
    public void onBackPressed() {
        Intent data = new Intent();
        data.putExtra("code", ClientMapActivity.REQUEST_EDIT_REQUEST_DETAILS);
        setResult(result, data);
        finish();
    }
}
