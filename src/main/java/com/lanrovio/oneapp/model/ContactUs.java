/*
 * Gson model of support contact details. It holds each support channel and the operating hours as
 * plain strings, returned exactly as received with no formatting or validation.
 */
package com.lanrovio.oneapp.model;

import com.google.gson.annotations.SerializedName;

public class ContactUs {

    @SerializedName("HelpLine")
    private String helpLine;

    @SerializedName("LiveChat")
    private String liveChat;

    @SerializedName("CustCareLine")
    private String customerCareLine;

    @SerializedName("Whatsapp")
    private String whatsapp;

    @SerializedName("OverseasLine")
    private String overseaLine;

    @SerializedName("OperationHour")
    private String operationHour;

    public String getCustomerCareLine() {
        return customerCareLine;
    }

    public String getHelpLine() {
        return helpLine;
    }

    public String getLiveChat() {
        return liveChat;
    }

    public String getOperationHour() {
        return operationHour;
    }

    public String getOverseaLine() {
        return overseaLine;
    }

    public String getWhatsapp() {
        return whatsapp;
    }

    public void setCustomerCareLine(String customerCareLine) {
        this.customerCareLine = customerCareLine;
    }

    public void setHelpLine(String helpLine) {
        this.helpLine = helpLine;
    }

    public void setLiveChat(String liveChat) {
        this.liveChat = liveChat;
    }

    public void setOperationHour(String operationHour) {
        this.operationHour = operationHour;
    }

    public void setOverseaLine(String overseaLine) {
        this.overseaLine = overseaLine;
    }

    public void setWhatsapp(String whatsapp) {
        this.whatsapp = whatsapp;
    }
}
