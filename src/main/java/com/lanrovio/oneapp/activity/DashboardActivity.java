package com.lanrovio.oneapp.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationServices;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.common.ResolvableApiException;
import com.huawei.hms.location.FusedLocationProviderClient;
import com.huawei.hms.location.LocationAvailability;
import com.huawei.hms.location.LocationCallback;
import com.huawei.hms.location.LocationRequest;
import com.huawei.hms.location.LocationResult;
import com.huawei.hms.location.LocationSettingsRequest;
import com.huawei.hms.location.LocationSettingsResponse;
import com.huawei.hms.location.LocationSettingsStatusCodes;
import com.huawei.hms.location.SettingsClient;
import com.lanrovio.oneapp.Label;
import com.lanrovio.oneapp.OneApp;
import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.activity.kotlin.DashboardKotlinActivity;
import com.lanrovio.oneapp.fragment_dashboard.HomeFragment;
import com.lanrovio.oneapp.fragment_dashboard.MyPlanFragment;
import com.lanrovio.oneapp.fragment_dashboard.RewardFragment;
import com.lanrovio.oneapp.model.ApiResponse;
import com.lanrovio.oneapp.model.NotificationData;
import com.lanrovio.oneapp.model.Offers;
import com.lanrovio.oneapp.model.kotlin.NotificationPayload;
import com.lanrovio.oneapp.util.APIsUtil;
import com.lanrovio.oneapp.util.ApiResponseUtil;
import com.lanrovio.oneapp.util.AppUtil;
import com.lanrovio.oneapp.util.EventTracker;
import com.lanrovio.oneapp.util.LogUtil;
import com.lanrovio.oneapp.util.SingletonUtil;
import com.lanrovio.oneapp.util.StringUtil;
import com.lanrovio.oneapp.util.kotlin.ExtensionsKt;
import com.lanrovio.oneapp.util.kotlin.LauncherUtil;
import com.lanrovio.oneapp.util.kotlin.MoEngageUtil;
import com.lanrovio.oneapp.util.kotlin.PermissionUtil;
import com.lanrovio.oneapp.util.kotlin.ViewUtil;
import com.lanrovio.oneapp.widget.NonSwipeAbleWithoutAnimationViewPager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class DashboardActivity extends DashboardKotlinActivity implements
        ViewPager.OnPageChangeListener,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        LocationListener {

    /**
     * Page positions in the pager. They also index ICONS_ACTIVE, ICONS_INACTIVE and TAB_TITLE, so
     * a new tab needs an entry in every array at the same position.
     */
    public static final int PAGE_SUPPORT = 4;

    private static final int PAGE_HOME = 0;
    private static final int PAGE_MY_PLAN = 1;
    private static final int PAGE_REWARDS = 2;
    private static final int PAGE_BILLING = 3;

    private static final int[] ICONS_ACTIVE = new int[]{
            R.mipmap.icon_home_selected,
            R.mipmap.icon_my_plan_selected,
            R.mipmap.icon_rewards_selected,
            R.mipmap.icon_billing_selected,
            R.mipmap.icon_support_selected
    };

    private static final int[] ICONS_INACTIVE = new int[]{
            R.mipmap.icon_home,
            R.mipmap.icon_my_plan,
            R.mipmap.icon_rewards,
            R.mipmap.icon_billing,
            R.mipmap.icon_support
    };

    /**
     * Translated once, when this activity object is built. updateTabIcon re-applies these texts on
     * every selection.
     */
    private final String[] TAB_TITLE = new String[]{
            ExtensionsKt.translate(Label.home_tab_title, null),
            ExtensionsKt.translate(Label.my_plan_tab_title, null),
            ExtensionsKt.translate(Label.rewards_tab_title, null),
            ExtensionsKt.translate(Label.billings_tab_title, null),
            ExtensionsKt.translate(Label.support_tab_title, null)
    };

    /**
     * Milliseconds allowed between the two back presses that exit.
     */
    private static final int TIME_INTERVAL = 2000;

    /**
     * Static, so it is shared by every instance. It is true from onStart or onResume until
     * onPause, onStop or onDestroy of any instance.
     */
    public static boolean isActive;
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
    /**
     * Both the GMS and HMS requests use 5000 ms for the interval and the fastest interval.
     */
    private static final long UPDATE_INTERVAL = 5000;
    private static final long FASTEST_INTERVAL = 5000;

    //HMSCore

    private LocationRequest locationRequest;
    private FusedLocationProviderClient fusedLocationProviderClient;
    private SettingsClient settingsClient;
    private LocationCallback locationCallback;

    private Timer timer;
    private TimerTask timerTask;
    /**
     * Created while the activity is constructed, so it posts to the main looper. Timer tasks run
     * on the Timer's own thread and hop back through it.
     */
    private final Handler handler = new Handler();

    private List<ImageView> tabIconList;
    private List<TextView> tabTitleList;
    private GoogleApiClient googleApiClient;
    private DashboardPagerAdapter pagerAdapter;
    private long lastBackPressTime;
    private NonSwipeAbleWithoutAnimationViewPager dashboardViewPager;
    private TabLayout dashboardTabLayout;

    /**
     * This is the server "Interval". 0 means request a single fix and then stop. A non-zero value
     * sends setupLocation to startTimer instead of requesting a fix. Values below 0 keep
     * setupLocation from being called after the fetch.
     */
    private int updateInterval;
    private String updateUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        SingletonUtil.getInstance().setDashboardActivity(this);

        isActive = true;

        // The order matters: the views must be looked up first, and the pager needs its adapter
        // before the tab layout is set up. setupWithViewPager creates the tabs from the adapter,
        // and getTabAt in setupDashboardTabLayout only finds tabs after that.
        initializeComponents();
        setupDashboardViewPager();
        setupDashboardTabLayout();
        MoEngageUtil.INSTANCE.requestPushNotificationPermission(this);
    }

    /**
     * The "payload" extra takes precedence over "id". Extras with neither key leave the current
     * tab. No extras at all opens My Plan.
     */
    public void onHomeFragmentReady() {
        Bundle data = getIntent().getExtras();
        if (data != null && data.containsKey("payload")) {
            String payload = data.getString("payload");
            // Gson returns null for a null or empty string, which the check below covers.
            NotificationPayload notificationPayload = new Gson().fromJson(payload, NotificationPayload.class);
            if (notificationPayload != null) {
                OneApp app = (OneApp) getApplicationContext();
                app.handleNotificationOpenedV2(notificationPayload);
            }
        } else if (data != null && data.containsKey("id")) {
            // Bundle.getInt yields 0 (Home) when the value is not an int.
            int tabIndex = data.getInt("id");
            navigateToIndex(tabIndex);
            if (data.containsKey("click")) {
                // getString returns null for a non-string value, and either fragment may not exist
                // yet. Failures here are printed and the tab switch above still stands.
                try {
                    String action = data.getString("click");
                    if (action.equalsIgnoreCase("sign_up")) {
                        pagerAdapter.getHomeFragment().onSignUp();
                    } else if (action.equalsIgnoreCase("boost")) {
                        pagerAdapter.getMyPlanFragment().setHasBoostCreditDeepLinkAction(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (data == null) {
            navigateToMyPlan();
        }
        Uri cachedUri = SingletonUtil.getInstance().getCachedUri();
        if (cachedUri != null) {
            LauncherUtil.INSTANCE.handleDeepLinkV2(this, cachedUri.toString());
            // Cleared after handling so a later call does not replay the same link.
            SingletonUtil.getInstance().setCachedUri(null);
        }
        getTotalInternetBalance();
    }

    private void initializeComponents() {
        dashboardViewPager = findViewById(R.id.nonSwipeAbleWithoutAnimationViewPager_dashboard);
        dashboardTabLayout = findViewById(R.id.tabLayout_dashboard);
    }

    private void setupDashboardTabLayout() {
        View tabView;
        ImageView imageViewTab;
        TextView textViewTab;
        tabIconList = new ArrayList<>();
        tabTitleList = new ArrayList<>();

        // The bound 5 must match the pager's tab count and the lengths of ICONS_ACTIVE,
        // ICONS_INACTIVE and TAB_TITLE.
        for (int i = 0; i < 5; i++) {
            tabView = View.inflate(this, R.layout.content_dashboard_tab, null);

            imageViewTab = tabView.findViewById(R.id.imageView_tab);
            textViewTab = tabView.findViewById(R.id.textView_tab);

            // A null tab still leaves its views in both lists. That keeps list positions equal to
            // page indices, which updateTabIcon relies on.
            TabLayout.Tab tab = dashboardTabLayout.getTabAt(i);

            tabIconList.add(imageViewTab);
            tabTitleList.add(textViewTab);

            if (tab != null) {
                tab.setCustomView(tabView);
            }
        }
        // onPageSelected does not fire for the page shown first, so the Home tracking event and
        // tab highlight are applied here by hand.
        EventTracker.INSTANCE.enterMainLandingPage(this);
        updateTabIcon(PAGE_HOME);
    }

    private void setupDashboardViewPager() {
        pagerAdapter = new DashboardPagerAdapter(getSupportFragmentManager());
        // A limit equal to the page count keeps every created page fragment alive while
        // off-screen, so its state survives tab switches.
        dashboardViewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        dashboardViewPager.setAdapter(pagerAdapter);
        dashboardTabLayout.setupWithViewPager(dashboardViewPager);
        dashboardViewPager.addOnPageChangeListener(this);
    }

    private void updateTabIcon(int selectedTab) {
        ViewUtil.INSTANCE.hideKeyboard(this);
        final Window window = getWindow();
        // setStatusBarColor only takes effect with this flag set. Home and My Plan get the primary
        // color, and the other tabs get transparent.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this,
                (selectedTab == PAGE_HOME || selectedTab == PAGE_MY_PLAN) ? R.color.colorPrimary : android.R.color.transparent));

        // All tabs are reset before the selected one is highlighted. selectedTab must be 0 to 4 or
        // the list lookups throw.
        for (int i = 0; i < tabIconList.size(); i++) {
            tabIconList.get(i).setImageResource(ICONS_INACTIVE[i]);
            TextView textView = tabTitleList.get(i);
            textView.setText(TAB_TITLE[i]);
            textView.setTextColor(ContextCompat.getColor(DashboardActivity.this, R.color.color_grey_767676));
        }
        tabIconList.get(selectedTab).setImageResource(ICONS_ACTIVE[selectedTab]);
        tabTitleList.get(selectedTab).setTextColor(ContextCompat.getColor(DashboardActivity.this, R.color.colorAccent));

        switch (selectedTab) {
            case PAGE_HOME:
                screenTracking(this, getString(R.string.fa_screen_tab_home));
                break;
            case PAGE_MY_PLAN:
                screenTracking(this, getString(R.string.fa_screen_tab_red_offers));
                break;
            case PAGE_REWARDS:
                screenTracking(this, getString(R.string.fa_screen_tab_rewards));
                break;
            case PAGE_BILLING:
                screenTracking(this, getString(R.string.fa_screen_tab_billings));
                break;
            case PAGE_SUPPORT:
                screenTracking(this, getString(R.string.fa_screen_tab_support));
                break;
        }
    }

    /**
     * Switches to the notification's tab first. Of the per-tab actions, only My Plan with both a
     * title and a URL opens a page.
     */
    public void handleNotificationRedirection(Context context, NotificationData notificationData) {
        if (notificationData != null && dashboardViewPager != null) {
            dashboardViewPager.setCurrentItem(notificationData.getTab());

            switch (notificationData.getTab()) {
                case PAGE_HOME:
                    if (!StringUtil.isNullOrEmpty(notificationData.getNavigateTo())) {
                    }
                    break;

                case PAGE_MY_PLAN:
                    if (!StringUtil.isNullOrEmpty(notificationData.getTitle()) && !StringUtil
                            .isNullOrEmpty(notificationData.getUrl())) {
                        Offers offers = new Offers();
                        offers.setPostTitle(notificationData.getTitle());
                        offers.setPostUrl(notificationData.getUrl());

                        Intent i = new Intent(context, WebViewActivity.class);
                        i.putExtra("type", WebViewActivity.PROMOTION);
                        i.putExtra("offers", new Gson().toJson(offers));
                        startActivity(i);
                        overridePendingTransition(R.anim.enter,
                                R.anim.exit);
                    }
                    break;

                case PAGE_REWARDS:
                    break;

                case PAGE_BILLING:
                    if (!StringUtil.isNullOrEmpty(notificationData.getNavigateTo()) && notificationData.getNavigateTo().equalsIgnoreCase("payment")) {
                    }

                    break;

                case PAGE_SUPPORT:
                    break;
            }
        }
    }

    /**
     * Does nothing unless location permission is granted and the GPS provider is enabled. With a 0
     * interval it uses GMS if the client is already connected, otherwise HMS if that is available.
     */
    private void setupLocation() {
        if (PermissionUtil.INSTANCE.isLocationPermissionGranted(this)) {
            LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            if (lm != null && lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {

                if (updateInterval == 0) {

                    if (AppUtil.isGMSAvailable(this) && googleApiClient != null) {
                        if (googleApiClient.isConnected()) {
                            startLocationUpdates();
                            // Returning here keeps HMS updates from starting too when GMS is
                            // already delivering.
                            return;
                        }
                    }

                    if (AppUtil.isHMSAvailable(this)) {
                        startHMSLocationUpdates();
                    }

                } else {
                    startTimer();
                }
            }
        }

    }

    /**
     * The shown callers reach this only with updateInterval above 0. Timer.schedule rejects a
     * period of 0 or less.
     */
    public void startTimer() {
        //stop any running timer so only one is active
        stopTimerTask();

        //set a new Timer
        timer = new Timer();

        //initialize the TimerTask's job
        initializeTimerTask();

        //schedule the timer, first run after 30000ms, then every updateInterval ms
        timer.schedule(timerTask, 30000, updateInterval);
    }

    //it sets the timer to stop
    public void stopTimerTask() {
        //stop the timer, if it's not already null
        if (timer != null) {
            // A cancelled Timer cannot be scheduled again, so startTimer always builds a new one.
            // Null marks that none is running.
            timer.cancel();
            timer = null;
        }
    }

    /**
     * run() executes on the Timer thread, so setupLocation, which touches the activity and the
     * location clients, is posted to the main thread.
     */
    public void initializeTimerTask() {
        timerTask = new TimerTask() {
            public void run() {
                handler.post(new Runnable() {
                    public void run() {
                        setupLocation();
                    }
                });
            }
        };
    }

    /**
     * OkHttp delivers these callbacks off the main thread, so every UI reaction goes through
     * runOnUiThread. A 401 is passed on with the full response, and other failures are passed on
     * with none.
     */
    public void getGpsUpdateDetails() {
        APIsUtil.getInstance().newCall(APIsUtil.getGpsUpdateDetails(this)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                DashboardActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        handleFailedApiCall(DashboardActivity.this, getString(R.string.app_name), null);
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) {
                if (response.isSuccessful()) {
                    try {
                        // Parsed on the OkHttp callback thread. Only the result is handed to the
                        // UI thread.
                        final ApiResponse apiResponse = ApiResponseUtil.getApiResponseObject(response);

                        DashboardActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (apiResponse.getStatus() == 1) {
                                    try {
                                        // Interval is read before UpdateURL. If UpdateURL is
                                        // missing, the new interval is kept with the old URL. If
                                        // Interval is missing, both stay unchanged.
                                        JSONObject jsonObject = new JSONObject(apiResponse.getResult());
                                        updateInterval = jsonObject.getInt("Interval");
                                        updateUrl = jsonObject.getString("UpdateURL");

                                        if (updateInterval > -1) {
                                            setupLocation();
                                        }

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    handleFailedApiCall(DashboardActivity.this, getString(R.string.app_name), apiResponse.getMessage());
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        DashboardActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                handleFailedApiCall(DashboardActivity.this, getString(R.string.app_name), null);
                            }
                        });
                    }
                } else {
                    if (response.code() != 401) response.close();
                    DashboardActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (response.code() != 401) {
                                handleFailedApiCall(DashboardActivity.this, getString(R.string.app_name), null);
                            } else {
                                handleFailedApiCallResponse(DashboardActivity.this, getString(R.string.app_name), response);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * A successful post with status 1 does nothing. Any other outcome goes to the same failure
     * handlers as the details fetch.
     */
    public void updateGpsData(String url, Double lat, Double lng) {
        APIsUtil.getInstance().newCall(APIsUtil.postGpsUpdateData(this, url, lat, lng)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                DashboardActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        handleFailedApiCall(DashboardActivity.this, getString(R.string.app_name), null);
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) {
                if (response.isSuccessful()) {
                    try {
                        final ApiResponse apiResponse = ApiResponseUtil.getApiResponseObject(response);

                        DashboardActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (apiResponse.getStatus() != 1) {
                                    handleFailedApiCall(DashboardActivity.this, getString(R.string.app_name), apiResponse.getMessage());
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        DashboardActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                handleFailedApiCall(DashboardActivity.this, getString(R.string.app_name), null);
                            }
                        });
                    }
                } else {
                    if (response.code() != 401) response.close();
                    DashboardActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (response.code() != 401) {
                                handleFailedApiCall(DashboardActivity.this, getString(R.string.app_name), null);
                            } else {
                                handleFailedApiCallResponse(DashboardActivity.this, getString(R.string.app_name), response);
                            }
                        }
                    });
                }
            }
        });
    }

    private void startLocationUpdates() {
        com.google.android.gms.location.LocationRequest mLocationRequest = new com.google.android.gms.location.LocationRequest()
                .setPriority(com.google.android.gms.location.LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(UPDATE_INTERVAL)
                .setFastestInterval(FASTEST_INTERVAL);

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this, ExtensionsKt.translate(Label.msg_permission_display_location, null), Toast.LENGTH_SHORT).show();
        }

        if (googleApiClient != null && googleApiClient.isConnected()) {
            // Passing this as the listener routes fixes to onLocationChanged, which removes the
            // request after the first one.
            LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, mLocationRequest, this);
        }
    }

    private void startHMSLocationUpdates() {
        locationRequest = new LocationRequest();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(UPDATE_INTERVAL);
        locationRequest.setFastestInterval(FASTEST_INTERVAL);

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this, ExtensionsKt.translate(Label.msg_permission_display_location, null), Toast.LENGTH_SHORT).show();
        }

        // Built once and reused. removeLocationUpdates has to get the same callback instance that
        // requested the updates.
        if (locationCallback == null) {
            locationCallback = new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult locationResult) {
                    if (locationResult != null) {
                        List<Location> locations = locationResult.getLocations();
                        if (!locations.isEmpty()) {
                            // Each fix in a batch sends its own post, so a batch of 3 locations
                            // makes 3 requests.
                            for (Location location : locations) {
                                updateLocation(location);
                                LogUtil.i("### ", "onLocationResult location[Longitude,Latitude,Accuracy]:"
                                        + location.getLongitude() + "," + location.getLatitude()
                                        + "," + location.getAccuracy());
                            }
                        }
                        // With a 0 interval this is one-shot, and updates stop after the first
                        // delivered batch.
                        if (updateInterval == 0) {
                            removeLocationUpdatesWithCallback();
                        }
                    }
                }

                @Override
                public void onLocationAvailability(LocationAvailability locationAvailability) {
                    if (locationAvailability != null) {
                        LogUtil.i("### ", "onLocationAvailability isLocationAvailable:"
                                + locationAvailability.isLocationAvailable());
                    }
                }
            };
        }
        requestLocationUpdatesWithCallback();
    }

    /**
     * Updates are requested only after the settings check passes. RESOLUTION_REQUIRED shows the
     * system settings dialog with request code 0, and other failure codes are only logged.
     * Callbacks run on the main looper.
     */
    private void requestLocationUpdatesWithCallback() {
        try {
            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
            builder.addLocationRequest(locationRequest);
            LocationSettingsRequest locationSettingsRequest = builder.build();
            settingsClient.checkLocationSettings(locationSettingsRequest)
                    .addOnSuccessListener(new OnSuccessListener<LocationSettingsResponse>() {
                        @Override
                        public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                            LogUtil.i("### ", "check location settings success");
                            //noinspection MissingPermission
                            fusedLocationProviderClient
                                    .requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper())
                                    .addOnSuccessListener(new OnSuccessListener<Void>() {
                                        @Override
                                        public void onSuccess(Void aVoid) {
                                            LogUtil.i("### ", "requestLocationUpdatesWithCallback onSuccess");
                                        }
                                    })
                                    .addOnFailureListener(new OnFailureListener() {
                                        @Override
                                        public void onFailure(Exception e) {
                                            LogUtil.e("### ", "requestLocationUpdatesWithCallback onFailure:" + e.getMessage());
                                        }
                                    });
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            LogUtil.e("### ", "checkLocationSetting onFailure:" + e.getMessage());
                            switch (((ApiException) e).getStatusCode()) {
                                case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                    try {
                                        ResolvableApiException rae = (ResolvableApiException) e;
                                        rae.startResolutionForResult(DashboardActivity.this, 0);
                                    } catch (IntentSender.SendIntentException sie) {
                                        LogUtil.e("### ", "PendingIntent unable to execute request.");
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
        } catch (Exception e) {
            LogUtil.e("### ", "requestLocationUpdatesWithCallback exception:" + e.getMessage());
        }
    }

    private void removeLocationUpdatesWithCallback() {
        // These null checks let onDestroy call this even when HMS updates were never started.
        if (fusedLocationProviderClient != null && locationCallback != null) {
            try {
                fusedLocationProviderClient.removeLocationUpdates(locationCallback)
                        .addOnSuccessListener(new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void aVoid) {
                                LogUtil.i("### ", "removeLocationUpdatesWithCallback onSuccess");
                            }
                        })
                        .addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(Exception e) {
                                LogUtil.e("### ", "removeLocationUpdatesWithCallback onFailure:" + e.getMessage());
                            }
                        });
            } catch (Exception e) {
                LogUtil.e("### ", "removeLocationUpdatesWithCallback exception:" + e.getMessage());
            }
        }
    }

    /**
     * A fix is dropped while no UpdateURL has been fetched yet.
     */
    public void updateLocation(Location location) {
        if (location != null && !StringUtil.isNullOrEmpty(updateUrl)) {
            updateGpsData(updateUrl, location.getLatitude(), location.getLongitude());
        }
    }

    private boolean checkPlayServices() {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(this);
        if (result != ConnectionResult.SUCCESS) {
            if (googleAPI.isUserResolvableError(result)) {
                googleAPI.getErrorDialog(this, result, PLAY_SERVICES_RESOLUTION_REQUEST);
            }
            return false;
        }
        return true;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Also fires for setCurrentItem when the page changes, so navigateToIndex and the navigate
     * helpers trigger tracking and the icon update too.
     */
    @Override
    public void onPageSelected(int position) {
        if (position == PAGE_HOME) {
            EventTracker.INSTANCE.enterMainLandingPage(this);
        } else if (position == PAGE_MY_PLAN) {
            EventTracker.INSTANCE.clickMyPlanPageBottom(this);
            EventTracker.INSTANCE.enterMyplanDetailedPage(this);
        } else if (position == PAGE_REWARDS) {
            EventTracker.INSTANCE.clickRewards(this);
            EventTracker.INSTANCE.enterRewardsPage(this);
        } else if (position == PAGE_BILLING) {
            EventTracker.INSTANCE.clickMyBill(this);
            EventTracker.INSTANCE.enterMyBillPage(this);
        } else if (position == PAGE_SUPPORT) {
            EventTracker.INSTANCE.clickSupport(this);
            EventTracker.INSTANCE.enterSupportPage(this);
        }
        updateTabIcon(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onStart() {
        super.onStart();
        isActive = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        isActive = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isActive = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isActive = false;

        // Updates must be removed while the client is still connected, so this comes before
        // disconnect.
        if (googleApiClient != null && googleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
            googleApiClient.disconnect();
        }
        removeLocationUpdatesWithCallback();
        stopTimerTask();
    }

    @SuppressLint("MissingPermission")
    @Override
    protected void onResume() {
        super.onResume();
        isActive = true;
        // GMS wins when both services are present, and then the HMS clients are never created.
        if (AppUtil.isGMSAvailable(this)) {
            if (googleApiClient == null) {
                googleApiClient = new GoogleApiClient.Builder(this)
                        .addApi(LocationServices.API)
                        .addConnectionCallbacks(this)
                        .addOnConnectionFailedListener(this).build();
            }

            if (!googleApiClient.isConnected()) {
                // connect is asynchronous, and location starts later from onConnected.
                googleApiClient.connect();
            }
        } else if (AppUtil.isHMSAvailable(this)) {
            if (fusedLocationProviderClient == null) {
                fusedLocationProviderClient = com.huawei.hms.location.LocationServices.getFusedLocationProviderClient(this);
            }
            if (settingsClient == null) {
                settingsClient = com.huawei.hms.location.LocationServices.getSettingsClient(this);
            }
        }
        // Runs on every resume, so each return to the screen refetches the interval and URL and
        // can restart location or the timer.
        getGpsUpdateDetails();
        // A pending notification is cleared after handling so it acts only once.
        if (SingletonUtil.getInstance().getNotificationData() != null) {
            handleNotificationRedirection(this, SingletonUtil.getInstance().getNotificationData());
            SingletonUtil.getInstance().setNotificationData(null);
        }
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // A missing permission makes the connection end without any updates, silently.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        startLocationUpdates();
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        Toast.makeText(this, ExtensionsKt.translate(Label.connection_failed, null), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLocationChanged(Location location) {
        if (location != null) {
            // The GMS path is always one-shot. The request is removed on the first non-null fix,
            // whatever the interval.
            LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
            updateLocation(location);
        }
    }

    @Override
    public void onBackPressed() {
        showTapTwiceExitToast();
    }

    private void showTapTwiceExitToast() {
        // A second press within TIME_INTERVAL exits. For example, a press at 10000 ms stores
        // 10000, a press at 11500 exits (12000 > 11500), and a press at 12500 only shows the toast
        // again. Since lastBackPressTime starts at 0, the first press normally only shows the toast.
        if (lastBackPressTime + TIME_INTERVAL > System.currentTimeMillis()) {
            super.onBackPressed();
            finish();
            return;
        } else {
            // At API level 22 and below, a single back press exits.
            if (android.os.Build.VERSION.SDK_INT > 22) {
                Toast.makeText(getBaseContext(), ExtensionsKt.translate(Label.exit_app, null), Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                super.onBackPressed();
                finish();
            }
        }
    }

    @Override
    public HomeFragment getHomeFragment() {
        return pagerAdapter.getHomeFragment();
    }

    @Override
    public MyPlanFragment getMyPlanFragment() {
        return pagerAdapter.getMyPlanFragment();
    }

    public void navigateToMyPlan() {
        dashboardViewPager.setCurrentItem(PAGE_MY_PLAN);
    }

    public void navigateToRewards() {
        dashboardViewPager.setCurrentItem(PAGE_REWARDS);
    }

    public void navigateToIndex(int index) {
        dashboardViewPager.setCurrentItem(index);
    }
    public void refreshVoucherListAfterCameBackFromPayment() {
        RewardFragment rewardFragment = pagerAdapter.getRewardFragment();
        // Null while the rewards fragment has not been created, and then there is nothing to
        // refresh.
        if (rewardFragment != null) {
            rewardFragment.refreshActiveAndPastVoucherList();
        }
    }

}
