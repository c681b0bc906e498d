// Stand-in for the MoEngage Android SDK, in-app module (marketing service, not served by any
// registry). No campaign is ever fetched, so no in-app message is shown.
package com.moengage.inapp.model.actions;

import com.moengage.inapp.model.enums.ActionType;
import com.moengage.inapp.model.enums.NavigationType;

public class NavigationAction extends Action {

    private final NavigationType navigationType;
    private final String navigationUrl;

    public NavigationAction(NavigationType navigationType, String navigationUrl) {
        super(ActionType.NAVIGATE);
        this.navigationType = navigationType;
        this.navigationUrl = navigationUrl;
    }

    public NavigationType getNavigationType() {
        return navigationType;
    }

    public String getNavigationUrl() {
        return navigationUrl;
    }
}
