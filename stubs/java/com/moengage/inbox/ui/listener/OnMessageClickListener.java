// Stand-in for the MoEngage Android SDK, inbox UI module (marketing service, not served by any
// registry). It lists the messages of the stand-in local store with the app's InboxAdapter.
package com.moengage.inbox.ui.listener;

import com.moengage.inbox.ui.model.MessageClickData;

public interface OnMessageClickListener {
    /** @return true when the app handled the click */
    boolean onMessageClick(MessageClickData data);
}
