/*
 * Loads the signed-in account's details from the server and shows them as a list of labelled rows,
 * with a logout action below. onCreate builds the toolbar, wires the views in initializeComponents
 * and then calls loadData, which pull-to-refresh also calls again. loadData checks connectivity
 * and starts getAccountInfo, whose OkHttp callbacks run off the main thread and post every view
 * change through runOnUiThread. Each outcome stops the refresh spinner and switches between the
 * content, loading and error panels. A status-1 reply is parsed into a Profile, cached and turned
 * into rows by compileProfileDetails.
 */
package com.lanrovio.oneapp.activity_profile;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.lanrovio.oneapp.Label;
import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.activity.kotlin.DelegateActivity;
import com.lanrovio.oneapp.adapter.ProfileDetailsListViewAdapter;
import com.lanrovio.oneapp.listener.SingleClickListener;
import com.lanrovio.oneapp.model.ApiResponse;
import com.lanrovio.oneapp.model.Profile;
import com.lanrovio.oneapp.model.Settings;
import com.lanrovio.oneapp.util.APIsUtil;
import com.lanrovio.oneapp.util.ApiResponseUtil;
import com.lanrovio.oneapp.util.CacheManagerUtil;
import com.lanrovio.oneapp.util.DisplayUtil;
import com.lanrovio.oneapp.util.EventTracker;
import com.lanrovio.oneapp.util.NetworkUtil;
import com.lanrovio.oneapp.util.ToolbarUtil;
import com.lanrovio.oneapp.widget.CustomConfirmationDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import static com.lanrovio.oneapp.util.kotlin.ExtensionsKt.translate;

public class EditProfileActivity extends DelegateActivity {

    /**
     * Overwritten on every status-1 reply, even when the parsed profile is null.
     */
    private Profile profile;
    /**
     * These three panels are always passed together to DisplayUtil, which switches the screen
     * between loading, content and error or empty states.
     */
    private LinearLayout contentPanel, dataLoadingPanel, emptyErrorPanel;
    private ListView profileDetailsListView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private TextView logoutTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        // Logged once per creation, while the screen view in onResume is logged on every resume.
        EventTracker.INSTANCE.enterMyProfilePage(EditProfileActivity.this);

