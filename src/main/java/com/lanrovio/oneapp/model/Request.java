package com.lanrovio.oneapp.model;

import com.google.gson.annotations.SerializedName;

/**
 * A Red Agent request as the request details and the ongoing/history lists return it. It travels
 * to RequestDetailsActivity as Gson JSON under "request". requestState: 0 requesting, 1 not found,
 * 2 found, 3 rejected, 4 accepted, 5 completed, 6 timeout (see ClientMapActivity). Missing keys
 * leave strings null and numbers 0.
 */
public class Request {

    @SerializedName("Id")
    private int id;

    @SerializedName("RequestState")
    private int requestState;

    @SerializedName("RequestStateDesc")
    private String requestStateDesc;

    @SerializedName("ClientName")
    private String clientName;

    @SerializedName("ClientPhoneNumber")
    private String clientPhoneNumber;

    /**
     * The requested services, already joined into one display string.
     */
    @SerializedName("ClientRequestedServiceListStr")
    private String clientRequestedServiceListStr;

    @SerializedName("AgentAccountId")
    private String agentAccountId;

    @SerializedName("AgentName")
    private String agentName;

    @SerializedName("AgentPhone")
    private String agentPhone;

    /**
     * The agent's services, already joined into one display string.
     */
    @SerializedName("AgentServiceListStr")
    private String agentServiceListStr;

    @SerializedName("Distance")
    private String distance;

    @SerializedName("ChatTotalCount")
    private int chatTotalCount;

    @SerializedName("CreatedAt")
    private String createdAt;

    @SerializedName("Latitude")
    private double latitude;

    @SerializedName("Longitude")
    private double longitude;

    @SerializedName("Comments")
    private String comments;

    /**
     * The client's rating as numeric text, for example "4.5".
     */
    @SerializedName("Rating")
    private String rating;

    public int getId() {
        return id;
    }

    public int getRequestState() {
        return requestState;
    }

    public String getRequestStateDesc() {
        return requestStateDesc;
    }

    public String getClientName() {
        return clientName;
    }

    public String getClientPhoneNumber() {
        return clientPhoneNumber;
    }

    public String getClientRequestedServiceListStr() {
        return clientRequestedServiceListStr;
    }

    public String getAgentAccountId() {
        return agentAccountId;
    }

    public String getAgentName() {
        return agentName;
    }

    public String getAgentPhone() {
        return agentPhone;
    }

    public String getAgentServiceListStr() {
        return agentServiceListStr;
    }

    public String getDistance() {
        return distance;
    }

    public int getChatTotalCount() {
        return chatTotalCount;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getComments() {
        return comments;
    }

    public String getRating() {
        return rating;
    }
}
