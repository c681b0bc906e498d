/*
 * Drives the home dashboard screen. It inflates the layout, binds the credit, usage, service,
 * add-on, offer and reward sections, and fills them from network calls. Those calls answer on
 * OkHttp worker threads and post their UI work back through the host activity's runOnUiThread.
 * Each loadData call empties the adapters and starts services, tags, top promotions and rewards
 * side by side. The tags call then chains into account info, which chains into the VAS list and
 * usages, which chains into the free-data campaign check and its activation date. The host context
 * is cast to BaseActivity and DashboardActivity throughout, so the fragment must live inside a
 * DashboardActivity.
 */
package com.lanrovio.oneapp.fragment_dashboard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.onesignal.OneSignal;
import com.lanrovio.oneapp.OneApp;
import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.activity.DashboardActivity;
import com.lanrovio.oneapp.activity.WebViewActivity;
import com.lanrovio.oneapp.activity.kotlin.BaseActivity;
import com.lanrovio.oneapp.activity_gps_agent.ClientInfoActivity;
import com.lanrovio.oneapp.activity_gps_agent.ClientMapActivity;
import com.lanrovio.oneapp.activity_gps_agent.ClientRatingActivity;
import com.lanrovio.oneapp.activity_home.CampaignActivity;
import com.lanrovio.oneapp.activity_home.DataTopUpActivity;
import com.lanrovio.oneapp.activity_home.ProfileActivity;
import com.lanrovio.oneapp.activity_home.RedProductActivity;
import com.lanrovio.oneapp.activity_redcard.RedCardActivity;
import com.lanrovio.oneapp.activity_redcare.RedCareActivity;
import com.lanrovio.oneapp.activity_rewards.RewardDetailsActivity;
import com.lanrovio.oneapp.adapter.AddOnsRecyclerViewAdapter;
import com.lanrovio.oneapp.adapter.OffersRecyclerViewAdapter;
import com.lanrovio.oneapp.adapter.RewardsRecyclerViewAdapter;
import com.lanrovio.oneapp.adapter.ServicesRecyclerViewAdapter;
import com.lanrovio.oneapp.adapter.UsagesRecyclerViewAdapter;
import com.lanrovio.oneapp.fragment.DelegateFragment;
import com.lanrovio.oneapp.listener.OnResponseListener;
import com.lanrovio.oneapp.listener.RequestOnGoingListener;
import com.lanrovio.oneapp.listener.SingleClickListener;
import com.lanrovio.oneapp.model.AddOns;
import com.lanrovio.oneapp.model.ApiResponse;
import com.lanrovio.oneapp.model.Banner;
import com.lanrovio.oneapp.model.Campaign;
import com.lanrovio.oneapp.model.Offers;
import com.lanrovio.oneapp.model.ProductUsage;
import com.lanrovio.oneapp.model.Profile;
import com.lanrovio.oneapp.model.Rating;
import com.lanrovio.oneapp.model.RedProduct;
import com.lanrovio.oneapp.model.RedVas;
import com.lanrovio.oneapp.model.Rewards;
import com.lanrovio.oneapp.model.Services;
import com.lanrovio.oneapp.model.Usage;
import com.lanrovio.oneapp.service.GeneralService;
import com.lanrovio.oneapp.service.RedAgentService;
import com.lanrovio.oneapp.util.APIsUtil;
import com.lanrovio.oneapp.util.ApiResponseUtil;
import com.lanrovio.oneapp.util.AppUtil;
import com.lanrovio.oneapp.util.CacheManagerUtil;
import com.lanrovio.oneapp.util.DisplayUtil;
import com.lanrovio.oneapp.util.NetworkUtil;
import com.lanrovio.oneapp.util.SingletonUtil;
import com.lanrovio.oneapp.util.StringUtil;
import com.lanrovio.oneapp.util.ToolbarUtil;
import com.lanrovio.oneapp.util.kotlin.LauncherUtil;
import com.lanrovio.oneapp.widget.CustomConfirmationDialog;
import com.lanrovio.oneapp.widget.OnlyVerticalSwipeRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the click listener for all five adapters. The overloads of onItemClick are told apart
 * only by the item type each adapter passes: AddOns, Offers, ProductUsage, Services or Rewards.
 */
@Deprecated
public class LegacyHomeFragment extends DelegateFragment implements AddOnsRecyclerViewAdapter.OnItemClickListener, OffersRecyclerViewAdapter.OnItemClickListener, UsagesRecyclerViewAdapter.OnItemClickListener, RewardsRecyclerViewAdapter.OnItemClickListener, ServicesRecyclerViewAdapter.OnItemClickListener
{
    /**
     * Set either by newInstance or, if still null, by onAttach from getContext(). Nearly every
     * method casts it to BaseActivity, and some cast it to DashboardActivity, so a null or foreign
     * host fails at the first cast.
     */
    private Context context;
    private View view;
    private NestedScrollView scrollView;
    /**
     * Last vertical offset of the scroll view. It is written only by the scroll listener and read
     * only to decide whether pull-to-refresh may start.
     */
    private int scrollY;
    private OnlyVerticalSwipeRefreshLayout swipeRefreshLayout;
    /**
     * Main loading and error panels. They cover the whole scroll view when the account chain or
     * the connectivity check fails.
     */
    private LinearLayout dataLoadingPanel;
    private LinearLayout errorEmptyPanel;
    /**
     * Credit card section with its own loading and error panels. They are revealed only once
     * getRedVasListAndUsages has parsed a non-empty result.
     */
    private CardView _creditInfoCardView;
    private LinearLayout _creditInfoDataLoadingPanel;
    private LinearLayout _creditInfoErrorEmptyPanel;
    private TextView planNameTextView;
    private TextView dataOptionTextView;
    private TextView creditLimitUsedPercentageTextView;
    private TextView creditLimitUsageTextView;
    private ProgressBar creditLimitProgressBar;
    private TextView boostLimitButtonTextView;
    private LinearLayout usagesDataLoadingPanel;
    private LinearLayout usagesErrorEmptyPanel;
    private RecyclerView usagesRecyclerView;
    private LinearLayout addOnsDataLoadingPanel;
    private LinearLayout addOnsErrorEmptyPanel;
    private RecyclerView addOnsRecyclerView;
    private LinearLayout offersDataLoadingPanel;
    private LinearLayout offersErrorEmptyPanel;
    private RecyclerView offersRecyclerView;
    private LinearLayout rewardsPanel;
    private LinearLayout rewardsDataLoadingPanel;
    private LinearLayout rewardsErrorEmptyPanel;
    private RecyclerView rewardsRecyclerView;
    /**
     * All five adapters are created in initializeComponents. Later code assumes they exist, so
     * none of the network callbacks may run before onCreateView has finished.
     */
    private UsagesRecyclerViewAdapter usagesRecyclerViewAdapter;
    private AddOnsRecyclerViewAdapter addOnsRecyclerViewAdapter;
    private OffersRecyclerViewAdapter offersRecyclerViewAdapter;
    private RewardsRecyclerViewAdapter rewardsRecyclerViewAdapter;
    private ServicesRecyclerViewAdapter servicesRecyclerViewAdapter;
    /**
     * Starts as the cached profile read in onCreateView. It is replaced by the profile parsed from
     * a successful account-info response, which is also written back to the cache.
     */
    private Profile profile;
    /**
     * Parsed VAS payload from the last successful getRedVasListAndUsages call. The add-on click
     * handler reads its product list, so it stays null until that call has succeeded once.
     */
    private RedVas redVas;
    /**
     * Set by getCovidFreeDataAvailable from the server result. Its campaign name is compared with
     * add-on card names to decide whether a click opens CampaignActivity.
     */
    private Campaign campaign;
    /**
     * Activation date text from the server. Non-empty means the free data is already redeemed: the
     * campaign card then shows the on status with no button, and CampaignActivity gets isRedeemed
     * true.
     */
    private String _freeDataActivationDate;
    /**
     * Names of account fields to copy into push tags. It stays null until getTagsName succeeds,
     * and while null, getAccountInfo skips the OneSignal step.
     */
    private List<String> tags;
    /**
     * True when no cached profile existed at view creation. The first successful account-info
     * response then builds the toolbar and plan texts and clears the flag, so this late setup
     * happens at most once per view.
     */
    private boolean needUpdateToolbar = false;
    /**
     * Both service objects are taken from the application instance when the fragment is
     * constructed, so OneApp must already be initialised by then.
     */
    private final RedAgentService redAgentService = OneApp.getInstance().allService.redAgentService;
    private final GeneralService generalService = OneApp.getInstance().allService.generalService;

