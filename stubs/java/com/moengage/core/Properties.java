// Stand-in for the MoEngage Android SDK, core/analytics module (marketing service, not served by
// any registry). It lets the app run: configuration is kept, analytics calls are only logged, no
// data leaves the device.
package com.moengage.core;

import java.util.LinkedHashMap;
import java.util.Map;

/** Event attributes. */
public class Properties {

    private final Map<String, Object> attributes = new LinkedHashMap<>();
    private boolean nonInteractive;

    public Properties() {
    }

    public Properties addAttribute(String name, Object value) {
        if (name != null && !name.trim().isEmpty()) {
            attributes.put(name, value);
        }
        return this;
    }

    public Properties setNonInteractive() {
        nonInteractive = true;
        return this;
    }

    @Override
    public String toString() {
        return attributes + (nonInteractive ? " (non-interactive)" : "");
    }
}
