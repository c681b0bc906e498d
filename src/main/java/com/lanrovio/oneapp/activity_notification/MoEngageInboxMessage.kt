/*
 * Copies selected fields from a MoEngage inbox message's JSON payload into nullable properties
 * that carry Gson names, keeping the whole payload as well. Each field is read only when its key
 * exists, so absent keys leave null. A key whose value cannot be read as the needed type throws
 * JSONException out of the constructor, for example a received time that is not a number.
 */
package com.lanrovio.oneapp.activity_notification

import com.google.gson.annotations.SerializedName
import com.moengage.inbox.core.model.InboxMessage

import org.json.JSONException
import org.json.JSONObject

class MoEngageInboxMessage @Throws(JSONException::class) constructor(inboxMessage: InboxMessage) {

    @SerializedName("title")
    var title: String? = null

    @SerializedName("message")
    var message: String? = null

    @SerializedName("image_url")
    var imageUrl: String? = null

    @SerializedName("cta_text")
    var ctaText: String? = null

    @SerializedName("date")
    var date: Long? = null

    @SerializedName("link")
    var link: String? = null

    @SerializedName("payload")
    var payload: JSONObject? = null

    init {
        if (inboxMessage.payload.has("gcm_title"))
            this.title = inboxMessage.payload.getString("gcm_title")

        if (inboxMessage.payload.has("gcm_alert"))
            this.message = inboxMessage.payload.getString("gcm_alert")

        if (inboxMessage.payload.has("gcm_image_url"))
            this.imageUrl = inboxMessage.payload.getString("gcm_image_url")

        if (inboxMessage.payload.has("cta_text"))
            this.ctaText = inboxMessage.payload.getString("cta_text")

        if (inboxMessage.payload.has("MOE_MSG_RECEIVED_TIME"))
            this.date = inboxMessage.payload.getLong("MOE_MSG_RECEIVED_TIME")

        if (inboxMessage.payload.has("gcm_webUrl"))
            this.link = inboxMessage.payload.getString("gcm_webUrl")

        // This holds the message's own payload object, so later changes to it also appear here.
        this.payload = inboxMessage.payload
    }


}
