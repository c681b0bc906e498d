package com.lanrovio.oneapp.model;

import com.google.gson.annotations.SerializedName;

/**
 * The free data campaign as CovidFreeDataAvailable returns it. It is passed to CampaignActivity as
 * Gson JSON under "campaign". Missing keys leave strings null and the campaign unavailable.
 */
public class Campaign {

    @SerializedName("IsAvailable")
    private boolean isAvailable;

    @SerializedName("CampaignName")
    private String campaignName;

    @SerializedName("ProductName")
    private String productName;

    @SerializedName("ProductDesc")
    private String productDesc;

    @SerializedName("ProductPrice")
    private String productPrice;

    @SerializedName("ConfirmMessage")
    private String confirmMessage;

    @SerializedName("RedeemSuccessMessage")
    private String redeemSuccessMessage;

    public boolean isAvailable() {
        return isAvailable;
    }

    public String getCampaignName() {
        return campaignName;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public String getConfirmMessage() {
        return confirmMessage;
    }

    public String getRedeemSuccessMessage() {
        return redeemSuccessMessage;
    }
}
