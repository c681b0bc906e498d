/*
 * Builds and starts intents for outside apps and for in-app screens. The social-network constants
 * pick a package id and URL, which openInSocialMediaApp turns into a VIEW intent aimed at that
 * app, falling back to any handler. handleDeepLinkV2 first unwraps an http link's app_redirect
 * parameter, then maps a com.lanrovio link's authority to an activity and launches it through the
 * context's own start method. Most launchers swallow exceptions, so a bad link or a missing
 * handler does nothing instead of crashing.
 */
package com.lanrovio.oneapp.util.kotlin

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.widget.Toast
import com.moe.pushlibrary.activities.MoEActivity
import com.lanrovio.oneapp.Label
import com.lanrovio.oneapp.OneApp
import com.lanrovio.oneapp.R
import com.lanrovio.oneapp.activity.DashboardActivity
import com.lanrovio.oneapp.activity.kotlin.BaseActivity
import com.lanrovio.oneapp.activity_automative.AutomotiveActivity
import com.lanrovio.oneapp.activity_billings.ManageCardsActivity
import com.lanrovio.oneapp.activity_billings.PaymentDetailsActivity
import com.lanrovio.oneapp.activity_home.DataRoamActivity
import com.lanrovio.oneapp.activity_home.DataTopUpActivity
import com.lanrovio.oneapp.activity_home.RedCashActivity
import com.lanrovio.oneapp.activity_home.RedMallActivity
import com.lanrovio.oneapp.activity_home.RedProductActivity
import com.lanrovio.oneapp.activity_home.RedWillActivity
import com.lanrovio.oneapp.activity_home.TravelDataSimActivity
import com.lanrovio.oneapp.activity_language.LanguageActivity
import com.lanrovio.oneapp.activity_login.ForgotPasswordActivity
import com.lanrovio.oneapp.activity_notification.InboxActivity
import com.lanrovio.oneapp.activity_notification.NotificationDetailsActivity
import com.lanrovio.oneapp.activity_offers.OfferDetailsActivity
import com.lanrovio.oneapp.activity_profile.ChangePlanActivity
import com.lanrovio.oneapp.activity_profile.EditProfileActivity
import com.lanrovio.oneapp.activity_profile.MyPlanActivity
import com.lanrovio.oneapp.activity_profile.SupplementaryLinesActivity
import com.lanrovio.oneapp.activity_redcard.CreditCardActivity
import com.lanrovio.oneapp.activity_redcare.RedCareActivity
import com.lanrovio.oneapp.activity_redferral.ReferralActivity
import com.lanrovio.oneapp.activity_redferral.RewardScheduleActivity
import com.lanrovio.oneapp.activity_rewards.RewardDetailsActivity
import com.lanrovio.oneapp.activity_support.ContactUsActivity
import com.lanrovio.oneapp.activity_support.StoreLocatorActivity
import com.lanrovio.oneapp.util.StringUtil

object LauncherUtil {
    /**
     * These are the codes accepted by viewRedOneNetworkInSocialMedia; any other value leaves every
     * field null, so openInSocialMediaApp shows the not-available toast with a null app name.
     */
    const val FACEBOOK = 1001
    const val INSTAGRAM = 1002
    const val YOUTUBE = 1003
    const val TWITTER = 1004
    const val WHATSAPP = 1005
    /**
     * mediaInfo is used only for WhatsApp, as the phone number; the other networks open their page
     * URL from resources.
     */
    fun viewRedOneNetworkInSocialMedia(context: Context, socialMedia: Int, mediaInfo: String) {
        var url: String? = null
        var appId: String? = null
        var socialMediaApp: String? = null
        when (socialMedia) {
            FACEBOOK -> {
                appId = context.getString(R.string.sm_pn_facebook)
                url = context.getString(R.string.sm_facebook)
                socialMediaApp = "Facebook"
            }
            INSTAGRAM -> {
                appId = context.getString(R.string.sm_pn_instagram)
                url = context.getString(R.string.sm_instagram)
                socialMediaApp = "Instagram"
            }
            YOUTUBE -> {
                appId = context.getString(R.string.sm_pn_youtube)
                url = context.getString(R.string.sm_youtube)
                socialMediaApp = "Youtube"
            }
            TWITTER -> {
                appId = context.getString(R.string.sm_pn_twitter)
                url = context.getString(R.string.sm_twitter)
                socialMediaApp = "Twitter"
            }
            WHATSAPP -> {
                // WhatsApp needs no page URL, because its link is built from mediaInfo instead, so
                // url stays null.
                appId = context.getString(R.string.sm_pn_whatsapp)
                socialMediaApp = "WhatsApp"
            }
        }
        openInSocialMediaApp(context, appId, url, mediaInfo, socialMediaApp)
    }

