// Stand-in for Huawei Mobile Services analytics (HiAnalytics, HMS Core SDK, not served by any
// registry). HMS is a device service this machine does not have: events are dropped.
package com.huawei.hms.analytics;

import android.content.Context;

public final class HiAnalytics {

    private static final HiAnalyticsInstance INSTANCE = new HiAnalyticsInstance();

    private HiAnalytics() {
    }

    public static HiAnalyticsInstance getInstance(Context context) {
        return INSTANCE;
    }
}
