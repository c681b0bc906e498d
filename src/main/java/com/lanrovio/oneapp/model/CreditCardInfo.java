/*
 * Gson model of a stored card as shown to the user: its type, last four digits and token id, all
 * kept as strings. No full card number is held in this class.
 */
package com.lanrovio.oneapp.model;

import com.google.gson.annotations.SerializedName;

public class CreditCardInfo {

    @SerializedName("cardType")
    private String cardType;

    @SerializedName("last4Digit")
    private String last4Digit;

    @SerializedName("tokenID")
    private String tokenID;

    public String getCardType() {
        return cardType;
    }

    public String getLast4Digit() {
        return last4Digit;
    }

    public String getTokenID() {
        return tokenID;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setLast4Digit(String last4Digit) {
        this.last4Digit = last4Digit;
    }

    public void setTokenID(String tokenID) {
        this.tokenID = tokenID;
    }

}
