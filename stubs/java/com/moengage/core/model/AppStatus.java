// Stand-in for the MoEngage Android SDK, core/analytics module (marketing service, not served by
// any registry). It lets the app run: configuration is kept, analytics calls are only logged, no
// data leaves the device.
package com.moengage.core.model;

public enum AppStatus {
    INSTALL, UPDATE
}
