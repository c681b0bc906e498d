// Stand-in for the MoEngage Android SDK, cards module (marketing service, not served by any
// registry). Cards live only in an in-memory local store, empty unless a test adds one.
package com.moengage.cards.ui.model;

import com.moengage.cards.core.model.action.NavigationAction;

public class ClickData {

    private final NavigationAction navigationAction;

    public ClickData(NavigationAction navigationAction) {
        this.navigationAction = navigationAction;
    }

    public NavigationAction getNavigationAction() {
        return navigationAction;
    }
}
