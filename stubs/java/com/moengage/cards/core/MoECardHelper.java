// Stand-in for the MoEngage Android SDK, cards module (marketing service, not served by any
// registry). Cards live only in an in-memory local store, empty unless a test adds one.
package com.moengage.cards.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.moengage.cards.core.internal.CardStore;
import com.moengage.cards.core.listener.UnClickedCountListener;
import com.moengage.cards.core.model.UnClickedCountData;

public final class MoECardHelper {

    private MoECardHelper() {
    }

    /** Counts the store's unclicked cards and answers on the main thread. */
    public static void getUnClickedCardCountAsync(Context context, final UnClickedCountListener listener) {
        final UnClickedCountData data = new UnClickedCountData(CardStore.getUnClickedCount());
        new Handler(Looper.getMainLooper()).post(() -> listener.onCountAvailable(data));
    }
}
