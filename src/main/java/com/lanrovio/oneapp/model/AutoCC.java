/*
 * Gson model that pairs an amount, kept as a string rather than a number, with a nested
 * Authorisation object read from the authorisation key.
 */
package com.lanrovio.oneapp.model;

import com.google.gson.annotations.SerializedName;

public class AutoCC {

    @SerializedName("amount")
    private String amount;

    @SerializedName("authorisation")
    private Authorisation authorisation;

    public String getAmount() {
        return amount;
    }

    public Authorisation getAuthorisation() {
        return authorisation;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAuthorisation(Authorisation authorisation) {
        this.authorisation = authorisation;
    }
}
