package com.lanrovio.oneapp.model;

import com.google.gson.annotations.SerializedName;

/**
 * One reward as Gson reads it. It also travels to RewardDetailsActivity as Gson JSON under the
 * "rewards" extra. Missing keys leave strings and the instruction null, flags false and numbers 0.
 */
public class Rewards {

    @SerializedName("Id")
    private int id;

    @SerializedName("Title")
    private String title;

    @SerializedName("Description")
    private String description;

    @SerializedName("ImageUrl")
    private String imageUrl;

    @SerializedName("Tag")
    private String tag;

    @SerializedName("CardTitle")
    private String cardTitle;

    @SerializedName("CardDescription")
    private String cardDescription;

    @SerializedName("CardAction")
    private String cardAction;

    @SerializedName("IsRedeemed")
    private boolean isRedeemed;

    @SerializedName("IsExpired")
    private boolean isExpired;

    /**
     * 1 means the reward is redeemed by scanning a QR code.
     */
    @SerializedName("RedemptionType")
    private int redemptionType;

    /**
     * Name of the result extra that carries the scanned value.
     */
    @SerializedName("ParamKey")
    private String paramKey;

    @SerializedName("RewardRedemptionInstruction")
    private RewardRedemptionInstruction rewardRedemptionInstruction;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTag() {
        return tag;
    }

    public String getCardTitle() {
        return cardTitle;
    }

    public String getCardDescription() {
        return cardDescription;
    }

    public String getCardAction() {
        return cardAction;
    }

    public boolean isRedeemed() {
        return isRedeemed;
    }

    public boolean isExpired() {
        return isExpired;
    }

    public int getRedemptionType() {
        return redemptionType;
    }

    public String getParamKey() {
        return paramKey;
    }

    public RewardRedemptionInstruction getRewardRedemptionInstruction() {
        return rewardRedemptionInstruction;
    }
}
