package com.lanrovio.oneapp.model;

import com.google.gson.annotations.SerializedName;

/**
 * The "transactionResult" JSON that MOLPayActivity returns. status_code "00" is paid, "11" failed,
 * "22" pending; anything else, or no code at all, counts as cancelled. Missing keys stay null.
 */
public class MolPayTransactionResult {

    @SerializedName("status_code")
    private String statusCode;

    @SerializedName("txn_ID")
    private String transactionId;

    @SerializedName("order_id")
    private String orderId;

    @SerializedName("amount")
    private String amount;

    public String getStatusCode() {
        return statusCode;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getAmount() {
        return amount;
    }
}