        // The toolbar's back icon routes to onBackPressed, so it behaves like the system back
        // button.
        ToolbarUtil.setupToolbar(findViewById(R.id.toolbar), translate(Label.profile_edit_profile, null), R.mipmap.icon_back, new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                onBackPressed();
            }
        }, 0, null, null);
        // The views must be bound first, because loadData reads swipeRefreshLayout and the panels
        // straight away.
        initializeComponents();
        loadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        screenTracking(this, getString(R.string.fa_screen_edit_profile));
    }

    private void initializeComponents() {
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        // A refresh repeats the whole load, including the connectivity check, and each outcome of
        // that load stops the spinner.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
        logoutTextView = (TextView) findViewById(R.id.textView_action_logout);
        logoutTextView.setText(translate(Label.profile_logout, null));

        contentPanel = (LinearLayout) findViewById(R.id.panel_content);
        dataLoadingPanel = (LinearLayout) findViewById(R.id.panel_data_loading);
        emptyErrorPanel = (LinearLayout) findViewById(R.id.panel_error_empty_message);

        profileDetailsListView = (ListView) findViewById(R.id.listView_profile_details);
        // Pull-to-refresh is only enabled while the list is scrolled to the very top
        profileDetailsListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Child 0 is null while the list has no rows, for example before the first
                // successful load, and then the enabled state is left as it was.
                View view = profileDetailsListView.getChildAt(0);
                if (view != null) {
                    int topPosition = view.getTop();
                    if (event.getAction() == MotionEvent.ACTION_MOVE) {
                        // Worked case: the first visible position is 0 and its top is 0, so
                        // refresh is enabled; after scrolling one pixel the top becomes -1, so
                        // refresh is disabled until the list is back at the top.
                        swipeRefreshLayout.setEnabled(topPosition == 0 && profileDetailsListView.getFirstVisiblePosition() == 0);
                    }
                }
                // Returning false leaves the event unconsumed, so the ListView still scrolls
                // normally.
                return false;
            }
        });
        logoutTextView.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                Bundle bundle = new Bundle();
                // The tap is logged before the dialog opens, and confirming is logged separately,
                // so opening the dialog and actually logging out can be told apart.
                bundle.putString("content", getString(R.string.fa_action_logout));
                eventTracking(getString(R.string.fa_event_select_content), bundle);
                // The arguments are the confirm title, its description, the confirm button label
                // with its listener, and the cancel label with no listener, so cancelling only
                // closes the dialog.
                CustomConfirmationDialog dialog = new CustomConfirmationDialog(EditProfileActivity.this,
                                                                               translate(Label.profile_logout_confirm, null),
                                                                               translate(Label.profile_logout_confirm_desc, null),
                                                                               translate(Label.profile_logout, null),
                                                                               new CustomConfirmationDialog.OnButtonClickListener() {
                                                                                   @Override
                                                                                   public void onButtonClicked() {
                                                                                       Bundle bundle = new Bundle();
                                                                                       bundle.putString("action", getString(R.string.fa_action_logout));
                                                                                       eventTracking(getString(R.string.fa_event_confirm_action), bundle);
                                                                                       // Logout runs only from the confirm button, after
                                                                                       // its event has been recorded.
                                                                                       logout();
                                                                                   }
                                                                               },
                                                                               translate(Label.button_cancel, null),
                                                                               null);

                dialog.show();

            }
        });
    }

    private void loadData() {
        // When offline, no request is made, but the spinner is still stopped because a pull
        // gesture may have started it.
        if (NetworkUtil.getInstance().isOnline(this)) {
            // The loading panel replaces the content even on a pull-to-refresh, so old rows are
            // hidden while the request runs.
            DisplayUtil.showDataLoadingPanel(contentPanel, dataLoadingPanel, emptyErrorPanel);
            getAccountInfo();
        }
        else {
            swipeRefreshLayout.setRefreshing(false);
            DisplayUtil.showEmptyErrorPanel(this, contentPanel,
                                            dataLoadingPanel, emptyErrorPanel,
                                            R.mipmap.icon_no_connection, translate(Label.no_internet_connection, null));
        }
    }

    private void getAccountInfo() {
        // enqueue returns at once; both callbacks arrive on a background thread, which is why each
        // one switches to the UI thread before touching views.
        APIsUtil.getInstance().newCall(APIsUtil.postAccountInfo(EditProfileActivity.this)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Transport failures show the error icon with no message text.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setRefreshing(false);
                        DisplayUtil.showEmptyErrorPanel(EditProfileActivity.this, contentPanel, dataLoadingPanel, emptyErrorPanel, R.mipmap.icon_error, null);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {

                if (response.isSuccessful()) {
                    try {
                        // Parsing happens on the background thread; if it throws, the catch below
                        // shows the generic error panel.
                        final ApiResponse apiResponse = ApiResponseUtil.getApiResponseObject(response);

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                swipeRefreshLayout.setRefreshing(false);
                                // A status other than 1 counts as a server-side failure and shows
                                // the message the server sent.
                                if (apiResponse.getStatus() == 1) {
                                    Gson gson = new Gson();
                                    Profile profile = gson.fromJson(apiResponse.getResult(), Profile.class);
                                    EditProfileActivity.this.profile = profile;

                                    // The cache is updated before the null check, so a null
                                    // profile is stored as well.
                                    CacheManagerUtil.setProfile(EditProfileActivity.this, profile);
                                    if (profile != null) {
                                        // A fresh adapter is made on each load, so a refresh
                                        // replaces the earlier rows instead of adding to them.
                                        ProfileDetailsListViewAdapter adapter = new ProfileDetailsListViewAdapter(EditProfileActivity.this, null);
                                        profileDetailsListView.setAdapter(adapter);
                                        adapter.addList(compileProfileDetails(profile));
                                        DisplayUtil.showContentPanel(contentPanel, dataLoadingPanel, emptyErrorPanel);
                                    }
                                    else {
                                        DisplayUtil.showEmptyErrorPanel(EditProfileActivity.this, contentPanel, dataLoadingPanel, emptyErrorPanel, R.mipmap.icon_error, null);
                                    }
                                }
                                else {
                                    DisplayUtil.showEmptyErrorPanel(EditProfileActivity.this, contentPanel, dataLoadingPanel, emptyErrorPanel, R.mipmap.icon_error, apiResponse.getMessage());
                                }
                            }
                        });

                    }
                    catch (Exception e) {
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                swipeRefreshLayout.setRefreshing(false);
                                DisplayUtil.showEmptyErrorPanel(EditProfileActivity.this, contentPanel, dataLoadingPanel, emptyErrorPanel, R.mipmap.icon_error, null);
                            }
                        });
                    }
                }
                else {
                    // A 401 response is left open because it is handed to
                    // handleFailedApiCallResponse below; any other failed response is closed here.
                    if (response.code() != 401) {
                        response.close();
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            swipeRefreshLayout.setRefreshing(false);
                            // Reading the status code after close is fine, since it comes from the
                            // status line rather than the body.
                            if (response.code() != 401) {
                                DisplayUtil.showEmptyErrorPanel(EditProfileActivity.this, contentPanel, dataLoadingPanel, emptyErrorPanel, R.mipmap.icon_error, null);
                            }
                            else {
                                // The screen title is passed as context for the
                                // unauthorized-response handling.
                                handleFailedApiCallResponse(EditProfileActivity.this, translate(Label.profile_edit_profile, null), response);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Builds exactly five rows in a fixed order: name, mobile number, account number, email and
     * password. Only the email and password rows pass true with an action label (edit and change).
     * The password row shows a template string, never the real password. Every row passes 0 in the
     * first and last two arguments.
     */
    private List<Settings> compileProfileDetails(Profile profile) {
        List<Settings> settingsList = new ArrayList<>();
        settingsList.add(new Settings(0, translate(Label.profile_name, null), profile.getName(), false, null, 0, 0));
        settingsList.add(new Settings(0, translate(Label.profile_mobile_number, null), profile.getCallerId(), false, null, 0, 0));
        settingsList.add(new Settings(0, translate(Label.profile_account_number, null), profile.getAccountId(), false, null, 0, 0));
        settingsList.add(new Settings(0, translate(Label.profile_email, null), profile.getEmail(), true, translate(Label.profile_action_edit, null), 0, 0));
        settingsList.add(new Settings(0, translate(Label.profile_password, null), translate(Label.password_template, null), true, translate(Label.profile_action_change, null), 0, 0));
        return settingsList;
    }
}
