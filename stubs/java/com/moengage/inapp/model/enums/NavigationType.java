// Stand-in for the MoEngage Android SDK, in-app module (marketing service, not served by any
// registry). No campaign is ever fetched, so no in-app message is shown.
package com.moengage.inapp.model.enums;

public enum NavigationType {
    DEEP_LINKING
}
