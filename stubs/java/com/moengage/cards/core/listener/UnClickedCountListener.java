// Stand-in for the MoEngage Android SDK, cards module (marketing service, not served by any
// registry). Cards live only in an in-memory local store, empty unless a test adds one.
package com.moengage.cards.core.listener;

import com.moengage.cards.core.model.UnClickedCountData;

public interface UnClickedCountListener {
    void onCountAvailable(UnClickedCountData data);
}
