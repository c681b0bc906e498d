package com.lanrovio.oneapp.model;

import com.google.gson.annotations.SerializedName;

/**
 * Where a notification leads: the dashboard tab, an optional navigateTo target, the title and URL
 * of a page to open, or a Red Agent request id. Read by Gson from a push "data" payload or built
 * from an inbox Notification. Missing keys leave strings null and numbers 0.
 */
public class NotificationData {

    @SerializedName("tab")
    private int tab;

    @SerializedName("navigateTo")
    private String navigateTo;

    @SerializedName("title")
    private String title;

    @SerializedName("url")
    private String url;

    @SerializedName("requestId")
    private int requestId;

    public int getTab() {
        return tab;
    }

    public String getNavigateTo() {
        return navigateTo;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public int getRequestId() {
        return requestId;
    }

    public void setTab(int tab) {
        this.tab = tab;
    }

    public void setNavigateTo(String navigateTo) {
        this.navigateTo = navigateTo;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
