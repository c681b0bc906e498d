/*
 * Builds OkHttp Request objects for the app's server calls, one static factory per endpoint, and
 * lazily creates one shared OkHttpClient to send them. Each factory reads a URL template from
 * string resources and fills it with String.format, using a base URL followed by the call's
 * arguments. It then sets the auth header and HTTP method and returns the unsent Request for the
 * caller to execute, for example through getInstance(). The base URL comes from the resource
 * default, from a migrated URL held in static state (used only while non-empty), from the fixed
 * api_ad_hoc_base_url or api_gps_base_url resources, or in one case from the caller. Calls on the
 * migrated URL mostly send a Bearer token read from CacheManagerUtil at build time, while the
 * gps-host group and postLineActivation use an HmacUtil value instead. Most parameters travel in
 * the URL; a minority of calls send a JSON body, and the rest post an empty one.
 */
package com.lanrovio.oneapp.util;

import android.content.Context;

import com.google.gson.Gson;
import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.model.ApplicationForm;
import com.lanrovio.oneapp.model.ChatMessage;
import com.lanrovio.oneapp.model.Profile;
import com.lanrovio.oneapp.model.Rating;
import com.lanrovio.oneapp.model.TransactionDetails;
import com.lanrovio.oneapp.service.kotlin.AppCore;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONException;
import org.json.JSONObject;

public class APIsUtil {

    /**
     * Media type for the JSON bodies built from Gson or JSONObject; its charset makes
     * RequestBody.create encode the string as UTF-8. Empty-body calls pass null instead, so those
     * requests carry no Content-Type.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * Stays null until the first getInstance() call builds it; after that the same instance is
     * returned, so its interceptor and timeouts apply to every request sent through it.
     */
    private static OkHttpClient client;
    /**
     * One Gson instance, reused by every factory that serialises a model object into a request
     * body.
     */
    private static Gson gson = new Gson();
    /**
     * Empty means no migrated URL is known yet, so getMigratedBaseUrlFallbackDefault falls back to
     * the resource URL. It changes only through updateMigratedBaseUrl and lives only in memory for
     * the life of the process.
     */
    private static String migratedBaseUrl = "";

    /**
     * Reads the base URL from resources on every call, so it follows the resource set of the given
     * Context. The version check, announcement, new line info, login, sign-up, password reset and
     * base-URL lookup use it directly and are never redirected by a migrated URL.
     */
    private static String defaultBaseUrl(Context context) {
        return context.getString(R.string.api_base_url);
    }

    private static String getMigratedBaseUrlFallbackDefault(Context context) {
        return StringUtil.isNullOrEmpty(migratedBaseUrl) ? defaultBaseUrl(context) : migratedBaseUrl;
    }

    public static void updateMigratedBaseUrl(String baseUrl) {
        // Null or empty input is ignored rather than clearing the value, so once a migrated URL is
        // set it cannot be reset to the default through this method.
        if (StringUtil.isNullOrEmpty(baseUrl)) return;
        migratedBaseUrl = baseUrl;
    }

