package com.lanrovio.oneapp.model;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.lanrovio.oneapp.Label;
import com.lanrovio.oneapp.util.kotlin.ExtensionsKt;

/**
 * One store or agent of the store locator. It travels to StoreDetailsActivity as Gson JSON under
 * "agent". Coordinates and distance arrive as text; every field is null when its key is absent.
 */
public class Agent {

    @SerializedName("Name")
    private String name;

    @SerializedName("Address")
    private String address;

    /**
     * The agent type code, one of the codes of the agent type list.
     */
    @SerializedName("AgentType")
    private String agentType;

    /**
     * Kilometres from the searched point; only the by-distance list fills it.
     */
    @SerializedName("Distance")
    private String distance;

    @SerializedName("Email")
    private String email;

    @SerializedName("Phone")
    private String phone;

    @SerializedName("Latitude")
    private String latitude;

    @SerializedName("Longitude")
    private String longitude;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    /**
     * The translated name of the agent type. Codes are matched ignoring case: "pos",
     * "premier_shops", "retail_stores" and "regional_offices". Any other code is returned as it
     * stands, and a null code gives null.
     */
    public String getAgentTypeName(Context context) {
        if (agentType == null) {
            return null;
        }
        switch (agentType.toLowerCase()) {
            case "pos":
                return ExtensionsKt.translate(Label.agent_type_pos, null);
            case "premier_shops":
                return ExtensionsKt.translate(Label.agent_type_premier_shops, null);
            case "retail_stores":
                return ExtensionsKt.translate(Label.agent_type_retail_stores, null);
            case "regional_offices":
                return ExtensionsKt.translate(Label.agent_type_regional_offices, null);
            default:
                return agentType;
        }
    }

    public String getDistance() {
        return distance;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}
