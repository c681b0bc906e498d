/*
 * Lists promotional offers in a pull-to-refresh ListView and opens a tapped offer in
 * WebViewActivity. onCreateView inflates the layout, sets the toolbar, wires the list, adapter and
 * refresh listener in initializeComponents, and starts the first load right away. loadData checks
 * connectivity and calls getAllPromotions, whose OkHttp callback posts to the UI thread. There the
 * reply is parsed and either handed to OffersListViewAdapter or turned into an empty or error
 * panel through DisplayUtil. A tap first sends a select-content tracking event through
 * BaseActivity and then opens the offer.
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
import com.lanrovio.oneapp.activity.WebViewActivity;
import com.lanrovio.oneapp.activity.kotlin.BaseActivity;
import com.lanrovio.oneapp.adapter.CustomAdapter;
import com.lanrovio.oneapp.adapter.OffersListViewAdapter;
import com.lanrovio.oneapp.fragment.DelegateFragment;
import com.lanrovio.oneapp.model.ApiResponse;
import com.lanrovio.oneapp.model.Offers;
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

import org.json.JSONException;
import org.json.JSONObject;

public class OffersFragment extends DelegateFragment {

    /**
     * Used for strings, connectivity checks and casts to BaseActivity; it is set by newInstance
     * or, if still null, in onAttach.
     */
    private Context context;
    /**
     * Root view from onCreateView; every child lookup in initializeComponents reads from it.
     */
    private View view;
    private SwipeRefreshLayout swipeRefreshLayout;
    private LinearLayout contentPanel;
    private LinearLayout dataLoadingPanel;
    private LinearLayout emptyErrorPanel;
    private ListView offersListView;

    private OffersListViewAdapter offersListViewAdapter;

    /**
     * Creates a separate fragment with an empty argument bundle and gives it the context directly;
     * the instance this is called on is left unchanged.
     */
    public OffersFragment newInstance(Context context) {
        Bundle args = new Bundle();
        OffersFragment fragment = new OffersFragment();
        fragment.context = context;
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_offers, container, false);

        String title = context.getString(R.string.offers_title);
        // Only a title is given here; the subtitle argument is null.
        ToolbarUtil.setupToolbar(
                view.findViewById(com.lanrovio.oneapp.R.id.toolbar), title, 0, null, 0, null, null);

        // Must run before loadData, which uses the panels, adapter and refresh layout set up
        // inside.
        initializeComponents();
        // The request starts every time the view is created, not only on first display.
        loadData();

        return view;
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
        offersListView = (ListView) view.findViewById(R.id.listView_offers);

        // Pull-to-refresh is only enabled while the list is scrolled to its very top
        offersListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Child 0 is the topmost attached row. Its top is 0 only when it is not scrolled
                // partly off screen, and together with first visible position 0 that means the
                // list is at its very top. With no children, the enabled state is left as it was.
                View v = offersListView.getChildAt(0);

                if (v != null) {
                    int offset = v.getTop();
                    if (event.getAction() == MotionEvent.ACTION_MOVE) {
                        swipeRefreshLayout.setEnabled(offset == 0 && offersListView.getFirstVisiblePosition() == 0);
                    }
                }

                // Returning false leaves the event to the ListView, so scrolling still works.
                return false;
            }
        });

        // One adapter is created per view; later loads refill this same instance.
        offersListViewAdapter = new OffersListViewAdapter(context);
        offersListView.setAdapter(offersListViewAdapter);

        offersListViewAdapter.setOnItemClickListener(new CustomAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object object) {
                // The adapter passes the Offers item bound to the clicked row. Its id is converted
                // to a String for the tracking bundle.
                Offers selectedObj = (Offers) object;

                String id = String.valueOf(selectedObj.getId());
                String title = selectedObj.getPostTitle();
                // The bundle carries the fixed content label plus the offer's id and title for the
                // select-content event, which is sent before the new screen opens.
                Bundle bundle = new Bundle();
                bundle.putString("content", context.getString(R.string.fa_action_offers));
                bundle.putString("id", id);
                bundle.putString("title", title);
                ((BaseActivity) context).eventTracking(context.getString(R.string.fa_event_select_content), bundle);

                Intent intent = new Intent(context, WebViewActivity.class);
                // WebViewActivity receives type PROMOTION and the offer as Gson JSON under the "offers"
                // extra.
                intent.putExtra("type", WebViewActivity.PROMOTION);
                intent.putExtra("offers", new Gson().toJson(object));
                ((BaseActivity) context).startNewActivity(intent, false, true, false);
            }
        });

    }

    private void loadData() {
        // The adapter is null until initializeComponents has run. removeList is called before each
        // fetch, and addList refills the adapter only after a successful, non-empty reply.
        if (offersListViewAdapter != null) offersListViewAdapter.removeList();

        if (NetworkUtil.getInstance().isOnline(context)) {
            DisplayUtil.showDataLoadingPanel(contentPanel, dataLoadingPanel, emptyErrorPanel);
            getAllPromotions();
        } else {
            // No callback will run while offline, so the spinner is stopped here and the
            // no-connection message is shown.
            swipeRefreshLayout.setRefreshing(false);
            DisplayUtil.showEmptyErrorPanel(context, contentPanel, dataLoadingPanel, emptyErrorPanel,
                    R.mipmap.icon_no_connection, context.getString(R.string.no_internet_connection));
        }

    }

    /**
     * Sends the request built by APIsUtil.postAllPromotions. Callbacks arrive on an OkHttp thread,
     * so each view update is posted with runOnUiThread.
     */
    public void getAllPromotions() {
        APIsUtil.getInstance().newCall(APIsUtil.postAllPromotions(context)).enqueue(new Callback() {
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

                // isSuccessful only covers HTTP 2xx codes; the body's status field is checked
                // later, on the UI thread.
                if (response.isSuccessful()) {
                    try {
                        // Only the ApiResponse wrapper is read on the network thread; the offers
                        // themselves are parsed later, inside the UI runnable.
                        final ApiResponse apiResponse = ApiResponseUtil.getApiResponseObject(response);
                        ((BaseActivity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                swipeRefreshLayout.setRefreshing(false);

                                // Status 1 means result holds the offers. Any other status shows
                                // the error panel with the server's message.
                                if (apiResponse.getStatus() == 1) {
                                    try {
                                        // Unlike a bare array, the result here is a JSON object
                                        // whose "Results" field holds the offers array, which is
                                        // read as a string and handed to Gson.
                                        JSONObject jsonObject = new JSONObject(apiResponse.getResult());

                                        // getString throws JSONException when "Results" is absent,
                                        // and the catch below turns that into the generic error
                                        // panel.
                                        String jsonOffers = jsonObject.getString("Results");
                                        Gson gson = new Gson();
                                        Offers[] listItemArray = gson.fromJson(jsonOffers, Offers[].class);

                                        // Copied into a growable ArrayList before it is handed to
                                        // the adapter.
                                        List<Offers> offersList = new ArrayList<>(Arrays.asList(listItemArray));

                                        // An empty array shows the empty panel with the no-offers
                                        // message instead of an empty list.
                                        if (offersList.size() > 0) {
                                            offersListViewAdapter.addList(offersList);
                                            DisplayUtil.showContentPanel(contentPanel, dataLoadingPanel, emptyErrorPanel);
                                        } else {
                                            String message = context.getString(R.string.no_offers_available);
                                            DisplayUtil.showEmptyErrorPanel(context, contentPanel, dataLoadingPanel, emptyErrorPanel, R.mipmap.icon_empty, message);
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        DisplayUtil.showEmptyErrorPanel(context, contentPanel, dataLoadingPanel, emptyErrorPanel, R.mipmap.icon_error, null);
                                    }
                                } else {
                                    DisplayUtil.showEmptyErrorPanel(context, contentPanel, dataLoadingPanel, emptyErrorPanel, R.mipmap.icon_error, apiResponse.getMessage());
                                }
                            }
                        });
                    } catch (Exception e) {
                        // An exception from reading the body or posting the runnable ends here and
                        // is shown as a generic error with no message.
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
                                    ((BaseActivity) context).handleFailedApiCallResponse(context, context.getString(R.string.offers_title), response);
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
        // attached context here, before onCreateView reads it.
        if (this.context == null) {
            this.context = getContext();
        }

    }

}
