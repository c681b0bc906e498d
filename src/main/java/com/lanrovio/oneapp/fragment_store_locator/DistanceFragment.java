/*
 * Shows agents near the device within a chosen distance, with pull-to-refresh, a text filter and
 * loading, empty and error panels. The location comes from outside: setupLocation is empty here
 * and is called on view creation and by the search-nearby button, while updateLocation stores the
 * coordinates, shows them and calls loadData. loadData checks connectivity and calls
 * getAgentListByDistance, which posts lat, lng and distance with OkHttp. Its callbacks switch back
 * to the UI thread to fill the adapter and pick a panel. The seek bar writes into the shared
 * distance field, and every cast assumes the context is a BaseActivity.
 */
package com.lanrovio.oneapp.fragment_store_locator;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.gson.Gson;
import com.lanrovio.oneapp.Label;
import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.activity.kotlin.BaseActivity;
import com.lanrovio.oneapp.adapter.AgentsListViewAdapter;
import com.lanrovio.oneapp.fragment.DelegateFragment;
import com.lanrovio.oneapp.model.Agent;
import com.lanrovio.oneapp.model.ApiResponse;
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
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is its own listener for three controls: search-box text changes filter the list,
 * seek-bar moves set the distance, and the search-nearby button click asks for the location again.
 */
