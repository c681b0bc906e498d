package com.lanrovio.oneapp.model;

import com.google.gson.annotations.SerializedName;

/**
 * One promotion post of the "Results" list. It travels to WebViewActivity as Gson JSON under the
 * "offers" extra, so the same names are read back there. Missing keys leave the strings null and
 * id 0.
 */
public class Offers {

    @SerializedName("id")
    private int id;

    @SerializedName("postTitle")
    private String postTitle;

    @SerializedName("postUrl")
    private String postUrl;

    @SerializedName("postCoverUrl")
    private String postCoverUrl;

    @SerializedName("postShortDesc")
    private String postShortDesc;

    public int getId() {
        return id;
    }

    public String getPostTitle() {
        return postTitle;
    }

    public String getPostUrl() {
        return postUrl;
    }

    public String getPostCoverUrl() {
        return postCoverUrl;
    }

    public String getPostShortDesc() {
        return postShortDesc;
    }

    public void setPostTitle(String postTitle) {
        this.postTitle = postTitle;
    }

    public void setPostUrl(String postUrl) {
        this.postUrl = postUrl;
    }
}
