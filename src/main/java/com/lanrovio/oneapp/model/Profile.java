/*
 * Holds one subscriber account record that Gson fills from JSON. Each annotated field is bound to
 * the exact, case-sensitive key in its @SerializedName, and the values are exposed through plain
 * getters and setters that neither check nor convert them. Most keys are PascalCase, but
 * longitude, latitude, statusDescription, clientName, clientPhoneNumber and sids are camelCase or
 * lowercase, so a key sent in the other case is silently ignored. The only derived value is
 * getServiceStr, which reformats the comma-separated serviceStr for display. No method relies on
 * another being called first.
 */
package com.lanrovio.oneapp.model;

import com.google.gson.annotations.SerializedName;
import com.lanrovio.oneapp.util.StringUtil;

/**
 * Instances are mutable and unsynchronized. A key absent from the JSON leaves a String null, a
 * boolean false and a number zero, so a false flag or a 0 id cannot tell a missing value from a
 * real one.
 */
public class Profile {
    @SerializedName("AccountNo")
    private String accountNo;

    @SerializedName("AccountID")
    private String accountId;

    @SerializedName("Email")
    private String email;

    @SerializedName("BillingAccountID")
    private String billingAccountId;

    /**
     * The field, the getter isBillingAccount() and the setter setBillingAccount() use different
     * spellings, and isForeigner and isMasterAccount follow the same pattern. Gson reads and
     * writes the field directly, so renaming the accessors leaves the JSON unchanged, while
     * changing the annotation does change it.
     */
    @SerializedName("IsBillingAccount")
    private boolean isBillingAccount;

    @SerializedName("CallerID")
    private String callerId;

    @SerializedName("Data")
    private String data;

    @SerializedName("DataOption")
    private String dataOption;

    @SerializedName("ImsiNo")
    private String imsiNo;

    @SerializedName("LTEEnabled")
    private boolean lteEnabled;

    @SerializedName("IsForeigner")
    private boolean isForeigner;

    @SerializedName("IsMasterAccount")
    private boolean isMasterAccount;

    @SerializedName("IDDEnabled")
    private boolean iddEnabled;

    @SerializedName("IREnabled")
    private boolean irEnabled;

    /**
     * Latitude and longitude both default to 0.0 when their keys are missing, and 0.0 is a valid
     * coordinate, so callers cannot tell an absent location from one at 0,0.
     */
    @SerializedName("longitude")
    private double longitude;

    @SerializedName("latitude")
    private double latitude;

    @SerializedName("Name")
    private String name;

    /**
     * Kept as a String, so the server's formatting is preserved. Gson's string adapter also
     * accepts a JSON number here, turning 50 into "50".
     */
    @SerializedName("CreditLimit")
    private String creditLimit;

    @SerializedName("Status")
    private String status;

    @SerializedName("SubscriberName")
    private String subscriberName;

    /**
     * The JSON key MobileNo maps to the field mobileNumber, so trace server data by the key rather
     * than by the field name.
     */
    @SerializedName("MobileNo")
    private String mobileNumber;

    @SerializedName("PlanName")
    private String planName;

    @SerializedName("Plan")
    private String plan;

    /**
     * PackageID and StatusID are ints. Gson accepts a number or a numeric string such as "12", but
     * a fraction or any other text makes deserialization throw JsonSyntaxException.
     */
    @SerializedName("PackageID")
    private int packageId;

    @SerializedName("statusDescription")
    private String statusDescription;

    @SerializedName("clientName")
    private String clientName;

    @SerializedName("clientPhoneNumber")
    private String clientPhoneNumber;

    @SerializedName("StatusID")
    private int statusId;

    @SerializedName("UnlimitedVideoEnabled")
    private boolean unlimitedVideoEnabled;

    @SerializedName("UnlimitedMusicEnabled")
    private boolean unlimitedMusicEnabled;

    @SerializedName("UnlimitedSocialEnabled")
    private boolean unlimitedSocialEnabled;

    @SerializedName("UnlimitedSMSEnabled")
    private boolean unlimitedSmsEnabled;

    @SerializedName("UnlimitedOffNet")
    private boolean unlimitedOffNet;

    /**
     * The lowercase key sids is stored as serviceIds and returned unchanged by getServiceIds. It
     * is separate from serviceStr, and nothing here keeps the two consistent.
     */
    @SerializedName("sids")
    private String serviceIds;

    private String serviceStr;

