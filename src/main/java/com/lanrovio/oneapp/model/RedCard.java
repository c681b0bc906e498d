package com.lanrovio.oneapp.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One RedCard as the list and details calls return it. The details call also fills the detail
 * lines. It travels between screens as Gson JSON under "redcard". Missing keys leave strings and
 * the list null and the ids 0.
 */
public class RedCard {

    @SerializedName("CardID")
    private int cardId;

    @SerializedName("CardName")
    private String cardName;

    @SerializedName("CardImageUrl")
    private String cardImageUrl;

    /**
     * "landscape" or "portrait"; callers compare it without checking for null.
     */
    @SerializedName("Orientation")
    private String orientation;

    @SerializedName("BankID")
    private int bankId;

    /**
     * Each line may hold HTML markup.
     */
    @SerializedName("CardDetailContent")
    private List<String> cardDetailContentList;

    public int getCardId() {
        return cardId;
    }

    public String getCardName() {
        return cardName;
    }

    public String getCardImageUrl() {
        return cardImageUrl;
    }

    public String getOrientation() {
        return orientation;
    }

    public int getBankId() {
        return bankId;
    }

    public List<String> getCardDetailContentList() {
        return cardDetailContentList;
    }
}
