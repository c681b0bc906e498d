// Stand-in for the MoEngage Android SDK, in-app module (marketing service, not served by any
// registry). No campaign is ever fetched, so no in-app message is shown.
package com.moengage.inapp.listeners;

import com.moengage.inapp.model.ClickData;

public interface OnClickActionListener {
    /** @return true when the app handled the action */
    boolean onClick(ClickData clickData);
}
