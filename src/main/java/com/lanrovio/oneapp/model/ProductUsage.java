package com.lanrovio.oneapp.model;

import com.google.gson.annotations.SerializedName;

/**
 * One usage card of the "usages" list in RedVas. Type 1 is a text-only card; other types show a
 * progress bar. A percentage of -1 means there is no usage to show. Missing keys leave strings
 * null and numbers 0.
 */
public class ProductUsage {

    @SerializedName("Title")
    private String title;

    @SerializedName("SubTitle")
    private String subTitle;

    @SerializedName("Desc")
    private String desc;

    @SerializedName("Type")
    private int type;

    @SerializedName("Percentage")
    private int percentage;

    @SerializedName("UsageValue")
    private String usageValue;

    @SerializedName("BalanceLabel")
    private String balanceLabel;

    @SerializedName("BalanceValue")
    private String balanceValue;

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getDesc() {
        return desc;
    }

    public int getType() {
        return type;
    }

    public int getPercentage() {
        return percentage;
    }

    public String getUsageValue() {
        return usageValue;
    }

    public String getBalanceLabel() {
        return balanceLabel;
    }

    public String getBalanceValue() {
        return balanceValue;
    }
}