    /**
     * Builds the client on first use with 15-second connect and read timeouts and an interceptor
     * that stamps a language header, then returns the cached instance on every later call.
     */
    public static OkHttpClient getInstance() {
        if (client == null) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder();
            // Fifteen seconds each for opening the connection and for waiting between reads;
            // exceeding either surfaces as an IOException from the call.
            okHttpClient.connectTimeout(15, TimeUnit.SECONDS);
            okHttpClient.readTimeout(15, TimeUnit.SECONDS);

            // Runs for every request sent through this client, so none of the factories below set
            // Accept-Language themselves.
            okHttpClient.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    // The language code is read when the request is sent, not when the client is
                    // built, so a language change applies to the next call without rebuilding the
                    // client. addHeader appends, so a request that already had Accept-Language
                    // would carry both values.
                    Request request = chain.request().newBuilder()
                            .addHeader("Accept-Language", AppCore.Companion.instance()
                                    .getLanguageService().getUsedLanguageCode())
                            .build();
                    // Proceeds with the rebuilt copy; passing the original request would drop the
                    // added header.
                    return chain.proceed(request);
                }
            });

            // After this assignment the null check above is false on every call, so changes to
            // this configuration never reach an already-created client.
            client = okHttpClient.build();
        }
        return client;
    }

    /**
     * The version string goes into the URL template, not into a body. No Authorization header is
     * set, so the call works without a session.
     */
    public static Request postCheckAppVersion(Context context, String version) {
        // A zero-length array with no media type gives an empty body with no Content-Type; OkHttp
        // refuses a POST whose body is null, so the empty body is still required.
        RequestBody body = RequestBody.create(null, new byte[0]);

        return new Request.Builder()
                .url(String.format(context.getString(R.string.api_post_check_app_version),
                        defaultBaseUrl(context), version))
                .post(body)
                .build();
    }

    /**
     * Unauthenticated GET on the resource base URL; only the base URL fills the template.
     */
    public static Request getAnnouncement(Context context) {
        return new Request.Builder()
                .url(String.format(context.getString(R.string.api_get_announcement), defaultBaseUrl(context)))
                .get()
                .build();
    }

    /**
     * Unauthenticated GET; callerId fills the placeholder after the base URL.
     */
    public static Request getNewLineInfo(Context context, String callerId) {
        return new Request.Builder()
                .url(String.format(context.getString(R.string.api_get_new_line_info), defaultBaseUrl(context), callerId))
                .get()
                .build();
    }

    /**
     * The token is read from CacheManagerUtil when the Request is built and is fixed inside the
     * immutable Request. A Request built before a token refresh still sends the old token when it
     * is executed later.
     */
    public static Request getGpsUpdateDetails(Context context) {
        String token = CacheManagerUtil.getInstance().getToken(context);

        return new Request.Builder()
                .url(String.format(context.getString(R.string.api_get_gps_update_details),
                        getMigratedBaseUrlFallbackDefault(context)))
                .header("Authorization", "Bearer " + token)
                .get()
                .build();
    }

    /**
     * Same shape as getGpsUpdateDetails: migrated or default host, bearer token, GET, no extra
     * parameters.
     */
    public static Request getTagsName(Context context) {
        String token = CacheManagerUtil.getInstance().getToken(context);

        return new Request.Builder()
                .url(String.format(context.getString(R.string.api_get_tags_name),
                        getMigratedBaseUrlFallbackDefault(context)))
                .header("Authorization", "Bearer " + token)
                .get()
                .build();
    }

    /**
     * The host comes from the caller's url argument rather than from any stored base URL; the
     * template receives url, latitude and longitude in that order. The boxed Doubles are formatted
     * as given, so the template's conversions decide how many digits appear.
     */
    public static Request postGpsUpdateData(Context context, String url, Double latitude, Double longitude) {
        RequestBody body = RequestBody.create(null, new byte[0]);
        String token = CacheManagerUtil.getInstance().getToken(context);

        return new Request.Builder()
                .url(String.format(context.getString(R.string.api_post_gps_update_data), url, latitude, longitude))
                .header("Authorization", "Bearer " + token)
                .post(body)
                .build();
    }

    /**
     * authHeader is appended after "Basic " unchanged, so the caller must pass the credential text
     * already encoded. The host is always the resource URL, never the migrated one.
     */
    public static Request postUserLogin(Context context, String authHeader) {
        RequestBody body = RequestBody.create(null, new byte[0]);

        return new Request.Builder()
                .url(String.format(context.getString(R.string.api_post_login), defaultBaseUrl(context)))
                .header("Authorization", "Basic " + authHeader)
                .post(body)
                .build();
    }

    /**
     * Unauthenticated POST on the resource base URL; callerId is in the URL and the body is empty.
     */
    public static Request postUserSignUp(Context context, String callerId) {
        RequestBody body = RequestBody.create(null, new byte[0]);

        return new Request.Builder()
                .url(String.format(context.getString(R.string.api_post_sign_up), defaultBaseUrl(context), callerId))
                .post(body)
                .build();
    }

    /**
     * Same pattern as postUserSignUp with its own template: callerId in the URL, empty body, no
     * Authorization header.
     */
    public static Request postResetPassword(Context context, String callerId) {
        RequestBody body = RequestBody.create(null, new byte[0]);

        return new Request.Builder()
                .url(String.format(context.getString(R.string.api_post_reset_password), defaultBaseUrl(context), callerId))
                .post(body)
                .build();
    }

    /**
     * Token-bearing POST with an empty body; the token is the only per-user value sent.
     */
    public static Request postAccountInfo(Context context) {
        String token = CacheManagerUtil.getInstance().getToken(context);
        RequestBody body = RequestBody.create(null, new byte[0]);

        return new Request.Builder()
                .url(String.format(context.getString(R.string.api_post_account_info),
                        getMigratedBaseUrlFallbackDefault(context)))
                .header("Authorization", "Bearer " + token)
                .post(body)
                .build();
    }

    /**
     * newEmail, transactionId and tac fill the template after the base URL in that order, so the
     * resource string must declare its placeholders in that order. String.format applies no URL
     * encoding, so any escaping is left to OkHttp's URL parsing.
     */
    public static Request postChangeEmail(Context context, String newEmail, String transactionId, String tac) {
        String token = CacheManagerUtil.getInstance().getToken(context);
        RequestBody body = RequestBody.create(null, new byte[0]);

        return new Request.Builder()
                .url(String.format(context.getString(R.string.api_post_change_email),
                        getMigratedBaseUrlFallbackDefault(context), newEmail, transactionId, tac))
                .header("Authorization", "Bearer " + token)
                .post(body)
                .build();
    }

    /**
     * credentials, transactionId and tac go into the URL template in that order, as in
     * postChangeEmail; the body stays empty.
     */
    public static Request postChangePassword(Context context, String credentials, String transactionId, String tac) {
        String token = CacheManagerUtil.getInstance().getToken(context);
        RequestBody body = RequestBody.create(null, new byte[0]);

        return new Request.Builder()
                .url(String.format(context.getString(R.string.api_post_change_password),
                        getMigratedBaseUrlFallbackDefault(context), credentials, transactionId, tac))
                .header("Authorization", "Bearer " + token)
                .post(body)
                .build();
    }

    /**
     * transactionId, then type, fill the template after the base URL; this is an empty POST
     * carrying the bearer token.
     */
    public static Request postGenerateSelfcareTac(Context context, String transactionId, String type) {
        String token = CacheManagerUtil.getInstance().getToken(context);
        RequestBody body = RequestBody.create(null, new byte[0]);
        
        return new Request.Builder()
                .url(String.format(context.getString(R.string.api_post_selfcare_generate_tac),
                        getMigratedBaseUrlFallbackDefault(context), transactionId, type))
                .header("Authorization", "Bearer " + token)
                .post(body)
                .build();
    }

    /**
     * Token-bearing POST with no parameters; postSupUsage uses the same shape plus an index.
     */
    public static Request postUsage(Context context) {
        String token = CacheManagerUtil.getInstance().getToken(context);
        RequestBody body = RequestBody.create(null, new byte[0]);

        return new Request.Builder()
                .url(String.format(context.getString(R.string.api_post_usage),
                        getMigratedBaseUrlFallbackDefault(context)))
                .header("Authorization", "Bearer " + token)
                .post(body)
                .build();
    }

    /**
     * index is an int passed to String.format, so the template must use a conversion that accepts
     * an integer, such as %d or %s. A %f there would throw IllegalFormatConversionException when
     * the Request is built.
     */
    public static Request postSupUsage(Context context, int index) {
        String token = CacheManagerUtil.getInstance().getToken(context);
        RequestBody body = RequestBody.create(null, new byte[0]);

        return new Request.Builder()
                .url(String.format(context.getString(R.string.api_post_usage_sup),
                        getMigratedBaseUrlFallbackDefault(context), index))
                .header("Authorization", "Bearer " + token)
                .post(body)
                .build();
    }

    /**
     * Same empty-POST pattern; no amount is sent, and the template takes only the base URL.
     */
    public static Request postIncreaseCreditLimit(Context context) {
        String token = CacheManagerUtil.getInstance().getToken(context);
        RequestBody body = RequestBody.create(null, new byte[0]);

        return new Request.Builder()
                .url(String.format(context.getString(R.string.api_post_increase_credit_limit),
                        getMigratedBaseUrlFallbackDefault(context)))
                .header("Authorization", "Bearer " + token)
                .post(body)
                .build();
    }

    /**
     * Sends a POST with an empty body to the api_get_bill_months template, whatever that key's
     * wording.
     */
    public static Request postBillMonths(Context context) {
        String token = CacheManagerUtil.getInstance().getToken(context);
        RequestBody body = RequestBody.create(null, new byte[0]);

        return new Request.Builder()
                .url(String.format(context.getString(R.string.api_get_bill_months),
                        getMigratedBaseUrlFallbackDefault(context)))
                .header("Authorization", "Bearer " + token)
                .post(body)
                .build();
    }

    /**
     * No method is set, so Request.Builder's default of GET applies. month fills the placeholder
     * after the base URL, and this method only builds the request for the statement download.
     */
    public static Request getBillStatementPdf(Context context, String month) {
        String token = CacheManagerUtil.getInstance().getToken(context);

        return new Request.Builder()
                .url(String.format(context.getString(R.string.api_get_bill_statement),
                        getMigratedBaseUrlFallbackDefault(context), month))
                .header("Authorization", "Bearer " + token)
                .build();
    }

    /**
     * Empty POST with the bearer token and no parameters.
     */
    public static Request postBillPaymentHistory(Context context) {
        String token = CacheManagerUtil.getInstance().getToken(context);
        RequestBody body = RequestBody.create(null, new byte[0]);

        return new Request.Builder()
                .url(String.format(context.getString(R.string.api_post_bill_payment),
                        getMigratedBaseUrlFallbackDefault(context)))
                .header("Authorization", "Bearer " + token)
                .post(body)
                .build();
    }

    /**
     * Empty POST with the bearer token; nothing but the token identifies the caller.
     */
    public static Request postCheckDepositStatus(Context context) {
        String token = CacheManagerUtil.getInstance().getToken(context);
        RequestBody body = RequestBody.create(null, new byte[0]);

        return new Request.Builder()
                .url(String.format(context.getString(R.string.api_post_check_deposit_status),
                        getMigratedBaseUrlFallbackDefault(context)))
                .header("Authorization", "Bearer " + token)
                .post(body)
                .build();
    }

    /**
     * Empty POST with the bearer token; no identifiers are passed in, so the token is the only
     * per-user value sent.
     */
    public static Request postGetOrderId(Context context) {
        String token = CacheManagerUtil.getInstance().getToken(context);
        RequestBody body = RequestBody.create(null, new byte[0]);

        return new Request.Builder()
                .url(String.format(context.getString(R.string.api_post_get_order_id),
                        getMigratedBaseUrlFallbackDefault(context)))
                .header("Authorization", "Bearer " + token)
                .post(body)
                .build();
    }

    /**
     * After the base URL the template receives paymentId, amount, paymentDescription,
     * paymentDescription and paymentType, in that order. Example: "P1", "10.00", "Top up", 2 gives
     * the values base, P1, 10.00, Top up, Top up, 2, so the template needs six placeholders.
     */
    public static Request postInsertPayment(Context context, String paymentId, String amount, String paymentDescription, int paymentType) {
        String token = CacheManagerUtil.getInstance().getToken(context);
        RequestBody body = RequestBody.create(null, new byte[0]);

        return new Request.Builder()
                .url(String.format(context.getString(R.string.api_post_insert_payment),
                        getMigratedBaseUrlFallbackDefault(context), paymentId, amount, paymentDescription, paymentDescription, paymentType))
                .header("Authorization", "Bearer " + token)
                .post(body)
                .build();
    }

    /**
     * No count or filter argument is passed; the template alone decides what is asked for.
     */
    public static Request postTop5Promotions(Context context) {
        String token = CacheManagerUtil.getInstance().getToken(context);
        RequestBody body = RequestBody.create(null, new byte[0]);

        return new Request.Builder()
                .url(String.format(context.getString(R.string.api_post_top_promotions),
                        getMigratedBaseUrlFallbackDefault(context)))
                .header("Authorization", "Bearer " + token)
                .post(body)
                .build();
    }

    /**
     * Same as postTop5Promotions but with the api_post_all_promotions template.
     */
    public static Request postAllPromotions(Context context) {
        String token = CacheManagerUtil.getInstance().getToken(context);
        RequestBody body = RequestBody.create(null, new byte[0]);

        return new Request.Builder()
                .url(String.format(context.getString(R.string.api_post_all_promotions),
                        getMigratedBaseUrlFallbackDefault(context)))
                .header("Authorization", "Bearer " + token)
                .post(body)
                .build();
    }

    /**
     * Sends a POST, although the template key reads api_get_...; storeType fills the placeholder
     * after the base URL.
     */
    public static Request postAgentListByType(Context context, String storeType) {
        String token = CacheManagerUtil.getInstance().getToken(context);
        RequestBody body = RequestBody.create(null, new byte[0]);

        return new Request.Builder()
                .url(String.format(context.getString(R.string.api_get_agent_list_by_type),
                        getMigratedBaseUrlFallbackDefault(context), storeType))
                .header("Authorization", "Bearer " + token)
                .post(body)
                .build();
    }

    /**
     * latitude, longitude and distance follow the base URL in that order. The doubles are rendered
     * by the template's conversion, for example %s gives 3.139 and %f gives 3.139000.
     */
    public static Request postAgentListByDistance(Context context, double latitude, double longitude, int distance) {
        String token = CacheManagerUtil.getInstance().getToken(context);
        RequestBody body = RequestBody.create(null, new byte[0]);

        return new Request.Builder()
                .url(String.format(context.getString(R.string.api_get_agent_list_by_distance),
                        getMigratedBaseUrlFallbackDefault(context), latitude, longitude, distance))
                .header("Authorization", "Bearer " + token)
                .post(body)
                .build();
    }

    /**
     * Empty POST with the bearer token and no parameters.
     */
    public static Request postContactUs(Context context) {
        String token = CacheManagerUtil.getInstance().getToken(context);
        RequestBody body = RequestBody.create(null, new byte[0]);

        return new Request.Builder()
                .url(String.format(context.getString(R.string.api_post_contact_us), getMigratedBaseUrlFallbackDefault(context)))
                .header("Authorization", "Bearer " + token)
                .post(body)
                .build();
    }

    /**
     * Empty POST with the bearer token; it takes no filter, so the whole list comes from the
     * template's single URL.
     */
    public static Request postEmailEnquiryList(Context context) {
        String token = CacheManagerUtil.getInstance().getToken(context);
        RequestBody body = RequestBody.create(null, new byte[0]);

        return new Request.Builder()
                .url(String.format(context.getString(R.string.api_post_enquiry_type_list), getMigratedBaseUrlFallbackDefault(context)))
                .header("Authorization", "Bearer " + token)
                .post(body)
                .build();
    }

    /**
     * The template receives enquiry before subject, the reverse of the parameter order, then
     * enquiryTypeCode. Example: subject "Bill", enquiry "Late", code "C1" gives base, Late, Bill,
     * C1. Free text ends up in the URL, so a long enquiry makes a long URL.
     */
    public static Request postSubmitEmailEnquiry(Context context, String subject, String enquiry, String enquiryTypeCode) {
        String token = CacheManagerUtil.getInstance().getToken(context);
        RequestBody body = RequestBody.create(null, new byte[0]);

        return new Request.Builder()
                .url(String.format(context.getString(R.string.api_post_submit_email_enquiry), getMigratedBaseUrlFallbackDefault(context), enquiry, subject, enquiryTypeCode))
                .header("Authorization", "Bearer " + token)
                .post(body)
                .build();
    }

    /**
     * Empty POST with the bearer token; it takes no argument beyond the Context.
     */
    public static Request postGenerateChatSession(Context context) {
        String token = CacheManagerUtil.getInstance().getToken(context);
        RequestBody body = RequestBody.create(null, new byte[0]);

        return new Request.Builder()
                .url(String.format(context.getString(R.string.api_post_generate_chat_session), getMigratedBaseUrlFallbackDefault(context)))
                .header("Authorization", "Bearer " + token)
                .post(body)
                .build();
    }

    /**
     * Empty POST with the bearer token and no parameters.
     */
    public static Request postTnC(Context context) {
        String token = CacheManagerUtil.getInstance().getToken(context);
        RequestBody body = RequestBody.create(null, new byte[0]);

        return new Request.Builder()
                .url(String.format(context.getString(R.string.api_post_tnc), getMigratedBaseUrlFallbackDefault(context)))
                .header("Authorization", "Bearer " + token)
                .post(body)
                .build();
    }

    /**
     * Empty POST with the bearer token and no parameters.
     */
    public static Request postGetRegionalOffices(Context context) {
        String token = CacheManagerUtil.getInstance().getToken(context);
        RequestBody body = RequestBody.create(null, new byte[0]);

        return new Request.Builder()
                .url(String.format(context.getString(R.string.api_post_regional_offices), getMigratedBaseUrlFallbackDefault(context)))
                .header("Authorization", "Bearer " + token)
                .post(body)
                .build();
    }

    /**
     * String.valueOf turns the flag into the text true or false before formatting, so the template
     * receives a string in either case.
     */
    public static Request postActivateRoaming(Context context, boolean isActive) {
        String token = CacheManagerUtil.getInstance().getToken(context);
        RequestBody body = RequestBody.create(null, new byte[0]);

        return new Request.Builder()
                .url(String.format(context.getString(R.string.api_post_roaming_activate), getMigratedBaseUrlFallbackDefault(context), String.valueOf(isActive)))
                .header("Authorization", "Bearer " + token)
                .post(body)
                .build();
    }

    /**
     * Empty POST with the bearer token; the whole list comes from one fixed template URL.
     */
    public static Request postDataOptionList(Context context) {
        String token = CacheManagerUtil.getInstance().getToken(context);
        RequestBody body = RequestBody.create(null, new byte[0]);

        return new Request.Builder()
                .url(String.format(context.getString(R.string.api_post_data_option_list), getMigratedBaseUrlFallbackDefault(context)))
                .header("Authorization", "Bearer " + token)
                .post(body)
                .build();
    }

    /**
     * option_id is inserted after the base URL; the POST body is empty, so the id in the URL is
     * the only payload.
     */
    public static Request postDataPurchase(Context context, String option_id) {
        String token = CacheManagerUtil.getInstance().getToken(context);
        RequestBody body = RequestBody.create(null, new byte[0]);

        return new Request.Builder()
                .url(String.format(context.getString(R.string.api_post_data_purchase), getMigratedBaseUrlFallbackDefault(context), option_id))
                .header("Authorization", "Bearer " + token)
                .post(body)
                .build();
    }

    /**
     * GET with the bearer token and no parameters.
     */
    public static Request getRedVasList(Context context) {
        String token = CacheManagerUtil.getInstance().getToken(context);

        return new Request.Builder()
                .url(String.format(context.getString(R.string.api_get_redvas_list), getMigratedBaseUrlFallbackDefault(context)))
                .header("Authorization", "Bearer " + token)
                .get()
                .build();
    }

    /**
     * productCode fills the placeholder after the base URL in the details template.
     */
    public static Request getRedVasDetails(Context context, String productCode) {
        String token = CacheManagerUtil.getInstance().getToken(context);

        return new Request.Builder()
                .url(String.format(context.getString(R.string.api_get_redvas_details), getMigratedBaseUrlFallbackDefault(context), productCode))
                .header("Authorization", "Bearer " + token)
                .get()
                .build();
    }

    /**
     * Subscribing is done with a GET: productCode, then itemType, go into the URL and nothing is
     * sent in a body.
     */
    public static Request getRedVasSubscribe(Context context, String productCode, String itemType) {
        String token = CacheManagerUtil.getInstance().getToken(context);

        return new Request.Builder()
                .url(String.format(context.getString(R.string.api_get_redvas_subscribe), getMigratedBaseUrlFallbackDefault(context), productCode, itemType))
                .header("Authorization", "Bearer " + token)
                .get()
                .build();
    }

    /**
     * Empty POST with no product argument; the template alone names the target.
     */
    public static Request postRedCallSubscribe(Context context) {
        String token = CacheManagerUtil.getInstance().getToken(context);
        RequestBody body = RequestBody.create(null, new byte[0]);

        return new Request.Builder()
                .url(String.format(context.getString(R.string.api_post_red_call_subscribe), getMigratedBaseUrlFallbackDefault(context)))
                .header("Authorization", "Bearer " + token)
                .post(body)
                .build();
    }

    /**
     * GET with the bearer token and no parameters.
     */
    public static Request getVasSubscriptionCount(Context context) {
        String token = CacheManagerUtil.getInstance().getToken(context);

        return new Request.Builder()
                .url(String.format(context.getString(R.string.api_get_vas_subscription_count), getMigratedBaseUrlFallbackDefault(context)))
                .header("Authorization", "Bearer " + token)
                .get()
                .build();
    }

    /**
     * GET with the bearer token and no parameters.
     */
    public static Request getRedVideoSubscriptionCount(Context context) {
        String token = CacheManagerUtil.getInstance().getToken(context);

        return new Request.Builder()
                .url(String.format(context.getString(R.string.api_get_red_video_subscription_count), getMigratedBaseUrlFallbackDefault(context)))
                .header("Authorization", "Bearer " + token)
                .get()
                .build();
    }

    /**
     * isRecurring picks one of two resource templates, and both are formatted with only the base
     * URL, so the choice changes the path and never the parameters. Example: true reads
     * api_get_red_video_subscribe_recurring, false reads api_get_red_video_subscribe.
     */
    public static Request getRedVideoSubscribe(Context context, boolean isRecurring) {
        String token = CacheManagerUtil.getInstance().getToken(context);

        return new Request.Builder()
                .url(String.format(isRecurring ? context.getString(R.string.api_get_red_video_subscribe_recurring) : context.getString(R.string.api_get_red_video_subscribe), getMigratedBaseUrlFallbackDefault(context)))
                .header("Authorization", "Bearer " + token)
                .get()
                .build();
    }

    /**
     * A single template with no recurring variant, unlike the video, social and music calls around
     * it.
     */
    public static Request getRedSmsSubscribe(Context context) {
        String token = CacheManagerUtil.getInstance().getToken(context);

        return new Request.Builder()
                .url(String.format(context.getString(R.string.api_get_red_sms_subscribe), getMigratedBaseUrlFallbackDefault(context)))
                .header("Authorization", "Bearer " + token)
                .get()
                .build();
    }

    /**
     * Same two-template switch as getRedVideoSubscribe, applied to the social templates.
     */
    public static Request getRedSocialSubscribe(Context context, boolean isRecurring) {
        String token = CacheManagerUtil.getInstance().getToken(context);

        return new Request.Builder()
                .url(String.format(isRecurring ? context.getString(R.string.api_get_red_social_subscribe_recurring) : context.getString(R.string.api_get_red_social_subscribe), getMigratedBaseUrlFallbackDefault(context)))
                .header("Authorization", "Bearer " + token)
                .get()
                .build();
    }

    /**
     * Same two-template switch, applied to the music templates.
     */
    public static Request getRedMusicSubscribe(Context context, boolean isRecurring) {
        String token = CacheManagerUtil.getInstance().getToken(context);

        return new Request.Builder()
                .url(String.format(isRecurring ? context.getString(R.string.api_get_red_music_subscribe_recurring) : context.getString(R.string.api_get_red_music_subscribe), getMigratedBaseUrlFallbackDefault(context)))
                .header("Authorization", "Bearer " + token)
                .get()
                .build();
    }

    /**
     * GET with the bearer token and no parameters.
     */
    public static Request getBillAmount(Context context) {
        String token = CacheManagerUtil.getInstance().getToken(context);

        return new Request.Builder()
                .url(String.format(context.getString(R.string.api_get_bill_amount), getMigratedBaseUrlFallbackDefault(context)))
                .header("Authorization", "Bearer " + token)
                .get()
                .build();
    }

    /**
     * GET with the bearer token; lists all rewards from a fixed template URL.
     */
    public static Request getRewardsList(Context context) {
        String token = CacheManagerUtil.getInstance().getToken(context);

        return new Request.Builder()
                .url(String.format(context.getString(R.string.api_get_all_rewards), getMigratedBaseUrlFallbackDefault(context)))
                .header("Authorization", "Bearer " + token)
                .get()
                .build();
    }

    /**
     * The int id fills the placeholder after the base URL; as with postSupUsage, the template's
     * conversion must accept an integer.
     */
    public static Request getReward(Context context, int id) {
        String token = CacheManagerUtil.getInstance().getToken(context);

        return new Request.Builder()
                .url(String.format(context.getString(R.string.api_get_reward), getMigratedBaseUrlFallbackDefault(context), id))
                .header("Authorization", "Bearer " + token)
                .get()
                .build();
    }

    /**
     * The template receives userId, then id, then pin, which is not the parameter order. Example:
     * id 7, userId "U1", pin "1234" gives base, U1, 7, 1234. The pin travels in the URL, and the
     * body is empty.
     */
    public static Request postRedeemReward(Context context, int id, String userId, String pin) {
        RequestBody body = RequestBody.create(null, new byte[0]);
        String token = CacheManagerUtil.getInstance().getToken(context);

        return new Request.Builder()
                .url(String.format(context.getString(R.string.api_post_redeem_reward), getMigratedBaseUrlFallbackDefault(context), userId, id, pin))
                .header("Authorization", "Bearer " + token)
                .post(body)
                .build();
    }

    /**
     * GET with the bearer token and no parameters.
     */
    public static Request getAgentTypeList(Context context) {
        String token = CacheManagerUtil.getInstance().getToken(context);

        return new Request.Builder()
                .url(String.format(context.getString(R.string.api_get_agent_type_list), getMigratedBaseUrlFallbackDefault(context)))
                .header("Authorization", "Bearer " + token)
                .get()
                .build();
    }

    /**
     * GET with the bearer token; only the request is built here, and the caller reads the chat
     * base URL from the response.
     */
    public static Request getLiveChatBaseUrl(Context context) {
        String token = CacheManagerUtil.getInstance().getToken(context);

        return new Request.Builder()
                .url(String.format(context.getString(R.string.api_get_live_chat_base_url), getMigratedBaseUrlFallbackDefault(context)))
                .header("Authorization", "Bearer " + token)
                .get()
                .build();
    }

    /**
     * GET with the bearer token and no parameters.
     */
    public static Request getUnreadMessagesCount(Context context) {
        String token = CacheManagerUtil.getInstance().getToken(context);

        return new Request.Builder()
                .url(String.format(context.getString(R.string.api_get_unread_message_count), getMigratedBaseUrlFallbackDefault(context)))
                .header("Authorization", "Bearer " + token)
                .get()
                .build();
    }

    /**
     * GET with the bearer token and no parameters.
     */
    public static Request getAllNotifications(Context context) {
        String token = CacheManagerUtil.getInstance().getToken(context);

        return new Request.Builder()
                .url(String.format(context.getString(R.string.api_get_all_notifications), getMigratedBaseUrlFallbackDefault(context)))
                .header("Authorization", "Bearer " + token)
                .get()
                .build();
    }

    /**
     * message_id is placed in the URL and the POST body is empty, so which status is set is
     * decided entirely by the template.
     */
    public static Request updateMessageStatus(Context context, String message_id) {
        RequestBody body = RequestBody.create(null, new byte[0]);
        String token = CacheManagerUtil.getInstance().getToken(context);

        return new Request.Builder()
                .url(String.format(context.getString(R.string.api_post_update_message_status), getMigratedBaseUrlFallbackDefault(context), message_id))
                .header("Authorization", "Bearer " + token)
                .post(body)
                .build();
    }

    /**
     * A GET with no parameters; lineUnsuspension has the same shape with a different template.
     */
    public static Request lineUnsuspensionValidation(Context context) {
        String token = CacheManagerUtil.getInstance().getToken(context);

        return new Request.Builder()
                .url(String.format(context.getString(R.string.api_line_unsuspension_validation), getMigratedBaseUrlFallbackDefault(context)))
                .header("Authorization", "Bearer " + token)
                .get()
                .build();
    }

    /**
     * The unsuspension action is itself a GET with no body and no parameters beyond the token.
     */
    public static Request lineUnsuspension(Context context) {
        String token = CacheManagerUtil.getInstance().getToken(context);

        return new Request.Builder()
                .url(String.format(context.getString(R.string.api_line_unsuspension), getMigratedBaseUrlFallbackDefault(context)))
                .header("Authorization", "Bearer " + token)
                .get()
                .build();
    }

    // AutoCC Start Here
    public static Request createAutoCCTransaction(Context context, TransactionDetails transactionDetails) {
        // Gson serialises the TransactionDetails fields into the JSON body, so the URL holds only
        // the base URL.
        RequestBody body = RequestBody.create(JSON, gson.toJson(transactionDetails));
        String token = CacheManagerUtil.getInstance().getToken(context);

        return new Request.Builder()
                .url(String.format(context.getString(R.string.api_autocc_create_transaction), getMigratedBaseUrlFallbackDefault(context)))
                .header("Authorization", "Bearer " + token)
                .post(body)
                .build();
    }

    /**
     * GET with the bearer token and no parameters.
     */
    public static Request getAutoCCAmount(Context context) {
        String token = CacheManagerUtil.getInstance().getToken(context);

        return new Request.Builder()
                .url(String.format(context.getString(R.string.api_autocc_get_cc_amount), getMigratedBaseUrlFallbackDefault(context)))
                .header("Authorization", "Bearer " + token)
                .get()
                .build();
    }

    /**
     * GET with the bearer token and no parameters.
     */
    public static Request getAutoCCInfo(Context context) {
        String token = CacheManagerUtil.getInstance().getToken(context);

        return new Request.Builder()
                .url(String.format(context.getString(R.string.api_autocc_get_info), getMigratedBaseUrlFallbackDefault(context)))
                .header("Authorization", "Bearer " + token)
                .get()
                .build();
    }

    /**
     * billingAccountNo fills the placeholder after the base URL.
     */
    public static Request getCreditCardInfo(Context context, String billingAccountNo) {
        String token = CacheManagerUtil.getInstance().getToken(context);

        return new Request.Builder()
                .url(String.format(context.getString(R.string.api_autocc_get_cc_info), getMigratedBaseUrlFallbackDefault(context), billingAccountNo))
                .header("Authorization", "Bearer " + token)
                .get()
                .build();
    }

    /**
     * Deletion is sent as a POST with an empty body, not as an HTTP DELETE; billingAccountNo, then
     * last4Digit, fill the template.
     */
    public static Request deleteCreditCardInfo(Context context, String billingAccountNo, String last4Digit) {
        String token = CacheManagerUtil.getInstance().getToken(context);
        RequestBody body = RequestBody.create(null, new byte[0]);

        return new Request.Builder()
                .url(String.format(context.getString(R.string.api_autocc_delete_cc_info), getMigratedBaseUrlFallbackDefault(context), billingAccountNo, last4Digit))
                .header("Authorization", "Bearer " + token)
                .post(body)
                .build();
    }

    /**
     * GET with the bearer token and no parameters.
     */
    public static Request getChangePlanDetails(Context context) {
        String token = CacheManagerUtil.getInstance().getToken(context);

        return new Request.Builder()
                .url(String.format(context.getString(R.string.api_get_cobp_plan_details), getMigratedBaseUrlFallbackDefault(context)))
                .header("Authorization", "Bearer " + token)
                .get()
                .build();
    }

    /**
     * GET with the bearer token; returns the option list for the plan change flow.
     */
    public static Request getFullDataOptionsList(Context context) {
        String token = CacheManagerUtil.getInstance().getToken(context);

        return new Request.Builder()
                .url(String.format(context.getString(R.string.api_get_cobp_plan_data_options), getMigratedBaseUrlFallbackDefault(context)))
                .header("Authorization", "Bearer " + token)
                .get()
                .build();
    }

    /**
     * planId and dataOptionId are ints formatted into the URL in that order; the body is empty.
     */
    public static Request postChangePlanRequest(Context context, int planId, int dataOptionId) {
        String token = CacheManagerUtil.getInstance().getToken(context);
        RequestBody body = RequestBody.create(null, new byte[0]);

        return new Request.Builder()
                .url(String.format(context.getString(R.string.api_post_cobp_plan_change), getMigratedBaseUrlFallbackDefault(context), planId, dataOptionId))
                .header("Authorization", "Bearer " + token)
                .post(body)
                .build();
    }

    /**
     * transactionId fills the placeholder after the base URL; this is an empty POST with the
     * bearer token.
     */
    public static Request postRequestCobpTac(Context context, String transactionId) {
        String token = CacheManagerUtil.getInstance().getToken(context);
        RequestBody body = RequestBody.create(null, new byte[0]);

        return new Request.Builder()
                .url(String.format(context.getString(R.string.api_post_cobp_request_tac), getMigratedBaseUrlFallbackDefault(context), transactionId))
                .header("Authorization", "Bearer " + token)
                .post(body)
                .build();
    }

    /**
     * Formats the api_post_cobp_plan_change_v3 template with planId, transactionId and tac in that
     * order; the body is empty.
     */
    public static Request postChangePlanRequestV2(Context context, int planId, String transactionId, String tac) {
        String token = CacheManagerUtil.getInstance().getToken(context);
        RequestBody body = RequestBody.create(null, new byte[0]);

        return new Request.Builder()
                .url(String.format(context.getString(R.string.api_post_cobp_plan_change_v3), getMigratedBaseUrlFallbackDefault(context), planId, transactionId, tac))
                .header("Authorization", "Bearer " + token)
                .post(body)
                .build();
    }

    /**
     * GET with the bearer token and no parameters.
     */
    public static Request getCovidFreeDataAvailable(Context context) {
        String token = CacheManagerUtil.getInstance().getToken(context);

        return new Request.Builder()
                .url(String.format(context.getString(R.string.api_get_covid_free_data_available), getMigratedBaseUrlFallbackDefault(context)))
                .header("Authorization", "Bearer " + token)
                .get()
                .build();
    }

    /**
     * GET with the bearer token and no parameters.
     */
    public static Request getCovidFreeDataActivationDate(Context context) {
        String token = CacheManagerUtil.getInstance().getToken(context);

        return new Request.Builder()
                .url(String.format(context.getString(R.string.api_get_covid_free_data_activation_date), getMigratedBaseUrlFallbackDefault(context)))
                .header("Authorization", "Bearer " + token)
                .get()
                .build();
    }

    /**
     * Activation is performed by a GET with no body.
     */
    public static Request getCovidFreeDataActivate(Context context) {
        String token = CacheManagerUtil.getInstance().getToken(context);

        return new Request.Builder()
                .url(String.format(context.getString(R.string.api_get_covid_free_data_activate), getMigratedBaseUrlFallbackDefault(context)))
                .header("Authorization", "Bearer " + token)
                .get()
                .build();
    }

    // ##### RED Card Start Here
    public static Request postGenerateTac(Context context, ApplicationForm applicationForm) {
        // Gson serialises the whole ApplicationForm into the body. The host is the fixed
        // api_ad_hoc_base_url resource, so the migrated URL never redirects these calls.
        RequestBody body = RequestBody.create(JSON, gson.toJson(applicationForm));
        String token = CacheManagerUtil.getInstance().getToken(context);

        return new Request.Builder()
                .url(String.format(context.getString(R.string.api_post_generate_tac), context.getString(R.string.api_ad_hoc_base_url)))
                .header("Authorization", "Bearer " + token)
                .post(body)
                .build();
    }

    /**
     * Same body as postGenerateTac but sent to the submit template; the form is serialised again
     * here, so any field changed between the two calls is sent in its new state.
     */
    public static Request postSubmitForm(Context context, ApplicationForm applicationForm) {
        RequestBody body = RequestBody.create(JSON, gson.toJson(applicationForm));
        String token = CacheManagerUtil.getInstance().getToken(context);

        return new Request.Builder()
                .url(String.format(context.getString(R.string.api_post_red_card_submit_form), context.getString(R.string.api_ad_hoc_base_url)))
                .header("Authorization", "Bearer " + token)
                .post(body)
                .build();
    }

    /**
     * id is an int that fills the placeholder after the ad-hoc base URL.
     */
    public static Request getIncomeRangeList(Context context, int id) {
        String token = CacheManagerUtil.getInstance().getToken(context);

        return new Request.Builder()
                .url(String.format(context.getString(R.string.api_get_income_range), context.getString(R.string.api_ad_hoc_base_url), id))
                .header("Authorization", "Bearer " + token)
                .get()
                .build();
    }

    /**
     * GET on the ad-hoc host with the bearer token and no parameters.
     */
    public static Request getRedCardBanners(Context context) {
        String token = CacheManagerUtil.getInstance().getToken(context);

        return new Request.Builder()
                .url(String.format(context.getString(R.string.api_get_red_card_banners), context.getString(R.string.api_ad_hoc_base_url)))
                .header("Authorization", "Bearer " + token)
                .get()
                .build();
    }

    /**
     * GET on the ad-hoc host with the bearer token and no parameters.
     */
    public static Request getRedCardList(Context context) {
        String token = CacheManagerUtil.getInstance().getToken(context);

        return new Request.Builder()
                .url(String.format(context.getString(R.string.api_get_red_card_list), context.getString(R.string.api_ad_hoc_base_url)))
                .header("Authorization", "Bearer " + token)
                .get()
                .build();
    }

    /**
     * id is an int that fills the placeholder after the ad-hoc base URL.
     */
    public static Request getRedCardDetails(Context context, int id) {
        String token = CacheManagerUtil.getInstance().getToken(context);

        return new Request.Builder()
                .url(String.format(context.getString(R.string.api_get_red_card_details), context.getString(R.string.api_ad_hoc_base_url), id))
                .header("Authorization", "Bearer " + token)
                .get()
                .build();
    }

    /**
     * GET on the ad-hoc host with the bearer token and no parameters.
     */
    public static Request getFeaturedList(Context context) {
        String token = CacheManagerUtil.getInstance().getToken(context);

        return new Request.Builder()
                .url(String.format(context.getString(R.string.api_get_featured_list), context.getString(R.string.api_ad_hoc_base_url)))
                .header("Authorization", "Bearer " + token)
                .get()
                .build();
    }

    /**
     * Built on the resource default, never on the migrated value, so it works while no migrated
     * URL exists; it still carries the bearer token.
     */
    public static Request getBaseUrl(Context context) {
        String token = CacheManagerUtil.getInstance().getToken(context);

        return new Request.Builder()
                .url(String.format(context.getString(R.string.api_get_base_url), defaultBaseUrl(context)))
                .header("Authorization", "Bearer " + token)
                .get()
                .build();
    }

    // ##### AMX #####

    public static Request postAuthKey(Context context) {
        // The body holds one field named MoengageUniqueID, whose value is the player id taken from
        // SingletonUtil.
        JSONObject json = new JSONObject();

        try {
            // Android's JSONObject.put removes the key when the value is null rather than storing
            // null, so a missing player id sends {}.
            json.put("MoengageUniqueID", SingletonUtil.getInstance().getOneSignalPlayerId());
        } catch (JSONException e) {
            // The body below is built whether or not this catch runs.
            e.printStackTrace();
        }

        // toString renders the object compactly, for example {"MoengageUniqueID":"abc"}.
        RequestBody body = RequestBody.create(JSON, json.toString());

        // Uses the api_gps_base_url host and an Authorization value from HmacUtil in place of a
        // bearer token; the value is fetched on each call, so each Request carries its own.
        return new Request.Builder()
                .url(String.format(context.getString(R.string.api_get_auth_key), context.getString(R.string.api_gps_base_url)))
                .header("Authorization", HmacUtil.getAmxAuthentication(context))
                .post(body)
                .build();
    }

    /**
     * GET on the gps host with the HmacUtil Authorization and the player id in a MoengageUniqueID
     * header; calls in this group do not send a bearer token.
     */
    public static Request getServiceList(Context context) {
        CacheManagerUtil.getInstance();

        return new Request.Builder()
                .url(String.format(context.getString(R.string.api_get_service_list), context.getString(R.string.api_gps_base_url)))
                .header("Authorization", HmacUtil.getAmxAuthentication(context))
                .header("MoengageUniqueID", SingletonUtil.getInstance().getOneSignalPlayerId())
                .get()
                .build();
    }

    /**
     * id is a string placed after the gps base URL.
     */
    public static Request getRequestDetails(Context context, String id) {
        CacheManagerUtil.getInstance();

        return new Request.Builder()
                .url(String.format(context.getString(R.string.api_get_request_details), context.getString(R.string.api_gps_base_url), id))
                .header("Authorization", HmacUtil.getAmxAuthentication(context))
                .header("MoengageUniqueID", SingletonUtil.getInstance().getOneSignalPlayerId())
                .get()
                .build();
    }

    /**
     * requestId is an int placed after the gps base URL.
     */
    public static Request getChatList(Context context, int requestId) {
        CacheManagerUtil.getInstance();

        return new Request.Builder()
                .url(String.format(context.getString(R.string.api_get_chat_list), context.getString(R.string.api_gps_base_url), requestId))
                .header("Authorization", HmacUtil.getAmxAuthentication(context))
                .header("MoengageUniqueID", SingletonUtil.getInstance().getOneSignalPlayerId())
                .get()
                .build();
    }

    /**
     * GET on the gps host with the same two headers and no parameters.
     */
    public static Request getOngoingList(Context context) {
        CacheManagerUtil.getInstance();

        return new Request.Builder()
                .url(String.format(context.getString(R.string.api_get_ongoing_list), context.getString(R.string.api_gps_base_url)))
                .header("Authorization", HmacUtil.getAmxAuthentication(context))
                .header("MoengageUniqueID", SingletonUtil.getInstance().getOneSignalPlayerId())
                .get()
                .build();
    }

    /**
     * type, then page, follow the base URL as ints; each page is requested separately by the
     * caller.
     */
    public static Request getHistoryList(Context context, int type, int page) {
        CacheManagerUtil.getInstance();

        return new Request.Builder()
                .url(String.format(context.getString(R.string.api_get_history_list), context.getString(R.string.api_gps_base_url), type, page))
                .header("Authorization", HmacUtil.getAmxAuthentication(context))
                .header("MoengageUniqueID", SingletonUtil.getInstance().getOneSignalPlayerId())
                .get()
                .build();
    }

    public static Request postClientMakeRequest(Context context, Profile profile) {
        CacheManagerUtil.getInstance();
        // Gson serialises the whole Profile as the body; the player id is read from SingletonUtil
        // twice, once for the URL and once for the header.
        RequestBody body = RequestBody.create(JSON, gson.toJson(profile));

        return new Request.Builder()
                .url(String.format(context.getString(R.string.api_post_client_make_request), context.getString(R.string.api_gps_base_url), SingletonUtil.getInstance().getOneSignalPlayerId()))
                .header("Authorization", HmacUtil.getAmxAuthentication(context))
                .header("MoengageUniqueID", SingletonUtil.getInstance().getOneSignalPlayerId())
                .post(body)
                .build();
    }

    public static Request postClientCancelRequest(Context context, String requestID) {
        CacheManagerUtil.getInstance();
        JSONObject json = new JSONObject();
        // String.valueOf of an empty JSONObject gives {}, so the server receives an empty JSON
        // object rather than a zero-length body.
        RequestBody body = RequestBody.create(JSON, String.valueOf(json));

        return new Request.Builder()
                .url(String.format(context.getString(R.string.api_post_client_cancel_request), context.getString(R.string.api_gps_base_url), requestID))
                .header("Authorization", HmacUtil.getAmxAuthentication(context))
                .header("MoengageUniqueID", SingletonUtil.getInstance().getOneSignalPlayerId())
                .post(body)
                .build();
    }

    /**
     * Coordinates go in a JSON body and requestID in the URL, unlike the agent lookup by distance,
     * which puts coordinates in the URL.
     */
    public static Request postClientFindAgent(Context context, String requestID, double latitude, double longitude) {
        JSONObject json = new JSONObject();
        RequestBody body = null;

        try {
            // Android's put(String, double) throws JSONException for NaN or infinite values; body
            // then stays null, and OkHttp rejects post(null) with an exception when this Request
            // is built.
            json.put("latitude", latitude);
            json.put("longitude", longitude);
            body = RequestBody.create(JSON, json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return new Request.Builder()
                .url(String.format(context.getString(R.string.api_post_client_find_agent), context.getString(R.string.api_gps_base_url), requestID))
                .header("Authorization", HmacUtil.getAmxAuthentication(context))
                .header("MoengageUniqueID", SingletonUtil.getInstance().getOneSignalPlayerId())
                .post(body)
                .build();
    }

    /**
     * The URL takes rating.getRequestId(), and the body is the whole Rating serialised by Gson.
     */
    public static Request postClientRate(Context context, Rating rating) {
        RequestBody body = RequestBody.create(JSON, gson.toJson(rating));

        return new Request.Builder()
                .url(String.format(context.getString(R.string.api_post_client_rate), context.getString(R.string.api_gps_base_url), rating.getRequestId()))
                .header("Authorization", HmacUtil.getAmxAuthentication(context))
                .header("MoengageUniqueID", SingletonUtil.getInstance().getOneSignalPlayerId())
                .post(body)
                .build();
    }

    /**
     * requestID is an int placed in the URL, and the ChatMessage is serialised by Gson as the
     * body.
     */
    public static Request postSendMessage(Context context, int requestID, ChatMessage chatMessage) {
        RequestBody body = RequestBody.create(JSON, gson.toJson(chatMessage));

        return new Request.Builder()
                .url(String.format(context.getString(R.string.api_post_send_message), context.getString(R.string.api_gps_base_url), requestID))
                .header("Authorization", HmacUtil.getAmxAuthentication(context))
                .header("MoengageUniqueID", SingletonUtil.getInstance().getOneSignalPlayerId())
                .post(body)
                .build();
    }

    /**
     * The only call in this group that sends no MoengageUniqueID header, just the HmacUtil
     * Authorization.
     */
    public static Request getRedAgentFeatureStatus(Context context) {
        CacheManagerUtil.getInstance();

        return new Request.Builder()
                .url(String.format(context.getString(R.string.api_get_red_agent_feature_status), context.getString(R.string.api_gps_base_url)))
                .header("Authorization", HmacUtil.getAmxAuthentication(context))
                .get()
                .build();
    }

    /**
     * Uses the migrated or default host but an HmacUtil Authorization value; it is the only call
     * on that host that sends no bearer token.
     */
    public static Request postLineActivation(Context context, String idNumber, String iccidLast5Digits) {
        RequestBody body = null;
        JSONObject json = new JSONObject();

        try {
            // The field names are nric and iccidLast5Digits. A null idNumber or iccidLast5Digits
            // removes that key instead of sending null, so the body would lack that field.
            json.put("nric", idNumber);
            json.put("iccidLast5Digits", iccidLast5Digits);
            body = RequestBody.create(JSON, json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return new Request.Builder()
                .url(String.format(context.getString(R.string.api_post_line_activation), getMigratedBaseUrlFallbackDefault(context)))
                .header("Authorization", HmacUtil.getAmxAuthentication(context))
                .post(body)
                .build();
    }
}
