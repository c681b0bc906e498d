// Stand-in for the MoEngage Android SDK, core/analytics module (marketing service, not served by
// any registry). It lets the app run: configuration is kept, analytics calls are only logged, no
// data leaves the device.
package com.moengage.core.internal.utils;

import android.os.Bundle;

import org.json.JSONObject;

import java.util.Iterator;

public final class MoEUtils {

    private MoEUtils() {
    }

    /** Each key of the JSON object becomes a String extra (its value's text); null gives an empty bundle. */
    public static Bundle convertJsonToBundle(JSONObject json) {
        Bundle bundle = new Bundle();
        if (json == null) {
            return bundle;
        }
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = json.opt(key);
            bundle.putString(key, value == null || value == JSONObject.NULL ? null : value.toString());
        }
        return bundle;
    }
}
