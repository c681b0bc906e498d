/*
 * Carries a feature configuration that Gson reads from JSON: an on/off flag, two restriction
 * messages, an interval and two lists of state strings. Every field can be replaced through its
 * setter, with no validation. Nothing here pairs AvailableState with AvailableStateName by
 * position, so any matching between them is left to the caller.
 */
package com.lanrovio.oneapp.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RedAgentFeatureConfig {

    @SerializedName("OnOffStatus")
    private boolean onOffStatus;

    @SerializedName("AreaRestrictionMessage1")
    private String areaRestrictionMessage1;

    @SerializedName("AreaRestrictionMessage2")
    private String areaRestrictionMessage2;

    /**
     * A long whose unit this class does not state; a missing key leaves it at 0.
     */
    @SerializedName("ServiceAgentInterval")
    private long serviceAgentInterval;

    /**
     * Both list fields are null when their keys are missing. The getters return the stored list
     * itself, so changes made to the returned list change this object.
     */
    @SerializedName("AvailableState")
    private List<String> availableStateList;

    @SerializedName("AvailableStateName")
    private List<String> availableStateName;

    public String getAreaRestrictionMessage1() {
        return areaRestrictionMessage1;
    }

    public String getAreaRestrictionMessage2() {
        return areaRestrictionMessage2;
    }

    public List<String> getAvailableStateList() {
        return availableStateList;
    }

    public List<String> getAvailableStateName() {
        return availableStateName;
    }

    public long getServiceAgentInterval() {
        return serviceAgentInterval;
    }

    public boolean isOnOffStatus() {
        return onOffStatus;
    }

    public void setAreaRestrictionMessage1(String areaRestrictionMessage1) {
        this.areaRestrictionMessage1 = areaRestrictionMessage1;
    }

    public void setAreaRestrictionMessage2(String areaRestrictionMessage2) {
        this.areaRestrictionMessage2 = areaRestrictionMessage2;
    }

    public void setAvailableStateList(List<String> availableStateList) {
        this.availableStateList = availableStateList;
    }

    public void setAvailableStateName(List<String> availableStateName) {
        this.availableStateName = availableStateName;
    }

    public void setOnOffStatus(boolean onOffStatus) {
        this.onOffStatus = onOffStatus;
    }

    public void setServiceAgentInterval(long serviceAgentInterval) {
        this.serviceAgentInterval = serviceAgentInterval;
    }
}
