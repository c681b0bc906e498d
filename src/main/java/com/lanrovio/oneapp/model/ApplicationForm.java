package com.lanrovio.oneapp.model;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the RedCard TAC and submit-form calls, written with Gson. The TAC request fills only the
 * contact number and transaction id; Gson leaves the null fields out.
 */
public class ApplicationForm {

    @SerializedName("ReferralID")
    private String referralId;

    @SerializedName("Name")
    private String name;

    @SerializedName("NRICPassport")
    private String nricPassport;

    @SerializedName("ContactNumber")
    private String contactNumber;

    @SerializedName("Email")
    private String email;

    @SerializedName("IncomeRangeID")
    private Integer incomeRangeId;

    @SerializedName("TACCode")
    private String tacCode;

    @SerializedName("TransactionID")
    private String transactionId;

    @SerializedName("CardID")
    private Integer cardId;

    public ApplicationForm(String contactNumber, String transactionId) {
        this.contactNumber = contactNumber;
        this.transactionId = transactionId;
    }

    public ApplicationForm(String referralId, String name, String nricPassport, String contactNumber,
                           String email, int incomeRangeId, String tacCode, String transactionId,
                           int cardId) {
        this.referralId = referralId;
        this.name = name;
        this.nricPassport = nricPassport;
        this.contactNumber = contactNumber;
        this.email = email;
        this.incomeRangeId = incomeRangeId;
        this.tacCode = tacCode;
        this.transactionId = transactionId;
        this.cardId = cardId;
    }
}
