// Stand-in for the MoEngage Android SDK, core/analytics module (marketing service, not served by
// any registry). It lets the app run: configuration is kept, analytics calls are only logged, no
// data leaves the device.
package com.moengage.core.internal.logger;

import android.util.Log;

import kotlin.jvm.functions.Function0;

/** Writes to logcat. Levels: 1 error, 2 warn, 3 info, 4 debug (default), 5 verbose. */
public final class Logger {

    private static final String TAG = "MoEngage";
    private static final int DEBUG = 4;

    private Logger() {
    }

    public static void print(Function0<String> message) {
        print(DEBUG, null, message);
    }

    public static void print(int logLevel, Throwable throwable, Function0<String> message) {
        int priority;
        switch (logLevel) {
            case 1: priority = Log.ERROR; break;
            case 2: priority = Log.WARN; break;
            case 3: priority = Log.INFO; break;
            case 5: priority = Log.VERBOSE; break;
            default: priority = Log.DEBUG; break;
        }
        String text = message.invoke();
        if (throwable != null) {
            text = text + "\n" + Log.getStackTraceString(throwable);
        }
        Log.println(priority, TAG, text);
    }
}
