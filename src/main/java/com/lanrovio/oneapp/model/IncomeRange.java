/*
 * Selectable income bracket, read from JSON or built locally, that pairs an integer id with a
 * display name. toString returns the name, so converting a bracket to text shows the name rather
 * than the id.
 */
package com.lanrovio.oneapp.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class IncomeRange {

    @SerializedName("IncomeRangeID")
    private int incomeRangeId;

    @SerializedName("IncomeRangeName")
    private String incomeRangeName;


    /**
     * Sets both fields directly. Gson fills the same fields from the IncomeRangeID and
     * IncomeRangeName keys.
     */
    public IncomeRange(int incomeRangeId, String incomeRangeName){
        this.incomeRangeId = incomeRangeId;
        this.incomeRangeName = incomeRangeName;
    }

    public int getIncomeRangeId() {
        return incomeRangeId;
    }

    public String getIncomeRangeName() {
        return incomeRangeName;
    }

    public void setIncomeRangeId(int incomeRangeId) {
        this.incomeRangeId = incomeRangeId;
    }

    public void setIncomeRangeName(String incomeRangeName) {
        this.incomeRangeName = incomeRangeName;
    }

    @NonNull
    @Override
    public String toString() {
        return incomeRangeName;
    }
}
