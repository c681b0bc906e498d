/*
 * Holds one account's usage and billing figures, filled mainly by Gson from JSON whose keys are
 * named in the @SerializedName annotations, plus a separate group of six plain fields that the
 * constructor sets for a single display entry. Monetary amounts are kept as doubles, but their
 * getters return them as text with two decimals, while most other values are kept and returned as
 * the strings the JSON supplied. Each getter and setter reads or writes only its own field, so
 * calls can come in any order.
 */
package com.lanrovio.oneapp.model;

import com.google.gson.annotations.SerializedName;

import java.util.Locale;

public class Usage{
	private String used;
	private String remaining;
	private String total;
	private int type;
	private String unit;
	private String action;

    /**
     * Sets only the six plain fields and leaves every annotated field at its Java default (null
     * for strings, 0.0 for doubles), so the charge and credit getters of an object built this way
     * return "0.00". There is no no-argument constructor, so Gson creates instances without
     * running this one.
     */
    public Usage(int type, String used, String remaining, String total, String unit, String action) {
        this.type = type;
        this.used = used;
        this.remaining = remaining;
        this.total = total;
        this.unit = unit;
        this.action = action;
    }


    /**
     * Gson matches each annotation string against the JSON key exactly, including case, and not
     * the Java field name. Renaming a field is therefore safe for parsing, but editing an
     * annotation string changes which key fills that field.
     */
    @SerializedName("AccountID")
    private String AccountID;
    @SerializedName("AllocateFreeCall")
    private String AllocateFreeCall;
    @SerializedName("AllocateOffNetCall")
    private String AllocateOffNetCall;
    @SerializedName("BillingAccountID")
    private String BillingAccountID;
    @SerializedName("CreditLimitBalance")
    private double CreditLimitBalance;
    @SerializedName("CreditLimitPercentageRemain")
    private String CreditLimitPercentageRemain;
    @SerializedName("CreditLimitPercentageUsed")
    private String CreditLimitPercentageUsed;
    @SerializedName("CurrentCreditLimit")
    private double CurrentCreditLimit;
    @SerializedName("CurrentCreditUsage")
    private double CurrentCreditUsage;
    @SerializedName("DataOption")
    private String DataOption;
    @SerializedName("DataPercentageRemain")
    private String DataPercentageRemain;
    /**
     * Unlike DataPercentageRemain, which is a string, this value is a double, and its getter
     * returns it unformatted.
     */
    @SerializedName("DataPercentageUsed")
    private double DataPercentageUsed;
    @SerializedName("FreeDataOption")
    private String FreeDataOption;
    @SerializedName("MMSCharge")
    private double MMSCharge;
    @SerializedName("NextCreditLimit")
    private double NextCreditLimit;
    @SerializedName("OffNetCallPercentageUsed")
    private String OffNetCallPercentageUsed;
    /**
     * The key spells "OffNet" while the field spells "Offnet". Only the annotation decides the
     * key, so the difference in case does not affect parsing.
     */
    @SerializedName("OffNetCallPercentageRemain")
    private String OffnetCallPercentageRemain;
    @SerializedName("PPUCharge")
    private double PPUCharge;
    @SerializedName("PPUUsage")
    private String PPUUsage;
    /**
     * This key starts with a lowercase "r", unlike the other "Red" keys, and Gson requires that
     * exact case.
     */
    @SerializedName("redCALLBalance")
    private String redCALLBalance;
    @SerializedName("RedMusicUsed")
    private String RedMusicUsed;
    @SerializedName("RedSMSOffNetTotal")
    private String RedSMSOffNetTotal;
    @SerializedName("RedSMSOffNetUsed")
    private String RedSMSOffNetUsed;
    @SerializedName("RedSMSOnNetTotal")
    private String RedSMSOnNetTotal;
    @SerializedName("RedSMSOnNetUsed")
    private String RedSMSOnNetUsed;
    @SerializedName("RedSocialUsed")
    private String RedSocialUsed;
    @SerializedName("RedVideoUsed")
    private String RedVideoUsed;
    @SerializedName("SMSCharge")
    private double SMSCharge;
    @SerializedName("Status")
    private String Status;
    /**
     * The Sup fields read keys that lack the "Sup" prefix; for example, "CallCharge" fills
     * SupCallCharge.
     */
    @SerializedName("CallCharge")
    private double SupCallCharge;
    @SerializedName("CallerID")
    private String SupCallerID;
    @SerializedName("CreditLimit")
    private double SupCreditLimit;
    @SerializedName("CurrentUsage")
    private double SupCurrentUsage;
    @SerializedName("DataUsage")
    private String SupDataUsage;
    @SerializedName("Package")
    private String SupPackageName;
    @SerializedName("TotalAvailableDataSize")
    private String TotalAvailableDataSize;
    @SerializedName("TotalDataUsage")
    private String TotalDataUsage;
    @SerializedName("TotalTopupData")
    private String TotalTopupData;
    @SerializedName("UnlimitedOffNetEnabled")
    private String UnlimitedOffNetEnabled;
    @SerializedName("UsedFreeCall")
    private String UsedFreeCall;
    @SerializedName("UsedOffNetCall")
    private String UsedOffNetCall;
    @SerializedName("VoiceCharge")
    private double VoiceCharge;

