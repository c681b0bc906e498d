/*
 * Shows the usage details of each supplementary line on the signed-in profile, fetched one page at
 * a time from a POST endpoint. onCreate sets up the toolbar and views, then loadData resets to
 * page 1 and calls getSupUsage. OkHttp runs its callbacks off the main thread, so every view
 * change is posted through runOnUiThread. Only the page-1 response builds the horizontal page
 * selector, and its clicks call getSupUsage again. Each error or empty outcome goes through
 * showEmptyErrorPanel, which for a cached profile waits on a new-line info request before it shows
 * the panel.
 */
package com.lanrovio.oneapp.activity_profile;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.lanrovio.oneapp.EventName;
import com.lanrovio.oneapp.Label;
import com.lanrovio.oneapp.OneApp;
import com.lanrovio.oneapp.PropertyName;
import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.activity.kotlin.DelegateActivity;
import com.lanrovio.oneapp.adapter.PaginationRecyclerViewAdapter;
import com.lanrovio.oneapp.adapter.SupLinesExpandableListViewAdapter;
import com.lanrovio.oneapp.listener.OnResponseListener;
import com.lanrovio.oneapp.listener.SingleClickListener;
import com.lanrovio.oneapp.model.ApiResponse;
import com.lanrovio.oneapp.model.Item;
import com.lanrovio.oneapp.model.Profile;
import com.lanrovio.oneapp.model.Usage;
import com.lanrovio.oneapp.service.GeneralService;
import com.lanrovio.oneapp.util.APIsUtil;
import com.lanrovio.oneapp.util.ApiResponseUtil;
import com.lanrovio.oneapp.util.CacheManagerUtil;
import com.lanrovio.oneapp.util.DisplayUtil;
import com.lanrovio.oneapp.util.EventTracker;
import com.lanrovio.oneapp.util.NetworkUtil;
import com.lanrovio.oneapp.util.ToolbarUtil;
import com.lanrovio.oneapp.util.kotlin.ExtensionsKt;
import com.lanrovio.oneapp.util.kotlin.LauncherUtil;
import com.lanrovio.oneapp.util.kotlin.MoEvent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class SupplementaryLinesActivity extends DelegateActivity {
    /**
     * Taken from the app singleton when the activity is constructed. It supplies the signup URL
     * for the new-line panel and the new-line info request made before any error panel is shown.
     */
    private final GeneralService generalService = OneApp.getInstance().allService.generalService;
    private LinearLayout contentPanel;
    private LinearLayout dataLoadingPanel;
    private LinearLayout emptyErrorPanel;
    private LinearLayout newLinePanel;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ExpandableListView supLinesExpandableListView;
    private RecyclerView paginationRecyclerView;
    private PaginationRecyclerViewAdapter paginationRecyclerViewAdapter;
    /**
     * Holds the caller ids of the current page in response order and is used as the list's group
     * keys. It is replaced on every non-empty response, not appended to.
     */
    private List<String> supLinesList;
    /**
     * Maps each caller id to a one-element list that holds the JSON of that line's detail rows. If
     * a caller id repeats, the list gets it twice while the map keeps only the last line's rows.
     */
    private HashMap<String, List<String>> supLinesUsageList;
    /**
     * Set to 1 only in loadData. getSupUsage reads its own parameter of the same name, so a page
     * picked from the selector never changes this field.
     */
    private int page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supplementary_lines);
        EventTracker.INSTANCE.enterMySupplementaryLinesPage(this);
        ToolbarUtil.setupToolbar(findViewById(R.id.toolbar), ExtensionsKt.translate(Label.profile_supplementary_lines, null), R.mipmap.icon_back,
                new SingleClickListener() {
                    @Override
                    protected void onSingleClick(View view) {
                        onBackPressed();
                    }
                }, 0, null, null);

        // The views must be looked up before loadData, because loadData and the error paths use
        // the panels and swipeRefreshLayout.
        initializeComponents();
        loadData();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, not only on first creation, so coming back to the screen logs
        // another screen view.
        screenTracking(this, getString(R.string.fa_screen_supplementary_lines));
    }

    private void initializeComponents() {
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        // A pull always goes back to page 1 through loadData, and that response rebuilds the page
        // selector.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });

        ((TextView) findViewById(R.id.textView_new_line_supplementary)).setText(ExtensionsKt.translate(Label.group_usage_dob, null));

        contentPanel = findViewById(R.id.panel_content);
        dataLoadingPanel = findViewById(R.id.panel_data_loading);
        emptyErrorPanel = findViewById(R.id.panel_error_empty_message);
        newLinePanel = findViewById(R.id.panel_new_line);

        supLinesExpandableListView = findViewById(R.id.expandableListView_sup_lines);
        // The listener returns false, so the list still gets the event and scrolls normally. When
        // the list has no children, getChildAt returns null and the refresh layout keeps whatever
        // enabled state it last had.
        supLinesExpandableListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                View firstChildElement = supLinesExpandableListView.getChildAt(0);
                if (firstChildElement != null) {
                    int firstVisibleItemTop = firstChildElement.getTop();
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_MOVE:
                            // Pull-to-refresh is only allowed while the list is scrolled to the top.
                            swipeRefreshLayout.setEnabled(firstVisibleItemTop == 0 && supLinesExpandableListView.getFirstVisiblePosition() == 0);
                            break;

                    }
                }
                return false;
            }
        });

        paginationRecyclerView = findViewById(R.id.recyclerView_pagination);
        // The pages are shown as one horizontal row, not a vertical list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        paginationRecyclerView.setLayoutManager(layoutManager);

        // findViewById returns null when the id is not in the inflated layout, so the click
        // listener is only set when the panel exists.
        if (newLinePanel != null) {
            newLinePanel.setOnClickListener(new SingleClickListener() {
                @Override
                protected void onSingleClick(View view) {
                    EventTracker.INSTANCE.clickSignupforSupplementaryLine(SupplementaryLinesActivity.this);
                    // If reading the caller id throws, for example because getProfile returns null
                    // and getCallerId is called on it, the catch still sends the same event
                    // without the attribute. The browser link then opens either way.
                    try {
                        new MoEvent(EventName.click_add_supplementary)
                                .withAttribute(PropertyName.master_caller_id, CacheManagerUtil.getProfile(SupplementaryLinesActivity.this).getCallerId())
                                .track(SupplementaryLinesActivity.this);
                    } catch (Exception e) {
                        new MoEvent(EventName.click_add_supplementary).track(SupplementaryLinesActivity.this);
                    }
                    LauncherUtil.INSTANCE.openLinkInExternalBrowser(SupplementaryLinesActivity.this, generalService.getSignupUrlOnSupplementaryPage());
                }
            });
        }
    }

    private void loadData() {
        // Offline, no request is made. The refresh spinner is stopped here because no callback
        // will stop it later.
        if (NetworkUtil.getInstance().isOnline(this)) {
            page = 1;
            // Shows the loading panel before the request. The spinner started by a pull keeps
            // running until a response or failure clears it.
            DisplayUtil.showDataLoadingPanel(contentPanel, dataLoadingPanel, emptyErrorPanel);
            getSupUsage(page);
        } else {
            swipeRefreshLayout.setRefreshing(false);
            showEmptyErrorPanel(R.mipmap.icon_no_connection, ExtensionsKt.translate(Label.no_internet_connection, null));
        }
    }

    /**
     * enqueue returns at once, and the callbacks run on an OkHttp worker thread. A call made from
     * the page selector does not show the loading panel, so the old page stays on screen until
     * this one arrives.
     */
    public void getSupUsage(final int page) {
        APIsUtil.getInstance().newCall(APIsUtil.postSupUsage(this, page)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                //somethings went wrong here!
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setRefreshing(false);
                        showEmptyErrorPanel(R.mipmap.icon_error, null);
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) {
                if (response.isSuccessful()) {
                    try {
                        // The body is parsed on the worker thread. Parse errors are caught by the
                        // outer catch, which still posts an error panel to the UI thread.
                        final ApiResponse apiResponse = ApiResponseUtil.getApiResponseObject(response);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                swipeRefreshLayout.setRefreshing(false);
                                // Only a status of 1 is treated as success. Any other value shows
                                // the server's message with the error icon.
                                if (apiResponse.getStatus() == 1) {
                                    List<Usage> supLines = new ArrayList<>(Arrays.asList(new Gson().fromJson(apiResponse.getResult(), Usage[].class)));
                                    // This compares the requested page, not the field. Only the
                                    // first page creates the selector, sized from totalPages in
                                    // the Paging-Headers JSON: with {"totalPages":3} it has three
                                    // entries, and tapping the third calls resetList with its
                                    // adapter position and then getSupUsage with its page number.
                                    // A JSONException skips the selector, but the lines are still
                                    // shown.
                                    if (page == 1) {
                                        try {
                                            JSONObject headersJsonObject = new JSONObject(response.header("Paging-Headers"));
                                            paginationRecyclerViewAdapter = new PaginationRecyclerViewAdapter(SupplementaryLinesActivity.this, headersJsonObject.getInt("totalPages"));
                                            paginationRecyclerView.setAdapter(paginationRecyclerViewAdapter);

                                            paginationRecyclerViewAdapter.setOnItemClickListener(new PaginationRecyclerViewAdapter.OnItemClickListener() {
                                                @Override
                                                public void onItemClick(View view, int adapterPosition, int position) {
                                                    paginationRecyclerViewAdapter.resetList(adapterPosition);
                                                    getSupUsage(position);
                                                }
                                            });
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    // Both collections are rebuilt from scratch, so the list shows
                                    // only the page just loaded.
                                    if (supLines.size() > 0) {
                                        supLinesList = new ArrayList<>();
                                        supLinesUsageList = new HashMap<>();

                                        for (Usage supLine : supLines) {
                                            List<Item> itemList = new ArrayList<>();
                                            List<String> itemsList = new ArrayList<>();

                                            // Each line gets nine rows in a fixed order. Status,
                                            // package and data usage are shown as returned, and
                                            // the six money values get "RM " put in front by
                                            // string concatenation.
                                            itemList.add(new Item(ExtensionsKt.translate(Label.group_usage_status, null), supLine.getStatus()));
                                            itemList.add(new Item(ExtensionsKt.translate(Label.group_usage_package, null), supLine.getSupPackageName()));
                                            itemList.add(new Item(ExtensionsKt.translate(Label.group_usage_credit_limit, null), "RM " + supLine.getSupCreditLimit()));

                                            itemList.add(new Item(ExtensionsKt.translate(Label.group_usage_current_usage, null), "RM " + supLine.getSupCurrentUsage()));
                                            itemList.add(new Item(ExtensionsKt.translate(Label.group_usage_data_usage, null), supLine.getSupDataUsage()));
                                            itemList.add(new Item(ExtensionsKt.translate(Label.group_usage_call_charge, null), "RM " + supLine.getSupCallCharge()));
                                            itemList.add(new Item(ExtensionsKt.translate(Label.group_usage_sms_charge, null), "RM " + supLine.getSmsCharge()));
                                            itemList.add(new Item(ExtensionsKt.translate(Label.group_usage_mms_charge, null), "RM " + supLine.getMmsCharge()));

                                            itemList.add(new Item(ExtensionsKt.translate(Label.group_usage_ppu_charge, null), "RM " + supLine.getPpuCharge()));

                                            supLinesList.add(supLine.getSupCallerId());
                                            // The whole row list is stored as one JSON string, the
                                            // single child entry for that caller id, and the
                                            // adapter gets it in that form.
                                            itemsList.add(new Gson().toJson(itemList));
                                            supLinesUsageList.put(supLine.getSupCallerId(), itemsList);
                                        }
                                        SupLinesExpandableListViewAdapter supLinesExpandableListViewAdapter = new SupLinesExpandableListViewAdapter(SupplementaryLinesActivity.this, supLinesList, supLinesUsageList);
                                        supLinesExpandableListView.setAdapter(supLinesExpandableListViewAdapter);

                                        DisplayUtil.showContentPanel(contentPanel, dataLoadingPanel, emptyErrorPanel);
                                    } else {
                                        // A successful response with an empty array shows the
                                        // empty icon, not the error icon.
                                        showEmptyErrorPanel(R.mipmap.icon_empty, ExtensionsKt.translate(Label.no_supplementary_lines_found, null));
                                    }
                                } else {
                                    showEmptyErrorPanel(R.mipmap.icon_error, apiResponse.getMessage());
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                swipeRefreshLayout.setRefreshing(false);
                                showEmptyErrorPanel(R.mipmap.icon_error, null);
                            }
                        });
                    }
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            swipeRefreshLayout.setRefreshing(false);
                            // A 401 is handed to handleFailedApiCallResponse with the page title.
                            // Every other unsuccessful code shows the generic error panel.
                            if (response.code() == 401) {
                                handleFailedApiCallResponse(SupplementaryLinesActivity.this, ExtensionsKt.translate(Label.profile_supplementary_lines, null), response);
                            } else {
                                showEmptyErrorPanel(R.mipmap.icon_error, null);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * With a cached profile, the loading panel stays up while getNewLineInfo runs for that
     * profile's caller id. All four callbacks then show the same panel with the given icon and
     * message, whatever the result. With no profile, the panel is shown at once. A null message is
     * passed on to DisplayUtil unchanged.
     */
    private void showEmptyErrorPanel(final int iconId, final String message) {
        final Profile profile = CacheManagerUtil.getProfile(this);
        if (profile != null) {
            DisplayUtil.showDataLoadingPanel(contentPanel, dataLoadingPanel, emptyErrorPanel);
            generalService.getNewLineInfo(this, profile.getCallerId(), new OnResponseListener<ApiResponse>() {
                @Override
                public void onFailure(Exception e) {
                    DisplayUtil.showEmptyErrorPanel(SupplementaryLinesActivity.this, contentPanel, dataLoadingPanel, emptyErrorPanel, iconId, message);
                }

                @Override
                public void onResponse200(ApiResponse apiResponse) {
                    DisplayUtil.showEmptyErrorPanel(SupplementaryLinesActivity.this, contentPanel, dataLoadingPanel, emptyErrorPanel, iconId, message);
                }

                @Override
                public void onResponseNot200(Response response) {
                    DisplayUtil.showEmptyErrorPanel(SupplementaryLinesActivity.this, contentPanel, dataLoadingPanel, emptyErrorPanel, iconId, message);
                }

                @Override
                public void onResponse200WithError(String errorMessage) {
                    DisplayUtil.showEmptyErrorPanel(SupplementaryLinesActivity.this, contentPanel, dataLoadingPanel, emptyErrorPanel, iconId, message);
                }
            });
        } else {
            DisplayUtil.showEmptyErrorPanel(this, contentPanel, dataLoadingPanel, emptyErrorPanel, iconId, message);
        }
    }
}
