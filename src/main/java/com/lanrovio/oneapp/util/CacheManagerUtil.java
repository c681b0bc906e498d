/*
 * Reads and writes the app's persisted settings in one private SharedPreferences file named
 * ONE_APP. It holds first-time permission flags, the last featured banner version, the token, the
 * user profile and client, the PUBNUB_AUTH_KEY value, the build number and the splash screen.
 * Every accessor is static and opens the file through the given Context, which must not be null.
 * Objects are stored as Gson JSON strings and decoded on read, and an absent or empty entry reads
 * back as null. Writes use apply(), so a read right after a set sees the new value while the disk
 * write finishes in the background.
 */
package com.lanrovio.oneapp.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.lanrovio.oneapp.model.Profile;
import com.lanrovio.oneapp.model.kotlin.SplashScreen;

import javax.annotation.Nullable;

import static android.content.Context.MODE_PRIVATE;

public class CacheManagerUtil {

    private static CacheManagerUtil cacheManagerUtil;
    public static final String ONE_APP = "ONE_APP";
    private static final String PERMISSION_FIRST_CAMERA = "PERMISSION_FIRST_CAMERA";
    private static final String PERMISSION_FIRST_DOWNLOAD = "PERMISSION_FIRST_DOWNLOAD";
    private static final String PERMISSION_FIRST_CALL = "PERMISSION_FIRST_CALL";
    private static final String PERMISSION_FIRST_LOCATION = "PERMISSION_FIRST_LOCATION";

    public static final String FEATURED = "FEATURED";
    public static final String TOKEN = "TOKEN";
    public static final String PROFILE = "PROFILE";
    public static final String SPLASHSCREEN = "SPLASHSCREEN";
    private static final String CLIENT = "CLIENT";
    private static final String PUBNUB_AUTH_KEY = "PUBNUB_AUTH_KEY";
    public static final String BUILD_NUMBER = "BUILD_NUMBER";
    public static final String LOCALE_CODE = "LOCALE_CODE";

    private CacheManagerUtil() { }

    public static CacheManagerUtil getInstance() {
        if (cacheManagerUtil == null) {
            cacheManagerUtil = new CacheManagerUtil();
        }
        return cacheManagerUtil;
    }

    /**
     * Resets only the session data: token, profile, featured version and client. Permission flags,
     * the PUBNUB_AUTH_KEY value, the build number and the splash screen stay as they were.
     */
    public static void clearCache(Context context) {
        // putString with null removes the key, so getToken then falls back to an empty string.
        setToken(context, null);
        // Gson serializes null to the text "null", which is not empty, so getProfile parses it and
        // gets null back.
        setProfile(context, null);
        // This writes 0 rather than removing the key, so getLastFeaturedDisplay returns 0
        // afterwards, not its default of -1.
        setLastFeaturedDisplay(context, 0);
        setClient(context, null);
    }

    /**
     * Permission: Camera
     */

    public static boolean getPermissionFirstCamera(Context context) {
        // Defaults to true until the matching setter stores a value, so a fresh install reads each
        // of the four permission flags as a first request.
        return context.getSharedPreferences(ONE_APP, MODE_PRIVATE).getBoolean(PERMISSION_FIRST_CAMERA, true);
    }

    public static void setPermissionFirstCamera(Context context, boolean shouldShowRequestPermissionRationale) {
        SharedPreferences.Editor editor = context.getSharedPreferences(ONE_APP, MODE_PRIVATE).edit();
        // The stored flag is the value passed in, and later getPermissionFirstCamera calls return
        // it instead of the true default.
        editor.putBoolean(PERMISSION_FIRST_CAMERA, shouldShowRequestPermissionRationale);
        editor.apply();
    }

    /**
     * Permission: Download
     */

    public static boolean getPermissionFirstDownload(Context context) {
        return context.getSharedPreferences(ONE_APP, MODE_PRIVATE).getBoolean(PERMISSION_FIRST_DOWNLOAD, true);
    }

    public static void setPermissionFirstDownload(Context context, boolean shouldShowRequestPermissionRationale) {
        SharedPreferences.Editor editor = context.getSharedPreferences(ONE_APP, MODE_PRIVATE).edit();
        editor.putBoolean(PERMISSION_FIRST_DOWNLOAD, shouldShowRequestPermissionRationale);
        editor.apply();
    }

    /**
     * Permission: Call
     */

    public static boolean getPermissionFirstCall(Context context) {
        return context.getSharedPreferences(ONE_APP, MODE_PRIVATE).getBoolean(PERMISSION_FIRST_CALL, true);
    }

    public static void setPermissionFirstCall(Context context, boolean shouldShowRequestPermissionRationale) {
        SharedPreferences.Editor editor = context.getSharedPreferences(ONE_APP, MODE_PRIVATE).edit();
        editor.putBoolean(PERMISSION_FIRST_CALL, shouldShowRequestPermissionRationale);
        editor.apply();
    }

    /**
     * Permission: Location
     */

    public static boolean getPermissionFirstLocation(Context context) {
        return context.getSharedPreferences(ONE_APP, MODE_PRIVATE).getBoolean(PERMISSION_FIRST_LOCATION, true);
    }

