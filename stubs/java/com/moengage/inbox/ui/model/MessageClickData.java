// Stand-in for the MoEngage Android SDK, inbox UI module (marketing service, not served by any
// registry). It lists the messages of the stand-in local store with the app's InboxAdapter.
package com.moengage.inbox.ui.model;

import com.moengage.inbox.core.model.InboxMessage;

public class MessageClickData {

    private final InboxMessage inboxMessage;

    public MessageClickData(InboxMessage inboxMessage) {
        this.inboxMessage = inboxMessage;
    }

    public InboxMessage getInboxMessage() {
        return inboxMessage;
    }
}
