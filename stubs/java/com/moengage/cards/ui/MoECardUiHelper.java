// Stand-in for the MoEngage Android SDK, cards module (marketing service, not served by any
// registry). Cards live only in an in-memory local store, empty unless a test adds one.
package com.moengage.cards.ui;

import com.moengage.cards.ui.listener.OnCardClickListener;

public final class MoECardUiHelper {

    private static volatile OnCardClickListener clickListener;

    private MoECardUiHelper() {
    }

    public static void setClickListener(OnCardClickListener listener) {
        clickListener = listener;
    }

    public static OnCardClickListener getClickListener() {
        return clickListener;
    }
}
