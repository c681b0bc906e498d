/*
 * Wraps the MoEngage SDK for the app. initializeSdk builds the default instance, and the other
 * functions go through the SDK's singleton helpers. The register functions install click handlers
 * on the inbox, card, in-app and push helpers. The inbox, card and in-app handlers return true
 * when they turn a click into a NotificationDetailsActivity launch or a
 * LauncherUtil.handleDeepLinkV2 call, and false otherwise. The push listener instead either
 * handles the click itself or hands it to the superclass. The remaining functions forward user
 * identity, attributes, install or update status and events to MoEAnalyticsHelper.
 */
package com.lanrovio.oneapp.util.kotlin

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import com.moengage.cards.core.MoECardHelper
import com.moengage.cards.core.model.enums.NavigationType
import com.moengage.cards.ui.MoECardUiHelper
import com.moengage.core.MoECoreHelper
import com.moengage.core.MoEngage
import com.moengage.core.Properties
import com.moengage.core.analytics.MoEAnalyticsHelper
import com.moengage.core.config.CardConfig
import com.moengage.core.config.FcmConfig
import com.moengage.core.config.LogConfig
import com.moengage.core.config.NotificationConfig
import com.moengage.core.config.PushKitConfig
import com.moengage.core.model.AppStatus
import com.moengage.inapp.MoEInAppHelper
import com.moengage.inapp.model.actions.NavigationAction
import com.moengage.inapp.model.enums.ActionType
import com.moengage.inbox.core.MoEInboxHelper
import com.moengage.inbox.ui.MoEInboxUiHelper
import com.moengage.inbox.ui.view.InboxActivity
import com.moengage.pushbase.MoEPushHelper
import com.moengage.pushbase.push.PushMessageListener
import com.lanrovio.oneapp.OneApp
import com.lanrovio.oneapp.PropertyName
import com.lanrovio.oneapp.R
import com.lanrovio.oneapp.activity.SplashScreenActivity
import com.lanrovio.oneapp.activity.kotlin.BaseActivity
import com.lanrovio.oneapp.activity_notification.CustomInboxAdapter
import com.lanrovio.oneapp.activity_notification.MoEngageInboxMessage
import com.lanrovio.oneapp.activity_notification.NotificationDetailsActivity
import com.lanrovio.oneapp.model.Profile
import com.lanrovio.oneapp.util.AppUtil
import com.lanrovio.oneapp.util.CacheManagerUtil
import com.lanrovio.oneapp.util.StringUtil

object MoEngageUtil {

    fun initializeSdk(application: Application, appId: String) {
        val builder = MoEngage.Builder(application, appId)
            .configureNotificationMetaData(
                NotificationConfig(
                    R.drawable.ic_notification_large_icon,
                    R.drawable.ic_notification_large_icon
                )
            )
            .configureLogs(LogConfig(Log.WARN, false))
            .configureCards(CardConfig(false))
        // Only one push transport is configured. FCM is used whenever isGMSAvailable is true. Push
        // kit is used only when that is false and isHMSAvailable is true. With neither, the
        // builder gets no push config at all.
        when {
            AppUtil.isGMSAvailable(application) -> builder.configureFcm(FcmConfig(true))
            AppUtil.isHMSAvailable(application) -> builder.configurePushKit(PushKitConfig(true))
        }
        // The builder is built only after the push branch, so the chosen transport becomes part of
        // the initialised default instance.
        MoEngage.initialiseDefaultInstance(builder.build())

    }

    fun requestPushNotificationPermission(activity: Activity) {
        MoEPushHelper.getInstance().requestPushPermission(activity)
    }

    /**
     * A null context is ignored and no in-app is requested.
     */
    fun showInApp(context: Context?) {
        context?.let {
            MoEInAppHelper.getInstance().showInApp(it)
        }
    }

    fun launchNotificationChannel(context: Context?){
        // The as? cast yields null for a null context or any context that is not a BaseActivity,
        // and then nothing is launched.
        val activity = context as? BaseActivity<*>
        if(activity!=null){
            activity.startNewActivity(
                Intent(context,InboxActivity::class.java),
                false,
                true,
                false)
        }
    }

