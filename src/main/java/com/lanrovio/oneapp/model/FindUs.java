package com.lanrovio.oneapp.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One regional office of the "Results" list. The address may hold line-break tags and trailing
 * "Tel" text. Missing keys leave every field null.
 */
public class FindUs {

    @SerializedName("Name")
    private String name;

    @SerializedName("Address")
    private String address;

    @SerializedName("Tel")
    private String tel;

    @SerializedName("Fax")
    private String fax;

    @SerializedName("OpeningHour")
    private List<String> openingHour;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getTel() {
        return tel;
    }

    public String getFax() {
        return fax;
    }

    public List<String> getOpeningHour() {
        return openingHour;
    }
}
