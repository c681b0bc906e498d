/*
 * Small static helpers that ask the Google Play services and Huawei Mobile Services libraries
 * whether each service is available, and that read a unique id from AppCore's local repository.
 */
package com.lanrovio.oneapp.util;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.huawei.hms.api.HuaweiApiAvailability;
import com.lanrovio.oneapp.service.kotlin.AppCore;

public class AppUtil {

    public static boolean isGMSAvailable(Context context) {
        if(context != null) {
            int availability = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
            // Only SUCCESS counts; any other result code, such as one asking for a service update,
            // gives false, and so does a null context.
            return availability == ConnectionResult.SUCCESS;
        }
        return false;
    }

    public static boolean isHMSAvailable(Context context) {
        if(context != null) {
            int availability = HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(context);
            return availability == com.huawei.hms.api.ConnectionResult.SUCCESS;
        }
        return false;
    }

    public static void isFunctionStrictlyForGMSOnly(Context context, boolean dorun, Runnable runnable) {
        runnable.run();
    }

    public static String getOneSignalId() {
        return AppCore.Companion.instance().getLocalRepository().getUniqueId();
    }
}
