package com.lanrovio.oneapp.model;

import com.google.gson.annotations.SerializedName;

/**
 * The texts of a reward's redemption flow: the details text, the action button, the confirmation
 * dialog and the success dialog. Missing keys stay null.
 */
public class RewardRedemptionInstruction {

    @SerializedName("Description")
    private String description;

    @SerializedName("PositiveAction")
    private String positiveAction;

    @SerializedName("ConfirmationTitle")
    private String confirmationTitle;

    @SerializedName("ConfirmationMessage")
    private String confirmationMessage;

    @SerializedName("ConfirmationButton")
    private String confirmationButton;

    @SerializedName("ActionSuccessTitle")
    private String actionSuccessTitle;

    @SerializedName("ActionSuccessMessage")
    private String actionSuccessMessage;

    public String getDescription() {
        return description;
    }

    public String getPositiveAction() {
        return positiveAction;
    }

    public String getConfirmationTitle() {
        return confirmationTitle;
    }

    public String getConfirmationMessage() {
        return confirmationMessage;
    }

    public String getConfirmationButton() {
        return confirmationButton;
    }

    public String getActionSuccessTitle() {
        return actionSuccessTitle;
    }

    public String getActionSuccessMessage() {
        return actionSuccessMessage;
    }
}