    /**
     * Formats with Locale.ENGLISH so the decimal separator is always a dot and no grouping
     * separators appear, whatever the device locale. For example, 3.5 becomes "3.50", 1234.5
     * becomes "1234.50" and 0.0 becomes "0.00".
     */
    public String getVoiceCharge() {
        return String.format(Locale.ENGLISH, "%.2f", VoiceCharge);
    }

    public String getSmsCharge() {
        return String.format(Locale.ENGLISH, "%.2f", SMSCharge);
    }

    public String getMmsCharge() {
        return String.format(Locale.ENGLISH, "%.2f", MMSCharge);
    }

    public String getPpuCharge() {
        return String.format(Locale.ENGLISH, "%.2f", PPUCharge);
    }


    /**
     * The credit getters from here on use the same two-decimal English formatting as the charge
     * getters above, so a missing key shows as "0.00", never null.
     */
    public String getCurrentCreditLimit() {
        return String.format(Locale.ENGLISH, "%.2f", CurrentCreditLimit);
    }

    public String getNextCreditLimit() {
        return String.format(Locale.ENGLISH, "%.2f", NextCreditLimit);
    }

    public String getCurrentCreditUsage() {
        return String.format(Locale.ENGLISH, "%.2f", CurrentCreditUsage);
    }

    public String getCreditLimitBalance() {
        return String.format(Locale.ENGLISH, "%.2f", CreditLimitBalance);
    }

    /**
     * A value of "-" is shown as "0.00MB", and any other value is returned unchanged, null (the key
     * absent) included.
     */
    public String getTotalDataUsage() {
        return "-".equalsIgnoreCase(TotalDataUsage) ? "0.00MB" : TotalDataUsage;
    }

    /**
     * The three numeric Sup getters format the same way, while SupCallerID, SupDataUsage and
     * SupPackageName are returned as raw strings further down.
     */
    public String getSupCallCharge() {
        return String.format(Locale.ENGLISH, "%.2f", SupCallCharge);
    }

    public String getSupCreditLimit() {
        return String.format(Locale.ENGLISH, "%.2f", SupCreditLimit);
    }

    public String getSupCurrentUsage() {
        return String.format(Locale.ENGLISH, "%.2f", SupCurrentUsage);
    }

    public String getAccountId() {
        return AccountID;
    }

    public String getAction() {
        return action;
    }

    public String getAllocateFreeCall() {
        return AllocateFreeCall;
    }

    public String getAllocateOffNetCall() {
        return AllocateOffNetCall;
    }

    public String getBillingAccountId() {
        return BillingAccountID;
    }

    public String getCreditLimitPercentageRemain() {
        return CreditLimitPercentageRemain;
    }

    public String getCreditLimitPercentageUsed() {
        return CreditLimitPercentageUsed;
    }

    public String getDataOption() {
        return DataOption;
    }

    public String getDataPercentageRemain() {
        return DataPercentageRemain;
    }

    /**
     * Returns the raw double with no rounding. A caller that displays it must format it itself if
     * it should match the two-decimal strings of the other getters.
     */
    public double getDataPercentageUsed() {
        return DataPercentageUsed;
    }

