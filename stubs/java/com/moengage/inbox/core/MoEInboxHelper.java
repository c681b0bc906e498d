// Stand-in for the MoEngage Android SDK, inbox core module (marketing service, not served by any
// registry). Messages live only in an in-memory local store, empty unless a test adds one.
package com.moengage.inbox.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.moengage.inbox.core.internal.InboxStore;
import com.moengage.inbox.core.listener.UnClickedCountListener;
import com.moengage.inbox.core.model.UnClickedCountData;

public final class MoEInboxHelper {

    private static final MoEInboxHelper INSTANCE = new MoEInboxHelper();

    private MoEInboxHelper() {
    }

    public static MoEInboxHelper getInstance() {
        return INSTANCE;
    }

    /** Counts the store's unclicked messages and answers on the main thread. */
    public void getUnClickedMessagesCountAsync(Context context, final UnClickedCountListener listener) {
        final UnClickedCountData data = new UnClickedCountData(InboxStore.getUnClickedCount());
        new Handler(Looper.getMainLooper()).post(() -> listener.onCountAvailable(data));
    }
}
