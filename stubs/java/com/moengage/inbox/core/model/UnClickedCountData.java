// Stand-in for the MoEngage Android SDK, inbox core module (marketing service, not served by any
// registry). Messages live only in an in-memory local store, empty unless a test adds one.
package com.moengage.inbox.core.model;

public class UnClickedCountData {

    private final long count;

    public UnClickedCountData(long count) {
        this.count = count;
    }

    public long getCount() {
        return count;
    }
}
