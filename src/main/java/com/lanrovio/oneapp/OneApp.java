package com.lanrovio.oneapp;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.huawei.hms.analytics.HiAnalytics;
import com.huawei.hms.analytics.HiAnalyticsInstance;
import com.lanrovio.oneapp.activity_gps_agent.ClientMapActivity;
import com.lanrovio.oneapp.model.kotlin.NotificationPayload;
import com.lanrovio.oneapp.service.AllService;
import com.lanrovio.oneapp.service.kotlin.AppCore;
import com.lanrovio.oneapp.util.AppUtil;
import com.lanrovio.oneapp.util.CacheManagerUtil;
import com.lanrovio.oneapp.util.SingletonUtil;
import com.lanrovio.oneapp.util.StringUtil;
import com.lanrovio.oneapp.util.kotlin.LauncherUtil;
import com.lanrovio.oneapp.util.kotlin.MoEngageUtil;
import com.pubnub.api.PNConfiguration;
import com.pubnub.api.PubNub;
import com.pubnub.api.PubNubException;
import com.pubnub.api.UserId;

/**
 * The application: builds AppCore and the services before any activity reads them, sets up MoEngage
 * and PubNub, and tracks whether the app is in the background.
 */
public class OneApp extends Application implements Application.ActivityLifecycleCallbacks {

    private static OneApp instance;

    public static PubNub pubnub;

    @Nullable
    public static FirebaseAnalytics firebaseAnalytics;

    @Nullable
    public static HiAnalyticsInstance hiAnalyticsInstance;

    public final AllService allService = new AllService();

    /**
     * True while no activity of the app is started.
     */
    public boolean appUnderBackground = true;

    private int startedActivities = 0;

    public static OneApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(this);

        AppCore.Companion.instance()
                .sharedPreferences(getSharedPreferences(CacheManagerUtil.ONE_APP, Context.MODE_PRIVATE))
                .newUrl(getString(R.string.default_url))
                .oldUrl(getString(R.string.old_base_url))
                .build();
        allService.setup();

        if (AppUtil.isGMSAvailable(this)) {
            firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        }
        if (AppUtil.isHMSAvailable(this)) {
            hiAnalyticsInstance = HiAnalytics.getInstance(this);
        }

        MoEngageUtil.INSTANCE.initializeSdk(this, getString(R.string.moEngage_app_id));
        MoEngageUtil.INSTANCE.trackAppInstallUpdateStatus(this);
        MoEngageUtil.INSTANCE.registerMoEngageNotificationReceiver();

        setupPubnub();
    }

    private void setupPubnub() {
        try {
            PNConfiguration configuration = new PNConfiguration(new UserId(AppUtil.getOneSignalId()));
            configuration.setPublishKey(getString(R.string.pubnub_publish_key));
            configuration.setSubscribeKey(getString(R.string.pubnub_subscribe_key));
            configuration.setOrigin(getString(R.string.pubnub_origin));
            configuration.setSecure(false);
            pubnub = new PubNub(configuration);
        } catch (PubNubException e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts an activity from the application context, which needs a new task.
     */
    public void startNewActivity(Intent intent, boolean newTask) {
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        startActivity(intent);
    }

    /**
     * Routes an opened push notification's payload: a deep link goes through LauncherUtil; an agent
     * request's id goes to the client map while it is open.
     */
    public void handleNotificationOpenedV2(NotificationPayload notificationPayload) {
        if (!StringUtil.isNullOrEmpty(notificationPayload.getDeeplinking())) {
            LauncherUtil.INSTANCE.handleDeepLinkV2(this, notificationPayload.getDeeplinking());
        } else if (notificationPayload.getRequestId() != null && ClientMapActivity.isActive
                && SingletonUtil.getInstance().getClientMapActivity() != null) {
            SingletonUtil.getInstance().getClientMapActivity().handleNotificationRedirection(notificationPayload);
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        startedActivities++;
        appUnderBackground = false;
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        startedActivities--;
        appUnderBackground = startedActivities <= 0;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }
}
