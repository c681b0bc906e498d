package com.lanrovio.oneapp.model;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the AutoCC create-transaction call, written with Gson. Gson leaves out null fields, so
 * a null token is not sent at all.
 */
public class TransactionDetails {

    @SerializedName("AppId")
    private String appId;

    @SerializedName("RefNo")
    private String refNo;

    @SerializedName("PayerName")
    private String payerName;

    @SerializedName("PayerMobile")
    private String payerMobile;

    @SerializedName("PayerEmail")
    private String payerEmail;

    @SerializedName("BillingDescription")
    private String billingDescription;

    /**
     * A JSON object already written as text, sent as a string value.
     */
    @SerializedName("ProductDetails")
    private String productDetails;

    @SerializedName("PaymentAmount")
    private double paymentAmount;

    @SerializedName("Token")
    private String token;

    @SerializedName("Currency")
    private String currency;

    @SerializedName("Country")
    private String country;

    public String getPayerName() {
        return payerName;
    }

    public String getPayerMobile() {
        return payerMobile;
    }

    public String getPayerEmail() {
        return payerEmail;
    }

    public String getBillingDescription() {
        return billingDescription;
    }

    public double getPaymentAmount() {
        return paymentAmount;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCountry() {
        return country;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setRefNo(String refNo) {
        this.refNo = refNo;
    }

    public void setPayerName(String payerName) {
        this.payerName = payerName;
    }

    public void setPayerMobile(String payerMobile) {
        this.payerMobile = payerMobile;
    }

    public void setPayerEmail(String payerEmail) {
        this.payerEmail = payerEmail;
    }

    public void setBillingDescription(String billingDescription) {
        this.billingDescription = billingDescription;
    }

    public void setProductDetails(String productDetails) {
        this.productDetails = productDetails;
    }

    public void setPaymentAmount(double paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCountry(String country) {
        this.country = country;
    }
}
