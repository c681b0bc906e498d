// Stand-in for the MoEngage Android SDK, inbox core module (marketing service, not served by any
// registry). Messages live only in an in-memory local store, empty unless a test adds one.
package com.moengage.inbox.core.model;

public class TextContent {

    private final String title;
    private final String message;

    public TextContent(String title, String message) {
        this.title = title;
        this.message = message;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }
}
