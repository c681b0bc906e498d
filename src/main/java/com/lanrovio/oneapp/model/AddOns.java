/*
 * Model of an add-on product, filled either from JSON by Gson (type code, description used as the
 * name, one-off charge used as the price) or by one of three constructors for entries built
 * locally. The price is kept as a double and exposed only as a two-decimal string. toString
 * returns the name, so converting an add-on to text yields its name.
 */
package com.lanrovio.oneapp.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.Locale;

public class AddOns {

    @SerializedName("Type")
    private String dataTopUpCode;

    @SerializedName("Description")
    private String addOnsName;

    /**
     * These fields have no serialized name, so Gson maps them only from keys spelled exactly like
     * the fields; otherwise they are set through the constructors.
     */
    private String addOnsDesc, buttonText, productCode;

    /**
     * Stays 0 unless it is set by the five-argument constructor, a setter, or a matching JSON key.
     */
    private int subscriptionStatus;

    @SerializedName("OneOffDataBundleCharge")
    private double price;

    private boolean isSelected;


    /**
     * Each constructor leaves the fields it does not take at their Java defaults: null strings,
     * status 0, price 0.0 and not selected.
     */
    public AddOns(String addOnsName, String addOnsDesc, String buttonText){
        this.addOnsName = addOnsName;
        this.addOnsDesc = addOnsDesc;
        this.buttonText = buttonText;
    }

    public AddOns(String addOnsName, String addOnsDesc, String buttonText, String productCode){
        this.addOnsName = addOnsName;
        this.addOnsDesc = addOnsDesc;
        this.buttonText = buttonText;
        this.productCode = productCode;
    }

    public AddOns(String addOnsName, String addOnsDesc, int subscriptionStatus, double price, boolean isSelected){
        this.addOnsName = addOnsName;
        this.addOnsDesc = addOnsDesc;
        this.subscriptionStatus = subscriptionStatus;
        this.price = price;
        this.isSelected = isSelected;
    }

    /**
     * Locale.ENGLISH keeps a dot as the decimal separator on any device. For example, 5.5 becomes
     * "5.50" and 9.999 rounds to "10.00".
     */
    public String getPrice() {
        return String.format(Locale.ENGLISH, "%.2f", price);
    }

    public String getAddOnsDesc() {
        return addOnsDesc;
    }

    public String getAddOnsName() {
        return addOnsName;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getDataTopUpCode() {
        return dataTopUpCode;
    }

    public String getProductCode() {
        return productCode;
    }

    public int getSubscriptionStatus() {
        return subscriptionStatus;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setAddOnsDesc(String addOnsDesc) {
        this.addOnsDesc = addOnsDesc;
    }

    public void setAddOnsName(String addOnsName) {
        this.addOnsName = addOnsName;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setDataTopUpCode(String dataTopUpCode) {
        this.dataTopUpCode = dataTopUpCode;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    /**
     * The selection flag is held only on this object, so toggling it changes every list that holds
     * the same instance.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSubscriptionStatus(int subscriptionStatus) {
        this.subscriptionStatus = subscriptionStatus;
    }

    @NonNull
    @Override
    public String toString() {
        return addOnsName;
    }
}
