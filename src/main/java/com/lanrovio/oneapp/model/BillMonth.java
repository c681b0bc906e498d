package com.lanrovio.oneapp.model;

import com.google.gson.annotations.SerializedName;

/**
 * One month with a bill statement: code is what the statement PDF call takes, description is the
 * month shown. Both stay null when their keys are absent.
 */
public class BillMonth {

    @SerializedName("code")
    private String code;

    @SerializedName("description")
    private String description;

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
