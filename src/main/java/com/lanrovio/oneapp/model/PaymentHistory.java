/*
 * Gson model of one past payment. It holds the date and source as received strings and a comment,
 * and exposes the amount with an RM prefix.
 */
package com.lanrovio.oneapp.model;

import com.google.gson.annotations.SerializedName;

import java.util.Locale;

public class PaymentHistory {

    @SerializedName("RealDate")
    private String realDate;

    @SerializedName("PaymenSource")
    private String paymentSource;

    @SerializedName("Comment")
    private String comment;

    @SerializedName("Amount")
    private double amount;

    public String getAmount() {
        // Formats the number with Locale.ENGLISH first and then wraps it. For example, 50 becomes
        // "RM 50.00" with a space, unlike Plan, whose amounts have no space after RM.
        return String.format("RM %s", String.format(Locale.ENGLISH, "%.2f", amount));
    }

    public String getComment() {
        return comment;
    }

    public String getPaymentSource() {
        return paymentSource;
    }

    public String getRealDate() {
        return realDate;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setPaymentSource(String paymentSource) {
        this.paymentSource = paymentSource;
    }

    public void setRealDate(String realDate) {
        this.realDate = realDate;
    }
}