    public static void setPermissionFirstLocation(Context context, boolean shouldShowRequestPermissionRationale) {
        SharedPreferences.Editor editor = context.getSharedPreferences(ONE_APP, MODE_PRIVATE).edit();
        editor.putBoolean(PERMISSION_FIRST_LOCATION, shouldShowRequestPermissionRationale);
        editor.apply();
    }

    /**
     * Last Displayed Featured Banner
     */

    public static int getLastFeaturedDisplay(Context context) {
        // -1 means no banner version has been stored yet; clearCache stores 0 instead.
        return context.getSharedPreferences(ONE_APP, MODE_PRIVATE).getInt(FEATURED, -1);
    }

    public static void setLastFeaturedDisplay(Context context, int version) {
        SharedPreferences.Editor editor = context.getSharedPreferences(ONE_APP, MODE_PRIVATE).edit();
        editor.putInt(FEATURED, version);
        editor.apply();
    }

    /**
     * TOKEN
     */

    public static String getToken(Context context) {
        // Returns an empty string, not null, when no token is stored or after clearCache.
        return context.getSharedPreferences(ONE_APP, MODE_PRIVATE).getString(TOKEN, "");
    }

    public static void setToken(Context context, String token) {
        SharedPreferences.Editor editor = context.getSharedPreferences(ONE_APP, MODE_PRIVATE).edit();
        editor.putString(TOKEN, token);
        editor.apply();
    }

    /**
     * Profile
     */

    public static Profile getProfile(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(ONE_APP, MODE_PRIVATE);
        Profile profileDetail = null;
        // The string is read twice, once to test for null or empty and once to decode; a stored
        // "null" passes the test and decodes to null.
        if(!StringUtil.isNullOrEmpty(sharedPreferences.getString(PROFILE, ""))) {
            profileDetail = new Gson().fromJson(sharedPreferences.getString(PROFILE, ""), Profile.class);
        }
        return profileDetail;
    }

    public static void setProfile(Context context, Profile profile) {
        SharedPreferences.Editor editor = context.getSharedPreferences(ONE_APP, MODE_PRIVATE).edit();
        // Gson turns the Profile into JSON text, and the whole object is rewritten on each call.
        editor.putString(PROFILE, new Gson().toJson(profile));
        editor.apply();
    }

    /**
     * Client
     */

    public static Profile getClient(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(ONE_APP, MODE_PRIVATE);
        Profile profileDetail = null;
        // Client data is stored under its own key but decoded as the same Profile type as the user
        // profile.
        if(!StringUtil.isNullOrEmpty(sharedPreferences.getString(CLIENT, ""))) {
            profileDetail = new Gson().fromJson(sharedPreferences.getString(CLIENT, ""), Profile.class);
        }
        return profileDetail;
    }

    public static void setClient(Context context, Profile profile) {
        SharedPreferences.Editor editor = context.getSharedPreferences(ONE_APP, MODE_PRIVATE).edit();
        editor.putString(CLIENT, new Gson().toJson(profile));
        editor.apply();
    }

    /**
     * Pubnub Auth Key
     */

    public static String getPubnubAuthKey(Context context) {
        // Empty string when no key has been stored; clearCache does not reset this value.
        return context.getSharedPreferences(ONE_APP, MODE_PRIVATE).getString(PUBNUB_AUTH_KEY, "");
    }

    public static void setPubnubAuthKey(Context context, String pubnubAuthKey) {
        SharedPreferences.Editor editor = context.getSharedPreferences(ONE_APP, MODE_PRIVATE).edit();
        editor.putString(PUBNUB_AUTH_KEY, pubnubAuthKey);
        editor.apply();
    }

    /**
     * Build Number
     */

    public static int getBuildNumber(Context context) {
        // 0 means no build number has been stored.
        return context.getSharedPreferences(ONE_APP, MODE_PRIVATE).getInt(BUILD_NUMBER, 0);
    }

    public static void setBuildNumber(Context context, int build_number) {
        SharedPreferences.Editor editor = context.getSharedPreferences(ONE_APP, MODE_PRIVATE).edit();
        editor.putInt(BUILD_NUMBER, build_number);
        editor.apply();
    }

    /**
     * Splash Screen
     */

    public static SplashScreen getSplashScreen(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(ONE_APP, MODE_PRIVATE);
        SplashScreen splashScreen = null;
        if(!StringUtil.isNullOrEmpty(sharedPreferences.getString(SPLASHSCREEN, ""))) {
            splashScreen = new Gson().fromJson(sharedPreferences.getString(SPLASHSCREEN, ""), SplashScreen.class);
        }
        return splashScreen;
    }

    public static void setSplashScreen(Context context, @Nullable SplashScreen splashScreen) {
        SharedPreferences.Editor editor = context.getSharedPreferences(ONE_APP, MODE_PRIVATE).edit();
        // Unlike setProfile and setClient, a null splash screen removes the entry, so
        // getSplashScreen returns null through its empty-string check.
        if(splashScreen == null) {
            editor.remove(SPLASHSCREEN);
        } else {
            editor.putString(SPLASHSCREEN, new Gson().toJson(splashScreen));
        }
        editor.apply();
    }
}