    /**
     * Instance method that builds and returns a separate fragment. It stores the given context
     * straight into that fragment's field; the argument bundle stays empty, so nothing about the
     * context survives a system re-creation, and onAttach's fallback covers that case.
     */
    public LegacyHomeFragment newInstance(Context context) {
        Bundle args = new Bundle();
        LegacyHomeFragment fragment = new LegacyHomeFragment();
        fragment.context = context;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is kept in a field because setupToolbar and hasUnreadNotification look up the
        // toolbar inside it later.
        view = inflater.inflate(R.layout.fragment_home, container, false);
        // A cached profile lets the toolbar and plan name appear before any network answer.
        // Without one, the toolbar is deferred until getAccountInfo has fetched a profile.
        profile = CacheManagerUtil.getInstance().getProfile(context);
        if (profile != null) {
            setupToolbar(profile);
        } else {
            needUpdateToolbar = true;
        }
        // Views and adapters must be bound before getFeaturedList, whose response handler touches
        // swipeRefreshLayout. The main data load itself is not started here but in onResume.
        initializeComponents();
        getFeaturedList();
        return view;
    }

    /**
     * Runs after onCreateView has stored the view. It asks the host activity to check for unread
     * notifications, which needs the host to be a DashboardActivity.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((DashboardActivity) context).checkIsUserHasUnreadNotification();
    }

    /**
     * Builds the home toolbar with two single-click actions. The profile icon logs a
     * select-content event and then opens ProfileActivity; the mail icon asks DashboardActivity to
     * open the inbox.
     */
    private void setupToolbar(Profile profile) {
        ToolbarUtil.setupHomeToolbar(context, view.findViewById(R.id.toolbar), profile, R.mipmap.icon_profile, new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                Bundle bundle = new Bundle();
                // The analytics bundle carries a single content key naming the tapped element. The
                // same key is used by the offers and boost-limit events further down.
                bundle.putString("content", context.getString(R.string.fa_action_profile_icon));
                ((BaseActivity) context).eventTracking(context.getString(R.string.fa_event_select_content), bundle);
                Intent intent = new Intent(context, ProfileActivity.class);
                ((BaseActivity) context).startNewActivity(intent, false, true, false);
            }
        }, R.mipmap.icon_email_white, new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                ((DashboardActivity) context).launchInboxActivity();
            }
        }, false);
    }

    /**
     * Binds every section's views and adapters. It also starts two network calls, for new-line
     * info and agent feature config, whose handlers wire the toolbar panels and rebuild the
     * services grid.
     */
    private void initializeComponents() {
        // The new-line and share panels live inside the toolbar layout. They are found there and
        // handed to getNewLineInfo, which gives them click listeners only after a successful
        // response.
        LinearLayout toolBarPanel = view.findViewById(R.id.toolbar);
        LinearLayout newLinePanel = toolBarPanel.findViewById(R.id.panel_new_line);
        LinearLayout newLineSharePanel = toolBarPanel.findViewById(R.id.panel_new_line_share);
        // The response handlers of these two calls use the services adapter, which is created
        // further down in this method.
        getNewLineInfo(newLinePanel, newLineSharePanel);
        getRedAgentFeatureConfig();

        // Main Layout
        dataLoadingPanel = view.findViewById(R.id.panel_data_loading);
        errorEmptyPanel = view.findViewById(R.id.panel_error_empty_message);

        // ScrollView & SwipeRefreshLayout
        scrollView = view.findViewById(R.id.scrollView);
        // Pull-to-refresh is allowed only at the very top. For example, scrollY 0 enables it and
        // scrollY 120 disables it, so a downward drag in mid-page scrolls the content instead of
        // triggering a reload.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                scrollY = scrollView.getScrollY();
                swipeRefreshLayout.setEnabled(scrollY <= 0);
            }
        });
        // The scroll listener above refers to this field. It is only read when a scroll event
        // fires, by which time this assignment has run.
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        // A pull reloads every section with no VAS navigation, the same as onResume.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(false, null);
            }
        });

        // Credit Info
        _creditInfoCardView = view.findViewById(R.id.cardView_credit_info);
        _creditInfoDataLoadingPanel = view.findViewById(R.id.panel_data_loading_credit_info);
        _creditInfoErrorEmptyPanel = view.findViewById(R.id.panel_error_empty_message_credit_info);
        planNameTextView = view.findViewById(R.id.textView_plan_name);
        dataOptionTextView = view.findViewById(R.id.textView_data_plan);
        creditLimitUsedPercentageTextView = view.findViewById(R.id.textView_credit_limit_used);
        creditLimitUsageTextView = view.findViewById(R.id.textView_credit_limit_usage);
        creditLimitProgressBar = view.findViewById(R.id.progressBar_credit_limit);
        boostLimitButtonTextView = view.findViewById(R.id.textView_button_boost_limit);
        // With no cached profile these texts stay empty until getAccountInfo fills them through
        // the needUpdateToolbar path.
        if (profile != null) {
            planNameTextView.setText(profile.getPlanName());
            // For example, a data option of "10GB" is shown as "10GB DATA BUNDLE".
            dataOptionTextView.setText(String.format("%s DATA BUNDLE", profile.getDataOption()));
        }

        // Usages
        usagesDataLoadingPanel = view.findViewById(R.id.panel_data_loading_usages);
        usagesErrorEmptyPanel = view.findViewById(R.id.panel_error_empty_message_usages);
        usagesRecyclerView = view.findViewById(R.id.recyclerView_usages);
        // Usages, add-ons, offers and rewards all use the same horizontal, non-reversed list
        // layout.
        LinearLayoutManager usagesLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        usagesRecyclerView.setLayoutManager(usagesLayoutManager);
        usagesRecyclerViewAdapter = new UsagesRecyclerViewAdapter(context);
        usagesRecyclerView.setAdapter(usagesRecyclerViewAdapter);
        usagesRecyclerViewAdapter.setOnItemClickListener(this);

        // Services
        RecyclerView servicesRecyclerView = view.findViewById(R.id.recyclerView_services);
        // Four columns with scrolling switched off in both directions. The grid therefore never
        // scrolls on its own and all scrolling is left to the outer NestedScrollView. The four
        // tiles from getServices fill exactly one row.
        servicesRecyclerView.setLayoutManager(new GridLayoutManager(context, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        servicesRecyclerViewAdapter = new ServicesRecyclerViewAdapter(context);
        servicesRecyclerView.setAdapter(servicesRecyclerViewAdapter);
        servicesRecyclerViewAdapter.setOnItemClickListener(this);

        // Add Ons
        addOnsDataLoadingPanel = view.findViewById(R.id.panel_data_loading_add_ons);
        addOnsErrorEmptyPanel = view.findViewById(R.id.panel_error_empty_message_add_ons);
        addOnsRecyclerView = view.findViewById(R.id.recyclerView_add_ons);
        LinearLayoutManager addOnsLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        addOnsRecyclerView.setLayoutManager(addOnsLayoutManager);
        addOnsRecyclerViewAdapter = new AddOnsRecyclerViewAdapter(context);
        addOnsRecyclerView.setAdapter(addOnsRecyclerViewAdapter);
        addOnsRecyclerViewAdapter.setOnItemClickListener(this);

        // Exclusive Offers
        offersDataLoadingPanel = view.findViewById(R.id.panel_data_loading_offers);
        offersErrorEmptyPanel = view.findViewById(R.id.panel_error_empty_message_offers);
        offersRecyclerView = view.findViewById(R.id.recyclerView_offers);
        LinearLayoutManager offersLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        offersRecyclerView.setLayoutManager(offersLayoutManager);
        offersRecyclerViewAdapter = new OffersRecyclerViewAdapter(context);
        offersRecyclerView.setAdapter(offersRecyclerViewAdapter);
        offersRecyclerViewAdapter.setOnItemClickListener(this);

        // Rewards
        rewardsPanel = view.findViewById(R.id.panel_rewards);
        rewardsDataLoadingPanel = view.findViewById(R.id.panel_data_loading_rewards);
        rewardsErrorEmptyPanel = view.findViewById(R.id.panel_error_empty_message_rewards);
        rewardsRecyclerView = view.findViewById(R.id.recyclerView_rewards);
        LinearLayoutManager rewardsLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        rewardsRecyclerView.setLayoutManager(rewardsLayoutManager);
        rewardsRecyclerViewAdapter = new RewardsRecyclerViewAdapter(context);
        rewardsRecyclerView.setAdapter(rewardsRecyclerViewAdapter);
        rewardsRecyclerViewAdapter.setOnItemClickListener(this);
    }

    /**
     * Requests the agent feature config. On a 200 answer it clears the services grid and rebuilds
     * it, so the agent tile's enabled state and icon follow isRedAgentFeatureAvailable after the
     * config has arrived. Every other outcome is ignored, which leaves the grid loadData built.
     */
    private void getRedAgentFeatureConfig() {
        redAgentService.getRedAgentFeatureConfig(context, new OnResponseListener<ApiResponse>() {
            @Override
            public void onResponse200(ApiResponse response) {
                // Clearing first keeps the rebuilt four tiles from being placed beside the set
                // that loadData already added.
                if (servicesRecyclerViewAdapter != null)
                    servicesRecyclerViewAdapter.clearList();
                getServices();
            }

            @Override
            public void onResponseNot200(Response response) {

            }

            @Override
            public void onResponse200WithError(String errorMessage) {

            }

            @Override
            public void onFailure(Exception exception) {

            }
        });
    }

    /**
     * Fetches new-line info with an empty second argument. Only a 200 answer wires the sign-up and
     * share panels, and both read their URL or message from generalService at click time, not from
     * this response. Error outcomes show the failure dialog under the app name.
     */
    private void getNewLineInfo(LinearLayout newLinePanel, LinearLayout newLineSharePanel) {
        generalService.getNewLineInfo(context, "", new OnResponseListener<ApiResponse>() {
            @Override
            public void onResponse200(ApiResponse response) {
                newLinePanel.setOnClickListener(new SingleClickListener() {
                    @Override
                    protected void onSingleClick(View view) {
                        // The sign-up link opens in an external browser, not inside the app.
                        LauncherUtil.INSTANCE.openLinkInExternalBrowser(context, generalService.getSignupUrlOnHomePageSignUp());
                    }
                });

                newLineSharePanel.setOnClickListener(new SingleClickListener() {
                    @Override
                    protected void onSingleClick(View view) {
                        // The share sheet uses a fixed title string and the share message held by
                        // generalService.
                        LauncherUtil.INSTANCE.shareToSocialMedia(context, "Share with friends and family!", generalService.getShareMessage());
                    }
                });
            }

            // Non-200 and transport failures also dismiss any progress dialog before showing the
            // failure dialog. A 200 answer that carries an error only shows the dialog.
            @Override
            public void onResponseNot200(Response response) {
                ((BaseActivity) context).dismissProgressDialog();
                ((BaseActivity) context).handleFailedApiCall(context, getString(R.string.app_name), null);
            }

            @Override
            public void onResponse200WithError(String message) {
                ((BaseActivity) context).handleFailedApiCall(context, getString(R.string.app_name), message);
            }

            @Override
            public void onFailure(Exception exception) {
                ((BaseActivity) context).dismissProgressDialog();
                ((BaseActivity) context).handleFailedApiCall(context, getString(R.string.app_name), null);
            }
        });
    }

    /**
     * Reloads every section. Each adapter is emptied first. If the device is online, services,
     * tags, promotions and rewards are requested side by side. The toVasDetails and vasType
     * arguments only travel down the tags, account and VAS chain, where they may open a product
     * screen.
     */
    private void loadData(final boolean toVasDetails, final String vasType) {
        if (usagesRecyclerViewAdapter != null)
            usagesRecyclerViewAdapter.clearList();
        if (servicesRecyclerViewAdapter != null)
            servicesRecyclerViewAdapter.clearList();
        if (offersRecyclerViewAdapter != null)
            offersRecyclerViewAdapter.clearList();
        if (addOnsRecyclerViewAdapter != null)
            addOnsRecyclerViewAdapter.clearList();
        if (rewardsRecyclerViewAdapter != null)
            rewardsRecyclerViewAdapter.clearList();

        // The campaign calls are not started here; they are chained from the end of
        // getRedVasListAndUsages.
        if (NetworkUtil.getInstance().isOnline(context)) {
            getServices();
            getTagsName(toVasDetails, vasType);
            getTop5Promotions();
            getRewards();
        } else {
            // When offline, the spinner is stopped and the no-connection message replaces the
            // whole scroll content. No request is sent.
            swipeRefreshLayout.setRefreshing(false);
            DisplayUtil.showEmptyErrorPanel(context, scrollView, dataLoadingPanel, errorEmptyPanel, R.mipmap.icon_no_connection, context.getString(R.string.no_internet_connection));
        }
    }

    /* Services */
    private void getServices() {
        // Builds the four service tiles in a fixed order: new line, red card, my agent, red care.
        // When the agent feature is unavailable, the agent tile gets the coming-soon icon and a
        // false flag. The click handler still matches it by title and checks availability again.
        List<Services> servicesList = new ArrayList<>();
        servicesList.add(new Services(R.mipmap.icon_sign_up, context.getString(R.string.services_new_line), true));
        servicesList.add(new Services(R.mipmap.icon_red_card, context.getString(R.string.services_red_card), true));
        if (redAgentService.isRedAgentFeatureAvailable()) {
            servicesList.add(new Services(R.mipmap.icon_my_agent, context.getString(R.string.services_my_agent), true));
        } else {
            servicesList.add(new Services(R.mipmap.icon_my_agent_coming_soon, context.getString(R.string.services_my_agent), false));
        }
        servicesList.add(new Services(R.mipmap.icon_red_care, context.getString(R.string.services_red_care), true));

        servicesRecyclerViewAdapter.addServicesList(servicesList);
    }

    /* Rewards */
    private void getRewards() {
        // The request is built by APIsUtil and enqueued on its shared client. The callbacks run
        // off the main thread, so every view change below is wrapped in runOnUiThread.
        Request request = APIsUtil.getRewardsList(context);
        APIsUtil.getInstance().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ((BaseActivity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Each outcome stops the pull-to-refresh spinner, because any of the
                        // parallel loads may be the last to finish.
                        swipeRefreshLayout.setRefreshing(false);
                        DisplayUtil.showEmptyErrorPanel(context, rewardsRecyclerView, dataLoadingPanel, rewardsErrorEmptyPanel, R.mipmap.icon_error, null);
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) {
                // isSuccessful covers HTTP 2xx. The body is then parsed on the worker thread
                // inside the try, so a parse exception lands in the catch below.
                if (response.isSuccessful()) {
                    try {
                        final ApiResponse apiResponse = ApiResponseUtil.getApiResponseObject(response);
                        ((BaseActivity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                swipeRefreshLayout.setRefreshing(false);
                                // Status 1 marks success in the API wrapper. Any other status
                                // comes with a message that is shown in the rewards error panel.
                                if (apiResponse.getStatus() == 1) {
                                    // The result holds a JSON array of rewards. Gson turns it into
                                    // an array, which is copied into a mutable list. For example,
                                    // "[]" gives an empty list and hides the section.
                                    List<Rewards> rewardsList = new ArrayList<>(Arrays.asList(new Gson().fromJson(apiResponse.getResult(), Rewards[].class)));
                                    if (rewardsList.size() > 0) {
                                        // With at least one reward, the section is made visible,
                                        // the adapter is filled and the list is revealed in place
                                        // of its loading and error panels.
                                        rewardsPanel.setVisibility(View.VISIBLE);
                                        rewardsRecyclerViewAdapter.addRewardsList(rewardsList);
                                        DisplayUtil.showContentPanel(rewardsRecyclerView, rewardsDataLoadingPanel, rewardsErrorEmptyPanel);
                                    } else {
                                        // With no rewards, the whole rewards panel is hidden and
                                        // the empty message is set inside it.
                                        rewardsPanel.setVisibility(View.GONE);
                                        DisplayUtil.showEmptyErrorPanel(context, rewardsRecyclerView, rewardsDataLoadingPanel, rewardsErrorEmptyPanel, R.mipmap.icon_empty, context.getString(R.string.no_rewards_available));
                                    }
                                } else {
                                    DisplayUtil.showEmptyErrorPanel(context, rewardsRecyclerView, dataLoadingPanel, rewardsErrorEmptyPanel, R.mipmap.icon_error, apiResponse.getMessage());
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        ((BaseActivity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                swipeRefreshLayout.setRefreshing(false);
                                DisplayUtil.showEmptyErrorPanel(context, rewardsRecyclerView, dataLoadingPanel, rewardsErrorEmptyPanel, R.mipmap.icon_error, null);
                            }
                        });
                    }
                } else {
                    // Non-401 responses are closed here. A 401 response is left open because it is
                    // handed to handleFailedApiCallResponse on the UI thread. The same pattern
                    // repeats in the other request methods.
                    if (response.code() != 401) response.close();
                    ((BaseActivity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            swipeRefreshLayout.setRefreshing(false);
                            // A 401 goes to the activity's shared response handler under the
                            // rewards title. Any other code shows the generic error icon in the
                            // rewards panel.
                            if (response.code() != 401) {
                                DisplayUtil.showEmptyErrorPanel(context, rewardsRecyclerView, dataLoadingPanel, rewardsErrorEmptyPanel, R.mipmap.icon_error, null);
                            } else {
                                ((BaseActivity) context).handleFailedApiCallResponse(context, context.getString(R.string.rewards_title), response);
                            }
                        }
                    });
                }
            }
        });
    }

    /* Featured List */
    private void getFeaturedList() {
        // Shows a featured-banner popup at most once per server version. It is called from
        // onCreateView only, so pull-to-refresh and onResume never show it again. Network and HTTP
        // failures are silent apart from stopping the spinner.
        Request request = APIsUtil.getFeaturedList(context);
        APIsUtil.getInstance().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ((BaseActivity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) {
                if (response.isSuccessful()) {
                    try {
                        final ApiResponse apiResponse = ApiResponseUtil.getApiResponseObject(response);
                        ((BaseActivity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                swipeRefreshLayout.setRefreshing(false);
                                if (apiResponse.getStatus() == 1) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(apiResponse.getResult());
                                        // A missing or non-integer Version raises JSONException,
                                        // which the catch below swallows, so no popup appears.
                                        int version = jsonObject.getInt("Version");
                                        // Example: cached version 3 and server version 4 with two
                                        // images store 4 and show the dialog; a later response
                                        // still at version 4 shows nothing.
                                        if (version > CacheManagerUtil.getInstance().getLastFeaturedDisplay(context)) {
                                            List<Banner> featuredList = new ArrayList<>(Arrays.asList(new Gson().fromJson(jsonObject.getString("FeatureImages"), Banner[].class)));
                                            // An empty image list leaves the stored version
                                            // untouched. A later non-empty list under that same
                                            // version will therefore still be shown.
                                            if (featuredList.size() > 0) {
                                                // The version is stored before the dialog opens, so
                                                // re-creating the view while the dialog is up does
                                                // not show it twice.
                                                CacheManagerUtil.setLastFeaturedDisplay(context, version);
                                                CustomConfirmationDialog dialog = new CustomConfirmationDialog(context, featuredList);
                                                dialog.show();
                                            }
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        ((BaseActivity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                            }
                        });
                    }
                } else {
                    ((BaseActivity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            swipeRefreshLayout.setRefreshing(false);
                            response.code();
                            response.close();
                        }
                    });
                }
            }
        });
    }

    /**
     * Fetches the account field names used as push tags and stores them both in the field and in
     * the singleton. Only a parsed response, successful or not, continues to getAccountInfo. A
     * network failure, parse failure or HTTP error shows a failure dialog and stops the account
     * chain there.
     */
    private void getTagsName(boolean toVasDetails, String vasType) {
        Request request = APIsUtil.getTagsName(context);
        APIsUtil.getInstance().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ((BaseActivity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ((BaseActivity) context).handleFailedApiCall(context, context.getString(R.string.app_name), null);
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) {
                if (response.isSuccessful()) {
                    try {
                        final ApiResponse apiResponse = ApiResponseUtil.getApiResponseObject(response);
                        ((BaseActivity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (apiResponse.getStatus() == 1) {
                                    // The result is a JSON array of strings. For example,
                                    // ["plan","city"] becomes a two-element list.
                                    tags = new ArrayList<>(Arrays.asList(new Gson().fromJson(apiResponse.getResult(), String[].class)));
                                    SingletonUtil.getInstance().setTagList(tags);
                                } else {
                                    ((BaseActivity) context).handleFailedApiCall(context, context.getString(R.string.app_name), apiResponse.getMessage());
                                }
                                // This runs after both status branches. A tag error therefore
                                // still loads account info; tags then stays as it was, and while
                                // it is null the OneSignal step is skipped.
                                getAccountInfo(toVasDetails, vasType);
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        ((BaseActivity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ((BaseActivity) context).handleFailedApiCall(context, context.getString(R.string.app_name), null);
                            }
                        });
                    }
                } else {
                    if (response.code() != 401) response.close();
                    ((BaseActivity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (response.code() != 401) {
                                ((BaseActivity) context).handleFailedApiCall(context, context.getString(R.string.app_name), null);
                            } else {
                                ((BaseActivity) context).handleFailedApiCallResponse(context, context.getString(R.string.app_name), response);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Asks whether the free-data campaign is available and, if so, chains to its activation date.
     * It is called after the VAS list has been applied. Each outcome dismisses the progress
     * dialog, and going offline shows the no-connection dialog without a request.
     */
    private void getCovidFreeDataAvailable() {
        if (NetworkUtil.getInstance().isOnline(context)) {
            Request request = APIsUtil.getCovidFreeDataAvailable(context);
            APIsUtil.getInstance().newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    ((BaseActivity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ((BaseActivity) context).dismissProgressDialog();
                            ((BaseActivity) context).handleFailedApiCall(context, context.getString(R.string.app_name), null);
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) {
                    if (response.isSuccessful()) {
                        try {
                            final ApiResponse apiResponse = ApiResponseUtil.getApiResponseObject(response);
                            ((BaseActivity) context).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ((BaseActivity) context).dismissProgressDialog();
                                    if (apiResponse.getStatus() == 1) {
                                        // The parsed campaign is stored even when it is
                                        // unavailable. Only an available campaign goes on to the
                                        // activation-date request.
                                        campaign = new Gson().fromJson(apiResponse.getResult(), Campaign.class);
                                        if (campaign != null && campaign.isAvailable()) {
                                            getCovidFreeDataActivationDate();
                                        }
                                    } else {
                                        ((BaseActivity) context).handleFailedApiCall(context, context.getString(R.string.app_name), apiResponse.getMessage());
                                    }
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                            ((BaseActivity) context).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ((BaseActivity) context).dismissProgressDialog();
                                    ((BaseActivity) context).handleFailedApiCall(context, context.getString(R.string.app_name), null);
                                }
                            });
                        }
                    } else {
                        if (response.code() != 401) response.close();
                        ((BaseActivity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ((BaseActivity) context).dismissProgressDialog();
                                if (response.code() != 401) {
                                    ((BaseActivity) context).handleFailedApiCall(context, context.getString(R.string.app_name), null);
                                } else {
                                    ((BaseActivity) context).handleFailedApiCallResponse(context, context.getString(R.string.app_name), response);
                                }
                            }
                        });
                    }
                }
            });
        } else {
            ((BaseActivity) context).handleFailedApiCall(context, context.getString(R.string.app_name), context.getString(R.string.no_internet_connection));
        }
    }

    /**
     * Fetches the campaign's activation date and, while the campaign is available, places a
     * campaign card at the front of the add-ons list. It runs after getRedVasListAndUsages has
     * refilled that list, so the card appears once per load.
     */
    private void getCovidFreeDataActivationDate() {
        if (NetworkUtil.getInstance().isOnline(context)) {
            Request request = APIsUtil.getCovidFreeDataActivationDate(context);
            APIsUtil.getInstance().newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    ((BaseActivity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ((BaseActivity) context).dismissProgressDialog();
                            ((BaseActivity) context).handleFailedApiCall(context, context.getString(R.string.app_name), null);
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) {
                    if (response.isSuccessful()) {
                        try {
                            final ApiResponse apiResponse = ApiResponseUtil.getApiResponseObject(response);
                            ((BaseActivity) context).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ((BaseActivity) context).dismissProgressDialog();
                                    if (apiResponse.getStatus() == 1) {
                                        // Stored before the checks below so that onItemClick can
                                        // pass the redeemed state later, even though the card's
                                        // texts are built here.
                                        _freeDataActivationDate = apiResponse.getResult();
                                        if (campaign != null && campaign.isAvailable()) {
                                            List<AddOns> list = addOnsRecyclerViewAdapter.getAddOnsList();
                                            String name = campaign.getCampaignName();
                                            // With product name P and a non-empty date, the
                                            // subtitle is "P: " followed by the status_on string
                                            // and the button text is empty. With an empty or null
                                            // date it uses status_off and the redeem label.
                                            String subtitle = String.format("%s: %s", campaign.getProductName(), !StringUtil.isNullOrEmpty(_freeDataActivationDate) ? context.getString(R.string.status_on) : context.getString(R.string.status_off));
                                            String button = !StringUtil.isNullOrEmpty(_freeDataActivationDate) ? "" : context.getString(R.string.button_redeem);
                                            // The card is added to the list returned by
                                            // getAddOnsList at index 0 and the adapter is then
                                            // told its data changed. This places the campaign
                                            // before every product card.
                                            list.add(0, new AddOns(name, subtitle, button));
                                            addOnsRecyclerViewAdapter.notifyDataSetChanged();
                                        }
                                    } else {
                                        ((BaseActivity) context).handleFailedApiCall(context, context.getString(R.string.app_name), apiResponse.getMessage());
                                    }
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                            ((BaseActivity) context).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ((BaseActivity) context).dismissProgressDialog();
                                    ((BaseActivity) context).handleFailedApiCall(context, context.getString(R.string.app_name), null);
                                }
                            });
                        }
                    } else {
                        if (response.code() != 401) response.close();
                        ((BaseActivity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ((BaseActivity) context).dismissProgressDialog();
                                if (response.code() != 401) {
                                    ((BaseActivity) context).handleFailedApiCall(context, context.getString(R.string.app_name), null);
                                } else {
                                    ((BaseActivity) context).handleFailedApiCallResponse(context, context.getString(R.string.app_name), response);
                                }
                            }
                        });
                    }
                }
            });
        } else {
            ((BaseActivity) context).handleFailedApiCall(context, context.getString(R.string.app_name), context.getString(R.string.no_internet_connection));
        }
    }

    /**
     * Public hook for the host. It redraws the toolbar's unread marker and needs the view to have
     * been inflated.
     */
    public void hasUnreadNotification(boolean hasUnreadNotification) {
        ToolbarUtil.updateHomeToolbar(view.findViewById(R.id.toolbar), false, hasUnreadNotification);
    }

    /**
     * Shows the main loading panel, then posts for account info. On success the profile is cached,
     * the toolbar may be built, push tags may be sent, and getRedVasListAndUsages is chained.
     * Failures replace the whole scroll view with the error panel, except 401, which goes to the
     * shared handler under the home title.
     */
    private void getAccountInfo(final boolean toVasDetails, final String vasType) {
        DisplayUtil.showDataLoadingPanel(scrollView, dataLoadingPanel, errorEmptyPanel);
        Request request = APIsUtil.postAccountInfo(context);
        APIsUtil.getInstance().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ((BaseActivity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setRefreshing(false);
                        DisplayUtil.showEmptyErrorPanel(context, scrollView, dataLoadingPanel, errorEmptyPanel, R.mipmap.icon_error, null);
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) {
                if (response.isSuccessful()) {
                    try {
                        final ApiResponse apiResponse = ApiResponseUtil.getApiResponseObject(response);
                        ((BaseActivity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (apiResponse.getStatus() == 1) {
                                    // The local variable hides the field, so the field is assigned
                                    // explicitly on the next lines through
                                    // LegacyHomeFragment.this.
                                    Profile profile = new Gson().fromJson(apiResponse.getResult(), Profile.class);
                                    CacheManagerUtil.setProfile(context, profile);
                                    LegacyHomeFragment.this.profile = profile;
                                    if (needUpdateToolbar) {
                                        needUpdateToolbar = false;
                                        setupToolbar(profile);
                                        planNameTextView.setText(profile.getPlanName());
                                        dataOptionTextView.setText(String.format("%s DATA BUNDLE", profile.getDataOption()));
                                    }

                                    // Push tags are sent only when Google Play services are
                                    // present and a tag list has arrived.
                                    if (AppUtil.isGMSAvailable(context) && tags != null) {
                                        try {
                                            // The raw result is parsed again as a JSON object so
                                            // that fields can be picked by tag name. For example,
                                            // tags ["plan","city"] build {"plan": value, "city":
                                            // value}. A tag that is absent makes get throw, and
                                            // because sendTags comes after the loop, no tags are
                                            // sent at all.
                                            JSONObject dataObject = new JSONObject(apiResponse.getResult());
                                            JSONObject tagsObject = new JSONObject();
                                            for (String tag : tags) {
                                                tagsObject.put(tag, dataObject.get(tag));
                                            }
                                            OneSignal.sendTags(tagsObject);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    // Only a status-1 account response continues the chain, and
                                    // the navigation arguments are passed on unchanged.
                                    getRedVasListAndUsages(toVasDetails, vasType);
                                } else {
                                    swipeRefreshLayout.setRefreshing(false);
                                    DisplayUtil.showEmptyErrorPanel(context, scrollView, dataLoadingPanel, errorEmptyPanel, R.mipmap.icon_error, apiResponse.getMessage());
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        ((BaseActivity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                swipeRefreshLayout.setRefreshing(false);
                                DisplayUtil.showEmptyErrorPanel(context, scrollView, dataLoadingPanel, errorEmptyPanel, R.mipmap.icon_error, null);
                            }
                        });
                    }
                } else {
                    if (response.code() != 401) response.close();
                    ((BaseActivity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            swipeRefreshLayout.setRefreshing(false);
                            if (response.code() != 401) {
                                DisplayUtil.showEmptyErrorPanel(context, scrollView, dataLoadingPanel, errorEmptyPanel, R.mipmap.icon_error, null);
                            } else {
                                ((BaseActivity) context).handleFailedApiCallResponse(context, context.getString(R.string.home_title), response);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Shows the progress dialog and fetches the VAS payload. On success it fills the credit card,
     * usages and add-ons, may open a product screen, starts the campaign check and reveals the
     * sections. Each outcome stops the spinner and dismisses the dialog.
     */
    private void getRedVasListAndUsages(final boolean toVasDetails, final String vasType) {
        ((BaseActivity) context).showProgressDialog(context);
        Request request = APIsUtil.getRedVasList(context);
        APIsUtil.getInstance().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ((BaseActivity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setRefreshing(false);
                        ((BaseActivity) context).dismissProgressDialog();
                        DisplayUtil.showEmptyErrorPanel(context, scrollView, dataLoadingPanel, errorEmptyPanel, R.mipmap.icon_error, null);
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) {
                if (response.isSuccessful()) {
                    try {
                        final ApiResponse apiResponse = ApiResponseUtil.getApiResponseObject(response);
                        ((BaseActivity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                swipeRefreshLayout.setRefreshing(false);
                                ((BaseActivity) context).dismissProgressDialog();
                                if (apiResponse.getStatus() == 1) {

                                    // A null or empty result with status 1 puts error icons in the
                                    // credit, usages and add-ons sections. It leaves campaign
                                    // loading unstarted.
                                    if (!StringUtil.isNullOrEmpty(apiResponse.getResult())) {
                                        redVas = new Gson().fromJson(apiResponse.getResult(), RedVas.class);

                                        // Credit Info
                                        final Usage creditLimit = redVas.getCreditLimit();
                                        if (creditLimit != null) {
                                            // The percentage is text from the server. For example,
                                            // "45" shows as "45%" and sets the progress bar to 45.
                                            // The bar reuses the same text through parseInt, so it
                                            // must be a whole number.
                                            creditLimitUsedPercentageTextView.setText(String.format("%s%%", creditLimit.getCreditLimitPercentageUsed()));
                                            // For example, a usage of 120 and a limit of 300 show
                                            // as "RM 120/RM 300".
                                            creditLimitUsageTextView.setText(String.format("RM %s/RM %s", creditLimit.getCurrentCreditUsage(), creditLimit.getCurrentCreditLimit()));
                                            creditLimitProgressBar.setProgress(Integer.parseInt(creditLimit.getCreditLimitPercentageUsed()));
                                            // The listener is replaced on every load. It captures
                                            // this load's creditLimit, so the dialog always quotes
                                            // the next limit from the latest response.
                                            boostLimitButtonTextView.setOnClickListener(new SingleClickListener() {
                                                @Override
                                                protected void onSingleClick(View v) {
                                                    Bundle bundle = new Bundle();
                                                    bundle.putString("content", getString(R.string.fa_action_boost_limit));
                                                    bundle.putString("increase_to", creditLimit.getNextCreditLimit());
                                                    ((BaseActivity) context).eventTracking(getString(R.string.fa_event_select_content), bundle);
                                                    // The confirmation text is the
                                                    // increase_credit_limit_confirmation format filled
                                                    // with the next credit limit. Confirm checks
                                                    // connectivity again, logs a confirm event and calls
                                                    // increaseCreditLimit; cancel passes a null
                                                    // listener.
                                                    CustomConfirmationDialog dialog = new CustomConfirmationDialog(context, context.getString(R.string.increase_credit_limit_title), String.format(context.getString(R.string.increase_credit_limit_confirmation), creditLimit.getNextCreditLimit()), context.getString(R.string.button_boost_limit), new CustomConfirmationDialog.OnButtonClickListener() {
                                                        @Override
                                                        public void onButtonClicked() {
                                                            if (NetworkUtil.getInstance().isOnline(context)) {
                                                                Bundle bundle = new Bundle();
                                                                bundle.putString("action", getString(R.string.fa_action_boost_limit));
                                                                bundle.putString("increase_to", creditLimit.getNextCreditLimit());
                                                                ((BaseActivity) context).eventTracking(getString(R.string.fa_event_confirm_action), bundle);
                                                                increaseCreditLimit();
                                                            } else {
                                                                ((BaseActivity) context).handleFailedApiCall(context, context.getString(R.string.increase_credit_limit_title), getString(R.string.no_internet_connection));
                                                            }
                                                        }
                                                    }, context.getString(R.string.button_cancel), null);
                                                    dialog.show();
                                                }
                                            });
                                        }

                                        // Usages
                                        List<ProductUsage> usages = redVas.getUsagesList();
                                        if (usages != null) {
                                            // Cleared again right before adding because loadData's
                                            // clear ran when the request started, not when it
                                            // finished.
                                            usagesRecyclerViewAdapter.clearList();
                                            usagesRecyclerViewAdapter.addUsageList(usages);
                                        }

                                        // Add Ons
                                        List<RedProduct> redProductsList = redVas.getRedProductList();
                                        if (redProductsList != null) {
                                            // Each RedProduct becomes an add-on card with its
                                            // name, subscription status as subtitle and button
                                            // text. The card name is the key onItemClick uses to
                                            // find the product again.
                                            List<AddOns> addOnsList = new ArrayList<>();
                                            for (RedProduct redProduct : redProductsList)
                                                addOnsList.add(new AddOns(redProduct.getProductName(), redProduct.getProductSubscriptionStatus(), redProduct.getProductButton()));
                                            addOnsRecyclerViewAdapter.clearList();
                                            addOnsRecyclerViewAdapter.addAddOnsList(addOnsList);
                                            // Deep-link path from proceedToVasDetails. The first
                                            // product whose code equals vasType, ignoring case, is
                                            // attached as JSON. If none matches,
                                            // RedProductActivity still starts, just without the
                                            // redProduct extra.
                                            if (toVasDetails) {
                                                Intent intent = new Intent(context, RedProductActivity.class);
                                                for (RedProduct redProduct : redProductsList) {
                                                    if (redProduct.getProductCode().equalsIgnoreCase(vasType)) {
                                                        intent.putExtra("redProduct", new Gson().toJson(redProduct));
                                                        break;
                                                    }
                                                }
                                                ((BaseActivity) context).startNewActivity(intent, false, true, false);
                                            }
                                        }

                                        // Started before the panels are revealed. Its campaign
                                        // card therefore arrives later and is added at the front
                                        // of the already visible list.
                                        getCovidFreeDataAvailable();
                                        DisplayUtil.showContentPanel(_creditInfoCardView, _creditInfoDataLoadingPanel, _creditInfoErrorEmptyPanel);
                                        DisplayUtil.showContentPanel(usagesRecyclerView, usagesDataLoadingPanel, usagesErrorEmptyPanel);
                                        DisplayUtil.showContentPanel(addOnsRecyclerView, addOnsDataLoadingPanel, addOnsErrorEmptyPanel);
                                        // Revealing the main scroll view here ends the loading
                                        // state that getAccountInfo set up.
                                        DisplayUtil.showContentPanel(scrollView, dataLoadingPanel, errorEmptyPanel);
                                    } else {
                                        DisplayUtil.showEmptyErrorPanel(context, _creditInfoCardView, _creditInfoDataLoadingPanel, _creditInfoErrorEmptyPanel, R.mipmap.icon_error, null);
                                        DisplayUtil.showEmptyErrorPanel(context, usagesRecyclerView, usagesDataLoadingPanel, usagesErrorEmptyPanel, R.mipmap.icon_error, null);
                                        DisplayUtil.showEmptyErrorPanel(context, addOnsRecyclerView, addOnsDataLoadingPanel, addOnsErrorEmptyPanel, R.mipmap.icon_error, null);
                                    }
                                } else {
                                    DisplayUtil.showEmptyErrorPanel(context, _creditInfoCardView, _creditInfoDataLoadingPanel, _creditInfoErrorEmptyPanel, R.mipmap.icon_error, apiResponse.getMessage());
                                    DisplayUtil.showEmptyErrorPanel(context, usagesRecyclerView, usagesDataLoadingPanel, usagesErrorEmptyPanel, R.mipmap.icon_error, apiResponse.getMessage());
                                    DisplayUtil.showEmptyErrorPanel(context, addOnsRecyclerView, addOnsDataLoadingPanel, addOnsErrorEmptyPanel, R.mipmap.icon_error, apiResponse.getMessage());
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        ((BaseActivity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                swipeRefreshLayout.setRefreshing(false);
                                ((BaseActivity) context).dismissProgressDialog();
                                DisplayUtil.showEmptyErrorPanel(context, scrollView, dataLoadingPanel, errorEmptyPanel, R.mipmap.icon_error, null);
                            }
                        });
                    }
                } else {
                    if (response.code() != 401) response.close();
                    ((BaseActivity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            swipeRefreshLayout.setRefreshing(false);
                            ((BaseActivity) context).dismissProgressDialog();
                            if (response.code() != 401) {
                                DisplayUtil.showEmptyErrorPanel(context, scrollView, dataLoadingPanel, errorEmptyPanel, R.mipmap.icon_error, null);
                            } else {
                                ((BaseActivity) context).handleFailedApiCallResponse(context, context.getString(R.string.home_title), response);
                            }
                        }
                    });
                }
            }
        });
    }

    /* Top 5 Promotions */
    private void getTop5Promotions() {
        // Shows the offers loading panel and posts for the top promotions. The list comes from the
        // Results array inside the result object. Failures show the empty icon, not the error
        // icon, in the offers panel.
        DisplayUtil.showDataLoadingPanel(offersRecyclerView, offersDataLoadingPanel, offersErrorEmptyPanel);
        Request request = APIsUtil.postTop5Promotions(context);
        APIsUtil.getInstance().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ((BaseActivity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setRefreshing(false);
                        DisplayUtil.showEmptyErrorPanel(context, offersRecyclerView, offersDataLoadingPanel, offersErrorEmptyPanel, R.mipmap.icon_empty, null);
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) {
                if (response.isSuccessful()) {
                    try {
                        final ApiResponse apiResponse = ApiResponseUtil.getApiResponseObject(response);
                        ((BaseActivity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                swipeRefreshLayout.setRefreshing(false);
                                if (apiResponse.getStatus() == 1) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(apiResponse.getResult());
                                        // For example, a result of {"Results":[]} gives an empty
                                        // list and shows the no-offers message.
                                        List<Offers> offersList = new ArrayList<>(Arrays.asList(new Gson().fromJson(jsonObject.getString("Results"), Offers[].class)));
                                        if (offersList.size() > 0) {
                                            offersRecyclerViewAdapter.addOffersList(offersList);
                                            DisplayUtil.showContentPanel(offersRecyclerView, offersDataLoadingPanel, offersErrorEmptyPanel);
                                        } else {
                                            DisplayUtil.showEmptyErrorPanel(context, offersRecyclerView, offersDataLoadingPanel, offersErrorEmptyPanel, R.mipmap.icon_empty, context.getString(R.string.no_offers_available));
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    // After any status-1 answer, even one whose JSON failed to
                                    // parse, the main content is revealed. The page can therefore
                                    // become visible before the account chain finishes.
                                    DisplayUtil.showContentPanel(scrollView, dataLoadingPanel, errorEmptyPanel);
                                } else {
                                    DisplayUtil.showEmptyErrorPanel(context, offersRecyclerView, offersDataLoadingPanel, offersErrorEmptyPanel, R.mipmap.icon_error, apiResponse.getMessage());
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        ((BaseActivity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                swipeRefreshLayout.setRefreshing(false);
                                ((BaseActivity) context).dismissProgressDialog();
                                DisplayUtil.showEmptyErrorPanel(context, offersRecyclerView, offersDataLoadingPanel, offersErrorEmptyPanel, R.mipmap.icon_empty, null);
                            }
                        });
                    }
                } else {
                    if (response.code() != 401) response.close();
                    ((BaseActivity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            swipeRefreshLayout.setRefreshing(false);
                            if (response.code() != 401) {
                                DisplayUtil.showEmptyErrorPanel(context, offersRecyclerView, offersDataLoadingPanel, offersErrorEmptyPanel, R.mipmap.icon_empty, null);
                            } else {
                                ((BaseActivity) context).handleFailedApiCallResponse(context, context.getString(R.string.home_title), response);
                            }
                        }
                    });
                }
            }
        });
    }

    /* Increase Credit Limit */
    private void increaseCreditLimit() {
        ((BaseActivity) context).showProgressDialog(context);
        // Posts the credit-limit increase; the progress dialog shown just before is dismissed on
        // every outcome. Success shows a dialog with only an okay button. The credit card is not
        // reloaded here, so the displayed limit stays until the next loadData.
        Request request = APIsUtil.postIncreaseCreditLimit(context);
        APIsUtil.getInstance().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ((BaseActivity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ((BaseActivity) context).dismissProgressDialog();
                        ((BaseActivity) context).handleFailedApiCall(context, context.getString(R.string.increase_credit_limit_title), null);
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) {
                if (response.isSuccessful()) {
                    try {
                        final ApiResponse apiResponse = ApiResponseUtil.getApiResponseObject(response);
                        ((BaseActivity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ((BaseActivity) context).dismissProgressDialog();
                                // Any status other than 1 shows the server's message under the
                                // increase-credit-limit title.
                                if (apiResponse.getStatus() == 1) {
                                    CustomConfirmationDialog dialog = new CustomConfirmationDialog(context, context.getString(R.string.increase_credit_limit_title), context.getString(R.string.increase_credit_limit_success), null, null, context.getString(R.string.button_okay), null);
                                    dialog.show();
                                } else {
                                    ((BaseActivity) context).handleFailedApiCall(context, context.getString(R.string.increase_credit_limit_title), apiResponse.getMessage());
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        ((BaseActivity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ((BaseActivity) context).dismissProgressDialog();
                                ((BaseActivity) context).handleFailedApiCall(context, context.getString(R.string.increase_credit_limit_title), null);
                            }
                        });
                    }
                } else {
                    if (response.code() != 401) response.close();
                    ((BaseActivity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ((BaseActivity) context).dismissProgressDialog();
                            if (response.code() != 401) {
                                ((BaseActivity) context).handleFailedApiCall(context, context.getString(R.string.increase_credit_limit_title), null);
                            } else {
                                ((BaseActivity) context).handleFailedApiCallResponse(context, context.getString(R.string.increase_credit_limit_title), response);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Fills context from the host when newInstance did not set it, then asks the DashboardActivity
     * to check for an agent request. The cast uses the parameter, so the host must be a
     * DashboardActivity.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // After super.onAttach, getContext() returns the host, so context is non-null from here
        // on.
        if (this.context == null)
            this.context = getContext();
        ((DashboardActivity) context).checkAgentRequest();
    }

    /* Implement AddOnsRecyclerViewAdapter.OnItemClickListener method */
    @Override
    public void onItemClick(View view, AddOns item) {
        // Chooses the target screen by the card name, in this order. A name equal to the campaign
        // name, ignoring case, opens CampaignActivity. The data add-on title opens
        // DataTopUpActivity. Any other name opens RedProductActivity with the matching product.
        // That last branch reads redVas, so it must already hold a parsed VAS payload.
        Intent intent;
        if (campaign != null && item.getAddOnsName().equalsIgnoreCase(campaign.getCampaignName())) {
            intent = new Intent(context, CampaignActivity.class);
            intent.putExtra("campaign", new Gson().toJson(campaign));
            // isRedeemed is true exactly when an activation date has been received and is
            // non-empty.
            intent.putExtra("isRedeemed", !StringUtil.isNullOrEmpty(_freeDataActivationDate));
        } else if (item.getAddOnsName().equalsIgnoreCase(context.getString(R.string.add_ons_data))) {
            intent = new Intent(context, DataTopUpActivity.class);
        } else {
            intent = new Intent(context, RedProductActivity.class);
            if (redVas.getRedProductList() != null) {
                for (RedProduct redProduct : redVas.getRedProductList()) {
                    // Products are matched by name ignoring case, and only the first match is
                    // attached. With no match the screen opens without the extra.
                    if (redProduct.getProductName().equalsIgnoreCase(item.getAddOnsName())) {
                        intent.putExtra("redProduct", new Gson().toJson(redProduct));
                        break;
                    }
                }
            }
        }
        ((BaseActivity) context).startNewActivity(intent, false, true, false);
    }

    /* Implement OffersRecyclerViewAdapter.OnItemClickListener method */
    @Override
    public void onItemClick(View view, Offers item) {
        // Logs the offer's id and title before opening it in WebViewActivity in promotion mode,
        // with the offer passed as JSON.
        Bundle bundle = new Bundle();
        bundle.putString("content", context.getString(R.string.fa_action_exclusive_offers));
        bundle.putString("id", String.valueOf(item.getId()));
        bundle.putString("title", item.getPostTitle());
        ((BaseActivity) context).eventTracking(context.getString(R.string.fa_event_select_content), bundle);
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("type", WebViewActivity.PROMOTION);
        intent.putExtra("offers", new Gson().toJson(item));
        ((BaseActivity) context).startNewActivity(intent, false, true, false);
    }

    /* Implement UsagesRecyclerViewAdapter.OnItemClickListener method */
    @Override
    public void onItemClick(View view, ProductUsage item) {
    }

    /* Implement ServicesRecyclerViewAdapter.OnItemClickListener method */
    @Override
    public void onItemClick(View view, Services service) {
        // Tiles are matched by their displayed title against the same string resources used in
        // getServices, so a title change in one place must be made in the other. A new-line tile
        // with an empty sign-up URL does nothing.
        if (service.getTitle().equalsIgnoreCase(context.getString(R.string.services_new_line))) {
            String signupUrl = generalService.getSignupUrlOnHomePageService();
            if (!StringUtil.isNullOrEmpty(signupUrl))
                LauncherUtil.INSTANCE.openLinkInExternalBrowser(context, signupUrl);
        } else if (service.getTitle().equalsIgnoreCase(context.getString(R.string.services_red_card))) {
            Intent intent = new Intent(context, RedCardActivity.class);
            ((BaseActivity) context).startNewActivity(intent, false, true, false);
        } else if (service.getTitle().equalsIgnoreCase(context.getString(R.string.services_my_agent))) {
            // Availability is checked again at click time, so a tile built while the feature was
            // on still shows the toast if the feature has since been turned off.
            if (redAgentService.isRedAgentFeatureAvailable()) {
                // The agent flow is passed as a callback to AppUtil.isFunctionStrictlyForGMSOnly
                // with true. When the service holds a restriction message, that message is shown
                // first and its okay button continues to proceedToMyAgent.
                AppUtil.isFunctionStrictlyForGMSOnly(context, true, () -> {
                    if (redAgentService.hasRestrictionMessage()) {
                        CustomConfirmationDialog restrictionDialog = new CustomConfirmationDialog(context, getString(R.string.services_my_agent), redAgentService.getRestrictionMessage(), getString(R.string.button_okay), new CustomConfirmationDialog.OnButtonClickListener() {
                            @Override
                            public void onButtonClicked() {
                                proceedToMyAgent(true);
                            }
                        }, null, null);
                        restrictionDialog.show();
                    } else {
                        proceedToMyAgent(true);
                    }
                });
            } else {
                Toast.makeText(context, context.getString(R.string.services_not_available), Toast.LENGTH_SHORT).show();
            }
        } else if (service.getTitle().equalsIgnoreCase(getString(R.string.services_red_care))) {
            // Red care is matched through getString, not context.getString, so this branch also
            // needs the fragment to be attached.
            RedCareActivity.Companion.launch(context);
        } else {
            Toast.makeText(context, context.getString(R.string.services_not_available), Toast.LENGTH_SHORT).show();
        }
    }

    /* Implement RewardsRecyclerViewAdapter.OnItemClickListener method */
    @Override
    public void onItemClick(View view, Rewards item) {
        // The selected reward is passed to RewardDetailsActivity as a JSON string under the
        // rewards key.
        Intent intent = new Intent(context, RewardDetailsActivity.class);
        intent.putExtra("rewards", new Gson().toJson(item));
        ((BaseActivity) context).startNewActivity(intent, false, true, false);
    }

    /**
     * Every resume reloads all sections, including a return from any detail screen opened here.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadData(false, null);
    }

    /**
     * Public entry that reloads with navigation on. The product screen opens only after the tags,
     * account and VAS calls have all succeeded.
     */
    public void proceedToVasDetails(String vasType) {
        loadData(true, vasType);
    }

    /**
     * Resolves the push player id, first from the singleton and otherwise from AppUtil, and caches
     * any value it gets. Without an id it shows the enable-notification dialog. With an id it
     * fetches an auth key when none is cached, and otherwise goes straight to the ongoing-request
     * list.
     */
    public void proceedToMyAgent(boolean proceed) {
        AppUtil.isFunctionStrictlyForGMSOnly(context, false, () -> {
            // The id is fetched from AppUtil only when the singleton holds none, and it is stored
            // even when empty, so an empty value is retried on the next call.
            String oneSignalId = SingletonUtil.getInstance().getOneSignalPlayerId();
            if (StringUtil.isNullOrEmpty(oneSignalId)) {
                oneSignalId = AppUtil.getOneSignalId();
                SingletonUtil.getInstance().setOneSignalPlayerId(oneSignalId);
            }

            if (!StringUtil.isNullOrEmpty(oneSignalId)) {
                if (StringUtil.isNullOrEmpty(CacheManagerUtil.getInstance().getPubnubAuthKey(context))) {
                    getAuthKey(proceed);
                } else {
                    getRequestOngoingList(proceed);
                }
            } else {
                CustomConfirmationDialog dialog = new CustomConfirmationDialog(context, getString(R.string.agent_enable_notification_title), getString(R.string.agent_enable_notification_message), getString(R.string.button_okay), null, null, null);
                dialog.show();
            }
        });
    }

    /**
     * Requests the agent auth key. Success continues to the ongoing-request list with the same
     * proceed flag; every other outcome shows a failure dialog titled with the agent service name.
     */
    public void getAuthKey(boolean proceed) {
        redAgentService.getAuthKey(context, new OnResponseListener<ApiResponse>() {
            @Override
            public void onFailure(Exception exception) {
                ((BaseActivity) context).handleFailedApiCall(context, getString(R.string.services_my_agent), null);
            }

            @Override
            public void onResponse200(ApiResponse response) {
                getRequestOngoingList(proceed);
            }

            @Override
            public void onResponse200WithError(String errorMessage) {
                ((BaseActivity) context).handleFailedApiCall(context, getString(R.string.services_my_agent), errorMessage);
            }

            @Override
            public void onResponseNot200(Response response) {
                ((BaseActivity) context).handleFailedApiCallResponse(context, getString(R.string.services_my_agent), response);
            }
        });
    }

    /**
     * Shows the progress dialog and fetches the agent's ongoing requests. A status-1 answer is
     * handed to redAgentService, which calls back one of four listener methods to open client
     * info, the client map or rating, or to cancel a request. Transport, parse and HTTP failures
     * only dismiss the dialog.
     */
    private void getRequestOngoingList(boolean proceed) {
        ((BaseActivity) context).showProgressDialog(context);
        Request request = APIsUtil.getOngoingList(context);
        APIsUtil.getInstance().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ((BaseActivity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        e.printStackTrace();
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
                            @Override
                            public void run() {
                                ((BaseActivity) context).dismissProgressDialog();
                                // A null parsed response only dismisses the dialog and shows
                                // nothing else.
                                if (apiResponse != null) {
                                    if (apiResponse.getStatus() == 1) {
                                        redAgentService.handleRequestOnGoingList(context, apiResponse, proceed, new RequestOnGoingListener() {
                                            @Override
                                            public void onLaunchClientInfo(boolean launchAgent) {
                                                // Copies the cached profile's name and caller id
                                                // into its client fields. The copy is saved as the
                                                // client only when none is cached yet. The client
                                                // info page is opened in either case, subject to
                                                // launchAgent.
                                                Profile client = CacheManagerUtil.getInstance().getProfile(context);
                                                if (client != null) {
                                                    client.setClientName(client.getName());
                                                    client.setClientPhoneNumber(client.getCallerId());
                                                    Profile currentClient = CacheManagerUtil.getClient(context);
                                                    if (currentClient == null)
                                                        CacheManagerUtil.setClient(context, client);
                                                }
                                                proceedToClientInfoPage(launchAgent);
                                            }

                                            @Override
                                            public void onLaunchClientMap() {
                                                proceedToClientMapPage();
                                            }

                                            @Override
                                            public void onLaunchAgentRating(String requestId) {
                                                proceedAgentRating(requestId);
                                            }

                                            @Override
                                            public void onCancelRequest(String requestId) {
                                                ((BaseActivity) context).showProgressDialog(context);
                                                redAgentService.cancelRequest(context, requestId, new OnResponseListener<ApiResponse>() {
                                                    @Override
                                                    public void onFailure(Exception exception) {
                                                        ((BaseActivity) context).dismissProgressDialog();
                                                        ((BaseActivity) context).handleFailedApiCall(context, getString(R.string.services_my_agent), null);
                                                    }

                                                    @Override
                                                    public void onResponse200(ApiResponse response) {
                                                        ((BaseActivity) context).dismissProgressDialog();
                                                        // The cached client's request id is cleared and the
                                                        // client written back. When no client is cached,
                                                        // setClient receives null.
                                                        Profile client = CacheManagerUtil.getInstance().getClient(context);
                                                        if (client != null)
                                                            client.setRequestId(null);
                                                        CacheManagerUtil.setClient(context, client);
                                                        CustomConfirmationDialog dialog = new CustomConfirmationDialog(context, getString(R.string.agent_request_cancelled), getString(R.string.agent_you_have_cancelled_this_request_successfully), getString(R.string.okay), null, null, null);
                                                        dialog.show();
                                                    }

                                                    @Override
                                                    public void onResponseNot200(Response response) {
                                                        ((BaseActivity) context).dismissProgressDialog();
                                                        ((BaseActivity) context).handleFailedApiCallResponse(context, getString(R.string.services_my_agent), response);
                                                    }

                                                    @Override
                                                    public void onResponse200WithError(String errorMessage) {
                                                        ((BaseActivity) context).dismissProgressDialog();
                                                        // A 200 answer with an error shows the server's
                                                        // message in a cancellation dialog rather than the
                                                        // generic failure dialog.
                                                        CustomConfirmationDialog dialog = new CustomConfirmationDialog(context, getString(R.string.agent_request_cancellation), errorMessage, getString(R.string.okay), null, null, null);
                                                        dialog.show();
                                                    }
                                                });
                                            }
                                        });
                                    } else {
                                        ((BaseActivity) context).handleFailedApiCall(context, getString(R.string.services_my_agent), apiResponse.getMessage());
                                    }
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        ((BaseActivity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ((BaseActivity) context).dismissProgressDialog();
                            }
                        });
                    }
                } else {
                    // Every unsuccessful code, 401 included, is closed here and only the dialog is
                    // dismissed, with no message to the user.
                    response.close();
                    ((BaseActivity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ((BaseActivity) context).dismissProgressDialog();
                        }
                    });
                }
            }
        });
    }

    private void proceedAgentRating(String requestId) {
        // The rating starts from the request id, the text "2.5" produced by String.valueOf(2.5),
        // and an empty third value. It is passed to ClientRatingActivity as JSON.
        Rating rating = new Rating(requestId, String.valueOf(2.5), "");
        Intent intent = new Intent(context, ClientRatingActivity.class);
        intent.putExtra("rating", new Gson().toJson(rating));
        ((BaseActivity) context).startNewActivity(intent, false, true, false);
    }

    private void proceedToClientInfoPage(boolean launchAgent) {
        // With launchAgent false nothing opens, though onLaunchClientInfo may already have cached
        // the client.
        if (launchAgent) {
            Intent intent = new Intent(context, ClientInfoActivity.class);
            intent.putExtra("isEditing", false);
            ((BaseActivity) context).startNewActivity(intent, false, true, false);
        }
    }

    /**
     * Opens the client map with no extras, so that screen must get its data elsewhere, such as the
     * cached client.
     */
    private void proceedToClientMapPage() {
        Intent intent = new Intent(context, ClientMapActivity.class);
        ((BaseActivity) context).startNewActivity(intent, false, true, false);
    }
}
