/*
 * Lists regional offices fetched from the server in a ListView, with swipe-to-refresh to reload.
 * loadData empties the adapter first. It then either shows the loading panel and calls
 * getRegionalOfficeList, or shows a no-connection panel when offline. The request callback moves
 * to the UI thread, stops the refresh indicator, and uses DisplayUtil to show the content panel or
 * the empty/error panel. The result body is a JSON object whose "Results" string holds the office
 * array.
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
import com.lanrovio.oneapp.adapter.FindUsListViewAdapter;
import com.lanrovio.oneapp.listener.SingleClickListener;
import com.lanrovio.oneapp.model.ApiResponse;
import com.lanrovio.oneapp.model.FindUs;
import com.lanrovio.oneapp.util.APIsUtil;
import com.lanrovio.oneapp.util.ApiResponseUtil;
import com.lanrovio.oneapp.util.DisplayUtil;
import com.lanrovio.oneapp.util.EventTracker;
import com.lanrovio.oneapp.util.NetworkUtil;
import com.lanrovio.oneapp.util.ToolbarUtil;
import com.lanrovio.oneapp.util.kotlin.ExtensionsKt;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class FindUsActivity extends DelegateActivity {
    private SwipeRefreshLayout swipeRefreshLayout;
    private LinearLayout contentPanel;
    private LinearLayout dataLoadingPanel;
    private LinearLayout emptyErrorPanel;
    /**
     * Created once in initializeComponents and reused for every refresh; loadData clears it before
     * each reload.
     */
    private FindUsListViewAdapter findUsListViewAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_find_us);

        EventTracker.INSTANCE.enterFindUsPage(this);

        // Setup toolbar
        ToolbarUtil.setupToolbar(
                findViewById(R.id.toolbar),
                ExtensionsKt.translate(Label.find_us_title, null),
                R.mipmap.icon_back,
                new SingleClickListener() {
                    @Override
                    protected void onSingleClick(View v) {
                        onBackPressed();
                    }
                }, 0, null, null
        );

        // Must precede loadData, which relies on the panels, the swipe layout and the adapter set
        // up here.
        initializeComponents();

        // API calls
        loadData();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // analytics tracking
        screenTracking(this, getString(R.string.fa_screen_support_find_us));
    }

    private void initializeComponents() {
        // Swipe Refresh
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });

        contentPanel = findViewById(R.id.panel_content);
        dataLoadingPanel = findViewById(R.id.panel_data_loading);
        emptyErrorPanel = findViewById(R.id.panel_error_empty_message);

        // Setup ListView
        final ListView findUsListView = findViewById(R.id.listView_find_us);

        // Set adapter
        findUsListViewAdapter = new FindUsListViewAdapter(this);
        findUsListView.setAdapter(findUsListViewAdapter);

        // Only allow swipe refresh while the list is scrolled to the top
        findUsListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The first visible row. Its top is 0 only when the list is not scrolled within
                // that row; for example, a row pushed 20px up gives -20 and disables refresh.
                View view = findUsListView.getChildAt(0);

                if (view != null) {
                    int topRowVerticalPosition = view.getTop();

                    if (event.getAction() == MotionEvent.ACTION_MOVE) {
                        // Both conditions are needed: the top row must be adapter position 0 and
                        // sit flush at the top, so refresh is only possible at the very start of
                        // the list.
                        swipeRefreshLayout.setEnabled(topRowVerticalPosition == 0 && findUsListView.getFirstVisiblePosition() == 0);
                    }
                }

                // Returning false lets the ListView still process the touch, so scrolling keeps
                // working.
                return false;
            }
        });
    }

    private void loadData() {
        // Cleared before the connectivity check, so an offline refresh leaves an empty list behind
        // the no-connection panel.
        if (findUsListViewAdapter != null) {
            findUsListViewAdapter.removeList();
        }

        if (NetworkUtil.getInstance().isOnline(this)) {
            DisplayUtil.showDataLoadingPanel(contentPanel, dataLoadingPanel, emptyErrorPanel);

            getRegionalOfficeList();
        } else {
            // Stops the indicator when the reload came from a swipe. On the online path, the
            // request callbacks stop it instead.
            swipeRefreshLayout.setRefreshing(false);
            DisplayUtil.showEmptyErrorPanel(
                    this,
                    contentPanel,
                    dataLoadingPanel,
                    emptyErrorPanel,
                    R.mipmap.icon_no_connection,
                    ExtensionsKt.translate(Label.no_internet_connection, null)
            );
        }
    }

    /**
     * Shows no progress dialog, because loadData has already switched to the loading panel. Every
     * branch ends by stopping the refresh indicator and choosing a panel.
     */
    private void getRegionalOfficeList() {
        APIsUtil.getInstance().newCall(APIsUtil.postGetRegionalOffices(this)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                FindUsActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setRefreshing(false);
                        DisplayUtil.showEmptyErrorPanel(FindUsActivity.this, contentPanel, dataLoadingPanel, emptyErrorPanel, R.mipmap.icon_error, null);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    try {
                        final ApiResponse apiResponse = ApiResponseUtil.getApiResponseObject(response);
                        FindUsActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                swipeRefreshLayout.setRefreshing(false);

                                if (apiResponse.getStatus() == 1) {
                                    try {
                                        // The result is a JSON object, not an array. "Results" is
                                        // read as a string and then parsed by Gson. A missing key
                                        // throws JSONException; Gson syntax errors are unchecked
                                        // and are caught as RuntimeException.
                                        JSONObject resultJSON = new JSONObject(apiResponse.getResult());
                                        FindUs[] findUsArray = new Gson().fromJson(resultJSON.getString("Results"), FindUs[].class);
                                        ArrayList<FindUs> findUsList = new ArrayList<>(Arrays.asList(findUsArray));

                                        // Set list to adapter
                                        findUsListViewAdapter.addList(findUsList);

                                        DisplayUtil.showContentPanel(contentPanel, dataLoadingPanel, emptyErrorPanel);
                                    } catch (JSONException | RuntimeException e) {
                                        e.printStackTrace();
                                        DisplayUtil.showEmptyErrorPanel(FindUsActivity.this, contentPanel, dataLoadingPanel, emptyErrorPanel, R.mipmap.icon_error, null);
                                    }
                                } else {
                                    DisplayUtil.showEmptyErrorPanel(FindUsActivity.this, contentPanel, dataLoadingPanel, emptyErrorPanel, R.mipmap.icon_error, apiResponse.getMessage());
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();

                        FindUsActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                swipeRefreshLayout.setRefreshing(false);
                                DisplayUtil.showEmptyErrorPanel(FindUsActivity.this, contentPanel, dataLoadingPanel, emptyErrorPanel, R.mipmap.icon_error, null);
                            }
                        });
                    }
                } else {
                    // Non-401 responses are closed here, on the background thread, before posting.
                    // A 401 stays open because the response itself is passed to
                    // handleFailedApiCallResponse.
                    if (response.code() != 401) {
                        response.close();
                    }
                    FindUsActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            swipeRefreshLayout.setRefreshing(false);
                            if (response.code() != 401) {
                                DisplayUtil.showEmptyErrorPanel(FindUsActivity.this, contentPanel, dataLoadingPanel, emptyErrorPanel, R.mipmap.icon_error, null);
                            } else {
                                // Only the 401 case uses the shared response handler, with the
                                // translated page title; other HTTP errors stay on this screen as
                                // the error panel.
                                handleFailedApiCallResponse(FindUsActivity.this, ExtensionsKt.translate(Label.find_us_title, null), response);
                            }
                        }
                    });
                }
            }
        });
    }
}
