// Stand-in for the MoEngage Android SDK, in-app module (marketing service, not served by any
// registry). No campaign is ever fetched, so no in-app message is shown.
package com.moengage.inapp.model.actions;

import com.moengage.inapp.model.enums.ActionType;

public class Action {

    private final ActionType actionType;

    public Action(ActionType actionType) {
        this.actionType = actionType;
    }

    public ActionType getActionType() {
        return actionType;
    }
}
