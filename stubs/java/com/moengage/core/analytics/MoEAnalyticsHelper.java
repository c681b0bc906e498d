// Stand-in for the MoEngage Android SDK, core/analytics module (marketing service, not served by
// any registry). It lets the app run: configuration is kept, analytics calls are only logged, no
// data leaves the device.
package com.moengage.core.analytics;

import android.content.Context;

import com.moengage.core.Properties;
import com.moengage.core.internal.logger.Logger;
import com.moengage.core.model.AppStatus;

public final class MoEAnalyticsHelper {

    private MoEAnalyticsHelper() {
    }

    public static void setAppStatus(Context context, AppStatus status) {
        Logger.print(() -> "setAppStatus " + status);
    }

    public static void setUniqueId(Context context, String uniqueId) {
        Logger.print(() -> "setUniqueId");
    }

    public static void setUserName(Context context, String userName) {
        Logger.print(() -> "setUserName");
    }

    public static void setMobileNumber(Context context, String mobileNumber) {
        Logger.print(() -> "setMobileNumber");
    }

    public static void setEmailId(Context context, String emailId) {
        Logger.print(() -> "setEmailId");
    }

    public static void setUserAttribute(Context context, String name, Object value) {
        Logger.print(() -> "setUserAttribute " + name);
    }

    public static void trackEvent(Context context, String eventName, Properties properties) {
        Logger.print(() -> "trackEvent " + eventName + " " + properties);
    }
}
