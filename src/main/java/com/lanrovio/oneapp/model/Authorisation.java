package com.lanrovio.oneapp.model;

import com.google.gson.annotations.SerializedName;

/**
 * Texts of the auto-payment authorisation form, nested in AutoCC under "authorisation". It is
 * passed on to AuthorisationFormActivity as Gson JSON. Missing keys stay null.
 */
public class Authorisation {

    @SerializedName("title")
    private String title;

    @SerializedName("header")
    private String header;

    @SerializedName("subject")
    private String subject;

    @SerializedName("content")
    private String content;

    @SerializedName("positiveButton")
    private String positiveButton;

    @SerializedName("negativeButton")
    private String negativeButton;

    public String getTitle() {
        return title;
    }

    public String getHeader() {
        return header;
    }

    public String getSubject() {
        return subject;
    }

    public String getContent() {
        return content;
    }

    public String getPositiveButton() {
        return positiveButton;
    }

    public String getNegativeButton() {
        return negativeButton;
    }
}
