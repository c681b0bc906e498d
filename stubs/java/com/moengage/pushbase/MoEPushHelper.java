// Stand-in for the MoEngage Android SDK, push module (marketing service, not served by any
// registry). There is no push transport here: no notification arrives and none is shown.
package com.moengage.pushbase;

import android.app.Activity;
import android.os.Bundle;

import com.moengage.pushbase.push.PushMessageListener;

public final class MoEPushHelper {

    private static final MoEPushHelper INSTANCE = new MoEPushHelper();

    private volatile PushMessageListener messageListener;

    private MoEPushHelper() {
    }

    public static MoEPushHelper getInstance() {
        return INSTANCE;
    }

    /** No push transport exists here, so no notification permission is asked for. */
    public void requestPushPermission(Activity activity) {
    }

    public void registerMessageListener(PushMessageListener listener) {
        this.messageListener = listener;
    }

    /**
     * Stand-in entry (not in the real SDK's API): what a tap on a shown notification does. It
     * calls the registered listener, or the default handling when none is registered. Only tests
     * call this, since no notification is ever shown here.
     */
    public void onNotificationClicked(Activity activity, Bundle payload) {
        PushMessageListener listener = messageListener;
        (listener != null ? listener : new PushMessageListener()).onNotificationClick(activity, payload);
    }
}
