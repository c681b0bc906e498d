/*
 * Shows agents grouped by agent type: a horizontal strip of types sits in the list header above a
 * searchable agent list. On creation or pull-to-refresh, loadData clears both adapters and checks
 * connectivity, then requests the agent types. On success it chains into getAgentListByType, which
 * requests the agents for the chosen type and fills the list. Both requests run through OkHttp
 * enqueue, so every view change is posted back through the host BaseActivity's runOnUiThread.
 * selectedPosition and selectedAgentType survive refreshes, so the last chosen type is requested
 * again. Text typed in the search box filters the agent adapter, and updateUI maps a list size to
 * the content, empty or offline panel.
 */
package com.lanrovio.oneapp.fragment_store_locator;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.lanrovio.oneapp.Label;
import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.activity.kotlin.BaseActivity;
import com.lanrovio.oneapp.adapter.AgentTypeRecyclerViewAdapter;
import com.lanrovio.oneapp.adapter.AgentsListViewAdapter;
import com.lanrovio.oneapp.fragment.DelegateFragment;
import com.lanrovio.oneapp.model.Agent;
import com.lanrovio.oneapp.model.ApiResponse;
import com.lanrovio.oneapp.model.Item;
import com.lanrovio.oneapp.util.APIsUtil;
import com.lanrovio.oneapp.util.ApiResponseUtil;
import com.lanrovio.oneapp.util.DisplayUtil;
import com.lanrovio.oneapp.util.NetworkUtil;
import com.lanrovio.oneapp.util.StringUtil;
import com.lanrovio.oneapp.util.kotlin.ExtensionsKt;
import com.lanrovio.oneapp.util.kotlin.ViewUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class AgentTypeFragment extends DelegateFragment implements TextWatcher {

    /**
     * Root view from onCreateView; initializeComponents looks up every child view through it, so
     * it must be inflated first.
     */
    private View view;
    /**
     * Supplied by newInstance or, failing that, by onAttach; every callback casts it to
     * BaseActivity, so it must be that activity.
     */
    private Context context;

    private EditText searchEditText;
    private ListView storeLocatorListView;
    private LinearLayout contentPanel;
    private LinearLayout dataLoadingPanel;
    private LinearLayout emptyErrorPanel;

    private AgentTypeRecyclerViewAdapter agentTypeRecyclerViewAdapter;
    /**
     * Index into the type strip of the selected type, kept with selectedAgentType so a refresh can
     * re-mark the same slot.
     */
    private int selectedPosition;
    /**
     * Code of the selected type; null or empty until the first type list arrives, which is what
     * makes the first load pick item 0.
     */
    private String selectedAgentType;
    private SwipeRefreshLayout swipeRefreshLayout;
    private AgentsListViewAdapter agentsListViewAdapter;

    /**
     * Called on an existing instance, this builds a separate fragment with an empty argument
     * bundle and hands it the given context directly.
     */
    public AgentTypeFragment newInstance(Context context) {
        Bundle args = new Bundle();
        AgentTypeFragment fragment = new AgentTypeFragment();
        fragment.context = context;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_agent_type, container, false);
        // Views and adapters must exist before loadData runs, because it clears the adapters and
        // switches the panels.
        initializeComponents();
        loadData();
        return view;
    }

    private void initializeComponents() {

        ViewUtil.INSTANCE.setupUI(view.findViewById(R.id.panel_parent), context);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull reloads both the type strip and the agent list from scratch, not only the
                // agents.
                loadData();
            }
        });

        contentPanel = view.findViewById(R.id.panel_content);
        dataLoadingPanel = view.findViewById(R.id.panel_data_loading);
        emptyErrorPanel = view.findViewById(R.id.panel_error_empty_message);
        searchEditText = view.findViewById(R.id.editText_search);
        // The fragment is its own TextWatcher, so each edit reaches onTextChanged and re-filters
        // the agent list.
        searchEditText.addTextChangedListener(this);
        searchEditText.setHint(ExtensionsKt.translate(Label.hint_search, null));
        storeLocatorListView = view.findViewById(R.id.listView_store_locator);
        agentsListViewAdapter = new AgentsListViewAdapter(context, this, false);
        storeLocatorListView.setAdapter(agentsListViewAdapter);

        storeLocatorListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Top edge of the first attached row in pixels; it is 0 only when that row sits
                // flush with the list's top.
                int topRowVerticalPosition = storeLocatorListView.getChildAt(0).getTop();

                // only allow pull-to-refresh when the list is scrolled to the very top
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        // Refresh is allowed only when position 0 (the header strip) is first and
                        // fully shown; scrolled 10px into it, the top is -10 and the swipe is
                        // disabled.
                        swipeRefreshLayout.setEnabled((topRowVerticalPosition == 0 && storeLocatorListView.getFirstVisiblePosition() == 0));
                        break;
                }
                // Returning false leaves the event unconsumed, so the ListView still scrolls
                // normally.
                return false;
            }
        });

        // Passing the list as parent gives the header correct layout params, while attachToRoot
        // false leaves attaching to addHeaderView.
        ViewGroup headerView = (ViewGroup) getLayoutInflater().inflate(R.layout.header_list_view_store_locator_agent_type,
                storeLocatorListView, false);
        RecyclerView agentTypeRecyclerView = headerView.findViewById(R.id.recyclerView_agent_type);
        agentTypeRecyclerView.setLayoutManager(new LinearLayoutManager(context,
                LinearLayoutManager.HORIZONTAL, false));
        agentTypeRecyclerViewAdapter = new AgentTypeRecyclerViewAdapter(context, this);
        agentTypeRecyclerView.setAdapter(agentTypeRecyclerViewAdapter);
        // Added as a non-selectable header, the type strip scrolls with the agents and takes
        // ListView position 0.
        storeLocatorListView.addHeaderView(headerView, null, false);
    }

    private void loadData() {
        // Emptying both lists first keeps a refresh from showing the previous results while the
        // new ones load.
        if (agentTypeRecyclerViewAdapter != null)
            agentTypeRecyclerViewAdapter.removeList();
        if (agentsListViewAdapter != null)
            agentsListViewAdapter.removeList();

        // When offline, no request is made: the spinner stops and the no-connection panel replaces
        // the content.
        if (NetworkUtil.getInstance().isOnline(context)) {
            DisplayUtil.showDataLoadingPanel(contentPanel, dataLoadingPanel, emptyErrorPanel);
            getAgentTypeList();
        } else {
            swipeRefreshLayout.setRefreshing(false);
            DisplayUtil.showEmptyErrorPanel(context, contentPanel, dataLoadingPanel, emptyErrorPanel
                    , R.mipmap.icon_no_connection, ExtensionsKt.translate(Label.no_internet_connection, null)
            );
        }
    }

    private void getAgentTypeList() {

        // enqueue runs the request on an OkHttp worker thread, so each branch below has to hop
        // back to the UI thread before touching views.
        APIsUtil.getInstance().newCall(APIsUtil.getAgentTypeList(context)).enqueue(
                new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        ((BaseActivity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                swipeRefreshLayout.setRefreshing(false);
                                DisplayUtil.showEmptyErrorPanel(context, contentPanel, dataLoadingPanel
                                        , emptyErrorPanel, R.mipmap.icon_error, null
                                );
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        if (response.isSuccessful()) {
                            try {
                                // The body is read here on the worker thread; any failure while
                                // reading it falls to the catch below and shows the error panel.
                                final ApiResponse apiResponse = ApiResponseUtil.getApiResponseObject(response);
                                ((BaseActivity) context).runOnUiThread(new Runnable() {
                                    public void run() {
                                        // Gson yields null for an empty or null result, so an
                                        // empty array is used instead; copying into an ArrayList
                                        // makes the fixed-size Arrays.asList view mutable.
                                        Item[] agentTypes = new Gson().fromJson(apiResponse.getResult(), Item[].class);
                                        List<Item> agentTypeList = new ArrayList<>(Arrays.asList(
                                                agentTypes != null ? agentTypes : new Item[0]));

                                        // Only the first load picks a default: item 0 is marked
                                        // and its code kept. Later refreshes keep the user's
                                        // earlier choice.
                                        if (StringUtil.isNullOrEmpty(selectedAgentType) && agentTypeList.size() > 0) {
                                            selectedPosition = 0;
                                            agentTypeList.get(0).setSelected(true);
                                            selectedAgentType = agentTypeList.get(0).getCode();
                                        }

                                        agentTypeRecyclerViewAdapter.addAgentTypeList(agentTypeList);
                                        // The loading panel stays up until this second request
                                        // finishes, because only its callback switches back to the
                                        // content panel.
                                        getAgentListByType(selectedPosition, selectedAgentType);
                                    }
                                });

                            } catch (Exception e) {
                                // A failed parse is shown with the same generic error panel as a
                                // network failure.
                                e.printStackTrace();
                                ((BaseActivity) context).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        swipeRefreshLayout.setRefreshing(false);
                                        DisplayUtil.showEmptyErrorPanel(context, contentPanel, dataLoadingPanel
                                                , emptyErrorPanel, R.mipmap.icon_error, null
                                        );
                                    }
                                });
                            }
                        } else {
                            // Closing releases the unread body and its connection on non-2xx
                            // replies.
                            response.close();
                            ((BaseActivity) context).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    swipeRefreshLayout.setRefreshing(false);
                                    DisplayUtil.showEmptyErrorPanel(context, contentPanel, dataLoadingPanel
                                            , emptyErrorPanel, R.mipmap.icon_error, null
                                    );
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Records the chosen type and loads its agents. It is also called after each type list load to
     * re-mark and fetch the kept selection on the fresh items.
     */
    public void getAgentListByType(int position, String agentType) {
        selectedAgentType = agentType;
        selectedPosition = position;
        // Marks the item at this position in the adapter's current list; after a refresh these are
        // new objects, so the flag must be set again.
        agentTypeRecyclerViewAdapter.getItem(position).setSelected(true);
        // setText fires onTextChanged, so the old search filter is cleared before the new agents
        // arrive.
        searchEditText.setText("");
        ViewUtil.INSTANCE.hideKeyboard(context);
        ((BaseActivity) context).showProgressDialog(context);

        // The type code is sent in a POST; the progress dialog shown just above stays up until one
        // of the callbacks dismisses it.
        APIsUtil.getInstance().newCall(APIsUtil.postAgentListByType(context
                , agentType)).enqueue(new Callback() {
            // On network failure only the dialog and spinner are cleared; whichever panel was
            // visible stays as it was.
            @Override
            public void onFailure(Call call, IOException e) {
                ((BaseActivity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setRefreshing(false);
                        ((BaseActivity) context).dismissProgressDialog();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    try {
                        final ApiResponse apiResponse = ApiResponseUtil.getApiResponseObject(response);
                        ((BaseActivity) context).runOnUiThread(new Runnable() {
                            public void run() {
                                ((BaseActivity) context).dismissProgressDialog();
                                swipeRefreshLayout.setRefreshing(false);
                                // A status of 1 marks success in the response envelope; any other
                                // status shows the server's own message in the error panel.
                                if (apiResponse.getStatus() == 1) {
                                    try {
                                        // Clearing first makes switching types replace the rows
                                        // rather than append to them.
                                        agentsListViewAdapter.removeList();
                                        JSONObject result = new JSONObject(apiResponse.getResult());
                                        // The result is a JSON object whose "Results" field holds
                                        // the agent array; if that field is missing, getString
                                        // throws JSONException and the error panel is shown.
                                        Agent[] agents = new Gson().fromJson(result.getString("Results"), Agent[].class);
                                        List<Agent> agentList = new ArrayList<>(Arrays.asList(
                                                agents != null ? agents : new Agent[0]));
                                        agentsListViewAdapter.addList(agentList);

                                        if (agentList.size() <= 0) {
                                            DisplayUtil.showEmptyErrorPanel(context, contentPanel, dataLoadingPanel,
                                                    emptyErrorPanel, R.mipmap.icon_empty
                                                    , ExtensionsKt.translate(Label.no_agents_available, null)
                                            );
                                        }
                                        DisplayUtil.showContentPanel(contentPanel, dataLoadingPanel, emptyErrorPanel);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        DisplayUtil.showEmptyErrorPanel(context, contentPanel, dataLoadingPanel
                                                , emptyErrorPanel, R.mipmap.icon_error, null
                                        );
                                    }
                                } else {
                                    DisplayUtil.showEmptyErrorPanel(context, contentPanel, dataLoadingPanel
                                            , emptyErrorPanel, R.mipmap.icon_error, apiResponse.getMessage()
                                    );
                                }
                            }
                        });
                    } catch (Exception e) {
                        // A failure while reading the body only clears the dialog and spinner
                        // here.
                        e.printStackTrace();
                        ((BaseActivity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                swipeRefreshLayout.setRefreshing(false);
                                ((BaseActivity) context).dismissProgressDialog();
                            }
                        });
                    }
                } else {
                    // Non-2xx replies are closed and leave the panels as they were.
                    response.close();
                    ((BaseActivity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            swipeRefreshLayout.setRefreshing(false);
                            ((BaseActivity) context).dismissProgressDialog();
                        }
                    });
                }
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Android's Filter works on a background thread and publishes its results on the UI
        // thread, so each keystroke queues a new filtering pass.
        agentsListViewAdapter.getFilter().filter(s);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Keeps a context already set by newInstance; otherwise getContext(), which returns the
        // host once attached, fills it.
        if (this.context == null)
            this.context = getContext();
    }

    /**
     * Offline wins over everything else. Next, a non-blank query with zero matches shows the
     * no-relevant-agents panel. Any other case shows the content; for example, a query of "  "
     * trims to empty, so size 0 still shows the content panel.
     */
    public void updateUI(int listSize) {
        if (NetworkUtil.getInstance().isOnline(context)) {
            if (searchEditText.getText().toString().trim().length() > 0 && listSize == 0) {
                DisplayUtil.showEmptyErrorPanel(context, contentPanel, dataLoadingPanel, emptyErrorPanel,
                        R.mipmap.icon_empty, ExtensionsKt.translate(Label.no_relevant_agents_available, null)
                );
            } else
                DisplayUtil.showContentPanel(contentPanel, dataLoadingPanel, emptyErrorPanel);
        } else {
            DisplayUtil.showEmptyErrorPanel(context, contentPanel, dataLoadingPanel, emptyErrorPanel
                    , R.mipmap.icon_no_connection, ExtensionsKt.translate(Label.no_internet_connection, null)
            );
        }
    }
}
