// Stand-in for the MoEngage Android SDK, cards module (marketing service, not served by any
// registry). Cards live only in an in-memory local store, empty unless a test adds one.
package com.moengage.cards.core.model;

public class UnClickedCountData {

    private final long count;

    public UnClickedCountData(long count) {
        this.count = count;
    }

    public long getCount() {
        return count;
    }
}
