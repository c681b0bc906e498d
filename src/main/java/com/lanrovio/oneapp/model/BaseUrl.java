package com.lanrovio.oneapp.model;

import com.google.gson.annotations.SerializedName;

/**
 * Result of GetBaseUrl: the migrated base URL of the old API. Null when the key is absent.
 */
public class BaseUrl {

    @SerializedName("BaseUrl")
    private String baseUrl;

    public String getBaseUrl() {
        return baseUrl;
    }
}
