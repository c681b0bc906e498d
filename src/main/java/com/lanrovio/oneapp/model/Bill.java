/*
 * Model of a billing summary read from JSON. Its monetary amounts are stored as doubles but
 * exposed only as two-decimal strings formatted with Locale.ENGLISH, so values go in as numbers
 * through the setters and come out as text. The caller id has no serialized name, so it is filled
 * only from a key spelled callerId or through setCallerId.
 */
package com.lanrovio.oneapp.model;

import com.google.gson.annotations.SerializedName;

import java.util.Locale;

public class Bill {

    @SerializedName("AmountDue")
    private double amountDue;

    @SerializedName("BalanceBroughtForward")
    private double balanceBroughtForward;

    @SerializedName("BillingAccountID")
    private String billingAccountID;

    @SerializedName("CallUtilisation")
    private double callUtilisation;

    @SerializedName("CreditMovement")
    private double creditMovement;

    @SerializedName("DebitMovement")
    private double debitMovement;

    @SerializedName("OutstandingAmount")
    private double outstandingAmount;

    @SerializedName("ProductCharges")
    private double productCharges;

    @SerializedName("Taxation")
    private double taxation;

    @SerializedName("TotalCurrentUtilisation")
    private double totalCurrentUtilisation;

    private String callerId;

    public String getAmountDue() {
        // For example, 120.456 becomes "120.46" and -3.5 becomes "-3.50". The English locale keeps
        // a dot as the decimal separator whatever the device settings are.
        return String.format(Locale.ENGLISH, "%.2f", amountDue);
    }

    public String getBalanceBroughtForward() {
        return String.format(Locale.ENGLISH, "%.2f", balanceBroughtForward);
    }

    /**
     * Same two-decimal formatting as the other amount getters. To change the format consistently,
     * every one of these getters has to change together.
     */
    public String getCallUtilisation() {
        return String.format(Locale.ENGLISH, "%.2f", callUtilisation);
    }

    public String getCreditMovement() {
        return String.format(Locale.ENGLISH, "%.2f", creditMovement);
    }

    public String getDebitMovement() {
        return String.format(Locale.ENGLISH, "%.2f", debitMovement);
    }

    public String getOutstandingAmount() {
        return String.format(Locale.ENGLISH, "%.2f", outstandingAmount);
    }

    public String getProductCharges() {
        return String.format(Locale.ENGLISH, "%.2f", productCharges);
    }

    public String getTaxation() {
        return String.format(Locale.ENGLISH, "%.2f", taxation);
    }

    public String getTotalCurrentUtilisation() {
        return String.format(Locale.ENGLISH, "%.2f", totalCurrentUtilisation);
    }

    public String getBillingAccountID() {
        return billingAccountID;
    }

    /**
     * Returned unformatted, and null until it is set, because nothing in the JSON mapping assigns
     * it under a different name.
     */
    public String getCallerId() {
        return callerId;
    }

    public void setAmountDue(double amountDue) {
        this.amountDue = amountDue;
    }

    public void setBalanceBroughtForward(double balanceBroughtForward) {
        this.balanceBroughtForward = balanceBroughtForward;
    }

    public void setBillingAccountID(String billingAccountID) {
        this.billingAccountID = billingAccountID;
    }

    public void setCallUtilisation(double callUtilisation) {
        this.callUtilisation = callUtilisation;
    }

    public void setCallerId(String callerId) {
        this.callerId = callerId;
    }

    public void setCreditMovement(double creditMovement) {
        this.creditMovement = creditMovement;
    }

    public void setDebitMovement(double debitMovement) {
        this.debitMovement = debitMovement;
    }

    public void setOutstandingAmount(double outstandingAmount) {
        this.outstandingAmount = outstandingAmount;
    }

    public void setProductCharges(double productCharges) {
        this.productCharges = productCharges;
    }

    public void setTaxation(double taxation) {
        this.taxation = taxation;
    }

    public void setTotalCurrentUtilisation(double totalCurrentUtilisation) {
        this.totalCurrentUtilisation = totalCurrentUtilisation;
    }

}
