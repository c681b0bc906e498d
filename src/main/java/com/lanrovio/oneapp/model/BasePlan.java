/*
 * Model of a selectable base plan read from JSON. It carries an id, a name, an image, a processing
 * fee, an upgrade flag, a note, and the names of the data options the plan allows.
 * getDataOptionList matches those names against a supplied list of add-ons to pick out the ones
 * the plan offers, and toString returns the plan name.
 */
package com.lanrovio.oneapp.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BasePlan {

    @SerializedName("COBPID")
    private int planId;

    @SerializedName("COBPDescription")
    private String planName;

    @SerializedName("PlanImage")
    private String planImage;

    @SerializedName("COBPProcessingFee")
    private double planProcessingFee;

    @SerializedName("COBPData")
    private List<String> dataOptions;

    /**
     * Rebuilt from scratch on every getDataOptionList call, so earlier results are not kept
     * between calls.
     */
    private List<AddOns> dataOptionList;

    @SerializedName("COBPIsUpgrade")
    private boolean isUpgrade;

    @SerializedName("OneAppCobpNote")
    private String planCobpNote;


    /**
     * Sets only the id, name and upgrade flag, which leaves dataOptions null until setDataOptions
     * or JSON supplies it.
     */
    public BasePlan(int planId, String planName, boolean isUpgrade){
        this.planId = planId;
        this.planName = planName;
        this.isUpgrade = isUpgrade;
    }

    /**
     * Keeps the order of the supplied add-ons, not the order of dataOptions. Matching is exact and
     * case-sensitive through List.contains. For example, dataOptions ["A","C"] with add-ons named
     * A, B and C gives [A, C]. An add-on that appears twice in the input appears twice in the
     * result.
     */
    public List<AddOns> getDataOptionList(List<AddOns> addOnsArrayList) {
        dataOptionList = new ArrayList<>();

        for (AddOns addOn: addOnsArrayList){
            if (dataOptions.contains(addOn.getAddOnsName())){
                dataOptionList.add(addOn);
            }
        }

        return dataOptionList;
    }

    public List<String> getDataOptions() {
        return dataOptions;
    }

    public String getPlanCobpNote() {
        return planCobpNote;
    }

    public int getPlanId() {
        return planId;
    }

    public String getPlanImage() {
        return planImage;
    }

    public String getPlanName() {
        return planName;
    }

    public double getPlanProcessingFee() {
        return planProcessingFee;
    }

    public boolean isUpgrade() {
        return isUpgrade;
    }

    public void setDataOptions(List<String> dataOptions) {
        this.dataOptions = dataOptions;
    }

    public void setPlanCobpNote(String planCobpNote) {
        this.planCobpNote = planCobpNote;
    }

    public void setPlanId(int planId) {
        this.planId = planId;
    }

    public void setPlanImage(String planImage) {
        this.planImage = planImage;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public void setPlanProcessingFee(double planProcessingFee) {
        this.planProcessingFee = planProcessingFee;
    }

    public void setUpgrade(boolean upgrade) {
        isUpgrade = upgrade;
    }

    @NonNull
    @Override
    public String toString() {
        return planName;
    }
}