    /**
     * The inbox count and the card count are queried asynchronously and independently. A single
     * call can therefore invoke hasUnClick zero, one or two times, in either order. A null count
     * result is treated as 0.
     */
    fun registerUnClickListener(context: Context, listener: HasUnClickListener) {
        MoEInboxHelper.getInstance().getUnClickedMessagesCountAsync(context){
            if((it?.count ?: 0L) > 0L){
                listener.hasUnClick()
            }
        }
        MoECardHelper.getUnClickedCardCountAsync(context){
            if((it?.count ?: 0L) >0L){
                listener.hasUnClick()
            }
        }
    }



    /**
     * The click handler captures the given context and later uses it to launch
     * NotificationDetailsActivity.
     */
    fun registerMoEngageInboxReceiver(context: Context){
        MoEInboxUiHelper.getInstance().setInboxAdapter(CustomInboxAdapter(context))
        MoEInboxUiHelper.getInstance().setOnMessageClickListener { actionData ->
            try{
                val notificationType =
                    actionData.inboxMessage.payload.getString("gcm_notificationType")
                // Both gcm_webNotification and "normal notification" messages open
                // NotificationDetailsActivity, with the message wrapped in MoEngageInboxMessage,
                // and return true. Any other type, or any exception thrown while reading the
                // payload, ends in false.
                if (notificationType == "gcm_webNotification") {
                    actionData.inboxMessage.payload.getString("gcm_webUrl")

                    val custMsg = MoEngageInboxMessage(actionData.inboxMessage)
                    NotificationDetailsActivity.launch(context,custMsg)
                    return@setOnMessageClickListener true
                } else if (notificationType == "normal notification") {
                    val custMsg = MoEngageInboxMessage(actionData.inboxMessage)
                    NotificationDetailsActivity.launch(context,custMsg)
                    return@setOnMessageClickListener true
                }

            } catch (e : Exception){

            }
            false
        }
    }


    fun registerMoEngageNotificationReceiver() {
        // Card clicks are handled only for DEEPLINK navigation. The action value goes to
        // handleDeepLinkV2 with the application instance as context, and the handler returns true.
        // Other navigation types, or any exception, return false.
        MoECardUiHelper.setClickListener { actionData ->
            try{
                if (actionData.navigationAction.navigationType == NavigationType.DEEPLINK) {
                    val data = actionData.navigationAction.value
                    LauncherUtil.handleDeepLinkV2(OneApp.getInstance(),data)
                    return@setClickListener true
                }

            }catch (e : Exception){

            }
            false

        }

        // Any exception from the casts or from deep-link handling is caught, and the handler
        // returns false.
        MoEInAppHelper.getInstance().setClickActionListener { inAppAction ->
            try {
                var url : String? = null;
                // A URL is kept only for a NAVIGATE action of type DEEP_LINKING whose URL starts
                // with "com.lanrovio". Any other action leaves url null and returns false.
                if(inAppAction.action.actionType == ActionType.NAVIGATE){
                    url = if((inAppAction.action as? NavigationAction)?.navigationType==com.moengage.inapp.model.enums.NavigationType.DEEP_LINKING && (inAppAction.action as? NavigationAction)?.navigationUrl!!.startsWith("com.lanrovio")) (inAppAction.action as? NavigationAction)?.navigationUrl else null;
                }else{
                    url = null;
                }
                url?.let {
                    if (it.startsWith("com.lanrovio")) {
                        LauncherUtil.handleDeepLinkV2(OneApp.getInstance(),it)
                        return@setClickActionListener true;
                    }

                }
            } catch( e : Exception  ){

            }
            false
        }

        MoEPushHelper.getInstance().registerMessageListener(object : PushMessageListener() {
            override fun onNotificationClick(activity: Activity, payload: Bundle) {
                val notificationType = payload.getString("gcm_notificationType")
                // For web notifications the handling depends on appUnderBackground. When it is
                // true, the URL is set as the data of an intent to SplashScreenActivity. Otherwise
                // handleDeepLinkV2 opens it with the clicked activity as context.
                if (notificationType == "gcm_webNotification") {
                    val url = payload.getString("gcm_webUrl")
                    if (OneApp.getInstance().appUnderBackground) {
                        val intent = Intent(activity, SplashScreenActivity::class.java)
                        intent.data = Uri.parse(url)
                        activity.startActivity(intent)
                    } else {
                        LauncherUtil.handleDeepLinkV2(activity, url)
                    }
                } else {
                    val url = payload.getString("gcm_webUrl")
                    // Other notification types are handled here only when gcm_webUrl is non-empty
                    // and starts with http, and only while the app is in the background. Every
                    // other case falls back to the superclass handling.
                    if (!StringUtil.isNullOrEmpty(url) && url?.startsWith("http") == true) {
                        if (OneApp.getInstance().appUnderBackground) {
                            val intent = Intent(activity, SplashScreenActivity::class.java)
                            // The web URL is encoded and appended as the url query value of a
                            // rich_landing deep link.
                            intent.data = "com.lanrovio://rich_landing?url=${Uri.encode(url, ":/")}".let { Uri.parse(it) }
                            activity.startActivity(intent)

                        } else {
                            super.onNotificationClick(activity, payload)
                        }
                    } else {
                        super.onNotificationClick(activity, payload)
                    }
                }
            }
        })

    }