    private fun openInSocialMediaApp(
        context: Context,
        socialMediaAppPackageId: String?,
        socialMediaUrl: String?,
        mediaInfo: String,
        socialMediaApp: String?
    ) {
        // An empty package id means no known network was chosen, so a toast names the app instead
        // of launching anything.
        if (!StringUtil.isNullOrEmpty(socialMediaAppPackageId)) {
            val appUri: Uri
            if (socialMediaAppPackageId.equals(
                    context.getString(R.string.sm_pn_facebook),
                    ignoreCase = true
                )
            ) {
                // Facebook gets the page URL wrapped in its app's web-modal link so that the app
                // opens that page.
                appUri = Uri.parse("fb://facewebmodal/f?href=$socialMediaUrl")
            } else if (socialMediaAppPackageId.equals(
                    context.getString(R.string.sm_pn_whatsapp),
                    ignoreCase = true
                )
            ) {
                // The WhatsApp send link carries mediaInfo as the phone number; e.g. mediaInfo
                // 12345 gives phone=12345.
                appUri = Uri.parse("https://api.whatsapp.com/send?phone=$mediaInfo")
            } else {
                // YouTube, Instagram and Twitter open their page URL from resources unchanged.
                appUri = Uri.parse(socialMediaUrl)
            }
            val appIntent = Intent(Intent.ACTION_VIEW, appUri)
            // Restricting the intent to the package makes that app, not a browser, handle the link
            // when the app is installed.
            appIntent.setPackage(socialMediaAppPackageId)
            // Fall back to an intent without a target package when the app is not installed
            context.startActivity(
                if (!isIntentAvailable(context, appIntent)) Intent(Intent.ACTION_VIEW, appUri) else appIntent
            )
        } else {
            Toast.makeText(
                context,
                translate(Label.social_media_app_is_not_available, listOf(socialMediaApp)),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun isIntentAvailable(context: Context, intent: Intent?): Boolean {
        val packageManager = context.packageManager
        // MATCH_DEFAULT_ONLY keeps only activities that accept CATEGORY_DEFAULT, which is what
        // startActivity needs; the intent must not be null.
        val activities = packageManager.queryIntentActivities(intent!!, PackageManager.MATCH_DEFAULT_ONLY)
        return activities.size > 0
    }

    /**
     * Sends message as plain text through a chooser titled with title; a null context does
     * nothing.
     */
    fun shareToSocialMedia(context: Context?, title: String?, message: String?) {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_TEXT, message)
        intent.type = "text/plain"
        context?.startActivity(Intent.createChooser(intent, title))
    }

    /**
     * Any failure, such as having no app to open the URL, shows a translated toast instead of
     * throwing.
     */
    fun openLinkInExternalBrowser(context: Context?, url: String?) {
        try {
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            context?.startActivity(browserIntent)
        } catch (e: Exception) {
            Toast.makeText(context, translate(Label.open_browser_error_message, null), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * openInSeparateTask adds CLEAR_TOP and NEW_TASK, and isAnimated applies the enter/exit
     * transition only when context is a BaseActivity. Exceptions are swallowed, so an unopenable
     * link is ignored.
     */
    fun handleDeepLink(
        context: Context?,
        deepLink: String?,
        isAnimated: Boolean,
        openInSeparateTask: Boolean
    ) {
        try {
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(deepLink))
            if (openInSeparateTask) {
                browserIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context?.startActivity(browserIntent)
            if (isAnimated) {
                val activity = if (context is BaseActivity<*>) context else null
                activity?.overridePendingTransition(R.anim.enter, R.anim.exit)
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * Unwraps http links that carry an app_redirect query parameter: the parameter's value is
     * returned, or the sentinel none when that value is empty. A link that is null, does not start
     * with http, or lacks the parameter comes back unchanged; e.g. an http link with app_redirect
     * set to a com.lanrovio link yields that inner link.
     */
    fun getRedirectDeepLinkStartWithHttpAndParameterAppRedirect(deepLink: String?): String? {
        if (deepLink != null && deepLink.startsWith("http")) {
            val uri = Uri.parse(deepLink)
            if (uri.queryParameterNames.contains("app_redirect")) {
                var appRedirectDeepLink = uri.getQueryParameter("app_redirect")
                if (StringUtil.isNullOrEmpty(appRedirectDeepLink)) {
                    appRedirectDeepLink = "none"
                }
                return appRedirectDeepLink
            }
        }
        return deepLink
    }

    fun handleDeepLinkV2(context: Context?, deepLink: String?) {
        try {
            val fixedDeepLink = getRedirectDeepLinkStartWithHttpAndParameterAppRedirect(deepLink)
            // The none sentinel from an empty app_redirect means the link is handled nowhere.
            if (fixedDeepLink == "none") {
                return
            }
            val uri = Uri.parse(fixedDeepLink)
            // Only the app's own scheme is routed; web links and other schemes are ignored here.
            if (uri.scheme != "com.lanrovio") {
                return
            }

            // If red agent, it will open webview with profile id as query param, then it is a relogin process.
            // It will ignore it
            if (uri.authority == "redagent") {
                return
            }
            // An authority not matched below leaves intent null, so nothing is launched.
            var intent: Intent? = null
            when (uri.authority) {
                "profile" -> intent = Intent(context, EditProfileActivity::class.java)
                "contact" -> intent = Intent(context, ContactUsActivity::class.java)
                "redsocial", "redvideo", "redmusic", "redspot", "reddata", "redcall", "redstudy", "redsms", "5g" -> {
                    // All these authorities share one screen, which is told the product by
                    // receiving the authority itself as productCode.
                    intent = Intent(context, RedProductActivity::class.java)
                    intent.putExtra("productCode", uri.authority)
                }
                "rewards" -> {
                    intent = Intent(context, RewardDetailsActivity::class.java)
                    // A missing or non-numeric id makes toInt throw (a missing one becomes the
                    // text null), and the outer catch swallows it, so nothing opens.
                    intent.putExtra("id", uri.getQueryParameter("id").toString().toInt())
                }
                "automotive" -> intent = Intent(context, AutomotiveActivity::class.java)
                "healthcare_doctor2u" -> intent = OfferDetailsActivity.intentForHealthcare(context!!)
                "forgot_password" -> intent = Intent(context, ForgotPasswordActivity::class.java)
                "notifications" -> {
                    intent = Intent(context, InboxActivity::class.java)
                    intent.putExtra("id", uri.getQueryParameter("id").toString().toInt())
                }
                "notification_details" -> {
                    intent = Intent(context, NotificationDetailsActivity::class.java)
                    // Unlike the other id cases, this id is passed as the raw string, possibly
                    // null.
                    intent.putExtra("id", uri.getQueryParameter("id"))
                }
                "movie_wetix" -> intent = OfferDetailsActivity.intentForMovie(context!!)
                "redcash" -> intent = Intent(context, RedCashActivity::class.java)
                "cobp" -> intent = Intent(context, ChangePlanActivity::class.java)
                "redwill" -> intent = Intent(context, RedWillActivity::class.java)
                "store" -> intent = Intent(context, StoreLocatorActivity::class.java)
                "language" -> intent = Intent(context, LanguageActivity::class.java)
                "data_topup" -> intent = Intent(context, DataTopUpActivity::class.java)
                "redcare" -> intent = Intent(context, RedCareActivity::class.java)
                "redcard" -> intent = Intent(context, CreditCardActivity::class.java)
                "myplan" -> intent = Intent(context, MyPlanActivity::class.java)
                "redferral" -> intent = Intent(context, ReferralActivity::class.java)
                "autocc" -> intent = Intent(context, ManageCardsActivity::class.java)
                "redmall" -> intent = Intent(context, RedMallActivity::class.java)
                "rewardschedule" -> intent = Intent(context, RewardScheduleActivity::class.java)
                "alliance_vcc" -> {
                    // This authority opens the inbox screen rather than the VCC activity.
                    intent = Intent(context, InboxActivity::class.java)
                }
                "supplementary" -> {
                    intent = Intent(context, SupplementaryLinesActivity::class.java)
                }
                "tab" -> {
                    intent = Intent(context, DashboardActivity::class.java)
                    // The tab id is parsed as an Int, as for rewards; click is passed on as a
                    // string, possibly null.
                    intent.putExtra("id", uri.getQueryParameter("id").toString().toInt())
                    intent.putExtra("click", uri.getQueryParameter("click"))
                }
                "rich_landing" -> {
                    intent = Intent(context, MoEActivity::class.java)
                    // The url query value is passed as the gcm_webUrl extra.
                    intent.putExtra("gcm_webUrl", uri.getQueryParameter("url"))
                }
                "payment" -> intent = Intent(context, PaymentDetailsActivity::class.java)
                "travel_data_sim" -> intent = Intent(context, TravelDataSimActivity::class.java)
                "data_roaming" -> intent = Intent(context, DataRoamActivity::class.java)
            }
            // NEW_TASK lets a non-activity context such as the application start the screen;
            // CLEAR_TOP reuses an existing instance by clearing the activities above it.
            intent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            if (intent != null) {
                // Activities and the application go through their own startNewActivity with the
                // arguments shown; any other context starts the intent directly.
                if (context is BaseActivity<*>) {
                    context.startNewActivity(intent, false, true, false)
                } else if (context is OneApp) {
                    context.startNewActivity(intent, true)
                } else {
                    context?.startActivity(intent)
                }
            }
        } catch (ignored: Exception) {
        }
    }

    fun makePhoneCall(context: Context?, phoneNumber: String?) {
        try {
            // ACTION_DIAL only opens the dialer with the number filled in, so no call permission
            // is needed; failures are ignored.
            val callIntent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber))
            context?.startActivity(callIntent)
        } catch (ignored: Exception) {
        }
    }
}
