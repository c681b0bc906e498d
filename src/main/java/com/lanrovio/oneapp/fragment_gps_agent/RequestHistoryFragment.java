/*
 * Shows a paged list of request history records for one history type and appends each fetched page
 * to a HistoryListViewAdapter. onCreateView inflates the layout, wires the refresh, touch,
 * item-click and scroll listeners, then calls loadData, which clears the adapter and asks for page
 * 1 when the device is online. Scrolling to the bottom requests the next page through
 * getRequestHistoryList, and the shared isLoading, hasMoreData and page fields stop overlapping
 * requests and halt paging after the last page. OkHttp callbacks arrive off the UI thread, so each
 * one posts its work to the hosting BaseActivity, which the context must be for the casts to
 * succeed.
 */
package com.lanrovio.oneapp.fragment_gps_agent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.activity.kotlin.BaseActivity;
import com.lanrovio.oneapp.activity_gps_agent.RequestDetailsActivity;
import com.lanrovio.oneapp.adapter.CustomAdapter;
import com.lanrovio.oneapp.adapter.HistoryListViewAdapter;
import com.lanrovio.oneapp.fragment.DelegateFragment;
import com.lanrovio.oneapp.model.ApiResponse;
import com.lanrovio.oneapp.model.Pagination;
import com.lanrovio.oneapp.model.Request;
import com.lanrovio.oneapp.util.APIsUtil;
import com.lanrovio.oneapp.util.ApiResponseUtil;
import com.lanrovio.oneapp.util.DisplayUtil;
import com.lanrovio.oneapp.util.NetworkUtil;
import com.lanrovio.oneapp.util.StringUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class RequestHistoryFragment extends DelegateFragment {

    /**
     * Bundle key under which the history type is kept, so onAttach can restore it when the fields
     * were not set through newInstance.
     */
    private static final String ARG_HISTORY_TYPE = "historyType";

    private View view;
    private Context context;
    private SwipeRefreshLayout swipeRefreshLayout;
    private LinearLayout contentPanel;
    private LinearLayout dataLoadingPanel;
    private LinearLayout emptyErrorPanel;
    private ListView historyListView;
    private HistoryListViewAdapter historyListViewAdapter;
    /**
     * True while a page request is in flight; the scroll listener checks it so repeated onScroll
     * calls do not fire duplicate requests.
     */
    private boolean isLoading = false;
    /**
     * Cleared when the server reports the last page or a request fails; a successful response sets
     * it again from the pagination.
     */
    private boolean hasMoreData = true;
    /**
     * One-based page number; load-more increments it before requesting, and a refresh or loadData
     * resets it to 1.
     */
    private int page;
    private int historyType;

    /**
     * Builds a fragment holding the context, page 1 and the history type, and also writes the type
     * into the arguments so it survives when the fields are empty.
     */
    public RequestHistoryFragment newInstance(Context context, int requestHistoryType) {

        Bundle args = new Bundle();
        RequestHistoryFragment fragment = new RequestHistoryFragment();
        fragment.context = context;
        fragment.page = 1;
        fragment.historyType = requestHistoryType;
        args.putInt(ARG_HISTORY_TYPE, requestHistoryType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_request_history, container, false);
        initializeComponents();
        // Runs after initializeComponents because loadData uses the adapter, the panels and the
        // refresh layout created there.
        loadData();
        return view;
    }

    private void initializeComponents() {
        swipeRefreshLayout = view.findViewById(com.lanrovio.oneapp.R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // Resets paging before reloading; loadData also sets page to 1 on its
                        // online path.
                        page = 1;
                        loadData();
                    }
                }
        );

        contentPanel = view.findViewById(com.lanrovio.oneapp.R.id.panel_content);
        dataLoadingPanel = view.findViewById(com.lanrovio.oneapp.R.id.panel_data_loading);
        emptyErrorPanel = view.findViewById(com.lanrovio.oneapp.R.id.panel_error_empty_message);
        historyListView = view.findViewById(R.id.listView_request_history);
        historyListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Child 0 is the first visible row, so pull-to-refresh is enabled only when that
                // row's top is at 0 and it is position 0, that is, the list is scrolled fully up;
                // returning false lets the list still handle the touch.
                View view = historyListView.getChildAt(0);
                if (view != null)
                {
                    int firstVisibleTop = view.getTop();
                    if(event.getAction() == MotionEvent.ACTION_MOVE)
                    {
                        swipeRefreshLayout.setEnabled(firstVisibleTop == 0 && historyListView.getFirstVisiblePosition() == 0);
                    }
                }
                return false;
            }
        });
        // Uses the context field, which newInstance or onAttach has set by now because onAttach
        // runs before onCreateView.
        historyListViewAdapter = new HistoryListViewAdapter(context);
        historyListView.setAdapter(historyListViewAdapter);
        historyListViewAdapter.setOnItemClickListener(new CustomAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object data) {

                // The tapped item is sent to the details screen as a JSON string together with the
                // history type.
                Request request = (Request) data;
                Intent requestDetailsIntent = new Intent(context, RequestDetailsActivity.class);
                requestDetailsIntent.putExtra("request", new Gson().toJson(request));
                requestDetailsIntent.putExtra("type", historyType);
                ((BaseActivity) context).startNewActivity(requestDetailsIntent, false, true, false);
            }
        });

        //WE USE setOnScrollListener TO ENABLE USER SCROLL DOWN AND LOAD MORE ITEMS INTO THE LIST.
        historyListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override

            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Fires when the last row is visible; for example, with first 15, visible 5 and
                // total 20, 15 + 5 == 20 triggers it, while an empty list (total 0) never does.
                if (firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount != 0) {
                    if (!isLoading && hasMoreData) {
                        // The page is advanced before the request; if the request fails,
                        // hasMoreData turns false, so scrolling stops requesting pages.
                        page++;
                        getRequestHistoryList(page);
                    }
                }
            }
        });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Keeps the context passed to newInstance. It falls back to getContext(), and the history
        // type to the arguments, when the fragment was created without them, for example when the
        // system rebuilds it with the no-argument constructor.
        if (this.context == null) {
            this.context = getContext();
            historyType = requireArguments().getInt(ARG_HISTORY_TYPE);
        }
    }

    private void loadData() {
        // Old rows are removed first so a reload shows only the fresh results.
        if (historyListViewAdapter != null) {
            historyListViewAdapter.removeList();
        }
        if (NetworkUtil.getInstance().isOnline(context)) {
            page = 1;
            DisplayUtil.showDataLoadingPanel(contentPanel, dataLoadingPanel, emptyErrorPanel);
            getRequestHistoryList(page);
        } else {
            // Offline, no request is made: the spinner stops and the no-connection panel is shown
            // in place of the list.
            swipeRefreshLayout.setRefreshing(false);
            DisplayUtil.showEmptyErrorPanel(context, contentPanel, dataLoadingPanel, emptyErrorPanel, R.mipmap.icon_no_connection, context.getString(R.string.no_internet_connection));
        }
    }

    private void getRequestHistoryList(int page) {
        // Blocks further load-more requests until this one completes
        isLoading = true;
        // The request for this type and page is enqueued asynchronously, and one of the callbacks
        // below resets isLoading.
        APIsUtil.getInstance().newCall(APIsUtil.getHistoryList(context, historyType, page)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ((BaseActivity) context).runOnUiThread(new Runnable() {
                    // A network failure unblocks loading but stops load-more; a later refresh
                    // still works because loadData calls getRequestHistoryList directly.
                    @Override
                    public void run() {
                        e.printStackTrace();
                        isLoading = false;
                        hasMoreData = false;
                        swipeRefreshLayout.setRefreshing(false);
                        DisplayUtil.showEmptyErrorPanel(
                                context,
                                contentPanel,
                                dataLoadingPanel,
                                emptyErrorPanel,
                                R.mipmap.icon_error,
                                context.getString(R.string.failed_to_load_completed_records)
                        );
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    try {
                        // The body is parsed on the background thread before switching threads, so
                        // parse errors reach the catch below.
                        ApiResponse apiResponse = ApiResponseUtil.getApiResponseObject(response);
                        ((BaseActivity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                isLoading = false;
                                swipeRefreshLayout.setRefreshing(false);
                                if (apiResponse != null) {
                                    if (apiResponse.getStatus() == 1) {
                                        // Status 1 is the only success branch; the result is read
                                        // as a Pagination holding the total page count and the
                                        // item list as a JSON string.
                                        Pagination pagination = ApiResponseUtil.getPaginationItemInString(apiResponse.getResult());
                                        if (pagination != null) {
                                            hasMoreData = false;
                                            // Here page is the method parameter, not the field;
                                            // for example, page 2 of 3 keeps hasMoreData true,
                                            // while page 3 of 3 leaves it false.
                                            if (page < pagination.getTotalPage()) {
                                                hasMoreData = true;
                                            }
                                            if (!StringUtil.isNullOrEmpty(pagination.getItemListStr())) {
                                                // The item JSON is parsed into an array and wrapped
                                                // in a mutable ArrayList before it is handed to the
                                                // adapter.
                                                List<Request> requests = new ArrayList<>(Arrays.asList((new Gson()).fromJson(
                                                        pagination.getItemListStr(),
                                                        Request[].class
                                                )));
                                                if (requests.size() > 0) {
                                                    historyListViewAdapter.addList(requests);
                                                }
                                                // The check covers the adapter's whole list, not
                                                // just this page, so an empty later page keeps the
                                                // rows already shown.
                                                if (historyListViewAdapter.getList().size() > 0) {
                                                    DisplayUtil.showContentPanel(contentPanel, dataLoadingPanel, emptyErrorPanel);
                                                } else {
                                                    DisplayUtil.showEmptyErrorPanel(context, contentPanel, dataLoadingPanel, emptyErrorPanel, R.mipmap.icon_empty, context.getString(R.string.no_records));
                                                }
                                            } else {
                                                // An empty item string and a null pagination both
                                                // fall back to the same no-records panel.
                                                DisplayUtil.showEmptyErrorPanel(context, contentPanel, dataLoadingPanel, emptyErrorPanel, R.mipmap.icon_empty, context.getString(R.string.no_records));
                                            }
                                        } else {
                                            DisplayUtil.showEmptyErrorPanel(context, contentPanel, dataLoadingPanel, emptyErrorPanel, R.mipmap.icon_empty, context.getString(R.string.no_records));
                                        }
                                    } else {
                                        // A non-1 status shows the server's own message with the
                                        // error icon.
                                        DisplayUtil.showEmptyErrorPanel(context, contentPanel, dataLoadingPanel, emptyErrorPanel, R.mipmap.icon_error, apiResponse.getMessage());
                                    }
                                } else {
                                    DisplayUtil.showEmptyErrorPanel(context, contentPanel, dataLoadingPanel, emptyErrorPanel, R.mipmap.icon_error, null);
                                }
                            }
                        });
                    } catch (Exception e) {
                        // Only exceptions thrown while parsing or posting are caught here; the
                        // posted Runnable runs later on the UI thread, outside this try.
                        e.printStackTrace();
                        ((BaseActivity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                isLoading = false;
                                // As with a network failure, load-more stops until a refresh calls
                                // getRequestHistoryList again.
                                hasMoreData = false;
                                swipeRefreshLayout.setRefreshing(false);
                                DisplayUtil.showEmptyErrorPanel(context, contentPanel, dataLoadingPanel, emptyErrorPanel, R.mipmap.icon_error, null);
                            }
                        });
                    }
                } else {
                    ((BaseActivity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A non-successful HTTP status ends the load the same way as a parse
                            // error: loading is unblocked, paging stops and the error panel is
                            // shown.
                            isLoading = false;
                            hasMoreData = false;
                            swipeRefreshLayout.setRefreshing(false);
                            DisplayUtil.showEmptyErrorPanel(context, contentPanel, dataLoadingPanel, emptyErrorPanel, R.mipmap.icon_error, null);
                        }
                    });
                }
            }
        });
    }
}
