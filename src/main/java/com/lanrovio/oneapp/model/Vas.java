/*
 * Holds one top-up entry read by Gson from the JSON keys "TopupCount", "UsagekbOrCount" and "Vas".
 * The getters and setters simply read and write those three fields.
 */
package com.lanrovio.oneapp.model;

import com.google.gson.annotations.SerializedName;

public class Vas {
    @SerializedName("TopupCount")
    private int TopupCount;
    /**
     * Gson reads this key into an int, so a missing key leaves 0.
     */
    @SerializedName("UsagekbOrCount")
    private int UsagekbOrCount;
    @SerializedName("Vas")
    private String Vas;

    public int getTopUpCount() {
        return TopupCount;
    }

    public int getUsageKbOrCount() {
        return UsagekbOrCount;
    }

    public String getVas() {
        return Vas;
    }

    public void setTopUpCount(int topUpCount) {
        TopupCount = topUpCount;
    }

    public void setUsageKbOrCount(int usageKbOrCount) {
        UsagekbOrCount = usageKbOrCount;
    }

    public void setVas(String vas) {
        Vas = vas;
    }
}
