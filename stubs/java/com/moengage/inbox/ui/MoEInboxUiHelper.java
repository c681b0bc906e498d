// Stand-in for the MoEngage Android SDK, inbox UI module (marketing service, not served by any
// registry). It lists the messages of the stand-in local store with the app's InboxAdapter.
package com.moengage.inbox.ui;

import com.moengage.inbox.ui.adapter.InboxAdapter;
import com.moengage.inbox.ui.listener.OnMessageClickListener;

public final class MoEInboxUiHelper {

    private static final MoEInboxUiHelper INSTANCE = new MoEInboxUiHelper();

    private volatile InboxAdapter inboxAdapter;
    private volatile OnMessageClickListener onMessageClickListener;

    private MoEInboxUiHelper() {
    }

    public static MoEInboxUiHelper getInstance() {
        return INSTANCE;
    }

    public void setInboxAdapter(InboxAdapter adapter) {
        this.inboxAdapter = adapter;
    }

    public void setOnMessageClickListener(OnMessageClickListener listener) {
        this.onMessageClickListener = listener;
    }

    public InboxAdapter getInboxAdapter() {
        return inboxAdapter;
    }

    public OnMessageClickListener getOnMessageClickListener() {
        return onMessageClickListener;
    }
}
