package com.lanrovio.oneapp.model;

import com.google.gson.annotations.SerializedName;

/**
 * One message of the old notification list. The read flag is also set locally once the server
 * accepts the status update. Missing keys leave strings null, tab 0 and the message unread.
 */
public class Notification {

    @SerializedName("MessageId")
    private String messageId;

    @SerializedName("PnTitle")
    private String pnTitle;

    @SerializedName("PnContent")
    private String pnContent;

    @SerializedName("PnImageUrl")
    private String pnImageUrl;

    @SerializedName("CreatedAt")
    private String createdAt;

    @SerializedName("IsRead")
    private boolean isRead;

    @SerializedName("Tab")
    private int tab;

    @SerializedName("NavigateTo")
    private String navigateTo;

    @SerializedName("PostTitle")
    private String postTitle;

    @SerializedName("PostUrl")
    private String postUrl;

    public String getMessageId() {
        return messageId;
    }

    public String getPnTitle() {
        return pnTitle;
    }

    public String getPnContent() {
        return pnContent;
    }

    public String getPnImageUrl() {
        return pnImageUrl;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public boolean isRead() {
        return isRead;
    }

    public int getTab() {
        return tab;
    }

    public String getNavigateTo() {
        return navigateTo;
    }

    public String getPostTitle() {
        return postTitle;
    }

    public String getPostUrl() {
        return postUrl;
    }

    public void setRead(boolean read) {
        isRead = read;
    }
}
