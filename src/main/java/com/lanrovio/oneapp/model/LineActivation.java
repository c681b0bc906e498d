package com.lanrovio.oneapp.model;

import com.google.gson.annotations.SerializedName;

/**
 * Result of the line activation call, read on success and on a business error alike. On an error
 * the note, the call-to-action label and its link (a customer care line) are shown too. Missing
 * keys stay null.
 */
public class LineActivation {

    @SerializedName("Title")
    private String title;

    @SerializedName("Message")
    private String message;

    @SerializedName("Note")
    private String note;

    @SerializedName("CTA")
    private String cta;

    @SerializedName("CTALink")
    private String ctaLink;

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getNote() {
        return note;
    }

    public String getCta() {
        return cta;
    }

    public String getCtaLink() {
        return ctaLink;
    }
}