    /**
     * Returns "" instead of null when StringUtil.isNullOrEmpty(serviceStr) is true, so callers can
     * bind the result straight to text. Otherwise each ", " (a comma followed by one space)
     * becomes " • ": "Voice, SMS, Data" gives "Voice • SMS • Data", while "Voice,SMS" has no space
     * and is returned as is. The stored field is never modified.
     */
    public String getServiceStr() {
        if(!StringUtil.isNullOrEmpty(serviceStr))
            return serviceStr.replaceAll(", "," \u2022 ");
        return "";
    }

    public String getServiceIds() {
        return serviceIds;
    }

    private String requestId;

    public String getAccountId() {
        return accountId;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public String getBillingAccountId() {
        return billingAccountId;
    }

    public String getCallerId() {
        return callerId;
    }

    public String getClientName() {
        return clientName;
    }

    public String getClientPhoneNumber() {
        return clientPhoneNumber;
    }

    public String getCreditLimit() {
        return creditLimit;
    }

    public String getData() {
        return data;
    }

    public String getDataOption() {
        return dataOption;
    }

    public String getEmail() {
        return email;
    }

    public String getImsiNo() {
        return imsiNo;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getName() {
        return name;
    }

    public int getPackageId() {
        return packageId;
    }

    public String getPlan() {
        return plan;
    }

    public String getPlanName() {
        return planName;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusDescription() {
        return statusDescription;
    }

    public int getStatusId() {
        return statusId;
    }

    public String getSubscriberName() {
        return subscriberName;
    }

    public boolean isBillingAccount() {
        return isBillingAccount;
    }

    public boolean isForeigner() {
        return isForeigner;
    }

    public boolean isIddEnabled() {
        return iddEnabled;
    }

    public boolean isIrEnabled() {
        return irEnabled;
    }

    public boolean isLteEnabled() {
        return lteEnabled;
    }

    public boolean isMasterAccount() {
        return isMasterAccount;
    }

    public boolean isUnlimitedMusicEnabled() {
        return unlimitedMusicEnabled;
    }

    public boolean isUnlimitedOffNet() {
        return unlimitedOffNet;
    }

    public boolean isUnlimitedSmsEnabled() {
        return unlimitedSmsEnabled;
    }

    public boolean isUnlimitedSocialEnabled() {
        return unlimitedSocialEnabled;
    }

    public boolean isUnlimitedVideoEnabled() {
        return unlimitedVideoEnabled;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public void setBillingAccount(boolean billingAccount) {
        isBillingAccount = billingAccount;
    }

    public void setBillingAccountId(String billingAccountId) {
        this.billingAccountId = billingAccountId;
    }

    public void setCallerId(String callerId) {
        this.callerId = callerId;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public void setClientPhoneNumber(String clientPhoneNumber) {
        this.clientPhoneNumber = clientPhoneNumber;
    }

    public void setCreditLimit(String creditLimit) {
        this.creditLimit = creditLimit;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setDataOption(String dataOption) {
        this.dataOption = dataOption;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setForeigner(boolean foreigner) {
        isForeigner = foreigner;
    }

    public void setIddEnabled(boolean iddEnabled) {
        this.iddEnabled = iddEnabled;
    }

    public void setImsiNo(String imsiNo) {
        this.imsiNo = imsiNo;
    }

    public void setIrEnabled(boolean irEnabled) {
        this.irEnabled = irEnabled;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setLteEnabled(boolean lteEnabled) {
        this.lteEnabled = lteEnabled;
    }

    public void setMasterAccount(boolean masterAccount) {
        isMasterAccount = masterAccount;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlan(String plan) {
        this.plan = plan;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setServiceIds(String serviceIds) {
        this.serviceIds = serviceIds;
    }

    public void setServiceStr(String serviceStr) {
        this.serviceStr = serviceStr;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusId(int statusId) {
        this.statusId = statusId;
    }

    public void setSubscriberName(String subscriberName) {
        this.subscriberName = subscriberName;
    }

    public void setUnlimitedMusicEnabled(boolean unlimitedMusicEnabled) {
        this.unlimitedMusicEnabled = unlimitedMusicEnabled;
    }

    public void setUnlimitedOffNet(boolean unlimitedOffNet) {
        this.unlimitedOffNet = unlimitedOffNet;
    }

    public void setUnlimitedSmsEnabled(boolean unlimitedSmsEnabled) {
        this.unlimitedSmsEnabled = unlimitedSmsEnabled;
    }

    public void setUnlimitedSocialEnabled(boolean unlimitedSocialEnabled) {
        this.unlimitedSocialEnabled = unlimitedSocialEnabled;
    }

    public void setUnlimitedVideoEnabled(boolean unlimitedVideoEnabled) {
        this.unlimitedVideoEnabled = unlimitedVideoEnabled;
    }
}
