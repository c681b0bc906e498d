package com.lanrovio.oneapp.model;

import com.google.gson.annotations.SerializedName;

/**
 * One Red Agent chat message, read from the chat list and sent with the send-message call. Type 0
 * is written by the client on this device, type 1 comes from the agent.
 */
public class ChatMessage {

    @SerializedName("MessageType")
    private int type;

    @SerializedName("Message")
    private String message;

    public int getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
