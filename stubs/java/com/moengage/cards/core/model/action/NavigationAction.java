// Stand-in for the MoEngage Android SDK, cards module (marketing service, not served by any
// registry). Cards live only in an in-memory local store, empty unless a test adds one.
package com.moengage.cards.core.model.action;

import com.moengage.cards.core.model.enums.NavigationType;

public class NavigationAction {

    private final NavigationType navigationType;
    private final String value;

    public NavigationAction(NavigationType navigationType, String value) {
        this.navigationType = navigationType;
        this.value = value;
    }

    public NavigationType getNavigationType() {
        return navigationType;
    }

    public String getValue() {
        return value;
    }
}
