// Stand-in for the MoEngage Android SDK, inbox core module (marketing service, not served by any
// registry). Messages live only in an in-memory local store, empty unless a test adds one.
package com.moengage.inbox.core.listener;

import com.moengage.inbox.core.model.UnClickedCountData;

public interface UnClickedCountListener {
    void onCountAvailable(UnClickedCountData data);
}
