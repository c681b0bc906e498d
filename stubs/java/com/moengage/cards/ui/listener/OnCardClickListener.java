// Stand-in for the MoEngage Android SDK, cards module (marketing service, not served by any
// registry). Cards live only in an in-memory local store, empty unless a test adds one.
package com.moengage.cards.ui.listener;

import com.moengage.cards.ui.model.ClickData;

public interface OnCardClickListener {
    /** @return true when the app handled the click */
    boolean onCardClick(ClickData data);
}
