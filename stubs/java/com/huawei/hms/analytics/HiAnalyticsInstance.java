// Stand-in for Huawei Mobile Services analytics (HiAnalytics, HMS Core SDK, not served by any
// registry). HMS is a device service this machine does not have: events are dropped.
package com.huawei.hms.analytics;

import android.os.Bundle;

public class HiAnalyticsInstance {

    HiAnalyticsInstance() {
    }

    /** Drops the event: there is no HMS analytics service here. */
    public void onEvent(String eventId, Bundle params) {
    }
}
