/*
 * Loads contact details from the backend and shows them as four fixed rows in a list, with a
 * loading panel, a content panel and an error or empty panel. onCreate wires the views and calls
 * loadData; a pull-to-refresh calls loadData again. loadData clears the list, then either shows
 * the offline error or enqueues an OkHttp call. The call's callbacks run off the main thread, so
 * every UI change is posted with runOnUiThread, and every outcome stops the refresh spinner.
 */
package com.lanrovio.oneapp.activity_support;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.lanrovio.oneapp.Label;
import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.activity.kotlin.DelegateActivity;
import com.lanrovio.oneapp.adapter.ContactUsListViewAdapter;
import com.lanrovio.oneapp.listener.SingleClickListener;
import com.lanrovio.oneapp.model.ApiResponse;
import com.lanrovio.oneapp.model.ContactUs;
import com.lanrovio.oneapp.model.Settings;
import com.lanrovio.oneapp.util.APIsUtil;
import com.lanrovio.oneapp.util.ApiResponseUtil;
import com.lanrovio.oneapp.util.DisplayUtil;
import com.lanrovio.oneapp.util.EventTracker;
import com.lanrovio.oneapp.util.NetworkUtil;
import com.lanrovio.oneapp.util.ToolbarUtil;
import com.lanrovio.oneapp.util.kotlin.ExtensionsKt;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class ContactUsActivity extends DelegateActivity {

    /**
     * Shared by loadData, which clears it, and the response handler, which fills it from
     * compileContactUs.
     */
    private ContactUsListViewAdapter contactUsListViewAdapter;

    // swipe refresh layout (pull to refresh)
    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * contentPanel, dataLoadingPanel and emptyErrorPanel are always passed together to
     * DisplayUtil, which switches between them for each load state.
     */
    private LinearLayout contentPanel;
    private LinearLayout dataLoadingPanel;
    private LinearLayout emptyErrorPanel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        EventTracker.INSTANCE.enterContactusPage(this);
        ToolbarUtil.setupToolbar(findViewById(R.id.toolbar), ExtensionsKt.translate(Label.support_contact_us_title, null), R.mipmap.icon_back, new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                onBackPressed();
            }
        }, 0, null, null);
        // Must come before loadData, which uses the adapter, the refresh layout and the panels set
        // up here.
        initializeComponents();
        loadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Placed in onResume so the screen is recorded each time it comes to the foreground, not
        // only on creation.
        screenTracking(this, getString(R.string.fa_screen_support_contact_us));
    }

    private void initializeComponents() {
        // swipe refresh layout
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull runs the full load again, including clearing the current rows.
                loadData();
            }
        });

        // panels
        contentPanel = findViewById(R.id.panel_content);
        dataLoadingPanel = findViewById(R.id.panel_data_loading);
        emptyErrorPanel = findViewById(R.id.panel_error_empty_message);

        ListView contactUsListView = findViewById(R.id.listView_contact_us);
        contactUsListViewAdapter = new ContactUsListViewAdapter(this);
        contactUsListView.setAdapter(contactUsListViewAdapter);
        // only allow pull to refresh while the list is scrolled to the top
        contactUsListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Child 0 is the first visible row. It is null when the list is empty, and then
                // the refresh layout's enabled state is left unchanged.
                View topChild = contactUsListView.getChildAt(0);
                if (topChild != null) {
                    int topY = topChild.getTop();
                    int action = event.getAction();
                    if (action == MotionEvent.ACTION_MOVE) {
                        // Enabled only when the first item is at position 0 and its top edge is at
                        // 0. If that row is scrolled up to a top of -20, pulling is disabled until
                        // the list returns to the top.
                        swipeRefreshLayout.setEnabled(topY == 0 && contactUsListView.getFirstVisiblePosition() == 0);
                    }
                }

                // Returning false leaves the event unconsumed, so the list still scrolls normally.
                return false;
            }
        });
    }

    private void loadData() {
        // remove old data
        if (contactUsListViewAdapter != null) contactUsListViewAdapter.removeList();

        // load contacts
        if (NetworkUtil.getInstance().isOnline(ContactUsActivity.this)) {
            DisplayUtil.showDataLoadingPanel(contentPanel, dataLoadingPanel, emptyErrorPanel);
            getContactUs();
        } else {
            // No request is made on this path and no callback will stop the spinner, so it is
            // stopped here.
            swipeRefreshLayout.setRefreshing(false);
            DisplayUtil.showEmptyErrorPanel(ContactUsActivity.this, contentPanel, dataLoadingPanel, emptyErrorPanel, R.mipmap.icon_no_connection, ExtensionsKt.translate(Label.no_internet_connection, null));
        }
    }

    private void getContactUs() {
        Call call = APIsUtil.getInstance().newCall(APIsUtil.postContactUs(ContactUsActivity.this));
        // enqueue runs the request asynchronously. Both callbacks arrive on a background thread,
        // which is why each UI update is posted to the main thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setRefreshing(false);
                        DisplayUtil.showEmptyErrorPanel(ContactUsActivity.this, contentPanel, dataLoadingPanel, emptyErrorPanel, R.mipmap.icon_error, null);
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) {
                if (response.isSuccessful()) {
                    try {
                        // The body is parsed on the background thread. Any parsing exception falls
                        // to the outer catch, which shows the generic error panel.
                        final ApiResponse apiResponse = ApiResponseUtil.getApiResponseObject(response);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                swipeRefreshLayout.setRefreshing(false);
                                // Only status 1 is treated as success; any other status shows the
                                // server's message in the error panel.
                                if (apiResponse.getStatus() == 1) {
                                    try {
                                        // The result is deserialised with Gson into ContactUs. A
                                        // failure in deserialising or building the rows is caught
                                        // just below and shows the generic error instead of
                                        // partial content.
                                        contactUsListViewAdapter.addList(compileContactUs(new Gson().fromJson(apiResponse.getResult(), ContactUs.class)));
                                        DisplayUtil.showContentPanel(contentPanel, dataLoadingPanel, emptyErrorPanel);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        DisplayUtil.showEmptyErrorPanel(ContactUsActivity.this, contentPanel, dataLoadingPanel, emptyErrorPanel, R.mipmap.icon_error, null);
                                    }
                                } else {
                                    DisplayUtil.showEmptyErrorPanel(ContactUsActivity.this, contentPanel, dataLoadingPanel, emptyErrorPanel, R.mipmap.icon_error, apiResponse.getMessage());
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                swipeRefreshLayout.setRefreshing(false);
                                DisplayUtil.showEmptyErrorPanel(ContactUsActivity.this, contentPanel, dataLoadingPanel, emptyErrorPanel, R.mipmap.icon_error, null);
                            }
                        });
                    }
                } else {
                    // For any code other than 401 the response is closed here. A 401 response is
                    // passed on, unclosed, to handleFailedApiCallResponse.
                    if (response.code() != 401) {
                        response.close();
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            swipeRefreshLayout.setRefreshing(false);
                            // A 401 goes to the shared failure handler with the contact-us title
                            // instead of the error panel.
                            if (response.code() != 401) {
                                DisplayUtil.showEmptyErrorPanel(ContactUsActivity.this, contentPanel, dataLoadingPanel, emptyErrorPanel, R.mipmap.icon_error, null);
                            } else {
                                handleFailedApiCallResponse(ContactUsActivity.this, ExtensionsKt.translate(Label.support_contact_us_title, null), response);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Always builds four rows in this order: customer care, WhatsApp, email and find-us. Only the
     * first two take their values and operation hours from the response.
     */
    private List<Settings> compileContactUs(ContactUs contactUs) {
        List<Settings> contactUsList = new ArrayList<>();
        contactUsList.add(new Settings(R.mipmap.icon_call, ExtensionsKt.translate(Label.contact_us_customer_care, null), contactUs.getCustomerCareLine(), true, contactUs.getOperationHour(), 0, 0));
        contactUsList.add(new Settings(R.mipmap.icon_whatsapp, ExtensionsKt.translate(Label.contact_us_whatsapp, null), contactUs.getWhatsapp(), true, contactUs.getOperationHour(), 0, 0));
        // The email value is a constant in the code, not read from the response, and the row
        // carries no operation hours.
        contactUsList.add(new Settings(R.mipmap.icon_email, ExtensionsKt.translate(Label.contact_us_email, null), "careline@company.example", true, null, 0, 0));
        // The find-us row has no value, only its icon and label.
        contactUsList.add(new Settings(R.mipmap.icon_location, ExtensionsKt.translate(Label.contact_us_find_us, null), null, true, null, 0, 0));
        return contactUsList;
    }

}
