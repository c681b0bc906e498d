// Stand-in for the MoEngage Android SDK, push module (marketing service, not served by any
// registry). There is no push transport here: no notification arrives and none is shown.
package com.moengage.pushbase.push;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.moe.pushlibrary.activities.MoEActivity;

/** Apps extend this to handle notification clicks; the default opens the web URL or the app. */
public class PushMessageListener {

    public PushMessageListener() {
    }

    /**
     * Default handling: a payload with "gcm_webUrl" opens the page in MoEActivity, any other
     * payload opens the app's launcher activity with the payload as extras.
     */
    public void onNotificationClick(Activity activity, Bundle payload) {
        String url = payload.getString("gcm_webUrl");
        Intent intent;
        if (url != null && !url.isEmpty()) {
            intent = new Intent(activity, MoEActivity.class);
        } else {
            intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
            if (intent == null) {
                return;
            }
        }
        intent.putExtras(payload);
        activity.startActivity(intent);
    }
}