public abstract class DistanceFragment extends DelegateFragment implements
        TextWatcher, SeekBar.OnSeekBarChangeListener, View.OnClickListener {

    /**
     * Request code handed to the Play services error dialog in checkPlayServices.
     */
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

    private View view;

    protected Context context;
    private SwipeRefreshLayout swipeRefreshLayout;
    private EditText searchEditText;
    private TextView locationTextView;
    private TextView distanceTextView;
    private ListView storeLocatorListView;
    private AgentsListViewAdapter agentsListViewAdapter;

    private LinearLayout contentPanel;
    private LinearLayout dataLoadingPanel;
    private LinearLayout emptyErrorPanel;
    /**
     * Search radius in km, sent with each request. It defaults to 2, and onProgressChanged
     * overwrites it with a value of at least 1.
     */
    protected int distance = 2;
    /**
     * Both stay 0 until updateLocation gets a non-null location, so a pull-to-refresh before that
     * posts 0, 0.
     */
    private double lat = 0, lng = 0;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Only the first attach sets the context; if it is already set, it is kept.
        if (this.context == null)
            this.context = getContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_distance, container, false);

        // The views must exist before setupLocation, because updateLocation writes to
        // locationTextView and loadData uses the panels and the adapter.
        initializeComponents();

        setupLocation();

        return view;
    }

    private void initializeComponents() {
        ViewUtil.INSTANCE.setupUI(this.view.findViewById(R.id.panel_parent), this.context);

        swipeRefreshLayout = this.view.findViewById(R.id.swipeRefreshLayout);
        // A pull reruns the request with the current lat, lng and distance.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });

        contentPanel = this.view.findViewById(R.id.panel_content);
        dataLoadingPanel = this.view.findViewById(R.id.panel_data_loading);
        emptyErrorPanel = this.view.findViewById(R.id.panel_error_empty_message);

        searchEditText = this.view.findViewById(R.id.editText_search);
        searchEditText.addTextChangedListener(this);
        // The search box starts hidden; any text typed into it reaches onTextChanged and filters
        // the adapter.
        searchEditText.setVisibility(View.GONE);
        searchEditText.setHint(ExtensionsKt.translate(Label.hint_search, null));

        storeLocatorListView = this.view.findViewById(R.id.listView_store_locator);
        agentsListViewAdapter = new AgentsListViewAdapter(this.context, this, true);
        storeLocatorListView.setAdapter(agentsListViewAdapter);

        storeLocatorListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {

                // Child 0 is the topmost visible row, which is the header while the list is at the
                // top. Its top is 0 only when no part of it is scrolled off.
                int topRowVerticalPosition = storeLocatorListView.getChildAt(0).getTop();

                // Pull-to-refresh is only enabled while the list is scrolled to the very top
                if (event.getAction() == MotionEvent.ACTION_MOVE)
                    swipeRefreshLayout.setEnabled(topRowVerticalPosition == 0 &&
                            storeLocatorListView.getFirstVisiblePosition() == 0);

                // Returning false leaves the touch to the list's normal scrolling.
                return false;
            }
        });

        // The header holds the seek bar, the button and the location and distance texts. It is
        // added as a non-selectable header, so it scrolls with the list but is not an item click
        // target.
        ViewGroup header = (ViewGroup) getLayoutInflater()
                .inflate(R.layout.header_list_view_store_locator_distance, storeLocatorListView, false);

        SeekBar seekBarDistance = header.findViewById(R.id.seekBar_distance);
        seekBarDistance.setOnSeekBarChangeListener(this);

        Button buttonSearchNearby = header.findViewById(R.id.button_search_nearby);
        buttonSearchNearby.setOnClickListener(this);

        this.locationTextView = header.findViewById(R.id.textView_location);
        this.distanceTextView = header.findViewById(R.id.textView_distance);

        storeLocatorListView.addHeaderView(header, null, false);

        TextView currentLocationTextView = header.findViewById(R.id.textView_distance_current_location);
        // This local shadows the distanceTextView field: the local is the static label, and the
        // field shows the chosen value.
        TextView distanceTextView = header.findViewById(R.id.textView_distance_distance);
        currentLocationTextView.setText(ExtensionsKt.translate(Label.store_locator_current_location, null));
        distanceTextView.setText(ExtensionsKt.translate(Label.store_locator_distance, null));
        buttonSearchNearby.setText(ExtensionsKt.translate(Label.store_locator_search_nearby, null));
    }

    private void loadData() {
        // The old results are cleared first, so they do not stay visible during loading or in the
        // offline panel.
        if (agentsListViewAdapter != null)
            agentsListViewAdapter.removeList();

        if (NetworkUtil.getInstance().isOnline(this.context)) {
            DisplayUtil.showDataLoadingPanel(contentPanel, dataLoadingPanel, emptyErrorPanel);
            getAgentListByDistance(distance);
        } else {
            // No request is made offline, so the refresh spinner is stopped here; nothing else
            // would end it.
            swipeRefreshLayout.setRefreshing(false);
            DisplayUtil.showEmptyErrorPanel(
                    this.context,
                    contentPanel,
                    dataLoadingPanel,
                    emptyErrorPanel,
                    R.mipmap.icon_no_connection,
                    ExtensionsKt.translate(Label.no_internet_connection, null));
        }
    }

    protected void updateLocation(Location location) {
        // A null location, or a call before the views exist, is ignored and loads nothing.
        if (location != null && locationTextView != null) {
            lat = location.getLatitude();
            lng = location.getLongitude();
            // Locale.ENGLISH keeps a dot as decimal separator; for example, lat 1.5 and lng
            // 103.123456 show as "1.500000, 103.123456".
            locationTextView.setText(String.format(Locale.ENGLISH, "%.6f, %.6f", lat, lng));

            loadData();
        }
    }

    private boolean checkPlayServices() {
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = googleApiAvailability.isGooglePlayServicesAvailable(this.context);
        // Returns true only on SUCCESS. For a user-resolvable error, it builds the error dialog
        // with request code 9000 and still returns false.
        if (resultCode != ConnectionResult.SUCCESS) {
            if (googleApiAvailability.isUserResolvableError(resultCode)) {
                googleApiAvailability.getErrorDialog((BaseActivity) this.context, resultCode, PLAY_SERVICES_RESOLUTION_REQUEST);
            }
            return false;
        }
        return true;
    }

    protected void getAgentListByDistance(int distance) {
        ViewUtil.INSTANCE.hideKeyboard(this.context);
        // Clearing the text fires onTextChanged with an empty string, which resets the adapter
        // filter before new data arrives.
        searchEditText.setText("");
        ((BaseActivity) this.context).showProgressDialog(this.context);
        // OkHttp runs these callbacks on a background thread, so each UI change below is wrapped
        // in runOnUiThread. The coordinates come from the fields, and the distance comes from the
        // parameter.
        APIsUtil.getInstance().newCall(APIsUtil.postAgentListByDistance(context, lat, lng, distance)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                ((BaseActivity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A transport failure such as no route or a timeout ends loading and shows
                        // the error panel with no message.
                        swipeRefreshLayout.setRefreshing(false);
                        ((BaseActivity) context).dismissProgressDialog();
                        DisplayUtil.showEmptyErrorPanel(
                                context,
                                contentPanel,
                                dataLoadingPanel,
                                emptyErrorPanel,
                                R.mipmap.icon_error,
                                null);
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) {
                if (response.isSuccessful()) {
                    try {
                        // Parsing happens here on the background thread; if it throws, the outer
                        // catch shows the error panel.
                        final ApiResponse apiResponse = ApiResponseUtil.getApiResponseObject(response);

                        ((BaseActivity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                swipeRefreshLayout.setRefreshing(false);
                                ((BaseActivity) context).dismissProgressDialog();
                                // A null response object or an empty result string counts as an
                                // error, not as an empty list.
                                if (apiResponse != null && !StringUtil.isNullOrEmpty(apiResponse.getResult())) {
                                    try {
                                        // Cleared again because this method can be called
                                        // directly, without loadData having emptied the adapter.
                                        agentsListViewAdapter.removeList();

                                        final JSONObject resultJson = new JSONObject(apiResponse.getResult());

                                        // getString() throws JSONException when "Results" is
                                        // missing. That case goes to the error panel in the catch
                                        // below. Gson gives null for an empty or null "Results".
                                        Agent[] agents = new Gson().fromJson(resultJson.getString("Results"), Agent[].class);
                                        // Wrapping in ArrayList gives a modifiable list;
                                        // Arrays.asList alone is fixed-size.
                                        List<Agent> agentsList = new ArrayList<>(Arrays.asList(
                                                agents != null ? agents : new Agent[0]));

                                        agentsListViewAdapter.addList(agentsList);

                                        // An empty or absent list shows the "no nearby agents"
                                        // panel instead of an empty list.
                                        if (agentsList.size() > 0)
                                            DisplayUtil.showContentPanel(contentPanel, dataLoadingPanel, emptyErrorPanel);
                                        else
                                            DisplayUtil.showEmptyErrorPanel(
                                                    context,
                                                    contentPanel,
                                                    dataLoadingPanel,
                                                    emptyErrorPanel,
                                                    R.mipmap.icon_empty,
                                                    ExtensionsKt.translate(Label.no_nearby_agents_available, null));
                                    } catch (JSONException e) {
                                        // A malformed result string or a missing "Results" key
                                        // lands here and shows the generic error panel.
                                        e.printStackTrace();

                                        swipeRefreshLayout.setRefreshing(false);
                                        ((BaseActivity) context).dismissProgressDialog();
                                        DisplayUtil.showEmptyErrorPanel(
                                                context,
                                                contentPanel,
                                                dataLoadingPanel,
                                                emptyErrorPanel,
                                                R.mipmap.icon_error,
                                                null);
                                    }
                                } else {
                                    DisplayUtil.showEmptyErrorPanel(
                                            context,
                                            contentPanel,
                                            dataLoadingPanel,
                                            emptyErrorPanel,
                                            R.mipmap.icon_error,
                                            null);
                                }
                            }
                        });
                    } catch (Exception e) {
                        // Catches anything thrown while reading or parsing the body, including
                        // runtime errors, and reports it on the UI thread.
                        e.printStackTrace();

                        ((BaseActivity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                swipeRefreshLayout.setRefreshing(false);
                                ((BaseActivity) context).dismissProgressDialog();
                                DisplayUtil.showEmptyErrorPanel(
                                        context,
                                        contentPanel,
                                        dataLoadingPanel,
                                        emptyErrorPanel,
                                        R.mipmap.icon_error,
                                        null);
                            }
                        });
                    }
                } else {
                    // The body is only needed for a 401, which the activity handles.
                    if (response.code() != 401)
                        response.close();
                    ((BaseActivity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            swipeRefreshLayout.setRefreshing(false);
                            ((BaseActivity) context).dismissProgressDialog();
                            // A 401 skips the error panel and passes the still-open response to
                            // the activity, with the store-locator title.
                            if (response.code() != 401)
                                DisplayUtil.showEmptyErrorPanel(
                                        context,
                                        contentPanel,
                                        dataLoadingPanel,
                                        emptyErrorPanel,
                                        R.mipmap.icon_error,
                                        null);
                            else
                                ((BaseActivity) context).handleFailedApiCallResponse(
                                        context,
                                        ExtensionsKt.translate(Label.support_store_locator_title, null),
                                        response);
                        }
                    });
                }
            }
        });
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Android's Filter runs on a worker thread and publishes the result later, so the list
        // updates after this returns.
        this.agentsListViewAdapter.getFilter().filter(charSequence);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {
        // Set on every change, including programmatic ones; the new value is only used by the next
        // loadData.
        this.distance = i;

        if (i > 0) {
            // For example, progress 5 on a bar with max 10 shows "5/10KM".
            distanceTextView.setText(String.format(Locale.ENGLISH, "%d/%dKM", i, seekBar.getMax()));
        } else {
            // The search distance never goes below 1 km
            this.distance = 1;
            // setProgress(1) calls onProgressChanged again with 1, which takes the branch above
            // and sets the same text a second time.
            seekBar.setProgress(1);
            distanceTextView.setText(String.format(Locale.ENGLISH, "%d/%dKM", 1, seekBar.getMax()));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Does nothing here; a subclass can override it to get a location and hand it to
     * updateLocation, which triggers the load.
     */
    public void setupLocation() {

    }

    /**
     * Shows the "no relevant agents" panel only when the trimmed search text is non-empty and the
     * count is 0. A blank query with 0 results still shows the content panel, and whitespace-only
     * text counts as blank.
     */
    public void updateUI(int resultCount) {
        if (NetworkUtil.getInstance().isOnline(this.context)) {
            if (searchEditText.getText().toString().trim().length() > 0  && resultCount == 0)
                DisplayUtil.showEmptyErrorPanel(
                        this.context,
                        contentPanel,
                        dataLoadingPanel,
                        emptyErrorPanel,
                        R.mipmap.icon_empty,
                        ExtensionsKt.translate(Label.no_relevant_agents_available, null));
            else
                DisplayUtil.showContentPanel(contentPanel, dataLoadingPanel, emptyErrorPanel);
        } else {
            // Offline status is checked before the result count, so no connection always shows its
            // own panel.
            DisplayUtil.showEmptyErrorPanel(
                    this.context,
                    contentPanel,
                    dataLoadingPanel,
                    emptyErrorPanel,
                    R.mipmap.icon_no_connection,
                    ExtensionsKt.translate(Label.no_internet_connection, null));
        }
    }

    @Override
    public void onClick(View view) {
        // The button reruns the location step instead of loading directly, so a new search only
        // starts once updateLocation receives a location.
        setupLocation();
    }
}