    public String getFreeDataOption() {
        return FreeDataOption;
    }

    public String getOffNetCallPercentageUsed() {
        return OffNetCallPercentageUsed;
    }

    /**
     * Keeps the lowercase "net" of the field name, so code searching for an "OffNet" method will
     * not find this one.
     */
    public String getOffnetCallPercentageRemain() {
        return OffnetCallPercentageRemain;
    }

    public String getPpuUsage() {
        return PPUUsage;
    }

    /**
     * The getter name is camel-cased, but it reads the field filled by the lowercase
     * "redCALLBalance" key.
     */
    public String getRedCallBalance() {
        return redCALLBalance;
    }

    public String getRedMusicUsed() {
        return RedMusicUsed;
    }

    public String getRedSmsOffNetTotal() {
        return RedSMSOffNetTotal;
    }

    public String getRedSmsOffNetUsed() {
        return RedSMSOffNetUsed;
    }

    public String getRedSmsOnNetTotal() {
        return RedSMSOnNetTotal;
    }

    public String getRedSmsOnNetUsed() {
        return RedSMSOnNetUsed;
    }

    public String getRedSocialUsed() {
        return RedSocialUsed;
    }

    public String getRedVideoUsed() {
        return RedVideoUsed;
    }


    /**
     * remaining, total, used, unit, type and action come from the constructor or their setters
     * rather than from the annotated JSON keys.
     */
    public String getRemaining() {
        return remaining;
    }

    public String getStatus() {
        return Status;
    }

    public String getSupCallerId() {
        return SupCallerID;
    }

    public String getSupDataUsage() {
        return SupDataUsage;
    }

    public String getSupPackageName() {
        return SupPackageName;
    }

    public String getTotal() {
        return total;
    }

    public String getTotalAvailableDataSize() {
        return TotalAvailableDataSize;
    }

    public String getTotalTopUpData() {
        return TotalTopupData;
    }

    /**
     * Stays 0 when the object comes from JSON without a "type" key, because an int field cannot be
     * null.
     */
    public int getType() {
        return type;
    }


    public String getUnit() {
        return unit;
    }

    public String getUnlimitedOffNetEnabled() {
        return UnlimitedOffNetEnabled;
    }

    public String getUsed() {
        return used;
    }

    public String getUsedFreeCall() {
        return UsedFreeCall;
    }

    public String getUsedOffNetCall() {
        return UsedOffNetCall;
    }

    public void setAccountId(String accountID) {
        AccountID = accountID;
    }

    public void setAction(String action) {
        this.action = action;
    }


    public void setAllocateFreeCall(String allocateFreeCall) {
        AllocateFreeCall = allocateFreeCall;
    }

    public void setAllocateOffNetCall(String allocateOffNetCall) {
        AllocateOffNetCall = allocateOffNetCall;
    }

    public void setBillingAccountId(String billingAccountID) {
        BillingAccountID = billingAccountID;
    }

    /**
     * The numeric setters take a double, but the getters return formatted strings, so a value read
     * through a getter must be parsed before it is stored again.
     */
    public void setCreditLimitBalance(double creditLimitBalance) {
        CreditLimitBalance = creditLimitBalance;
    }

    public void setCreditLimitPercentageRemain(String creditLimitPercentageRemain) {
        CreditLimitPercentageRemain = creditLimitPercentageRemain;
    }

    public void setCreditLimitPercentageUsed(String creditLimitPercentageUsed) {
        CreditLimitPercentageUsed = creditLimitPercentageUsed;
    }

    public void setCurrentCreditLimit(double currentCreditLimit) {
        CurrentCreditLimit = currentCreditLimit;
    }

    public void setCurrentCreditUsage(double currentCreditUsage) {
        CurrentCreditUsage = currentCreditUsage;
    }

    public void setDataOption(String dataOption) {
        DataOption = dataOption;
    }

    public void setDataPercentageRemain(String dataPercentageRemain) {
        DataPercentageRemain = dataPercentageRemain;
    }

    public void setDataPercentageUsed(double dataPercentageUsed) {
        DataPercentageUsed = dataPercentageUsed;
    }

