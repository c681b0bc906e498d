/*
 * Model of the current subscription and a plan change quote, read from JSON. It holds the current
 * plan, contract dates, the current data option, fee and penalty amounts, and the list of
 * available base plans. The penalty and total strings are computed at call time from a
 * plansChecked flag rather than stored, and a true flag waives the penalty. The total adds the
 * penalty to a processing fee passed in by the caller, not to the stored processingFee or
 * totalAmount.
 */
package com.lanrovio.oneapp.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Locale;

public class Plan {

    @SerializedName("CurrentPlan")
    private String currentPlan;

    @SerializedName("ContractStartDate")
    private String contractStartDate;

    @SerializedName("ContractEndDate")
    private String contractEndDate;

    @SerializedName("CurrentDataOption")
    private String currentDataOption;

    @SerializedName("TotalAmount")
    private double totalAmount;

    @SerializedName("ProcessingFee")
    private double processingFee;

    @SerializedName("PenaltyAmount")
    private double penaltyAmount;

    @SerializedName("AvailableCOBPs")
    private List<BasePlan> basePlanList;


    public String getPenaltyAmount(boolean plansChecked) {
        // For example, with penaltyAmount 150 this returns "RM150.00" when plansChecked is false
        // and "RM0.00" when it is true.
        return String.format(Locale.ENGLISH, "RM%.2f", plansChecked ? 0.00 : penaltyAmount);
    }

    public String getProcessingFee() {
        // Uses the stored processing fee with the same RM prefix and no space, e.g. 25.5 becomes
        // "RM25.50".
        return String.format(Locale.ENGLISH, "RM%.2f", processingFee);
    }

    public String getTotalAmount(boolean plansChecked, double planProcessingFee) {
        // For example, with penalty 150 and fee 25.5, plansChecked false gives "RM175.50" and
        // plansChecked true gives "RM25.50". Rounding to two decimals happens once, on the sum.
        return String.format(Locale.ENGLISH, "RM%.2f", (plansChecked ? 0.00 : penaltyAmount) + planProcessingFee);
    }

    public List<BasePlan> getBasePlanList() {
        return basePlanList;
    }

    public String getContractEndDate() {
        return contractEndDate;
    }

    public String getContractStartDate() {
        return contractStartDate;
    }

    public String getCurrentDataOption() {
        return currentDataOption;
    }

    public String getCurrentPlan() {
        return currentPlan;
    }

    public void setBasePlanList(List<BasePlan> basePlanList) {
        this.basePlanList = basePlanList;
    }

    public void setContractEndDate(String contractEndDate) {
        this.contractEndDate = contractEndDate;
    }

    public void setContractStartDate(String contractStartDate) {
        this.contractStartDate = contractStartDate;
    }

    public void setCurrentDataOption(String currentDataOption) {
        this.currentDataOption = currentDataOption;
    }

    public void setCurrentPlan(String currentPlan) {
        this.currentPlan = currentPlan;
    }

    public void setPenaltyAmount(double penaltyAmount) {
        this.penaltyAmount = penaltyAmount;
    }

    public void setProcessingFee(double processingFee) {
        this.processingFee = processingFee;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }
}
