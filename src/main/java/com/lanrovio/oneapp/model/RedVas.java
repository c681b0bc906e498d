/*
 * Wraps one JSON response into a credit limit Usage, a list of ProductUsage under the key usages
 * and a list of RedProduct under the key redVAS, each key matched case-sensitively. Any of the
 * three parts the JSON omits stays null, so each getter's result needs a null check before use.
 */
package com.lanrovio.oneapp.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RedVas {
    @SerializedName("creditLimit")
    private Usage creditLimit;

    @SerializedName("usages")
    private List<ProductUsage> usagesList;

    @SerializedName("redVAS")
    private List<RedProduct> redProductList;

    public Usage getCreditLimit() {
        return creditLimit;
    }

    public List<RedProduct> getRedProductList() {
        return redProductList;
    }

    public List<ProductUsage> getUsagesList() {
        return usagesList;
    }

    public void setCreditLimit(Usage creditLimit) {
        this.creditLimit = creditLimit;
    }

    public void setRedProductList(List<RedProduct> redProductList) {
        this.redProductList = redProductList;
    }

    public void setUsagesList(List<ProductUsage> usagesList) {
        this.usagesList = usagesList;
    }
}
