package com.lanrovio.oneapp.model;

import com.google.gson.annotations.SerializedName;

/**
 * A featured or RedCard banner image. path names where a tap leads ("redcard", "reward") and value
 * carries its argument (the reward id as a decimal string). Missing keys stay null.
 */
public class Banner {

    @SerializedName(value = "bannerUrl", alternate = {"BannerUrl"})
    private String bannerUrl;

    @SerializedName(value = "path", alternate = {"Path"})
    private String path;

    @SerializedName(value = "value", alternate = {"Value"})
    private String value;

    public String getBannerUrl() {
        return bannerUrl;
    }

    public String getPath() {
        return path;
    }

    public String getValue() {
        return value;
    }
}
