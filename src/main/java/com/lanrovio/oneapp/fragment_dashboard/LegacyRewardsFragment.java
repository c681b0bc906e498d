/*
 * Shows a pull-to-refresh list of rewards in a fragment marked deprecated. onCreateView inflates
 * the layout, sets the toolbar and wires the list, adapter and refresh listener, while the first
 * load waits for onFirstVisibleLaunched. loadData checks connectivity, shows the loading panel and
 * starts an asynchronous OkHttp call. The callback parses the reply on the network thread, then
 * switches to the UI thread to fill the adapter or show an empty or error panel through
 * DisplayUtil. Every outcome stops the refresh spinner, and tapping a reward opens
 * RewardDetailsActivity with that reward as JSON.
 */
package com.lanrovio.oneapp.fragment_dashboard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.activity.kotlin.BaseActivity;
import com.lanrovio.oneapp.activity_rewards.RewardDetailsActivity;
import com.lanrovio.oneapp.adapter.CustomAdapter;
import com.lanrovio.oneapp.adapter.RewardListViewAdapter;
import com.lanrovio.oneapp.fragment.DelegateFragment;
import com.lanrovio.oneapp.model.ApiResponse;
import com.lanrovio.oneapp.model.Rewards;
import com.lanrovio.oneapp.util.APIsUtil;
import com.lanrovio.oneapp.util.ApiResponseUtil;
import com.lanrovio.oneapp.util.DisplayUtil;
import com.lanrovio.oneapp.util.NetworkUtil;
import com.lanrovio.oneapp.util.ToolbarUtil;

import org.jetbrains.annotations.NotNull;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

@Deprecated
public class LegacyRewardsFragment extends DelegateFragment {

    /**
     * Used for resources, connectivity checks and casts to BaseActivity; it is set by newInstance
     * or, if still null, in onAttach.
     */
    private Context context;
    /**
     * Root view created in onCreateView; initializeComponents finds every child view in it, so it
     * must be assigned first.
     */
    private View view;
    private SwipeRefreshLayout swipeRefreshLayout;
    private LinearLayout contentPanel;
    private LinearLayout dataLoadingPanel;
    private LinearLayout emptyErrorPanel;
    private ListView rewardsListView;

    private RewardListViewAdapter rewardListViewAdapter;

    /**
     * Creates a separate fragment with an empty argument bundle and gives it the context directly;
     * the instance this is called on is left unchanged.
     */
    public LegacyRewardsFragment newInstance(Context context) {
        Bundle args = new Bundle();
        LegacyRewardsFragment fragment = new LegacyRewardsFragment();
        fragment.context = context;
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The first request starts here rather than in onCreateView, so nothing is fetched until
     * DelegateFragment invokes this hook.
     */
    @Override
    public void onFirstVisibleLaunched() {
        super.onFirstVisibleLaunched();
        loadData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_rewards, container, false);

        String title = context.getString(R.string.rewards_title);
        // The subtitle is the fixed text "0 pts"; nothing in this class changes it later.
        String subTitle = "0 pts";
        ToolbarUtil.setupToolbar(
                view.findViewById(com.lanrovio.oneapp.R.id.toolbar), title, 0, null, 0, null, subTitle);

        // Must run after view is assigned, because every lookup inside reads from it.
        initializeComponents();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    private void initializeComponents() {

        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(com.lanrovio.oneapp.R.id.swipeRefreshLayout);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });

        contentPanel = (LinearLayout) view.findViewById(com.lanrovio.oneapp.R.id.panel_content);
        dataLoadingPanel = (LinearLayout) view.findViewById(com.lanrovio.oneapp.R.id.panel_data_loading);
        emptyErrorPanel = (LinearLayout) view.findViewById(com.lanrovio.oneapp.R.id.panel_error_empty_message);
        rewardsListView = (ListView) view.findViewById(R.id.listView_rewards);

        // Pull-to-refresh is only enabled while the list is scrolled to its very top
        rewardsListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Child 0 is the topmost attached row. Its top is 0 only when it is not scrolled
                // partly off screen, and together with first visible position 0 that means the
                // list sits at its very top. With no children, the enabled state is left as it
                // was.
                View v = rewardsListView.getChildAt(0);

                if (v != null) {
                    int offset = v.getTop();
                    if (event.getAction() == MotionEvent.ACTION_MOVE) {
                        swipeRefreshLayout.setEnabled(offset == 0 && rewardsListView.getFirstVisiblePosition() == 0);
                    }
                }

