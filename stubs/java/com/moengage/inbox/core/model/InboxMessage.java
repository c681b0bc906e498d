// Stand-in for the MoEngage Android SDK, inbox core module (marketing service, not served by any
// registry). Messages live only in an in-memory local store, empty unless a test adds one.
package com.moengage.inbox.core.model;

import org.json.JSONObject;

public class InboxMessage {

    private final long id;
    private final TextContent textContent;
    private final MediaContent mediaContent;
    private final String receivedTime;
    private final JSONObject payload;
    private volatile boolean clicked;

    /**
     * @param receivedTime ISO-8601 UTC time, e.g. "2024-05-08T09:30:00.000Z"
     * @param mediaContent null when the message has no image
     */
    public InboxMessage(long id, TextContent textContent, MediaContent mediaContent, String receivedTime,
                        JSONObject payload, boolean clicked) {
        this.id = id;
        this.textContent = textContent;
        this.mediaContent = mediaContent;
        this.receivedTime = receivedTime;
        this.payload = payload == null ? new JSONObject() : payload;
        this.clicked = clicked;
    }

    public long getId() {
        return id;
    }

    public TextContent getTextContent() {
        return textContent;
    }

    public MediaContent getMediaContent() {
        return mediaContent;
    }

    public String getReceivedTime() {
        return receivedTime;
    }

    public JSONObject getPayload() {
        return payload;
    }

    public boolean isClicked() {
        return clicked;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }
}
