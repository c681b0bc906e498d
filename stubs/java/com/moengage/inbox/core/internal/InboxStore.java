// Stand-in for the MoEngage Android SDK, inbox core module (marketing service, not served by any
// registry). Messages live only in an in-memory local store, empty unless a test adds one.
package com.moengage.inbox.core.internal;

import com.moengage.inbox.core.model.InboxMessage;

import java.util.ArrayList;
import java.util.List;

/** The local store of inbox messages, newest added first. */
public final class InboxStore {

    private static final List<InboxMessage> MESSAGES = new ArrayList<>();

    private InboxStore() {
    }

    /** For tests: adds a message to the inbox. */
    public static synchronized void add(InboxMessage message) {
        MESSAGES.add(0, message);
    }

    /** For tests: empties the inbox. */
    public static synchronized void clear() {
        MESSAGES.clear();
    }

    public static synchronized List<InboxMessage> getMessages() {
        return new ArrayList<>(MESSAGES);
    }

    public static synchronized long getUnClickedCount() {
        long count = 0;
        for (InboxMessage message : MESSAGES) {
            if (!message.isClicked()) {
                count++;
            }
        }
        return count;
    }

    public static synchronized void markClicked(InboxMessage message) {
        message.setClicked(true);
    }
}
