// Stand-in for the MoEngage Android SDK, cards module (marketing service, not served by any
// registry). Cards live only in an in-memory local store, empty unless a test adds one.
package com.moengage.cards.core.model.enums;

public enum NavigationType {
    DEEPLINK
}