    public void setFreeDataOption(String freeDataOption) {
        FreeDataOption = freeDataOption;
    }

    /**
     * Stores the raw double, and rounding to two decimals happens only when getMmsCharge formats
     * it.
     */
    public void setMmsCharge(double mmsCharge) {
        MMSCharge = mmsCharge;
    }

    public void setNextCreditLimit(double nextCreditLimit) {
        NextCreditLimit = nextCreditLimit;
    }

    public void setOffNetCallPercentageUsed(String offNetCallPercentageUsed) {
        OffNetCallPercentageUsed = offNetCallPercentageUsed;
    }

    public void setOffnetCallPercentageRemain(String offnetCallPercentageRemain) {
        OffnetCallPercentageRemain = offnetCallPercentageRemain;
    }

    public void setPpuCharge(double ppuCharge) {
        PPUCharge = ppuCharge;
    }

    public void setPpuUsage(String ppuUsage) {
        PPUUsage = ppuUsage;
    }

    public void setRedCallBalance(String redCallBalance) {
        redCALLBalance = redCallBalance;
    }

    public void setRedMusicUsed(String redMusicUsed) {
        RedMusicUsed = redMusicUsed;
    }

    public void setRedSmsOffNetTotal(String redSmsOffNetTotal) {
        RedSMSOffNetTotal = redSmsOffNetTotal;
    }

    public void setRedSmsOffNetUsed(String redSmsOffNetUsed) {
        RedSMSOffNetUsed = redSmsOffNetUsed;
    }

    public void setRedSmsOnNetTotal(String redSmsOnNetTotal) {
        RedSMSOnNetTotal = redSmsOnNetTotal;
    }

    public void setRedSmsOnNetUsed(String redSmsOnNetUsed) {
        RedSMSOnNetUsed = redSmsOnNetUsed;
    }

    public void setRedSocialUsed(String redSocialUsed) {
        RedSocialUsed = redSocialUsed;
    }

    public void setRedVideoUsed(String redVideoUsed) {
        RedVideoUsed = redVideoUsed;
    }

    public void setRemaining(String remaining) {
        this.remaining = remaining;
    }

    public void setSmsCharge(double smsCharge) {
        SMSCharge = smsCharge;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public void setSupCallCharge(double supCallCharge) {
        SupCallCharge = supCallCharge;
    }

    public void setSupCallerId(String supCallerId) {
        SupCallerID = supCallerId;
    }

    public void setSupCreditLimit(double supCreditLimit) {
        SupCreditLimit = supCreditLimit;
    }

    public void setSupCurrentUsage(double supCurrentUsage) {
        SupCurrentUsage = supCurrentUsage;
    }

    public void setSupDataUsage(String supDataUsage) {
        SupDataUsage = supDataUsage;
    }

    public void setSupPackageName(String supPackageName) {
        SupPackageName = supPackageName;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setTotalAvailableDataSize(String totalAvailableDataSize) {
        TotalAvailableDataSize = totalAvailableDataSize;
    }

    /**
     * The value is stored as given; storing "-" makes getTotalDataUsage report "0.00MB", while the
     * field itself still holds "-".
     */
    public void setTotalDataUsage(String totalDataUsage) {
        TotalDataUsage = totalDataUsage;
    }

    public void setTotalTopUpData(String totalTopUpData) {
        TotalTopupData = totalTopUpData;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUnlimitedOffNetEnabled(String unlimitedOffNetEnabled) {
        UnlimitedOffNetEnabled = unlimitedOffNetEnabled;
    }

    public void setUsed(String used) {
        this.used = used;
    }

    public void setUsedFreeCall(String usedFreeCall) {
        UsedFreeCall = usedFreeCall;
    }

    public void setUsedOffNetCall(String usedOffNetCall) {
        UsedOffNetCall = usedOffNetCall;
    }

    /**
     * Like the other numeric setters, this keeps full precision, so getVoiceCharge can round a
     * value such as 2.0 to "2.00" without losing the stored digits.
     */
    public void setVoiceCharge(double voiceCharge) {
        VoiceCharge = voiceCharge;
    }
}
