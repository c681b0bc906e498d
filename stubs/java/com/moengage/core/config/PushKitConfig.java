// Stand-in for the MoEngage Android SDK, core/analytics module (marketing service, not served by
// any registry). It lets the app run: configuration is kept, analytics calls are only logged, no
// data leaves the device.
package com.moengage.core.config;

public class PushKitConfig {

    public final boolean isRegistrationEnabled;

    public PushKitConfig(boolean isRegistrationEnabled) {
        this.isRegistrationEnabled = isRegistrationEnabled;
    }
}
