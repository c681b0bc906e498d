/*
 * Describes one product offer as Gson reads it from JSON: display text, a subscription status,
 * optional terms and a list of RedProductItem entries. Gson builds those entries using the element
 * type in the field's generic signature. It is a passive holder whose getters return stored values
 * and whose setters replace them without checks.
 */
package com.lanrovio.oneapp.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RedProduct {
    /**
     * This status is a String, whereas RedProductItem keeps ItemSubscriptionStatus as an int, so
     * the two status keys are parsed differently.
     */
    @SerializedName("ProductSubscriptionStatus")
    private String productSubscriptionStatus;

    @SerializedName("ProductName")
    private String productName;

    @SerializedName("ProductCode")
    private String productCode;

    @SerializedName("ProductDesc")
    private String productDesc;

    @SerializedName("ProductNote")
    private String productNote;

    @SerializedName("ProductButton")
    private String productButton;

    /**
     * withTnc and tnc are set independently, and nothing here keeps tnc non-empty when withTnc is
     * true.
     */
    @SerializedName("WithTnc")
    private boolean withTnc;

    @SerializedName("Tnc")
    private String tnc;

    /**
     * Null when ProductItems is absent from the JSON. getProductItems hands back this same list,
     * so iterating its result without a null check fails for such a product.
     */
    @SerializedName("ProductItems")
    private List<RedProductItem> productItems;

    public String getProductButton() {
        return productButton;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public List<RedProductItem> getProductItems() {
        return productItems;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductNote() {
        return productNote;
    }

    public String getProductSubscriptionStatus() {
        return productSubscriptionStatus;
    }

    public String getTnc() {
        return tnc;
    }

    public boolean isWithTnc() {
        return withTnc;
    }

    public void setProductButton(String productButton) {
        this.productButton = productButton;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public void setProductItems(List<RedProductItem> productItems) {
        this.productItems = productItems;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductNote(String productNote) {
        this.productNote = productNote;
    }

    public void setProductSubscriptionStatus(String productSubscriptionStatus) {
        this.productSubscriptionStatus = productSubscriptionStatus;
    }

    public void setTnc(String tnc) {
        this.tnc = tnc;
    }

    public void setWithTnc(boolean withTnc) {
        this.withTnc = withTnc;
    }


}
