package com.lanrovio.oneapp.model;

import com.google.gson.annotations.SerializedName;

/**
 * The client's rating of a Red Agent request. It goes to ClientRatingActivity as Gson JSON under
 * "rating" and is then sent as the body of the rate call; the request id also goes into the URL.
 */
public class Rating {

    @SerializedName("RequestId")
    private String requestId;

    /**
     * Star rating as text, for example "2.5".
     */
    @SerializedName("Rating")
    private String rating;

    @SerializedName("Comment")
    private String comment;

    public Rating(String requestId, String rating, String comment) {
        this.requestId = requestId;
        this.rating = rating;
        this.comment = comment;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