    /**
     * Compares the stored build number with 24050801. A stored 0 is reported as INSTALL, and any
     * smaller value as UPDATE. Both cases store 24050801, so the next call with the same build
     * reports nothing. An equal or larger stored value also reports nothing.
     */
    fun trackAppInstallUpdateStatus(context: Context) {
        val prefBuild = CacheManagerUtil.getBuildNumber(context)
        // 24050801 is the build number of this release
        if (prefBuild == 0) {
            MoEAnalyticsHelper.setAppStatus(context, AppStatus.INSTALL)
            CacheManagerUtil.setBuildNumber(context, 24050801)
        } else if (24050801 > prefBuild) {
            MoEAnalyticsHelper.setAppStatus(context, AppStatus.UPDATE)
            CacheManagerUtil.setBuildNumber(context, 24050801)
        }
    }

    /**
     * uniqueId is set as the MoEngage unique id for the current user.
     */
    fun login(context: Context, uniqueId: String) {
        MoEAnalyticsHelper.setUniqueId(context, uniqueId)
    }

    fun logout(context: Context) {
        MoECoreHelper.logoutUser(context)
    }

    /**
     * Profile.callerId is sent as the mobile number attribute, and name and email go to their
     * matching attributes.
     */
    fun trackUserAttributes(context: Context, profile: Profile) {
        MoEAnalyticsHelper.setUserName(context,profile.name)
        MoEAnalyticsHelper.setMobileNumber(context,profile.callerId)
        MoEAnalyticsHelper.setEmailId(context,profile.email)
    }

    /**
     * A null context drops the language update silently.
     */
    fun trackUserLanguage(context: Context?, languageCode: String) {
        if (context != null) {
            MoEAnalyticsHelper.setUserAttribute(
                context,
                PropertyName.user_attribute_language,
                languageCode
            )
        }
    }

    /**
     * A null context returns before anything is built. Otherwise each map entry is copied into
     * Properties, passing a null value to addAttribute as it is. A null map sends the event with
     * empty properties.
     */
    fun trackEvent(context: Context?, eventName: String, attributes: Map<String, Any?>? = null) {
        if (context == null) {
            return
        }
        val properties = Properties()
        if (attributes != null) {
            for ((key, value) in attributes) {
                properties.addAttribute(key, value)
            }
        }
        MoEAnalyticsHelper.trackEvent(context, eventName, properties)
    }

    /**
     * Copies the attributes the same way as trackEvent, but requires a non-null context and map.
     * The event is marked non-interactive before tracking.
     */
    fun trackNonInteractiveEvent(context: Context, eventName: String, attributes: Map<String, Any?>) {
        val properties = Properties()
        for ((key, value) in attributes) {
            properties.addAttribute(key, value)
        }
        properties.setNonInteractive()
        MoEAnalyticsHelper.trackEvent(context, eventName, properties)
    }



}
