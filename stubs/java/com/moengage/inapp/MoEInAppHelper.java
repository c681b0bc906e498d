// Stand-in for the MoEngage Android SDK, in-app module (marketing service, not served by any
// registry). No campaign is ever fetched, so no in-app message is shown.
package com.moengage.inapp;

import android.content.Context;

import com.moengage.inapp.listeners.OnClickActionListener;
import com.moengage.inapp.model.ClickData;

public final class MoEInAppHelper {

    private static final MoEInAppHelper INSTANCE = new MoEInAppHelper();

    private volatile OnClickActionListener clickActionListener;

    private MoEInAppHelper() {
    }

    public static MoEInAppHelper getInstance() {
        return INSTANCE;
    }

    /** There are no in-app campaigns here, so nothing is shown. */
    public void showInApp(Context context) {
    }

    public void setClickActionListener(OnClickActionListener listener) {
        this.clickActionListener = listener;
    }

    /**
     * Stand-in entry (not in the real SDK's API): what a tap on an action of a shown in-app
     * message does. It calls the app's listener and answers whether it handled the action. Only
     * tests call this, since no in-app message is ever shown here.
     */
    public boolean onActionClicked(ClickData clickData) {
        OnClickActionListener listener = clickActionListener;
        return listener != null && listener.onClick(clickData);
    }
}