                // Returning false leaves the event to the ListView, so normal scrolling keeps
                // working.
                return false;
            }
        });

        // One adapter is created per view; later loads refill this same instance.
        rewardListViewAdapter = new RewardListViewAdapter(context);
        rewardsListView.setAdapter(rewardListViewAdapter);

        rewardListViewAdapter.setOnItemClickListener(new CustomAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object object) {
                // The adapter passes the Rewards item bound to the clicked row, so the cast
                // matches what it holds.
                Rewards selectedReward = (Rewards) object;

                Intent intent = new Intent(context, RewardDetailsActivity.class);
                // The whole reward is sent as a Gson JSON string under the "rewards" extra.
                intent.putExtra("rewards", new Gson().toJson(selectedReward));
                ((BaseActivity) context).startNewActivity(intent, false, true, false);
            }
        });

    }

    private void loadData() {
        // The adapter is null until initializeComponents has run. removeList is called before each
        // fetch, and addList refills the adapter only after a successful, non-empty reply.
        if (rewardListViewAdapter != null) rewardListViewAdapter.removeList();

        if (NetworkUtil.getInstance().isOnline(context)) {
            DisplayUtil.showDataLoadingPanel(contentPanel, dataLoadingPanel, emptyErrorPanel);
            getRewardList();
        } else {
            // No callback will run while offline, so the spinner is stopped here and the
            // no-connection message is shown.
            swipeRefreshLayout.setRefreshing(false);
            DisplayUtil.showEmptyErrorPanel(context, contentPanel, dataLoadingPanel, emptyErrorPanel,
                    R.mipmap.icon_no_connection, context.getString(R.string.no_internet_connection));
        }

    }

    private void getRewardList() {
        // enqueue runs the request off the main thread and OkHttp delivers the callbacks on a
        // background thread, so every view change below is posted with runOnUiThread.
        APIsUtil.getInstance().newCall(APIsUtil.getRewardsList(context)).enqueue(new Callback() {
            @Override
            public void onFailure(@NotNull Call call, @NotNull IOException e) {
                ((BaseActivity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setRefreshing(false);
                        DisplayUtil.showEmptyErrorPanel(context, contentPanel, dataLoadingPanel, emptyErrorPanel, R.mipmap.icon_error, null);
                    }
                });
            }

            @Override
            public void onResponse(@NotNull Call call, @NotNull final Response response) {

                // isSuccessful only covers HTTP 2xx codes; the status field inside the body is
                // checked separately after parsing.
                if (response.isSuccessful()) {
                    try {
                        final ApiResponse apiResponse = ApiResponseUtil.getApiResponseObject(response);
                        // Status 1 means result holds a JSON array of rewards. Arrays.asList has a
                        // fixed size, so it is copied into an ArrayList.
                        final List<Rewards> rewardsList = apiResponse.getStatus() == 1
                                ? new ArrayList<Rewards>(Arrays.asList(new Gson().fromJson(apiResponse.getResult(), Rewards[].class)))
                                : null;
                        ((BaseActivity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                swipeRefreshLayout.setRefreshing(false);

                                // Status 1 with an empty array shows the empty panel. Any other
                                // status shows the error panel with the server's message.
                                if (apiResponse.getStatus() == 1) {
                                    if (rewardsList.size() > 0) {
                                        rewardListViewAdapter.addList(rewardsList);
                                        DisplayUtil.showContentPanel(contentPanel, dataLoadingPanel, emptyErrorPanel);
                                    } else {
                                        String message = context.getString(R.string.no_rewards_available);
                                        DisplayUtil.showEmptyErrorPanel(context, contentPanel, dataLoadingPanel, emptyErrorPanel, R.mipmap.icon_empty, message);
                                    }
                                } else {
                                    DisplayUtil.showEmptyErrorPanel(context, contentPanel, dataLoadingPanel, emptyErrorPanel, R.mipmap.icon_error, apiResponse.getMessage());
                                }

                            }
                        });
                    } catch (Exception e) {
                        // Any exception while reading or parsing the body, such as malformed JSON,
                        // ends here and is shown as a generic error with no message.
                        e.printStackTrace();
                        ((BaseActivity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                swipeRefreshLayout.setRefreshing(false);
                                DisplayUtil.showEmptyErrorPanel(context, contentPanel, dataLoadingPanel, emptyErrorPanel, R.mipmap.icon_error, null);
                            }
                        });
                    }
                } else {
                    ((BaseActivity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            swipeRefreshLayout.setRefreshing(false);

                            // A 401 is passed to BaseActivity.handleFailedApiCallResponse along
                            // with the response. Every other error code closes the response here
                            // and shows the generic error panel.
                            switch (response.code()) {
                                case 401:
                                    ((BaseActivity) context).handleFailedApiCallResponse(context, context.getString(R.string.rewards_title), response);
                                    break;
                                default:
                                    response.close();
                                    DisplayUtil.showEmptyErrorPanel(context, contentPanel, dataLoadingPanel, emptyErrorPanel, R.mipmap.icon_error, null);
                                    break;
                            }
                        }
                    });
                }

            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A context set by newInstance is kept. A fragment created any other way takes the
        // attached context here, before onCreateView uses it.
        if (this.context == null) {
            this.context = getContext();
        }
    }

}
