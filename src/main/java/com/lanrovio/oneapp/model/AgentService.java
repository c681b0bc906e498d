package com.lanrovio.oneapp.model;

import com.google.gson.annotations.SerializedName;

/**
 * One service a Red Agent client can ask for. Missing keys leave id 0 and name null.
 */
public class AgentService {

    @SerializedName("Id")
    private int id;

    @SerializedName("Name")
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
